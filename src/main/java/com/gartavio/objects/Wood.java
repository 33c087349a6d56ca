/*
 * Defines a log obstacle that enters just past the right edge, moves left by GameScene.speedX each
 * update and removes itself once fully past the left edge. It follows the same collision rules as
 * the other obstacles: wind power absorbs the hit with the player's burst animation and a false
 * result; otherwise the die sound plays, the log is removed and true is returned.
 */
package com.gartavio.objects;

import com.gartavio.basepack.GameActivity;
import com.gartavio.scenes.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Wood extends Obstacles 
{

	private boolean isDoubleWood;
	public Sprite woodSp;
	
	public Wood(ITextureRegion iTextureRegion,GameScene gs,VertexBufferObjectManager vbom , boolean doubleWood)
	{
		this.iTextureRegion = iTextureRegion;
		gameScene = gs;
		this.vbom = vbom;
		this.isDoubleWood = doubleWood;
		initObj();
		
	}
	private void initObj()
	{
		
		// The two creation paths differ only in height: a single log sits at y 482 and a double
		// one higher at y 430, both using the texture passed in.
		if(isDoubleWood)
		{
			createDoubleWood();
		}
		else
		{
			createSingleWood();
		}
	}
	private void createSingleWood()
	{
		woodSp = new Sprite(0, 0, iTextureRegion, vbom);
		woodSp.setPosition(GameActivity.CAMERA_WIDTH + woodSp.getWidth(), 482f);
		gameScene.attachChild(woodSp);
	}
	private void createDoubleWood()
	{
		woodSp = new Sprite(0, 0, iTextureRegion, vbom);
		woodSp.setPosition(GameActivity.CAMERA_WIDTH + woodSp.getWidth(), 430f);
		gameScene.attachChild(woodSp);
	}
	@Override
	public void update() 
	{
		float pX = woodSp.getX();
		//Remove the Wood when it lies outside the camera dimensions
		if(pX < -woodSp.getWidth())
		{
			gameScene.removeObj(this); 
		}
		else
		{ 
			pX -= GameScene.speedX;
			woodSp.setPosition(pX,woodSp.getY());	
		}
	}
	@Override
	public boolean isCollide(Sprite playerSprite) 
	{
		
		// The result is also kept in the inherited isColl field before the wind-power check uses
		// it.
		isColl = playerSprite.collidesWith(woodSp);		
		
		if(gameScene.objMan.isWindPowerCollide && isColl)
		{
			//Setup collision animation when the player collides with the Wood
			gameScene.player.coll_Anim();
			//Remove the Wood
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
		return woodSp;
	}
}
