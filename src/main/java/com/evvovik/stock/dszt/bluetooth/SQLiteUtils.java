/*
 * Lazily builds one shared helper over "health.db". For each of five tables (blood oxygen, blood
 * pressure, sleep, sport and heart rate), it offers insert, delete-by-entity, update and
 * delete-all calls that pass straight through to that table's DAO. Callers reach it only through
 * getInstance, whose double-checked lock makes the constructor open the database and fetch the
 * DAOs once. The select methods return null: four of them only detach cached entities, and the
 * sleep one does nothing.
 */
package com.evvovik.stock.dszt.bluetooth;

import com.evvovik.stock.dszt.StrateApp;
import com.evvovik.stock.dszt.bluetooth.bean.BloodOxyBean;
import com.evvovik.stock.dszt.bluetooth.bean.BloodPressBean;
import com.evvovik.stock.dszt.bluetooth.bean.HeartsRateBean;
import com.evvovik.stock.dszt.bluetooth.bean.SleepsBean;
import com.evvovik.stock.dszt.bluetooth.bean.SportBeans;
import com.evvovik.stock.dszt.bluetooth.gen.BloodOxyBeanDao;
import com.evvovik.stock.dszt.bluetooth.gen.BloodPressBeanDao;
import com.evvovik.stock.dszt.bluetooth.gen.DaoMaster;
import com.evvovik.stock.dszt.bluetooth.gen.DaoSession;
import com.evvovik.stock.dszt.bluetooth.gen.HeartsRateBeanDao;
import com.evvovik.stock.dszt.bluetooth.gen.SleepsBeanDao;
import com.evvovik.stock.dszt.bluetooth.gen.SportBeansDao;

import java.util.List;

/**
 * Single shared instance that forwards each call to one greenDAO DAO per measurement type. The
 * session and the DAO fields are set up when the instance is first made.
 */
public class SQLiteUtils {

    /**
     * Package-visible, as are the DAO fields below, so classes in this package can use them
     * directly without going through the wrapper methods.
     */
    DaoSession daoSession;

    BloodOxyBeanDao bloodOxyBeanDao;

    BloodPressBeanDao bloodPressBeanDao;

    SleepsBeanDao sleepsBeanDao;

    SportBeansDao sportsBeanDao;

    HeartsRateBeanDao heartsRateBeanDao;

    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed instance, not one whose DAO fields are not yet written.
     */
    private static volatile SQLiteUtils instance = null;

    private SQLiteUtils() {
        // Opening the writable database here creates the "health.db" file and its tables on first
        // use, so the first getInstance call does disk work on whichever thread makes it.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(StrateApp.getInstance(), "health.db").getWritableDb()).newSession();
        bloodOxyBeanDao = daoSession.getBloodOxyBeanDao();
        bloodPressBeanDao = daoSession.getBloodPressBeanDao();
        sleepsBeanDao = daoSession.getSleepsBeanDao();
        sportsBeanDao = daoSession.getSportBeansDao();
        heartsRateBeanDao = daoSession.getHeartsRateBeanDao();
    }

    public static SQLiteUtils getInstance() {
        // Fast path: once the instance exists, calls return without taking the lock.
        if (instance == null) {
            synchronized (SQLiteUtils.class) {
                // Checked again under the lock because two threads can both see null above; only
                // the first to enter creates the instance.
                if (instance == null) {
                    instance = new SQLiteUtils();
                }
            }
        }
        return instance;
    }

    /**
     * 添加联系人
     * @param bloodOxyBean
     */
    public void addContacts(BloodOxyBean bloodOxyBean) {
        // Adds a new row; a bean whose key is already stored belongs with updateContacts instead.
        bloodOxyBeanDao.insert(bloodOxyBean);
    }

    /**
     * 删除某个联系人
     * @param bloodOxyBean
     */
    public void deleteContacts(BloodOxyBean bloodOxyBean) {
        // Finds the row by the key held in the bean, not by comparing its other fields.
        bloodOxyBeanDao.delete(bloodOxyBean);
    }

    /**
     * 更新某个联系人
     * @param bloodOxyBean
     */
    public void updateContacts(BloodOxyBean bloodOxyBean) {
        bloodOxyBeanDao.update(bloodOxyBean);
    }

    /**
     * 清空缓存的实体，暂不返回查询结果
     * @return 始终为 null
     */
    public List selectAllContacts() {

        // Drops the DAO's cached entities so the next load builds fresh objects from the table;
        // callers receive null and must not iterate the result.
        bloodOxyBeanDao.detachAll();

        return null;
    }

    /**
     * 删除所有的联系人
     */
    public void deleteAllContact() {
        // Empties the whole blood-oxygen table, not only rows cached in memory.
        bloodOxyBeanDao.deleteAll();
    }


    /**
     * 血压
     * @param pressBean
     */
    public void addPressContacts(BloodPressBean pressBean) {
        bloodPressBeanDao.insert(pressBean);
    }

    /**
     * 删除某个联系人
     * @param pressBean
     */
    public void deletePressContacts(BloodPressBean pressBean) {
        bloodPressBeanDao.delete(pressBean);
    }

    /**
     * 更新某个联系人
     * @param pressBean
     */
    public void updatePressContacts(BloodPressBean pressBean) {
        bloodPressBeanDao.update(pressBean);
    }

    /**
     * 清空缓存的实体，暂不返回查询结果
     * @return 始终为 null
     */
    public List selectPressAllContacts() {

        // Behaves the same as selectAllContacts, applied to the blood-pressure DAO.
        bloodPressBeanDao.detachAll();

        return null;
    }

    /**
     * 删除所有的联系人
     */
    public void deletePressAllContact() {
        bloodPressBeanDao.deleteAll();
    }

    /**
     * 睡眠
     * @param sleepsBean
     */
    public void addSleepContacts(SleepsBean sleepsBean) {
        // Sleep rows follow the same insert, delete, update and delete-all pattern as the other
        // tables.
        sleepsBeanDao.insert(sleepsBean);
    }

    /**
     * 删除某个联系人
     * @param sleepsBean
     */
    public void deleteSleepContacts(SleepsBean sleepsBean) {
        sleepsBeanDao.delete(sleepsBean);
    }

    /**
     * 更新某个联系人
     * @param sleepsBean
     */
    public void updateSleepContacts(SleepsBean sleepsBean) {
        sleepsBeanDao.update(sleepsBean);
    }

    /**
     * 未实现，不做任何操作
     * @param bloodOxyBean
     */
    public void selectSleepAllContacts(String bloodOxyBean) {
    }

    /**
     * 删除所有的联系人
     */
    public void deleteSleepAllContact() {
        sleepsBeanDao.deleteAll();
    }

    /**
     * 运动
     * @param sportsBean
     */
    public void addSportContacts(SportBeans sportsBean) {
        sportsBeanDao.insert(sportsBean);
    }

    /**
     * 删除某个联系人
     * @param sportBeans
     */
    public void deleteSportContacts(SportBeans sportBeans) {
        sportsBeanDao.delete(sportBeans);
    }

    /**
     * 更新某个联系人
     * @param sportBeans
     */
    public void updateSportContacts(SportBeans sportBeans) {
        sportsBeanDao.update(sportBeans);
    }

    /**
     * 清空缓存的实体，暂不返回查询结果
     * @return 始终为 null
     */
    public List selectSportAllContacts() {

        // Detaches cached sport entities only; nothing is read and null is returned.
        sportsBeanDao.detachAll();

        return null;
    }

    /**
     * 删除所有的联系人
     */
    public void deleteSportAllContact() {
        sportsBeanDao.deleteAll();
    }


    //    HeartsRateBeanDao
    /**
     * 心率
     * @param heartsRateBean
     */
    public void addHeartContacts(HeartsRateBean heartsRateBean) {
        heartsRateBeanDao.insert(heartsRateBean);
    }

    /**
     * 删除某个联系人
     * @param heartsRateBean
     */
    public void deleteHeartContacts(HeartsRateBean heartsRateBean) {
        heartsRateBeanDao.delete(heartsRateBean);
    }

    /**
     * 更新某个联系人
     * @param heartsRateBean
     */
    public void updateHeartContacts(HeartsRateBean heartsRateBean) {
        heartsRateBeanDao.update(heartsRateBean);
    }

    /**
     * 清空缓存的实体，暂不返回查询结果
     * @return 始终为 null
     */
    public List selectHeartAllContacts() {

        // Detaches cached heart-rate entities; because the result is null, heart-rate readings
        // cannot be fetched through this class.
        heartsRateBeanDao.detachAll();

        return null;
    }

    /**
     * 删除所有的联系人
     */
    public void deleteHeartAllContact() {
        // Clears all heart-rate rows in one call; beans already held by callers keep their values
        // in memory.
        heartsRateBeanDao.deleteAll();
    }
}
