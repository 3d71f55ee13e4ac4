/*
 * Stand-in for the game's native library under Robolectric: it counts the player's requests to
 * quit the game.
 */
package com.zennetor.jtbz3;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GameUIHelper.class)
public class ShadowGameUIHelper {
	public static int exitRequests;

	@Implementation
	protected static void exitGame() {
		exitRequests++;
	}
}
