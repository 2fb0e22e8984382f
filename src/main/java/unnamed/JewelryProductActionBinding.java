/*
 * Holds the views of the jewelry product form, each field set once by the constructor.
 * JewelryProductCallback fills them from a loaded product, and JewelryProductClickListener reads
 * them back into the product when saving. The two select boxes keep the chosen id as their temp
 * value and show its title as their value. The count, discount, stone price, wages and weight
 * inputs are read as numbers.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Views of the jewelry product add/edit form (JewelryProductActionActivity): images, category and
 * status pickers, the text inputs and the save button.
 */
public final class JewelryProductActionBinding {
    public final RelativeLayout root;
    /**
     * Shows loading while an add or edit request runs. JewelryProductCallback hides it on every
     * reply or error, except for the product load and its failure.
     */
    public final ProgressButton saveButton;
    public final ListItemBinding imageInclude;
    public final EmptyResult emptyResult;
    /**
     * On save, the images sent are collected from this recycler, not taken from the activity's
     * image list.
     */
    public final RecyclerView imagesRecycler;
    public final LinearLayout contentLayout;
    public final LinearLayout detailsLayout;
    /**
     * Its temp value is the subcategory id and its shown value the title. Both are set from the
     * selector's "subCategory" result or from the loaded product.
     */
    public final SelectDialogBox categorySelect;
    // the product status
    public final SelectDialogBox optionSelect;
    /**
     * When the product load fails, the progress is hidden and action icon 1 is shown again.
     */
    public final Toolbar toolbar;
    public final TextInput brandInput;
    public final TextInput countInput;
    public final TextInput descriptionInput;
    public final TextInput discountInput;
    public final TextInput stonePriceInput;
    public final TextInput titleInput;
    public final TextInput unitInput;
    public final TextInput wagesInput;
    public final TextInput weightInput;

    public JewelryProductActionBinding(RelativeLayout root, ProgressButton saveButton, ListItemBinding imageInclude, EmptyResult emptyResult, RecyclerView imagesRecycler, LinearLayout contentLayout, LinearLayout detailsLayout, SelectDialogBox categorySelect, SelectDialogBox optionSelect, Toolbar toolbar, TextInput brandInput, TextInput countInput, TextInput descriptionInput, TextInput discountInput, TextInput stonePriceInput, TextInput titleInput, TextInput unitInput, TextInput wagesInput, TextInput weightInput) {
        this.root = root;
        this.saveButton = saveButton;
        this.imageInclude = imageInclude;
        this.emptyResult = emptyResult;
        this.imagesRecycler = imagesRecycler;
        this.contentLayout = contentLayout;
        this.detailsLayout = detailsLayout;
        this.categorySelect = categorySelect;
        this.optionSelect = optionSelect;
        this.toolbar = toolbar;
        this.brandInput = brandInput;
        this.countInput = countInput;
        this.descriptionInput = descriptionInput;
        this.discountInput = discountInput;
        this.stonePriceInput = stonePriceInput;
        this.titleInput = titleInput;
        this.unitInput = unitInput;
        this.wagesInput = wagesInput;
        this.weightInput = weightInput;
    }

    /**
     * The root view of the bound layout.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
