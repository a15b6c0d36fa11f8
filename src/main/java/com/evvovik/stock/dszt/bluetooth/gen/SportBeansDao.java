/*
 * Maps SportBeans to a keyless table with one text time column and three integer columns declared
 * NOT NULL. bindValues writes the fields into statement slots 1 to 4, and readEntity reads columns
 * offset+0 to offset+3 back. Only the time column can hold NULL, since the ints are primitives and
 * are always bound. The entity has no key, so every key method reports none.
 */
package com.evvovik.stock.dszt.bluetooth.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.evvovik.stock.dszt.bluetooth.bean.SportBeans;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SPORT_BEANS".
 */
public class SportBeansDao extends AbstractDao<SportBeans, Void> {

    public static final String TABLENAME = "SPORT_BEANS";

    /**
     * Properties of entity SportBeans.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Time = new Property(0, String.class, "time", false, "TIME");
        /**
         * The int properties match the NOT NULL INTEGER columns; a primitive cannot be null, so
         * binding needs no null check.
         */
        public final static Property Cal = new Property(1, int.class, "cal", false, "CAL");
        public final static Property Distance = new Property(2, int.class, "distance", false, "DISTANCE");
        public final static Property Step = new Property(3, int.class, "step", false, "STEP");
    }


    public SportBeansDao(DaoConfig config) {
        super(config);
    }
    
    public SportBeansDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Because the three counts are NOT NULL, an insert that left them unbound would fail;
        // bindValues always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"SPORT_BEANS\" (" + //
                "\"TIME\" TEXT," + // 0: time
                "\"CAL\" INTEGER NOT NULL ," + // 1: cal
                "\"DISTANCE\" INTEGER NOT NULL ," + // 2: distance
                "\"STEP\" INTEGER NOT NULL );"); // 3: step
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPORT_BEANS\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SportBeans entity) {
        // Clears old bindings so that a null time is stored as SQL NULL, not as the previous row's
        // time.
        stmt.clearBindings();
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(1, time);
        }
        // The ints are bound unconditionally, so a zero total is stored as 0, never as NULL.
        stmt.bindLong(2, entity.getCal());
        stmt.bindLong(3, entity.getDistance());
        stmt.bindLong(4, entity.getStep());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SportBeans entity) {
        // Twin of the DatabaseStatement overload, for a raw SQLiteStatement; the slot order must
        // match it.
        stmt.clearBindings();
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(1, time);
        }
        stmt.bindLong(2, entity.getCal());
        stmt.bindLong(3, entity.getDistance());
        stmt.bindLong(4, entity.getStep());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public SportBeans readEntity(Cursor cursor, int offset) {
        // The ints are read with getInt and no null check, relying on the NOT NULL columns; with
        // offset 2, cal comes from column 3 and step from column 5.
        SportBeans entity = new SportBeans( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // time
            cursor.getInt(offset + 1), // cal
            cursor.getInt(offset + 2), // distance
            cursor.getInt(offset + 3) // step
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SportBeans entity, int offset) {
        // Updates an existing object in place; time becomes null when its column is NULL.
        entity.setTime(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCal(cursor.getInt(offset + 1));
        entity.setDistance(cursor.getInt(offset + 2));
        entity.setStep(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(SportBeans entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(SportBeans entity) {
        // Returns null because the table has no key column, so no entity has a key.
        return null;
    }

    @Override
    public boolean hasKey(SportBeans entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
