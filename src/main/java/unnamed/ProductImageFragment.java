package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.ProductImage;
import ir.sellera.shahrinja.R;

/**
 * One page of the image viewer: the ProductImage given in the "image" argument, shown whole. An
 * image picked on the device is decoded from its data; any other is loaded from its url.
 */
public class ProductImageFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_image, container, false);
        ImageView imageView = ViewFinder.findChildViewById(view, R.id.image);
        if (imageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.image)));
        }
        ProductImage image = (ProductImage) requireArguments().getSerializable("image");
        if (!image.isDataNull()) {
            imageView.setImageBitmap(MyApp.getMessageHelper().decodeBitmap(image.getData().getContent()));
        } else {
            MyApp.getMessageHelper().loadImage(requireContext(), image.getUrl(), image.getLastModified(), imageView);
        }
        return view;
    }
}
