/*
 * Holds the views of the advertisement form as final fields, all given at once by the constructor.
 * Several views get a second field name pointing at the same object: the submit button, the images
 * list, and the subcategory, city and plan pickers. packageBox is reachable under three names.
 * Because every field is final, the two names can never come to hold different views.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the advertisement add/edit form (MyAdvertiseActionActivity): the image and video pickers and
 * lists, the category, city and plan pickers, the text inputs and the submit button.
 */
public final class AdvertiseActionBinding {
    public final RelativeLayout root;
    public final ProgressButton progressButton;
    public final ListItemBinding imagesItem;
    public final ListItemBinding videosItem;
    public final RecyclerView imagesList;
    public final LinearLayout contentLayout;
    public final LinearLayout detailsLayout;
    public final SelectDialogBox subCategoryBox;
    public final SelectDialogBox cityBox;
    public final SelectDialogBox packageBox;
    public final Toolbar toolbar;
    public final TextInput descriptionInput;
    public final TextInput instagramInput;
    public final TextInput phoneInput;
    public final TextInput telegramInput;
    public final TextInput titleInput;
    public final TextInput websiteInput;
    public final TextInput whatsappInput;
    public final RecyclerView videosList;

    // The names below are the same views under the names other callers read.
    public final ProgressButton submitButton;
    // the picked images are collected from this list
    public final RecyclerView mediaPicker;
    /**
     * subCategoryInput, cityInput and packageInput are the same objects as subCategoryBox, cityBox
     * and packageBox. A change through either name acts on the one view.
     */
    public final SelectDialogBox subCategoryInput;
    public final SelectDialogBox cityInput;
    public final SelectDialogBox packageInput;
    // the plan chosen in the plan dialog
    public final SelectDialogBox itemSelectBox;

    /**
     * Takes nineteen views in this fixed order. Same-type neighbours such as cityBox and
     * packageBox, or the eight text inputs, would still compile if swapped, so argument order is
     * what binds each view to its name.
     */
    public AdvertiseActionBinding(RelativeLayout root, ProgressButton progressButton, ListItemBinding imagesItem, ListItemBinding videosItem, RecyclerView imagesList, LinearLayout contentLayout, LinearLayout detailsLayout, SelectDialogBox subCategoryBox, SelectDialogBox cityBox, SelectDialogBox packageBox, Toolbar toolbar, TextInput descriptionInput, TextInput instagramInput, TextInput phoneInput, TextInput telegramInput, TextInput titleInput, TextInput websiteInput, TextInput whatsappInput, RecyclerView videosList) {
        this.root = root;
        this.progressButton = progressButton;
        this.imagesItem = imagesItem;
        this.videosItem = videosItem;
        this.imagesList = imagesList;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.subCategoryBox = subCategoryBox;
        this.cityBox = cityBox;
        this.packageBox = packageBox;
        this.toolbar = toolbar;
        this.descriptionInput = descriptionInput;
        this.instagramInput = instagramInput;
        this.phoneInput = phoneInput;
        this.telegramInput = telegramInput;
        this.titleInput = titleInput;
        this.websiteInput = websiteInput;
        this.whatsappInput = whatsappInput;
        this.videosList = videosList;
        // The alias fields are filled from the same parameters after the main ones. packageBox
        // ends up stored as packageBox, packageInput and itemSelectBox.
        this.submitButton = progressButton;
        this.mediaPicker = imagesList;
        this.subCategoryInput = subCategoryBox;
        this.cityInput = cityBox;
        this.packageInput = packageBox;
        this.itemSelectBox = packageBox;
    }

    /**
     * The root view of the bound layout.
     */
    public RelativeLayout getRoot() {
        // Returns the RelativeLayout passed as root, unchanged.
        return root;
    }
}
