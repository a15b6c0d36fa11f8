/*
 * Registers one DAO class per table with the greenDAO base class, creates or drops all seven
 * tables in one fixed order, and hands out DaoSession objects built on the shared DAO
 * configuration. The nested OpenHelper builds the tables when the database is first created.
 * DevOpenHelper handles a version change by dropping every table and rebuilding it, so stored rows
 * are lost on upgrade.
 */
package com.evvovik.stock.dszt.bluetooth.gen;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;


/**
 * Master of DAO (schema version 1): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the base class and the open helper; raising it makes DevOpenHelper drop and
     * recreate every table on the next open.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO's static createTable issues one CREATE TABLE; adding a table means adding a
        // line here, in dropAllTables and in the constructor.
        BloodOxyBeanDao.createTable(db, ifNotExists);
        BloodPressBeanDao.createTable(db, ifNotExists);
        HeartsRateBeanDao.createTable(db, ifNotExists);
        SleepsBeanDao.createTable(db, ifNotExists);
        SportDao.createTable(db, ifNotExists);
        SportBeansDao.createTable(db, ifNotExists);
        UserDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BloodOxyBeanDao.dropTable(db, ifExists);
        BloodPressBeanDao.dropTable(db, ifExists);
        HeartsRateBeanDao.dropTable(db, ifExists);
        SleepsBeanDao.dropTable(db, ifExists);
        SportDao.dropTable(db, ifExists);
        SportBeansDao.dropTable(db, ifExists);
        UserDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BloodOxyBeanDao.class);
        registerDaoClass(BloodPressBeanDao.class);
        registerDaoClass(HeartsRateBeanDao.class);
        registerDaoClass(SleepsBeanDao.class);
        registerDaoClass(SportDao.class);
        registerDaoClass(SportBeansDao.class);
        registerDaoClass(UserDao.class);
    }

    public DaoSession newSession() {
        // Uses the session identity scope; the overload below lets a caller pick another scope on
        // the same database and configuration.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} -
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false is enough here because onCreate runs only when the database file is
            // new and has no tables yet.
            createAllTables(db, false);
        }
    }

    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists true avoids a failure when a table is absent; onCreate then rebuilds the
            // schema with every table empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
