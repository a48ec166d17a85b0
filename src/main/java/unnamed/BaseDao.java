/*
 * Base for data access objects over one table of the local analytics.db SQLite file. Each DAO
 * makes its own Helper, whose onCreate makes the table named by getTableName with only an
 * autoincrement id. The query and update wrappers open the database on demand, for reading or for
 * writing, and update turns an SQLException into a logged zero.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.List;

/** Base of the DAOs: one table of the analytics database. */
public abstract class BaseDao<T> {

    private static final String DATABASE = "analytics.db";

    protected final Helper dbHelper;

    protected BaseDao(Context context) {
        // The application context keeps the helper from holding on to an activity that was passed
        // in.
        dbHelper = new Helper(context.getApplicationContext());
    }

    public abstract String getTableName();

    public abstract List<T> query(String selection, String[] selectionArgs, String orderBy, int limit);

    /** Opens the database, making the DAO's table on first use. */
    protected class Helper extends SQLiteOpenHelper {

        Helper(Context context) {
            // Version 1, and onUpgrade does nothing, so the table's shape comes only from
            // onCreate.
            super(context, DATABASE, null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // The table gets only the id column; no other columns are made here.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + getTableName() + " (id INTEGER PRIMARY KEY AUTOINCREMENT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                            String groupBy, String having, String orderBy) {
            return getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy);
        }

        public Cursor query(String table, String[] columns, String selection, String[] selectionArgs,
                            String groupBy, String having, String orderBy, String limit) {
            // limit is the SQL LIMIT clause as text, for example "10".
            return getReadableDatabase().query(table, columns, selection, selectionArgs, groupBy, having, orderBy, limit);
        }

        /** The number of rows updated; 0 when the update fails. */
        public int update(String table, ContentValues values, String whereClause, String[] whereArgs) {
            try {
                return getWritableDatabase().update(table, values, whereClause, whereArgs);
            } catch (SQLException e) {
                DebugLog.error(AnalyticsTracker.sdkVersion, "update failed", e);
                return 0;
            }
        }
    }
}
