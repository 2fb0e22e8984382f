package unnamed;

/**
 * Base type of CallbackHolderBase; it declares no members of its own.
 */
public abstract class CallbackHolder {
}
