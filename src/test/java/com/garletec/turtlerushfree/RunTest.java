/*
 * Tests runs, results, the best score and replay on the running game. play() parks every item off
 * to the right, so nothing reaches the character unless a test puts it there. pickUp() scores one
 * point by placing the first item on the character for one frame. score() then pushes the second
 * item past the left edge, which ends the run. Score and speed are static fields on RunScreen and
 * are read directly.
 */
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

	/**
	 * Far beyond any window width, so a parked item stays out of reach while frames run between
	 * test steps.
	 */
	static final float FAR = 1e6f;

	/** Opens a run and parks its items far to the right, so that only the test brings them to the character. */
	RunScreen play(Button playButton) throws Exception {
		press(playButton);
		RunScreen run = waitForScreen(RunScreen.class);
		onRender(() -> {
			// Every item is parked, not just the first, so no stray pickup or miss happens while
			// the test waits.
			for (Energy energy : run.energies) energy.getPosition().x = FAR;
			return null;
		});
		return run;
	}

	/** Puts the first item on the character for one frame; returns where the run put it back, and parks it again. */
	float pickUp(RunScreen run) throws Exception {
		return onRender(() -> {
			// Puts the item on the character's coordinates so the next frame counts a pickup.
			run.energies[0].getPosition().set(run.player.x, run.player.y);
			// A delta of 0 processes this one frame on the render thread, inside the same posted
			// call.
			run.render(0);
			float back = run.energies[0].getPosition().x;
			// Parked again at once, so later frames cannot pick it up a second time.
			run.energies[0].getPosition().x = FAR;
			return back;
		});
	}

	/** Scores the given points, then lets the second item leave the left edge. */
	GameOverScreen score(RunScreen run, int points) throws Exception {
		// Each call adds one point; for example, points = 2 leaves the score at 2.
		for (int i = 0; i < points; i++) pickUp(run);
		onRender(() -> {
			// An x of -100 is past the left edge, which counts as a miss and switches to
			// GameOverScreen.
			run.energies[1].getPosition().x = -100;
			run.render(0);
			return null;
		});
		return waitForScreen(GameOverScreen.class);
	}

	String best(GameOverScreen gameOver) throws Exception {
		return onRender(() -> gameOver.scoreLabel.getText().toString());
	}

	@Test
	void aPickupScoresAndAMissEndsTheRunWithItsScore() throws Exception {
		RunScreen run = play(waitForScreen(MenuScreen.class).playButton);
		assertEquals(0, RunScreen.score);

		// A picked-up item is sent back to the right edge at the window width, the score becomes 1
		// and speed rises above its starting 1.
		assertEquals(Gdx.graphics.getWidth(), pickUp(run));
		assertEquals(1, RunScreen.score);
		assertTrue(RunScreen.speed > 1);

		// One more point makes 2, shown as both the score and the new best.
		GameOverScreen gameOver = score(run, 1);
		assertEquals("Score: 2", onRender(() -> gameOver.subtitleLabel.getText().toString()));
		assertEquals("Best: 2", best(gameOver));
	}

	@Test
	void theBestIsSavedOnlyWhenBeatenAndLastsAcrossRestarts() throws Exception {
		GameOverScreen first = score(play(waitForScreen(MenuScreen.class).playButton), 2);
		assertEquals("Best: 2", best(first));
		// A replay scoring 1 leaves the saved best of 2 unchanged.
		GameOverScreen second = score(play(first.playButton), 1);
		assertEquals("Best: 2", best(second));

		// Relaunching keeps this test's preferences folder, so the best of 2 is read back from
		// disk even after a run that scores 0.
		stop();
		start();
		assertEquals("Best: 2", best(score(play(waitForScreen(MenuScreen.class).playButton), 0)));
	}

	@Test
	void replayStartsAFreshRunAtZero() throws Exception {
		GameOverScreen gameOver = score(play(waitForScreen(MenuScreen.class).playButton), 1);
		RunScreen run = play(gameOver.playButton);
		// Replay must free every texture the results screen loaded.
		assertTrue(freed(gameOver.backgroundTexture, gameOver.titleFont.getRegion().getTexture(), gameOver.labelFont.getRegion().getTexture(),
				gameOver.playAtlas.getRegions().first().getTexture(), gameOver.unmutedAtlas.getRegions().first().getTexture(), gameOver.mutedAtlas.getRegions().first().getTexture()));
		// The new run resets the static score to 0 and speed to 1.
		assertEquals(0, RunScreen.score);
		assertEquals(1, RunScreen.speed);
		GameOverScreen again = score(run, 0);
		assertEquals("Score: 0", onRender(() -> again.subtitleLabel.getText().toString()));
	}

	@Test
	void theCharacterJumpsOnlyFromTheGround() throws Exception {
		RunScreen run = play(waitForScreen(MenuScreen.class).playButton);
		float ground = onRender(run::groundTop);
		float[] velocities = onRender(() -> {
			// Both touches run in one posted call: the first starts a jump, one frame lifts the
			// character, and the second arrives while it is in the air.
			Gdx.input.getInputProcessor().touchDown(650, 330, 0, 0);
			run.render(0);
			float rising = run.velocity;
			Gdx.input.getInputProcessor().touchDown(650, 330, 0, 0);
			return new float[] {rising, run.velocity, run.player.y};
		});
		// After the first touch, velocity is positive and the character is above groundTop.
		assertTrue(velocities[0] > 0 && velocities[2] > ground);
		// A touch while airborne leaves the velocity unchanged.
		assertEquals(velocities[0], velocities[1]);
	}

	@Test
	void theResultsSoundButtonFlipsTheSavedFlagAndTheLook() throws Exception {
		GameOverScreen gameOver = score(play(waitForScreen(MenuScreen.class).playButton), 0);
		assertSame(gameOver.unmutedStyle, onRender(gameOver.soundButton::getStyle));
		press(gameOver.soundButton);
		assertSame(gameOver.mutedStyle, onRender(gameOver.soundButton::getStyle));
		// Muting on the results screen clears the saved soundOn flag and stops the music.
		assertFalse(onRender(() -> MenuScreen.preferences.getBoolean("soundOn") || Sounds.music.isPlaying()));
		press(gameOver.soundButton);
		assertSame(gameOver.unmutedStyle, onRender(gameOver.soundButton::getStyle));
		assertTrue(onRender(() -> MenuScreen.preferences.getBoolean("soundOn") && Sounds.music.isPlaying()));
	}
}
