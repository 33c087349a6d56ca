/*
 * Defines a spinning weapon obstacle that starts just past the right edge, with its height and
 * tile chosen by the scene's object manager. Each update moves it left by GameScene.speedX and
 * turns it 10 degrees, and it removes itself once fully past the left edge. Contact always removes
 * it: wind power turns the hit into a burst animation and a false result; otherwise the die sound
 * plays and true is returned.
 */
package com.gartavio.objects;

import com.gartavio.basepack.GameActivity;
import com.gartavio.scenes.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Weapon extends Obstacles 
{
	
	public TiledSprite weaponSp; 

	public Weapon(ITiledTextureRegion iTiledTextureRegion,GameScene gs,VertexBufferObjectManager vbom)
	{
		this.iTiledTextureRegion = iTiledTextureRegion;
		gameScene = gs;
		this.vbom = vbom;
		initObj();
		
	}
	
	private void initObj()
	{
		weaponSp = new TiledSprite(0, 0, iTiledTextureRegion, vbom);
		weaponSp.setPosition(GameActivity.CAMERA_WIDTH + weaponSp.getWidth() , gameScene.objMan.getRandomYpos());
		// Picks the tile variant from the manager's random range, so successive weapons can look
		// different.
		weaponSp.setCurrentTileIndex(gameScene.objMan.getRandomValue(0, 2));
		gameScene.attachChild(weaponSp);
	}
	
	@Override
	public void update() 
	{
		weaponSp.setRotation(weaponSp.getRotation() + 10f);
		
		float pX = weaponSp.getX();
		//Remove the Weapon when it falls outside the camera dimensions
		if(pX < -weaponSp.getWidth())
		{
			gameScene.removeObj(this); 
		}
		else
		{
			pX -= GameScene.speedX;
			weaponSp.setPosition(pX,weaponSp.getY());
		}
	}
	@Override
	public boolean isCollide(Sprite playerSprite) 
	{
		isColl = playerSprite.collidesWith(weaponSp);
		
		if(gameScene.objMan.isWindPowerCollide && isColl)
		{
			//Collision animation
			gameScene.player.coll_Anim();
			//remove the obstacle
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
		return weaponSp;
	}
}
