package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.DataPart;

/**
 * Applies a picked booth image to the edit form.
 */
public class AppUtils {
    /**
     * Logo images are read at most 600 by 600 pixels, headers 1200 by 600.
     */
    public static final int LOGO = 1;
    public static final int HEADER = 2;

    /**
     * Shows the gallery image of result on imageView and keeps it on booth for upload: as the logo
     * file for LOGO, as the header file for HEADER. An unreadable image changes nothing.
     */
    public static void applyPickedImage(Context context, Booth booth, ActivityResult result, ImageView imageView, int kind) {
        Bitmap bitmap = MyApp.getAuthHelper().decodeScaledBitmap(context, result.getData(), kind == HEADER ? 1200 : 600, 600);
        if (bitmap == null) {
            return;
        }
        imageView.setImageBitmap(bitmap);
        if (kind == HEADER) {
            booth.setHeaderFile(new DataPart("header.png", MyApp.getMessageHelper().bitmapToBytes(bitmap)));
        } else {
            booth.setLogoFile(new DataPart("logo.png", MyApp.getMessageHelper().bitmapToBytes(bitmap)));
        }
    }
}
