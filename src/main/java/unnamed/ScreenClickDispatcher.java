/*
 * Routes clicks from many unrelated screens, dialogs and widgets through one listener class. The
 * constructor pairs a target object with an action number, and onClick casts target to the class
 * that number expects and runs that screen's step. Actions 0 to 28 each have their own branch, and
 * any other number falls to the documents fragment branch. A target of the wrong class for its
 * number fails with a ClassCastException only when clicked. Several branches start a network
 * request: they show loading on the pressed button, build a body from the screen's inputs and pass
 * two instances of one callback class for success and error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.RatingBar;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.RatingBox;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Comment;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.Payment;
import ir.sellera.shahrinja.Views.Client.Activities.BoothsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.CommentsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ImageViewerActivity;
import ir.sellera.shahrinja.Views.Client.Activities.SearchActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothOrdersActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothRegisterActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.BoothRegisterDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ChargeWalletActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.CommentRegistryActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyDocumentRegisterActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyStoriesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyStoryActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketRegisterActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.OrdersActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentPayManagerActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.SubCategoriesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.WithdrawDetailsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.WithdrawsActivity;

import java.util.Objects;

public final class ScreenClickDispatcher implements View.OnClickListener {
    /**
     * Chooses the branch in onClick and must match the runtime class of target that the chosen
     * case casts to.
     */
    public final int action;
    /**
     * The screen, dialog, fragment or widget the click acts on; it is cast only inside the branch
     * chosen by action.
     */
    public final Object target;

    public ScreenClickDispatcher(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Read only by actions 17 and 23, which both open an editor in add mode.
        ActionType type = ActionType.add;
        switch (action) {
            case 0:
                // Empties the field's current Editable in place, then refreshes the icon so it
                // matches the empty text; a dialog without an edit text is left alone.
                ClearTextHandler dialog = (ClearTextHandler) target;
                if (dialog.editText != null) {
                    Editable text = dialog.editText.getText();
                    if (text != null) text.clear();
                    dialog.refreshIconState();
                }
                break;
            case 1:
                ((ClickActionHost) target).performAction();
                break;
            case 2:
                PasswordToggleHandler dialogPassword = (PasswordToggleHandler) target;
                if (dialogPassword.editText != null) {
                    // The cursor position is read before the transformation is swapped and set
                    // back afterwards; it is restored only when non-negative, as getSelectionEnd
                    // gives -1 when there is no selection.
                    int selectionStart = dialogPassword.editText.getSelectionEnd();
                    // A field masked by PasswordTransformationMethod gets no transformation and
                    // its text shows; any other field gets masked, so each click flips between the
                    // two states.
                    boolean isPasswordVisible = dialogPassword.editText != null && dialogPassword.editText.getTransformationMethod() instanceof PasswordTransformationMethod;
                    dialogPassword.editText.setTransformationMethod(isPasswordVisible ? null : PasswordTransformationMethod.getInstance());
                    if (selectionStart >= 0) dialogPassword.editText.setSelection(selectionStart);
                    dialogPassword.refreshIconState();
                }
                break;
            case 3:
                ((ActionDialog) target).dismiss();
                break;
            case 4:
                RatingBox box = (RatingBox) target;
                // Nothing happens when the box has no display-all listener set.
                if (box.onDisplayAllClickListener != null) box.onDisplayAllClickListener.onClick();
                break;
            case 5:
                ((SelectDialogBox) target).setValueAndNotify("");
                break;
            case 6:
                ((TextInput) target).setTextAndNotify("");
                break;
            case 7:
                ((Activity) (Context) target).finish();
                break;
            case 8:
                // Turns the toolbar into a search field: the action icon and title are hidden, and
                // the search box is shown with the filter's current search text and a hint. The
                // keyboard is then opened on the box's text field.
                BoothsActivity act = (BoothsActivity) target;
                ((Toolbar) act.binding.toolbar).getActionIcon1().setVisibility(View.GONE);
                ((Toolbar) act.binding.toolbar).getLayoutTitle().setVisibility(View.GONE);
                ((Toolbar) act.binding.toolbar).getSearchBox().setText(act.filter.getTextSearch());
                ((Toolbar) act.binding.toolbar).getSearchBox().setHint("جستجوی غرفه ...");
                ((Toolbar) act.binding.toolbar).getSearchBox().setVisibility(View.VISIBLE);
                MyApp.getMessageHelper().showKeyboard(act, ((Toolbar) act.binding.toolbar).getSearchBox().getTxtSearch(), true);
                break;
            case 9:
                CommentsActivity commentsAct = (CommentsActivity) target;
                Objects.requireNonNull(commentsAct);
                // The comments screen's filter goes along under commentsFilter; action 16, on
                // CommentRegistryActivity, builds its comment from a filter's type and item id.
                MyApp.getMessageHelper().openActivityWithExtra(commentsAct, CommentRegistryActivity.class, "commentsFilter", commentsAct.filter, false);
                break;
            case 10:
                ((ImageViewerActivity) target).finish();
                break;
            case 11:
                ((SearchActivity) target).finish();
                break;
            case 12:
                ((NoticeDialog) target).dismiss();
                break;
            case 13:
                BoothOrdersActivity orderAct = (BoothOrdersActivity) target;
                // Resetting the filter to its first page before loadOrders makes the reload fetch
                // the first page again rather than the page after the last one loaded.
                orderAct.filter.setFirstPage();
                orderAct.loadOrders();
                break;
            case 14:
                BoothRegisterDetailsActivity regDet = (BoothRegisterDetailsActivity) target;
                Objects.requireNonNull(regDet);
                MyApp.getMessageHelper().openActivity(regDet, BoothRegisterActivity.class, true);
                break;
            case 15:
                ChargeWalletActivity chargeAct = (ChargeWalletActivity) target;
                Objects.requireNonNull(chargeAct);
                // The payment carries the amount read from the price input and device type 1. It
                // goes to the payment endpoint as JSON, with the pay button showing loading until
                // a callback handles the reply.
                Payment payment = new Payment();
                payment.setPrice(((TextInput) chargeAct.binding.priceInput).getNumber());
                payment.setDeviceType(1);
                ((ProgressButton) chargeAct.binding.payButton).showLoading();
                ApiRequester chargeRequest = ((ClientApiServices) MyApp.getApiClient().clientApi).paymentRequester;
                WalletChargeCallback cb = new WalletChargeCallback(chargeAct);
                WalletChargeCallback errCb = new WalletChargeCallback(chargeAct);
                Objects.requireNonNull(chargeRequest);
                chargeRequest.sendJsonWithFiles(chargeAct, "https://app-backend.example/api/client/v1/payment/generatePay", payment.toJSONObject(), cb, errCb);
                break;
            case 16:
                CommentRegistryActivity regAct = (CommentRegistryActivity) target;
                // Only an empty description fails validation; the rating is never checked.
                boolean validated = false;
                if (((TextInput) regAct.binding.descriptionInput).isInputEmpty()) {
                    ((TextInput) regAct.binding.descriptionInput).setError("این فیلد الزامی است");
                    validated = false;
                } else {
                    validated = true;
                }
                if (!validated) {
                    MyApp.getMessageHelper().showError(regAct, "اطلاعات خواسته شده را پر کنید");
                    // After the error message, a PendingAction of kind 24 on the registry screen
                    // runs 2000 ms later. It runs on the thread that created the Handler, which
                    // here is the UI thread handling this click.
                    new Handler().postDelayed(new PendingAction(regAct, 24), 2000);
                } else {
                    ((ProgressButton) regAct.binding.submitButton).showLoading();
                    Comment comment = new Comment();
                    comment.setType(regAct.filter.getType());
                    comment.getItem().id = regAct.filter.getItemId();
                    comment.setDescription(((TextInput) regAct.binding.descriptionInput).getString());
                    // The rating is truncated to an int: 3.5 stars gives a score of 3, and 4.0
                    // gives 4.
                    comment.setScore((int) ((RatingBar) regAct.binding.ratingBar).getRating());
                    ApiRequester commentRequest = ((ClientApiServices) MyApp.getApiClient().clientApi).commentRequester;
                    CommentRegistryCallback cb2 = new CommentRegistryCallback(regAct);
                    CommentRegistryCallback errCb2 = new CommentRegistryCallback(regAct);
                    Objects.requireNonNull(commentRequest);
                    commentRequest.sendJsonWithFiles(regAct, "https://app-backend.example/api/client/v1/comment/store", comment.toJSONObject(), cb2, errCb2);
                }
                break;
            case 17:
                MyStoriesActivity storiesAct = (MyStoriesActivity) target;
                Objects.requireNonNull(storiesAct);
                Intent intent = new Intent(storiesAct, MyStoryActionActivity.class);
                // The story editor gets ActionType.add under actionType, along with the booth. It
                // is started through the screen's own launcher, so its result returns to the
                // callback registered with that launcher.
                intent.putExtra("actionType", type);
                intent.putExtra("booth", storiesAct.booth);
                storiesAct.launcher.launch(intent);
                break;
            case 18:
                MyTicketDetailsActivity details = (MyTicketDetailsActivity) target;
                Objects.requireNonNull(details);
                MyApp.getMessageHelper().openActivityWithExtra(details, ImageViewerActivity.class, "imageList", new ImageSliderList(details.ticket.getImages()), false);
                break;
            case 19:
                MyTicketsActivity tickets = (MyTicketsActivity) target;
                Objects.requireNonNull(tickets);
                MyApp.getMessageHelper().openActivity(tickets, MyTicketRegisterActivity.class, false);
                break;
            case 20:
                OrdersActivity ordersAct = (OrdersActivity) target;
                // As in action 13: the first page is reloaded.
                ordersAct.filter.setFirstPage();
                ordersAct.loadOrders();
                break;
            case 21:
                PaymentPayManagerActivity payAct = (PaymentPayManagerActivity) target;
                Objects.requireNonNull(payAct);
                MyApp.getMessageHelper().returnToMain(payAct);
                break;
            case 22:
                ((PaymentsActivity) target).loadStatistics();
                break;
            case 23:
                SubCategoriesActivity subAct = (SubCategoriesActivity) target;
                Objects.requireNonNull(subAct);
                // Opens the editor with a new empty CategoryItem in add mode, reporting to the
                // screen's subCategoryListener. The Persian title string serves as the fragment
                // tag.
                ProductEditFragment editFrag = new ProductEditFragment(new CategoryItem(), type, -1, subAct.subCategoryListener);
                editFrag.show(subAct.getSupportFragmentManager(), "ایجاد زیردسته");
                break;
            case 24:
                WithdrawDetailsActivity withdrawAct = (WithdrawDetailsActivity) target;
                Objects.requireNonNull(withdrawAct);
                MyApp.getMessageHelper().shareText(withdrawAct, "ارسال جزئیات واریز", withdrawAct.withdraw.getInfoForShare());
                break;
            case 25:
                ((DetailFormFragment) target).dismiss();
                break;
            case 26:
                WalletFragment proformaFrag = (WalletFragment) target;
                Objects.requireNonNull(proformaFrag);
                MyApp.getMessageHelper().openActivity(proformaFrag.getActivity(), WithdrawsActivity.class, false);
                break;
            case 27:
                UserInfoFragment userFrag = (UserInfoFragment) target;
                // Card and shaba numbers are copied from the inputs onto the booth's user, so the
                // request carries the edited values. An email that isEmptyText treats as empty is
                // sent as an empty string.
                userFrag.booth.getUser().setCardNumber(userFrag.binding.cardNumberInput.getString());
                userFrag.booth.getUser().setShabaNumber(userFrag.binding.shabaNumberInput.getString());
                if (MyApp.getMessageHelper().isEmptyText(userFrag.booth.getUser().getEmail())) {
                    userFrag.booth.getUser().setEmail("");
                }
                userFrag.binding.saveButton.showLoading();
                ApiRequester userRequest = ((AppComponent) MyApp.getApiClient().boothApis).userRequester;
                UserUpdateCallback userCb = new UserUpdateCallback(userFrag);
                UserUpdateCallback userErrCb = new UserUpdateCallback(userFrag);
                Objects.requireNonNull(userRequest);
                // The user's text fields go as the string map and its file fields as data parts of
                // one multipart request; the same callback class handles success and error.
                userRequest.sendMultipart(userFrag.getContext(), "https://app-backend.example/api/booth/v1/user/update", userFrag.booth.getUser().toMapString(), userFrag.booth.getUser().toMapDataPart(), userCb, userErrCb);
                break;
            case 28:
                ActivityTimeDialog addTimeDialog = (ActivityTimeDialog) target;
                // The activity time is written onto the booth first, and then the whole booth is
                // sent through updateBooth.
                addTimeDialog.booth.setActivityTime(((TextInput) addTimeDialog.binding.activityTimeInput).getString());
                ((ProgressButton) addTimeDialog.binding.saveButton).showLoading();
                ((AppComponent) MyApp.getApiClient().boothApis).boothRequester.updateBooth(addTimeDialog.getContext(), addTimeDialog.booth, new ActivityTimeCallback(addTimeDialog), new ActivityTimeCallback(addTimeDialog));
                break;
            default:
                // Any action number not listed above, including negative numbers and 29 or more,
                // lands here and needs a DocumentsFragment target.
                DocumentsFragment docFrag = (DocumentsFragment) target;
                Objects.requireNonNull(docFrag);
                MyApp.getMessageHelper().openActivityWithExtra(docFrag.getActivity(), MyDocumentRegisterActivity.class, "booth", docFrag.booth, false);
                break;
        }
    }
}
