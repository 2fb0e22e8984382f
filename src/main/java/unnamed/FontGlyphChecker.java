/*
 * Asks Paint.hasGlyph whether the paint's typeface can render the given text.
 */
package unnamed;

import android.graphics.Paint;

public abstract class FontGlyphChecker {
   public static boolean hasGlyph(Paint paint, String text) {
      return paint.hasGlyph(text);
   }
}
