/*
 * Maps BloodOxyBean objects to the BLOOD_OXY_BEAN SQLite table through greenDAO, using two TEXT
 * columns, time and value, and no primary key. createTable and dropTable manage the schema. The
 * bindValues overloads copy an entity into a statement by 1-based parameter index, and the
 * readEntity overloads rebuild one from a cursor row. Because no column is a key, rows cannot be
 * loaded, refreshed or deleted by key and must be found by querying the Properties columns.
 */
package com.evvovik.stock.dszt.bluetooth.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evvovik.stock.dszt.bluetooth.bean.BloodOxyBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BLOOD_OXY_BEAN".
 */
public class BloodOxyBeanDao extends AbstractDao<BloodOxyBean, Void> {

    public static final String TABLENAME = "BLOOD_OXY_BEAN";

    /**
     * Properties of entity BloodOxyBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal that readEntity adds to its offset,
         * and the last is the SQL column name. The false flag marks the column as not being a
         * primary key.
         */
        public final static Property Time = new Property(0, String.class, "time", false, "TIME");
        public final static Property Value = new Property(1, String.class, "value", false, "VALUE");
    }


    public BloodOxyBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BloodOxyBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS, so repeating it
        // on an existing table does nothing instead of failing. Both columns are nullable and
        // unconstrained, so duplicate readings become separate rows.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_OXY_BEAN\" (" + //
                "\"TIME\" TEXT," + // 0: time
                "\"VALUE\" TEXT);"); // 1: value
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_OXY_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodOxyBean entity) {
        // Clearing first matters because a null field is simply left unbound. Without it, a reused
        // statement would keep the previous entity's value; after clearing, that column gets SQL
        // NULL.
        stmt.clearBindings();
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(1, time);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodOxyBean entity) {
        // Same binding as the overload above but for the platform statement type; both must keep
        // the parameter order of the createTable columns.
        stmt.clearBindings();
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(1, time);
        }
 
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so this method and getKey return null and
        // hasKey returns false for every entity.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BloodOxyBean readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 3 time comes from column 3 and
        // value from column 4; a SQL NULL stays null in the entity.
        BloodOxyBean entity = new BloodOxyBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // time
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // value
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BloodOxyBean entity, int offset) {
        // Refills an existing instance instead of allocating one, overwriting both fields, with
        // null where the column is NULL.
        entity.setTime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(BloodOxyBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BloodOxyBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BloodOxyBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
