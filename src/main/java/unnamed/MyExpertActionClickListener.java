/*
 * Drives the controls of the screen that creates or edits the user's expert listing, with one
 * listener per control keyed by an action code. Picker actions open selection dialogs or launch
 * selector activities whose results go back to the activity. The submit action copies the form
 * fields into the activity's expert and posts it as a multipart request to a store or update
 * endpoint, chosen by the activity's action type. Every branch works on shared activity state, so
 * the expert and its bindings must exist before any tap.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Expert;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Views.Client.Activities.CitySelectorActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ExpertActionCallback;
import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class MyExpertActionClickListener
implements View.OnClickListener {
    /**
     * 0 and 2 open selection dialogs, 1 and 3 launch the sub-category and city selectors, 4
     * submits, and any other value goes back.
     */
    public final int action;
    public final MyExpertActionActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                MyExpertActionActivity activity = this.activity;
                // Builds the dialog items from two fixed labels, and the chosen one is delivered
                // to the activity through callback code 10.
                List list = ItemLists.fromStrings(new ArrayList<>(Arrays.asList(new String[]{"\u0627\u0632 \u062f\u0648\u0631\u0628\u06cc\u0646",
                        "\u0627\u0632 \u06af\u0627\u0644\u0631\u06cc"})));
                ExpertActionCallback callback = new ExpertActionCallback(activity, 10);
                new SelectItemDialog(list, callback).show(activity.getSupportFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u0639\u06a9\u0633");
                return;
            }
            case 1: {
                MyExpertActionActivity activity = this.activity;
                Intent intent = new Intent(activity, SubCategorySelectorActivity.class);
                // The experts' categories (type 1) from the local database, with their
                // sub-categories, are passed as the ListSubCategories extra.
                intent.putExtra("ListSubCategories", ListSubCategories.convertToSubCategories(MyApp.getDatabase(activity).getCategories(1)));
                // The launcher belongs to the activity, so the selected sub-category comes back to
                // the activity rather than to this listener.
                activity.subCategoryLauncher.launch(intent);
                return;
            }
            case 2: {
                MyExpertActionActivity activity = this.activity;
                // Options already held by the activity become the dialog items, and the selection
                // returns through callback code 11.
                List<ItemModel> list = ir.sellera.shahrinja.Models.Package.toItemList(activity.options, ItemLists.ofType(5), -1L);
                ExpertActionCallback callback = new ExpertActionCallback(activity, 11);
                new SelectItemDialog(list, callback).show(activity.getSupportFragmentManager(), "\u0627\u0646\u062a\u062e\u0627\u0628 \u067e\u0644\u0646");
                return;
            }
            case 3: {
                MyExpertActionActivity activity = this.activity;
                // The city selector is told not to display its default item.
                activity.cityLauncher.launch(MyApp.getTools().createIntent(activity, CitySelectorActivity.class, "displayDefaultItem", Boolean.FALSE));
                return;
            }
            case 4: {
                // Copy the form into the expert and store or update it depending on the mode
                MyExpertActionActivity activity = this.activity;
                activity.expert.setTitle(((TextInput) activity.binding.titleInput).getString());
                // The select boxes' temporary values become the ids of the expert's sub-category,
                // package and city, so those nested objects must already exist.
                activity.expert.getGeneralSubCategory().setId(((SelectDialogBox) activity.binding.subCategorySelect).getTempValue());
                activity.expert.getPackageModel().setId(((SelectDialogBox) activity.binding.packageSelect).getTempValue());
                activity.expert.getCity().setId(((SelectDialogBox) activity.binding.citySelect).getTempValue());
                activity.expert.setExperience(((TextInput) activity.binding.experienceInput).getNumber().intValue());
                activity.expert.setDescription(activity.binding.descriptionInput.getString());
                // Ordinal 0 stores a new expert and 1 updates it; any other ordinal copies the
                // form but sends nothing and shows no loading.
                int ordinal = activity.actionType.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        ((ProgressButton) activity.binding.submitButton).showLoading();
                        // Images are read from the list only at submit time, after loading is
                        // shown.
                        activity.expert.setExpertImages(MyApp.getImageTools().getImages((RecyclerView) activity.binding.imageList));
                        ApiRequest expertApi = ((ApiEndpoints) MyApp.getServices().endpoints).expertApi;
                        Expert expert = activity.expert;
                        ExpertActionCallback onSuccess = new ExpertActionCallback(activity, 8);
                        ExpertActionCallback onError = new ExpertActionCallback(activity, 9);
                        // Text fields and file parts travel separately, from toMapString and
                        // toMapDataPart; the update path uses callback codes 8 and 9, while store
                        // uses 6 and 7.
                        expertApi.postMultipart(activity, "https://app.example/api/client/v1/myExpert/update", expert.toMapString(),
                                expert.toMapDataPart(), onSuccess, onError);
                    }
                } else {
                    ((ProgressButton) activity.binding.submitButton).showLoading();
                    activity.expert.setExpertImages(MyApp.getImageTools().getImages((RecyclerView) activity.binding.imageList));
                    ApiRequest expertApi = ((ApiEndpoints) MyApp.getServices().endpoints).expertApi;
                    Expert expert = activity.expert;
                    ExpertActionCallback onSuccess = new ExpertActionCallback(activity, 6);
                    ExpertActionCallback onError = new ExpertActionCallback(activity, 7);
                    expertApi.postMultipart(activity, "https://app.example/api/client/v1/myExpert/store", expert.toMapString(),
                            expert.toMapDataPart(), onSuccess, onError);
                }
                return;
            }
            default: {
                // Any unmatched action, including negatives, leaves the screen through the message
                // helper.
                MyApp.getMessageHelper().goBack(this.activity);
                return;
            }
        }
    }

    public MyExpertActionClickListener(MyExpertActionActivity myExpertActionActivity, int action) {
        this.action = action;
        this.activity = myExpertActionActivity;
    }
}
