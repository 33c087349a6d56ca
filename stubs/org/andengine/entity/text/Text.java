/* Stand-in for the AndEngine engine: text holding at most as many characters as it was made with. */
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final Font mFont;
    private final int mCapacity;
    private String mText;

    public Text(float x, float y, Font font, String text, VertexBufferObjectManager vbom) {
        super(x, y, 0, font.getSize());
        mFont = font;
        mCapacity = text.length();
        setText(text);
    }

    public String getText() { return mText; }

    public void setText(CharSequence text) {
        // Throws IllegalArgumentException where AndEngine throws OutOfCharactersException; the
        // width is estimated, not measured from glyphs.
        if (text.length() > mCapacity)
            throw new IllegalArgumentException("Text '" + text + "' is longer than its capacity " + mCapacity);
        mText = text.toString();
        setWidth(mText.length() * mFont.getSize() * 0.6f);
    }
}
