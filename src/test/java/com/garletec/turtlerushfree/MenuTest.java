/*
 * Tests the splash, the menu's sound button and the credits on the running game. Each test starts
 * on the splash and waits for the menu, then reads screen fields on the render thread through the
 * base class helpers.
 */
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
		// The game's first screen is the splash, before its 3.5 s timeline ends.
		assertTrue(onRender(game::getScreen) instanceof SplashScreen);
		MenuScreen menu = waitForScreen(MenuScreen.class);
		assertEquals("Energy Run", onRender(() -> menu.titleLabel.getText().toString()));
	}

	@Test
	void theSoundButtonFlipsTheSavedFlagTheLookAndTheMusic() throws Exception {
		// A first start saves sound on and plays the music.
		MenuScreen menu = waitForScreen(MenuScreen.class);
		assertSame(menu.unmutedStyle, onRender(menu.soundButton::getStyle));
		assertTrue(onRender(Sounds.music::isPlaying));
		// The preferences folder is new for each test, so this value comes from the first start.
		assertTrue(Files.readString(preferences.resolve("papa_IndiaFoxtrot2")).contains("<entry key=\"soundOn\">true</entry>"));

		// The press goes through the input processor the menu set, as a real touch would.
		press(menu.soundButton);
		assertSame(menu.mutedStyle, onRender(menu.soundButton::getStyle));
		assertFalse(onRender(Sounds.music::isPlaying));
		assertTrue(Files.readString(preferences.resolve("papa_IndiaFoxtrot2")).contains("<entry key=\"soundOn\">false</entry>"));

		// A second press brings back the unmuted look and restarts the music.
		press(menu.soundButton);
		assertSame(menu.unmutedStyle, onRender(menu.soundButton::getStyle));
		assertTrue(onRender(Sounds.music::isPlaying));
	}

	@Test
	void infoOpensTheScrollingCreditsAndBackReturnsToTheMenu() throws Exception {
		MenuScreen menu = waitForScreen(MenuScreen.class);
		press(menu.infoButton);
		CreditsScreen credits = waitForScreen(CreditsScreen.class);
		// Switching to the credits must delete the GL objects of every texture the menu used; a
		// deleted texture has a handle of 0.
		assertTrue(freed(menu.backgroundTexture, menu.font.getRegion().getTexture(), menu.playAtlas.getRegions().first().getTexture(),
				menu.infoAtlas.getRegions().first().getTexture(), menu.unmutedAtlas.getRegions().first().getTexture(), menu.mutedAtlas.getRegions().first().getTexture()));
		// The credits table's y grows over half a second, so the credits scroll upward.
		float start = onRender(credits.table::getY);
		Thread.sleep(500);
		assertTrue(onRender(credits.table::getY) > start);

		// The back button takes touches once the opening fade has left the stage.
		assertTrue(onRender(() -> credits.fadeImage.getStage() == null));
		press(credits.menuButton);
		waitForScreen(MenuScreen.class);
		// Going back frees every texture the credits screen loaded.
		assertTrue(freed(credits.fadeTexture, credits.backgroundTexture, credits.overlayTexture, credits.font.getRegion().getTexture(),
				credits.buttonAtlas.getRegions().first().getTexture()));
	}
}
