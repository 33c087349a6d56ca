/* Stand-in for the AndEngine engine: background music that only records whether it plays. */
package org.andengine.audio.music;

public class Music {
    private boolean mPlaying;

    public void play() { mPlaying = true; }
    public void resume() { mPlaying = true; }
    public void pause() { mPlaying = false; }
    public void seekTo(int ms) { }
    public void setLooping(boolean loop) { }
    public void setVolume(float volume) { }
    public boolean isPlaying() { return mPlaying; }
}
