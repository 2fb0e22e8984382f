/*
 * Builds the booth registration form. It inflates the layout, checks each required view in a fixed
 * order, wraps them in one binding, and prefills the form from the user in the session. It then
 * registers a launcher for picker results and attaches click listeners to the type select, the
 * city select and the submit button. Last, it turns on the toolbar progress and requests the
 * package list, with two callback instances bound to this activity. The public booth and packages
 * fields hold the form's model and package list, and both start empty.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.PackageFilter;
import ir.sellera.shahrinja.Models.User;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActivityResultHandler;
import unnamed.ActivityLauncher;
import unnamed.AppComponent;
import unnamed.ApiClient;
import unnamed.BaseActivity;
import unnamed.BoothRegisterBinding;
import unnamed.BoothRegisterClickListener;
import unnamed.PickerContract;
import unnamed.ViewFinder;

public class BoothRegisterActivity extends BaseActivity {
    public static final int requestCode = 0;
    public BoothRegisterBinding binding;
    /**
     * Created with the activity and final, so the form always edits this one Booth instance.
     */
    public final Booth booth = new Booth();
    /**
     * Raw-typed list that starts empty when the activity is created; nothing in this class adds to
     * it.
     */
    public List packages = new ArrayList<>();
    /**
     * Assigned in bindViews only after the binding exists, so it is null before that method
     * succeeds.
     */
    public ActivityLauncher resultLauncher;

    @Override
    public final void bindViews() {
        // Inflated with no parent, so the tree stays detached until setContentView attaches it;
        // the root is later cast to RelativeLayout, so the layout's root must be one.
        View view = getLayoutInflater().inflate(R.layout.activity_booth_register, null, false);
        // id holds the view being looked up, so a missing one can be reported by name
        int id = R.id.appBarLayout;
        // Each lookup runs only if the one before found its view, and id is updated before each
        // lookup, so the first missing view ends the chain with id naming it. For example, a
        // layout without formLayout leaves id set to formLayout, and the exception below names
        // that id.
        AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            id = R.id.submitButton;
            ProgressButton progressButton = (ProgressButton) ViewFinder.findChildViewById(view, R.id.submitButton);
            if (progressButton != null) {
                id = R.id.formLayout;
                LinearLayout linearLayout = (LinearLayout) ViewFinder.findChildViewById(view, R.id.formLayout);
                if (linearLayout != null) {
                    id = R.id.ownerMobileText;
                    TextView textView = (TextView) ViewFinder.findChildViewById(view, R.id.ownerMobileText);
                    if (textView != null) {
                        id = R.id.boothTypeSelect;
                        SelectDialogBox firstSelect = (SelectDialogBox) ViewFinder.findChildViewById(view, R.id.boothTypeSelect);
                        if (firstSelect != null) {
                            id = R.id.packageBox;
                            SelectDialogBox secondSelect = (SelectDialogBox) ViewFinder.findChildViewById(view, R.id.packageBox);
                            if (secondSelect != null) {
                                id = R.id.citySelect;
                                SelectDialogBox thirdSelect = (SelectDialogBox) ViewFinder.findChildViewById(view, R.id.citySelect);
                                if (thirdSelect != null) {
                                    id = R.id.toolbar;
                                    Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, R.id.toolbar);
                                    if (toolbar != null) {
                                        id = R.id.nameInput;
                                        TextInput firstInput = (TextInput) ViewFinder.findChildViewById(view, R.id.nameInput);
                                        if (firstInput != null) {
                                            id = R.id.nationalCodeInput;
                                            TextInput secondInput = (TextInput) ViewFinder.findChildViewById(view, R.id.nationalCodeInput);
                                            if (secondInput != null) {
                                                id = R.id.titleInput;
                                                TextInput thirdInput = (TextInput) ViewFinder.findChildViewById(view, R.id.titleInput);
                                                if (thirdInput != null) {
                                                    // The binding is made only from views already proven
                                                    // non-null, and its root becomes the content view,
                                                    // so the steps after this can use binding fields
                                                    // without null checks.
                                                    setContentView((this.binding = new BoothRegisterBinding(
                                                            (RelativeLayout) view, appBarLayout, progressButton,
                                                            linearLayout, textView, firstSelect, secondSelect,
                                                            thirdSelect, toolbar, firstInput, secondInput,
                                                            thirdInput, 1)).getRoot());
                                                    // Registered only once the binding is set, pairing a
                                                    // picker contract with a result handler that
                                                    // receives this activity.
                                                    this.resultLauncher = registerLauncher(
                                                            new PickerContract(), new ActivityResultHandler(this, 3));
                                                    // The user is dereferenced with no null check, so a
                                                    // user must be in the session before this screen
                                                    // opens. Both selects get a temp value of -1. The
                                                    // name, mobile and national code are then copied
                                                    // into the form. The type select, city select and
                                                    // submit button each get a
                                                    // BoothRegisterClickListener built with a different
                                                    // int. The toolbar progress is turned on just before
                                                    // the package request is sent with an empty
                                                    // PackageFilter.
                                                    User userValue = MyApp.getUserSessionManager(this).getUser();
                                                    ((SelectDialogBox) this.binding.firstSelect).setTempValue(-1);
                                                    ((SelectDialogBox) this.binding.secondSelect).setTempValue(-1);
                                                    ((TextInput) this.binding.nameInput).setTextAndNotify(userValue.getName());
                                                    ((TextView) this.binding.mobileText).setValue(userValue.getMobile());
                                                    ((TextInput) this.binding.nationalCodeInput)
                                                            .setTextAndNotify(userValue.getNationalCode());
                                                    ((SelectDialogBox) this.binding.firstSelect)
                                                            .setOnClickListener(new BoothRegisterClickListener(this, 0));
                                                    ((SelectDialogBox) this.binding.thirdSelect)
                                                            .setOnClickListener(new BoothRegisterClickListener(this, 1));
                                                    ((ProgressButton) this.binding.submitButton)
                                                            .setOnClickListener(new BoothRegisterClickListener(this, 2));
                                                    ((Toolbar) this.binding.toolbar).setProgressVisible(true);
                                                    ((ApiClient) ((AppComponent) MyApp.getInstance().appComponent).packageApi)
                                                            .loadPackages(this, new PackageFilter(),
                                                                    new BoothRegisterCallback(this, 0),
                                                                    new BoothRegisterCallback(this, 1));
                                                    // Returning here skips the throw below, so that code
                                                    // runs only when a lookup failed.
                                                    return;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the view that was searched for last, which is the missing one, and its
        // resource name is resolved through the inflated view's resources.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Adds no behaviour of its own beyond the base class's onCreate.
        super.onCreate(savedInstanceState);
    }
}
