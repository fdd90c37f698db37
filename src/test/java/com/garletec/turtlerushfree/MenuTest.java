package com.garletec.turtlerushfree;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/** The splash, the menu's sound toggle and the credits, on the real game under the desktop backend. */
class MenuTest extends GameRun {

	@Test
	void theSplashOpensTheMenu() throws Exception {
		assertTrue(onRender(game::getScreen) instanceof IndiaSierra);
		Mike mike = waitForScreen(Mike.class);
		assertEquals("Energy Run", onRender(() -> mike.titleLabel.getText().toString()));
	}

	@Test
	void theSoundButtonFlipsTheSavedFlagTheLookAndTheMusic() throws Exception {
		// A first start saves sound on and plays the music.
		Mike mike = waitForScreen(Mike.class);
		assertSame(mike.unmutedStyle, onRender(mike.soundButton::getStyle));
		assertTrue(onRender(Alpha.mike::isPlaying));
		assertTrue(Files.readString(preferences.resolve("papa_IndiaFoxtrot2")).contains("<entry key=\"soundOn\">true</entry>"));

		press(mike.soundButton);
		assertSame(mike.mutedStyle, onRender(mike.soundButton::getStyle));
		assertFalse(onRender(Alpha.mike::isPlaying));
		assertTrue(Files.readString(preferences.resolve("papa_IndiaFoxtrot2")).contains("<entry key=\"soundOn\">false</entry>"));

		press(mike.soundButton);
		assertSame(mike.unmutedStyle, onRender(mike.soundButton::getStyle));
		assertTrue(onRender(Alpha.mike::isPlaying));
	}

	@Test
	void infoOpensTheScrollingCreditsAndBackReturnsToTheMenu() throws Exception {
		Mike mike = waitForScreen(Mike.class);
		press(mike.infoButton);
		Charlie charlie = waitForScreen(Charlie.class);
		assertTrue(freed(mike.backgroundTexture, mike.font.getRegion().getTexture(), mike.playAtlas.getRegions().first().getTexture(),
				mike.infoAtlas.getRegions().first().getTexture(), mike.unmutedAtlas.getRegions().first().getTexture(), mike.mutedAtlas.getRegions().first().getTexture()));
		float start = onRender(charlie.table::getY);
		Thread.sleep(500);
		assertTrue(onRender(charlie.table::getY) > start);

		// The back button takes touches once the opening fade has left the stage.
		assertTrue(onRender(() -> charlie.fadeImage.getStage() == null));
		press(charlie.menuButton);
		waitForScreen(Mike.class);
		assertTrue(freed(charlie.fadeTexture, charlie.backgroundTexture, charlie.overlayTexture, charlie.font.getRegion().getTexture(),
				charlie.buttonAtlas.getRegions().first().getTexture()));
	}
}
