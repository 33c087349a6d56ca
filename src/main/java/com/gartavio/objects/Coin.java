/*
 * A coin scrolls left at the scene speed while it is active. It is recycled rather than destroyed:
 * vanishCoin hides it and puts it back at its spawn point past the right edge, at its fixed y. It
 * is then left inactive for reuse. While the magnet is active and the coin is at most 350 units
 * ahead of the player, it is pulled toward the player's centre. Touching the player plays a sound,
 * spawns a one-shot sparkle, recycles the coin and adds one to the coin score.
 */
package com.gartavio.objects;

import com.gartavio.basepack.BaseScene;
import com.gartavio.basepack.GameActivity;
import com.gartavio.managers.ResourceManager;
import com.gartavio.scenes.GameScene;

import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.debug.Debug;

/** Coin collect objects.
 * 
 *
 */

public class Coin extends Obstacles {

	public AnimatedSprite coinSp;
	/**
	 * The fixed row height, restored on every respawn.
	 */
	private float yPos;
	/**
	 * isCollide stops a coin from being counted twice; isActive gates movement and starts false,
	 * so a new coin waits off-screen until setActive(true).
	 */
	private boolean isCollide,isActive;

	public Coin(ITiledTextureRegion iTiledTextureRegion, GameScene gameScene, VertexBufferObjectManager vbom, float yPos) {
		this.iTiledTextureRegion = iTiledTextureRegion;
		this.gameScene = gameScene;
		this.vbom = vbom;
		this.yPos = yPos;
		initCoin();
	}

	private void initCoin() {

		coinSp = new AnimatedSprite(0, 0, iTiledTextureRegion, vbom);
		// Spawn x is the camera width plus the sprite width, just off the right edge.
		coinSp.setPosition(GameActivity.CAMERA_WIDTH + coinSp.getWidth(), yPos);
		long[] frameDur = {100,100,100,100,100,100};
		coinSp.animate(frameDur,true);
		gameScene.attachChild(coinSp);
	}


	@Override
	public void update() {
		if(isActive){
			float pX = coinSp.getX();
			if (pX < -coinSp.getWidth()) {
				vanishCoin();
			} else {
				pX -= GameScene.speedX;
				coinSp.setPosition(pX, coinSp.getY());
			}

			// The check uses the post-move pX. While the coin is in range, a fresh 0.2 s
			// MoveModifier aimed at the player's current centre is registered on every frame.
			if ( (pX -  gameScene.player.playerSp.getX() )<= 350 )
				if(gameScene.objMan.isMagnetActive && !isCollide)
					coinSp.registerEntityModifier(new MoveModifier(0.2f, coinSp.getX(), gameScene.player.playerSp.getX() + gameScene.player.playerSp.getWidth() / 2,
							coinSp.getY(), gameScene.player.playerSp.getY() + gameScene.player.playerSp.getHeight() / 2));
		}
	}

	@Override
	public boolean isCollide(Sprite playerSprite) {
		if (playerSprite.collidesWith(coinSp)) {
			if(!isCollide){
				isCollide = true;
				if (!BaseScene.isSoundOff) {
					ResourceManager.getInstance().coin_Sound.play();
					ResourceManager.getInstance().coin_Sound.setVolume(0.3f);
				}

				// Position is captured before vanishCoin moves the sprite back to spawn, so the
				// sparkles appear where the coin was touched.
				final float posX = coinSp.getX();
				final float posY = coinSp.getY();
				// Drops any magnet modifiers so they cannot keep dragging the coin after it
				// respawns.
				coinSp.clearEntityModifiers();
				playSparkles(posX, posY);
				vanishCoin();
				gameScene.updateCoinScore(1);
			}
		}
		return false;
	}

	private void vanishCoin() {

		isActive = false;
		coinSp.clearEntityModifiers();
		setVisible(false);
		spawnPos();
		setActive(false);
		// Cleared last so the recycled coin can score again when it is reused.
		isCollide = false;
		Debug.e("Collide");
	}


	private void playSparkles(final float posX, final float posY){

		final AnimatedSprite sparkleSp = new AnimatedSprite(0, 0, ResourceManager.getInstance().sparkle_region, vbom);
		// Offset by half its own size, so the sparkle centres on the captured point.
		sparkleSp.setPosition(posX - sparkleSp.getWidth() /2, posY - sparkleSp.getHeight() /2);
		long[] frameDur = {100,100,100};

		IAnimationListener animationListener = new IAnimationListener() {


			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {}
			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {}
			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) {
				gameScene.detachSprites(sparkleSp);
			}
		};
		// Plays once (no loop); the listener detaches the sparkle from the scene when the last
		// frame finishes.
		sparkleSp.animate(frameDur, false,animationListener);
		gameScene.attachChild(sparkleSp);
	}
	@Override
	public Sprite getSprite() {
		return coinSp;
	}

	public void setVisible(boolean b){
		coinSp.setVisible(b);
	}

	public void spawnPos(){
		coinSp.setPosition(GameActivity.CAMERA_WIDTH + coinSp.getWidth(), yPos);
		setVisible(false);
	}
	public void setActive(boolean val){
		isActive = val;
	}

	public void setPos(float xPos, float yPos){
		// Adds the sprite width to xPos; for example, xPos 800 with a width of 40 places the coin
		// at x 840.
		coinSp.setPosition(coinSp.getWidth() + xPos, yPos);
	}
}
