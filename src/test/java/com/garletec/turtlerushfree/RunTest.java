package com.garletec.turtlerushfree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

import org.junit.jupiter.api.Test;

/** A run, its result, the best score and replay, on the real game under the desktop backend. */
class RunTest extends GameRun {

	static final float FAR = 1e6f;

	/** Opens a run and parks its items far to the right, so that only the test brings them to the character. */
	Papa play(Button playButton) throws Exception {
		press(playButton);
		Papa papa = waitForScreen(Papa.class);
		onRender(() -> {
			for (Energy energy : papa.energies) energy.getPosition().x = FAR;
			return null;
		});
		return papa;
	}

	/** Puts the first item on the character for one frame; returns where the run put it back, and parks it again. */
	float pickUp(Papa papa) throws Exception {
		return onRender(() -> {
			papa.energies[0].getPosition().set(papa.player.x, papa.player.y);
			papa.render(0);
			float back = papa.energies[0].getPosition().x;
			papa.energies[0].getPosition().x = FAR;
			return back;
		});
	}

	/** Scores the given points, then lets the second item leave the left edge. */
	GolfOscar score(Papa papa, int points) throws Exception {
		for (int i = 0; i < points; i++) pickUp(papa);
		onRender(() -> {
			papa.energies[1].getPosition().x = -100;
			papa.render(0);
			return null;
		});
		return waitForScreen(GolfOscar.class);
	}

	String best(GolfOscar golfOscar) throws Exception {
		return onRender(() -> golfOscar.scoreLabel.getText().toString());
	}

	@Test
	void aPickupScoresAndAMissEndsTheRunWithItsScore() throws Exception {
		Papa papa = play(waitForScreen(Mike.class).playButton);
		assertEquals(0, Papa.sierra_India);

		assertEquals(Gdx.graphics.getWidth(), pickUp(papa));
		assertEquals(1, Papa.sierra_India);
		assertTrue(Papa.speed > 1);

		GolfOscar golfOscar = score(papa, 1);
		assertEquals("Score: 2", onRender(() -> golfOscar.subtitleLabel.getText().toString()));
		assertEquals("Best: 2", best(golfOscar));
	}

	@Test
	void theBestIsSavedOnlyWhenBeatenAndLastsAcrossRestarts() throws Exception {
		GolfOscar first = score(play(waitForScreen(Mike.class).playButton), 2);
		assertEquals("Best: 2", best(first));
		GolfOscar second = score(play(first.playButton), 1);
		assertEquals("Best: 2", best(second));

		stop();
		start();
		assertEquals("Best: 2", best(score(play(waitForScreen(Mike.class).playButton), 0)));
	}

	@Test
	void replayStartsAFreshRunAtZero() throws Exception {
		GolfOscar golfOscar = score(play(waitForScreen(Mike.class).playButton), 1);
		Papa papa = play(golfOscar.playButton);
		assertTrue(freed(golfOscar.backgroundTexture, golfOscar.titleFont.getRegion().getTexture(), golfOscar.labelFont.getRegion().getTexture(),
				golfOscar.playAtlas.getRegions().first().getTexture(), golfOscar.unmutedAtlas.getRegions().first().getTexture(), golfOscar.mutedAtlas.getRegions().first().getTexture()));
		assertEquals(0, Papa.sierra_India);
		assertEquals(1, Papa.speed);
		GolfOscar again = score(papa, 0);
		assertEquals("Score: 0", onRender(() -> again.subtitleLabel.getText().toString()));
	}

	@Test
	void theCharacterJumpsOnlyFromTheGround() throws Exception {
		Papa papa = play(waitForScreen(Mike.class).playButton);
		float ground = onRender(papa::groundTop);
		float[] velocities = onRender(() -> {
			Gdx.input.getInputProcessor().touchDown(650, 330, 0, 0);
			papa.render(0);
			float rising = papa.velocity;
			Gdx.input.getInputProcessor().touchDown(650, 330, 0, 0);
			return new float[] {rising, papa.velocity, papa.player.y};
		});
		assertTrue(velocities[0] > 0 && velocities[2] > ground);
		assertEquals(velocities[0], velocities[1]);
	}

	@Test
	void theResultsSoundButtonFlipsTheSavedFlagAndTheLook() throws Exception {
		GolfOscar golfOscar = score(play(waitForScreen(Mike.class).playButton), 0);
		assertSame(golfOscar.unmutedStyle, onRender(golfOscar.soundButton::getStyle));
		press(golfOscar.soundButton);
		assertSame(golfOscar.mutedStyle, onRender(golfOscar.soundButton::getStyle));
		assertFalse(onRender(() -> Mike.papa_IndiaFoxtrot2.getBoolean("soundOn") || Alpha.mike.isPlaying()));
		press(golfOscar.soundButton);
		assertSame(golfOscar.unmutedStyle, onRender(golfOscar.soundButton::getStyle));
		assertTrue(onRender(() -> Mike.papa_IndiaFoxtrot2.getBoolean("soundOn") && Alpha.mike.isPlaying()));
	}
}
