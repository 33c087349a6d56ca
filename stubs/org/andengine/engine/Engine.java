/* Stand-in for the AndEngine engine: the update loop, ticked on the main Looper, and touch routing. */
package org.andengine.engine;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import java.util.ArrayList;
import java.util.List;
import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine {
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Camera mCamera;
    private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<>();
    private final List<Runnable> mUpdateThreadRunnables = new ArrayList<>();
    private final TextureManager mTextureManager = new TextureManager();
    private final FontManager mFontManager = new FontManager();
    private final SoundManager mSoundManager = new SoundManager();
    private final MusicManager mMusicManager = new MusicManager();
    private final VertexBufferObjectManager mVbom = new VertexBufferObjectManager();
    private Scene mScene;
    private boolean mRunning;
    private long mLastTick;
    /**
     * Each tick posts the next one 16 ms ahead on the main Looper and passes the measured uptime
     * gap in seconds, so updates run only as that Looper runs, unlike AndEngine, which runs its
     * updates on its own update thread.
     */
    private final Runnable mTick = new Runnable() {
        public void run() {
            mHandler.postDelayed(this, 16);
            long now = SystemClock.uptimeMillis();
            float seconds = (now - mLastTick) / 1000f;
            mLastTick = now;
            onUpdate(seconds);
        }
    };

    public Engine(EngineOptions options) { mCamera = options.getCamera(); }

    public Camera getCamera() { return mCamera; }
    public Scene getScene() { return mScene; }
    public void setScene(Scene scene) { mScene = scene; }
    public TextureManager getTextureManager() { return mTextureManager; }
    public FontManager getFontManager() { return mFontManager; }
    public SoundManager getSoundManager() { return mSoundManager; }
    public MusicManager getMusicManager() { return mMusicManager; }
    public VertexBufferObjectManager getVertexBufferObjectManager() { return mVbom; }
    public void registerUpdateHandler(IUpdateHandler handler) { mUpdateHandlers.add(handler); }
    public void unregisterUpdateHandler(IUpdateHandler handler) { mUpdateHandlers.remove(handler); }
    public void runOnUpdateThread(Runnable runnable) { mUpdateThreadRunnables.add(runnable); }
    public boolean isRunning() { return mRunning; }

    public void start() {
        if (mRunning) return;
        mRunning = true;
        mLastTick = SystemClock.uptimeMillis();
        mHandler.postDelayed(mTick, 16);
    }

    public void stop() {
        mRunning = false;
        mHandler.removeCallbacks(mTick);
    }

    private void onUpdate(float seconds) {
        List<Runnable> queued = new ArrayList<>(mUpdateThreadRunnables);
        mUpdateThreadRunnables.clear();
        for (Runnable r : queued) r.run();
        for (IUpdateHandler h : new ArrayList<>(mUpdateHandlers)) h.onUpdate(seconds);
        if (mScene != null) mScene.onUpdate(seconds);
        if (mCamera.getHUD() != null) mCamera.getHUD().onUpdate(seconds);
    }

    public boolean onTouchEvent(TouchEvent event) {
        Scene hud = mCamera.getHUD();
        if (hud != null && hud.onSceneTouchEvent(event)) return true;
        return mScene != null && mScene.onSceneTouchEvent(event);
    }
}
