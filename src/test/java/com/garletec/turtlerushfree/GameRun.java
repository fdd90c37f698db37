package com.garletec.turtlerushfree;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/** Starts the real game for each test on the desktop backend as the launcher does, with its preferences in a new folder. */
abstract class GameRun {

	@TempDir
	Path preferences;
	AlphaPapa game;
	Thread thread;
	Application app;

	@BeforeEach
	void start() throws Exception {
		game = new AlphaPapa();
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setWindowedMode(1300, 660);
		config.setPreferencesConfig(preferences + "/", Files.FileType.Absolute);
		thread = new Thread(() -> new Lwjgl3Application(game, config));
		thread.start();
		for (int i = 0; i < 200 && game.getScreen() == null; i++) Thread.sleep(50);
		app = Gdx.app;
	}

	/** Runs the call on the render thread, between two frames. */
	<T> T onRender(Callable<T> call) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		app.postRunnable(() -> {
			try {
				result.complete(call.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(10, TimeUnit.SECONDS);
	}

	/** Waits up to 10 s for the game's screen to be of the given class, and returns it. */
	<T> T waitForScreen(Class<T> screen) throws Exception {
		for (int i = 0; i < 200; i++) {
			Object current = onRender(game::getScreen);
			if (screen.isInstance(current)) return screen.cast(current);
			Thread.sleep(50);
		}
		throw new AssertionError("no " + screen.getSimpleName() + " but " + onRender(game::getScreen));
	}

	/** Touches the middle of an actor through the input processor that the current screen set. */
	void press(Actor actor) throws Exception {
		onRender(() -> {
			Vector2 point = actor.localToStageCoordinates(new Vector2(actor.getWidth()/2, actor.getHeight()/2));
			actor.getStage().stageToScreenCoordinates(point);
			InputProcessor input = Gdx.input.getInputProcessor();
			input.touchDown((int)point.x, (int)point.y, 0, 0);
			return input.touchUp((int)point.x, (int)point.y, 0, 0);
		});
	}

	/** Whether each texture's GL object has been deleted. */
	boolean freed(Texture... textures) throws Exception {
		return onRender(() -> Arrays.stream(textures).allMatch(texture -> texture.getTextureObjectHandle() == 0));
	}

	@AfterEach
	void stop() throws Exception {
		app.exit();
		thread.join(10000);
	}
}
