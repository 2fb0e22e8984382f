/*
 * Click listener whose behavior comes from a type code fixed at construction; three shared
 * instances cover codes 0, 1 and 2.
 */
package unnamed;

import android.view.View;

import ir.sellera.shahrinja.Views.Client.Activities.ClinicsHomeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.MainActivity;

public final class ClickHandler implements View.OnClickListener {
  public static final ClickHandler INIT_TARGET_CLICK = new ClickHandler(0);
  public static final ClickHandler CLINICS_CLICK = new ClickHandler(1);
  public static final ClickHandler MAIN_CLICK = new ClickHandler(2);

  public final int type;

  @Override
  public final void onClick(View view) {
    // The static reads make sure the target class is initialized.
    switch (this.type) {
      // Code 0 does nothing on click.
      case 0: {
        return;
      }
      case 1: {
        int marker = ClinicsHomeActivity.INITIAL_STATE;
        return;
      }
      // Any code other than 0 and 1 lands here and asks the main activity's shared instance to set
      // its popup view.
      default: {
        MainActivity.instance.setPopupView();
        return;
      }
    }
  }

  public ClickHandler(int type) {
    this.type = type;
  }
}
