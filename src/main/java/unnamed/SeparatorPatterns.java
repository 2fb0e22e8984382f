package unnamed;

import com.google.common.base.Splitter;

import java.util.ArrayList;

public final class SeparatorPatterns {

    public static final Splitter colonPattern;
    public static final Splitter starPattern;
    public int position = 0;
    public int count;
    public final ArrayList entries = new ArrayList<>();

    static {
        // Both patterns are built once, at class load. They differ only in the separator
        // character.
        colonPattern = Splitter.on(':');
        starPattern = Splitter.on('*');
    }

}
