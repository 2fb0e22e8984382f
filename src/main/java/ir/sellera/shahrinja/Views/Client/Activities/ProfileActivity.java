/*
 * Shows the signed-in user's profile. onCreate looks up each required view in turn and throws a
 * NullPointerException naming the first one missing. It then builds a ProfileBinding, reads the
 * stored "user" object and hides the content area and both toolbar icons. Click handlers go on the
 * toolbar icons, avatar, edit, share and support views, with ProfileActionHandler and
 * ProfileImageHandler told apart by their integer codes. Finally it shows the loading view and
 * posts the user's JSON to the profile endpoint, with ProfileActionHandler codes 2 and 3 as the
 * two callbacks.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.karumi.dexter.R;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.User;

import unnamed.ApiClientPools;
import unnamed.SimpleBaseActivity;
import unnamed.ProfileBinding;
import unnamed.ProfileActionHandler;
import unnamed.ProfileImageHandler;
import unnamed.ViewFinder;

public class ProfileActivity extends SimpleBaseActivity {
	public static final int DEFAULT_VALUE = 0;
	/**
	 * Read from the message helper's store under the key "user". onCreate serialises it for the
	 * request, so a user must be stored before this screen opens.
	 */
	public User user;
	public ProfileBinding binding;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		View root = getLayoutInflater().inflate(R.layout.activity_profile, null, false);
		// Id of the view being looked up, reported if it is missing
		int missingId = R.id.coordinator;
		CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(root, R.id.coordinator);
		if (coordinator != null) {
			missingId = R.id.loading;
			Loading loading = (Loading) ViewFinder.findChildViewById(root, R.id.loading);
			if (loading != null) {
				// The cast needs the inflated root of activity_profile to be a DrawerLayout. It
				// runs only after coordinator and loading have been found.
				DrawerLayout rootDrawer = (DrawerLayout) root;
				missingId = R.id.image;
				ShapeableImageView avatarImage = (ShapeableImageView) ViewFinder.findChildViewById(root, R.id.image);
				if (avatarImage != null) {
					missingId = R.id.editIcon;
					ImageView editIcon = (ImageView) ViewFinder.findChildViewById(root, R.id.editIcon);
					if (editIcon != null) {
						missingId = R.id.shareIcon;
						ImageView shareIcon = (ImageView) ViewFinder.findChildViewById(root, R.id.shareIcon);
						if (shareIcon != null) {
							missingId = R.id.supportIcon;
							ImageView supportIcon = (ImageView) ViewFinder.findChildViewById(root, R.id.supportIcon);
							if (supportIcon != null) {
								missingId = R.id.logoFrame;
								LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(root, R.id.logoFrame);
								if (contentLayout != null) {
									missingId = R.id.nameText;
									TextView nameText = (TextView) ViewFinder.findChildViewById(root, R.id.nameText);
									if (nameText != null) {
										missingId = R.id.phoneText;
										TextView phoneText = (TextView) ViewFinder.findChildViewById(root, R.id.phoneText);
										if (phoneText != null) {
											missingId = R.id.profileCityText;
											TextView cityText = (TextView) ViewFinder.findChildViewById(root, R.id.profileCityText);
											if (cityText != null) {
												missingId = R.id.emailText;
												TextView emailText = (TextView) ViewFinder.findChildViewById(root, R.id.emailText);
												if (emailText != null) {
													missingId = R.id.scoreText;
													TextView scoreText = (TextView) ViewFinder.findChildViewById(root, R.id.scoreText);
													if (scoreText != null) {
														missingId = R.id.registerDateView;
														TextView walletText = (TextView) ViewFinder.findChildViewById(root, R.id.registerDateView);
														if (walletText != null) {
															missingId = R.id.toolbar;
															Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, R.id.toolbar);
															if (toolbar != null) {
																// The root DrawerLayout fills two slots of the
																// binding, and the content view is set from
																// rootDrawer directly.
																binding = new ProfileBinding(rootDrawer, coordinator, loading, rootDrawer, avatarImage,
																		editIcon, shareIcon, supportIcon, contentLayout, nameText, phoneText,
																		cityText, emailText, scoreText, walletText, toolbar);
																setContentView(rootDrawer);

																// The object comes back as an untyped stored value
																// and is cast to User, so it must have been stored
																// as a User.
																user = (User) MyApp.getMessageHelper().getStoredObject(this, "user");

																((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
																((Toolbar) binding.toolbar).getActionIcon1().setVisibility(View.GONE);
																((Toolbar) binding.toolbar).getActionIcon2().setVisibility(View.GONE);
																((Toolbar) binding.toolbar).setOnActionIcon2Click(new ProfileActionHandler(this, 0));
																((Toolbar) binding.toolbar).setOnActionIcon1Click(new ProfileActionHandler(this, 1));
																((ShapeableImageView) binding.avatarImage).setOnClickListener(new ProfileImageHandler(this, 0));
																((ImageView) binding.editIcon).setOnClickListener(new ProfileImageHandler(this, 1));
																((ImageView) binding.shareIcon).setOnClickListener(new ProfileImageHandler(this, 2));
																((ImageView) binding.supportIcon).setOnClickListener(new ProfileImageHandler(this, 3));

																((LinearLayout) binding.contentLayout).setVisibility(View.GONE);
																((Loading) binding.loading).show();
																((ApiClientPools) MyApp.getApiClient().clientPools).userApi.post(this,
																		"https://service.example/api/client/v1/user/displayProfile",
																		user.toJSONObject(), new ProfileActionHandler(this, 2), new ProfileActionHandler(this, 3));
																// This is the only successful exit; every path that
																// skips it falls through to the exception below.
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
		// Reached when any lookup returned null, with missingId holding the id of that view.
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
