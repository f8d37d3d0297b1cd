/*
 * Persists editor projects in two places: the full HVEDataProject as a JSON file under the
 * configured base path, and a HveProjectBean database row holding summary fields and the file's
 * path. saveProject writes both, and loadProject finds the row by id and parses the file it points
 * to. deleteProject removes the row and then the project's folder, while loadAllProjects returns
 * only the rows. Each method first checks the weakly held application context and returns a
 * failure value (false, null or an empty list) once that context has been cleared.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.common.agc.AgcConfigHolder;
import com.huawei.hms.videoeditor.sdk.store.database.DBManager;
import com.huawei.hms.videoeditor.sdk.store.database.bean.project.HveProjectBean;
import com.huawei.hms.videoeditor.sdk.store.database.dao.HveProjectBeanDao;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataAsset;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataLane;
import com.huawei.hms.videoeditor.sdk.store.file.bean.project.HVEDataProject;
import com.huawei.hms.videoeditor.sdk.util.FileCreateException;
import com.huawei.hms.videoeditor.sdk.util.FileUtil;
import com.huawei.hms.videoeditor.sdk.util.FileWriteException;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.sdk.util.StringUtil;

import org.greenrobot.greendao.query.WhereCondition;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LocalDataManager {
    private static final String TAG = "HVELocalDataManager";

    /**
     * Held weakly so this manager does not keep the application context alive.
     */
    public WeakReference<Context> contextRef = new WeakReference<>(HVEEditorLibraryApplication.getContext());

    /**
     * serializeSpecialFloatingPointValues lets NaN and infinite floats in a project be written as
     * JSON instead of making Gson throw.
     */
    public volatile Gson gson = new GsonBuilder().serializeSpecialFloatingPointValues().create();

    public boolean saveProject(HVEDataProject project) {
        if (project == null) {
            SmartLog.e(TAG, "updateProject invalid project");
            return false;
        }
        // The time is stamped before serializing, so the JSON file and the database row carry the
        // same update time.
        project.setUpdateTime(System.currentTimeMillis());

        boolean saveOk = false;
        ByteArrayInputStream source = null;

        try {
            if (contextRef.get() == null) {
                return false;
            }

            source = new ByteArrayInputStream(gson.toJson(project).getBytes(Charset.defaultCharset()));

            HveProjectBean bean = new HveProjectBean();
            // A project without a timeline writes nothing, and the method returns false.
            if (project.getTimeline() != null) {
                HVEDataLane videoCoverLane = project.getTimeline().getVideoCoverLane();
                if (videoCoverLane != null) {
                    List<HVEDataAsset> assetList = videoCoverLane.getAssetList();
                    if (assetList != null && assetList.size() > 0) {
                        // The cover is the URI of the first asset on the video cover lane; with no
                        // such asset the bean's cover stays unset.
                        bean.setCoverUrl(assetList.get(0).getUri());
                    }
                }
                bean.setId(project.getId());
                bean.setCreateTime(project.getCreateTime());
                bean.setUpdateTime(project.getUpdateTime());
                bean.setDuration(project.getTimeline().getDuration());
                bean.setName(project.getName());
                bean.setStorageSize(project.getStorageSize());

                String id = project.getId();
                // The file lands at basePath + "project/<id>/<id>.json", giving each project its
                // own folder, which deleteProject later removes whole.
                File fileCache = FileUtil.createFile(contextRef.get(), true,
                        AgcConfigHolder.getInstance().getBasePath() + "project/" + id, project.getId() + ".json");
                bean.setProjectUrl(FileUtil.saveToFile(fileCache, source).toString());
                DBManager.getInstance().insertOrReplace(bean);
                // saveOk becomes true only after the file is written and the row is stored; any
                // write, create or IO failure above leaves it false.
                saveOk = true;
            }
        } catch (FileWriteException e) {
            SmartLog.e(TAG, e.getMessage());
        } catch (FileCreateException e) {
            SmartLog.e(TAG, e.getMessage());
        } catch (IOException e) {
            SmartLog.e(TAG, e.getMessage());
        } finally {
            if (source != null) {
                try {
                    source.close();
                } catch (IOException e) {
                    SmartLog.e(TAG, e.getMessage());
                }
            }
        }

        return saveOk;
    }


    public HVEDataProject loadProject(String id) {
        if (contextRef.get() == null) {
            return null;
        }
        HVEDataProject project = null;
        try {
            ArrayList<WhereCondition> conditions = new ArrayList<>();
            conditions.add(HveProjectBeanDao.Properties.ID.eq(id));
            List<HveProjectBean> beans = DBManager.getInstance().queryByCondition(HveProjectBean.class, conditions);
            // No row for this id yields null, the same value any failure below produces.
            if (beans == null || beans.size() <= 0) {
                return null;
            }

            // Only the first matching row is used; its projectUrl is the path that saveProject
            // stored.
            String filePathName = beans.get(0).getProjectUrl();
            File file = new File(filePathName);
            String jsonString = FileUtil.readFile(file);

            Gson gson = new Gson();
            project = gson.fromJson(jsonString, HVEDataProject.class);
        } catch (IOException e) {
            LogUtil.logIOException(e, LogUtil.newBuilder("query local db failed："), TAG);
        } catch (IllegalStateException e) {
            SmartLog.e(TAG, LogUtil.newBuilder("query local db illegal：").append(e.getMessage()).toString());
        } catch (JsonSyntaxException e) {
            SmartLog.e(TAG, LogUtil.newBuilder("json syntax illegal：").append(e.getMessage()).toString());
        } catch (Exception e) {
            LogUtil.logException(e, LogUtil.newBuilder("exception："), TAG);
        }
        return project;
    }

    public boolean deleteProject(String id) {
        if (contextRef.get() == null) {
            return false;
        }
        ArrayList<WhereCondition> conditions = new ArrayList<>();
        conditions.add(HveProjectBeanDao.Properties.ID.eq(id));
        List<HveProjectBean> beans = DBManager.getInstance().queryByCondition(HveProjectBean.class, conditions);
        if (beans.size() > 0) {
            DBManager.getInstance().delete(beans.get(0));
            List<HveProjectBean> remaining =
                    DBManager.getInstance().queryByCondition(HveProjectBean.class, conditions);
            // The folder is deleted only when a re-query after the delete finds no row left for
            // this id.
            if (remaining != null && remaining.size() == 0) {
                // the project folder is the parent of the stored project file
                String filePathName = beans.get(0).getProjectUrl();
                String fileFolder;
                if (filePathName == null) {
                    SmartLog.e("FileUtil", "getFileFolder pathName is null");
                    fileFolder = "";
                } else {
                    fileFolder = filePathName;
                    // The path is cut at the last "/", so ".../project/abc/abc.json" becomes
                    // ".../project/abc". A path with no "/" is passed through unchanged, and a
                    // null path becomes "".
                    int lastIndexOf = filePathName.lastIndexOf("/");
                    if (lastIndexOf != -1) {
                        fileFolder = StringUtil.substring(filePathName, 0, lastIndexOf);
                    }
                }
                FileUtil.deleteFolder(contextRef.get(), fileFolder);
            }
            // True means a row was found and deleted, whether or not the folder was removed.
            return true;
        }
        return false;
    }

    public List<HveProjectBean> loadAllProjects() {
        if (contextRef.get() == null) {
            return Collections.emptyList();
        }
        // Returns database rows only; no project JSON file is read.
        return DBManager.getInstance().queryAll(HveProjectBean.class);
    }
}
