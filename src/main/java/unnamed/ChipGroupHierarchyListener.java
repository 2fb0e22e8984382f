/*
 * Keeps a ChipGroup's check registry in step with its children. Each Chip added to the group gets
 * an id if it has none, is stored in the registry by id, is marked checked if it already is, and
 * gets an internal check-change callback. Removing a Chip detaches that callback and drops the
 * chip from both the id map and the checked set. After this bookkeeping, every add or remove event
 * is passed on to the optional delegate, for any child, Chip or not.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import java.util.Objects;
import java.util.WeakHashMap;

public final class ChipGroupHierarchyListener implements ViewGroup.OnHierarchyChangeListener {
    /**
     * Gets each add and remove event after this listener's own handling, and may be null.
     */
    public ViewGroup.OnHierarchyChangeListener delegate;
    public final ChipGroup chipGroup;

    public ChipGroupHierarchyListener(ChipGroup chipGroup) {
        this.chipGroup = chipGroup;
    }

    @Override
    public final void onChildViewAdded(View view, View child) {
        // Events from other parents and non-Chip children skip the registry and are only
        // forwarded.
        if (view == this.chipGroup && (child instanceof Chip)) {
            // -1 is View.NO_ID. The chip needs a real id because the registry keys chips by it.
            if (child.getId() == -1) {
                WeakHashMap weakHashMap = ViewCompatCache.viewMap;
                child.setId(ViewIdGenerator.generateId());
            }
            ChipCheckRegistry registry = this.chipGroup.checkableGroup;
            Chip chip = (Chip) child;
            registry.chipsById.put(chip.getId(), chip);
            // A chip that arrives already checked is recorded at once, so the registry matches
            // what is on screen.
            if (chip.isChecked()) {
                registry.markChecked(chip);
            }
            chip.setInternalOnCheckedChangeListener(new SwitchCallback(registry, 26));
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewAdded(view, child);
        }
    }

    @Override
    public final void onChildViewRemoved(View view, View child) {
        if (view == this.chipGroup && (child instanceof Chip)) {
            ChipCheckRegistry registry = this.chipGroup.checkableGroup;
            Chip chip = (Chip) child;
            Objects.requireNonNull(registry);
            // The callback is detached first, so the chip no longer reports check changes to the
            // registry it is leaving.
            chip.setInternalOnCheckedChangeListener(null);
            registry.chipsById.remove(Integer.valueOf(chip.getId()));
            registry.checkedIds.remove(chip.getId());
        }
        ViewGroup.OnHierarchyChangeListener onHierarchyChangeListener = this.delegate;
        if (onHierarchyChangeListener != null) {
            onHierarchyChangeListener.onChildViewRemoved(view, child);
        }
    }
}
