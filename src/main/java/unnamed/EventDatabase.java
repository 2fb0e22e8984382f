package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import java.util.Iterator;

/**
 * SQLite store of the events waiting for upload (table events) and of the count of events dropped
 * per source and reason (table log_event_dropped). Events are deleted by id once uploaded or
 * dropped (DispatchingCallback 0); drop counts are added up by updateStatus.
 */
public class EventDatabase extends SQLiteOpenHelper
        implements PersistedEventStore, HealthMetricsStore, EventStorage, SyncGuard, StoreSynchronizer {
    public static final String NAME = "event_store.db";
    public static final int VERSION = 1;

    public EventDatabase(Context context) {
        super(context, NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, log_source TEXT NOT NULL, payload BLOB, timestamp_ms INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT NOT NULL, reason INTEGER NOT NULL, events_dropped_count INTEGER NOT NULL, PRIMARY KEY(log_source, reason))");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS events");
        db.execSQL("DROP TABLE IF EXISTS log_event_dropped");
        onCreate(db);
    }

    public SQLiteDatabase writable() {
        return getWritableDatabase();
    }

    /**
     * The ids of the given events (each a number) as an SQL list, e.g. "(3, 7, 9)".
     */
    public static String buildIdList(Iterable events) {
        StringBuilder list = new StringBuilder("(");
        Iterator iterator = events.iterator();
        while (iterator.hasNext()) {
            list.append(((Number) iterator.next()).longValue());
            if (iterator.hasNext()) {
                list.append(',');
            }
        }
        return list.append(')').toString();
    }

    /**
     * Adds count to the dropped events of source for this reason, starting a new row the first
     * time.
     */
    @Override
    public void updateStatus(long count, PayloadStatus status, String source) {
        SQLiteDatabase db = writable();
        db.beginTransaction();
        try {
            SQLiteStatement update = db.compileStatement(
                    "UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?");
            int updated;
            try {
                update.bindLong(1, count);
                update.bindString(2, source);
                update.bindLong(3, status.number);
                updated = update.executeUpdateDelete();
            } finally {
                update.close();
            }
            if (updated == 0) {
                ContentValues values = new ContentValues();
                values.put("log_source", source);
                values.put("reason", status.number);
                values.put("events_dropped_count", count);
                db.insert("log_event_dropped", null, values);
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
