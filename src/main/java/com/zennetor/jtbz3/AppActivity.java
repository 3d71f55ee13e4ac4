/*
 * Builds the Cocos2d-x GL view with a 5-6-5 colour, 16-bit depth and 8-bit stencil config, then
 * sets up payments.
 */
package com.zennetor.jtbz3;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class AppActivity extends Cocos2dxActivity{
	public Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	public Cocos2dxGLSurfaceView onCreateView() {
		mGLSurfaceView = super.onCreateView();
		mGLSurfaceView.setEGLConfigChooser(5, 6, 5, 0, 16, 8);
		GameUIHelper.init(getContext(),this);
		return mGLSurfaceView;	

	}

}
