/*
 * Static wrappers that send each call for the Test entity straight to TestDao in the default
 * session, one method per insert, replace, delete, update or query. No checks or state are added
 * on top of the DAO.
 */
package com.cyralor.ppw.manager.db.greendao.impl;

import com.cyralor.ppw.bean.db.Test;
import com.cyralor.ppw.bean.db.TestDao;
import com.cyralor.ppw.manager.db.greendao.DaoSessionCenter;

import java.util.List;

public final class TestDaoImpl {

    private TestDaoImpl() {
    }

    /**
     * 添加单条记录
     */
    public static long insertTest(Test test) {
        // Returns the row id greenDAO gives the new row.
        return DaoSessionCenter.getDefaultSession().getTestDao().insert(test);
    }

    /**
     * 添加或替换单条记录
     */
    public static long insertOrReplaceTest(Test test) {
        // Where a row with the same key already exists it is replaced rather than added.
        return DaoSessionCenter.getDefaultSession().getTestDao().insertOrReplace(test);
    }

    /**
     * 删除单条记录
     */
    public static void deleteTest(Test test) {
        DaoSessionCenter.getDefaultSession().getTestDao().delete(test);
    }

    /**
     * 删除所有记录
     */
    public static void deleteAllTests() {
        DaoSessionCenter.getDefaultSession().getTestDao().deleteAll();
    }

    /**
     * 修改单条记录
     */
    public static void updateTest(Test test) {
        DaoSessionCenter.getDefaultSession().getTestDao().update(test);
    }


    /**
     * 按名字查询记录
     */
    public static List<Test> queryTestsByName(String name) {
        // Exact equality on the Name column; no matching row gives an empty list.
        return DaoSessionCenter.getDefaultSession()
                .getTestDao().queryBuilder()
                .where(TestDao.Properties.Name.eq(name))
                .list();
    }


    /**
     * 查询所有记录
     */
    public static List<Test> queryAllTests() {
        // No where clause, so every row in the table is returned.
        return DaoSessionCenter.getDefaultSession()
                .getTestDao().queryBuilder()
                .list();
    }

}
