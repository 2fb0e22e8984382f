/*
 * Holds three int indexes that pick a list-marker style, plus static keyword tables and a
 * whitespace pattern that every instance shares.
 */
package unnamed;

import java.util.regex.Pattern;

public final class ListStyleSpec
{
    public static final Pattern whitespacePattern;
    public static final OptionSet autoOrNone;
    public static final OptionSet markerShape;
    public static final OptionSet markerFill;
    public static final OptionSet markerPosition;
    public final int positionIndex;
    public final int shapeIndex;
    public final int styleIndex;
    
    static {
        // Matches runs of one or more whitespace characters, so splitting on it yields no empty
        // tokens between words separated by several spaces.
        whitespacePattern = Pattern.compile("\\s+");
        // Reading the field forces OptionSet to be initialized first.
        final int sizeHint = OptionSet.sizeHint;
        // The first argument to OptionSet.of equals the number of keywords passed after it in each
        // table here: 2 with two names, 3 with three.
        autoOrNone = OptionSet.of(2, "auto", "none");
        markerShape = OptionSet.of(3, "dot", "sesame", "circle");
        markerFill = OptionSet.of(2, "filled", "open");
        markerPosition = OptionSet.of(3, "after", "before", "outside");
    }
    
    /**
     * Stores the indexes as given, without any range check against the option tables.
     */
    public ListStyleSpec(final int styleIndex, final int shapeIndex, final int positionIndex) {
        this.styleIndex = styleIndex;
        this.shapeIndex = shapeIndex;
        this.positionIndex = positionIndex;
    }
}
