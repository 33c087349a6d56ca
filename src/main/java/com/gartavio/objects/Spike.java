/*
 * Defines a ground spike obstacle that appears just past the right edge with its bottom at y 555.
 * Each update moves it left by GameScene.speedX and optionally spins it, and it removes itself
 * once fully past the left edge. A collision also removes it: with wind power active it plays the
 * player's burst animation and reports no hit; otherwise it plays the die sound and reports the
 * hit.
 */
package com.gartavio.objects;

import com.gartavio.basepack.GameActivity;
import com.gartavio.scenes.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Spike extends Obstacles{

	private boolean isRotate;
	private Sprite spikeSp;
	
	public Spike(ITextureRegion iTextureRegion,GameScene gs,VertexBufferObjectManager vbom,boolean rotate)
	{
		this.iTextureRegion = iTextureRegion;
		gameScene = gs;
		this.vbom = vbom;
		this.isRotate = rotate;
		initObj();
		
	}
	
	private void initObj()
	{
		spikeSp =new Sprite(0, 0, iTextureRegion, vbom);
		spikeSp.setPosition(GameActivity.CAMERA_WIDTH + spikeSp.getWidth() ,555 - spikeSp.getHeight());
		gameScene.attachChild(spikeSp);
	}
	@Override
	public void update() 
	{
			if(isRotate)
		    {
				// Adds 5 degrees per update, so the spin speed follows the update rate.
				spikeSp.setRotation(spikeSp.getRotation() + 5f);
		    }
	        float pX = spikeSp.getX();
			//Remove the Spike when it lies outside the camera dimensions
			if(pX < -spikeSp.getWidth())
			{
				gameScene.removeObj(this);
			}
			else
			{
				pX -= GameScene.speedX;
				spikeSp.setPosition(pX, spikeSp.getY());
			}
	}
	@Override
	public boolean isCollide(Sprite playerSp) 
	{
		isColl = playerSp.collidesWith(spikeSp);	
		if(gameScene.objMan.isWindPowerCollide && isColl)
		{
			//Setup collision animation
			gameScene.player.coll_Anim();
			//Remove the Spike
			gameScene.removeObj(this);
			return false;
			
		}
		else
		{
			if(isColl)
			{
				gameScene.dieSound();
				gameScene.removeObj(this);
			}
		}
		return isColl;
	}
	@Override
	public Sprite getSprite() 
	{
	return spikeSp;
	}
}
