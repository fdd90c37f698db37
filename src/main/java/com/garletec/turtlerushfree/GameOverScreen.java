/*
 * Shows the end-of-run screen: a title, the run's result text, the stored best score, a replay
 * button and a sound toggle. show loads the bundle text and builds the stage. It also saves
 * RunScreen.score into MenuScreen.preferences when the score beats the stored value. render reads
 * that stored value back into the score label every frame. The play button fades the stage out and
 * starts a new RunScreen. The sound button flips the soundOn preference and sets the shared Sounds
 * volumes to match. hide frees what show created.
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
import com.badlogic.gdx.scenes.scene2d.ui.Button.ButtonStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Label.LabelStyle;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.I18NBundle;

import java.util.Locale;

public class GameOverScreen implements Screen {

	Game game;
	
	Image background;
	Texture backgroundTexture;
	
	Button playButton, soundButton;
		
	ButtonStyle buttonStyle, mutedStyle, unmutedStyle;

	Skin playSkin, mutedSkin, unmutedSkin ;
	TextureAtlas playAtlas, mutedAtlas, unmutedAtlas;
	
	Label titleLabel, subtitleLabel, scoreLabel;
	
	BitmapFont titleFont, labelFont ;
	LabelStyle titleStyle, labelStyle ; 
	
	SpriteBatch batch;
	
	Stage stage;
	
	String titleText, subtitleText, scoreText; 

	Locale locale;
	I18NBundle bundle;
	FileHandle bundleFile;
	
	public GameOverScreen(Game game) {
		
		// Builds nothing here; every resource is created in show.
		this.game = game ;
	}
	
	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 0);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		stage.act();
		
		// Formats the stored best through RunScreen's bundle every frame, so the label shows the
		// value as saved in show.
		scoreText = RunScreen.bundle.format("hotel_sierraMike", MenuScreen.preferences.getInteger("hotelSierra"));	
		scoreLabel.setText( scoreText );
		
		batch.begin();
			stage.draw();
		batch.end();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		
		// Local scale factors from the 1300x660 design size; only show uses them.
		float scaleX = Gdx.graphics.getWidth()/1300f;
		float scaleY = Gdx.graphics.getHeight()/660f;
		
		bundleFile = Gdx.files.internal("limaBravos/LimaBravo");
		locale = new Locale(Locale.getDefault().toString());
		bundle = I18NBundle.createBundle(bundleFile, locale);
		
		titleText = bundle.format("golfOscar");
		subtitleText = bundle.format("sierraMike");
		
		batch = new SpriteBatch();
		stage = new Stage();
		
		titleFont = new BitmapFont(Gdx.files.internal("title.fnt"), false);
		titleStyle = new LabelStyle(titleFont, Color.WHITE);
		
		titleLabel = new Label(titleText, titleStyle);
		// The title font is stretched 1.5 times wide and 1.75 times tall on top of screen scaling,
		// then centred horizontally 150 scaled units below the top.
		titleLabel.setFontScale(1.5f*scaleX, 1.75f*scaleY);
		titleLabel.setAlignment(Align.center, Align.center);
		titleLabel.setPosition(Gdx.graphics.getWidth()/2-titleLabel.getWidth()/2, Gdx.graphics.getHeight()-150*scaleY);
		
		backgroundTexture = new Texture(Gdx.files.internal("M-bravoGolf.png"));
		background = new Image(backgroundTexture);
		background.setPosition(0, 0);
		background.setSize(1300*scaleX, 660*scaleY);
		
		playSkin = new Skin();
		playAtlas = new TextureAtlas("bravoAlphas/playSymbol.pack");
		playSkin.addRegions(playAtlas);
		buttonStyle = new ButtonStyle();
		buttonStyle.up = playSkin.getDrawable("button");
		buttonStyle.over = playSkin.getDrawable("buttonpressed");
		buttonStyle.down = playSkin.getDrawable("buttonpressed");
		playButton = new Button(buttonStyle);
		playButton.setSize(150*scaleX, 150*scaleX);
		// Centred on x 650 with its bottom edge at 330-175 = 155 scaled units; the button is
		// square at 150*scaleX.
		playButton.setPosition(650*scaleX-playButton.getWidth()/2, 330*scaleY-175*scaleY);		

		// store a new high score
		if(RunScreen.score>MenuScreen.preferences.getInteger("hotelSierra")) {
			// Only a strictly greater score replaces the stored one, so a tie keeps it; flush
			// writes the change out.
			MenuScreen.preferences.putInteger("hotelSierra", RunScreen.score);
			MenuScreen.preferences.flush();	
		}
		
		labelFont = new BitmapFont(Gdx.files.internal("tangoFoxtrot.fnt"), false);
		labelStyle = new LabelStyle(labelFont, Color.WHITE);
		
		subtitleLabel = new Label(RunScreen.resultText, labelStyle);
		subtitleLabel.setFontScale(1f*scaleX, 1f*scaleY);
		subtitleLabel.setAlignment(Align.center, Align.center);
		// Both labels centre on x 650, with the result text at 380 scaled units and the score 40
		// units lower at 340.
		subtitleLabel.setPosition(650*scaleX-subtitleLabel.getWidth()/2, 330*scaleY+50*scaleY);
		
		// render replaces this text every frame.
		scoreLabel = new Label( scoreText , labelStyle);
		scoreLabel.setFontScale(1f*scaleX, 1f*scaleY);
		scoreLabel.setAlignment(Align.center, Align.center);
		scoreLabel.setPosition(650*scaleX-scoreLabel.getWidth()/2, 330*scaleY+10*scaleY);
		
		unmutedSkin = new Skin();
		unmutedAtlas = new TextureAtlas("bravoAlphas/unmuted.pack");
		unmutedSkin.addRegions(unmutedAtlas);
		unmutedStyle = new ButtonStyle();
		unmutedStyle.up = unmutedSkin.getDrawable("button");
		unmutedStyle.over = unmutedSkin.getDrawable("buttonpressed");
		unmutedStyle.down = unmutedSkin.getDrawable("buttonpressed");
		mutedSkin = new Skin();
		mutedAtlas = new TextureAtlas("bravoAlphas/muted.pack");
		mutedSkin.addRegions(mutedAtlas);
		mutedStyle = new ButtonStyle();
		mutedStyle.up = mutedSkin.getDrawable("button");
		mutedStyle.over = mutedSkin.getDrawable("buttonpressed");
		mutedStyle.down = mutedSkin.getDrawable("buttonpressed");
		// Starts with the unmuted style; the soundOn check below switches it to the saved setting.
		soundButton = new Button(unmutedStyle);
		soundButton.setSize(68*scaleX, 68*scaleX);
		soundButton.setPosition(Gdx.graphics.getWidth()-75*scaleX, Gdx.graphics.getHeight()-75*scaleX);
		
		stage.addActor(background);
		stage.addActor(playButton);
		stage.addActor(soundButton);
		stage.addActor(subtitleLabel);
		stage.addActor(scoreLabel);
		stage.addActor(titleLabel);
		
		// Stage alpha drops to 0 and then rises to full over 0.25 seconds, so the screen fades in.
		stage.addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(.25f)));
		
		if(MenuScreen.preferences.getBoolean("soundOn")){
			soundButton.setStyle(unmutedStyle);
		} else {
			soundButton.setStyle(mutedStyle);
		}
		
		Gdx.input.setInputProcessor(stage);
		
		playButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				
				// The whole stage fades out over 0.25 seconds before setScreen, which calls hide
				// on this screen.
				stage.addAction(Actions.sequence(Actions.fadeOut(.25f), Actions.run(new Runnable() {
					@Override
					public void run() {
						game.setScreen(new RunScreen(game));
					}
				}) ) );
				
				return true;
			}
		});
		
		soundButton.addListener(new InputListener(){
			@Override
			public boolean touchDown(InputEvent event, float x, float y,int pointer, int button) {
				// The branch follows the stored preference rather than the button style; each
				// touch flips both, which keeps them in step.
				if(!MenuScreen.preferences.getBoolean("soundOn")){
					
					soundButton.setStyle(unmutedStyle);
					
					// Music at half volume and the jump sound at a quarter; gameOverSound and pickupSound need
					// Sounds.createRunSounds to have run, or they are null here.
					Sounds.music.setVolume(.5f);
					Sounds.jumpSound.setVolume(0, .25f);
					Sounds.music.setVolume(.5f);
					Sounds.jumpSound.setVolume(0, .25f);
							
					Sounds.gameOverSound.setVolume(0, 1);
					Sounds.pickupSound.setVolume(0, 1);
							
					// Restarts the music and sets it to loop, then saves soundOn as true for later
					// screens.
					Sounds.music.play();
					Sounds.music.setLooping(true);
					
					MenuScreen.preferences.putBoolean("soundOn", true);
					MenuScreen.preferences.flush();
					
				} else {
					soundButton.setStyle(mutedStyle);
					
					// Muting pauses the music and zeroes the other sounds' volume, then saves
					// soundOn as false.
					Sounds.music.pause();
					Sounds.jumpSound.setVolume(0, 0);
							
					Sounds.gameOverSound.setVolume(0, 0);
					Sounds.pickupSound.setVolume(0, 0);
					
					MenuScreen.preferences.putBoolean("soundOn", false);
					MenuScreen.preferences.flush();
				}
				
				return true;
			}
		});
	}

	@Override
	public void hide() {
		// Frees the batch, stage, fonts, background texture and all three atlases that show
		// loaded.
		batch.dispose();
		stage.dispose();
		titleFont.dispose();
		labelFont.dispose();
		backgroundTexture.dispose();
		playAtlas.dispose();
		unmutedAtlas.dispose();
		mutedAtlas.dispose();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
		
	}

	@Override
	public void dispose() {
		// Frees both shared sound sets; any later use needs create and createRunSounds again.
		Sounds.dispose();
		Sounds.disposeRunSounds();
	}

}
