/*
 * BaseListConfig subtype that adds nothing; its constructor forwards all twelve arguments to the
 * superclass in the same order.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public final class ProductListConfig extends BaseListConfig {
    public ProductListConfig(String base, List firstList, List secondList, List thirdList, List fourthList, List fifthList, List sixthList, Format format, List formatList, boolean flag, Map map, List lastList) {
        super(base, firstList, secondList, thirdList, fourthList, fifthList, sixthList, format, formatList, flag, map, lastList);
    }
}
