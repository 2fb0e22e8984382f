/*
 * When b runs for a q51 node, it swaps the value q51.l holds for that node from this object to
 * placeholder (valueType null) or to replacement. On a successful swap with null valueType, it
 * passes replacement to cl.j and placeholder.k; a null target does nothing.
 */
package unnamed;

public abstract class ReferenceChain extends ic {
    public final q51 placeholder;
    public q51 replacement;

    public ReferenceChain(q51 placeholder) {
        this.placeholder = placeholder;
    }

    @Override
    public final void b(Object state, Object valueType) {
        q51 node = (q51)state;
        boolean done = valueType == null;
        q51 newState;
        if (done) {
            newState = placeholder;
        } else {
            newState = replacement;
        }
        if (newState != null) {
            boolean updated = true;
            // Retries while q51.l still reports this for the node; once another value is there,
            // the swap is abandoned and the follow-up calls are skipped.
            while (!q51.l.compareAndSet(node, this, newState)) {
                if (q51.l.get(node) != this) {
                    updated = false;
                    break;
                }
            }
            if (updated && done) {
                cl.j(replacement);
                placeholder.k(replacement);
            }
        }
    }
}
