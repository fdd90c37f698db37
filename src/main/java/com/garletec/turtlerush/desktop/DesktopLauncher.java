/*
 * Starts the desktop build, running AlphaPapa with the window settings below.
 */
package com.garletec.turtlerush.desktop;

import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.garletec.turtlerushfree.AlphaPapa;

public class DesktopLauncher {
	public static void main(String[] arg) {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		// Same 1300x660 design size the screens scale their layout from.
		config.setWindowedMode(1300, 660);
		new Lwjgl3Application(new AlphaPapa(), config);
	}
}
