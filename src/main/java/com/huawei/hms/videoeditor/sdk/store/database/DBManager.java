/*
 * Opens the library's SQLite file once, on the first getInstance, and wraps it in a single
 * greenDAO DAO for the project table. The helper creates the table on a new file and does nothing
 * on upgrade. The DAO has no identity scope, so each query builds fresh objects instead of reusing
 * cached ones. The generic methods all reach that DAO through dao, cast to the caller's type.
 */
package com.huawei.hms.videoeditor.sdk.store.database;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.sdk.store.database.dao.HveProjectBeanDao;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.query.WhereCondition;

import java.util.List;

/**
 * The library's database: the greenDAO DAO of its one entity class, HveProjectBean, over the app's SQLite file;
 * every call, whatever entity class it names, goes to that DAO.
 */
public class DBManager {
    private static volatile DBManager instance;

    private final HveProjectBeanDao projectDao;

    private DBManager() {
        // Version 1 with an empty onUpgrade: raising the version would run onUpgrade and leave the
        // table as it is.
        SQLiteOpenHelper helper = new SQLiteOpenHelper(HVEEditorLibraryApplication.getContext(), "hve_editor.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                // Passing false omits IF NOT EXISTS; onCreate runs only on a file with no schema
                // yet, so the table cannot already exist.
                HveProjectBeanDao.createTable(new StandardDatabase(db), false);
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        // getWritableDatabase opens or creates the file inside the constructor, so the first
        // getInstance call does disk work.
        DaoConfig config = new DaoConfig(new StandardDatabase(helper.getWritableDatabase()), HveProjectBeanDao.class);
        config.initIdentityScope(IdentityScopeType.None);
        projectDao = new HveProjectBeanDao(config);
    }

    public static DBManager getInstance() {
        // Double-checked locking; the volatile field makes the finished object visible to other
        // threads.
        if (instance == null) {
            synchronized (DBManager.class) {
                if (instance == null) {
                    instance = new DBManager();
                }
            }
        }
        return instance;
    }

    @SuppressWarnings("unchecked")
    private <T> AbstractDao<T, ?> dao(Class<T> entityClass) {
        return (AbstractDao<T, ?>) (AbstractDao<?, ?>) projectDao;
    }

    public <T> void insertOrReplace(T entity) {
        dao((Class<T>) entity.getClass()).insertOrReplace(entity);
    }

    public <T> List<T> queryByCondition(Class<T> entityClass, List<WhereCondition> conditions) {
        QueryBuilder<T> builder = dao(entityClass).queryBuilder();
        // Each condition is ANDed onto the query; an empty list returns every row.
        for (WhereCondition condition : conditions) {
            builder.where(condition);
        }
        return builder.list();
    }

    public <T> void delete(T entity) {
        dao((Class<T>) entity.getClass()).delete(entity);
    }

    public <T> List<T> queryAll(Class<T> entityClass) {
        return dao(entityClass).loadAll();
    }
}
