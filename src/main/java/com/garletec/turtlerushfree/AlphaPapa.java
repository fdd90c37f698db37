package com.garletec.turtlerushfree;

import com.badlogic.gdx.Game;

public class AlphaPapa extends Game {

	Game game;
	
	@Override
	public void create() {
		game = this;
		setScreen(new SplashScreen(game));
	}

	@Override
	public void dispose() {
	}

	@Override
	public void render() {
		// Needed so the current screen gets its render call with the frame delta.
		super.render();
	}

	
	
}
