/*
 * Builds the add or edit form for a work posting. initView inflates the layout, checks that every
 * required view exists and wraps them in a binding. It then picks the mode from the "actionType"
 * intent extra, using add when the extra is absent. In edit mode the Work from the "work" extra is
 * fetched again by its id through loadWork, which hides the form while the request runs. In add
 * mode a new Work is created, fillFields shows the empty form and packages are requested.
 * fillFields reads binding, actionType and work, so it depends on initView having set them.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.PackageFilter;
import ir.sellera.shahrinja.Models.Work;
import ir.sellera.shahrinja.Models.WorkFilter;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionType;
import unnamed.ApiClient;
import unnamed.ApiClientPools;
import unnamed.ApiRequester;
import unnamed.AppComponent;
import unnamed.ActivityLauncher;
import unnamed.ActivityResultHandler;
import unnamed.BaseActivity;
import unnamed.MyWorkActionBinding;
import unnamed.PickerContract;
import unnamed.PriceFormatter;
import unnamed.ListUtils;
import unnamed.ViewFinder;
import unnamed.WorkActionClickListener;

public class MyWorkActionActivity extends BaseActivity {
    /**
     * Fixed at 0 by the static initializer below.
     */
    public static final int defaultValue;
    /**
     * Raw list with no element type, so code reading it must cast each element.
     */
    public List packages = new ArrayList();

    /**
     * Picker launcher registered in initView; its result goes to an ActivityResultHandler tagged
     * 11. It stays null until initView reaches that line.
     */
    public ActivityLauncher contract;

    /**
     * Second picker launcher; its result goes to the WorkActionCallbacks tagged 0.
     */
    public ActivityLauncher contract2;
    /**
     * Set once in initView from the intent, defaulting to add. It decides whether loadWork or
     * fillFields runs, and fillFields checks it again to decide whether to copy work's fields.
     */
    public ActionType actionType;


    /**
     * Null until initView has found every required view; every other method dereferences it.
     */
    public MyWorkActionBinding binding;

    /**
     * In edit mode this comes from the intent and loadWork reads its id, so the "work" extra must
     * be present. In add mode it is a new, empty Work.
     */
    public Work work;

    static {
        defaultValue = 0;
    }

    @Override
    public final void initView() {
        // Inflated with no parent and not attached; the root is handed to setContentView only
        // after all lookups succeed.
        View view = getLayoutInflater().inflate(R.layout.activity_my_work_action, null, false);
        // Always holds the id of the view just looked up, so after a break it names the missing
        // view for the exception at the end.
        int id;
        // Each required view is looked up in turn; the first missing one is reported below.
        missingId:
        {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewFinder.findChildViewById(view, id);
            if (appBarLayout == null) break missingId;
            id = R.id.submitButton;
            ProgressButton submitButton = (ProgressButton) ViewFinder.findChildViewById(view, id);
            if (submitButton == null) break missingId;
            id = R.id.formLayout;
            LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (contentLayout == null) break missingId;
            id = R.id.contentLayout;
            LinearLayout formLayout = (LinearLayout) ViewFinder.findChildViewById(view, id);
            if (formLayout == null) break missingId;
            id = R.id.categorySelect;
            SelectDialogBox subCategoryBox = (SelectDialogBox) ViewFinder.findChildViewById(view, id);
            if (subCategoryBox == null) break missingId;
            id = R.id.cityBox;
            SelectDialogBox cityBox = (SelectDialogBox) ViewFinder.findChildViewById(view, id);
            if (cityBox == null) break missingId;
            id = R.id.cooperationBox;
            SelectDialogBox cooperationBox = (SelectDialogBox) ViewFinder.findChildViewById(view, id);
            if (cooperationBox == null) break missingId;
            id = R.id.genderBox;
            SelectDialogBox genderBox = (SelectDialogBox) ViewFinder.findChildViewById(view, id);
            if (genderBox == null) break missingId;
            id = R.id.militaryBox;
            SelectDialogBox militaryBox = (SelectDialogBox) ViewFinder.findChildViewById(view, id);
            if (militaryBox == null) break missingId;
            id = R.id.packageBox;
            SelectDialogBox typeBox = (SelectDialogBox) ViewFinder.findChildViewById(view, id);
            if (typeBox == null) break missingId;
            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(view, id);
            if (toolbar == null) break missingId;
            id = R.id.businessNameInput;
            TextInput businessNameInput = (TextInput) ViewFinder.findChildViewById(view, id);
            if (businessNameInput == null) break missingId;
            id = R.id.countInput;
            TextInput countInput = (TextInput) ViewFinder.findChildViewById(view, id);
            if (countInput == null) break missingId;
            id = R.id.descriptionInput;
            TextInput descriptionInput = (TextInput) ViewFinder.findChildViewById(view, id);
            if (descriptionInput == null) break missingId;
            id = R.id.educationInput;
            TextInput educationInput = (TextInput) ViewFinder.findChildViewById(view, id);
            if (educationInput == null) break missingId;
            id = R.id.experienceInput;
            TextInput experienceInput = (TextInput) ViewFinder.findChildViewById(view, id);
            if (experienceInput == null) break missingId;
            id = R.id.hoursInput;
            TextInput hoursInput = (TextInput) ViewFinder.findChildViewById(view, id);
            if (hoursInput == null) break missingId;
            id = R.id.salaryInput;
            TextInput salaryInput = (TextInput) ViewFinder.findChildViewById(view, id);
            if (salaryInput == null) break missingId;
            id = R.id.skillsInput;
            TextInput skillsInput = (TextInput) ViewFinder.findChildViewById(view, id);
            if (skillsInput == null) break missingId;
            id = R.id.titleInput;
            TextInput titleInput = (TextInput) ViewFinder.findChildViewById(view, id);
            if (titleInput == null) break missingId;

            // Assumes the layout's root is a RelativeLayout; any other root type throws
            // ClassCastException here.
            RelativeLayout root = (RelativeLayout) view;
            // Arguments are positional and must follow the binding constructor's order. Note that
            // contentLayout and formLayout are passed as found above.
            binding = new MyWorkActionBinding(root, appBarLayout, submitButton, contentLayout, formLayout,
                    subCategoryBox, cityBox, cooperationBox, genderBox, militaryBox, typeBox, toolbar,
                    businessNameInput, countInput, descriptionInput, educationInput, experienceInput, hoursInput,
                    salaryInput, skillsInput, titleInput);

            this.setContentView(root);


            ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(8);


            // Only an explicit extra changes the mode. An intent without it, or a non-edit value,
            // leads to a blank form.
            if (getIntent().hasExtra("actionType")) this.actionType = (ActionType) MyApp.getHelper().getIntentExtra(this, "actionType");

            else {
                actionType = ActionType.add;

            }


            // Edit mode fetches the stored posting instead of filling the form at once. The fields
            // are not filled on this path here.
            if (actionType == ActionType.edit) {
                work = (Work) MyApp.getHelper().getIntentExtra(this, "work");

                // Hides the form and starts the fetch by id; see loadWork.
                loadWork();
            } else {
                work = new Work();

                // In add mode this shows the form with the package box visible and its temp value
                // reset to -1, leaving every input untouched.
                fillFields();
                // Shows the toolbar's progress indicator and requests packages with a
                // PackageFilter built from 6. The two WorkActionCallbacks tagged 1 and 2 receive
                // the outcome.
                if (!(actionType == ActionType.edit)) {
                    ((Toolbar) binding.toolbar).setProgressVisible(true);

                    ((ApiClient) ((AppComponent) MyApp.getInstance().component).apiClient).requestPackages(this, new PackageFilter(6), new WorkActionCallbacks(this, 1), new WorkActionCallbacks(this, 2));
                }
            }


            // Both launchers are registered after the mode branch has run, so the click listeners
            // wired below can reach them through this activity.
            contract = (ActivityLauncher) (registerLauncher(new PickerContract(), new ActivityResultHandler(this, 11)));

            contract2 = (ActivityLauncher) (registerLauncher(new PickerContract(), new WorkActionCallbacks(this, 0)));

            // Only edit mode replaces the toolbar title; add mode keeps the layout's default
            // title.
            if (actionType == ActionType.edit) ((Toolbar) binding.toolbar).setTitle("ویرایش کاریابی");


            ((SelectDialogBox) binding.subCategoryBox).setOnClickListener(new WorkActionClickListener(this, 0));

            ((SelectDialogBox) binding.typeBox).setOnClickListener(new WorkActionClickListener(this, 1));


            ((SelectDialogBox) binding.cityBox).setOnClickListener(new WorkActionClickListener(this, 2));


            ((SelectDialogBox) binding.militaryBox).setOnClickListener(new WorkActionClickListener(this, 3));


            ((SelectDialogBox) binding.cooperationBox).setOnClickListener(new WorkActionClickListener(this, 4));

            ((SelectDialogBox) binding.genderBox).setOnClickListener(new WorkActionClickListener(this, 5));


            // Each WorkActionClickListener gets this activity and a distinct tag from 0 to 7, so
            // one listener type serves every control.
            binding.submitButton.setOnClickListener(new WorkActionClickListener(this, 6));


            ((Toolbar) binding.toolbar).getActionIcon1().setOnClickListener(new WorkActionClickListener(this, 7));
            // Returning here skips the throw; that is reached only through a break from the lookup
            // block.
            return;
        }
        // getResourceName turns the id left in `id` into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    /**
     * Hides the action icon, form and app bar and shows toolbar progress. It then posts a
     * WorkFilter built from work's id to the myWork/show endpoint, with WorkActionCallbacks tagged
     * 10 and 11. A null work throws at getId before any request is sent.
     */
    public final void loadWork() {
        ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(8);

        ((LinearLayout) binding.formLayout).setVisibility(8);
        binding.appBar.setVisibility(8);


        ((Toolbar) binding.toolbar).setProgressVisible(true);
        ApiRequester r = ((ApiClientPools) MyApp.getInstance().pools).requester;
        // The JSON body is the filter's toJSONObject output; this activity is passed as the first
        // argument.
        r.sendJsonWithFiles(this, "https://api.example/api/client/v1/myWork/show", new WorkFilter(work.getId()).toJSONObject(), new WorkActionCallbacks(this, 10), new WorkActionCallbacks(this, 11));
    }

    /**
     * Resets the package box's temp value to -1 and shows it, then shows the form and the app bar.
     * In edit mode it shows the action icon and copies each Work field into its input. Each select
     * box gets its display label through setValueAndNotify and its numeric key through
     * setTempValue. The package box is hidden again at the end.
     */
    public final void fillFields() {
        ((SelectDialogBox) binding.typeBox).setTempValue(-1);

        ((SelectDialogBox) binding.typeBox).setVisibility(0);

        ((LinearLayout) binding.formLayout).setVisibility(0);
        // Restores the app bar that loadWork hid, so the same method serves both modes.
        binding.appBar.setVisibility(0);


        // Dereferences the sub-category and city without null checks, so an edit-mode Work must
        // carry both. Their ids are narrowed with an int cast before being stored as temp values.
        if (actionType == ActionType.edit) {
            ((Toolbar) binding.toolbar).getActionIcon1().setVisibility(0);
            ((TextInput) binding.titleInput).setTextAndNotify(work.getTitle());
            ((SelectDialogBox) binding.subCategoryBox).setValueAndNotify(work.getGeneralSubCategory().getTitle());
            ((SelectDialogBox) binding.subCategoryBox).setTempValue((int) work.getGeneralSubCategory().getId());
            ((SelectDialogBox) binding.cityBox).setValueAndNotify(work.getCity().getCity());
            ((SelectDialogBox) binding.cityBox).setTempValue((int) work.getCity().getId());
            ((TextInput) binding.experienceInput).setTextAndNotify(work.getExperience());
            ((TextInput) binding.businessNameInput).setTextAndNotify(work.getBusinessName());
            ((TextInput) binding.educationInput).setTextAndNotify(work.getEducationDegree());
            ((TextInput) binding.skillsInput).setTextAndNotify(work.getSkills());
            ((TextInput) binding.hoursInput).setTextAndNotify(work.getHoursWork());
            ((TextInput) binding.countInput).setTextAndNotify(work.getCount());
            ((TextInput) binding.salaryInput).setTextAndNotify(work.getSalary());
            ((SelectDialogBox) binding.cooperationBox).setValueAndNotify(PriceFormatter.getCooperationLabel(work.getCooperationType()));

            ((SelectDialogBox) binding.cooperationBox).setTempValue(work.getCooperationType());
            ((SelectDialogBox) binding.militaryBox).setValueAndNotify(ListUtils.getMilitaryStatusLabel(work.getMilitaryStatus()));
            ((SelectDialogBox) binding.militaryBox).setTempValue(work.getMilitaryStatus());
            ((SelectDialogBox) binding.genderBox).setValueAndNotify(ListUtils.getGenderLabel(work.getGender()));
            ((SelectDialogBox) binding.genderBox).setTempValue(work.getGender());
            ((TextInput) binding.descriptionInput).setTextAndNotify(work.getDescription());
            ((SelectDialogBox) binding.typeBox).setVisibility(8);
        }
    }

    /**
     * Adds nothing to the base class's onCreate.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Adds nothing to the base class's onActivityResult; picker results arrive through the
     * launchers registered in initView.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
