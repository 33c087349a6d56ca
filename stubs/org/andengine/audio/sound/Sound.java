/* Stand-in for the AndEngine engine: a sound effect that counts its plays. */
package org.andengine.audio.sound;

public class Sound {
    private int mPlays;

    public void play() { mPlays++; }
    public void setVolume(float volume) { }
    public int getPlayCount() { return mPlays; }
}
