/*
 * Stores analytics event records in one SQLite table reached through the dbHelper of BaseDao.
 * Access goes through a lazily created singleton. insert and updateById are synchronized on that
 * instance, while query is not. insert writes the state, JSON text, retry count and current time
 * inside a transaction. query rebuilds EventRecord objects column by column, and updateById
 * changes only the state of the row matching an id.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * 事件记录数据库操作类
 */

public class EventDao extends BaseDao<EventRecord> {
    static final String tableName = com.melbelio.im.analytic.AnalyticsStringDecoder.decode("");
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    private static volatile EventDao instance;

    static {
        com.melbelio.im.analytic.AnalyticsStringDecoder.decode("");
    }

    private EventDao(Context context) {
        super(context);
    }

    /**
     * 获取{@link EventDao}单例对象
     */
    static EventDao getInstance(Context context) {
        // Only the first caller's context is used to build the instance; later calls ignore their
        // context argument.
        if (instance == null) {
            synchronized (EventDao.class) {
                if (instance == null) {
                    instance = new EventDao(context);
                }
            }
        }
        return instance;
    }

    /**
     * 插入数据
     *
     * @param eventRecord 待插入的数据
     * @return 成功返回新记录的行 ID，数据为空返回 -1，出错返回 -2
     */
    public synchronized long insert(EventRecord eventRecord) {
        if (eventRecord == null) {
            return -1;
        }
        // Results are -1 for a null record, the row id from db.insert on success (itself -1 when
        // SQLite rejects the row), and -2 when an exception is thrown.
        long res = -1;
        //开始事务
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getWritableDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""), eventRecord.getStateCode());
            values.put(com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""), eventRecord.getJsonText());
            values.put(com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""), eventRecord.getRetryCount());
            values.put(com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""), System.currentTimeMillis());
            res = db.insert(tableName, null, values);
            // Marking success before endTransaction commits the row; an exception before this line
            // leaves the transaction to be rolled back in finally.
            db.setTransactionSuccessful();
            DebugLog.info(AnalyticsTracker.sdkVersion, com.melbelio.im.analytic.AnalyticsStringDecoder.decode("") + eventRecord.getJsonText());
        } catch (Exception e) {
            DebugLog.error(AnalyticsTracker.sdkVersion, com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""), e);
            res = -2;
        } finally {
            //结束事务
            if (db != null && db.inTransaction()) {
                try {
                    db.endTransaction();
                } catch (Exception e) {
                }
            }
        }
        return res;
    }

    @Override
    public String getTableName() {
        return tableName;
    }

    /**
     * 查询数据
     *
     * @param selection   条件
     * @param selectArgs  条件参数
     * @param orderColumn 排序列
     * @param limit       限制查询数
     * @return 结果
     */
    @Override
    public List<EventRecord> query(String selection, String[] selectArgs, String orderColumn, int limit) {
        List<EventRecord> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            // A limit of 0 or less means no limit; a positive limit is passed as text, for example
            // 20 becomes "20".
            if (limit > 0) {
                cursor = dbHelper.query(tableName, null, selection, selectArgs,
                        null, null, orderColumn, limit + "");
            } else {
                cursor = dbHelper.query(tableName, null, selection, selectArgs,
                        null, null, orderColumn);
            }
            // An empty cursor yields an empty list. After an exception the rows already read stay
            // in the list and are returned.
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    EventRecord record = new EventRecord();
                    // A missing column makes getColumnIndex return -1 and the read throw, which
                    // ends the loop with the rows read so far.
                    record.setTime(cursor.getLong(cursor.getColumnIndex(com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""))));
                    record.setState(cursor.getInt(cursor.getColumnIndex(com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""))));
                    record.setJsonText(cursor.getString(cursor.getColumnIndex(com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""))));
                    record.setRetryCount(cursor.getInt(cursor.getColumnIndex(com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""))));
                    record.setLastTime(cursor.getLong(cursor.getColumnIndex(com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""))));
                    result.add(record);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            if (DebugLog.isEnabled()) {
                DebugLog.error(com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""), e);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * 更新操作
     *
     * @param id    参数id
     * @param state 状态
     * @return 返回成功或失败
     */
    synchronized boolean updateById(long id, int state) {
        ContentValues values = new ContentValues();
        values.put(com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""), state);
        // The id is bound as a string argument, and the method returns true only when at least one
        // row changed.
        int res = dbHelper.update(getTableName(), values, com.melbelio.im.analytic.AnalyticsStringDecoder.decode(""), new String[]{id + ""});
        return res > 0;
    }
}
