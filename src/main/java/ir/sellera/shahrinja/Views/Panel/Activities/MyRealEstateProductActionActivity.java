/*
 * Form screen for adding or editing a real-estate listing. initViews binds the nested form views,
 * throwing with the name of the first one missing, then reads the actionType intent extra. For
 * edit it takes the product and list position from the intent and requests the product details;
 * for any other value it builds a new product and requests the booths of the selected city. It
 * then registers four picker launchers and attaches click listeners, each a callback object that
 * receives this activity and an integer code. returnResult sends the product, position and action
 * type back to the caller and finishes the activity.
 */
package ir.sellera.shahrinja.Views.Panel.Activities;

import ir.sellera.shahrinja.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;

import ir.sellera.devtools.Views.EmptyResult;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.SelectDialogBox;
import ir.sellera.devtools.Views.TextInput;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.BoothsFilter;
import ir.sellera.shahrinja.Models.ProductsFilter;
import ir.sellera.shahrinja.Models.RealEstateProduct;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionType;
import unnamed.ActivityLauncher;
import unnamed.AdapterAction;
import unnamed.ApiClientPools;
import unnamed.BaseActivity;
import unnamed.ListItemBinding;
import unnamed.PickerContract;
import unnamed.ProductActionClickListener;
import unnamed.ProductImageAdapter;
import unnamed.ScreenViews;
import unnamed.SpanLookup;
import unnamed.ViewBindings;

public class MyRealEstateProductActionActivity extends BaseActivity {
	public static final int DEFAULT_POSITION = 0;
	public AdapterAction placeholder = new AdapterAction(8, null);
	public ActivityLauncher photoPickerLauncher;
	public ActivityLauncher videoPickerLauncher;
	public ActivityLauncher subCategoryLauncher;
	public ActivityLauncher locationLauncher;
	public ScreenViews binding;
	/**
	 * Stays -1 for a new product; only the edit path overwrites it from the intent, where a
	 * missing position extra gives 0.
	 */
	public int position = -1;
	public ActionType actionType;
	/**
	 * The paths handed to the image adapter in setupImageList.
	 */
	public ArrayList imagePaths = new ArrayList<>();
	public MyRealEstateProductActionCallbacks imageListener;
	public ProductImageAdapter imageAdapter;
	/**
	 * Final, so the city, type and action values set in initViews stay on the same filter object
	 * that loadBooths sends.
	 */
	public final BoothsFilter boothsFilter = new BoothsFilter();
	public List booths = new ArrayList<>();
	public Booth booth;
	/**
	 * The listing being edited or created; returnResult places it in the result intent.
	 */
	public RealEstateProduct product;
	
	@Override
	public final void initViews() {
		View view = getLayoutInflater().inflate(R.layout.activity_my_real_estate_product_action, null, false);
		// id is set before each lookup so the exception at the end names the first view whose
		// lookup returned null; e.g. a layout lacking the price input throws naming
		// R.id.priceInput.
		int id = R.id.appBarLayout;
		if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout) != null) {
			id = R.id.saveButton;
			ProgressButton button = (ProgressButton) ViewBindings.findChildViewById(view, R.id.saveButton);
			if (button != null) {
				id = R.id.imagePicker;
				View controllerView = ViewBindings.findChildViewById(view, R.id.imagePicker);
				if (controllerView != null) {
					// The image picker include is bound through ListItemBinding; below, only its
					// root is used, as a click target.
					ListItemBinding controller = ListItemBinding.bind(controllerView);
					id = R.id.emptyResult;
					EmptyResult result = (EmptyResult) ViewBindings.findChildViewById(view, R.id.emptyResult);
					if (result != null) {
						id = R.id.imageList;
						RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.imageList);
						if (recyclerView != null) {
							id = R.id.formLayout;
							LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.formLayout);
							if (layout != null) {
								id = R.id.contentLayout;
								LinearLayout layout1 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.contentLayout);
								if (layout1 != null) {
									id = R.id.boothSelect;
									SelectDialogBox box = (SelectDialogBox) ViewBindings.findChildViewById(view, R.id.boothSelect);
									if (box != null) {
										id = R.id.categorySelect;
										SelectDialogBox box1 = (SelectDialogBox) ViewBindings.findChildViewById(view, R.id.categorySelect);
										if (box1 != null) {
											id = R.id.typeSelect;
											SelectDialogBox box2 = (SelectDialogBox) ViewBindings.findChildViewById(view, R.id.typeSelect);
											if (box2 != null) {
												id = R.id.toolbar;
												Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
												if (toolbar != null) {
													id = R.id.addressInput;
													TextInput input = (TextInput) ViewBindings.findChildViewById(view, R.id.addressInput);
													if (input != null) {
														id = R.id.ageInput;
														TextInput input1 = (TextInput) ViewBindings.findChildViewById(view, R.id.ageInput);
														if (input1 != null) {
															id = R.id.descriptionInput;
															TextInput input2 = (TextInput) ViewBindings.findChildViewById(view, R.id.descriptionInput);
															if (input2 != null) {
																id = R.id.locationSelect;
																SelectDialogBox box3 = (SelectDialogBox) ViewBindings.findChildViewById(view, R.id.locationSelect);
																if (box3 != null) {
																	id = R.id.mortgagePriceInput;
																	TextInput input3 = (TextInput) ViewBindings.findChildViewById(view, R.id.mortgagePriceInput);
																	if (input3 != null) {
																		id = R.id.ownerNationalCodeInput;
																		TextInput input4 = (TextInput) ViewBindings.findChildViewById(view, R.id.ownerNationalCodeInput);
																		if (input4 != null) {
																			id = R.id.postalCodeInput;
																			TextInput input5 = (TextInput) ViewBindings.findChildViewById(view, R.id.postalCodeInput);
																			if (input5 != null) {
																				id = R.id.priceInput;
																				TextInput input6 = (TextInput) ViewBindings.findChildViewById(view, R.id.priceInput);
																				if (input6 != null) {
																					id = R.id.regionInput;
																					TextInput input7 = (TextInput) ViewBindings.findChildViewById(view, R.id.regionInput);
																					if (input7 != null) {
																						id = R.id.rentPriceInput;
																						TextInput input8 = (TextInput) ViewBindings.findChildViewById(view, R.id.rentPriceInput);
																						if (input8 != null) {
																							id = R.id.sizeBuildingInput;
																							TextInput input9 = (TextInput) ViewBindings.findChildViewById(view, R.id.sizeBuildingInput);
																							if (input9 != null) {
																								id = R.id.sizeLandInput;
																								TextInput input10 = (TextInput) ViewBindings.findChildViewById(view, R.id.sizeLandInput);
																								if (input10 != null) {
																									id = R.id.sleepInput;
																									TextInput input11 = (TextInput) ViewBindings.findChildViewById(view, R.id.sleepInput);
																									if (input11 != null) {
																										id = R.id.titleInput;
																										TextInput input12 = (TextInput) ViewBindings.findChildViewById(view, R.id.titleInput);
																										if (input12 != null) {
																											// The root is cast only after every child is found;
																											// a root that is not a RelativeLayout fails with a
																											// ClassCastException instead of the missing-view
																											// message.
																											RelativeLayout root = (RelativeLayout) view;
																											binding = new ScreenViews(root, button, controller, result, recyclerView,
																													layout, layout1, box, box1, box2,
																													toolbar, input, input1, input2, box3,
																													input3, input4, input5, input6, input7,
																													input8, input9, input10, input11,
																													input12, 0);
																											setContentView(root);
																											
																											binding.toolbar.getActionIcon1().setVisibility(View.GONE);
																											// Booths are limited to the currently selected city;
																											// getId is called on it directly, so a selected city
																											// must exist when the form opens.
																											boothsFilter.setCityId(MyApp.getSetting().getSelectedCity().getId());
																											// Common action 189 and type 2 are fixed values
																											// carried by the booth list request.
																											boothsFilter.setCommonAction(189);
																											boothsFilter.setType(2);
																											
																											// load initial data
																											actionType = (ActionType) MyApp.getMessageHelper().getIntentExtra(this, "actionType");
																											// Only ActionType.edit takes the edit path; any
																											// other value, including a null extra, is treated as
																											// adding a new listing.
																											if (actionType == ActionType.edit) {
																												product = (RealEstateProduct) MyApp.getMessageHelper().getIntentExtra(this, "product");
																												// DEFAULT_POSITION, 0, is used when the caller
																												// passed no position extra.
																												position = getIntent().getIntExtra("position", DEFAULT_POSITION);
																												loadProduct();
																											} else {
																												// A booth with id -1 is attached so the new product
																												// holds a booth object before the booth list
																												// arrives.
																												booth = new Booth(-1L);
																												product = new RealEstateProduct();
																												product.setBooth(booth);
																												product.setCount(1);
																												// Sets the new product's owner to the logged-in
																												// user; this relies on getUser returning a non-null
																												// user on a freshly built RealEstateProduct.
																												product.getUser().setId(MyApp.getUserSessionManager(this).getCurrentUser().getId());
																												product.setStatus(2);
																												// A new listing needs the booth list, so booths are
																												// requested here; the edit path calls loadProduct
																												// instead.
																												loadBooths();
																											}
																											
																											// define launchers
																											imageListener = new MyRealEstateProductActionCallbacks(this, 0);
																											// The four launchers share PickerContract and differ
																											// only in the callback code passed with them, 1 to
																											// 4.
																											photoPickerLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new MyRealEstateProductActionCallbacks(this, 1));
																											videoPickerLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new MyRealEstateProductActionCallbacks(this, 2));
																											locationLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new MyRealEstateProductActionCallbacks(this, 3));
																											subCategoryLauncher = (ActivityLauncher) registerLauncher(new PickerContract(), new MyRealEstateProductActionCallbacks(this, 4));
																											
																											// initialize input views
																											if (actionType == ActionType.edit)
																												binding.toolbar.setTitle("ویرایش ملک");
																											
																											// set widget click listeners
																											binding.typeDialog.getImageEndIconControl().setOnClickListener(new ProductActionClickListener(this, 0));
																											binding.controller.getRoot().setOnClickListener(new ProductActionClickListener(this, 1));
																											binding.thirdDialog.setOnClickListener(new ProductActionClickListener(this, 2));
																											binding.submitButton.setOnClickListener(new ProductActionClickListener(this, 3));
																											binding.toolbar.getActionIcon1().setOnClickListener(new ProductActionClickListener(this, 4));
																											return;
																										}
																									}
																								}
																							}
																						}
																					}
																				}
																			}
																		}
																	}
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Built only when a lookup returned null; getResourceName gives the readable id name for
		// the message.
		String s = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
		throw new NullPointerException(s);
	}
	
	public final void setupImageList() {
		new GridLayoutManager(this, 3).setSpanSizeLookup(new SpanLookup(5));
		// The adapter takes imageListener, which initViews creates, so this must run after
		// initViews or the adapter receives a null listener; it is then filled with the current
		// imagePaths.
		imageAdapter = new ProductImageAdapter(this, true, imageListener);
		imageAdapter.addImages(imagePaths);
		binding.recyclerView.setAdapter(imageAdapter);
	}
	
	public final void returnResult() {
		// Cleaning runs before putExtra so the returned product carries the cleaned image data.
		product.cleanDataForImages();
		Intent intent = new Intent();
		intent.putExtra("position", position);
		// A null actionType falls back to add, and the enum is sent as its ordinal, so the
		// receiver must map the int back by the same enum order; e.g. editing position 3 returns
		// position 3 with ActionType.edit.ordinal().
		intent.putExtra("actionType", (actionType != null ? actionType : ActionType.add).ordinal());
		intent.putExtra("product", product);
		// RESULT_OK with this intent lets the calling screen read the three extras; finish then
		// closes the form.
		setResult(RESULT_OK, intent);
		finish();
	}
	
	/**
	 * Requests fresh details for the product the caller passed in, filtered by its id, so product
	 * must already be set from the intent.
	 */
	public final void loadProduct() {
		// The action icon, footer and header are hidden and the toolbar progress shown while the
		// detail request runs; callbacks 11 and 12 receive its outcome.
		binding.toolbar.getActionIcon1().setVisibility(View.GONE);
		binding.footerLayout.setVisibility(View.GONE);
		binding.headerLayout.setVisibility(View.GONE);
		binding.toolbar.setProgressVisible(true);
		((ApiClientPools) MyApp.getInstance().apiClientPools).products.getDetail(this, new ProductsFilter(product.getId()), new MyRealEstateProductActionCallbacks(this, 11), new MyRealEstateProductActionCallbacks(this, 12));
	}
	
	public final void loadBooths() {
		// Shows toolbar progress and requests booths with boothsFilter as configured in initViews;
		// callbacks 13 and 14 receive the outcome.
		binding.toolbar.setProgressVisible(true);
		((ApiClientPools) MyApp.getInstance().apiClientPools).booths.getList(this, boothsFilter, new MyRealEstateProductActionCallbacks(this, 13), new MyRealEstateProductActionCallbacks(this, 14));
	}
	
	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
}
