/*
 * Keeps a shopping basket in the tblBasket table through AppDatabaseHelper and mirrors it in an
 * in-memory list held in items. Each change (addItem, removeItem, or the count clamp in
 * updatePicker) writes to the database, reloads the whole list with getBasketItems and then calls
 * notifyListener. Reads such as contains, getCount2 and size2 scan only the cached list.
 * updatePicker ties a product's stock to a NumberPicker: it lowers a stored count to the stock and
 * removes unavailable products. The fields are typed Object and cast at each use, so they must
 * hold the types those casts expect.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.ImageView;

import com.travijuu.numberpicker.library.NumberPicker;

import ir.sellera.shahrinja.Library.MyApp;
import ir.sellera.shahrinja.Models.BasketProductItem;

import java.util.List;
import java.util.Objects;

public class BasketManager implements BasketHandler {
    /**
     * Set to an AppDatabaseHelper by the Context constructor; every basket operation casts it back
     * to that type.
     */
    public Object database;
    /**
     * Cached List of BasketProductItem rows, replaced as a whole after each write. Lookups read
     * only this copy, so it lags behind any change made to the table by other code until the next
     * reload.
     */
    public Object items;
    /**
     * A BasketChangeListener when set; while it is null, notifyListener does nothing.
     */
    public Object listener;

    public final void notifyListener() {

        if (this.listener != null) {
            size2();
            ((BasketChangeListener) this.listener).onBasketChanged();
        }

    }

    /**
     * Replaces any existing row by deleting and then inserting, so a product written only through
     * here keeps a single row. Example: the basket holds product 7 with count 2; adding (7, 5)
     * deletes that row and inserts count 5, then reloads and notifies.
     */
    public final void addItem(BasketProductItem basketProductItem) {
        AppDatabaseHelper appDatabaseHelper = (AppDatabaseHelper) this.database;
        Objects.requireNonNull(appDatabaseHelper);
        ContentValues contentValues = new ContentValues();
        contentValues.put("productId", Long.valueOf(basketProductItem.getProductId()));
        contentValues.put("count", Integer.valueOf(basketProductItem.getCount()));
        long productId = basketProductItem.getProductId();
        SQLiteDatabase readableDatabase = appDatabaseHelper.getReadableDatabase();
        boolean exists = true;
        // Only whether a row exists matters here; moveToFirst is false for an empty result.
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM " + "tblBasket" + " WHERE " + "productId" + " = ?", new String[]{String.valueOf(productId)});
        if (!rawQuery.moveToFirst()) {
            exists = false;
        }
        rawQuery.close();
        if (exists) {
            ((AppDatabaseHelper) this.database).deleteBasketItem(basketProductItem.getProductId());
        }
        ((AppDatabaseHelper) this.database).getWritableDatabase().insert("tblBasket", null, contentValues);
        this.items = ((AppDatabaseHelper) this.database).getBasketItems();
        notifyListener();
    }

    /**
     * Scans the cached list linearly and returns the count of the first row whose productId
     * matches. An absent product returns 0, which cannot be told apart from a stored count of 0.
     */
    public final int getCount2(Product product) {
        for (int i = 0; i < ((List) this.items).size(); i++) {
            if (((BasketProductItem) ((List) this.items).get(i)).getProductId() == product.getId()) {
                return ((BasketProductItem) ((List) this.items).get(i)).getCount();
            }
        }
        return 0;
    }


    public final boolean contains(Product product) {
        for (int i = 0; i < ((List) this.items).size(); i++) {
            if (((BasketProductItem) ((List) this.items).get(i)).getProductId() == product.getId()) {
                return true;
            }
        }
        return false;
    }

    /**
     * For an available product, the picker's max becomes the stock and its value the basket count,
     * or 0 when the product is not in the basket. Example: stock 3 and basket count 5 updates the
     * row to 3, reloads, notifies and shows 3. An unavailable product that is in the basket is
     * removed, while one that is not leaves the picker unchanged.
     */
    public final void updatePicker(Product product, NumberPicker numberPicker) {
        boolean contains = contains(product);
        if (product.isAvailable()) {
            numberPicker.setMax(product.getCount());
            if (contains) {
                int count = getCount2(product);
                if (product.getCount() < count) {
                    AppDatabaseHelper appDatabaseHelper = (AppDatabaseHelper) this.database;
                    long id = product.getId();
                    int count2 = product.getCount();
                    SQLiteDatabase writableDatabase = appDatabaseHelper.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    contentValues.put("count", Integer.valueOf(count2));
                    writableDatabase.update("tblBasket", contentValues, "productId = ?", new String[]{String.valueOf(id)});
                    writableDatabase.close();
                    this.items = ((AppDatabaseHelper) this.database).getBasketItems();
                    notifyListener();
                    numberPicker.setValue(product.getCount());
                    return;
                }
                numberPicker.setValue(count);
                return;
            }
            numberPicker.setValue(0);
        } else if (!product.isAvailable() && contains) {
            removeItem(product);
        }
    }

    /**
     * Deletes by product id, reloads the list and notifies; this happens even when the product was
     * not in the basket.
     */
    public final void removeItem(Product product) {
        ((AppDatabaseHelper) this.database).deleteBasketItem(product.getId());
        this.items = ((AppDatabaseHelper) this.database).getBasketItems();
        notifyListener();
    }

    public final int size2() {
        return ((List) this.items).size();
    }

    // The names below are the basket operations above under the names their callers use.

    public final void addToBasket(BasketProductItem basketProductItem) {
        addItem(basketProductItem);
    }

    public final void addProduct(BasketProductItem basketProductItem) {
        addItem(basketProductItem);
    }

    public final void removeFromBasket(Product product) {
        removeItem(product);
    }

    public final void removeProduct(Product product) {
        removeItem(product);
    }

    public final int getProductCount(Product product) {
        return getCount2(product);
    }

    public final void bindCountPicker(Product product, NumberPicker numberPicker) {
        updatePicker(product, numberPicker);
    }

    public final void bindQuantityPicker(Product product, NumberPicker numberPicker) {
        updatePicker(product, numberPicker);
    }

    public final void setupPicker(Product product, NumberPicker numberPicker) {
        updatePicker(product, numberPicker);
    }

    public final int getCount() {
        return size2();
    }

    public final int getItemCount() {
        return size2();
    }

    public final int getState() {
        return size2();
    }

    /**
     * Both fields come from MyApp.getPreferenceStore, so the cached list starts out matching the
     * table.
     */
    public BasketManager(Context context) {
        this.database = MyApp.getPreferenceStore(context);
        this.items = MyApp.getPreferenceStore(context).getBasketItems();
    }

    public BasketManager(Context context, ImageView.ScaleType scaleType) {
        ActionType actionType = ActionType.nothing;
        this.items = context;
        this.database = actionType;
        this.listener = scaleType;
    }
}
