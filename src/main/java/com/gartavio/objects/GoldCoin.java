/*
 * A gold coin works like Coin, but it moves at its own speed. That speed is 0 until setSpeed is
 * called, and update ignores the coin until setActive(true). rePos takes the coin out of the
 * object manager's objects list. It also parks the coin just past the right edge at y 0, hidden
 * and stopped. On contact the coin plays a sound, shows a sparkle, calls rePos and adds one to the
 * coin score.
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

public class GoldCoin extends Obstacles {

	/**
	 * Scroll step per update; unlike Coin, it does not use GameScene.speedX.
	 */
	private float speed = 0;
	private boolean isCollide,isAct;
	private AnimatedSprite goldCoinSp;

	public GoldCoin(GameScene gameScene,ITiledTextureRegion region,VertexBufferObjectManager vbom){
		this.gameScene = gameScene;
		iTiledTextureRegion = region;
		this.vbom = vbom;

		initGoldCoin();
	}

	public void initGoldCoin(){

		// No position is set here, so the sprite sits at the origin until setPosition is called.
		goldCoinSp = new AnimatedSprite(0, 0, iTiledTextureRegion, vbom);		
		long[] frameDur = {100,100,100,100,100,100};
		goldCoinSp.animate(frameDur,true);
		gameScene.attachChild(goldCoinSp);
	}

	@Override
	public void update() {
		if(isAct){
			float pX = goldCoinSp.getX();
			if (pX < -goldCoinSp.getWidth()) 
				rePos();
			else {
				pX -= speed;
				goldCoinSp.setPosition(pX, goldCoinSp.getY());
			}

			// Magnet pull within 350 units ahead of the player, using the post-move x; a new 0.2 s
			// modifier is registered on every frame in range.
			if ( (pX - gameScene.player.playerSp.getX() )<= 350 )
				if(gameScene.objMan.isMagnetActive && !isCollide)
					goldCoinSp.registerEntityModifier(new MoveModifier(0.2f, goldCoinSp.getX(), gameScene.player.playerSp.getX() + gameScene.player.playerSp.getWidth() / 2,
							goldCoinSp.getY(), gameScene.player.playerSp.getY() + gameScene.player.playerSp.getHeight() / 2));
		}

	}

	@Override
	public boolean isCollide(Sprite playerSprite) {
		if (playerSprite.collidesWith(goldCoinSp)) {
			if(!isCollide){
				isCollide = true;
				if (!BaseScene.isSoundOff) {
					ResourceManager.getInstance().coin_Sound.play();
					ResourceManager.getInstance().coin_Sound.setVolume(0.3f);
				}

				// Captured before rePos moves the sprite away, so the sparkles mark the touch
				// point.
				final float posX = goldCoinSp.getX();
				final float posY = goldCoinSp.getY();
				goldCoinSp.clearEntityModifiers();
				playSparkles(posX, posY);
				rePos();

				gameScene.updateCoinScore(1);
			}
		}
		return false;
	}

	private void rePos(){

		gameScene.objMan.objects.remove(this);
		// Through setPosition, x becomes CAMERA_WIDTH plus the sprite width.
		setPosition(GameActivity.CAMERA_WIDTH, 0);
		isAct = false;
		isCollide = false;
		setVisible(false);
		// Speed returns to 0, so the caller must set the speed again when it reuses the coin.
		setSpeed(0);
	}

	private void playSparkles(final float posX, final float posY){

		final AnimatedSprite sparkleSp = new AnimatedSprite(0, 0, ResourceManager.getInstance().sparkle_region, vbom);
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
		sparkleSp.animate(frameDur, false,animationListener);
		gameScene.attachChild(sparkleSp);
	}

	public void setPosition(float xPos, float yPos){
		// xPos is shifted right by the sprite width; for example, xPos 0 with a width of 40 gives
		// x 40.
		goldCoinSp.setPosition(goldCoinSp.getWidth() + xPos, yPos);
	}

	public void setActive(boolean act){
		isAct = act;
	}

	public void setVisible(boolean b){
		goldCoinSp.setVisible(b);
	}

	public void setSpeed(float speed){
		this.speed = speed;
	}
}
