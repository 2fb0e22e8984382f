/*
 * Shows a set of images in a swipeable pager. onCreate checks and binds the views and reads an
 * ImageSliderList passed under "imageList". It then adds one ProductImageFragment page per image
 * to a TabAdapter that backs both the pager and its tabs. The close image gets a
 * ScreenClickDispatcher with index 10.
 */
package ir.sellera.shahrinja.Views.Client.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.karumi.dexter.R;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ImageSliderList;
import ir.sellera.shahrinja.Models.ProductImage;

import unnamed.BaseActivity;
import unnamed.ScreenClickDispatcher;
import unnamed.ClientDisplayLocationBinding;
import unnamed.FragmentTab;
import unnamed.ProductImageFragment;
import unnamed.TabAdapter;
import unnamed.ViewFinder;

public class ImageViewerActivity extends BaseActivity
{
    public ClientDisplayLocationBinding binding;
    public ImageSliderList imageSliderList;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_image_viewer, null, false);
        // Each required child view is looked up in turn; the id of the first missing one is reported
        int id = R.id.coordinator;
        CoordinatorLayout coordinator = (CoordinatorLayout) ViewFinder.find(view, R.id.coordinator);
        if (coordinator != null) {
            // The cast needs a DrawerLayout at the top of the layout; the root then fills two
            // slots in the binding.
            DrawerLayout root = (DrawerLayout) view;
            id = R.id.closeImage;
            ImageView imageView = (ImageView) ViewFinder.find(view, R.id.closeImage);
            if (imageView != null) {
                id = R.id.imageTabs;
                TabLayout tabLayout = (TabLayout) ViewFinder.find(view, R.id.imageTabs);
                if (tabLayout != null) {
                    id = R.id.imagePager;
                    ViewPager2 viewPager = (ViewPager2) ViewFinder.find(view, R.id.imagePager);
                    if (viewPager != null) {
                        setContentView((binding = new ClientDisplayLocationBinding(root, coordinator, root,
                                imageView, tabLayout, viewPager, 3)).getRoot());
                        // Used right away, so a null result throws when its image list is read.
                        imageSliderList = (ImageSliderList) MyApp.getMessageHelper().getSerialized(this
                                , "imageList");
                        TabAdapter pagerAdapter = new TabAdapter(this);
                        // Each page gets its own fragment and Bundle carrying the image under
                        // "image"; tab titles are empty strings.
                        for (ProductImage image: imageSliderList.getImageList()){
                            Fragment imageFragment = new ProductImageFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("image" , image);
                            imageFragment.setArguments(bundle);
                            pagerAdapter.addFragment(new FragmentTab("", imageFragment));
                        }
                        ((TabLayout) binding.tabLayout).setVisibility(imageSliderList.getImageList().size() <= 1 ?
                                View.GONE : View.VISIBLE);
                        ((ViewPager2) binding.viewPager).setAdapter(pagerAdapter);
                        // The tabs are hidden when there are 0 or 1 images and shown from 2 up;
                        // they are attached only after the pager has received the adapter.
                        pagerAdapter.attachTabs((TabLayout) binding.tabLayout, (ViewPager2) binding.viewPager);
                        ((ImageView) binding.imageView).setOnClickListener(new ScreenClickDispatcher(this , 10));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message names the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
