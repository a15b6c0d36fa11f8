/*
 * Stores BloodPressBean readings in the BLOOD_PRESS_BEAN table as three TEXT columns, time, MIN_BP
 * and MAX_BP, with no primary key. Entities go in through bindValues, which fills statement
 * parameters 1 to 3 in column order. They come back through readEntity, which reads the same
 * columns at a cursor offset. The key methods report no key at all, so this table supports inserts
 * and queries on its Properties columns, but not access to a single row by key.
 */
package com.evvovik.stock.dszt.bluetooth.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evvovik.stock.dszt.bluetooth.bean.BloodPressBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "BLOOD_PRESS_BEAN".
 */
public class BloodPressBeanDao extends AbstractDao<BloodPressBean, Void> {

    public static final String TABLENAME = "BLOOD_PRESS_BEAN";

    /**
     * Properties of entity BloodPressBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 must match the column order in createTable, the parameter indices minus
         * one in bindValues, and the offsets used in readEntity.
         */
        public final static Property Time = new Property(0, String.class, "time", false, "TIME");
        public final static Property MinBp = new Property(1, String.class, "minBp", false, "MIN_BP");
        public final static Property MaxBp = new Property(2, String.class, "maxBp", false, "MAX_BP");
    }


    public BloodPressBeanDao(DaoConfig config) {
        super(config);
    }
    
    public BloodPressBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Passing ifNotExists true prefixes IF NOT EXISTS, so calling this on an existing table is
        // a no-op instead of an SQL error. No column is keyed or unique, so identical readings are
        // kept as separate rows.
        db.execSQL("CREATE TABLE " + constraint + "\"BLOOD_PRESS_BEAN\" (" + //
                "\"TIME\" TEXT," + // 0: time
                "\"MIN_BP\" TEXT," + // 1: minBp
                "\"MAX_BP\" TEXT);"); // 2: maxBp
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BLOOD_PRESS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BloodPressBean entity) {
        // Clearing first turns a null field into SQL NULL. Otherwise a reused statement would keep
        // whatever the previous entity bound at that index.
        stmt.clearBindings();
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(1, time);
        }
 
        String minBp = entity.getMinBp();
        if (minBp != null) {
            stmt.bindString(2, minBp);
        }
 
        String maxBp = entity.getMaxBp();
        if (maxBp != null) {
            stmt.bindString(3, maxBp);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BloodPressBean entity) {
        // Mirrors the overload above for the platform statement type; any column change must be
        // made in both.
        stmt.clearBindings();
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(1, time);
        }
 
        String minBp = entity.getMinBp();
        if (minBp != null) {
            stmt.bindString(2, minBp);
        }
 
        String maxBp = entity.getMaxBp();
        if (maxBp != null) {
            stmt.bindString(3, maxBp);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is never a key to read; getKey and hasKey answer the same
        // way.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public BloodPressBean readEntity(Cursor cursor, int offset) {
        // With offset 0, time, minBp and maxBp come from columns 0, 1 and 2; with offset 2 they
        // come from 2, 3 and 4. The values are passed in the order the BloodPressBean constructor
        // expects, and a NULL column gives a null field.
        BloodPressBean entity = new BloodPressBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // time
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // minBp
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // maxBp
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BloodPressBean entity, int offset) {
        // Overwrites all three fields of the given instance, setting null wherever the column is
        // NULL, so no earlier value survives.
        entity.setTime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMinBp(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMaxBp(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(BloodPressBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(BloodPressBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BloodPressBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
