/*
 * Subclasses get CallableReference.NO_RECEIVER passed as the second ReceiverReference constructor
 * argument.
 */
package unnamed;

public abstract class NoReceiverEvent extends ReceiverReference {
    public NoReceiverEvent(int arity, Class owner, String name, String signature) {
        super(arity, CallableReference.NO_RECEIVER, owner, name, signature);
    }
}
