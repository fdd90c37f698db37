/*
 * Starts the game on a SplashScreen, and relies on Game.render to draw whichever screen is active.
 */
package com.garletec.turtlerushfree;

import com.badlogic.gdx.Game;

public class AlphaPapa extends Game {

	@Override
	public void create() {
		setScreen(new SplashScreen(this));
	}

	@Override
	public void dispose() {
	}

	@Override
	public void render() {
		super.render();
	}

	
	
}
