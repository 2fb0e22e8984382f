/*
 * Wraps one task as a removed marker; toString prints Removed[, then the task, then ].
 */
package unnamed;

public final class RemovedItem {
    public final AbstractTask item;

    @Override
    public final String toString() {
        StringBuilder stringBuilder = UiMappings.startBuilder("Removed[");
        stringBuilder.append(this.item);
        stringBuilder.append(']');
        return stringBuilder.toString();
    }

    public RemovedItem(AbstractTask abstractTask) {
        this.item = abstractTask;
    }
}
