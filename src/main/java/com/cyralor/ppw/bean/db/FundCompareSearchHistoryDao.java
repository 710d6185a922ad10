/*
 * Maps FundCompareSearchHistory entities to the ppw_fund_compare_search_history table: a Long key
 * in _id plus three nullable text columns. createTable and dropTable issue the DDL. The two
 * bindValues variants write an entity's fields into statement parameters 1 to 4, and readKey and
 * both readEntity methods read them back from a cursor starting at a column offset. After an
 * insert, updateKeyAfterInsert stores the new row id in the entity, and getKey and hasKey then
 * report it.
 */
package com.cyralor.ppw.bean.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * <p>Description: 添加基金对比 记录表DAO<p/>
 */
public class FundCompareSearchHistoryDao extends AbstractDao<FundCompareSearchHistory, Long> {

    /**
     * The same table name is repeated literally inside createTable and dropTable, so a rename must
     * change all three.
     */
    public static final String TABLENAME = "ppw_fund_compare_search_history";

    public FundCompareSearchHistoryDao(DaoConfig config) {
        super(config);
    }

    public FundCompareSearchHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here (_id, FUND_FULL_NAME, FUND_ID, SHORT_NAME) must match the Properties
        // ordinals 0 to 3 and the cursor offsets used in readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"ppw_fund_compare_search_history\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FUND_FULL_NAME\" TEXT," + // 1: fundFullName
                "\"FUND_ID\" TEXT," + // 2: fundId
                "\"SHORT_NAME\" TEXT);"); // 3: shortName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ppw_fund_compare_search_history\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FundCompareSearchHistory entity) {
        // Clearing first means a null field leaves its parameter unbound (SQL NULL) instead of
        // keeping a value bound for a previous entity on a reused statement.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so the AUTOINCREMENT key column supplies a new id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fundFullName = entity.getFundFullName();
        if (fundFullName != null) {
            stmt.bindString(2, fundFullName);
        }

        String fundId = entity.getFundId();
        if (fundId != null) {
            stmt.bindString(3, fundId);
        }

        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(4, shortName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FundCompareSearchHistory entity) {
        // Mirrors the DatabaseStatement variant for the platform SQLiteStatement; the parameter
        // indexes in both must stay identical.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String fundFullName = entity.getFundFullName();
        if (fundFullName != null) {
            stmt.bindString(2, fundFullName);
        }

        String fundId = entity.getFundId();
        if (fundId != null) {
            stmt.bindString(3, fundId);
        }

        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(4, shortName);
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset+0 is _id. A NULL there yields null rather than whatever getLong would
        // return for NULL.
        return cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public FundCompareSearchHistory readEntity(Cursor cursor, int offset) {
        // The offset lets the entity's columns start after other columns in the row. For example,
        // with offset 3, fundId is read from column 5 and shortName from column 6.
        FundCompareSearchHistory entity = new FundCompareSearchHistory( //
                cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1)? null: cursor.getString(offset + 1), // fundFullName
                cursor.isNull(offset + 2)? null: cursor.getString(offset + 2), // fundId
                cursor.isNull(offset + 3)? null: cursor.getString(offset + 3) // shortName
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FundCompareSearchHistory entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets and null handling as the
        // constructing variant.
        entity.setId(cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0));
        entity.setFundFullName(cursor.isNull(offset + 1)? null: cursor.getString(offset + 1));
        entity.setFundId(cursor.isNull(offset + 2)? null: cursor.getString(offset + 2));
        entity.setShortName(cursor.isNull(offset + 3)? null: cursor.getString(offset + 3));
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(FundCompareSearchHistory entity, long rowId) {
        // rowId comes from the insert. Because _id is an INTEGER PRIMARY KEY it is the new key,
        // and it is stored in the entity.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(FundCompareSearchHistory entity) {
        // A null entity yields a null key instead of throwing; hasKey has no such guard and throws
        // on null.
        return entity != null? entity.getId(): null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FundCompareSearchHistory entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity FundCompareSearchHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column's ordinal in createTable, and true marks _id as the
         * primary key.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property FundFullName = new Property(1, String.class, "fundFullName", false, "FUND_FULL_NAME");
        public static final Property FundId = new Property(2, String.class, "fundId", false, "FUND_ID");
        public static final Property ShortName = new Property(3, String.class, "shortName", false, "SHORT_NAME");
    }

}
