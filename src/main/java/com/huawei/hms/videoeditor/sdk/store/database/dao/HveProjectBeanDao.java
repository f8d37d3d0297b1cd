/*
 * Maps HveProjectBean to the HVE_PROJECT_BEAN table through greenDAO's AbstractDao, which calls
 * these hooks to bind values on insert and update and to read rows from a cursor. Properties,
 * createTable, bindValues and readEntity must agree on one column order, from ID to STORAGE_SIZE.
 * Bind indexes count from 1, while cursor positions count from the given offset. The text id is
 * the key, so the SQLite row id is dropped after insert.
 */
package com.huawei.hms.videoeditor.sdk.store.database.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.huawei.hms.videoeditor.sdk.store.database.bean.project.HveProjectBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the project table (written by hand in the form greenDAO's generator gives).
 */
public class HveProjectBeanDao extends AbstractDao<HveProjectBean, String> {
    public static final String TABLENAME = "HVE_PROJECT_BEAN";

    public static class Properties {
        /**
         * Ordinals 0 to 7 give each column's position; ID is the only property marked as primary
         * key.
         */
        public static final Property ID = new Property(0, String.class, "id", true, "ID");
        public static final Property NAME = new Property(1, String.class, "name", false, "NAME");
        public static final Property COVER_URL = new Property(2, String.class, "coverUrl", false, "COVER_URL");
        public static final Property PROJECT_URL = new Property(3, String.class, "projectUrl", false, "PROJECT_URL");
        public static final Property CREATE_TIME = new Property(4, long.class, "createTime", false, "CREATE_TIME");
        public static final Property UPDATE_TIME = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
        public static final Property DURATION = new Property(6, long.class, "duration", false, "DURATION");
        public static final Property STORAGE_SIZE = new Property(7, long.class, "storageSize", false, "STORAGE_SIZE");
    }

    public HveProjectBeanDao(DaoConfig config) {
        super(config);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement gains IF NOT EXISTS, so a second call does not fail.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"" + TABLENAME + "\" ("
            + "\"ID\" TEXT PRIMARY KEY NOT NULL, \"NAME\" TEXT, \"COVER_URL\" TEXT, \"PROJECT_URL\" TEXT, "
            + "\"CREATE_TIME\" INTEGER NOT NULL, \"UPDATE_TIME\" INTEGER NOT NULL, \"DURATION\" INTEGER NOT NULL, "
            + "\"STORAGE_SIZE\" INTEGER NOT NULL);");
    }

    @Override
    protected void bindValues(DatabaseStatement stmt, HveProjectBean entity) {
        // Clearing is needed because text skips nulls: without it a reused statement would keep
        // the previous entity's value at that index instead of NULL.
        stmt.clearBindings();
        text(stmt, 1, entity.getId());
        text(stmt, 2, entity.getName());
        text(stmt, 3, entity.getCoverUrl());
        text(stmt, 4, entity.getProjectUrl());
        stmt.bindLong(5, entity.getCreateTime());
        stmt.bindLong(6, entity.getUpdateTime());
        stmt.bindLong(7, entity.getDuration());
        stmt.bindLong(8, entity.getStorageSize());
    }

    /**
     * Leaves the parameter unbound for a null string, which SQLite stores as NULL; NAME, COVER_URL
     * and PROJECT_URL allow that, but ID is NOT NULL, so a null id makes the insert fail.
     */
    private static void text(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, HveProjectBean entity) {
        // Wraps the Android statement so both bindValues forms share one body.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    protected String readKey(Cursor cursor, int offset) {
        // The key sits at the row's first position, the ID column.
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    protected HveProjectBean readEntity(Cursor cursor, int offset) {
        HveProjectBean entity = new HveProjectBean();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    protected void readEntity(Cursor cursor, HveProjectBean entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCoverUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProjectUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The long columns are NOT NULL, so they are read without a null check.
        entity.setCreateTime(cursor.getLong(offset + 4));
        entity.setUpdateTime(cursor.getLong(offset + 5));
        entity.setDuration(cursor.getLong(offset + 6));
        entity.setStorageSize(cursor.getLong(offset + 7));
    }

    @Override
    protected String updateKeyAfterInsert(HveProjectBean entity, long rowId) {
        // The key is the entity's own text id, not rowId: inserting id "a" keeps key "a" whatever
        // rowId SQLite assigns.
        return entity.getId();
    }

    @Override
    protected String getKey(HveProjectBean entity) {
        // A null entity gives a null key instead of throwing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    protected boolean hasKey(HveProjectBean entity) {
        // Unlike getKey, this needs a non-null entity.
        return entity.getId() != null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        // True tells greenDAO that it may fill an existing entity in place through its setters, as
        // the three-argument readEntity does.
        return true;
    }
}
