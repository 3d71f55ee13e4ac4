/*
 * Stand-in for the game's native library under Robolectric: it keeps each pay result that the
 * Java side hands to the game, as {status, goodId}.
 */
package com.zennetor.jtbz3;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(IAPListener.class)
public class ShadowIAPListener {
	public static final List<int[]> payResults = new ArrayList<>();

	@Implementation
	protected static void onPayResult(int status, int goodId) {
		payResults.add(new int[] {status, goodId});
	}
}
