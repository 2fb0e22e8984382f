package unnamed;

import android.view.View;

/**
 * The views of several screens and rows, looked up once: the booth registration form (type 1),
 * the ticket form (2), a withdrawal's page (3), the booth contact form (4) and a row of the
 * advertisers' list (7), told apart by variant. Each reads the fields its variant fills; the
 * others stay null.
 */
public final class BoothRegisterBinding {
    public final int variant;
    public final View root;

    public View appBarLayout;
    public View toolbar;
    public View submitButton;
    public View actionButton;
    public View saveButton;
    public View loading;
    public View formLayout;
    public View contentLayout;

    // booth registration
    public View mobileText;
    public View firstSelect;
    public View secondSelect;
    public View thirdSelect;
    public View typeBox;
    public View stateSelect;
    public View packageBox;
    public View citySelect;
    public View cityInput;
    public View nameInput;
    public View nationalCodeInput;
    public View titleInput;

    // ticket form
    public View progressButton;
    public ListItemBinding listItem;
    public View emptyResult;
    public View recyclerView;
    public View selectBox;
    public View subCategoryBox;
    public View imagesList;
    public View descriptionInput;

    // withdrawal
    public View coordinator;
    public View drawerLayout;
    public View registerDate;
    public View type;
    public View payDate;
    public View description;
    public View id;
    public View price;
    public View status;
    public View trackingNumber;

    // booth contact form
    public View addressInput;
    public View instagramInput;
    public View locationBox;
    public View phoneInput;
    public View telegramInput;
    public View websiteInput;
    public View whatsappInput;

    // advertiser row
    public View imageView;
    public View videoIcon;
    public View actionsLayout;
    public View cityText;
    public View idText;
    public View registerDateText;
    public View remainingTimeText;
    public View statusText;
    public View titleText;
    public View viewsText;

    /**
     * The forms, page and row whose eleven views come in the order their screen looks them up;
     * type says which.
     */
    public BoothRegisterBinding(View root, View v1, View v2, View v3, View v4, View v5, View v6,
            View v7, View v8, View v9, View v10, View v11, int type) {
        this.root = root;
        this.variant = type;
        switch (type) {
            case 1:
                // app bar, submit, form, owner's mobile, booth type, package and city selects,
                // toolbar, name, national code and title inputs; BoothRegisterCallback names the
                // submit button progressButton, the type box stateSelect and the package box
                // citySelect
                appBarLayout = v1;
                submitButton = v2;
                progressButton = v2;
                formLayout = v3;
                mobileText = v4;
                firstSelect = v5;
                typeBox = v5;
                stateSelect = v5;
                secondSelect = v6;
                packageBox = v6;
                citySelect = v6;
                thirdSelect = v7;
                cityInput = v7;
                toolbar = v8;
                nameInput = v9;
                nationalCodeInput = v10;
                titleInput = v11;
                break;
            case 3:
                // coordinator, drawer, register date, type, pay date, description, id, price,
                // status, tracking number, toolbar
                coordinator = v1;
                drawerLayout = v2;
                registerDate = v3;
                this.type = v4;
                payDate = v5;
                description = v6;
                id = v7;
                price = v8;
                status = v9;
                trackingNumber = v10;
                toolbar = v11;
                break;
            case 4:
                // save button (LocationPickerCallback's submitButton), loading, form and content
                // sections, address, instagram, location, phone, telegram, website and whatsapp
                actionButton = v1;
                saveButton = v1;
                submitButton = v1;
                loading = v2;
                formLayout = v3;
                contentLayout = v4;
                addressInput = v5;
                instagramInput = v6;
                locationBox = v7;
                phoneInput = v8;
                telegramInput = v9;
                websiteInput = v10;
                whatsappInput = v11;
                break;
            default:
                // advertiser row (7): action, image, video mark, actions section, city, id,
                // register date, remaining time, status, title and views
                actionButton = v1;
                imageView = v2;
                videoIcon = v3;
                actionsLayout = v4;
                cityText = v5;
                idText = v6;
                registerDateText = v7;
                remainingTimeText = v8;
                statusText = v9;
                titleText = v10;
                viewsText = v11;
                break;
        }
    }

    /**
     * The ticket form (type 2): app bar, send button, the add-image tile, empty view, images,
     * form and content sections, subject select, toolbar, description and title inputs.
     */
    public BoothRegisterBinding(View root, View appBarLayout, View progressButton, ListItemBinding listItem,
            View emptyResult, View recyclerView, View formLayout, View contentLayout, View selectBox,
            View toolbar, View descriptionInput, View titleInput, int type) {
        this.root = root;
        this.variant = type;
        this.appBarLayout = appBarLayout;
        this.progressButton = progressButton;
        this.submitButton = progressButton;
        this.listItem = listItem;
        this.emptyResult = emptyResult;
        this.recyclerView = recyclerView;
        this.imagesList = recyclerView;
        this.formLayout = formLayout;
        this.contentLayout = contentLayout;
        this.selectBox = selectBox;
        this.subCategoryBox = selectBox;
        this.toolbar = toolbar;
        this.descriptionInput = descriptionInput;
        this.titleInput = titleInput;
    }

    public View getRoot() {
        return root;
    }
}
