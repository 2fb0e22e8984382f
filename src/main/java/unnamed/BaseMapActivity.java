package unnamed;

/**
 * Base of the map screen.
 */
public abstract class BaseMapActivity extends HostActivity {
}
