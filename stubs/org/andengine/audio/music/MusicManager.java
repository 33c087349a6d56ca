/* Stand-in for the AndEngine engine: the music manager handed to MusicFactory. */
package org.andengine.audio.music;

public class MusicManager { }
