package com.welritro;

import static com.welritro.GameHarness.idle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the game under Robolectric, the Android host here: creates Main through its activity
 * lifecycle, runs the engine's clock through the splash and prints the screens it reaches.
 * Run with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() {
		// setup() takes the activity through create, start and resume before the clock runs.
		Main main = Robolectric.buildActivity(Main.class).setup().get();
		System.out.println("Screen: splash (logo, engine logo, loading text)");
		double seconds = 0;
		// Polls in half-second steps of engine time and gives up after 30 s.
		while (main.mainMenu == null && seconds < 30) {
			idle(0.5);
			seconds += 0.5;
		}
		if (main.mainMenu != null && main.getEngine().getScene() == main.mainMenu.scene)
			System.out.println("Screen: main menu (New Game, Options, About, Quit, Buy full), after " + seconds + " s of engine time");
		else
			throw new AssertionError("The main menu was not reached");
	}
}
