package unnamed;

import android.content.Intent;
import android.view.MenuItem;

import androidx.activity.result.ActivityResultCallback;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Panel.Activities.ChatsActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyAdsActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyExpertActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstateProductActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyRealEstatesActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyStoryActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.MyTicketRegisterActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.RealEstateProductActionActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.ShopProductActionActivity;

import java.util.Collections;
import java.util.List;

/**
 * One listener for several screens, picked by kind:
 * - the image options of the editors (5 ads, 7 expert, 8 and 12 real estate, 10 story, 11
 *   ticket, 13 shop product), told the choice for the image at position: 0 makes it the main
 *   (first) image, 1 removes it; the expert editor offers removal only;
 * - 9, the reply to deleting the real estate at position of the user's list: the row goes;
 * - the bottom navigation of the real-estate booth's dashboard (StatisticsFragment2): the chat
 *   item opens the chats and the navigation comes back to the dashboard item on return.
 */
public final class ItemSelectionListener implements ActionListener<ItemModel>, SuccessCallback,
        NavigationItemListener, ActivityResultCallback<Object> {
    public final Object host;
    public final int position;
    public final int kind;

    public ItemSelectionListener(Object host, int position, int kind) {
        this.host = host;
        this.position = position;
        this.kind = kind;
    }

    public ItemSelectionListener(StatisticsFragment2 fragment) {
        this(fragment, -1, 0);
    }

    @Override
    public void onItemSelected(ItemModel item) {
        if (kind == 7 || item.id == 1) {
            removeImage();
        } else if (item.id == 0) {
            makeMainImage();
        }
    }

    /** The editor's image list, in the adapter's order. */
    private List images() {
        switch (kind) {
            case 5:
                return ((MyAdsActionActivity) host).images;
            case 7:
                return ((MyExpertActionActivity) host).selectedImages;
            case 8:
                return ((MyRealEstateProductActionActivity) host).imagePaths;
            case 10:
                return ((MyStoryActionActivity) host).images;
            case 11:
                return ((MyTicketRegisterActivity) host).images;
            case 12:
                return ((RealEstateProductActionActivity) host).imageUrls;
            default:
                return ((ShopProductActionActivity) host).images;
        }
    }

    /** The editor's image list adapter. */
    private ProductImageAdapter adapter() {
        switch (kind) {
            case 5:
                return ((MyAdsActionActivity) host).adapter;
            case 7:
                return ((MyExpertActionActivity) host).imageAdapter;
            case 8:
                return ((MyRealEstateProductActionActivity) host).imageAdapter;
            case 10:
                return ((MyStoryActionActivity) host).adapter;
            case 11:
                return ((MyTicketRegisterActivity) host).adapter;
            case 12:
                return ((RealEstateProductActionActivity) host).imageAdapter;
            default:
                return ((ShopProductActionActivity) host).adapter;
        }
    }

    private void makeMainImage() {
        List images = images();
        if (position > 0 && position < images.size()) {
            Collections.swap(images, 0, position);
        }
        ProductImageAdapter adapter = adapter();
        if (adapter != null && position > 0 && position < adapter.getItemCount()) {
            adapter.moveImageToFront(position, 0);
        }
    }

    private void removeImage() {
        List images = images();
        if (position >= 0 && position < images.size()) {
            images.remove(position);
        }
        ProductImageAdapter adapter = adapter();
        if (adapter != null && position >= 0 && position < adapter.getItemCount()) {
            adapter.removeImage(position);
        }
    }

    /** Kind 9: the real estate at position was deleted when the reply says so. */
    @Override
    public void onResponse(JsonResponse response) {
        MyRealEstatesActivity activity = (MyRealEstatesActivity) host;
        ((Toolbar) activity.binding.toolbar).setProgressVisible(false);
        MyApp.getMessageHelper().showMessage(activity, response.get("message").asString());
        if (response.get("status").asBoolean()) {
            activity.adapter.updateItem(null, position);
        }
    }

    /** The dashboard's bottom navigation: the chats open; the dashboard item is this page. */
    @Override
    public void onItemSelected(MenuItem item) {
        StatisticsFragment2 fragment = (StatisticsFragment2) host;
        if (item.getItemId() == R.id.chat) {
            fragment.launcher.launch(new Intent(fragment.requireContext(), ChatsActivity.class));
        }
    }

    /** Back from a page the navigation opened: the dashboard item is selected again. */
    @Override
    public void onActivityResult(Object result) {
        StatisticsFragment2 fragment = (StatisticsFragment2) host;
        if (fragment.binding != null) {
            ((BottomNavigationView) fragment.binding.bottomNavigation).setSelectedItemId(R.id.myObjects);
        }
    }
}
