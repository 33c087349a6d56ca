/*
 * A knife is thrown as soon as it is built. It flies in one second from just past the right edge
 * toward the player's centre. After the throw finishes it scrolls left with the scene and is
 * removed once it is fully off the left edge. While the wind power is active, a hit plays the
 * player's collision animation and removes the knife without reporting a hit. Otherwise a hit
 * plays the die sound, removes the knife and reports true.
 */
package com.gartavio.objects;

import com.gartavio.basepack.GameActivity;
import com.gartavio.scenes.GameScene;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.IEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.IModifier;

/**
 * Knife throw objects
 *
 */

public class Knife extends Obstacles {

	private Sprite knifeSp;
	/**
	 * Set by the modifier listener when the flight ends; until then update leaves the sprite to
	 * the MoveModifier.
	 */
	private boolean isThrowComplete;

	public Knife(ITextureRegion iTextureRegion, GameScene gameScene, VertexBufferObjectManager vbom) {
		this.iTextureRegion = iTextureRegion;
		this.gameScene = gameScene;
		this.vbom = vbom;
		initObj();
	}

	private void initObj() {

		knifeSp = new Sprite(0, 0, iTextureRegion, vbom);
		// Spawns off the right edge with y at half its own height, tilted 45 degrees.
		knifeSp.setPosition(GameActivity.CAMERA_WIDTH + knifeSp.getWidth(), knifeSp.getHeight() / 2);
		knifeSp.setRotation(45);
		gameScene.attachChild(knifeSp);
				
		IEntityModifier.IEntityModifierListener entityModifierListener = new IEntityModifier.IEntityModifierListener() {
			
			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier, IEntity pItem) {
			}
			
			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier, IEntity pItem) {
				isThrowComplete = true;
			}
		};
		// The target is read once here, so the knife flies to where the player was at construction
		// time, not to where the player is later.
		MoveModifier moveModifier = new MoveModifier(1, knifeSp.getX(), gameScene.player.playerSp.getX()+gameScene.player.playerSp.getWidth()/2, knifeSp.getY(), 
				gameScene.player.playerSp.getY()+gameScene.player.playerSp.getHeight()/2 , entityModifierListener);
		
		knifeSp.registerEntityModifier(moveModifier);
	}

	@Override
	public void update() {
		if(isThrowComplete){
			float pX = knifeSp.getX();
			if (pX < -knifeSp.getWidth())
				gameScene.removeObj(this);
			else {
				pX -= GameScene.speedX;
				knifeSp.setPosition(pX, knifeSp.getY());
			}
		}
	}

	@Override
	public boolean isCollide(Sprite playerSp) {

		// Stored in the inherited isColl field before the wind-power branch uses it.
		isColl = playerSp.collidesWith(knifeSp);
		if (gameScene.objMan.isWindPowerCollide && isColl){
			gameScene.player.coll_Anim();
			gameScene.removeObj(this);
			// The shield absorbs the hit, so the caller is told there was no collision.
			return false;
		}else {
			if(isColl){
				gameScene.dieSound();
				gameScene.removeObj(this);
			}
		}

		return isColl;
	}

	@Override
	public Sprite getSprite() {
		return knifeSp;
	}
}
