/*
 * Describes a downloadable model known only by its name, and gives the shared AIRemoteModel
 * download code the hair-dye package's own download, config and file strategies. The nested
 * Factory holds a name and makes instances from it. equals and hashCode compare the name exactly
 * as it was given, while getModelName returns it lower-cased.
 */
package com.huawei.hms.videoeditor.ai.sdk.hairdyeing;

import com.huawei.hms.videoeditor.ai.download.AIRemoteModel;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelConfigManagerStrategy;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelDownloadStrategy;
import com.huawei.hms.videoeditor.ai.download.strategy.ModelFileManagerStrategy;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.strategy.ConfigManager;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.strategy.DownloadManager;
import com.huawei.hms.videoeditor.ai.sdk.hairdyeing.download.strategy.FileManager;

import java.util.Locale;
import java.util.Objects;

/** The hair-dye model, downloaded by name. */
public class AIDownloadModel extends AIRemoteModel {
    private final String modelName;

    private AIDownloadModel(String modelName) {
        this.modelName = modelName;
    }

    @Override
    public String getModelName() {
        // Locale.ENGLISH keeps the result the same on every device locale. For example,
        // "HairDye-App" becomes "hairdye-app".
        return modelName.toLowerCase(Locale.ENGLISH);
    }

    @Override
    public ModelDownloadStrategy getDownloadStrategy() {
        // Each call returns a new strategy object, and none is cached here.
        return new DownloadManager();
    }

    @Override
    public ModelConfigManagerStrategy getConfigStrategy() {
        return new ConfigManager();
    }

    @Override
    public ModelFileManagerStrategy getFileStrategy() {
        return new FileManager();
    }

    @Override
    public boolean equals(Object o) {
        // Compares the raw name, not the lower-cased one. So models named "A" and "a" are unequal
        // even though getModelName returns "a" for both.
        return o instanceof AIDownloadModel && Objects.equals(modelName, ((AIDownloadModel) o).modelName);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(modelName);
    }

    public static class Factory {
        private final String modelName;

        public Factory(String modelName) {
            this.modelName = modelName;
        }

        public AIDownloadModel create() {
            return new AIDownloadModel(modelName);
        }
    }
}
