/*
 * Shows one splash image centered on (640, 400), drawn with dithering, and frees it when the scene
 * is disposed.
 */
package com.gartavio.scenes;

import com.gartavio.basepack.BaseScene;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.util.GLState;

public class SplashScene extends BaseScene {

	private Sprite splash;
	@Override
	public void createScene() {
		splash = new Sprite(0, 0, resourceManager.splash_region, vbom){
			  public void preDraw(GLState pGLState, Camera pCamera) {
				  pGLState.enableDither();
				  super.preDraw(pGLState, pCamera); 
			  }
		};
		splash.setPosition(640-splash.getWidth()/2, 400-splash.getHeight()/2);
		attachChild(splash);
	}

	@Override
	public void onBackKeyPressed() {

	}

	@Override
	public void disposeScene() {
		// Detached before disposal; the isDisposed check avoids disposing it twice, and the field
		// is then cleared.
		splash.detachSelf();
		if(!splash.isDisposed())
			splash.dispose();
		splash=null;
	}

}
