/*
 * Routes the callbacks of the work edit screen through one class, and the constructor's kind picks
 * which branch runs. In handleResponse, kind 1 stores the package list, kinds 6 and 8 report a
 * submit result, and any other kind loads the work into the form. In onError, kinds 7 and 9 stop
 * the submit button and every other kind clears the toolbar progress. onItemSelected maps kinds to
 * option boxes, and onActivityResult fills the theme box from a returned sub-category. Each
 * creator must pass the kind that matches the request or picker it starts, because the same kind
 * value drives every method.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import android.view.View;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.SubCategory;
import ir.sellera.shahrinja.Models.Work;

import java.util.List;

import unnamed.ActionListener;
import unnamed.ActionResult;
import unnamed.ErrorCallback;
import unnamed.JsonResponse;
import unnamed.OptionsListener;
import unnamed.ResponseCallback;
import unnamed.WorkStatusFormatter;

public final class WorkActionCallbacks implements OptionsListener,
        ErrorCallback, ResponseCallback, ActionListener<ActionResult> {
    public final int kind;
    public final MyWorkActionActivity activity;
    public WorkActionCallbacks(MyWorkActionActivity activity, int kind) {
        this.kind = kind; this.activity = activity;
    }

    @Override
    public void onError(String errorMessage) {
        // Kinds 7 and 9 stop only the submit button's spinner. Kind 2 only hides the toolbar
        // progress. Any other kind also shows the toolbar's first action icon again.
        switch (kind) {
            case 2:
                ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
                break;
            case 7:
                activity.binding.submitButton.stopProgress();
                break;
            case 9:
                activity.binding.submitButton.stopProgress();
                break;
            default:
                ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
                ((Toolbar) activity.binding.toolbar).getActionIcon1().setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void handleResponse(JsonResponse response) {
        switch (kind) {
            case 1:
                // Packages are stored only when checkStatus accepts the response; otherwise
                // activity.packages keeps its previous value.
                if (WorkStatusFormatter.checkStatus((Toolbar) activity.binding.toolbar, false, response, "status"))
                    activity.packages = (List) MyApp.getMessageHelper()
                        .parseList(response.get("data").getAsArray(), new MyWorkActionActivity$2(activity).getType());
                break;
            case 6:
                // In kinds 6 and 8, the server message is toasted whatever the status. On a true
                // status, kind 6 finishes with a result and kind 8 only closes the screen.
                activity.binding.submitButton.stopProgress();
                MyApp.getMessageHelper().showToast(activity, response.get("message").getAsString());
                if (response.get("status").getAsBoolean())
                    MyApp.getMessageHelper().finishWithResult(activity);
                break;

            case 8:
                activity.binding.submitButton.stopProgress();
                MyApp.getMessageHelper().showToast(activity, response.get("message").getAsString());
                if (response.get("status").getAsBoolean())
                    MyApp.getMessageHelper().finishScreen(activity);
                break;
            default:
                // Any kind not matched above is treated as the work-detail load. The parsed Work
                // replaces activity.work before fillFields copies it into the form.
                if (WorkStatusFormatter.checkStatus((Toolbar) activity.binding.toolbar, false, response, "status")) {
                    activity.work = (Work) MyApp.getMessageHelper().parseObject(response.get("data"), Work.class);
                    activity.fillFields();
                }
                break;
        }
    }

    @Override
    public void onItemSelected(ActionResult result) {
        // Every branch writes the same pair, the id through setTempValue and the title through
        // setValueAndNotify. Kind 3 targets the first box, kind 4 the fourth, kind 5 the second,
        // and any other kind the third.
        switch (kind) {
            case 3:
                ((SelectDialogBox) activity.binding.firstOptionBox).setTempValue(result.id);
                ((SelectDialogBox) activity.binding.firstOptionBox).setValueAndNotify(result.title);
                break;
            case 4:
                ((SelectDialogBox) activity.binding.fourthOptionBox).setTempValue(result.id);
                ((SelectDialogBox) activity.binding.fourthOptionBox).setValueAndNotify(result.title);
                break;
            case 5:
                ((SelectDialogBox) activity.binding.secondOptionBox).setTempValue(result.id);
                ((SelectDialogBox) activity.binding.secondOptionBox).setValueAndNotify(result.title);
                break;
            default:
                ((SelectDialogBox) activity.binding.thirdOptionBox).setTempValue(result.id);
                ((SelectDialogBox) activity.binding.thirdOptionBox).setValueAndNotify(result.title);
                break;
        }
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult res = (ActivityResult) result;
        // The sub-category is read only when isResultWithExtra reports the extra. Its id is cast
        // to int before it goes into the theme box.
        if (MyApp.getMessageHelper().isResultWithExtra(res, "subCategory")) {
            SubCategory subCategory = (SubCategory) res.getData().getSerializableExtra("subCategory");
            ((SelectDialogBox) activity.binding.workTheme).setTempValue((int) subCategory.getId());
            ((SelectDialogBox) activity.binding.workTheme).setValueAndNotify(subCategory.getTitle());
        }

    }
}
