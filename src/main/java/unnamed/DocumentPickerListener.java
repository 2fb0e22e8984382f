/*
 * One listener class serves every callback of the document register form, with kind choosing the
 * branch each method runs. Every branch works on state held by MyDocumentRegisterActivity: the
 * selectedImages list, the camera's pending uri in spacing, and the document's files. Branches
 * that change selectedImages then call setupImageList so the grid is redrawn from that list. A
 * removal takes two steps: onMenuItem makes a new kind 7 listener that carries the tapped
 * position, and that listener's onItemSelected drops the image at that position.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.DataPart;
import ir.sellera.shahrinja.Models.File;
import ir.sellera.shahrinja.Views.Panel.Activities.MyDocumentRegisterActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Picks, choices and the reply of the document register form, by kind:
 * 0, the image grid's listener: a tapped image offers its removal (kind 7 removes it);
 * 1, 2 and 3, the results of the gallery, the camera and the file picker;
 * 4, the image source choice; 5, the document type choice; 6, the submit reply.
 */
public final class DocumentPickerListener implements ItemPresenter, ActionListener<ItemModel>, OptionsListener<Object>, SuccessCallback, ErrorCallback {
    public final MyDocumentRegisterActivity activity;
    public final int kind;
    public final int position;

    public DocumentPickerListener(MyDocumentRegisterActivity activity, int kind) {
        // A position of -1 means no image is involved; only the removal listener made in
        // onMenuItem is given a real position.
        this(activity, -1, kind);
    }

    public DocumentPickerListener(MyDocumentRegisterActivity activity, int position, int kind) {
        this.activity = activity;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onMenuItem(ActionType action, int position) {
        // The position reaches the new listener because the dialog's single choice has no other
        // way to tell which image to drop.
        new ActionDialog(ListUtils.toItems(new ArrayList<>(Arrays.asList("حذف عکس"))), new DocumentPickerListener(activity, position, 7))
                .present(activity.getSupportFragmentManager(), "تنظیمات عکس");
    }

    @Override
    public void onItemSelected(ItemModel item) {
        switch (kind) {
            case 4:
                // 0 camera (the picture's uri is kept in spacing), 1 gallery, 2 a file.
                if (item.id == 0) {
                    MyApp.getMessageHelper().openCamera(activity, activity.spacing, activity.documentLauncher);
                } else if (item.id == 1) {
                    activity.imageLauncher.launch(MyApp.getMessageHelper().createGalleryIntent(true));
                } else if (item.id == 2) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                    intent.addCategory(Intent.CATEGORY_OPENABLE);
                    intent.setType("*/*");
                    intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "application/pdf"});
                    activity.pdfLauncher.launch(intent);
                }
                return;
            case 5:
                ((SelectDialogBox) activity.binding.typeBox).setTempValue(item.id);
                ((SelectDialogBox) activity.binding.typeBox).setValueAndNotify(item.title);
                return;
            default:
                // Kind 7 lands here and removes by index, so the position must still match the
                // list as it was when the image was tapped.
                activity.selectedImages.remove(position);
                activity.setupImageList();
        }
    }

    @Override
    public void onActivityResult(Object value) {
        ActivityResult result = (ActivityResult) value;
        switch (kind) {
            case 1:
                if (MyApp.getMessageHelper().hasResultData(result)) {
                    // Clip data is present when several items were picked, so multiple tells the
                    // helper to read them all rather than the single data uri.
                    boolean multiple = result.getData().getClipData() != null;
                    activity.selectedImages.addAll(MyApp.getAuthHelper().getImagesFromIntent(activity, result.getData(), multiple));
                    activity.setupImageList();
                }
                return;
            case 2:
                // The camera writes to the uri stored in spacing when it was opened, and an empty
                // spacing means no picture is pending. Clearing it after use stops a later result
                // from adding the same picture twice.
                if (MyApp.getMessageHelper().isResultOk(result) && !activity.spacing.isEmpty()) {
                    activity.selectedImages.add(MyApp.getAuthHelper().createImageFromUri(activity, (Uri) activity.spacing.value));
                    activity.spacing.value = null;
                    activity.setupImageList();
                }
                return;
            default:
                // A picked file is sent as it is, next to the images.
                if (MyApp.getMessageHelper().hasResultData(result) && result.getData().getData() != null) {
                    Uri uri = result.getData().getData();
                    byte[] bytes = DataPart.getByteArrayFromUri(activity, uri);
                    // An unreadable or empty file gives zero bytes and adds nothing.
                    if (bytes.length > 0) {
                        String type = activity.getContentResolver().getType(uri);
                        // A "application/pdf" type gives "document.pdf". Any other type, or a null
                        // one, gives "document.png", since equals is called on the literal.
                        String name = "application/pdf".equals(type) ? "document.pdf" : "document.png";
                        // The file goes into the document's files, not selectedImages, so the grid
                        // is not redrawn and the file does not show there.
                        activity.document.getFiles().add(new File(new DataPart(name, bytes)));
                    }
                }
        }
    }

    /**
     * The submit reply: the message is shown either way, and the form closes on success.
     */
    @Override
    public void onResponse(JsonResponse response) {
        ((ProgressButton) activity.binding.submitButton).hideLoading();
        MyApp.getMessageHelper().showToast(activity, response.get("message").getAsString());
        // A false status keeps the form open with its contents, so the user can change them and
        // submit again.
        if (response.get("status").getAsBoolean()) {
            activity.finish();
        }
    }

    /**
     * A failed request only makes the button usable again and shows no message.
     */
    @Override
    public void onError(String message) {
        ((ProgressButton) activity.binding.submitButton).hideLoading();
    }
}
