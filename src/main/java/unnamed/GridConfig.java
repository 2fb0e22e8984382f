package unnamed;

/**
 * GridConstants under the name the ads and auto-expo detail screens use for their span lookup.
 */
public class GridConfig extends GridConstants {
    public static final GridConfig DEFAULT = new GridConfig();
    public static final GridConfig orientation = DEFAULT;
}
