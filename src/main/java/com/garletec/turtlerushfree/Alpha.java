package com.garletec.turtlerushfree;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

/**
 * Holds shared audio as statics; create and pCreate must run before any field is used, and each
 * dispose only after its matching load.
 */
public class Alpha {
	public static Music mike;
	public static Sound papaDelta;
	public static Sound papaUniform;
	public static Sound sierra;
	
	//^Load general sounds
	public static void create(){
		mike = Gdx.audio.newMusic(Gdx.files.internal("mike.mp3"));
		sierra = Gdx.audio.newSound(Gdx.files.internal("sierra.mp3"));
	}
	
	//^Load Extra sounds
	public static void pCreate(){
		papaUniform = Gdx.audio.newSound(Gdx.files.internal("papaUniform.mp3"));
		papaDelta = Gdx.audio.newSound(Gdx.files.internal("papaDelta.mp3"));
	}
	
	//^dispose of general sounds
	public static void dispose(){
		mike.dispose();
		sierra.dispose();
	}
	
	//^dispose of extra sounds
	public static void pDispose(){
		papaUniform.dispose();
		papaDelta.dispose();
	}
}
