/*
 * Runs one of three click actions on MyTicketRegisterActivity, chosen by listenerID. 0 opens an
 * image-source dialog, 1 opens SubCategorySelectorActivity, and any other value submits the
 * ticket. The submit path needs the activity's binding and ticket set before the click.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ListSubCategories;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketRegisterActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategorySelectorActivity;

import java.util.ArrayList;
import java.util.Arrays;

public final class TicketClickListener implements View.OnClickListener {
    public final int listenerID;
    public final MyTicketRegisterActivity activity;

    public TicketClickListener(MyTicketRegisterActivity activity, int listenerID) {

        this.listenerID = listenerID;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (listenerID) {
            // The form values go into ticket first, including the select box's temp value as the
            // subcategory id and the images collected from the list, so that toMapString and
            // toMapDataPart below include them. The button enters its loading state before the
            // multipart request is sent, with TicketRegisterCallbacks modes 5 and 6 as its two
            // handlers.
            default: {
                this.activity.ticket.setTitle(((TextInput) this.activity.binding.titleInput).getString());
                this.activity.ticket.getGeneralSubCategory().setId(((SelectDialogBox) this.activity.binding.subCategoryBox).getTempValue());
                this.activity.ticket.setDescription(((TextInput) this.activity.binding.descriptionInput).getString());
                ((ProgressButton) this.activity.binding.submitButton).showLoading();
                this.activity.ticket.setImages(MyApp.getAuthHelper().collectImages((RecyclerView) this.activity.binding.imagesList));
                final ApiRequester apiRequester = ((ApiServices) MyApp.getApiClient().services).pool18;
                final MyTicketRegisterActivity myTicketRegisterActivity = this.activity;
                final MyTicketRegisterActivity myTicketRegisterActivity2 = this.activity;
                apiRequester.sendMultipart(myTicketRegisterActivity, "https://tickets.example/api/client/v1/myTicket/store", this.activity.ticket.toMapString(), myTicketRegisterActivity2.ticket.toMapDataPart(), new TicketRegisterCallbacks(myTicketRegisterActivity, 5), new TicketRegisterCallbacks(myTicketRegisterActivity, 6));
                break;
            }
            case 1: {
                final MyTicketRegisterActivity activity = this.activity;
                // The picker receives categories read from the preference store with argument 6,
                // converted by ListSubCategories and stored under "ListSubCategories"; its result
                // comes back through the activity's resultLauncher.
                activity.resultLauncher.launch(new Intent(activity, (Class<?>) SubCategorySelectorActivity.class).putExtra("ListSubCategories", ListSubCategories.convertToSubCategories(MyApp.getPreferenceStore(activity).getCategories(6))));
                break;
            }
            case 0: {
                final MyTicketRegisterActivity activity2 = this.activity;
                // The two options are shown in the given order, and TicketRegisterCallbacks mode 4
                // is the dialog's callback.
                ActionDialog actionDialog = new ActionDialog(ListUtils.toList(new ArrayList(Arrays.asList("از دوربین", "از گالری"))), new TicketRegisterCallbacks(activity2, 4));
                actionDialog.showDialog(activity2.w(), "انتخاب عکس");
                break;
            }
        }
    }
}
