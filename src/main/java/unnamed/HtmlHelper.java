package unnamed;

import android.text.Spanned;

/**
 * HtmlFormatter under the name the subscription screen uses.
 */
public class HtmlHelper extends HtmlFormatter {
    public static Spanned fromHtml(String html, int flags) {
        return format(html, flags);
    }
}
