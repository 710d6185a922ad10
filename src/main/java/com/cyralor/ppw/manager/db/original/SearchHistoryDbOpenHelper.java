/*
 * Stores recent searches of any kind in one SQLite table holding an id, a name and a type per row.
 * The outer SQLiteOpenHelper only defines the schema; the nested SearchHistoryDbHelper singleton
 * owns the open database and offers insert, read-all and clear. Inserts skip an id already stored,
 * whatever its type, and reads return at most the five newest rows, newest first.
 */
package com.cyralor.ppw.manager.db.original;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.cyralor.ppw.bean.SearchGroupBean;
import com.cyralor.ppw.util.Logg;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryDbOpenHelper extends SQLiteOpenHelper {

    private static final String TAG = "SearchHistoryDbOpenHelper";

    private static final String DB_NAME = "history_search.db";
    /**
     * onUpgrade is empty, so raising this number alone leaves the existing table unchanged.
     */
    private static final int DB_VERSION = 1;

    private static final String HISTORY_TABLE = "history";

    /**
     * BaseColumns adds _ID, the auto-increment key; the other three columns are plain text.
     */
    private static final class SearchColumns implements BaseColumns {
        static final String SEARCH_ID = "search_id";
        static final String SEARCH_NAME = "search_name";
        static final String SEARCH_TYPE = "search_type";
    }

    private SearchHistoryDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        StringBuilder createTableSb = new StringBuilder();
        // IF NOT EXISTS keeps a repeated run from failing, and no UNIQUE constraint is declared,
        // so existsRecord alone keeps ids from repeating.
        createTableSb.append("CREATE TABLE IF NOT EXISTS [").append(HISTORY_TABLE).append("] (")
                .append("[").append(SearchColumns._ID).append("] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                .append("[").append(SearchColumns.SEARCH_ID).append("] VARCHAR,")
                .append("[").append(SearchColumns.SEARCH_NAME).append("] VARCHAR,")
                .append("[").append(SearchColumns.SEARCH_TYPE).append("] VARCHAR").append(");");
        db.execSQL(createTableSb.toString());
    }

    /**
     * Left empty: an upgrade neither changes nor drops the history table.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    public static final class SearchHistoryDbHelper {

        protected static volatile SearchHistoryDbHelper instance = null;

        /**
         * Double-checked locking on a volatile field, so only one helper and one open database
         * exist.
         */
        public static SearchHistoryDbHelper getInstance() {
            if (instance == null) {
                synchronized (SearchHistoryDbHelper.class) {
                    if (instance == null) {
                        instance = new SearchHistoryDbHelper();
                    }
                }
            }
            return instance;
        }

        SearchHistoryDbOpenHelper openHelper = null;
        SQLiteDatabase database = null;

        /**
         * Opens the writable database at creation, which runs onCreate the first time the file is
         * made.
         */
        SearchHistoryDbHelper() {
            openHelper = new SearchHistoryDbOpenHelper(UiUtil.getAppContext(), DB_NAME, null, DB_VERSION);
            database = openHelper.getWritableDatabase();
        }

        /**
         * Reopens only when the field is null; otherwise the database opened in the constructor is
         * reused.
         */
        private SQLiteDatabase getDatabase() {
            if (database == null) {
                database = openHelper.getWritableDatabase();
            }
            return database;
        }

        /**
         * 存储历史查询
         *
         * @param searchId   query id - fund id/manager id/company id
         * @param searchName query name - fund name/manager name/company name
         * @param searchType query type
         */
        public long insertSearch(String searchId, String searchName, String searchType) {
            // The duplicate check looks at search_id only, so an id already stored under one type
            // is rejected under another, returning -1 just as a failed db.insert would.
            if (existsRecord(HISTORY_TABLE, SearchColumns.SEARCH_ID, searchId))
                return -1;
            SQLiteDatabase db = getDatabase();
            ContentValues values = new ContentValues();
            values.put(SearchColumns.SEARCH_ID, searchId);
            values.put(SearchColumns.SEARCH_NAME, searchName);
            values.put(SearchColumns.SEARCH_TYPE, searchType);
            return db.insert(HISTORY_TABLE, null, values);
        }

        /**
         * 查询所有历史搜索
         *
         * @return 最近的历史搜索，出错时为null
         */
        public List<SearchGroupBean.MatchesEntity> queryAllSearches() {
            List<SearchGroupBean.MatchesEntity> list = new ArrayList<>();

            SQLiteDatabase db = getDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query(HISTORY_TABLE,
                        null, null, null, null, null, null);

                // No ORDER BY is passed; rows are read in the order SQLite returns them.
                while (cursor.moveToNext()) {
                    SearchGroupBean.MatchesEntity entity = new SearchGroupBean.MatchesEntity();
                    entity.setQuery_id(cursor.getString(cursor.getColumnIndex(SearchColumns.SEARCH_ID)));
                    entity.setQuery_name(cursor.getString(cursor.getColumnIndex(SearchColumns.SEARCH_NAME)));
                    entity.setQuery_type(cursor.getString(cursor.getColumnIndex(SearchColumns.SEARCH_TYPE)));
                    // Adding at index 0 reverses that order before the list is cut to five:
                    // reading r1..r7 gives r7..r1, and subList keeps r7..r3 as a view of the list.
                    list.add(0, entity);
                }
                // 最多保留最近的5个
                list = list.size() > 5 ? list.subList(0, 5) : list;
            } catch (Exception e) {
                // Returns null here instead of an empty list, so callers have to check for null.
                Logg.e(TAG, "queryAll Exception : " + e.getMessage());
                return null;
            } finally {
                if (cursor != null) cursor.close();
            }
            return list;
        }

        /**
         * 清空搜索存储表
         */
        public void clearSearches() {
            // DELETE FROM empties the table; the AUTOINCREMENT counter is not reset.
            SQLiteDatabase db = getDatabase();
            // 删除所有数据
            db.execSQL("DELETE FROM " + HISTORY_TABLE);
        }

        /**
         * 判断是否包含记录
         *
         * @param tableName 表名
         * @param column    _id/id/...
         * @param idValue   列的值
         * @return 是否包含
         */
        private boolean existsRecord(String tableName, String column, String idValue) {
            Cursor cursor = null;
            try {
                // Only the value goes through the "?" placeholder; the table and column names are
                // joined into the SQL as given.
                cursor = getDatabase().query(tableName,
                        null, column + "=?", new String[]{idValue}, null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                // A failed lookup reports false, so insertSearch writes the row anyway.
                Logg.e(TAG, "queryByTargetId Exception : " + e.getMessage());
                return false;
            } finally {
                // Runs after either return, so the cursor is closed on every path.
                if (cursor != null) cursor.close();
            }
        }
    }
}
