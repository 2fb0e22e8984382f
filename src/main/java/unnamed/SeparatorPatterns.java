package unnamed;

import java.util.ArrayList;

public final class SeparatorPatterns {

    public static final TokenPattern colonPattern;
    public static final TokenPattern starPattern;
    public int position = 0;
    public int count;
    public final ArrayList entries = new ArrayList<>();

    static {
        // Both patterns are built once, at class load, with the same argument 3. They differ only
        // in the separator character.
        CharTokenizer pos1 = new CharTokenizer(':');
        colonPattern = new TokenPattern(new d91(pos1, 3));
        CharTokenizer pos2 = new CharTokenizer('*');
        starPattern = new TokenPattern(new d91(pos2, 3));
    }

}
