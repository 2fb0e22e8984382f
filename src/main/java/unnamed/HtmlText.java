package unnamed;

/**
 * HtmlFormatter under the name the update dialog uses (fromHtml comes from HtmlHelper).
 */
public class HtmlText extends HtmlHelper {
}
