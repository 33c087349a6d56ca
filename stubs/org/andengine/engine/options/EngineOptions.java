/* Stand-in for the AndEngine engine: what the activity asks of the engine. */
package org.andengine.engine.options;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.options.resolutionpolicy.IResolutionPolicy;

public class EngineOptions {
    private final ScreenOrientation mOrientation;
    private final IResolutionPolicy mPolicy;
    private final Camera mCamera;
    private final AudioOptions mAudio = new AudioOptions();
    private WakeLockOptions mWakeLock;

    /**
     * The fullscreen flag is dropped here; AndEngine stores it and reports it through
     * isFullscreen().
     */
    public EngineOptions(boolean fullscreen, ScreenOrientation orientation, IResolutionPolicy policy, Camera camera) {
        mOrientation = orientation;
        mPolicy = policy;
        mCamera = camera;
    }

    public ScreenOrientation getScreenOrientation() { return mOrientation; }
    public IResolutionPolicy getResolutionPolicy() { return mPolicy; }
    public Camera getCamera() { return mCamera; }
    public AudioOptions getAudioOptions() { return mAudio; }
    public WakeLockOptions getWakeLockOptions() { return mWakeLock; }
    public void setWakeLockOptions(WakeLockOptions options) { mWakeLock = options; }
}
