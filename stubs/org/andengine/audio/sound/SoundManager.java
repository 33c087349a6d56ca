/* Stand-in for the AndEngine engine: the sound manager handed to SoundFactory. */
package org.andengine.audio.sound;

public class SoundManager { }
