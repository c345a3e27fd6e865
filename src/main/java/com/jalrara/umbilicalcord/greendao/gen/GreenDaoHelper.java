/*
 * Holds one process-wide DaoMaster and DaoSession for the "parent-db" database. The holder class
 * creates the helper lazily on the first getInstance call. setupGreenDao must run before the
 * getters are used, because both return null until it does.
 */
package com.jalrara.umbilicalcord.greendao.gen;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * @description GreenDao操作工具类，设计成单例模式
 */

public class GreenDaoHelper {
    private DaoMaster mDaoMaster;
    private DaoSession mDaoSession;

    private GreenDaoHelper() {
    }

    private static class InstanceHolder {
        private static final GreenDaoHelper INSTANCE = new GreenDaoHelper();
    }

    public static GreenDaoHelper getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public DaoMaster getDaoMaster() {
        return mDaoMaster;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    /**
     * 初始化数据库
     *
     * @param context
     */
    public void setupGreenDao(Context context) {
        // Each call opens a new helper and replaces the stored master and session.
        DaoMaster.DevOpenHelper usersDatabaseOpenHelper =
                new DaoMaster.DevOpenHelper(context, "parent-db", null);
        SQLiteDatabase db = usersDatabaseOpenHelper.getWritableDatabase();
        mDaoMaster = new DaoMaster(db);
        mDaoSession = mDaoMaster.newSession();
    }

}
