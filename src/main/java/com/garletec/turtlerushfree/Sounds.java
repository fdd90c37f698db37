package com.garletec.turtlerushfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Holds shared audio as statics; create and createRunSounds must run before any field is used,
 * and each dispose only after its matching load.
 */
public class Sounds {
	public static Music music;
	public static Sound gameOverSound;
	public static Sound pickupSound;
	public static Sound jumpSound;
	
	//^Load general sounds
	public static void create(){
		music = Gdx.audio.newMusic(Gdx.files.internal("mike.mp3"));
		jumpSound = Gdx.audio.newSound(Gdx.files.internal("sierra.mp3"));
	}
	
	//^Load Extra sounds
	public static void createRunSounds(){
		pickupSound = Gdx.audio.newSound(Gdx.files.internal("papaUniform.mp3"));
		gameOverSound = Gdx.audio.newSound(Gdx.files.internal("papaDelta.mp3"));
	}
	
	//^dispose of general sounds
	public static void dispose(){
		music.dispose();
		jumpSound.dispose();
	}
	
	//^dispose of extra sounds
	public static void disposeRunSounds(){
		pickupSound.dispose();
		gameOverSound.dispose();
	}
}
