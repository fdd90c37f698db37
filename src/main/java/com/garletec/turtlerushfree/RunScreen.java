package com.garletec.turtlerushfree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

/**
 * A run: the character jumps on touch to pick up Energy items; the first item missed ends the run.
 */
public class RunScreen implements Screen {

	Game game;

	public static float speed;
	public static int score;
	public static String resultText;
	public static I18NBundle bundle;

	SpriteBatch batch;
	Background background;
	Scenery scenery;
	Ground ground;
	Energy[] energies;
	Texture playerTexture;
	Rectangle player;
	float velocity;
	float scaleX, scaleY;

	FileHandle bundleFile;
	Locale locale;

	public RunScreen(Game game) {
		this.game = game;
	}

	@Override
	public void show() {

		// Same 1300x660 design scale as the other screens.
		scaleX = Gdx.graphics.getWidth()/1300f;
		scaleY = Gdx.graphics.getHeight()/660f;

		score = 0;
		speed = 1;

		bundleFile = Gdx.files.internal("limaBravos/LimaBravo");
		locale = new Locale(Locale.getDefault().toString());
		bundle = I18NBundle.createBundle(bundleFile, locale);

		batch = new SpriteBatch();

		background = new Background(new Vector2(0, 0), new Vector2(1300*scaleX, 660*scaleY));
		scenery = new Scenery(new Vector2(0, 70*scaleY), new Vector2(1300*scaleX, 120*scaleY));
		ground = new Ground(new Vector2(0, 0), new Vector2(1300*scaleX, 70*scaleY));

		// THE CHARACTER STANDS ON THE GROUND'S HIT BOX
		playerTexture = new Texture(Gdx.files.internal("papaCharlie.png"));
		player = new Rectangle(200*scaleX, groundTop(), 80*scaleX, 80*scaleY);
		velocity = 0;

		// TWO ITEMS, HALF A SCREEN APART, COME IN FROM THE RIGHT
		energies = new Energy[2];
		for (int i = 0; i < energies.length; i++) {
			energies[i] = new Energy(new Vector2(0, 0), new Vector2(36*scaleX, 64*scaleY));
			putBack(energies[i], (1300 + 650*i)*scaleX);
		}

		// A TOUCH OR A CLICK JUMPS
		Gdx.input.setInputProcessor(new InputAdapter() {
			public boolean touchDown(int screenX, int screenY, int pointer, int button) {
				if (player.y <= groundTop()) {
					velocity = 18*scaleY;
					if (MenuScreen.preferences.getBoolean("soundOn")) {
						Sounds.jumpSound.play();
					}
				}
				return true;
			}
		});
	}

	float groundTop() {
		return ground.getBounds().y + ground.getBounds().height;
	}

	// PUTS AN ITEM AT X, AT A HEIGHT THE CHARACTER REACHES STANDING OR JUMPING
	void putBack(Energy energy, float x) {
		energy.getPosition().set(x, groundTop() + MathUtils.random(0, 190)*scaleY);
		energy.update();
	}

	@Override
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		batch.begin();
		background.draw(batch);
		scenery.draw(batch);
		ground.draw(batch);
		for (Energy energy : energies) {
			energy.draw(batch);
		}
		batch.draw(playerTexture, player.x, player.y, player.width, player.height);
		batch.end();

		// GRAVITY AND THE JUMP
		ground.update();
		velocity -= .8f*scaleY;
		player.y += velocity;
		if (player.y <= groundTop()) {
			player.y = groundTop();
			velocity = 0;
		}

		for (Energy energy : energies) {
			energy.update();
			if (energy.getBounds().overlaps(player)) {
				score++;
				speed = 1 + score*.05f;
				if (MenuScreen.preferences.getBoolean("soundOn")) {
					Sounds.pickupSound.play();
				}
				putBack(energy, 1300*scaleX);
			} else if (energy.getPosition().x + energy.getSize().x < 0) {
				// A MISSED ITEM ENDS THE RUN
				resultText = bundle.format("sierraMike", score);
				if (MenuScreen.preferences.getBoolean("soundOn")) {
					Sounds.gameOverSound.play();
				}
				game.setScreen(new GameOverScreen(game));
				return;
			}
		}
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
		// A run is never shown again once left; replay makes a new one.
		dispose();
	}

	@Override
	public void dispose() {
		batch.dispose();
		playerTexture.dispose();
		background.texture.dispose();
		scenery.texture.dispose();
		ground.texture.dispose();
		for (Energy energy : energies) {
			energy.texture.dispose();
		}
	}

}
