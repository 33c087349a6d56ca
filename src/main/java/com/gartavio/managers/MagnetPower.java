/*
 * A magnet pickup that scrolls left across the game scene. When the player touches it, it sets the
 * object manager's magnet flag for ten seconds and shows a looping effect on the player. update
 * moves it by the scene speed each frame and removes it once it passes the left edge. isCollide
 * always returns false, so the pickup never ends the game. The ten-second timer and a game-over
 * check in the effect's frame listener undo the effect the same way.
 */
package com.gartavio.managers;

import com.gartavio.basepack.BaseScene;
import com.gartavio.basepack.GameActivity;
import com.gartavio.objects.Obstacles;
import com.gartavio.scenes.GameScene;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MagnetPower extends Obstacles {

	private Sprite magnetSp;
	private AnimatedSprite magnetEffect;
	private TimerHandler magnetHandler;
	private boolean isCollision;

	public MagnetPower(ITextureRegion _iTextureRegion, GameScene _gameScene,
			VertexBufferObjectManager _vbom) {
		iTextureRegion = _iTextureRegion;
		gameScene = _gameScene;
		vbom = _vbom;

		initObj();
	}

	private void initObj() {
		magnetSp = new Sprite(0f, 0f, iTextureRegion, vbom);
		// Starts one sprite width past the right edge of the camera, at a fixed height.
		magnetSp.setPosition(GameActivity.CAMERA_WIDTH + magnetSp.getWidth(), 482);
		gameScene.attachChild(magnetSp);

	}

	@Override
	public void update() {

		float xPos = magnetSp.getX();

		// It counts as gone once its right edge passes x=0; with a width of 60 it is removed below
		// x=-60.
		if (xPos < -magnetSp.getWidth())
			gameScene.removeObj(this);
		else {
			xPos = xPos - GameScene.speedX;
			magnetSp.setPosition(xPos, magnetSp.getY());
		}

	}

	@Override
	public boolean isCollide(Sprite s) {

		// isCollision keeps a repeated overlap from starting the power again.
		if (s.collidesWith(magnetSp) && !isCollision) {
			isCollision = true;
			gameScene.removeObj(this);
			gameScene.objMan.isMagnetActive = true;

			if (!BaseScene.isSoundOff)
				ResourceManager.getInstance().magnet_Sound.play();

			addMagnetEffect(s);

			// The timer is kept in a field so that both its own callback and the game-over path
			// can unregister it.
			gameScene.registerUpdateHandler(magnetHandler = new TimerHandler(
					10.0f, new ITimerCallback() {
						public void onTimePassed(
								final TimerHandler pTimerHandler) {

							magnetEffect.stopAnimation();
							gameScene.detachSprites(magnetEffect);

							gameScene.objMan.unRegHandler(magnetHandler);
							gameScene.objMan.isMagnetActive = false;
						}
					}));

		}

		return false;
	}

	private void addMagnetEffect(Sprite s) {
		magnetEffect = new AnimatedSprite(0, 0,
				ResourceManager.getInstance().magnetPower_region, vbom);

		long[] frameDur = { 75, 75, 75, 75, 75 };
		// The five frames play in reverse order, 75 ms each, looping.
		int[] frames = { 4, 3, 2, 1, 0 };

		AnimatedSprite.IAnimationListener animationListener = new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(
					AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationLoopFinished(
					AnimatedSprite pAnimatedSprite,
					int pRemainingLoopCount, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(
					AnimatedSprite pAnimatedSprite,
					int pOldFrameIndex, int pNewFrameIndex) {
				if (gameScene.objMan.isGameOver) {
					magnetEffect.stopAnimation();
					gameScene.detachSprites(magnetEffect);

					gameScene.objMan.unRegHandler(magnetHandler);
					gameScene.objMan.isMagnetActive = false;
				}

			}

			@Override
			public void onAnimationFinished(
					AnimatedSprite pAnimatedSprite) {
			}
		};

		magnetEffect.animate(frameDur, frames, true, animationListener);
		// The effect is centred on the player and attached as its child, so it follows the player.
		magnetEffect.setPosition(
				s.getWidth() / 2.0f - magnetEffect.getWidth() / 2.0f,
				s.getHeight() / 2.0f - magnetEffect.getHeight() / 2.0f);
		magnetEffect.setScale(2.0f);
		s.attachChild(magnetEffect);
	}

	@Override
	public Sprite getSprite() {
		return magnetSp;
	}

}
