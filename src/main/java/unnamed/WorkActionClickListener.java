/*
 * Handles every tap on the work form screen, and the action int given at construction decides what
 * a tap does. Depending on it, a tap fills the form into the work model and submits it, shows a
 * choice dialog, opens a picker activity, or reloads the work. Dialog picks and submit results
 * come back through WorkActionCallbacks objects, each tagged with a code number. Picker activities
 * return through the activity's contract and contract2 launchers.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Models.Work;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyWorkActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.WorkActionCallbacks;

import java.util.HashMap;

public final class WorkActionClickListener implements View.OnClickListener
{
    /**
     * Every branch reads this activity's binding, work model or result launchers.
     */
    public final MyWorkActionActivity activity;
    /**
     * Values 0 to 6 select a branch; any other value falls to the default branch and reloads the
     * work.
     */
    public final int action;
    
    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            default: {
                this.activity.loadWork();
                return;
            }
            case 6: {
                final MyWorkActionActivity activity = this.activity;
                // Every form field is copied into activity.work here, before toMapString and
                // toMapDataPart build the request. Text inputs give their string, and select boxes
                // give their pending temp value.
                activity.work.setTitle(((TextInput) activity.binding.titleInput).getString());
                activity.work.getGeneralSubCategory().setId(((SelectDialogBox) activity.binding.subCategorySelect).getTempValue());
                activity.work.getPackageModel().setId(((SelectDialogBox) activity.binding.packageSelect).getTempValue());
                activity.work.getCity().setId(((SelectDialogBox) activity.binding.citySelect).getTempValue());
                activity.work.setExperience(((TextInput) activity.binding.experienceInput).getString());
                activity.work.setBusinessName(((TextInput) activity.binding.businessNameInput).getString());
                activity.work.setEducationDegree(((TextInput) activity.binding.educationDegreeInput).getString());
                activity.work.setSkills(((TextInput) activity.binding.skillsInput).getString());
                activity.work.setHoursWork(((TextInput) activity.binding.hoursWorkInput).getString());
                activity.work.setCount(((TextInput) activity.binding.countInput).getString());
                activity.work.setSalary(((TextInput) activity.binding.salaryInput).getString());
                activity.work.setCooperationType(((SelectDialogBox) activity.binding.cooperationTypeSelect).getTempValue());
                activity.work.setMilitaryStatus(((SelectDialogBox) activity.binding.militaryStatusSelect).getTempValue());
                activity.work.setGender(((SelectDialogBox) activity.binding.genderSelect).getTempValue());
                activity.work.setDescription(((TextInput) activity.binding.descriptionInput).getString());
                // Ordinal 0 sends to the store endpoint and ordinal 1 to the update endpoint; any
                // other ordinal fills the model but sends nothing and shows no loading state.
                switch (activity.actionType.ordinal()) {
                    case 0: {
                        // Shows loading before the request; the store request gets callback codes
                        // 6 and 7, and the update request gets 8 and 9.
                        activity.binding.submitButton.showLoading();
                        ((ApiClientPools)MyApp.getApiClient().userSessionManager).pool19.sendMultipart(activity, "https://api.example/api/client/v1/myWork/store", activity.work.toMapString(), activity.work.toMapDataPart(), new WorkActionCallbacks(activity, 6), new WorkActionCallbacks(activity, 7));
                        break;
                    }
                    case 1: {
                        activity.binding.submitButton.showLoading();
                        final ApiRequester pool19 = ((ApiClientPools)MyApp.getApiClient().userSessionManager).pool19;
                        final Work work = activity.work;
                        pool19.sendMultipart(activity, "https://api.example/api/client/v1/myWork/update", work.toMapString(), work.toMapDataPart(), new WorkActionCallbacks(activity, 8), new WorkActionCallbacks(activity, 9));
                        break;
                    }
                }
                return;
            }
            case 5: {
                final MyWorkActionActivity activity2 = this.activity;
                final int defaultValue = MyWorkActionActivity.defaultValue;
                // Options are keyed by the strings "0" to "2", with titles from
                // ListUtils.genderTitle; the pick returns through callback code 5.
                final HashMap hashMap = new HashMap();
                hashMap.put("0", ListUtils.genderTitle(0));
                hashMap.put("1", ListUtils.genderTitle(1));
                hashMap.put("2", ListUtils.genderTitle(2));
                new ActionDialog(ItemModel.fromMap(hashMap), new WorkActionCallbacks(activity2, 5)).showWithTitle(activity2.w(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u062c\u0646\u0633\u06cc\u062a");
                return;
            }
            case 4: {
                final MyWorkActionActivity activity3 = this.activity;
                final int defaultValue2 = MyWorkActionActivity.defaultValue;
                // Five cooperation types, keys "0" to "4", titled by
                // PriceFormatter.cooperationTypeTitle; the pick returns through callback code 3,
                // not 4.
                final HashMap hashMap2 = new HashMap();
                hashMap2.put("0", PriceFormatter.cooperationTypeTitle(0));
                hashMap2.put("1", PriceFormatter.cooperationTypeTitle(1));
                hashMap2.put("2", PriceFormatter.cooperationTypeTitle(2));
                hashMap2.put("3", PriceFormatter.cooperationTypeTitle(3));
                hashMap2.put("4", PriceFormatter.cooperationTypeTitle(4));
                new ActionDialog(ItemModel.fromMap(hashMap2), new WorkActionCallbacks(activity3, 3)).showWithTitle(activity3.w(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0648\u0639 \u0647\u0645\u06a9\u0627\u0631\u06cc");
                return;
            }
            case 3: {
                final MyWorkActionActivity activity4 = this.activity;
                final int defaultValue3 = MyWorkActionActivity.defaultValue;
                // Three military-status options, keys "0" to "2"; the pick returns through
                // callback code 12.
                final HashMap hashMap3 = new HashMap();
                hashMap3.put("0", ListUtils.militaryStatusTitle(0));
                hashMap3.put("1", ListUtils.militaryStatusTitle(1));
                hashMap3.put("2", ListUtils.militaryStatusTitle(2));
                new ActionDialog(ItemModel.fromMap(hashMap3), new WorkActionCallbacks(activity4, 12)).showWithTitle(activity4.w(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0648\u0636\u0639\u06cc\u062a \u0646\u0638\u0627\u0645 \u0648\u0638\u06cc\u0641\u0647");
                return;
            }
            case 2: {
                final MyWorkActionActivity activity5 = this.activity;
                // The city is picked in a separate activity and returned through the contract launcher,
                // not through a dialog. displayDefaultItem is passed as false.
                activity5.contract.launch(MyApp.getMessageHelper().createIntent(activity5, CitySelectorActivity.class, "displayDefaultItem", false));
                return;
            }
            case 1: {
                final MyWorkActionActivity activity6 = this.activity;
                // Plan options are built by Package.toItemList from the activity's loaded
                // packages, ListUtils.packageType(6) and -1L; the pick returns through callback
                // code 4.
                new ActionDialog(ir.sellera.shahrinja.Models.Package.toItemList(activity6.packages, ListUtils.packageType(6), -1L), new WorkActionCallbacks(activity6, 4)).showWithTitle(activity6.w(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u067e\u0644\u0646");
                return;
            }
            case 0: {
                final MyWorkActionActivity activity7 = this.activity;
                final int defaultValue4 = MyWorkActionActivity.defaultValue;
                // Subcategories come from the stored categories for 2 and travel as the
                // ListSubCategories extra. The result returns through the contract2 launcher.
                final Intent intent = new Intent(activity7, SubCategorySelectorActivity.class);
                intent.putExtra("ListSubCategories", ListSubCategories.convertToSubCategories(MyApp.getPreferenceStore(activity7).getCategories(2)));
                activity7.contract2.launch(intent);
                return;
            }
        }
    }
    
    /**
     * Each button gets its own instance with its own action number, and all of them share the one
     * activity.
     */
    public WorkActionClickListener(final MyWorkActionActivity activity, final int action) {
        this.action = action;
        this.activity = activity;
    }
}
