package unnamed;

/**
 * The product kind of a booth type: booth type 0 sells shop products, 1 jewelry, 2 real estate,
 * 3 auto-expo products; any other type general products. The ordinals follow the booth types.
 */
public enum ProductTypeMapper {
    SHOP,
    JEWELRY,
    REAL_ESTATE,
    AUTO_EXPO,
    GENERAL;

    public static ProductTypeMapper fromType(int type) {
        return type >= 0 && type < GENERAL.ordinal() ? values()[type] : GENERAL;
    }

    public static ProductTypeMapper fromProductType(int type) {
        return fromType(type);
    }
}
