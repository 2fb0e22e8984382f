/*
 * Collects inset values per type bit in a nine-slot array and later pushes them into setters.
 * setInsets records one value for each bit in a mask and creates the array on first use.
 * applyPendingInsets, called afterwards, merges the slots for bits 1 and 2 into base insets with
 * InsetValues.max, falling back to the cache for an empty slot. It then forwards the slots for
 * bits 16, 32 and 64 when they are set, and does nothing at all before any setInsets call.
 */
package unnamed;

public abstract class ConstraintBuilder {
    public final WindowInsetsSnapshot cache;
    public InsetValues[] constraints;

    public ConstraintBuilder(WindowInsetsSnapshot cache) {
        this.cache = cache;
    }

    public final void applyPendingInsets() {
        InsetValues[] pending = this.constraints;
        if (pending != null) {
            InsetValues first = pending[WindowUtils.bitIndex(1)];
            InsetValues second = this.constraints[WindowUtils.bitIndex(2)];
            if (second == null) {
                second = this.cache.getInsets(2);
            }
            // Example: if only bit 1 was recorded, its value is merged with cache.getInsets(2) for
            // the missing second slot.
            setBaseInsets(InsetValues.max(first == null ? this.cache.getInsets(1) : first, second));
            InsetValues extra = this.constraints[WindowUtils.bitIndex(16)];
            if (extra != null) {
                setExtraInsets(extra);
            }
            InsetValues fixed = this.constraints[WindowUtils.bitIndex(32)];
            if (fixed != null) {
                setFixedInsets(fixed);
            }
            InsetValues outer = this.constraints[WindowUtils.bitIndex(64)];
            if (outer != null) {
                setOuterInsets(outer);
            }
        }
    }

    public abstract WindowInsetsSnapshot getCache();

    public abstract void setRawInsets(InsetValues insets);

    public abstract void setBaseInsets(InsetValues insets);

    // Stores the insets for every type bit set in the mask
    public void setInsets(int mask, InsetValues insets) {
        if (this.constraints == null) {
            this.constraints = new InsetValues[9];
        }
        // Walks the nine bits 1 through 256, so mask bits above 256 are ignored;
        // WindowUtils.bitIndex picks each bit's slot.
        int bit = 1;
        while (bit <= 256) {
            if ((mask & bit) != 0) {
                this.constraints[WindowUtils.bitIndex(bit)] = insets;
            }
            bit <<= 1;
        }
    }

    public void setExtraInsets(InsetValues insets) {
    }

    public void setFixedInsets(InsetValues insets) {
    }

    public void setOuterInsets(InsetValues insets) {
    }

    /**
     * The no-argument form builds a fresh snapshot to serve as the cache.
     */
    public ConstraintBuilder() {
        this.cache = new WindowInsetsSnapshot();
    }
}
