package ir.sellera.shahrinja.Library.Helpers;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.Base64;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationBarView;
import com.google.gson.Gson;

import ir.sellera.devtools.Views.Loading;
import ir.sellera.devtools.Views.ProgressButton;
import ir.sellera.devtools.Views.TextView;
import ir.sellera.devtools.Views.Toolbar;
import ir.sellera.shahrinja.Library.CustomTypefaceSpan;
import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.Booth;
import ir.sellera.shahrinja.Models.City;
import ir.sellera.shahrinja.Models.File;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.LatLong;
import ir.sellera.shahrinja.Models.PackageFilter;
import ir.sellera.shahrinja.Models.Payment;
import ir.sellera.shahrinja.Models.SiteMessage;
import ir.sellera.shahrinja.Models.SiteMessageFilter;
import ir.sellera.shahrinja.R;
import ir.sellera.shahrinja.Views.Client.Activities.AdsHomeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.AdvertisesActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothDetailsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.BoothsHomeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ClinicsHomeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.ExpertsHomeActivity;
import ir.sellera.shahrinja.Views.Client.Activities.LoginActivity;
import ir.sellera.shahrinja.Views.Client.Activities.MainActivity;
import ir.sellera.shahrinja.Views.Client.Activities.MapItemsActivity;
import ir.sellera.shahrinja.Views.Client.Activities.WorksHomeActivity;
import ir.sellera.shahrinja.Views.Panel.Activities.PaymentDetailsActivity;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AccountViewModel;
import unnamed.ActivityLauncher;
import unnamed.ApiClient;
import unnamed.CategoryClickListener;
import unnamed.CategoryPageFragment;
import unnamed.FilterItem;
import unnamed.FragmentTab;
import unnamed.JsonResponse;
import unnamed.JsonValue;
import unnamed.MessageHelper;
import unnamed.PriceFormatter;
import unnamed.RefreshListener;
import unnamed.CategoryItemCallback;
import unnamed.ResultHolder;
import unnamed.ShopItem;
import unnamed.SiteMessagesListener;

/**
 * The app's one helper object (MyApp.getMessageHelper(), getTools(), getHelper(), getUtils() and
 * getInstance() all return it): screen navigation and intent extras, activity results, messages,
 * JSON parsing with Gson, image loading with Glide, number and price formatting, keyboard, list
 * decorations, the camera and gallery pickers, and the category pagers of the home screens.
 */
public final class AppHelper implements MessageHelper {
    /**
     * The helper parses every server reply with this one Gson instance.
     */
    public final Gson gson = new Gson();

    // ---------------------------------------------------------------- navigation and extras

    /**
     * Starts cls from activity. With finish set, activity is finished after the start.
     */
    public void openActivity(Activity activity, Class<?> cls, boolean finish) {
        navigate(activity, new Intent(activity, cls), finish);
    }

    /**
     * Starts cls with value under key (see createIntent for the kinds of value). With finish set,
     * activity is finished after the start.
     */
    @Override
    public void openActivity(Activity activity, Class<?> cls, String key, Object value, boolean finish) {
        navigate(activity, createIntent(activity, cls, key, value), finish);
    }

    /**
     * Only builds the intent of openActivity, for a caller that starts it through a launcher.
     */
    public Intent openActivity(Context context, Class<?> cls, String key, Object value) {
        return createIntent(context, cls, key, value);
    }

    /**
     * Starts the given intent from activity and, with finish set, finishes activity.
     */
    public void navigate(Activity activity, Intent intent, boolean finish) {
        activity.startActivity(intent);
        if (finish) {
            activity.finish();
        }
    }

    public void navigate(Activity activity, Class<?> cls, boolean finish) {
        openActivity(activity, cls, finish);
    }

    public void navigate(Activity activity, Class<?> cls, String key, Object value, boolean finish) {
        openActivity(activity, cls, key, value, finish);
    }

    public void launchActivity(Activity activity, Class<?> cls, boolean finish) {
        openActivity(activity, cls, finish);
    }

    public void openActivityWithExtra(Activity activity, Class<?> cls, String key, Object value, boolean finish) {
        openActivity(activity, cls, key, value, finish);
    }

    public void launchActivityWithExtra(Activity activity, Class<?> cls, String key, Object value, boolean finish) {
        openActivity(activity, cls, key, value, finish);
    }

    public void navigateWithExtra(Activity activity, Class<?> cls, String key, Object value, boolean finish) {
        openActivity(activity, cls, key, value, finish);
    }

    public void startActivityWithExtra(Activity activity, Class<?> cls, String key, Object value, boolean finish) {
        openActivity(activity, cls, key, value, finish);
    }

    public void openScreen(Activity activity, Class<?> cls, String key, Object value, boolean finish) {
        openActivity(activity, cls, key, value, finish);
    }

    /**
     * An intent for cls carrying value under key: a String, Boolean, Integer or Long as that type,
     * any other model as Serializable. A null value adds no extra.
     */
    @Override
    public Intent createIntent(Context context, Class<?> cls, String key, Object value) {
        Intent intent = new Intent(context, cls);
        putExtra(intent, key, value);
        return intent;
    }

    public Intent buildIntent(Context context, Class<?> cls, String key, Object value) {
        return createIntent(context, cls, key, value);
    }

    public Intent activityIntent(Context context, Class<?> cls, String key, Object value) {
        return createIntent(context, cls, key, value);
    }

    public void putExtra(Intent intent, String key, Object value) {
        if (value instanceof String) {
            intent.putExtra(key, (String) value);
        } else if (value instanceof Boolean) {
            intent.putExtra(key, (boolean) (Boolean) value);
        } else if (value instanceof Integer) {
            intent.putExtra(key, (int) (Integer) value);
        } else if (value instanceof Long) {
            intent.putExtra(key, (long) (Long) value);
        } else if (value != null) {
            intent.putExtra(key, (Serializable) value);
        }
    }

    /**
     * The extra stored under key in the intent that started activity, or null without one.
     */
    public Object getExtra(Activity activity, String key) {
        Bundle extras = activity.getIntent().getExtras();
        return extras == null ? null : extras.get(key);
    }

    public Object getIntentExtra(Activity activity, String key) {
        return getExtra(activity, key);
    }

    public Object readExtra(Activity activity, String key) {
        return getExtra(activity, key);
    }

    public Object getSerialized(Activity activity, String key) {
        return getExtra(activity, key);
    }

    public Object getStoredObject(Activity activity, String key) {
        return getExtra(activity, key);
    }

    /**
     * Hands value back under key to the screen that started activity, and closes activity.
     */
    public void returnResult(Activity activity, String key, Object value) {
        Intent intent = new Intent();
        putExtra(intent, key, value);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    /**
     * Closes a form screen after a save with RESULT_OK, so the list that opened it reloads.
     */
    public void finishWithResult(Activity activity) {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    public void finishAfterSave(Activity activity) {
        finishWithResult(activity);
    }

    /**
     * Closes the screen without a result.
     */
    public void finishActivity(Activity activity) {
        activity.finish();
    }

    public void finishScreen(Activity activity) {
        finishActivity(activity);
    }

    public void finishAfterUpdate(Activity activity) {
        finishActivity(activity);
    }

    /**
     * Goes back to the main screen already on the back stack (a new one when there is none) and
     * closes activity.
     */
    public void returnToMain(Activity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    public void goBack(Activity activity) {
        returnToMain(activity);
    }

    /**
     * Opens the login screen.
     */
    public void openLogin(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * Tells the user that the action needs a login and opens the login screen.
     */
    public void showLoginRequired(Context context) {
        showMessage(context, "برای این کار ابتدا وارد حساب کاربری خود شوید");
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    public void showLoginDialog(Context context) {
        showLoginRequired(context);
    }

    /**
     * Saves city as the selected city of the settings.
     */
    public void saveCity(Context context, City city) {
        MyApp.getSetting().setSelectedCity(city);
        MyApp.saveSettings(context, MyApp.getSetting());
    }

    public void saveSelectedCity(Context context, City city) {
        saveCity(context, city);
    }

    /**
     * Opens a home banner or service tile: its url when it has one, else the screen of its service
     * type (0 ads, 1 experts, 2 works, 3 clinics, 4 the map, 5 shops, 6 advertisements), or the booth
     * itemId when the tile points at one booth.
     */
    public void openShopItem(Activity activity, ShopItem item) {
        if (item == null) {
            return;
        }
        if (!isEmpty(item.getUrl())) {
            openUrl(activity, item.getUrl());
            return;
        }
        switch (item.getServiceType()) {
            case 0:
                openActivity(activity, AdsHomeActivity.class, false);
                break;
            case 1:
                openActivity(activity, ExpertsHomeActivity.class, false);
                break;
            case 2:
                openActivity(activity, WorksHomeActivity.class, false);
                break;
            case 3:
                openActivity(activity, ClinicsHomeActivity.class, false);
                break;
            case 4:
                openActivity(activity, MapItemsActivity.class, false);
                break;
            case 6:
                openActivity(activity, AdvertisesActivity.class, false);
                break;
            default:
                if (item.getItemId() > 0) {
                    openActivity(activity, BoothDetailsActivity.class, "booth", new Booth(item.getItemId()), false);
                } else {
                    openActivity(activity, BoothsHomeActivity.class, false);
                }
                break;
        }
    }

    public void openBanner(Activity activity, ShopItem banner) {
        openShopItem(activity, banner);
    }

    public void handleBannerClick(Activity activity, ShopItem banner) {
        openShopItem(activity, banner);
    }

    // ---------------------------------------------------------------- activity results

    public boolean isResultOk(ActivityResult result) {
        return result != null && result.getResultCode() == Activity.RESULT_OK;
    }

    public boolean isOkResult(ActivityResult result) {
        return isResultOk(result);
    }

    /**
     * A camera capture writes its picture to the uri it was given and returns no data, so only the
     * result code counts.
     */
    public boolean isCameraResultOk(ActivityResult result) {
        return isResultOk(result);
    }

    public boolean isCaptureOk(ActivityResult result) {
        return isResultOk(result);
    }

    public boolean isCaptureSuccessful(ActivityResult result) {
        return isResultOk(result);
    }

    public boolean isCropResultOk(ActivityResult result) {
        return isResultOk(result);
    }

    /**
     * RESULT_OK with a data intent, as a gallery pick returns it.
     */
    public boolean hasResultData(ActivityResult result) {
        return isResultOk(result) && result.getData() != null;
    }

    public boolean isOkResultWithData(ActivityResult result) {
        return hasResultData(result);
    }

    public boolean isResultWithData(ActivityResult result) {
        return hasResultData(result);
    }

    public boolean isGalleryResultOk(ActivityResult result) {
        return hasResultData(result);
    }

    public boolean isPickResultOk(ActivityResult result) {
        return hasResultData(result);
    }

    public boolean isPickSuccessful(ActivityResult result) {
        return hasResultData(result);
    }

    /**
     * RESULT_OK with a data intent that holds key.
     */
    public boolean hasResultExtra(ActivityResult result, String key) {
        return hasResultData(result) && result.getData().hasExtra(key);
    }

    public boolean hasExtra(ActivityResult result, String key) {
        return hasResultExtra(result, key);
    }

    public boolean hasResult(ActivityResult result, String key) {
        return hasResultExtra(result, key);
    }

    public boolean isResultWithExtra(ActivityResult result, String key) {
        return hasResultExtra(result, key);
    }

    // ---------------------------------------------------------------- camera and gallery

    /**
     * A picker of images from the gallery, of several at once with multiple set.
     */
    public Intent galleryIntent(boolean multiple) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
        return intent;
    }

    public Intent createGalleryIntent(boolean multiple) {
        return galleryIntent(multiple);
    }

    public Intent createPickIntent(boolean multiple) {
        return galleryIntent(multiple);
    }

    public Intent createPickerIntent(boolean multiple) {
        return galleryIntent(multiple);
    }

    public Intent getGalleryIntent(boolean multiple) {
        return galleryIntent(multiple);
    }

    public Intent imagePickerIntent(boolean multiple) {
        return galleryIntent(multiple);
    }

    public Intent pickImageIntent(boolean multiple) {
        return galleryIntent(multiple);
    }

    public Intent getCategories(boolean multiple) {
        return galleryIntent(multiple);
    }

    /**
     * Opens the camera through launcher. The picture goes to a new media-store uri that is kept in
     * holder.value, where the result handler reads it. Without the camera permission it is asked
     * for first, and the user opens the camera again once it is granted.
     */
    public void openCamera(Activity activity, ResultHolder holder, ActivityLauncher launcher) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, 0);
            return;
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "image_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            showMessage(activity, "دسترسی به دوربین ممکن نیست");
            return;
        }
        holder.value = uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        launcher.launch(intent);
    }

    public void launchCamera(Activity activity, ResultHolder holder, ActivityLauncher launcher) {
        openCamera(activity, holder, launcher);
    }

    public void openCrop(Activity activity, ResultHolder holder, ActivityLauncher launcher) {
        openCamera(activity, holder, launcher);
    }

    public void requestPermission(Activity activity, ResultHolder holder, ActivityLauncher launcher) {
        openCamera(activity, holder, launcher);
    }

    // ---------------------------------------------------------------- messages

    public void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public void showError(Context context, String message) {
        showMessage(context, message);
    }

    /**
     * Offers text to the apps that can share it, under the chooser title.
     */
    public void shareText(Activity activity, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, title));
    }

    /**
     * Opens the dialer with phone filled in.
     */
    public void dial(Context context, String phone) {
        startOrReport(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void callNumber(Context context, String phone) {
        dial(context, phone);
    }

    /**
     * Opens url in the browser; an address without a scheme gets https.
     */
    public void openUrl(Context context, String url) {
        if (isEmpty(url)) {
            showMessage(context, "آدرسی ثبت نشده است");
            return;
        }
        String address = url.startsWith("http://") || url.startsWith("https://") ? url : "https://" + url;
        startOrReport(context, new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    public void openWebsite(Context context, String url) {
        openUrl(context, url);
    }

    /**
     * Opens a booth's page on a social network by its id there: 1 Instagram, 2 Telegram, 3
     * WhatsApp (a phone number).
     */
    public void openSocialPage(Context context, String id, int network) {
        if (isEmpty(id)) {
            showMessage(context, "آدرسی ثبت نشده است");
            return;
        }
        String page = id.trim().replace("@", "");
        switch (network) {
            case 1:
                openUrl(context, "https://instagram.com/" + page);
                break;
            case 2:
                openUrl(context, "https://t.me/" + page);
                break;
            default:
                openUrl(context, "https://wa.me/" + toEnglishDigits(page).replaceAll("[^0-9]", ""));
                break;
        }
    }

    public void startOrReport(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            showMessage(context, "برنامه ای برای این کار پیدا نشد");
        }
    }

    // ---------------------------------------------------------------- JSON

    /**
     * Parses json into type, e.g. a TypeToken's type for a list. A null json gives null.
     */
    public Object fromJson(String json, Type type) {
        return json == null ? null : gson.fromJson(json, type);
    }

    /**
     * Parses a node of a reply into type. An absent node (null) or a JSON null gives null.
     */
    public Object fromJson(JsonValue value, Type type) {
        return value == null ? null : gson.fromJson(value.toJsonElement(), type);
    }

    public Object fromJsonList(JsonValue value, Type type) {
        return fromJson(value, type);
    }

    public Object fromJsonType(String json, Type type) {
        return fromJson(json, type);
    }

    public Object fromJsonClass(JsonValue value, Type type) {
        return fromJson(value, type);
    }

    public Object fromJsonObject(JsonValue value, Type type) {
        return fromJson(value, type);
    }

    public Object parseList(JsonValue value, Type type) {
        return fromJson(value, type);
    }

    public Object parseList(String json, Type type) {
        return fromJson(json, type);
    }

    public Object parseObject(JsonValue value, Type type) {
        return fromJson(value, type);
    }

    public Object parseJson(JsonValue value, Type type) {
        return fromJson(value, type);
    }

    public Object deserialize(JsonValue value, Type type) {
        return fromJson(value, type);
    }

    public Object deserializeList(JsonValue value, Type type) {
        return fromJson(value, type);
    }

    /**
     * A request body: the object's fields as Gson writes them.
     */
    public JSONObject buildJson(Object object) {
        try {
            return new JSONObject(gson.toJson(object));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    // ---------------------------------------------------------------- images

    /**
     * Loads url into imageView. lastModified is the cache signature, so a changed image is fetched
     * again; the no-image drawable shows until it arrives and when it fails.
     */
    public void loadImage(Context context, String url, long lastModified, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .signature(new ObjectKey(lastModified))
                .placeholder(R.drawable.ic_no_image)
                .error(R.drawable.ic_no_image)
                .into(imageView);
    }

    public void loadAvatar(Context context, String url, long lastModified, ImageView imageView) {
        loadImage(context, url, lastModified, imageView);
    }

    public void loadInto(Context context, String url, long lastModified, ImageView imageView) {
        loadImage(context, url, lastModified, imageView);
    }

    /**
     * Loads the first of files into imageView, or shows the no-image drawable when there is none.
     */
    public void loadFileImage(Context context, List<File> files, ImageView imageView) {
        if (files == null || files.isEmpty()) {
            imageView.setImageResource(R.drawable.ic_no_image);
            return;
        }
        File file = files.get(0);
        loadImage(context, file.getPath(), file.getLastModified(), imageView);
    }

    public void loadFilesImage(Context context, List<File> files, ImageView imageView) {
        loadFileImage(context, files, imageView);
    }

    /**
     * The bitmap as PNG bytes, as image uploads send it.
     */
    public byte[] bitmapToBytes(Bitmap bitmap) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        return stream.toByteArray();
    }

    public Bitmap decodeBitmap(byte[] data) {
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    // ---------------------------------------------------------------- text and numbers

    public boolean isEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public boolean isEmptyText(String text) {
        return isEmpty(text);
    }

    public boolean isNullOrEmpty(String text) {
        return isEmpty(text);
    }

    /**
     * text cut to length characters with "..." after it when it is longer; null gives "".
     */
    public String truncate(String text, int length) {
        if (text == null) {
            return "";
        }
        return text.length() <= length ? text : text.substring(0, length) + "...";
    }

    /**
     * Persian and Arabic-Indic digits written as 0 to 9.
     */
    public String toEnglishDigits(String text) {
        StringBuilder builder = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= '\u06f0' && c <= '\u06f9') {
                c = (char) ('0' + (c - '\u06f0'));
            } else if (c >= '\u0660' && c <= '\u0669') {
                c = (char) ('0' + (c - '\u0660'));
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * prefix, value with thousands separators, suffix; e.g. (1250000, "", " تومان") gives
     * "1,250,000 تومان".
     */
    public String formatNumber(long value, String prefix, String suffix) {
        return prefix + String.format(Locale.US, "%,d", value) + suffix;
    }

    public String formatValue(long value, String prefix, String suffix) {
        return formatNumber(value, prefix, suffix);
    }

    public String formatCount(long value, String prefix, String suffix) {
        return formatNumber(value, prefix, suffix);
    }

    public String formatDiscount(long value, String prefix, String suffix) {
        return formatNumber(value, prefix, suffix);
    }

    public String formatWithAffixes(long value, String prefix, String suffix) {
        return formatNumber(value, prefix, suffix);
    }

    /**
     * prefix, the grouped price, a space and the unit; e.g. (15000, "", "تومان") gives
     * "15,000 تومان". Without a unit nothing follows the price.
     */
    public String formatPrice(long price, String prefix, String unit) {
        return formatNumber(price, prefix, unit == null || unit.isEmpty() ? "" : " " + unit);
    }

    /**
     * Shows price in the setting's price unit on view.
     */
    public void setPrice(TextView view, long price) {
        view.setValue(formatPrice(price, "", MyApp.getSetting().getPriceUnit()));
    }

    public void setPriceText(TextView view, long price) {
        setPrice(view, price);
    }

    public void showPrice(TextView view, long price) {
        setPrice(view, price);
    }

    /**
     * A playback position in milliseconds as m:ss, or h:mm:ss from an hour on.
     */
    public String formatDuration(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        long minutes = seconds / 60 % 60;
        seconds %= 60;
        return hours > 0
                ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%d:%02d", minutes, seconds);
    }

    /**
     * text as Base64 of its UTF-8 bytes.
     */
    public String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * "latitude,longitude" as a point; Persian digits are read too. Text that is not two numbers
     * gives 0,0.
     */
    public LatLong parseLocation(String text) {
        if (text != null) {
            String[] parts = toEnglishDigits(text).split(",");
            if (parts.length == 2) {
                try {
                    return new LatLong(Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim()));
                } catch (NumberFormatException ignored) {
                    // falls through to 0,0
                }
            }
        }
        return new LatLong(0, 0);
    }

    public LatLong toLatLng(String text) {
        return parseLocation(text);
    }

    public LatLong parseLatLng(String text) {
        return parseLocation(text);
    }

    /**
     * The options of a choice list, e.g. OptionLists.REPORTS, as a new list.
     */
    public ArrayList<String> getOptions(String[] options) {
        return new ArrayList<>(Arrays.asList(options));
    }

    // ---------------------------------------------------------------- time

    /**
     * Now in milliseconds, the last-modified stamp of an image that was just changed.
     */
    public long currentTime() {
        return System.currentTimeMillis();
    }

    public long currentTimestamp() {
        return currentTime();
    }

    public long getCurrentTime() {
        return currentTime();
    }

    public long now() {
        return currentTime();
    }

    /**
     * Now as the server writes a chat's time: "HH:mm، yyyy/MM/dd" with the date in the Persian
     * calendar, which Chat.getTime and Chat.getDate split at the Arabic comma.
     */
    public String getCurrentDate() {
        android.icu.util.ULocale locale = new android.icu.util.ULocale("en_US@calendar=persian");
        android.icu.util.Calendar calendar = android.icu.util.Calendar.getInstance(locale);
        android.icu.text.SimpleDateFormat format = new android.icu.text.SimpleDateFormat("HH:mm، yyyy/MM/dd", locale);
        return format.format(calendar.getTime());
    }

    public String currentDateTime() {
        return getCurrentDate();
    }

    // ---------------------------------------------------------------- keyboard

    /**
     * Shows the soft keyboard for editText (focusing it), or hides it.
     */
    public void showKeyboard(Activity activity, EditText editText, boolean show) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (show) {
            editText.requestFocus();
            manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        } else {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            editText.clearFocus();
        }
    }

    public void hideKeyboard(Activity activity, EditText editText, boolean show) {
        showKeyboard(activity, editText, show);
    }

    public void toggleKeyboard(Activity activity, EditText editText, boolean show) {
        showKeyboard(activity, editText, show);
    }

    public void setKeyboard(Activity activity, EditText editText, boolean show) {
        showKeyboard(activity, editText, show);
    }

    public void setSearchFocus(Activity activity, EditText editText, boolean show) {
        showKeyboard(activity, editText, show);
    }

    // ---------------------------------------------------------------- lists

    /**
     * The space between the rows of a list.
     */
    public RecyclerView.ItemDecoration createDivider(Activity activity, Context context) {
        return createDivider(activity, context, 2, R.drawable.divider_spacing);
    }

    /**
     * A divider drawn with drawableRes: orientation 1 between columns, 2 between rows.
     */
    public RecyclerView.ItemDecoration createDivider(Activity activity, Context context, int orientation, int drawableRes) {
        DividerItemDecoration decoration = new DividerItemDecoration(context,
                orientation == 1 ? DividerItemDecoration.HORIZONTAL : DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(activity, drawableRes));
        return decoration;
    }

    public RecyclerView.ItemDecoration createDecoration(Activity activity, Context context) {
        return createDivider(activity, context);
    }

    public RecyclerView.ItemDecoration createItemDecoration(Activity activity, Context context) {
        return createDivider(activity, context);
    }

    public RecyclerView.ItemDecoration getDivider(Activity activity, Context context) {
        return createDivider(activity, context);
    }

    public RecyclerView.ItemDecoration getItemDecoration(Activity activity, Context context) {
        return createDivider(activity, context);
    }

    public RecyclerView.ItemDecoration getListDecoration(Activity activity, Context context) {
        return createDivider(activity, context);
    }

    public RecyclerView.ItemDecoration getSpacingDecoration(Activity activity, Context context) {
        return createDivider(activity, context);
    }

    public RecyclerView.ItemDecoration createItemDecoration(Activity activity, Context context, int orientation, int drawableRes) {
        return createDivider(activity, context, orientation, drawableRes);
    }

    public RecyclerView.ItemDecoration createSpacing(Activity activity, Context context, int orientation, int drawableRes) {
        return createDivider(activity, context, orientation, drawableRes);
    }

    public RecyclerView.ItemDecoration createGridDivider(Activity activity, Context context, int orientation, int drawableRes) {
        return createDivider(activity, context, orientation, drawableRes);
    }

    /**
     * The chips of a category filter: "all" (id -1) and then each stored category. The chip whose
     * id is selectedId is selected, "all" when selectedId is no category id (below 1).
     */
    public List<FilterItem> buildFilterList(List<?> categories, long selectedId) {
        List<FilterItem> items = new ArrayList<>();
        items.add(new FilterItem(-1L, "همه", selectedId < 1));
        if (categories != null) {
            for (Object object : categories) {
                GeneralCategory category = (GeneralCategory) object;
                items.add(new FilterItem(category.getId(), category.getTitle(), category.getImage(),
                        category.getImageLastModified(), category.getId() == selectedId));
            }
        }
        return items;
    }

    public List<FilterItem> filterByCategory(List<?> categories, long selectedId) {
        return buildFilterList(categories, selectedId);
    }

    public List<FilterItem> filterCategories(List<?> categories, long selectedId) {
        return buildFilterList(categories, selectedId);
    }

    public List<FilterItem> toFilterList(List<?> categories, long selectedId) {
        return buildFilterList(categories, selectedId);
    }

    /**
     * Fills pager with pages of at most pageSize categories each (a grid page per tab); a tap on a
     * category goes to listener.
     */
    public void setupCategoryPager(List<?> items, AccountViewModel pager, int pageSize, CategoryClickListener listener) {
        for (int start = 0, page = 1; start < items.size(); start += pageSize, page++) {
            List<Object> pageItems = new ArrayList<>(items.subList(start, Math.min(items.size(), start + pageSize)));
            Fragment fragment = CategoryPageFragment.newInstance(pageItems, start, listener);
            pager.addTab(new FragmentTab(String.valueOf(page), fragment));
        }
    }

    public void setupCategories(List<?> items, AccountViewModel pager, int pageSize, CategoryClickListener listener) {
        setupCategoryPager(items, pager, pageSize, listener);
    }

    public void setupCategoryList(List<?> items, AccountViewModel pager, int pageSize, CategoryClickListener listener) {
        setupCategoryPager(items, pager, pageSize, listener);
    }

    public void fetchItems(List<?> items, AccountViewModel pager, int pageSize, CategoryClickListener listener) {
        setupCategoryPager(items, pager, pageSize, listener);
    }

    public void fillPages(List<?> items, AccountViewModel pager, int pageSize, CategoryClickListener listener) {
        setupCategoryPager(items, pager, pageSize, listener);
    }

    // ---------------------------------------------------------------- menus, dialogs, badges

    /**
     * Writes every item title of menu (and of its sub menus) in the app's font.
     */
    public void setupMenu(Context context, Menu menu) {
        Typeface typeface = MyApp.getAppTypeface(context);
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            SubMenu subMenu = item.getSubMenu();
            if (subMenu != null) {
                setupMenu(context, subMenu);
            }
            if (item.getTitle() != null) {
                SpannableString title = new SpannableString(item.getTitle().toString());
                title.setSpan(new CustomTypefaceSpan(context, typeface), 0, title.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                item.setTitle(title);
            }
        }
    }

    public void applyMenuFont(Context context, Menu menu) {
        setupMenu(context, menu);
    }

    public void populateMenu(Context context, Menu menu) {
        setupMenu(context, menu);
    }

    public void styleMenu(Context context, Menu menu) {
        setupMenu(context, menu);
    }

    /**
     * Shows count as the badge of anchor, a tab of a bottom navigation (the basket tab), moved by
     * the given offsets in pixels; a count of 0 hides it. The badge is the bar's own for that tab
     * (the tab's view sits in the bar's menu view), so later calls update the same badge.
     */
    public void showBadge(Activity activity, int count, View anchor, int horizontalOffset, int verticalOffset) {
        if (anchor == null) {
            return;
        }
        BadgeDrawable badge = ((NavigationBarView) anchor.getParent().getParent()).getOrCreateBadge(anchor.getId());
        badge.setHorizontalOffset(horizontalOffset);
        badge.setVerticalOffset(verticalOffset);
        badge.setNumber(count);
        badge.setVisible(count > 0);
    }

    /**
     * Opens a bottom-sheet dialog fully expanded.
     */
    public void setupDialog(Dialog dialog) {
        if (dialog instanceof BottomSheetDialog) {
            BottomSheetBehavior<?> behavior = ((BottomSheetDialog) dialog).getBehavior();
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    public void styleDialog(Dialog dialog) {
        setupDialog(dialog);
    }

    public void dismiss(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    // ---------------------------------------------------------------- requests

    /**
     * Loads the site messages kept under key (e.g. "app_charge_wallet") and hands them to listener
     * through onResponse.
     */
    public void loadSiteMessages(Context context, String key, SiteMessagesListener listener) {
        MyApp.getApiClient().siteMessageApi.getSiteMessages(context, new SiteMessageFilter(key),
                response -> onResponse(this, listener, response), null);
    }

    public void loadSiteMessage(Context context, String key, SiteMessagesListener listener) {
        loadSiteMessages(context, key, listener);
    }

    public void showPrompt(Context context, String key, SiteMessagesListener listener) {
        loadSiteMessages(context, key, listener);
    }

    /**
     * A site-message reply: with a true status its "data" list goes to listener.
     */
    public static void onResponse(AppHelper helper, SiteMessagesListener listener, JsonResponse response) {
        if (response.get("status").asBoolean()) {
            List<SiteMessage> messages = (List<SiteMessage>) helper.fromJson(response.get("data"), new UtilHelper$1(helper).getType());
            listener.onMessages(messages);
        }
    }

    /**
     * Offers the plans of a package type for renewing a listing: packageType is the type's 1-based
     * number (e.g. 8 for ads), the list is shown by PackageSelector, and the chosen plan goes to
     * callback. progress (a Toolbar) shows the request.
     */
    public void requestAction(Context context, int packageType, Object progress, CategoryItemCallback callback) {
        Toolbar toolbar = progress instanceof Toolbar ? (Toolbar) progress : null;
        setProgress(progress, true);
        MyApp.getApiClient().packageApi.getPackages(context, new PackageFilter(PriceFormatter.ordinalOf(packageType)),
                new PackageSelector(this, toolbar, packageType, callback, context),
                message -> setProgress(progress, false));
    }

    public void sendRequest(Context context, int packageType, Object progress, CategoryItemCallback callback) {
        requestAction(context, packageType, progress, callback);
    }

    public void requireLogin(Context context, int packageType, Object progress, CategoryItemCallback callback) {
        requestAction(context, packageType, progress, callback);
    }

    public void confirmAction(Context context, int packageType, Object progress, CategoryItemCallback callback) {
        requestAction(context, packageType, progress, callback);
    }

    /**
     * Buys plan packageId for an object of the given kind (1 booth, 3 expert, 4 work, 5 ads,
     * 6 advertise, 7 rewarder) with id objectId: posts {"id", "package_id", "type"} to
     * package/buy. The reply's message is shown; on success the payment it creates opens for
     * paying and listener reloads the list. progress (a Toolbar, ProgressButton or Loading, or
     * null) shows the request.
     */
    public void deleteItem(Context context, long objectId, long packageId, int type, Object progress, RefreshListener listener) {
        JSONObject body = new JSONObject();
        try {
            body.put("id", objectId);
            body.put("package_id", packageId);
            body.put("type", type);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        setProgress(progress, true);
        MyApp.getApiClient().packageApi.post(context, ApiClient.CLIENT_API + "package/buy", body, response -> {
            setProgress(progress, false);
            showMessage(context, response.get("message").asString());
            if (response.get("status").asBoolean()) {
                if (listener != null) {
                    listener.refreshList();
                }
                Payment payment = (Payment) fromJson(response.get("payment"), Payment.class);
                if (payment != null && context instanceof Activity) {
                    openActivity((Activity) context, PaymentDetailsActivity.class, "payment", payment, false);
                }
            }
        }, message -> setProgress(progress, false));
    }

    public void startRequest(Context context, long objectId, long packageId, int type, Object progress, RefreshListener listener) {
        deleteItem(context, objectId, packageId, type, progress, listener);
    }

    /**
     * Shows or ends the progress of a request on a Toolbar, ProgressButton or Loading; null is
     * left alone.
     */
    public void setProgress(Object progress, boolean visible) {
        if (progress instanceof Toolbar) {
            ((Toolbar) progress).setProgressVisible(visible);
        } else if (progress instanceof ProgressButton) {
            if (visible) {
                ((ProgressButton) progress).showLoading();
            } else {
                ((ProgressButton) progress).hideLoading();
            }
        } else if (progress instanceof Loading) {
            if (visible) {
                ((Loading) progress).show();
            } else {
                ((Loading) progress).hide();
            }
        }
    }

    // ---------------------------------------------------------------- device

    public boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null || manager.getActiveNetwork() == null) {
            return false;
        }
        NetworkCapabilities capabilities = manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }
}
