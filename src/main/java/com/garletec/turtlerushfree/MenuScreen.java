/*
 * Builds the title menu on every show: a localized title, plus play, sound and info buttons laid
 * out from a 1300x660 design, all fading in over 0.25 s. Show also opens the saved preferences and
 * publishes them in a static field that the run and game-over screens read, so this show must run
 * before theirs. The stored soundOn flag drives the shared Sounds: show applies it on entry and
 * the sound button flips and saves it. Sounds.create must already have run, because show uses the
 * music and jump sound but loads only the run sounds. Play and info fade the stage out and switch
 * screens once the fade ends.
 */
package com.garletec.turtlerushfree;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.alpha;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeIn;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.fadeOut;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

public class MenuScreen implements Screen {

	Game game;
	/**
	 * One atlas, skin and style per button look; the muted and unmuted styles are swapped on the
	 * single sound button.
	 */
	TextureAtlas playAtlas, unmutedAtlas, mutedAtlas, infoAtlas;
	Skin playSkin, unmutedSkin, mutedSkin, infoSkin;
	Button.ButtonStyle playButtonStyle, unmutedStyle, mutedStyle, infoButtonStyle;
	BitmapFont font;
	String title;
	Image background;
	Texture backgroundTexture;
	SpriteBatch batch;
	Label titleLabel;
	Label.LabelStyle labelStyle;
	Button playButton;
	Button soundButton;
	Button infoButton;
	Stage stage;
	/**
	 * Null until the first show assigns it; other screens read it statically.
	 */
	public static Preferences preferences;
	FileHandle bundleFile;
	I18NBundle bundle;
	Locale locale;


	/**
	 * Only stores the game; everything is built in show, so each show rebuilds the layout from
	 * scratch.
	 */
	public MenuScreen(Game game) {
		this.game = game;
	}



	/**
	 * Clears to black, then advances stage actions such as the fades by the frame time before
	 * drawing.
	 */
	public void render(float delta) {

		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

		stage.act();	
		batch.begin();
		stage.draw();
		batch.end();

	}


	public void resize(int width, int height) {
	}


	public void show() {

		// Loaded on every show; the info button frees them before the credits, and coming back
		// builds a new MenuScreen whose show loads them again.
		Sounds.createRunSounds();

		// Back buffer over design size, e.g. a 650x330 buffer gives 0.5 for both ratios.
		float horizontalZoomRatio = ((float)Gdx.graphics.getWidth()/1300); 
		float verticalZoomRatio = ((float)Gdx.graphics.getHeight()/660); 

		// LOCALIZATION FOR TITLE LABEL
		bundleFile = Gdx.files.internal("limaBravos/LimaBravo");
		locale = new Locale(Locale.getDefault().toString());
		bundle = I18NBundle.createBundle(bundleFile, locale);
		title = bundle.format("golfTango");


		// TITLE LABEL DETAILS
		font = new BitmapFont(Gdx.files.internal("title.fnt"),false);
		labelStyle = new Label.LabelStyle(font, Color.WHITE);
		titleLabel = new Label(title, labelStyle);
		titleLabel.setFontScale(1.5f *horizontalZoomRatio, 1.75f *verticalZoomRatio);
		titleLabel.setAlignment(Align.center, Align.center);
		// Bottom-left corner goes 200 design units below the top edge, so at ratio 1 in a 660-high
		// buffer the label's bottom is at 460.
		titleLabel.setPosition(Gdx.graphics.getWidth()/2 - titleLabel.getWidth()/2, Gdx.graphics.getHeight() - 200 *verticalZoomRatio);



		// PREFERENCES FOR SOUND SETTINGS
		preferences = Gdx.app.getPreferences("papa_IndiaFoxtrot2");
		// Writes soundOn back as its own value with default true, so a first launch stores sound
		// on.
		preferences.putBoolean("soundOn", preferences.getBoolean("soundOn", true));
		// Stores nothing, so the best-score key stays absent until a game over saves one; reading
		// it without a default still gives 0.
		preferences.getInteger("hotelSierra", 0);
		preferences.flush();


		batch = new SpriteBatch();
		stage = new Stage();

		// BACKGROUND IMAGE
		backgroundTexture = new Texture(Gdx.files.internal("M-bravoGolf.png"));
		background = new Image(backgroundTexture);
		background.setPosition(0, 0);
		background.setSize(1300 *horizontalZoomRatio, 660 *verticalZoomRatio);

		// PLAY BUTTON
		playSkin = new Skin();
		playAtlas = new TextureAtlas("bravoAlphas/playSymbol.pack");
		playSkin.addRegions(playAtlas);
		playButtonStyle = new Button.ButtonStyle();
		playButtonStyle.up = playSkin.getDrawable("button");
		playButtonStyle.over = playSkin.getDrawable("buttonpressed");
		playButtonStyle.down = playSkin.getDrawable("buttonpressed");
		playButton = new Button(playButtonStyle);
		// Both sides use the horizontal ratio, keeping the button square when the aspect differs
		// from the design.
		playButton.setSize(150 *horizontalZoomRatio, 150 *horizontalZoomRatio);
		// Bottom edge sits 230 design units up (330 − 100).
		playButton.setPosition(Gdx.graphics.getWidth()/2 - playButton.getWidth()/2, 330 *verticalZoomRatio - 100 *verticalZoomRatio);


		// INFORMATION BUTTON
		infoSkin = new Skin();
		infoAtlas = new TextureAtlas("bravoAlphas/info.pack");
		infoSkin.addRegions(infoAtlas);		
		infoButtonStyle = new Button.ButtonStyle();
		infoButtonStyle.up = infoSkin.getDrawable("button");
		infoButtonStyle.over = infoSkin.getDrawable("buttonpressed");
		infoButtonStyle.down = infoSkin.getDrawable("buttonpressed");
		infoButton = new Button(infoButtonStyle);
		infoButton.setSize(68 *horizontalZoomRatio, 68 *horizontalZoomRatio);
		// Placed 150 design units in from the right, left of the sound button at 75; both top
		// offsets use the horizontal ratio, like their sizes.
		infoButton.setPosition(Gdx.graphics.getWidth()  - 150 *horizontalZoomRatio, Gdx.graphics.getHeight() - 75 *horizontalZoomRatio);

		// UNMUTED BUTTON STYLE
		unmutedSkin = new Skin();
		unmutedAtlas = new TextureAtlas("bravoAlphas/unmuted.pack");
		unmutedSkin.addRegions(unmutedAtlas);
		unmutedStyle = new Button.ButtonStyle();
		unmutedStyle.up = unmutedSkin.getDrawable("button");
		unmutedStyle.over = unmutedSkin.getDrawable("buttonpressed");
		unmutedStyle.down = unmutedSkin.getDrawable("buttonpressed");

		// MUTED BUTTON STYLE
		mutedSkin = new Skin();
		mutedAtlas = new TextureAtlas("bravoAlphas/muted.pack");
		mutedSkin.addRegions(mutedAtlas);
		mutedStyle = new Button.ButtonStyle();
		mutedStyle.up = mutedSkin.getDrawable("button");
		mutedStyle.over = mutedSkin.getDrawable("buttonpressed");
		mutedStyle.down = mutedSkin.getDrawable("buttonpressed");

		// SOUND BUTTON CHANGE DEPENDING ON PREFERENCE
		soundButton = new Button(unmutedStyle);
		soundButton.setSize(68 *horizontalZoomRatio, 68 *horizontalZoomRatio);
		soundButton.setPosition(Gdx.graphics.getWidth()  - 75 *horizontalZoomRatio, Gdx.graphics.getHeight() - 75 *horizontalZoomRatio);
		// On: music at half volume, played and looping; off: music paused. For each Sound, the
		// first setVolume argument is a sound instance id, here 0.
		if (preferences.getBoolean("soundOn")) {
			soundButton.setStyle(unmutedStyle);
			Sounds.music.setVolume(0.5f);
			Sounds.jumpSound.setVolume(0, 0.25f);
			Sounds.gameOverSound.setVolume(0, 1);
			Sounds.pickupSound.setVolume(0, 1);
			Sounds.music.play();
			Sounds.music.setLooping(true);
		}else {
			soundButton.setStyle(mutedStyle);
			Sounds.music.pause();
			Sounds.jumpSound.setVolume(0, 0);
			Sounds.gameOverSound.setVolume(0, 0);
			Sounds.pickupSound.setVolume(0, 0);
		}


		// ACTORS
		stage.addActor(background);
		stage.addActor(playButton);
		stage.addActor(soundButton);	
		stage.addActor(infoButton);
		stage.addActor(titleLabel);

		// The action runs on the stage root, so every actor starts transparent and fades in
		// together.
		stage.addAction(sequence(alpha(0),fadeIn(.25f)));

		// Buttons receive touches only while the stage is the input processor; the run screen
		// installs its own.
		Gdx.input.setInputProcessor(stage);

		// LAUNCHES A RUN AFTER CLICKING PLAY
		playButton.addListener(new InputListener() {
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {

				// The screen changes only when the 0.25 s fade ends.
				stage.addAction(sequence(fadeOut(.25f), run(new Runnable() {
					public void run() {
						// A fresh run each time; setScreen calls this screen's hide, which frees
						// the stage.
						game.setScreen(new RunScreen(game));
					}
				})));

				// Returning true marks the touch handled so the button also gets the matching
				// touchUp.
				return true;
			}
		});


		// TOGGLES SOUND AND SAVES THE USER PREFERENCE
		soundButton.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {


				// The stored flag picks the direction, and each branch sets the button style to
				// match the new state.
				if (!preferences.getBoolean("soundOn")) {
					soundButton.setStyle(unmutedStyle);
					Sounds.music.setVolume(0.5f);
					Sounds.jumpSound.setVolume(0, 0.25f);
					Sounds.gameOverSound.setVolume(0, 1);
					Sounds.pickupSound.setVolume(0, 1);
					Sounds.music.play();
					Sounds.music.setLooping(true);
					preferences.putBoolean("soundOn", true);
					// Flushed at once so the choice survives a restart.
					preferences.flush();

				} else {
					soundButton.setStyle(mutedStyle);
					// Pausing keeps the music position, so unmuting later resumes from there.
					Sounds.music.pause();
					Sounds.jumpSound.setVolume(0, 0);
					Sounds.gameOverSound.setVolume(0, 0);
					Sounds.pickupSound.setVolume(0, 0);
					preferences.putBoolean("soundOn", false);
					preferences.flush();
				}
				return true;
			}

		});

		// LAUNCHES THE CREDITS
		infoButton.addListener(new InputListener() {

			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {


				stage.addAction(sequence(fadeOut(.25f), run(new Runnable() {
					public void run() {
						// The credits screen uses only the music, so the pickup and game-over
						// sounds are released before switching.
						Sounds.disposeRunSounds();
						game.setScreen(new CreditsScreen(game));
					}
				})));

				return true;
			}

		});
	}

	/**
	 * Frees what show created; the shared sounds and the static preferences stay, since other
	 * screens still use them.
	 */
	public void hide() {
		batch.dispose();
		stage.dispose();
		font.dispose();
		backgroundTexture.dispose();
		playAtlas.dispose();
		infoAtlas.dispose();
		unmutedAtlas.dispose();
		mutedAtlas.dispose();
	}

	public void pause() {
	}

	public void resume() {
	}

	/**
	 * Releases the music and all three sounds, leaving the static fields pointing at disposed
	 * objects; both sets must have been loaded first.
	 */
	public void dispose() {

		Sounds.dispose();
		Sounds.disposeRunSounds();
	}

}
