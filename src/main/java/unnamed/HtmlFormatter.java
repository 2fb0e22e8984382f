package unnamed;

import android.text.Html;
import android.text.Spanned;

/**
 * Site-message HTML turned into styled text for a TextView.
 */
public class HtmlFormatter {
    /**
     * html as styled text; flags as Html.fromHtml takes them (0 is FROM_HTML_MODE_LEGACY). A null
     * html gives empty text.
     */
    public static Spanned format(String html, int flags) {
        return Html.fromHtml(html == null ? "" : html, flags);
    }
}
