/*
 * Abstract subtype of CallbackHolder that adds no members of its own.
 */
package unnamed;

public abstract class CallbackHolderBase extends CallbackHolder {
}
