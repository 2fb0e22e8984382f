/*
 * Holds the work editor's views in final fields that the constructor fills once. Nothing here
 * looks the views up or checks them, so whatever builds the binding must pass every view, and a
 * null argument stays null in every field that shares it. Several parameters fill two or three
 * fields, so for example cooperationBox, cooperationTypeSelect and firstOptionBox all refer to one
 * view object. A listener reaching a view through any of its names changes that same view.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import ir.sellera.devtools.Views.ProgressButton;

/**
 * The views of the work editor (MyWorkActionActivity), looked up once, the selects also under
 * the names the editor's listeners use.
 */
public final class MyWorkActionBinding {
    public final RelativeLayout root;
    public final View appBar;
    public final ProgressButton submitButton;
    public final View contentLayout;
    public final View formLayout;
    public final View subCategoryBox;
    public final View subCategorySelect;
    public final View workTheme;
    public final View cityBox;
    public final View citySelect;
    public final View cityInput;
    public final View cooperationBox;
    public final View cooperationTypeSelect;
    public final View firstOptionBox;
    public final View genderBox;
    public final View genderSelect;
    public final View secondOptionBox;
    public final View militaryBox;
    public final View militaryStatusSelect;
    public final View thirdOptionBox;
    /** The plan select. */
    public final View typeBox;
    public final View packageSelect;
    public final View fourthOptionBox;
    public final View toolbar;
    public final View businessNameInput;
    public final View countInput;
    public final View descriptionInput;
    public final View educationInput;
    public final View educationDegreeInput;
    public final View experienceInput;
    public final View hoursInput;
    public final View hoursWorkInput;
    public final View salaryInput;
    public final View skillsInput;
    public final View titleInput;

    /**
     * Parameters are assigned in declaration order of the fields. No view is copied or wrapped, so
     * each field points at the very object passed in.
     */
    public MyWorkActionBinding(RelativeLayout root, View appBar, ProgressButton submitButton, View contentLayout,
            View formLayout, View subCategoryBox, View cityBox, View cooperationBox, View genderBox,
            View militaryBox, View typeBox, View toolbar, View businessNameInput, View countInput,
            View descriptionInput, View educationInput, View experienceInput, View hoursInput,
            View salaryInput, View skillsInput, View titleInput) {
        this.root = root;
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.contentLayout = contentLayout;
        this.formLayout = formLayout;
        this.subCategoryBox = subCategoryBox;
        // subCategorySelect and workTheme are the same object as subCategoryBox, so the box itself
        // is what listeners treat as the select.
        this.subCategorySelect = subCategoryBox;
        this.workTheme = subCategoryBox;
        this.cityBox = cityBox;
        // The city box stands in for both the select and the input.
        this.citySelect = cityBox;
        this.cityInput = cityBox;
        this.cooperationBox = cooperationBox;
        this.cooperationTypeSelect = cooperationBox;
        this.firstOptionBox = cooperationBox;
        this.genderBox = genderBox;
        this.genderSelect = genderBox;
        this.secondOptionBox = genderBox;
        this.militaryBox = militaryBox;
        this.militaryStatusSelect = militaryBox;
        this.thirdOptionBox = militaryBox;
        this.typeBox = typeBox;
        // packageSelect and fourthOptionBox are both the plan box.
        this.packageSelect = typeBox;
        this.fourthOptionBox = typeBox;
        this.toolbar = toolbar;
        this.businessNameInput = businessNameInput;
        this.countInput = countInput;
        this.descriptionInput = descriptionInput;
        this.educationInput = educationInput;
        // educationDegreeInput is the same view as educationInput, just as hoursWorkInput below is
        // hoursInput.
        this.educationDegreeInput = educationInput;
        this.experienceInput = experienceInput;
        this.hoursInput = hoursInput;
        this.hoursWorkInput = hoursInput;
        this.salaryInput = salaryInput;
        this.skillsInput = skillsInput;
        this.titleInput = titleInput;
    }

    /**
     * Returns the RelativeLayout passed first to the constructor, which is meant to be set as the
     * screen's content.
     */
    public RelativeLayout getRoot() {
        return root;
    }
}
