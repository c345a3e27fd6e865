/*
 * Builds the session that owns the one ParentBeanDao. The constructor copies the config for that
 * DAO from the shared map, gives the copy an identity scope of the requested type, and builds the
 * DAO over it. It then registers the DAO for ParentBean, so the base session's generic entity
 * calls reach it.
 */
package com.jalrara.umbilicalcord.greendao.gen;

import com.jalrara.umbilicalcord.bean.ParentBean;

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

    private final DaoConfig parentBeanDaoConfig;

    private final ParentBeanDao parentBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Throws NullPointerException if the map has no entry for ParentBeanDao.
        parentBeanDaoConfig = daoConfigMap.get(ParentBeanDao.class).clone();
        parentBeanDaoConfig.initIdentityScope(type);

        parentBeanDao = new ParentBeanDao(parentBeanDaoConfig, this);

        registerDao(ParentBean.class, parentBeanDao);
    }
    
    public void clear() {
        // Empties the identity scope built in the constructor.
        parentBeanDaoConfig.clearIdentityScope();
    }

    public ParentBeanDao getParentBeanDao() {
        return parentBeanDao;
    }

}
