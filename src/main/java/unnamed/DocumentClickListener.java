package unnamed;

import android.view.View;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralSubCategory;
import ir.sellera.shahrinja.Views.Panel.Activities.MyDocumentRegisterActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The controls of the document register form: 0 (the add image item) offers the image sources,
 * 1 (the type box) the document types, 2 (the submit button) sends the document. Choices and the
 * reply go to DocumentPickerListener.
 */
public final class DocumentClickListener implements View.OnClickListener {
    /**
     * The stored category type whose subcategories are the document types.
     */
    public static final int DOCUMENT_CATEGORY_TYPE = 7;

    public final MyDocumentRegisterActivity activity;
    public final int kind;

    public DocumentClickListener(MyDocumentRegisterActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                List items = ListUtils.toItems(new ArrayList<>(Arrays.asList("از دوربین", "از گالری", "از فایل ها")));
                new ActionDialog(items, new DocumentPickerListener(activity, 4)).present(activity.getSupportFragmentManager(), "انتخاب تصویر مدرک");
                return;
            }
            case 1: {
                List<ItemModel> types = new ArrayList<>();
                for (Object category : MyApp.getPreferenceStore(activity).getCategories(DOCUMENT_CATEGORY_TYPE)) {
                    for (GeneralSubCategory subCategory : ((GeneralCategory) category).getGeneralSubCategory()) {
                        types.add(new ItemModel((int) subCategory.getId(), subCategory.getTitle()));
                    }
                }
                new ActionDialog(types, new DocumentPickerListener(activity, 5)).present(activity.getSupportFragmentManager(), "انتخاب نوع مدرک");
                return;
            }
            default:
                // The form is copied into the document before the request, so the request carries
                // what is on screen; the picked images become the document's files.
                activity.document.setDescription(((TextInput) activity.binding.titleInput).getString());
                activity.document.getGeneralSubCategory().setId(((SelectDialogBox) activity.binding.typeBox).getTempValue());
                activity.document.setImages(activity.selectedImages);
                ((ProgressButton) activity.binding.submitButton).showLoading();
                ((ApiClientPools) MyApp.getApiClient().pools).requester.sendMultipart(activity,
                        "https://app.example/api/client/v1/myDocument/store", activity.document.toMapString(), activity.document.toMapDataPart(),
                        new DocumentPickerListener(activity, 6), new DocumentPickerListener(activity, 6));
        }
    }
}
