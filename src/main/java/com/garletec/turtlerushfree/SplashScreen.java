/*
 * Shows a splash screen: a background that fills the window, a centred logo and a localized title
 * label on a scene2d stage. The stage fades in, holds, fades out, and then the game moves to a
 * MenuScreen. show() builds everything and queues the timed actions, render() advances and draws
 * the stage each frame, and hide() frees the GL resources that show() made. Every size and
 * position is laid out on a 1300x660 reference and scaled to the real window.
 */
package com.garletec.turtlerushfree;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

public class SplashScreen implements Screen {

	Game game;
	
	public SplashScreen(Game game) {
		this.game = game;
	}
	
	Image background;
	Image logo;
	Texture backgroundTexture, logoTexture;
	Label titleLabel;
	BitmapFont font;
	SpriteBatch batch;
	String title;
	Stage stage;
	FileHandle bundleFile;
	Locale locale;
	I18NBundle bundle;
	Label.LabelStyle labelStyle;
	
	public void render(float delta) {

		// Clears to black each frame, so the stage's faded alpha shows against black.
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		// With no argument, act uses the frame's delta time, which advances the fade, delay and
		// run actions queued in show().
		stage.act();
		batch.begin();
		stage.draw();
		batch.end();
	}

	public void resize(int width, int height) {
	}

	public void show() {

		// These factors map the 1300x660 layout to the window; for example, a 1950x990 window
		// gives 1.5 on both axes.
		float horizontalZoomRatio = ((float)Gdx.graphics.getWidth()/1300); 
		float verticalZoomRatio = ((float)Gdx.graphics.getHeight()/660); 

		// LOCALIZATION FOR TITLE LABEL
		bundleFile = Gdx.files.internal("limaBravos/LimaBravo");
		locale = new Locale(Locale.getDefault().toString());
		bundle = I18NBundle.createBundle(bundleFile, locale);
		title = bundle.format("charlieTango");

		// TITLE LABEL DETAILS
		font = new BitmapFont(Gdx.files.internal("basic.fnt"),false);
		labelStyle = new Label.LabelStyle(font, Color.WHITE);
		titleLabel = new Label(title, labelStyle);
		// The title is 1.25 times the font size, stretched separately on each axis by the window
		// ratios.
		titleLabel.setFontScale(1.25f *horizontalZoomRatio, 1.25f *verticalZoomRatio);
		titleLabel.setAlignment(Align.center, Align.center);
		// Centred horizontally using the label's current width; its bottom edge sits 50 reference
		// units up.
		titleLabel.setPosition(Gdx.graphics.getWidth()/2 - titleLabel.getWidth()/2, 50 *verticalZoomRatio);

		batch = new SpriteBatch();
		stage = new Stage();

		// LOGO IMAGE
		logoTexture = new Texture(Gdx.files.internal("Company Logo v3.png"));
		logo = new Image(logoTexture);
		// Both sides use the horizontal ratio, so the logo keeps its 470:430 shape in any window;
		// a 650-wide window gives 235x215, centred on both axes.
		logo.setSize(470 *horizontalZoomRatio, 430 *horizontalZoomRatio);
		logo.setPosition(Gdx.graphics.getWidth()/2 - logo.getWidth()/2, Gdx.graphics.getHeight()/2 - logo.getHeight()/2);

		
		
		// BACKGROUND IMAGE
		backgroundTexture = new Texture(Gdx.files.internal("Splash Screen.png"));
		background = new Image(backgroundTexture);
		// Stretched on each axis, the background always covers the whole window: 1300 times
		// width/1300 equals the width.
		background.setSize(1300 *horizontalZoomRatio, 660 *verticalZoomRatio);
		background.setPosition(0, 0);

		// The order of adding sets the draw order: background at the back, then the logo, then the
		// title on top.
		stage.addActor(background);
		stage.addActor(logo);
		stage.addActor(titleLabel);

		// Actions on the stage act on its root group, whose alpha multiplies every child; this
		// runs alongside the next sequence, so the 0.25 s fade-in falls inside the 3 s delay.
		stage.addAction(sequence(alpha(0),fadeIn(.25f)));

		// LAUNCHES THE MENU AFTER A 3 SECOND DELAY AND A FADE OUT
		stage.addAction(sequence(delay(3f), fadeOut(.5f), run(new Runnable() {
			// Runs about 3.5 s after show(), during stage.act(). Sounds are created before the
			// menu is built, and setScreen calls this screen's hide().
			public void run() {
				Sounds.create();
				game.setScreen(new MenuScreen(game));
			}
		})));
	}

	/**
	 * show() recreates every resource freed here, so the screen can be shown again after hiding.
	 */
	public void hide() {
		batch.dispose();
		stage.dispose();
		font.dispose();
		logoTexture.dispose();
		backgroundTexture.dispose();
	}

	public void pause() {
	}

	public void resume() {
	}

	public void dispose() {
	}

}
