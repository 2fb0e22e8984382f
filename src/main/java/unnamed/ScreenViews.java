package unnamed;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;

/**
 * Holds the views of one screen as public final fields, set once by the constructor and read
 * directly by callers. Nothing here checks them for null.
 */
public final class ScreenViews {
    public final RelativeLayout rootLayout;
    public final EmptyResult emptyView;
    public final RecyclerView recyclerView;
    public final ListItemBinding controller;
    public final Toolbar toolbar;
    public final LinearLayout headerLayout;
    public final LinearLayout footerLayout;
    public final ProgressButton submitButton;
    public final TextInput nameInput;
    public final TextInput phoneInput;
    public final TextInput emailInput;
    public final TextInput addressInput;
    public final TextInput cityInput;
    public final TextInput stateInput;
    public final TextInput zipInput;
    public final TextInput websiteInput;
    public final TextInput priceInput;
    public final TextInput notesInput;
    public final TextInput tagsInput;
    public final TextInput extraInput;
    public final TextInput descriptionInput;
    public final SelectDialogBox typeDialog;
    public final SelectDialogBox firstDialog;
    public final SelectDialogBox secondDialog;
    public final SelectDialogBox thirdDialog;
    public final int itemLimit;

    /**
     * Arguments are positional and do not follow the field order: the type dialog sits between the
     * email and address inputs, and price comes before city. Most neighbours share a type, so
     * swapping two still compiles and silently binds the wrong view.
     */
    public ScreenViews(
            RelativeLayout rootLayout,
            ProgressButton submitButton,
            ListItemBinding controller,
            EmptyResult emptyView,
            RecyclerView recyclerView,
            LinearLayout headerLayout,
            LinearLayout footerLayout,
            SelectDialogBox firstDialog,
            SelectDialogBox secondDialog,
            SelectDialogBox thirdDialog,
            Toolbar toolbar,
            TextInput nameInput,
            TextInput phoneInput,
            TextInput emailInput,
            SelectDialogBox typeDialog,
            TextInput addressInput,
            TextInput priceInput,
            TextInput cityInput,
            TextInput stateInput,
            TextInput zipInput,
            TextInput websiteInput,
            TextInput descriptionInput,
            TextInput notesInput,
            TextInput tagsInput,
            TextInput extraInput,
            int itemLimit) {
        this.rootLayout = rootLayout;
        this.submitButton = submitButton;
        this.controller = controller;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.firstDialog = firstDialog;
        this.secondDialog = secondDialog;
        this.thirdDialog = thirdDialog;
        this.toolbar = toolbar;
        this.nameInput = nameInput;
        this.phoneInput = phoneInput;
        this.addressInput = addressInput;
        this.typeDialog = typeDialog;
        this.priceInput = priceInput;
        this.emailInput = emailInput;
        this.websiteInput = websiteInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.descriptionInput = descriptionInput;
        this.notesInput = notesInput;
        this.tagsInput = tagsInput;
        this.extraInput = extraInput;
        // Stored as given, with no range check, so a zero or negative value reaches readers
        // unchanged.
        this.itemLimit = itemLimit;
    }
}
