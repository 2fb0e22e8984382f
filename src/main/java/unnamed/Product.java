package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.DataPart;
import ir.sellera.shahrinja.Models.File;
import ir.sellera.shahrinja.Models.Images;
import ir.sellera.shahrinja.Models.ProductImage;
import ir.sellera.shahrinja.Models.SubCategory;

/**
 * What every kind of product (shop, jewelry, auto expo, real estate, general) shares: the fields
 * the server sends for it, its price arithmetic, its gallery files and its barcode image. Each
 * kind binds itself into the list layouts and gives its own form fields.
 */
public abstract class Product implements ApiModel {
    protected long id;
    protected String title;
    protected String description;
    protected String barcode;
    protected String image;
    protected long imageLastModified;
    protected long price;
    protected int discount;
    protected int count;
    protected int status;
    protected int views;
    protected String registerDate;
    protected boolean isFavorite;
    /**
     * booth and subCategory start as fresh instances, so a product built from an id alone can
     * have its booth type or sub-category id set.
     */
    protected Booth booth = new Booth();
    protected SubCategory subCategory = new SubCategory();
    /**
     * The gallery beside the main image; each file is an image or a video.
     */
    protected ArrayList<File> files = new ArrayList<>();

    public abstract void bindItem(ViewMode viewMode, View view, Context context);

    public abstract void bindItemForManage(View view, Context context, int position, ItemPresenter presenter);

    public Booth getBooth() {
        return booth;
    }

    public int getCount() {
        return count;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getDescription() {
        return description;
    }

    public int getDiscount() {
        return discount;
    }

    public long getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public long getImageLastModified() {
        return imageLastModified;
    }

    /**
     * The image files of the gallery, without their data: a new list on each call.
     */
    public ArrayList<Images> getImages() {
        ArrayList<Images> images = new ArrayList<>();
        for (File file : files) {
            if (MediaType.fromCode(file.getFileType()) == MediaType.image) {
                images.add(new Images(file.getPath(), file.getLastModified(), null));
            }
        }
        return images;
    }

    /**
     * The main image first when includeMainImage is set, then the image files of the gallery.
     */
    public List<ProductImage> getImages(boolean includeMainImage) {
        List<ProductImage> images = new ArrayList<>();
        if (includeMainImage) {
            images.add(new ProductImage(getImage(), getImageLastModified(), null, 0));
        }
        for (File file : files) {
            if (MediaType.fromCode(file.getFileType()) == MediaType.image) {
                images.add(new ProductImage(file.getPath(), file.getLastModified(), file.getData(), 0));
            }
        }
        return images;
    }

    public long getPrice() {
        return price;
    }

    /**
     * The price less its discount percent, rounded down: 1000 with 15 percent gives 850.
     */
    public long getPriceAfterDiscount() {
        return getPrice() - getPrice() * getDiscount() / 100;
    }

    public String getRegisterDate() {
        return registerDate;
    }

    public int getStatus() {
        return status;
    }

    public SubCategory getSubCategory() {
        return subCategory;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    /**
     * For sale: active (status 1) and in stock. Listings without stock override this.
     */
    public boolean isAvailable() {
        return status == 1 && count > 0;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    /**
     * A zero or negative price counts as no price.
     */
    public boolean isPriceAvailable() {
        return getPrice() > 0;
    }

    public boolean isSetDiscount() {
        return getDiscount() > 0;
    }

    public void setBooth(Booth booth) {
        this.booth = booth;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscount(int discount) {
        this.discount = discount;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * An empty list keeps the current files; a non-empty one replaces them with one image file
     * per entry, built from its data.
     */
    public void setImages(ArrayList<Images> images) {
        if (images.size() > 0) {
            this.files = new ArrayList<>();
            for (Images image : images) {
                files.add(new File(image.getData(), MediaType.image));
            }
        }
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Drops the data of the image files once they are sent, so the product can travel in an
     * Intent without the picture bytes.
     */
    public void cleanDataForImages() {
        for (File file : files) {
            if (MediaType.fromCode(file.getFileType()) == MediaType.image) {
                file.cleanDataPartForImage();
            }
        }
    }

    /**
     * A new stamp for the main image, so image loaders skip their cached copy after an edit.
     */
    public void updateImageLastModified() {
        this.imageLastModified = System.currentTimeMillis();
    }

    /**
     * Only files with data are sent, numbered from 0 without gaps: filesData_0_data, ….
     */
    public Map<String, DataPart> toMapDataPart() {
        Map<String, DataPart> parts = new HashMap<>();
        int index = 0;
        for (File file : files) {
            if (file.getData() != null) {
                parts.put("filesData_" + index + "_data", file.getData());
                index++;
            }
        }
        return parts;
    }

    /**
     * The body of requests that name one product: its id and its booth's id.
     */
    @Override
    public JSONObject toJSONObject() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", getId());
            object.put("booth_id", getBooth().getId());
        } catch (JSONException e) {
            // a failed put leaves the remaining fields out
        }
        return object;
    }

    /**
     * Draws the barcode text as a Code 128 (set B) barcode into the view, with the text under the
     * bars when withText is set. Characters outside printable ASCII are left out; a product
     * without a barcode hides the view.
     */
    public void generateBarcode(ImageView imageView, boolean withText) {
        StringBuilder text = new StringBuilder();
        if (getBarcode() != null) {
            for (char c : getBarcode().trim().toCharArray()) {
                if (c >= 32 && c < 127) {
                    text.append(c);
                }
            }
        }
        if (text.length() == 0) {
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
            return;
        }
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageBitmap(drawCode128(text.toString(), withText));
    }

    // Bar and space widths of the Code 128 symbols 0 to 105; each symbol is 11 modules wide.
    private static final String[] CODE128_PATTERNS = {
            "212222", "222122", "222221", "121223", "121322", "131222", "122213", "122312", "132212", "221213",
            "221312", "231212", "112232", "122132", "122231", "113222", "123122", "123221", "223211", "221132",
            "221231", "213212", "223112", "312131", "311222", "321122", "321221", "312212", "322112", "322211",
            "212123", "212321", "232121", "111323", "131123", "131321", "112313", "132113", "132311", "211313",
            "231113", "231311", "112133", "112331", "132131", "113123", "113321", "133121", "313121", "211331",
            "231131", "213113", "213311", "213131", "311123", "311321", "331121", "312113", "312311", "332111",
            "314111", "221411", "431111", "111224", "111422", "121124", "121421", "141122", "141221", "112214",
            "112412", "122114", "122411", "142112", "142211", "241211", "221114", "413111", "241112", "134111",
            "111242", "121142", "121241", "114212", "124112", "124211", "411212", "421112", "421211", "212141",
            "214121", "412121", "111143", "111341", "131141", "114113", "114311", "411113", "411311", "113141",
            "114131", "311141", "411131", "211412", "211214", "211232"};
    private static final int CODE128_START_B = 104;
    private static final String CODE128_STOP = "2331112";
    private static final int MODULE_WIDTH = 3;
    private static final int QUIET_ZONE = 10;
    private static final int BAR_HEIGHT = 90;
    private static final int TEXT_SIZE = 28;

    private static Bitmap drawCode128(String text, boolean withText) {
        // start symbol, one symbol per character, checksum, stop
        StringBuilder widths = new StringBuilder(CODE128_PATTERNS[CODE128_START_B]);
        int checksum = CODE128_START_B;
        for (int i = 0; i < text.length(); i++) {
            int value = text.charAt(i) - 32;
            widths.append(CODE128_PATTERNS[value]);
            checksum += value * (i + 1);
        }
        widths.append(CODE128_PATTERNS[checksum % 103]).append(CODE128_STOP);

        int modules = 0;
        for (int i = 0; i < widths.length(); i++) {
            modules += widths.charAt(i) - '0';
        }
        int width = (modules + 2 * QUIET_ZONE) * MODULE_WIDTH;
        int height = BAR_HEIGHT + (withText ? TEXT_SIZE + 8 : 0);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);

        // widths alternate bar, space, bar, … starting with a bar
        int x = QUIET_ZONE * MODULE_WIDTH;
        for (int i = 0; i < widths.length(); i++) {
            int w = (widths.charAt(i) - '0') * MODULE_WIDTH;
            if (i % 2 == 0) {
                canvas.drawRect(x, 0, x + w, BAR_HEIGHT, paint);
            }
            x += w;
        }
        if (withText) {
            paint.setAntiAlias(true);
            paint.setTextSize(TEXT_SIZE);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, width / 2f, BAR_HEIGHT + TEXT_SIZE, paint);
        }
        return bitmap;
    }
}
