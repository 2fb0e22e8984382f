package unnamed;

/**
 * Base of the client screens; each builds its views in its own onCreate.
 */
public abstract class SimpleBaseActivity extends HostActivity {
}
