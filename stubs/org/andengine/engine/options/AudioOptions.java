/* Stand-in for the AndEngine engine: audio switches (accepted, nothing to switch). */
package org.andengine.engine.options;

public class AudioOptions {
    public AudioOptions setNeedsMusic(boolean needsMusic) { return this; }
    public AudioOptions setNeedsSound(boolean needsSound) { return this; }
}
