/*
 * Persists HeartsRateBean entries in the HEARTS_RATE_BEAN table, using a time column and a
 * heart-rate column, both stored as TEXT, with no primary key. createTable and dropTable build and
 * remove the schema. The bindValues overloads write an entity into statement parameters 1 and 2,
 * and the readEntity overloads read it back from two adjacent cursor columns. Since the key
 * methods report no key, rows are reachable only through queries on the Properties columns.
 */
package com.evvovik.stock.dszt.bluetooth.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evvovik.stock.dszt.bluetooth.bean.HeartsRateBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEARTS_RATE_BEAN".
 */
public class HeartsRateBeanDao extends AbstractDao<HeartsRateBean, Void> {

    public static final String TABLENAME = "HEARTS_RATE_BEAN";

    /**
     * Properties of entity HeartsRateBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is time and 1 is heartRate; these match the createTable column order and sit
         * one below the statement parameter indices.
         */
        public final static Property Time = new Property(0, String.class, "time", false, "TIME");
        public final static Property HeartRate = new Property(1, String.class, "heartRate", false, "HEART_RATE");
    }


    public HeartsRateBeanDao(DaoConfig config) {
        super(config);
    }
    
    public HeartsRateBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ifNotExists true adds IF NOT EXISTS, so the call is harmless on a database that already
        // has the table. Neither column is keyed or unique, so repeated readings are all stored.
        db.execSQL("CREATE TABLE " + constraint + "\"HEARTS_RATE_BEAN\" (" + //
                "\"TIME\" TEXT," + // 0: time
                "\"HEART_RATE\" TEXT);"); // 1: heartRate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEARTS_RATE_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HeartsRateBean entity) {
        // Without clearBindings, a null field would leave the previous entity's value bound at
        // that index; after clearing, it is written as SQL NULL.
        stmt.clearBindings();
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(1, time);
        }
 
        String heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindString(2, heartRate);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HeartsRateBean entity) {
        // Identical binding for the platform statement type; both overloads must change together
        // with the column list.
        stmt.clearBindings();
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(1, time);
        }
 
        String heartRate = entity.getHeartRate();
        if (heartRate != null) {
            stmt.bindString(2, heartRate);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so this method and getKey return null, and hasKey returns false
        // for every entity.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HeartsRateBean readEntity(Cursor cursor, int offset) {
        // time is read from column offset and heartRate from offset + 1. With offset 4 they come
        // from columns 4 and 5, and a NULL column gives a null field.
        HeartsRateBean entity = new HeartsRateBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // time
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // heartRate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HeartsRateBean entity, int offset) {
        // Refills the given instance in place, overwriting both fields, with null where the column
        // is NULL.
        entity.setTime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHeartRate(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(HeartsRateBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HeartsRateBean entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HeartsRateBean entity) {
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
