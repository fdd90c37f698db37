/*
 * Shows credits text that scrolls upward over a background, with a menu button that fades back to
 * MenuScreen. The constructor records scale factors from a 1300x660 design size. show builds the
 * textures, font, bundle text, button and stage. render then moves the text table up every frame
 * and draws the stage. A full-screen fade image hides the screen on entry and on exit, and hide
 * frees what show created, so show must run before render or hide.
 */
package com.garletec.turtlerushfree;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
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
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

public class CreditsScreen implements Screen {

	Game game;
	
	Image background, overlay, fadeImage;
	Texture backgroundTexture, overlayTexture, fadeTexture;
	
	Table table;
	
	String title;

	BitmapFont font;
	Label.LabelStyle labelStyle;
	Label titleLabel;
	
	Skin skin;
	TextureAtlas buttonAtlas;
	Button.ButtonStyle buttonStyle;
	Button menuButton;
	
	SpriteBatch batch;
	Stage stage;
	
	Locale locale;
	I18NBundle bundle;
	FileHandle bundleFile;
	
	float scaleX, scaleY;
	
	public CreditsScreen(Game game) {
		// Scale factors map the 1300x660 layout to the real screen; for example, a 1950x990
		// display gives 1.5 for both, and every position and size below is multiplied by them.
		scaleX = Gdx.graphics.getWidth()/1300f;
		scaleY = Gdx.graphics.getHeight()/660f;
		
		this.game = game ;
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		// scroll the text upwards
		table.setPosition(650*scaleX, table.getY()+.75f*scaleY);
		
		// The scroll above adds 0.75*scaleY per frame, not per second, so the speed follows the
		// frame rate; at 60 frames and scaleY 1 the text climbs 45 units a second.
		stage.act();
		batch.begin();
			stage.draw();
		batch.end();
	}

	@Override
	public void show() {
		batch = new SpriteBatch();
		stage = new Stage();
		
		bundleFile = Gdx.files.internal("limaBravos/LimaBravo");
		locale = new Locale(Locale.getDefault().toString());
		// The bundle is chosen by this locale, and title takes the text stored under key charlie.
		bundle = I18NBundle.createBundle(bundleFile, locale);
		title = bundle.format("charlie");
		
		fadeTexture = new Texture(Gdx.files.internal("bravoOscar.png"));
		fadeImage = new Image(fadeTexture);
		fadeImage.setPosition(0, 0);
		fadeImage.setSize(1300*scaleX, 660*scaleY);
		// Starts fully opaque, so the screen opens covered until the fade-out action below runs.
		fadeImage.setColor(1, 1, 1, 1);
		
		backgroundTexture = new Texture(Gdx.files.internal("M-bravoGolf.png"));
		background = new Image(backgroundTexture);
		background.setPosition(0, 0);
		background.setSize(1300*scaleX, 660*scaleY);
		
		overlayTexture = new Texture(Gdx.files.internal("foxtrot.png"));
		overlay = new Image(overlayTexture);
		overlay.setPosition(0, 0);
		overlay.setSize(1300*scaleX, 150*scaleY);
		
		table = new Table();
		
		font = new BitmapFont(Gdx.files.internal("tangoFoxtrot.fnt"), false);
		labelStyle = new Label.LabelStyle(font, Color.WHITE);
		titleLabel = new Label(title, labelStyle);
		titleLabel.setWrap(true);
		titleLabel.setAlignment(Align.center);
		
		// The label wraps at 1144 of the 1300 design width, which leaves a 78-unit margin on each
		// side when the table is centred at 650.
		table.add(titleLabel).width(1144*scaleX);
		
		// The table starts far below the screen, at -1250 scaled, so the wrapped text scrolls up
		// into view from the bottom.
		table.setPosition(650*scaleX, -1250f*scaleY);
		titleLabel.setPosition(650*scaleX, -1250f*scaleY);
		titleLabel.setFontScale(.75f*scaleX, .75f*scaleY);
		
		skin = new Skin();
		buttonAtlas = new TextureAtlas("bravoAlphas/bravoBravo.pack");
		skin.addRegions(buttonAtlas);
		buttonStyle = new Button.ButtonStyle();
		buttonStyle.up = skin.getDrawable("bravoPapa");
		buttonStyle.over = skin.getDrawable("bravo");
		buttonStyle.down = skin.getDrawable("bravo");
		menuButton = new Button(buttonStyle);
		// Both sides use scaleX so the button stays square; it sits 10 units from the left edge
		// and 75 from the top.
		menuButton.setSize(68*scaleX, 68*scaleX);
		menuButton.setPosition(10*scaleX, Gdx.graphics.getHeight()-75*scaleX);
		
		// Actors draw in the order they are added, so the 150-unit overlay band at the bottom
		// covers the scrolling text and the fade image covers everything.
		stage.addActor(background);
		stage.addActor(menuButton);
		stage.addActor(table);
		stage.addActor(overlay);
		stage.addActor(fadeImage);
		
		// After the 0.25-second fade-out, the stage is rebuilt without fadeImage, so the fade
		// image stops drawing until the menu button adds it back.
		fadeImage.addAction(Actions.sequence(Actions.alpha(1), Actions.fadeOut(.25f), Actions.run(new Runnable() {
			@Override
			public void run() {
				stage.clear();
				
				stage.addActor(background);
				stage.addActor(menuButton);
				stage.addActor(table);
				stage.addActor(overlay);
			}
		}) ) );
		
		Gdx.input.setInputProcessor(stage);
		
		menuButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Re-adding puts fadeImage on top again; its alpha is 0 after the opening fade, so
				// fadeIn takes it to opaque before the screen switch.
				stage.addActor(fadeImage);
				
				fadeImage.addAction(Actions.sequence(Actions.fadeIn(.25f), Actions.run(new Runnable() {
					@Override
					public void run() {
						Sounds.music.pause();
						// setScreen calls hide on this screen, which disposes the resources that
						// show made.
						game.setScreen(new MenuScreen(game));
					}
				}) ) );
				return true;
			}
		} );
	}

	@Override
	public void hide() {
		// Frees everything show created, so a later show builds it all fresh.
		batch.dispose();
		stage.dispose();
		font.dispose();
		fadeTexture.dispose();
		backgroundTexture.dispose();
		overlayTexture.dispose();
		buttonAtlas.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// Frees the shared sounds for every screen, not just this one.
		Sounds.dispose();
	}

	@Override
	public void resize(int width, int height) {
	}

}
