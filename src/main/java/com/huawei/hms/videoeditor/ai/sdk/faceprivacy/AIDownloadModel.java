/*
 * Identifies the face privacy model to the download layer by supplying its name and the download,
 * config and file strategy objects that the base model type asks for. Identity rests on
 * editModelName alone, since equals and hashCode both use it. getModelName gives the same name
 * lower-cased. The nested Factory builds an instance from just a name.
 */
package com.huawei.hms.videoeditor.ai.sdk.faceprivacy;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelFileManagerStrategy;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.strategy.ConfigManager;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.strategy.DownloadManager;
import com.huawei.hms.videoeditor.ai.sdk.faceprivacy.download.strategy.FileManager;

import java.util.Locale;
import java.util.Objects;

public class AIDownloadModel extends AIRemoteModel {
    public String editModelName;
    /**
     * Each instance gets its own strategy objects, and the getters below return these fields, so
     * replacing a field changes what the download layer uses.
     */
    public ModelDownloadStrategy downloadStrategy = new DownloadManager();
    public ModelConfigManagerStrategy configStrategy = new ConfigManager();
    public ModelFileManagerStrategy fileStrategy = new FileManager();

    public AIDownloadModel(String editModelName, DownloadModelHelper builder) {
        this.editModelName = editModelName;
    }

    @Override
    @KeepOriginal
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AIDownloadModel)) {
            return false;
        } else {
            AIDownloadModel that = (AIDownloadModel) obj;
            // Comparison is case-sensitive: "FacePrivacy" and "faceprivacy" are unequal here,
            // though getModelName turns both into "faceprivacy". A null name equals only the same
            // instance, which the first branch already returned for.
            if (this.editModelName != null) {
                return TextUtils.equals(this.editModelName, that.getEditModelName());
            }
            return false;
        }
    }

    @Override
    @KeepOriginal
    public String getModelName() {
        // editModelName must be non-null here. The fixed English locale keeps the result the same
        // whatever the device locale is.
        return this.editModelName.toLowerCase(Locale.ENGLISH);
    }

    @Override
    @KeepOriginal
    public ModelDownloadStrategy getDownloadStrategy() {
        return this.downloadStrategy;
    }

    @Override
    @KeepOriginal
    public ModelConfigManagerStrategy getConfigStrategy() {
        return this.configStrategy;
    }

    @Override
    @KeepOriginal
    public ModelFileManagerStrategy getFileStrategy() {
        return this.fileStrategy;
    }

    @KeepOriginal
    public String getEditModelName() {
        return this.editModelName;
    }

    @Override
    @KeepOriginal
    public int hashCode() {
        return Objects.hashCode(this.editModelName);
    }

    public static class Factory {
        public String modelName;

        @KeepOriginal
        public Factory(String modelName) {
            this.modelName = modelName;
        }

        @KeepOriginal
        public AIDownloadModel create() {
            return new AIDownloadModel(this.modelName, null);
        }
    }
}
