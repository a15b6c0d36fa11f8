/*
 * Groups the seven DAOs of this database under one greenDAO session. The constructor clones each
 * DAO's configuration from the supplied map and gives each clone an identity scope of the
 * requested type. It then builds each DAO on its clone with this session and registers it under
 * its entity class. Because the session works on clones, its identity caches are its own. clear
 * empties those caches, and the getters hand out the DAOs built once in the constructor.
 */
package com.evvovik.stock.dszt.bluetooth.gen;

import com.evvovik.stock.dszt.bluetooth.bean.BloodOxyBean;
import com.evvovik.stock.dszt.bluetooth.bean.BloodPressBean;
import com.evvovik.stock.dszt.bluetooth.bean.HeartsRateBean;
import com.evvovik.stock.dszt.bluetooth.bean.SleepsBean;
import com.evvovik.stock.dszt.bluetooth.bean.Sport;
import com.evvovik.stock.dszt.bluetooth.bean.SportBeans;
import com.evvovik.stock.dszt.bluetooth.bean.User;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per DAO, kept as fields so that clear can reach each identity scope later.
     */
    private final DaoConfig bloodOxyBeanDaoConfig;
    private final DaoConfig bloodPressBeanDaoConfig;
    private final DaoConfig heartsRateBeanDaoConfig;
    private final DaoConfig sleepsBeanDaoConfig;
    private final DaoConfig sportDaoConfig;
    private final DaoConfig sportBeansDaoConfig;
    private final DaoConfig userDaoConfig;

    private final BloodOxyBeanDao bloodOxyBeanDao;
    private final BloodPressBeanDao bloodPressBeanDao;
    private final HeartsRateBeanDao heartsRateBeanDao;
    private final SleepsBeanDao sleepsBeanDao;
    private final SportDao sportDao;
    private final SportBeansDao sportBeansDao;
    private final UserDao userDao;

    /**
     * daoConfigMap must hold an entry for every one of the seven DAO classes; a missing entry
     * makes get return null and the clone call throw NullPointerException. type sets how each
     * identity scope caches entities, for example IdentityScopeType.None for no caching.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning before initIdentityScope keeps the scope off the map's shared config, which
        // other sessions may also clone.
        bloodOxyBeanDaoConfig = daoConfigMap.get(BloodOxyBeanDao.class).clone();
        bloodOxyBeanDaoConfig.initIdentityScope(type);

        bloodPressBeanDaoConfig = daoConfigMap.get(BloodPressBeanDao.class).clone();
        bloodPressBeanDaoConfig.initIdentityScope(type);

        heartsRateBeanDaoConfig = daoConfigMap.get(HeartsRateBeanDao.class).clone();
        heartsRateBeanDaoConfig.initIdentityScope(type);

        sleepsBeanDaoConfig = daoConfigMap.get(SleepsBeanDao.class).clone();
        sleepsBeanDaoConfig.initIdentityScope(type);

        sportDaoConfig = daoConfigMap.get(SportDao.class).clone();
        sportDaoConfig.initIdentityScope(type);

        sportBeansDaoConfig = daoConfigMap.get(SportBeansDao.class).clone();
        sportBeansDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, since each DAO is handed
        // its config here.
        bloodOxyBeanDao = new BloodOxyBeanDao(bloodOxyBeanDaoConfig, this);
        bloodPressBeanDao = new BloodPressBeanDao(bloodPressBeanDaoConfig, this);
        heartsRateBeanDao = new HeartsRateBeanDao(heartsRateBeanDaoConfig, this);
        sleepsBeanDao = new SleepsBeanDao(sleepsBeanDaoConfig, this);
        sportDao = new SportDao(sportDaoConfig, this);
        sportBeansDao = new SportBeansDao(sportBeansDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration lets the session's generic entity methods, such as insert(entity), find the
        // DAO from the entity's class; an entity type not registered here has no DAO in this
        // session.
        registerDao(BloodOxyBean.class, bloodOxyBeanDao);
        registerDao(BloodPressBean.class, bloodPressBeanDao);
        registerDao(HeartsRateBean.class, heartsRateBeanDao);
        registerDao(SleepsBean.class, sleepsBeanDao);
        registerDao(Sport.class, sportDao);
        registerDao(SportBeans.class, sportBeansDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Empties every identity scope, so later loads read from the database instead of returning
     * cached objects.
     */
    public void clear() {
        bloodOxyBeanDaoConfig.clearIdentityScope();
        bloodPressBeanDaoConfig.clearIdentityScope();
        heartsRateBeanDaoConfig.clearIdentityScope();
        sleepsBeanDaoConfig.clearIdentityScope();
        sportDaoConfig.clearIdentityScope();
        sportBeansDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance made in the constructor; no new DAO is created per call.
     */
    public BloodOxyBeanDao getBloodOxyBeanDao() {
        return bloodOxyBeanDao;
    }

    public BloodPressBeanDao getBloodPressBeanDao() {
        return bloodPressBeanDao;
    }

    public HeartsRateBeanDao getHeartsRateBeanDao() {
        return heartsRateBeanDao;
    }

    public SleepsBeanDao getSleepsBeanDao() {
        return sleepsBeanDao;
    }

    public SportDao getSportDao() {
        return sportDao;
    }

    public SportBeansDao getSportBeansDao() {
        return sportBeansDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
