/*
 * Copies the bottom, left and right window insets into a BottomBar and has it recompute its
 * margins, passing the same insets on. onDismiss hides a view that is still attached and reports
 * the dismissal with code 0.
 */
package unnamed;

import android.view.View;

public final class InsetsListener implements WindowInsetsListener {
        public final BottomBar owner;

        @Override
        public final InsetsCompat onApplyWindowInsets(View v, InsetsCompat insets) {
            owner.extraBottomInset = insets.getBottomInset();
            owner.extraLeftInset = insets.getLeftInset();
            owner.extraRightInset = insets.getRightInset();
            owner.updateMargins();
            return insets;
        }

        public InsetsListener(BottomBar owner) {
            this.owner = owner;
        }

        /**
         * Only a view that still has a parent is set to GONE; the owner is told of the dismissal
         * either way.
         */
        public final void onDismiss(View view) {
            if (view.getParent() != null) {
                view.setVisibility(View.GONE);
            }
            owner.dispatchDismiss(0);
        }
        
}
