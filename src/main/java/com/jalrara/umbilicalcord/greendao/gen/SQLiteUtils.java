/*
 * Wraps ParentBeanDao insert, delete, list-all and update calls behind a lazily built singleton.
 * The fields read the session from GreenDaoHelper when the singleton is built. So
 * GreenDaoHelper.setupGreenDao must run before the first getInstance call, or construction throws
 * NullPointerException.
 */
package com.jalrara.umbilicalcord.greendao.gen;

import com.jalrara.umbilicalcord.bean.ParentBean;

import java.util.ArrayList;
import java.util.List;

public class SQLiteUtils {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    private static volatile SQLiteUtils instance = null;
    ParentBeanDao parentBeanDao = GreenDaoHelper.getInstance().getDaoSession().getParentBeanDao();
    DaoSession daoSession = GreenDaoHelper.getInstance().getDaoSession();

    private SQLiteUtils() {
    }

    public static SQLiteUtils getInstance() {
        if (instance == null) {
            synchronized (SQLiteUtils.class) {
                if (instance == null) {
                    instance = new SQLiteUtils();
                }
            }
        }
        return instance;
    }

    public void addContacts(ParentBean parentBean) {
        parentBeanDao.insert(parentBean);
    }

    //删除全部
    public void deleteAllContact() {
        parentBeanDao.deleteAll();
    }

    public void deleteContacts(ParentBean parentBean) {
        parentBeanDao.delete(parentBean);
    }

    public List selectAllContacts() {
        // Clears the DAO's identity scope first, so the query builds fresh objects from the rows
        // instead of returning cached ones.
        parentBeanDao.detachAll();
        List<ParentBean> list = parentBeanDao.queryBuilder().list();
        if (list != null) {
            return list;
        } else {
            return new ArrayList<>();
        }
    }

    public void updateContacts(ParentBean parentBean) {
        parentBeanDao.update(parentBean);
    }
}
