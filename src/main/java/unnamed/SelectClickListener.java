package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.shahrinja.Models.Package;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothRegisterActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothRegisterCallback;

/**
 * The package box of the booth registration form once a booth type was picked: it offers the
 * loaded packages of that type, and the chosen package goes to BoothRegisterCallback, which fills
 * the package box. The kind is kept as the caller passes it.
 */
public final class SelectClickListener implements View.OnClickListener {
    public final BoothRegisterActivity activity;
    /** The picked booth type's title. */
    public final String typeTitle;
    public final int kind;

    public SelectClickListener(BoothRegisterActivity activity, String typeTitle, int kind) {
        this.activity = activity;
        this.typeTitle = typeTitle;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        int type = ((SelectDialogBox) activity.binding.typeBox).getTempValue();
        int packageId = ((SelectDialogBox) activity.binding.packageBox).getTempValue();
        new ActionDialog(Package.toItemList(activity.packages, ListUtils.getPackageTypeTitle(type), packageId),
                new BoothRegisterCallback(activity, 5)).present(activity.getSupportFragmentManager(), "انتخاب پکیج غرفه " + typeTitle);
    }
}
