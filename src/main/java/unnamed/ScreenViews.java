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
 * Holds the views of the two real-estate editors as public final fields, set once by the
 * constructor and read directly by callers: the user's own real estate (itemLimit 0) and the
 * booth's real-estate product (itemLimit 1). Several fields hold the same view under the names
 * the editors' listeners use. Nothing here checks them for null.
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
    // The same views under the names the editors' listeners use.
    public final EmptyResult stateView;
    public final EmptyResult contentView;
    public final RecyclerView imageList;
    public final RecyclerView imagesView;
    public final RecyclerView gridview;
    public final ListItemBinding imagePicker;
    public final Toolbar actionBar;
    public final LinearLayout formContainer;
    public final LinearLayout editSection;
    public final LinearLayout detailsContainer;
    public final LinearLayout imageListLayout;
    public final LinearLayout editActions;
    public final ProgressButton saveButton;
    public final SelectDialogBox firstSelectBox;
    public final SelectDialogBox secondSelectBox;
    public final SelectDialogBox thirdSelectBox;
    public final SelectDialogBox fourthSelectBox;
    /** The booth select (itemLimit 0). */
    public final SelectDialogBox boothField;
    public final SelectDialogBox boothInput;
    public final SelectDialogBox subCategoryField;
    public final SelectDialogBox subCategoryInput;
    public final SelectDialogBox subCategory;
    /** The real estate's type select (in the user's editor it offers the product statuses). */
    public final SelectDialogBox typeField;
    public final SelectDialogBox typeInput;
    public final SelectDialogBox type;
    /** The product status select (itemLimit 1). */
    public final SelectDialogBox statusField;
    public final SelectDialogBox status;
    /** The location, shown as "latitude,longitude". */
    public final SelectDialogBox locationField;
    public final SelectDialogBox locationInput;
    public final SelectDialogBox location;
    public final TextInput addressField;
    public final TextInput address;
    public final TextInput ageInput;
    public final TextInput ageField;
    public final TextInput age;
    public final TextInput descriptionField;
    public final TextInput description;
    public final TextInput mortgagePriceInput;
    public final TextInput mortgagePriceField;
    public final TextInput mortgageField;
    public final TextInput mortgagePrice;
    public final TextInput nationalCodeInput;
    public final TextInput nationalCodeField;
    public final TextInput nationalCode;
    public final TextInput postalCodeInput;
    public final TextInput postalCodeField;
    public final TextInput postalCode;
    public final TextInput priceField;
    public final TextInput price;
    public final TextInput regionInput;
    public final TextInput regionField;
    public final TextInput region;
    public final TextInput rentPriceInput;
    public final TextInput rentPriceField;
    public final TextInput rentField;
    public final TextInput rentPrice;
    public final TextInput sizeBuildingInput;
    public final TextInput sizeBuildingField;
    public final TextInput buildingSizeField;
    public final TextInput sizeBuilding;
    public final TextInput sizeLandInput;
    public final TextInput sizeLandField;
    public final TextInput landSizeField;
    public final TextInput sizeLand;
    public final TextInput sleepInput;
    public final TextInput sleepField;
    public final TextInput sleep;
    public final TextInput titleInput;
    public final TextInput titleField;
    public final TextInput title;
    public final SelectDialogBox typeDialog;
    public final SelectDialogBox firstDialog;
    public final SelectDialogBox secondDialog;
    public final SelectDialogBox thirdDialog;
    public final int itemLimit;

    /**
     * Arguments are positional and do not follow the field order: they come in the order of the
     * views' ids (save button, the add-image tile, empty view, images, the form and content
     * sections, three selects, toolbar, then address, age, description, the location select,
     * mortgage price, owner's national code, postal code, price, region, rent price, building
     * size, land size, bedrooms and title), so the generic parameter names do not tell the view:
     * nameInput is the address input, emailInput the description, stateInput the price. Most
     * neighbours share a type, so swapping two still compiles and silently binds the wrong view.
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
        this.addressInput = nameInput;
        this.typeDialog = typeDialog;
        this.priceInput = stateInput;
        this.emailInput = emailInput;
        this.websiteInput = websiteInput;
        this.cityInput = cityInput;
        this.stateInput = stateInput;
        this.zipInput = zipInput;
        this.descriptionInput = emailInput;
        this.notesInput = notesInput;
        this.tagsInput = tagsInput;
        this.extraInput = extraInput;
        this.stateView = emptyView;
        this.contentView = emptyView;
        this.imageList = recyclerView;
        this.imagesView = recyclerView;
        this.gridview = recyclerView;
        this.imagePicker = controller;
        this.actionBar = toolbar;
        this.formContainer = headerLayout;
        this.editSection = headerLayout;
        this.detailsContainer = footerLayout;
        this.imageListLayout = footerLayout;
        this.editActions = footerLayout;
        this.saveButton = submitButton;
        this.firstSelectBox = firstDialog;
        this.secondSelectBox = secondDialog;
        this.thirdSelectBox = thirdDialog;
        this.fourthSelectBox = typeDialog;
        // The user's editor's selects are booth, sub-category and type; the booth's are
        // sub-category, status and type.
        if (itemLimit == 0) {
            this.boothField = firstDialog;
            this.subCategoryField = secondDialog;
            this.statusField = null;
        } else {
            this.boothField = null;
            this.subCategoryField = firstDialog;
            this.statusField = secondDialog;
        }
        this.typeField = thirdDialog;
        this.boothInput = boothField;
        this.subCategoryInput = subCategoryField;
        this.subCategory = subCategoryField;
        this.typeInput = typeField;
        this.type = typeField;
        this.status = statusField;
        this.locationField = typeDialog;
        this.locationInput = typeDialog;
        this.location = typeDialog;
        this.addressField = nameInput;
        this.address = nameInput;
        this.ageInput = phoneInput;
        this.ageField = phoneInput;
        this.age = phoneInput;
        this.descriptionField = emailInput;
        this.description = emailInput;
        this.mortgagePriceInput = addressInput;
        this.mortgagePriceField = addressInput;
        this.mortgageField = addressInput;
        this.mortgagePrice = addressInput;
        this.nationalCodeInput = priceInput;
        this.nationalCodeField = priceInput;
        this.nationalCode = priceInput;
        this.postalCodeInput = cityInput;
        this.postalCodeField = cityInput;
        this.postalCode = cityInput;
        this.priceField = stateInput;
        this.price = stateInput;
        this.regionInput = zipInput;
        this.regionField = zipInput;
        this.region = zipInput;
        this.rentPriceInput = websiteInput;
        this.rentPriceField = websiteInput;
        this.rentField = websiteInput;
        this.rentPrice = websiteInput;
        this.sizeBuildingInput = descriptionInput;
        this.sizeBuildingField = descriptionInput;
        this.buildingSizeField = descriptionInput;
        this.sizeBuilding = descriptionInput;
        this.sizeLandInput = notesInput;
        this.sizeLandField = notesInput;
        this.landSizeField = notesInput;
        this.sizeLand = notesInput;
        this.sleepInput = tagsInput;
        this.sleepField = tagsInput;
        this.sleep = tagsInput;
        this.titleInput = extraInput;
        this.titleField = extraInput;
        this.title = extraInput;
        // Stored as given, with no range check, so a zero or negative value reaches readers
        // unchanged.
        this.itemLimit = itemLimit;
    }
}
