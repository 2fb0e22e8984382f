/*
 * Owns the local SQLite database "dbShahrinja" at schema version 14, creating seven tables and
 * turning rows into banner, basket and category model objects. Each reader opens the database,
 * walks a cursor from its first row to past its last, then closes both the cursor and the
 * database, so every call reopens it. Categories are read in two phases: all category rows first,
 * then one subcategory query for each category after the first database is closed. The alias
 * methods delegate to these readers and to the basket delete.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import ir.sellera.shahrinja.Models.Banner;
import ir.sellera.shahrinja.Models.BasketProductItem;
import ir.sellera.shahrinja.Models.GeneralCategory;
import ir.sellera.shahrinja.Models.GeneralSubCategory;

import java.util.ArrayList;
import java.util.List;

public final class AppDatabaseHelper extends SQLiteOpenHelper {
    public CompleteListener dbCallback;

    public AppDatabaseHelper(Context context) {
        // Raising the version number makes SQLiteOpenHelper run onUpgrade on the next open.
        super(context, "dbShahrinja", null, 14);
    }

    /**
     * Deletes every basket row with this productId, or does nothing if there is none. This
     * database is not closed here.
     */
    public final void deleteBasketItem(long productId) {
        getWritableDatabase().delete("tblBasket", "productId = ?", new String[]{String.valueOf(productId)});
    }

    /**
     * Reads columns by index, in the order tblBanner is declared in onCreate: id, image,
     * imageLastModified, url, itemId, serviceType, section, status. Reordering that declaration
     * would shift every setter.
     */
    public final List getBannersBySection(int section) {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM tblBanner Where section=" + section, null);
        rawQuery.moveToFirst();
        rawQuery.moveToFirst();
        // With zero rows the loop is skipped, and an empty list is returned after cleanup.
        if (rawQuery.getCount() > 0) {
            while (!rawQuery.isAfterLast()) {
                Banner banner = new Banner();
                banner.setId(rawQuery.getInt(0));
                banner.setImage(rawQuery.getString(1));
                banner.setImageLastModified(rawQuery.getLong(2));
                banner.setUrl(rawQuery.getString(3));
                banner.setItemId(rawQuery.getInt(4));
                banner.setServiceType(rawQuery.getInt(5));
                banner.setSection(rawQuery.getInt(6));
                banner.setStatus(rawQuery.getInt(7));
                arrayList.add(banner);
                rawQuery.moveToNext();
            }
        }
        rawQuery.close();
        // Closing here is why every reader calls getReadableDatabase again instead of sharing a
        // handle.
        readableDatabase.close();
        return arrayList;
    }

    /**
     * Columns are id, productId and count, read as ints in tblBasket's declared order.
     */
    public final List getBasketItems() {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM tblBasket", null);
        rawQuery.moveToFirst();
        if (rawQuery.getCount() > 0) {
            while (!rawQuery.isAfterLast()) {
                BasketProductItem basketProductItem = new BasketProductItem();
                basketProductItem.setId(rawQuery.getInt(0));
                basketProductItem.setProductId(rawQuery.getInt(1));
                basketProductItem.setCount(rawQuery.getInt(2));
                arrayList.add(basketProductItem);
                rawQuery.moveToNext();
            }
        }
        rawQuery.close();
        readableDatabase.close();
        return arrayList;
    }

    /**
     * Runs one query for the categories and then one more per category. Three categories of this
     * type cost four queries.
     */
    public final ArrayList getGeneralCategoriesByType(int type) {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM tblGeneralCategory Where type=" + type, null);
        rawQuery.moveToFirst();
        if (rawQuery.getCount() > 0) {
            while (!rawQuery.isAfterLast()) {
                GeneralCategory generalCategory = new GeneralCategory();
                generalCategory.setId(rawQuery.getInt(0));
                generalCategory.setType(rawQuery.getInt(1));
                generalCategory.setTitle(rawQuery.getString(2));
                generalCategory.setImage(rawQuery.getString(3));
                generalCategory.setImageLastModified(rawQuery.getLong(4));
                arrayList.add(generalCategory);
                rawQuery.moveToNext();
            }
        }
        rawQuery.close();
        readableDatabase.close();
        for (int index = 0; index < arrayList.size(); index++) {
            GeneralCategory category = (GeneralCategory) arrayList.get(index);
            // The category already in the list is changed, so the set call writes the same object
            // back.
            category.setGeneralSubCategory(getSubCategories(((GeneralCategory) arrayList.get(index)).getId()));
            arrayList.set(index, category);
        }
        return arrayList;
    }

    /**
     * Skips column 1, general_category_id, so the returned subcategories do not carry their parent
     * id. For an id with no rows it returns an empty list.
     */
    public final ArrayList getSubCategories(long categoryId) {
        ArrayList arrayList = new ArrayList();
        SQLiteDatabase readableDatabase = getReadableDatabase();
        Cursor rawQuery = readableDatabase.rawQuery("SELECT * FROM tblGeneralSubCategory Where general_category_id=" + categoryId, null);
        rawQuery.moveToFirst();
        if (rawQuery.getCount() > 0) {
            while (!rawQuery.isAfterLast()) {
                GeneralSubCategory generalSubCategory = new GeneralSubCategory();
                generalSubCategory.setId(rawQuery.getInt(0));
                generalSubCategory.setTitle(rawQuery.getString(2));
                generalSubCategory.setImage(rawQuery.getString(3));
                generalSubCategory.setImageLastModified(rawQuery.getLong(4));
                arrayList.add(generalSubCategory);
                rawQuery.moveToNext();
            }
        }
        rawQuery.close();
        readableDatabase.close();
        return arrayList;
    }

    // The names below are the readers and writers above under the names their callers use.

    public final ArrayList getCategories(int type) {
        return getGeneralCategoriesByType(type);
    }

    public final ArrayList readGeneralCategories(int type) {
        return getGeneralCategoriesByType(type);
    }

    public final ArrayList getItems(int type) {
        return getGeneralCategoriesByType(type);
    }

    public final ArrayList getFilterItems(int type) {
        return getGeneralCategoriesByType(type);
    }

    public final List getBanners(int section) {
        return getBannersBySection(section);
    }

    public final List readSliders(int section) {
        return getBannersBySection(section);
    }

    public final List getAll() {
        return getBasketItems();
    }

    public final void deleteProduct(long productId) {
        deleteBasketItem(productId);
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase db) {
        // Every statement uses IF NOT EXISTS, so calling this again recreates only dropped tables.
        // A SQLException stops the remaining statements without any error reaching the caller.
        try {
            db.execSQL("CREATE TABLE IF NOT EXISTS tblBasket(id INTEGER PRIMARY KEY AUTOINCREMENT, productId INTEGER DEFAULT 0,count INTEGER DEFAULT 0);");
            db.execSQL("CREATE TABLE IF NOT EXISTS tblGrouping(id INTEGER, title VARCHAR(100),category INTEGER,location INTEGER,image VARCHAR(255),imageLastModified INTEGER);");
            db.execSQL("CREATE TABLE IF NOT EXISTS tblCities(id INTEGER, state VARCHAR(100),city VARCHAR(100),lat REAL,lng REAL);");
            db.execSQL("CREATE TABLE IF NOT EXISTS tblBanner(id INTEGER, image VARCHAR(255),imageLastModified INTEGER,url VARCHAR(255),itemId INTEGER DEFAULT 0,serviceType INTEGER DEFAULT 0,section INTEGER DEFAULT 0,status INTEGER DEFAULT 0);");
            db.execSQL("CREATE TABLE IF NOT EXISTS tblServiceSetting(id INTEGER, title VARCHAR(50),image VARCHAR(255),imageLastModified INTEGER,url VARCHAR(255),itemId INTEGER DEFAULT 0,serviceType INTEGER DEFAULT 0,section INTEGER DEFAULT 0,status INTEGER DEFAULT 0);");
            db.execSQL("CREATE TABLE IF NOT EXISTS tblGeneralCategory(id INTEGER, type INTEGER, title VARCHAR(255),image VARCHAR(255),imageLastModified INTEGER);");
            db.execSQL("CREATE TABLE IF NOT EXISTS tblGeneralSubCategory(id INTEGER PRIMARY KEY, general_category_id INTEGER,title VARCHAR(255),image VARCHAR(255),imageLastModified INTEGER);");
        } catch (SQLException ignored) {
        }
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops five tables and recreates them empty. tblBasket and tblCities
        // are kept, so basket rows survive upgrades.
        if (oldVersion != newVersion) {
            db.execSQL("DROP TABLE IF EXISTS tblGeneralCategory");
            db.execSQL("DROP TABLE IF EXISTS tblGeneralSubCategory");
            db.execSQL("DROP TABLE IF EXISTS tblBanner");
            db.execSQL("DROP TABLE IF EXISTS tblServiceSetting");
            db.execSQL("DROP TABLE IF EXISTS tblGrouping");
            onCreate(db);
        }
        // From version 1 this also drops tblCities. The second onCreate call recreates only that
        // table, because the others already exist again.
        if (oldVersion == 1) {
            db.execSQL("DROP TABLE IF EXISTS tblCities");
            onCreate(db);
        }
    }
}
