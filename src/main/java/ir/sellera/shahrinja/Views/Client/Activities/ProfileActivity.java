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

/**
 * Profile screen. It starts from the stored user and fills in the view from the server response.
 */
public class ProfileActivity extends SimpleBaseActivity {
	public static final int DEFAULT_VALUE = 0;
	public User user;
	public ProfileBinding binding;

	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// missingId is set before each lookup, so the exception at the end names the first absent
		// view. The root must be a DrawerLayout.
		View root = getLayoutInflater().inflate(2131558495, null, false);
		// Id of the view being looked up, reported if it is missing
		int missingId = R.id.coordinator;
		CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.findChildViewById(root, R.id.coordinator);
		if (coordinator != null) {
			missingId = 2131362013;
			Loading loading = (Loading) ViewFinder.findChildViewById(root, 2131362013);
			if (loading != null) {
				DrawerLayout rootDrawer = (DrawerLayout) root;
				missingId = 2131362202;
				ShapeableImageView avatarImage = (ShapeableImageView) ViewFinder.findChildViewById(root, 2131362202);
				if (avatarImage != null) {
					missingId = 2131362204;
					ImageView editIcon = (ImageView) ViewFinder.findChildViewById(root, 2131362204);
					if (editIcon != null) {
						missingId = 2131362222;
						ImageView shareIcon = (ImageView) ViewFinder.findChildViewById(root, 2131362222);
						if (shareIcon != null) {
							missingId = 2131362225;
							ImageView supportIcon = (ImageView) ViewFinder.findChildViewById(root, 2131362225);
							if (supportIcon != null) {
								missingId = 2131362279;
								LinearLayout contentLayout = (LinearLayout) ViewFinder.findChildViewById(root, 2131362279);
								if (contentLayout != null) {
									missingId = 2131362283;
									TextView nameText = (TextView) ViewFinder.findChildViewById(root, 2131362283);
									if (nameText != null) {
										missingId = 2131362297;
										TextView phoneText = (TextView) ViewFinder.findChildViewById(root, 2131362297);
										if (phoneText != null) {
											missingId = 2131362331;
											TextView cityText = (TextView) ViewFinder.findChildViewById(root, 2131362331);
											if (cityText != null) {
												missingId = 2131362343;
												TextView emailText = (TextView) ViewFinder.findChildViewById(root, 2131362343);
												if (emailText != null) {
													missingId = 2131362362;
													TextView scoreText = (TextView) ViewFinder.findChildViewById(root, 2131362362);
													if (scoreText != null) {
														missingId = 2131362371;
														TextView walletText = (TextView) ViewFinder.findChildViewById(root, 2131362371);
														if (walletText != null) {
															missingId = 2131362773;
															Toolbar toolbar = (Toolbar) ViewFinder.findChildViewById(root, 2131362773);
															if (toolbar != null) {
																// rootDrawer is passed twice, once as the binding
																// root and once as its drawer.
																binding = new ProfileBinding(rootDrawer, coordinator, loading, rootDrawer, avatarImage,
																		editIcon, shareIcon, supportIcon, contentLayout, nameText, phoneText,
																		cityText, emailText, scoreText, walletText, toolbar);
																// The inflated root is the same view the binding
																// holds, so it serves directly as the content view.
																setContentView(rootDrawer);

																// A stored "user" object must exist, because its
																// JSON is the request body below. Content stays
																// hidden and both toolbar action icons stay hidden
																// while the loading view shows.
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
		String resourceName = root.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}
}
