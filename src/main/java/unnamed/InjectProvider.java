package unnamed;

/**
 * Supplies an object on demand; each get() may build a new one.
 */
public interface InjectProvider {
    Object get();
}
