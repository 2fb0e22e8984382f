package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import ir.sellera.devtools.Views.TextInput;

/**
 * The views of the expert editor (MyExpertActionActivity), looked up once.
 */
public final class ExpertActionBinding {
    public final RelativeLayout root;
    public final View submitButton;
    public final ListItemBinding addImageItem;
    public final View imageList;
    public final View formLayout;
    public final View imagesLayout;
    public final View categoryBox;
    public final View cityBox;
    public final View packageBox;
    /** The category, package and city selects under the names the screen's listeners use. */
    public final View subCategoryBox;
    public final View subCategorySelect;
    public final View itemSelectBox;
    public final View packageSelect;
    public final View citySelect;
    public final View cityInput;
    public final View toolbar;
    public final TextInput descriptionInput;
    public final TextInput experienceInput;
    public final TextInput titleInput;

    /**
     * The views in the order of their ids: save button, the add-image tile, images, form and
     * images sections, category, city and package selects, toolbar, description, experience and
     * title inputs.
     */
    public ExpertActionBinding(RelativeLayout root, View submitButton, ListItemBinding addImageItem,
            View imageList, View formLayout, View imagesLayout, View categoryBox, View cityBox,
            View packageBox, View toolbar, TextInput descriptionInput, TextInput experienceInput,
            TextInput titleInput) {
        this.root = root;
        this.submitButton = submitButton;
        this.addImageItem = addImageItem;
        this.imageList = imageList;
        this.formLayout = formLayout;
        this.imagesLayout = imagesLayout;
        this.categoryBox = categoryBox;
        this.cityBox = cityBox;
        this.packageBox = packageBox;
        this.subCategoryBox = categoryBox;
        this.subCategorySelect = categoryBox;
        this.itemSelectBox = packageBox;
        this.packageSelect = packageBox;
        this.citySelect = cityBox;
        this.cityInput = cityBox;
        this.toolbar = toolbar;
        this.descriptionInput = descriptionInput;
        this.experienceInput = experienceInput;
        this.titleInput = titleInput;
    }

    public RelativeLayout getRoot() {
        return root;
    }
}
