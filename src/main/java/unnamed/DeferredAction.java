package unnamed;

/**
 * What a screen does once a plan bought for one of its items is paid for or dropped. Kind 14:
 * the rewarded advertises list is loaded again from its first page.
 */
public final class DeferredAction implements RefreshListener {
    public final Object target;
    public final int kind;

    public DeferredAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void refreshList() {
        switch (this.kind) {
            default: {
                RewardedAdvertiseFragment fragment = (RewardedAdvertiseFragment) this.target;
                fragment.filter.setFirstPage();
                fragment.loadAdvertises();
                return;
            }
        }
    }
}
