/*
 * Describes a downloadable model that is identified by a name and carries the image-edit download,
 * config and file strategies for the AIRemoteModel base. The constructor is private, so instances
 * come only from the nested Factory. getModelName returns the name lowercased, while
 * getEditModelName, equals and hashCode use it exactly as given. So "ImageEdit" and "imageedit"
 * give unequal objects that still report the same model name.
 */
package com.huawei.hms.videoeditor.ai.imageedit;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelFileManagerStrategy;
import com.huawei.hms.videoeditor.ai.imageedit.download.strategy.ConfigManager;
import com.huawei.hms.videoeditor.ai.imageedit.download.strategy.DownloadManager;
import com.huawei.hms.videoeditor.ai.imageedit.download.strategy.FileManager;

import java.util.Locale;
import java.util.Objects;

/**
 * smart model class
 */
public class AIDownloadModel extends AIRemoteModel {
    /**
     * Stored exactly as the Factory received it; getModelName lowercases it when asked.
     */
    public String editModelName;
    /**
     * Each model builds its own strategy objects at construction, and the overridden getters
     * return these fields.
     */
    public ModelDownloadStrategy mDownloadStrategy = new DownloadManager();
    public ModelConfigManagerStrategy mConfigStrategy = new ConfigManager();
    public ModelFileManagerStrategy mFileStrategy = new FileManager();

    private AIDownloadModel(String editModelName) {
        this.editModelName = editModelName;
    }

    @Override
    @KeepOriginal
    public ModelDownloadStrategy getDownloadStrategy() {
        return mDownloadStrategy;
    }

    @Override
    @KeepOriginal
    public ModelConfigManagerStrategy getConfigStrategy() {
        return mConfigStrategy;
    }

    @Override
    @KeepOriginal
    public ModelFileManagerStrategy getFileStrategy() {
        return mFileStrategy;
    }

    /**
     * Get model name
     *
     * @return model name
     */
    @Override
    @KeepOriginal
    public String getModelName() {
        // Locale.ENGLISH keeps the result the same whatever the device locale; under a Turkish
        // locale, for example, "I" would otherwise lowercase to a dotless i.
        return editModelName.toLowerCase(Locale.ENGLISH);
    }

    /**
     * Get originname
     *
     * @return originname
     */
    @KeepOriginal
    public String getEditModelName() {
        return editModelName;
    }

    /**
     * Factory class for model
     */
    public static class Factory {
        public String modelName;

        @KeepOriginal
        public Factory(String modelName) {
            this.modelName = modelName;
        }

        @KeepOriginal
        public AIDownloadModel create() {
            return new AIDownloadModel(modelName);
        }
    }

    @Override
    @KeepOriginal
    public int hashCode() {
        // Objects.hashCode gives 0 for a null name, so two null-named models share a hash without
        // being equal.
        return Objects.hashCode(editModelName);
    }

    @Override
    @KeepOriginal
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if ((obj instanceof AIDownloadModel)) {
            AIDownloadModel model = (AIDownloadModel) obj;
            // With a null name this object is equal only to itself, through the identity check
            // above, and not to another null-named model.
            if (this.editModelName != null) {
                return TextUtils.equals(this.editModelName, model.getEditModelName());
            }
            return false;
        }
        return false;
    }
}
