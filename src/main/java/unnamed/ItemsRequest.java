/*
 * Carries a list of elements and hands the thread pool to ModeSourceBase.
 */
package unnamed;

import java.util.List;

public final class ItemsRequest extends ModeSourceBase {
    public final List elements;

    public ItemsRequest(List elements, ThreadPool threadPool) {
        super(threadPool);
        this.elements = elements;
    }
}
