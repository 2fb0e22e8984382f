package unnamed;

/**
 * PriceFormatter under the name the ads, advertise and order callbacks use.
 */
public class AdStatusFormatter extends PriceFormatter {
}
