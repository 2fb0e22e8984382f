/*
 * Reports the bidirectional class of characters while stepping backwards from a caller-set
 * position, treating a surrogate pair as one code point. Code units below 0x700 come from a table
 * filled once from Character.getDirectionality, and the others are asked of Character directly.
 */
package unnamed;

public final class BidiClassifier {
    public static final byte[] DIRECTIONALITY_TABLE = new byte[0x700];

    static {
        for (int i = 0; i < DIRECTIONALITY_TABLE.length; i++) {
            DIRECTIONALITY_TABLE[i] = Character.getDirectionality(i);
        }
    }

    public final CharSequence text;
    public final int length;
    /**
     * Starts at 0, so the caller must set it before stepping back; previousDirectionality needs it
     * between 1 and length.
     */
    public int position;
    public char lastChar;

    public BidiClassifier(CharSequence charSequence) {
        text = charSequence;
        length = charSequence.length();
    }

    // Steps back over the character (or surrogate pair) before the current position and returns its directionality.
    public final byte previousDirectionality() {
        lastChar = text.charAt(position - 1);
        // A low surrogate with a high one before it steps back two chars; an unpaired low
        // surrogate is its own code point and steps back one.
        if (Character.isLowSurrogate(lastChar)) {
            int codePoint = Character.codePointBefore(text, position);
            position -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }

        position--;
        return lastChar < 0x700 ? DIRECTIONALITY_TABLE[lastChar] : Character.getDirectionality(lastChar);
    }

}
