/*
 * Stand-in for the cocos2d-x engine's GL view: it renders nothing and has no render thread, so
 * pausing and resuming only keep whether the game runs.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private boolean mPaused;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	// This view never calls GLSurfaceView's own pause, which needs a render thread.
	public void ignoreSuperPause() {
	}

	@Override
	public void onPause() {
		// Only a flag is set here, while the engine's view queues a pause event to its renderer.
		mPaused = true;
	}

	@Override
	public void onResume() {
		mPaused = false;
	}

	public boolean isPaused() {
		return mPaused;
	}
}
