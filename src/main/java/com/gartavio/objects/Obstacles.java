/*
 * Base type for moving scene objects. It holds the texture, scene and buffer references that
 * subclasses fill in their constructors. Its update, isCollide and getSprite are no-op defaults
 * that subclasses override.
 */
package com.gartavio.objects;

import com.gartavio.scenes.GameScene;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

/**
 * Superclass of Obstacles
 * 
 *
 */
public class Obstacles {

	public ITiledTextureRegion iTiledTextureRegion;
	public ITextureRegion iTextureRegion;
	public GameScene gameScene;
	public VertexBufferObjectManager vbom;
	public boolean isColl;

	public void update() {
	}

	public boolean isCollide(Sprite playerSprite) {
		return false;
	}

	public Sprite getSprite() {
		return null;
	}

}
