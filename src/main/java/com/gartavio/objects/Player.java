/*
 * Drives the runner character through a separate AnimatedSprite, playerSp, which it builds, places
 * on the ground line and later attaches to a GameScene through initGS. Jump motion happens frame
 * by frame in playerSp's onManagedUpdate. The playerX methods choose which tiles of one sheet to
 * play by setting a duration for each frame. On landing, checkSlideClick asks the scene's object
 * manager whether to resume running. The flags isJump, isDoubleJump, isSlideDown and stopAnim are
 * shared across these paths, and gameScene must be set through initGS before playerDie or
 * checkSlideClick run.
 */
package com.gartavio.objects;

import com.gartavio.managers.ResourceManager;
import com.gartavio.scenes.GameScene;

import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Player extends TiledSprite{
							   
	public AnimatedSprite playerSp;					
	public Sprite dummySp;							 
	private VertexBufferObjectManager vbom;			
	private GameScene gameScene;						
	private AnimatedSprite coll_AnimSp;							
	/**
	 * Once true, the private animate wrapper ignores every request; playerDie sets it from the
	 * game-over state.
	 */
	private boolean stopAnim;						
	public boolean isJump,isDoubleJump;
	public boolean isSlideDown;							
	private ITiledTextureRegion playerRegion;		
	public boolean isMagnAct;						 
	public boolean isWndPowerAct;					  
	public boolean isPlayeronAir;					 
	private SequenceEntityModifier sequ;     			
	protected boolean moveDown;					  
								




	public Player(float pX , float pY , float pWidth , float pHeight , ITiledTextureRegion pTiledTextureRegion , VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(pX, pY, pWidth, pHeight, pTiledTextureRegion, pVertexBufferObjectManager);
		playerRegion = pTiledTextureRegion;
		vbom = pVertexBufferObjectManager;
		initPlayer();

	}

	private void initPlayer()
	{
		playerSp = new AnimatedSprite(0, 0, playerRegion, vbom)
		{
			// Vertical step per update. Its sign carries over between jumps and flips at each
			// bound, so after a landing past y 375 it is negative and the next jump starts upward.
			private float jumpValue = 7f;

			@Override
			public void onManagedUpdate(float pSecondsElapsed)
			{
				super.onManagedUpdate(pSecondsElapsed);

				// The double jump is checked first, so it overrides an ordinary jump; it differs
				// only in turning at y < 100 instead of 200. Both branches also move the sprite 10
				// px right per update.
				if (isDoubleJump)
				{
					float px = playerSp.getX();
					float py = playerSp.getY();

					px = px + 10;
					py = py + jumpValue;

					if (py < 100) // reverse the jump direction at the top
					{
						jumpValue = -jumpValue;
					}
					else if (py > 375)
					{
						jumpValue = -jumpValue;
						isJump = false;
						isDoubleJump = false;
						checkSlideClick();
					}
					playerSp.setPosition(px, py);
				}
				else if (isJump)
				{
					// Example: from y 375 with jumpValue -7, y falls by 7 per update and drops
					// below 200 after 26 updates (193). It then climbs back until it passes 375,
					// where both flags clear and checkSlideClick picks the next animation.
					float px = playerSp.getX();
					float py = playerSp.getY();

					px = px + 10;
					py = py + jumpValue;

					if (py < 200)
					{
						jumpValue = -jumpValue;
					}
					else if (py > 375)
					{
						jumpValue = -jumpValue;
						isJump = false;
						isDoubleJump = false;
						checkSlideClick();
					}
					playerSp.setPosition(px, py);
				}
			}
		};
		playerSp.setWidth(200f);
		playerSp.setHeight(200f);
		// Centres the 200 px sprite on x 320, so its left edge is at x 220, and rests it on y 375,
		// the ground line the landing check uses.
		playerSp.setPosition(320 - playerSp.getWidth() / 2, 375f);
		
			// With isJump set and jumpValue at +7, the first update goes to y 382, past 375, so
			// the sprite lands at once; playerIdle then replaces the jump animation.
			playerJump();
		
		playerIdle();
		
		/** Initialize Dummy sprite**/
			
			dummySp = new Sprite(0, 0,ResourceManager.getInstance().dummySp_region, vbom);
			// Centres dummySp inside playerSp; as a child, its coordinates are relative to
			// playerSp.
			dummySp.setPosition(playerSp.getWidth()/2 - dummySp.getWidth()/2,playerSp.getHeight()/2 - dummySp.getHeight()/2);
			playerSp.attachChild(dummySp);
			
	}

	public void playerParallax()
	{
		/** player parallax**/
		
				sequ = new SequenceEntityModifier(new MoveXModifier(15f, 320 - playerSp.getWidth() / 2, 640f), new MoveXModifier(15f, 640f, 320 - playerSp.getWidth() / 2));
				// Keeps sequ registered after each pass so the LoopEntityModifier can replay it:
				// 15 s from x 220 to 640, then 15 s back.
				sequ.setAutoUnregisterWhenFinished(false);

				playerSp.registerEntityModifier(new LoopEntityModifier(sequ));
			
	}
	
	private void animate(long[] dur,boolean loop)
	{
		if(!stopAnim)
		{
		playerSp.animate(dur,loop);
		}
	}

	public void playerIdle()
	{
		// Tiles 0–3 at 250 ms each, giving a 1 s looping cycle.
		long dur[] = { 250, 250, 250, 250 };
		animate(dur,true);
	}

	public void playerRunning()
	{
		// Each array index is a tile index. Tiles 0–3 get no display time, so the loop shows tiles
		// 4–9 at 75 ms each.
		long dur[] = { 0, 0, 0, 0, 75, 75, 75, 75, 75, 75 };
		animate(dur,true);
		// Recentres dummySp vertically, undoing the lowered position set by playerSlide.
		dummySp.setPosition(dummySp.getX(),playerSp.getHeight()/2 - dummySp.getHeight()/2);
	}

	public void playerJump()
	{
		isJump = true;
		// Length 18 covers tiles 0–17; only 16 and 17 get display time, and they play once.
		long[] dur = new long[18];
		dur[16] = 75;
		dur[17] = 75;
		animate(dur,false);
	}

	public void playerDoubleJump()
	{	
		isDoubleJump = true;
		long[] dur = new long[18];
		dur[12] = 75;
		dur[13] = 75;
		dur[14] = 75;
		dur[15] = 75;
		dur[16] = 75;
		dur[17] = 75;
		animate(dur,false);
	}

	public void playerSlide()
	{
		// Plays tiles 19–21 once and moves dummySp to the bottom edge of playerSp.
		long[] dur = new long[22];
		dur[19] = 75;
		dur[20] = 75;
		dur[21] = 75;
		animate(dur, false);
		dummySp.setPosition(dummySp.getX(),playerSp.getHeight() - dummySp.getHeight());
	}

	public void playerDie()
	{
		long[] dur = new long[27];
		dur[22] = 75;	
		dur[23] = 75;
		dur[24] = 75;
		dur[25] = 75;
		dur[26] = 75;
	
		animate(dur,false);
		// Read after the die animation has started, so that animation still plays. Once the game
		// is over, every later call through animate is ignored.
		stopAnim = gameScene.objMan.isGameOver;
	}

	public void reBirth()
	{
		// Plays die tiles 26 down to 22 in reverse, then tile 4, taking 450 ms in total. It calls
		// playerSp.animate directly, so stopAnim does not block it; when it finishes, running
		// resumes and the jump flags clear.
		long[] dur = { 75, 75, 75, 75, 75, 75 };
		int[] frames = { 26, 25, 24, 23, 22, 4 };

		AnimatedSprite.IAnimationListener animListener = new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount)
			{		
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount)
			{	
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex)
			{
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite)
			{	
				playerRunning();
				isJump = false;
				isDoubleJump = false;
			}

		};
		
		playerSp.animate(dur, frames, false, animListener);
		
	}
	public void removePlayer()
	{
		// Detaches before disposing; the isDisposed check skips disposal on a repeated call.
		playerSp.detachSelf();
		if(!playerSp.isDisposed())
			playerSp.dispose();
	}

	public void initGS(GameScene gs)
	{
		gameScene = gs;
		// Both the touch area and the scene child are playerSp, not this TiledSprite.
		gs.registerTouchArea(playerSp);
		gs.attachChild(playerSp);
	}

	public void checkSlideClick()
	{
		// Without an object manager there is no game state to consult, so the current animation is
		// left as is.
		if (gameScene.objMan == null)
			return;

		if (!isSlideDown && !gameScene.objMan.isGameOver)
		{
			playerRunning();
		}
	}

	public void coll_Anim()
	{
        // Each call creates a new burst sprite, so overlapping hits each get their own. It is
        // centred on playerSp and plays three 75 ms frames once; then onAnimationFinished hands it
        // to gameScene.detachSprites.
        coll_AnimSp = new AnimatedSprite(0, 0, ResourceManager.getInstance().colli_Anim_region, vbom);
		
		AnimatedSprite.IAnimationListener animListener = new AnimatedSprite.IAnimationListener() {

			@Override
			public void onAnimationStarted(AnimatedSprite pAnimatedSprite, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationLoopFinished(AnimatedSprite pAnimatedSprite, int pRemainingLoopCount, int pInitialLoopCount) {
			}

			@Override
			public void onAnimationFrameChanged(AnimatedSprite pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
			}

			@Override
			public void onAnimationFinished(AnimatedSprite pAnimatedSprite) 
			{
		       gameScene.detachSprites(pAnimatedSprite);
		       
		        
			}

		};
		
		coll_AnimSp.setPosition(playerSp.getWidth()/2 - coll_AnimSp.getWidth()/2, playerSp.getHeight()/2 - coll_AnimSp.getHeight()/2);
						
		long dur[]= {75,75,75};
		
		coll_AnimSp.animate(dur, false, animListener);
		playerSp.attachChild(coll_AnimSp);	
	}
}
