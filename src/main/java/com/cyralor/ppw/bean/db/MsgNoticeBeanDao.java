/*
 * Maps MsgNoticeBean to the twelve-column MSG_NOTICE_BEAN table. Text fields are nullable and
 * bound only when non-null; the int fields and the checked flag are NOT NULL and always bound. The
 * two bindValues variants fill parameters 1 to 12 in column order, and both readEntity methods
 * read the same order from a cursor offset. After an insert, updateKeyAfterInsert copies the row
 * id into the entity, and getKey and hasKey then report it.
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
 * <p>Description: 消息中心 列表item实体对应表结构<p/>
 */
public class MsgNoticeBeanDao extends AbstractDao<MsgNoticeBean, Long> {

    /**
     * This name is repeated literally inside createTable and dropTable.
     */
    public static final String TABLENAME = "MSG_NOTICE_BEAN";

    public MsgNoticeBeanDao(DaoConfig config) {
        super(config);
    }

    public MsgNoticeBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes "CREATE TABLE IF NOT EXISTS ...", so running
        // it against an existing table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns with NOT NULL correspond to the bean's primitive int and boolean fields, which
        // always carry a value. The column order must match both the Properties ordinals and the
        // bean constructor's parameter order.
        db.execSQL("CREATE TABLE " + constraint + "\"MSG_NOTICE_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NOTICE_ID\" TEXT," + // 1: notice_id
                "\"NOTICE_PROFILE\" TEXT," + // 2: notice_profile
                "\"NOTICE_STATUS\" INTEGER NOT NULL ," + // 3: notice_status
                "\"NOTICE_TIME\" TEXT," + // 4: notice_time
                "\"NOTICE_TITLE\" TEXT," + // 5: notice_title
                "\"NOTICE_TYPE\" INTEGER NOT NULL ," + // 6: notice_type
                "\"NOTICE_URL\" TEXT," + // 7: notice_url
                "\"NOTICE_PAGE_TYPE\" INTEGER NOT NULL ," + // 8: notice_page_type
                "\"NOTICE_EVENT\" INTEGER NOT NULL ," + // 9: notice_event
                "\"NOTICE_PAGE_ID\" TEXT," + // 10: notice_page_id
                "\"IS_CHECKED\" INTEGER NOT NULL );"); // 11: isChecked
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MSG_NOTICE_BEAN\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MsgNoticeBean entity) {
        // Clearing first means a null text field leaves its parameter unbound (SQL NULL) instead
        // of keeping a value bound for a previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id stays unbound, so the AUTOINCREMENT key column supplies a new id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String notice_id = entity.getNotice_id();
        if (notice_id != null) {
            stmt.bindString(2, notice_id);
        }

        String notice_profile = entity.getNotice_profile();
        if (notice_profile != null) {
            stmt.bindString(3, notice_profile);
        }
        // Primitive fields are bound unconditionally, so the NOT NULL columns always receive a
        // value; an unset field stores 0.
        stmt.bindLong(4, entity.getNotice_status());

        String notice_time = entity.getNotice_time();
        if (notice_time != null) {
            stmt.bindString(5, notice_time);
        }

        String notice_title = entity.getNotice_title();
        if (notice_title != null) {
            stmt.bindString(6, notice_title);
        }
        stmt.bindLong(7, entity.getNotice_type());

        String notice_url = entity.getNotice_url();
        if (notice_url != null) {
            stmt.bindString(8, notice_url);
        }
        stmt.bindLong(9, entity.getNotice_page_type());
        stmt.bindLong(10, entity.getNotice_event());

        String notice_page_id = entity.getNotice_page_id();
        if (notice_page_id != null) {
            stmt.bindString(11, notice_page_id);
        }
        // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
        // false becomes 0.
        stmt.bindLong(12, entity.getIsChecked()? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MsgNoticeBean entity) {
        // Mirrors the DatabaseStatement variant for the platform SQLiteStatement; the parameter
        // indexes and the 1/0 encoding must stay identical in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String notice_id = entity.getNotice_id();
        if (notice_id != null) {
            stmt.bindString(2, notice_id);
        }

        String notice_profile = entity.getNotice_profile();
        if (notice_profile != null) {
            stmt.bindString(3, notice_profile);
        }
        stmt.bindLong(4, entity.getNotice_status());

        String notice_time = entity.getNotice_time();
        if (notice_time != null) {
            stmt.bindString(5, notice_time);
        }

        String notice_title = entity.getNotice_title();
        if (notice_title != null) {
            stmt.bindString(6, notice_title);
        }
        stmt.bindLong(7, entity.getNotice_type());

        String notice_url = entity.getNotice_url();
        if (notice_url != null) {
            stmt.bindString(8, notice_url);
        }
        stmt.bindLong(9, entity.getNotice_page_type());
        stmt.bindLong(10, entity.getNotice_event());

        String notice_page_id = entity.getNotice_page_id();
        if (notice_page_id != null) {
            stmt.bindString(11, notice_page_id);
        }
        stmt.bindLong(12, entity.getIsChecked()? 1L: 0L);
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
    public MsgNoticeBean readEntity(Cursor cursor, int offset) {
        // Arguments are passed in constructor order. Text columns map NULL to null, while NOT NULL
        // int columns are read directly with getInt. For IS_CHECKED any nonzero value reads as
        // true: a stored 1 gives true and 0 gives false.
        MsgNoticeBean entity = new MsgNoticeBean( //
                cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0), // id
                cursor.isNull(offset + 1)? null: cursor.getString(offset + 1), // notice_id
                cursor.isNull(offset + 2)? null: cursor.getString(offset + 2), // notice_profile
                cursor.getInt(offset + 3), // notice_status
                cursor.isNull(offset + 4)? null: cursor.getString(offset + 4), // notice_time
                cursor.isNull(offset + 5)? null: cursor.getString(offset + 5), // notice_title
                cursor.getInt(offset + 6), // notice_type
                cursor.isNull(offset + 7)? null: cursor.getString(offset + 7), // notice_url
                cursor.getInt(offset + 8), // notice_page_type
                cursor.getInt(offset + 9), // notice_event
                cursor.isNull(offset + 10)? null: cursor.getString(offset + 10), // notice_page_id
                cursor.getShort(offset + 11) != 0 // isChecked
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, MsgNoticeBean entity, int offset) {
        // Refreshes an existing instance in place, reading the same offsets as the constructing
        // variant.
        entity.setId(cursor.isNull(offset + 0)? null: cursor.getLong(offset + 0));
        entity.setNotice_id(cursor.isNull(offset + 1)? null: cursor.getString(offset + 1));
        entity.setNotice_profile(cursor.isNull(offset + 2)? null: cursor.getString(offset + 2));
        entity.setNotice_status(cursor.getInt(offset + 3));
        entity.setNotice_time(cursor.isNull(offset + 4)? null: cursor.getString(offset + 4));
        entity.setNotice_title(cursor.isNull(offset + 5)? null: cursor.getString(offset + 5));
        entity.setNotice_type(cursor.getInt(offset + 6));
        entity.setNotice_url(cursor.isNull(offset + 7)? null: cursor.getString(offset + 7));
        entity.setNotice_page_type(cursor.getInt(offset + 8));
        entity.setNotice_event(cursor.getInt(offset + 9));
        entity.setNotice_page_id(cursor.isNull(offset + 10)? null: cursor.getString(offset + 10));
        // Uses the same rule as the constructing variant: any nonzero IS_CHECKED value becomes
        // true.
        entity.setIsChecked(cursor.getShort(offset + 11) != 0);
    }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(MsgNoticeBean entity, long rowId) {
        // rowId comes from the insert. Because _id is an INTEGER PRIMARY KEY it is the new key,
        // and it is written back into the bean.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(MsgNoticeBean entity) {
        // A null entity yields a null key instead of throwing; hasKey has no such guard and throws
        // on null.
        return entity != null? entity.getId(): null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(MsgNoticeBean entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    /**
     * Properties of entity MsgNoticeBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 11 match the column positions in createTable and the bind indexes minus
         * one; for example, ordinal 11 is IS_CHECKED, which is bound at parameter 12.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "_id");
        public static final Property Notice_id = new Property(1, String.class, "notice_id", false, "NOTICE_ID");
        public static final Property Notice_profile = new Property(2, String.class, "notice_profile", false, "NOTICE_PROFILE");
        public static final Property Notice_status = new Property(3, int.class, "notice_status", false, "NOTICE_STATUS");
        public static final Property Notice_time = new Property(4, String.class, "notice_time", false, "NOTICE_TIME");
        public static final Property Notice_title = new Property(5, String.class, "notice_title", false, "NOTICE_TITLE");
        public static final Property Notice_type = new Property(6, int.class, "notice_type", false, "NOTICE_TYPE");
        public static final Property Notice_url = new Property(7, String.class, "notice_url", false, "NOTICE_URL");
        public static final Property Notice_page_type = new Property(8, int.class, "notice_page_type", false, "NOTICE_PAGE_TYPE");
        public static final Property Notice_event = new Property(9, int.class, "notice_event", false, "NOTICE_EVENT");
        public static final Property Notice_page_id = new Property(10, String.class, "notice_page_id", false, "NOTICE_PAGE_ID");
        /**
         * A boolean property over an INTEGER column, encoded as 1 or 0 by bindValues.
         */
        public static final Property IsChecked = new Property(11, boolean.class, "isChecked", false, "IS_CHECKED");
    }

}
