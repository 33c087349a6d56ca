/*
 * Base class for game scenes. The constructor copies the engine, camera, activity and vertex
 * buffer manager from the ResourceManager singleton, then calls the subclass's createScene.
 * Helpers play sounds only when the shared sound flag is off, show toasts on the UI thread, and
 * detach sprites on the update thread.
 */
package com.gartavio.basepack;

import android.view.Gravity;
import android.widget.Toast;

import com.gartavio.extra.ConnectionDetector;
import com.gartavio.managers.ResourceManager;

import org.andengine.engine.Engine;
import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public abstract class BaseScene extends Scene
{
    /**
     * These are static, so one setting covers every scene; GameActivity also reads isMusicOff
     * before pausing or resuming background music.
     */
    public static boolean isSoundOff,isMusicOff;
    protected ResourceManager resourceManager;
   protected ConnectionDetector connectionDetector;
    protected Engine engine;
    protected Camera camera;
    protected GameActivity gameActivity;
    protected VertexBufferObjectManager vbom;


    public BaseScene()
    {
        this.resourceManager = ResourceManager.getInstance();
        this.engine = resourceManager.engine;
        this.camera = resourceManager.camera;
        this.gameActivity = resourceManager.gameActivity;
        this.vbom = resourceManager.vbom;
        // ResourceManager must be prepared before any scene is built, because gameActivity is used
        // here.
        this.connectionDetector = new ConnectionDetector(gameActivity.getApplicationContext());

        // This runs inside the superclass constructor, before subclass field initializers, so
        // createScene must not rely on them.
        createScene();

    }
    
    public void dieSound()
    {
    	
    	if (!isSoundOff) {
    	
    		resourceManager.die_Sound.play();
    		
          
    	}
    	
    	
    }
    
    
    public void btnClick()
    {
    	
    	if (!isSoundOff) {
    	
    		resourceManager.btnClk_Sound.play();
    		
          
    	}
    	
    	
    }
    
    
    public void showToast(final String string) {
        gameActivity.runOnUiThread(new Runnable() {

            public void run() {
                Toast toast = Toast.makeText(gameActivity.getApplicationContext(), string, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER | Gravity.BOTTOM, 0, 0);
                toast.show();
            }
        });
    }

    public void detachSprites(final Sprite sprite) {
        // Detaching on the update thread keeps the entity tree from changing mid-frame, and the
        // isDisposed check stops a second dispose.
        gameActivity.runOnUpdateThread(new Runnable() {

            @Override
            public void run() {
                sprite.detachSelf();
                if (!sprite.isDisposed()) {
                    sprite.dispose();
                }
            }
        });
    }

    public abstract void createScene();
    public abstract void onBackKeyPressed();
    public abstract void disposeScene();
}
