/*
 * Stores recent fund, manager and company searches in a small local SQLite file, one table per
 * kind with an auto id, a text id and a text name. The outer SQLiteOpenHelper only defines the
 * schema; the nested RankHistoryDbHelper singleton owns the open database and offers an insert,
 * read-all and clear method per table. Each insert first calls existsRecord and skips ids already
 * stored. Reading funds returns the newest five first, while managers and companies come back in
 * cursor order with no limit.
 */
package com.cyralor.ppw.manager.db.original;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.provider.BaseColumns;

import com.cyralor.ppw.bean.RankLocationSearchBean;
import com.cyralor.ppw.util.Logg;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class RankHistoryDbOpenHelper extends SQLiteOpenHelper {

    private static final String TAG = "RankHistoryDbOpenHelper";

    private static final String DB_NAME = "history_rank_location_search.db";
    /**
     * onUpgrade is empty, so raising this number alone leaves the existing tables unchanged.
     */
    private static final int DB_VERSION = 1;

    private static final String FUND_TABLE = "fund";
    private static final String MANAGER_TABLE = "manager";
    private static final String COMPANY_TABLE = "company";

    /**
     * BaseColumns adds _ID, which becomes the auto-increment key of each table below.
     */
    private static final class FundColumns implements BaseColumns {
        static final String FUND_ID = "fund_id";
        static final String FUND_NAME = "fund_name";
    }

    private static final class ManagerColumns implements BaseColumns {
        static final String MANAGER_ID = "manager_id";
        static final String MANAGER_NAME = "manager_name";
    }

    private static final class CompanyColumns implements BaseColumns {
        static final String COMPANY_ID = "company_id";
        static final String COMPANY_NAME = "company_name";
    }

    /**
     * Private, so only the nested helper class creates this helper and opens the file.
     */
    private RankHistoryDbOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        // 基金用fund_id, fund_name
        StringBuilder fundTableSb = new StringBuilder();
        // Square brackets quote the identifiers in SQLite, and IF NOT EXISTS keeps a repeated run
        // from failing on an existing table; no UNIQUE constraint is declared, so duplicate ids
        // are kept out only by existsRecord.
        fundTableSb.append("CREATE TABLE IF NOT EXISTS [").append(FUND_TABLE).append("] (")
                .append("[").append(FundColumns._ID).append("] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                .append("[").append(FundColumns.FUND_ID).append("] VARCHAR,")
                .append("[").append(FundColumns.FUND_NAME).append("] VARCHAR").append(");");
        db.execSQL(fundTableSb.toString());
        // 经理用manager_id, manager_name
        StringBuilder managerTableSb = new StringBuilder();
        managerTableSb.append("CREATE TABLE IF NOT EXISTS [").append(MANAGER_TABLE).append("] (")
                .append("[").append(ManagerColumns._ID).append("] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                .append("[").append(ManagerColumns.MANAGER_ID).append("] VARCHAR,")
                .append("[").append(ManagerColumns.MANAGER_NAME).append("] VARCHAR").append(");");
        db.execSQL(managerTableSb.toString());
        // 公司用company_id, company_name
        StringBuilder companyTableSb = new StringBuilder();
        companyTableSb.append("CREATE TABLE IF NOT EXISTS [").append(COMPANY_TABLE).append("] (")
                .append("[").append(CompanyColumns._ID).append("] INTEGER NOT NULL PRIMARY KEY AUTOINCREMENT,")
                .append("[").append(CompanyColumns.COMPANY_ID).append("] VARCHAR,")
                .append("[").append(CompanyColumns.COMPANY_NAME).append("] VARCHAR").append(");");
        db.execSQL(companyTableSb.toString());
    }

    /**
     * Left empty: an upgrade neither changes nor drops the three tables.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    /**
     * Lazily created singleton that holds one writable database for all reads and writes on the
     * three tables.
     */
    public static final class RankHistoryDbHelper {

        protected static volatile RankHistoryDbHelper instance = null;

        /**
         * Double-checked locking: the volatile field makes a fully built instance visible, and the
         * second null check inside the lock stops two threads from both building one.
         */
        public static RankHistoryDbHelper getInstance() {
            if (instance == null) {
                synchronized (RankHistoryDbHelper.class) {
                    if (instance == null) {
                        instance = new RankHistoryDbHelper();
                    }
                }
            }
            return instance;
        }

        RankHistoryDbOpenHelper openHelper = null;
        SQLiteDatabase database = null;

        /**
         * Opens the writable database eagerly, which creates the tables through onCreate on first
         * run.
         */
        RankHistoryDbHelper() {
            openHelper = new RankHistoryDbOpenHelper(UiUtil.getAppContext(), DB_NAME, null, DB_VERSION);
            database = openHelper.getWritableDatabase();
        }

        /**
         * Reopens only when the field is null; a database held in the field is returned as is.
         */
        private SQLiteDatabase getDatabase() {
            if (database == null) {
                database = openHelper.getWritableDatabase();
            }
            return database;
        }

        /**
         * 存储基金的历史查询
         *
         * @param fundId   fund id
         * @param fundName fund name
         */
        public long insertFund(String fundId, String fundName) {
            // A fund id already stored is not inserted again and -1 is returned, the same value
            // db.insert returns on failure. Example: storing A, then B, then A again returns -1
            // for the second A, so A keeps its first row and its older position.
            if (existsRecord(FUND_TABLE, FundColumns.FUND_ID, fundId))
                return -1;
            SQLiteDatabase db = getDatabase();
            ContentValues values = new ContentValues();
            values.put(FundColumns.FUND_ID, fundId);
            values.put(FundColumns.FUND_NAME, fundName);
            return db.insert(FUND_TABLE, null, values);
        }

        /**
         * 查询所有基金
         */
        public RankLocationSearchBean queryAllFunds() {
            RankLocationSearchBean bean = new RankLocationSearchBean();
            List<RankLocationSearchBean.ListEntity> list = new ArrayList<>();

            SQLiteDatabase db = getDatabase();
            Cursor cursor = null;
            try {
                // No selection or ORDER BY is passed, so every row comes back in whatever order
                // SQLite yields.
                cursor = db.query(FUND_TABLE,
                        null, null, null, null, null, null);
                while (cursor.moveToNext()) {
                    RankLocationSearchBean.ListEntity entity = new RankLocationSearchBean.ListEntity();
                    entity.setFund_id(cursor.getString(cursor.getColumnIndex(FundColumns.FUND_ID)));
                    entity.setFund_name(cursor.getString(cursor.getColumnIndex(FundColumns.FUND_NAME)));
                    // Adding at index 0 reverses the cursor order, and the list is then cut to
                    // five: reading r1..r7 gives r7..r1, and subList keeps r7..r3.
                    list.add(0, entity);
                }
                // 只取最近的5条
                list = list.size() > 5 ? list.subList(0, 5) : list;
                bean.setList(list);
            } catch (Exception e) {
                // On error the cursor is still closed in finally and the bean is returned without
                // setList having been called.
                Logg.e(TAG, "queryAllFund Exception : " + e.getMessage());
            } finally {
                if (cursor != null) cursor.close();
            }
            return bean;
        }

        /**
         * 清空基金存储表
         */
        public void clearFunds() {
            // DELETE FROM empties the table; the AUTOINCREMENT counter in sqlite_sequence is not
            // reset.
            SQLiteDatabase db = getDatabase();
            // 删除所有数据
            db.execSQL("DELETE FROM " + FUND_TABLE);
        }

        /**
         * 存储经理的历史查询
         *
         * @param managerId   manager id
         * @param managerName manager name
         */
        public long insertManager(String managerId, String managerName) {
            // Same duplicate rule as funds: an existing manager id returns -1 without writing.
            if (existsRecord(MANAGER_TABLE, ManagerColumns.MANAGER_ID, managerId))
                return -1;
            SQLiteDatabase db = getDatabase();
            ContentValues values = new ContentValues();
            values.put(ManagerColumns.MANAGER_ID, managerId);
            values.put(ManagerColumns.MANAGER_NAME, managerName);
            return db.insert(MANAGER_TABLE, null, values);
        }

        /**
         * 查询所有经理
         */
        public RankLocationSearchBean queryAllManagers() {
            RankLocationSearchBean bean = new RankLocationSearchBean();
            List<RankLocationSearchBean.ListEntity> list = new ArrayList<>();

            SQLiteDatabase db = getDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query(MANAGER_TABLE,
                        null, null, null, null, null, null);
                // Unlike funds, rows are appended in cursor order and not limited to five.
                while (cursor.moveToNext()) {
                    RankLocationSearchBean.ListEntity entity = new RankLocationSearchBean.ListEntity();
                    entity.setManager_id(cursor.getString(cursor.getColumnIndex(ManagerColumns.MANAGER_ID)));
                    entity.setManager_name(cursor.getString(cursor.getColumnIndex(ManagerColumns.MANAGER_NAME)));
                    list.add(entity);
                }
                bean.setList(list);
            } catch (Exception e) {
                // The bean is returned without a list when the query or a column read fails.
                Logg.e(TAG, "queryAllManager Exception : " + e.getMessage());
            } finally {
                if (cursor != null) cursor.close();
            }
            return bean;
        }

        /**
         * 清空经理存储表
         */
        public void clearManagers() {
            // Removes every manager row; the funds and companies tables are untouched.
            SQLiteDatabase db = getDatabase();
            // 删除所有数据
            db.execSQL("DELETE FROM " + MANAGER_TABLE);
        }

        /**
         * 存储公司的历史查询
         *
         * @param companyId   company id
         * @param companyName company name
         */
        public long insertCompany(String companyId, String companyName) {
            // Same duplicate rule: an existing company id returns -1 without writing.
            if (existsRecord(COMPANY_TABLE, CompanyColumns.COMPANY_ID, companyId))
                return -1;
            SQLiteDatabase db = getDatabase();
            ContentValues values = new ContentValues();
            values.put(CompanyColumns.COMPANY_ID, companyId);
            values.put(CompanyColumns.COMPANY_NAME, companyName);
            return db.insert(COMPANY_TABLE, null, values);
        }

        /**
         * 查询所有公司
         */
        public RankLocationSearchBean queryAllCompanies() {
            RankLocationSearchBean bean = new RankLocationSearchBean();
            List<RankLocationSearchBean.ListEntity> list = new ArrayList<>();

            SQLiteDatabase db = getDatabase();
            Cursor cursor = null;
            try {
                cursor = db.query(COMPANY_TABLE,
                        null, null, null, null, null, null);
                // Appended in cursor order with no cap, matching the managers read and not the
                // funds read.
                while (cursor.moveToNext()) {
                    RankLocationSearchBean.ListEntity entity = new RankLocationSearchBean.ListEntity();
                    entity.setCompany_id(cursor.getString(cursor.getColumnIndex(CompanyColumns.COMPANY_ID)));
                    entity.setCompany_name(cursor.getString(cursor.getColumnIndex(CompanyColumns.COMPANY_NAME)));
                    list.add(entity);
                }
                bean.setList(list);
            } catch (Exception e) {
                // The bean is returned without a list on error, as in the other two reads.
                Logg.e(TAG, "queryAllCompany Exception : " + e.getMessage());
            } finally {
                if (cursor != null) cursor.close();
            }
            return bean;
        }

        /**
         * 清空公司存储表
         */
        public void clearCompanies() {
            // Removes every company row; the other two tables are untouched.
            SQLiteDatabase db = getDatabase();
            // 删除所有数据
            db.execSQL("DELETE FROM " + COMPANY_TABLE);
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
            // Only the value goes through the "?" placeholder; the table and column names are
            // joined into the SQL as given.
            Cursor cursor = null;
            try {
                cursor = getDatabase().query(tableName,
                        null, column + "=?", new String[]{idValue}, null, null, null);
                // moveToFirst is true when at least one row matches, so one stored row is enough
                // to report a duplicate.
                if (cursor != null && cursor.moveToFirst()) {
                    return true;
                } else {
                    return false;
                }
            } catch (Exception e) {
                // A failed lookup reports false, so the caller's insert goes ahead.
                Logg.e(TAG, "queryByTargetId Exception : " + e.getMessage());
                return false;
            } finally {
                // Runs after either return, so the cursor is closed on every path.
                if (cursor != null) cursor.close();
            }
        }
    }
}
