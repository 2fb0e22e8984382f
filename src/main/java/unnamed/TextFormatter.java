package unnamed;

/**
 * The support screen's name for HtmlFormatter.
 */
public class TextFormatter extends HtmlFormatter {
}
