/*
 * Maps SleepsBean objects to rows of a keyless table with three text columns. bindValues copies
 * the fields into statement slots 1 to 3, and readEntity copies cursor columns offset+0 to
 * offset+2 back into the fields. The entity has no primary key, so every key method reports that
 * there is none.
 */
package com.evvovik.stock.dszt.bluetooth.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evvovik.stock.dszt.bluetooth.bean.SleepsBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SLEEPS_BEAN".
 */
public class SleepsBeanDao extends AbstractDao<SleepsBean, Void> {

    public static final String TABLENAME = "SLEEPS_BEAN";

    /**
     * Properties of entity SleepsBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column position; it must match both the CREATE TABLE order and
         * the cursor offsets used in readEntity.
         */
        public final static Property StartTime = new Property(0, String.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(1, String.class, "endTime", false, "END_TIME");
        public final static Property Status = new Property(2, String.class, "status", false, "STATUS");
    }


    public SleepsBeanDao(DaoConfig config) {
        super(config);
    }
    
    public SleepsBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched; with false an existing table
        // makes execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SLEEPS_BEAN\" (" + //
                "\"START_TIME\" TEXT," + // 0: startTime
                "\"END_TIME\" TEXT," + // 1: endTime
                "\"STATUS\" TEXT);"); // 2: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SLEEPS_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SleepsBean entity) {
        // A reused statement keeps its earlier bindings, so clearing first lets a null field stay
        // unbound and be written as SQL NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so field 0 goes to slot 1 and field 2 to slot 3.
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(1, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(2, endTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SleepsBean entity) {
        // Binds the same values as the DatabaseStatement overload above, but on a raw Android
        // SQLiteStatement; the two must stay in step.
        stmt.clearBindings();
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(1, startTime);
        }
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(2, endTime);
        }
 
        String status = entity.getStatus();
        if (status != null) {
            stmt.bindString(3, status);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is never a key to read.
        return null;
    }    

    @Override
    public SleepsBean readEntity(Cursor cursor, int offset) {
        // The offset lets the columns sit inside a wider row; with offset 4, startTime is read
        // from column 4 and status from column 6.
        SleepsBean entity = new SleepsBean( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // startTime
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // endTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SleepsBean entity, int offset) {
        // Refills an existing object in place, setting null for any NULL column so stale values
        // are not kept.
        entity.setStartTime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEndTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setStatus(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SleepsBean entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SleepsBean entity) {
        return null;
    }

    @Override
    public boolean hasKey(SleepsBean entity) {
        // Always false, because the entity carries no identifying column.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
