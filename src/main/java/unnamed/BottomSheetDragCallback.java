/*
 * Handles drag gestures for a bottom sheet on behalf of a BottomSheetBehavior. tryCaptureView
 * decides whether a touch may take the sheet. The two clamp methods hold the sheet to vertical
 * movement. onViewPositionChanged reports each new top back to the behavior. onViewReleased picks
 * the state the sheet settles into, using the release velocity and the current top. Every callback
 * reads the same shared behavior and acts only through calls on it.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.Reference;

public final class BottomSheetDragCallback extends ViewDragCallback {
    public final BottomSheetBehavior behavior;

    @Override
    public final int getViewVerticalDragRange() {
        // Returns T when behavior.I is set and G otherwise; clampViewPositionVertical uses this
        // same value as its last argument.
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        if (bottomSheetBehavior.I) {
            return bottomSheetBehavior.T;
        }
        return bottomSheetBehavior.G;
    }

    @Override
    public final void onViewDragStateChanged(int i) {
        // Only state 1 is acted on, and F(1) runs only when the K flag is also set; every other
        // state change is ignored.
        if (i == 1) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior.K) {
                bottomSheetBehavior.F(1);
            }
        }
    }

    @Override
    public final void onViewReleased(View view, float f, float f2) {
        // Target state: 3 expanded, 4 collapsed, 5 hidden, 6 half expanded.
        int i = 4;
        // A negative f2 (upward velocity) goes to the last else: expanded when b is set, otherwise
        // half expanded if the top is greater than E, else expanded; for example, top 500 with E
        // 400 gives 6.
        if (!(f2 < 0.0f)) {
            BottomSheetBehavior bottomSheetBehavior = this.behavior;
            if (bottomSheetBehavior.I && bottomSheetBehavior.G(view, f2)) {
                if (!(Math.abs(f) < Math.abs(f2)) || !(f2 > this.behavior.d)) {
                    int top = view.getTop();
                    BottomSheetBehavior bottomSheetBehavior2 = this.behavior;
                    if (top > (bottomSheetBehavior2.T + bottomSheetBehavior2.z()) / 2 ? false : true) {
                        // Expanded wins whenever b is set; otherwise whichever of z() and E is
                        // nearer the top chooses between 3 and 6.
                        if (this.behavior.b || Math.abs(view.getTop() - this.behavior.z()) < Math.abs(view.getTop() - this.behavior.E)) {
                            i = 3;
                        } else {
                            i = 6;
                        }
                    } else {
                        i = 5;
                    }
                } else {
                    i = 5;
                }
            } else if (f2 == 0.0f || Math.abs(f) > Math.abs(f2)) {
                int top2 = view.getTop();
                BottomSheetBehavior bottomSheetBehavior3 = this.behavior;
                if (bottomSheetBehavior3.b) {
                    // With b set, the only candidates are D and G, so the sheet expands when its
                    // top is nearer D and otherwise stays 4.
                    if (Math.abs(top2 - bottomSheetBehavior3.D) < Math.abs(top2 - this.behavior.G)) {
                        i = 3;
                    }
                } else {
                    int threshold = bottomSheetBehavior3.E;
                    if (top2 < threshold) {
                        // The distance to expanded is measured from 0 (top2 itself), not from D;
                        // for example, top 100 and G 800 compare 100 with 700 and give 3.
                        if (top2 < Math.abs(top2 - bottomSheetBehavior3.G)) {
                            i = 3;
                        } else {
                            i = 6;
                        }
                    } else if (Math.abs(top2 - threshold) < Math.abs(top2 - this.behavior.G)) {
                        i = 6;
                    }
                }
            } else {
                // This case is a downward release that is mostly vertical but does not qualify for
                // hiding; with b set it stays 4.
                if (!this.behavior.b) {
                    int top3 = view.getTop();
                    if (Math.abs(top3 - this.behavior.E) < Math.abs(top3 - this.behavior.G)) {
                        i = 6;
                    }
                }
            }
        } else if (this.behavior.b) {
            i = 3;
        } else {
            int top4 = view.getTop();
            System.currentTimeMillis();
            if (top4 > this.behavior.E) {
                i = 6;
            } else {
                i = 3;
            }
        }
        BottomSheetBehavior bottomSheetBehavior4 = this.behavior;
        bottomSheetBehavior4.H(view, i, true);
    }

    public BottomSheetDragCallback(BottomSheetBehavior bottomSheetBehavior) {
        this.behavior = bottomSheetBehavior;
    }

    @Override
    public final void onViewPositionChanged(View view, int i, int i2) {
        // Only the new top i2 is forwarded; the horizontal position i is dropped because
        // clampViewPositionHorizontal pins the left edge.
        this.behavior.v(i2);
    }

    @Override
    public final boolean tryCaptureView(View view, int i) {
        View view2;
        BottomSheetBehavior bottomSheetBehavior = this.behavior;
        int i2 = bottomSheetBehavior.L;
        // Capture is refused while L is 1 or a0 is set. It is also refused when L is 3, the
        // pointer id equals Y, and the view held in V can still scroll up, so that view keeps the
        // gesture until it reaches its top.
        if (i2 == 1) {
            return false;
        }
        if (bottomSheetBehavior.a0) {
            return false;
        }
        if (i2 == 3 && bottomSheetBehavior.Y == i) {
            Reference reference = bottomSheetBehavior.V;
            if (reference != null) {
                view2 = (View) reference.get();
            } else {
                view2 = null;
            }
            if (view2 != null && view2.canScrollVertically(-1)) {
                return false;
            }
        }
        System.currentTimeMillis();
        Reference reference2 = this.behavior.U;
        // Only the view currently held by U can be captured; a missing or cleared reference makes
        // every view refused.
        if (reference2 == null || reference2.get() != view) {
            return false;
        }
        return true;
    }

    @Override
    public final int clampViewPositionHorizontal(View view, int i) {
        // Returning the current left keeps the sheet in place horizontally, whatever position the
        // drag proposes.
        return view.getLeft();
    }

    @Override
    public final int clampViewPositionVertical(View view, int i) {
        return TimerUtils.clamp(i, this.behavior.z(), getViewVerticalDragRange());
    }
}
