/*
 * A wind pickup scrolls left with the scene until the player touches it. It then rides on the
 * player sprite as a shield for a limited time. On contact it sets the shared flags on the object
 * manager and the player that the knife checks, and starts an 8-second timer. When that timer
 * fires, a repeating 0.1-second timer makes the sprite blink twelve times. After that it clears
 * the flags and removes the pickup from the scene.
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
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * WindPower extra power
 *
 */

public class WindPower extends Obstacles {

	/**
	 * Before contact this sprite is a child of the scene; after contact it is a child of the
	 * player sprite.
	 */
	private AnimatedSprite wndSp;
	private TimerHandler timerHandler,alertTmHandler;
	private int alertCount;
	/**
	 * Set once on the first contact and never reset, so the pickup triggers only once.
	 */
	private boolean isCollision;

	public WindPower(ITiledTextureRegion iTiledTextureRegion, GameScene gameScene, VertexBufferObjectManager vbom){
		this.iTiledTextureRegion = iTiledTextureRegion;
		this.gameScene = gameScene;
		this.vbom = vbom;
		initPower();
	}

	private void initPower() {

		wndSp = new AnimatedSprite(0, 0, iTiledTextureRegion, vbom);
		// Starts just past the right edge of the camera, centred vertically on a random y taken
		// from the object manager.
		wndSp.setPosition(GameActivity.CAMERA_WIDTH + wndSp.getWidth(), gameScene.objMan.getRandomYpos() - wndSp.getHeight() / 2);
		wndSp.setScale(0.75f);

		long[] frameDur = { 100, 100, 100, 100, 100 };
		wndSp.animate(frameDur, true);
		gameScene.attachChild(wndSp);
	}

	@Override
	public void update() {
		// Once attached, the sprite is positioned relative to the player, so scrolling it here
		// would move it away from the player.
		if(!isCollision){
			float pX = wndSp.getX();
			if (pX < -wndSp.getWidth())
				gameScene.removeObj(this);
			else {
				pX -= GameScene.speedX;
				wndSp.setPosition(pX, wndSp.getY());
			}
		}
	}

	@Override
	public boolean isCollide(Sprite playerSp) {
		if (playerSp.collidesWith(wndSp)) {
			// Guards against re-running the whole setup on every frame while the attached sprite
			// keeps overlapping the player.
			if(!isCollision){
				gameScene.objMan.isWindPowerCollide = true;
				if (!BaseScene.isSoundOff)
					ResourceManager.getInstance().wind_Sound.play();

				isCollision = true;
				gameScene.player.isWndPowerAct = true;
				// Detached from the scene before being attached to the player, so it never has two
				// parents; the new position centres it on the player.
				gameScene.detachChild(wndSp);
				wndSp.setScale(1);
				wndSp.setPosition(playerSp.getWidth() / 2 - wndSp.getWidth() / 2, playerSp.getHeight() / 2 - wndSp.getHeight() / 2);
				playerSp.attachChild(wndSp);

				gameScene.registerUpdateHandler(timerHandler = new TimerHandler(8f, false, new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						alertWndPower();
					}
				}));
			}
		}
		// Always false: touching the pickup never counts as a fatal hit.
		return false;
	}

	protected void alertWndPower() {

		// Removes the finished 8-second one-shot timer before the blink timer starts.
		gameScene.objMan.unRegHandler(timerHandler);
		gameScene.registerUpdateHandler(alertTmHandler = new TimerHandler(0.1f, true, new ITimerCallback() {

			@Override
			public void onTimePassed(TimerHandler pTimerHandler) {

				// Twelve toggles at 0.1 s give 1.2 seconds of blinking; starting from alpha 1, the
				// sprite alternates 0, 1, ... and ends on 1.
				if (alertCount == 12) {
					alertCount = 0;
					gameScene.objMan.unRegHandler(alertTmHandler);
					gameScene.player.isWndPowerAct = false;
					gameScene.removeObj(WindPower.this);
					gameScene.objMan.isWindPowerCollide = gameScene.objMan.isRebirth = false;

				} else {
					wndSp.setAlpha(wndSp.getAlpha() == 0 ? 1 : 0);
					alertCount++;
				}
			}
		}));
	}

	@Override
	public Sprite getSprite() {
		return wndSp;
	}
}
