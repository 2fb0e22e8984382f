/*
 * Transition callback that, when the transition ends, unregisters itself, hides one view and makes
 * a list of other views visible. The attach hook removes and re-adds itself as a listener; the
 * destroy, start and stop hooks do nothing.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class HideViewsTransitionListener implements SheetCallback {
   public final View view;
   public final ArrayList views;

   public HideViewsTransitionListener(View view, ArrayList views) {
      this.view = view;
      this.views = views;
   }

   @Override
   public final void onAttached(SceneTransition transition) {
      transition.removeListener(this);
      transition.addListener(this);
   }

   @Override
   public final void onDestroy() {
   }

   // Hides the single view and shows all the others once the transition is over.
   @Override
   public final void onDetached(SceneTransition transition) {
      transition.removeListener(this);
      // 8 is View.GONE, which frees the view's layout space, and 0 below is View.VISIBLE.
      this.view.setVisibility(8);
      int size = this.views.size();

      for(int index = 0; index < size; ++index) {
         ((View)this.views.get(index)).setVisibility(0);
      }

   }

   @Override
   public final void onStart() {
   }

   @Override
   public final void onStop() {
   }
}
