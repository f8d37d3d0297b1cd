/*
 * Fetches material details, download URLs and analytics events through async requests, then
 * downloads, verifies and unpacks material files. Each fetch checks its input first. A failure
 * goes to the callback as a MaterialsException and to the overall analytics report, and the
 * request's return code is passed through handleErrorCode. downloadResource checks the URL, builds
 * the local path and name, and starts DownloadManager. processDownloadedFile takes a finished
 * file, checks its SHA-256 against the expected checksum, decrypts it if a key is set, unzips it
 * and gives the listener a path before reporting the result. contentRequest is static state that
 * each fetchMaterials call overwrites.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import android.text.TextUtils;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.common.agc.AgcConfigHolder;
import com.huawei.hms.videoeditor.common.network.download.DownloadManager;
import com.huawei.hms.videoeditor.common.network.http.ability.component.http.accessor.GlHelper;
import com.huawei.hms.videoeditor.common.utils.HashUtil;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.DownloadReporter;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.DownloadStatsReporter;
import com.huawei.hms.videoeditor.sdk.hianalytics.imp.HiAnalyticsReporter;
import com.huawei.hms.videoeditor.sdk.materials.network.exception.MaterialsException;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailEvent;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.contentdetail.ContentDetailReq;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl.DownLoadUrlEvent;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.downloadurl.DownLoadUrlReq;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics.HianalyticsEvent;
import com.huawei.hms.videoeditor.sdk.materials.network.inner.resp.material.hianalytics.HianalyticsReq;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsCutContent;
import com.huawei.hms.videoeditor.sdk.materials.network.response.MaterialsResponse;
import com.huawei.hms.videoeditor.sdk.materials.network.utils.ArchiveExtractor;
import com.huawei.hms.videoeditor.sdk.materials.network.utils.DataConvert;
import com.huawei.hms.videoeditor.sdk.util.FileUtils;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;

import java.io.File;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MaterialsManager {
    private static final String TAG = "MCloudDataManager";

    /**
     * These error codes go into MaterialsException and, as strings, into the overall analytics
     * report.
     */
    private static final int INFO_TYPE_IS_NULL_CODE = 5;

    private static final int NO_INTERNET = 20;

    private static final int PERMISSION_CODE = 9;

    private static final int INNER_FAILED_CODE = -1;

    private static final int INTEGRITY_FAILURE_CODE = 18;

    private static final int DECRYPT_FAILURE_CODE = 2;

    private static final int DOWNLOAD_COMPLETE_CODE = 0;

    public static final MaterialsKey updateTimeKey = MaterialsKey.create("MaterialsUpdateTime");

    /**
     * Holds only the latest content-detail request; each fetchMaterials call replaces it, and
     * getContentRequest returns that latest one.
     */
    public static ContentDetailReq contentRequest = null;

    public static MaterialsKey getUpdateTimeKey() {
        return updateTimeKey;
    }

    public static ContentDetailReq getContentRequest() {
        return contentRequest;
    }

    public static void fetchMaterials(MaterialsRequest materialsRequest, final MaterialsCallback callback) {
        SmartLog.d(TAG, "getMaterialsById");
        // A null or empty id list fails with code 5 and sends no request.
        if (materialsRequest.getIdList() != null && materialsRequest.getIdList().size() > 0) {
            ContentDetailEvent event = new ContentDetailEvent();
            event.setIdList(materialsRequest.getIdList());
            event.setDataFrom(1003);
            event.setNeedCache(true);
            int[] metas = {0, 1};
            // The cache key is derived from the event's string form, so it is computed after the
            // ids and flags above are set.
            final String urlKey = CacheKeyProvider.getInstance().getKey(event.toString());
            contentRequest = new ContentDetailReq(new ContentDetailCallback(metas, callback, event, urlKey));
            // A nonzero return from the async call becomes an immediate callback error in
            // handleErrorCode. A return of 0 leaves all reporting to the request's callback.
            handleErrorCode(contentRequest.columnDetailReqAsync(event), callback);
        } else {
            SmartLog.e(TAG, "materials id is null");
            callback.onError(new MaterialsException("materials id is null", INFO_TYPE_IS_NULL_CODE));
            HiAnalyticsReporter.reportOverall(String.valueOf(INFO_TYPE_IS_NULL_CODE));
        }
    }

    /**
     * Copies the response's URL and checksum onto the content. The encrypt key and update time are
     * overwritten only when the response has non-empty values, so earlier ones are kept otherwise.
     * It then builds DownloadParams from the updated content and starts a download whose results
     * go through a ContentCallback wrapping the result callback.
     */
    public static void handleDownloadUrlResponse(MaterialsResponse materialsResponse, MaterialsCutContent materialsCutContent, ResultCallback callback) {
        SmartLog.d(TAG, "initMaterialsDownLoadUrlResp");
        materialsCutContent.setDownloadUrl(materialsResponse.getDownloadUrl());
        materialsCutContent.setCheckSum(materialsResponse.getCheckSum());
        if (!TextUtils.isEmpty(materialsResponse.getEncryptKey())) {
            materialsCutContent.setEncryptKey(materialsResponse.getEncryptKey());
        }
        if (!TextUtils.isEmpty(materialsResponse.getUpdateTime())) {
            materialsCutContent.setUpdateTime(materialsResponse.getUpdateTime());
        }

        DownloadParams downloadParams = new DownloadParams();
        downloadParams.setDownloadUrl(materialsCutContent.getDownloadUrl());
        downloadParams.setContext(HVEEditorLibraryApplication.getContext());
        downloadParams.setContentName(materialsCutContent.getContentName());
        downloadParams.setContentId(materialsCutContent.getContentId());
        downloadParams.setCategoryId(materialsCutContent.getCategoryId());
        downloadParams.setCategoryName(materialsCutContent.getCategoryName());
        downloadParams.setEncryptKey(materialsCutContent.getEncryptKey());
        downloadParams.setCheckSum(materialsCutContent.getCheckSum());
        downloadParams.setType(materialsCutContent.getType());
        downloadParams.setFromCloud(true);
        downloadResource(downloadParams, new ContentCallback(callback, materialsCutContent));
    }

    public static void fetchDownloadUrl(MaterialIdRequest materialIdRequest, final MaterialsCallback callback) {
        SmartLog.d(TAG, "getDownLoadUrlById");
        // The id is checked before the network, so a missing id reports code 5 even when offline.
        if (TextUtils.isEmpty(materialIdRequest.getId())) {
            SmartLog.e(TAG, "material id is null");
            callback.onError(new MaterialsException("material id is null", INFO_TYPE_IS_NULL_CODE));
            HiAnalyticsReporter.reportOverall(String.valueOf(INFO_TYPE_IS_NULL_CODE));
            return;
        }

        DownLoadUrlEvent event = new DownLoadUrlEvent();
        event.setId(materialIdRequest.getId());
        event.setTargetId(AgcConfigHolder.getInstance().getTargetId());
        event.setDataFrom(1003);
        // An offline request fails with code 20 and is never sent.
        if (!NetworkChecker.isNetworkAvailable()) {
            callback.onError(new MaterialsException("no internet", NO_INTERNET));
            HiAnalyticsReporter.reportOverall(String.valueOf(NO_INTERNET));
            return;
        }
        DownLoadUrlReq downloadReq = new DownLoadUrlReq(new DownloadUrlCallback(callback));
        handleErrorCode(downloadReq.downloadUrlReqAsync(event), callback);
    }

    public static void fetchHianalytics(MaterialsEvent materialsEvent, final MaterialsCallback callback) {
        SmartLog.d(TAG, "getHianalyticsById");
        if (TextUtils.isEmpty(materialsEvent.getContentId())) {
            SmartLog.e(TAG, "material id is null");
            callback.onError(new MaterialsException("material id is null", INFO_TYPE_IS_NULL_CODE));
            HiAnalyticsReporter.reportOverall(String.valueOf(INFO_TYPE_IS_NULL_CODE));
            return;
        }

        HianalyticsEvent event = new HianalyticsEvent();
        event.setContentId(materialsEvent.getContentId());
        event.setDotType(materialsEvent.getDotType());
        event.setTargetId(materialsEvent.getTargetId());
        event.setDataFrom(1003);
        // Same checks as fetchDownloadUrl, except the analytics report here comes before the
        // callback error.
        if (!NetworkChecker.isNetworkAvailable()) {
            HiAnalyticsReporter.reportOverall(String.valueOf(NO_INTERNET));
            callback.onError(new MaterialsException("no internet", NO_INTERNET));
            return;
        }
        HianalyticsReq hianalyticsReq = new HianalyticsReq(new HianalyticsCallback(callback));
        handleErrorCode(hianalyticsReq.hianalyticsReqAsync(event), callback);
    }

    /**
     * Maps a request's return code to callback errors. 0 is silent, 9 becomes a permission error,
     * and any other value, negatives included, becomes "inner failed" with code -1. Each error is
     * also reported to overall analytics.
     */
    public static void handleErrorCode(int errorCode, MaterialsCallback callback) {
        switch (errorCode) {
            case 0:
                break;
            case PERMISSION_CODE:
                callback.onError(new MaterialsException("app has no necessary permission", PERMISSION_CODE));
                HiAnalyticsReporter.reportOverall(String.valueOf(PERMISSION_CODE));
                break;
            default:
                callback.onError(new MaterialsException("inner failed", INNER_FAILED_CODE));
                HiAnalyticsReporter.reportOverall(String.valueOf(INNER_FAILED_CODE));
                break;
        }
    }

    /**
     * zipSuffix is the URL extension without its dot; encryptSuffix names the decrypted output.
     * Each failure path calls listener.onError and reportDownloadResult and then returns. On
     * success the listener gets onFileDownloaded, then a path either directly or, for type 19,
     * through the extractor, and then a success report.
     */
    public static void processDownloadedFile(File downloadFile, String zipSuffix, String encryptSuffix, DownloadParams params, DownloadListener listener) throws Exception {
        SmartLog.d(TAG, "dealWithFile");
        // With no expected checksum the file is rejected without hashing. Unlike a hash mismatch,
        // this path does not delete the file.
        if (TextUtils.isEmpty(params.getCheckSum())) {
            SmartLog.e(TAG, params.getContentId() + " failed to verify data integrity, hash missed.");
            reportDownloadResult(params, downloadFile, false, INTEGRITY_FAILURE_CODE);
            listener.onError(new MaterialsException("failed to verify data integrity, hash missed.", INTEGRITY_FAILURE_CODE));
            return;
        }
        String sha256 = HashUtil.computeHash(downloadFile, HashUtil.HashType.SHA256);
        SmartLog.d("download", "contentHash : " + sha256);
        // The match is an exact String.equals comparison; on a mismatch the downloaded file is
        // deleted.
        if (!sha256.equals(params.getCheckSum())) {
            SmartLog.d(TAG, "Delete File :" + downloadFile.delete());
            listener.onError(new MaterialsException("failed to verify data integrity.", INTEGRITY_FAILURE_CODE));
            SmartLog.e(TAG, " failed to verify data integrity.");
            reportDownloadResult(params, downloadFile, false, INTEGRITY_FAILURE_CODE);
            return;
        }
        boolean decrypted = true;
        if (!GlHelper.isEmpty(params.getEncryptKey())) {
            // Decrypted output is written next to the download, named contentId plus
            // encryptSuffix. On success the encrypted file is deleted and the rest of the method
            // works on the output file.
            File result = new File(downloadFile.getParentFile().getCanonicalPath(), params.getContentId() + encryptSuffix);
            if (!FileUtils.decryptFile(downloadFile, result, params.getEncryptKey())) {
                listener.onError(new MaterialsException("decryption failed.", DECRYPT_FAILURE_CODE));
                SmartLog.e(TAG, "decryption failed.");
                SmartLog.d(TAG, "Delete File :" + downloadFile.delete());
                reportDownloadResult(params, downloadFile, false, DECRYPT_FAILURE_CODE);
                decrypted = false;
            } else {
                SmartLog.i(TAG, LogUtil.newBuilder("Delete File :").append(downloadFile.delete()).toString());
                downloadFile = result;
            }
        }
        // decrypted stays true when there is no key, so an unencrypted file goes straight on.
        if (decrypted) {
            listener.onFileDownloaded(downloadFile);
            // The test is exact and case-sensitive, so a "ZIP" suffix takes the non-archive
            // branch.
            if (zipSuffix.equals("zip")) {
                File processedDir = new File(downloadFile.getParent(), params.getContentId());
                SmartLog.d(TAG, LogUtil.newBuilder("unzipFile ").append(downloadFile.getCanonicalPath()).append(",").append(processedDir.getCanonicalPath()).toString());
                // The archive is deleted only when unzip returns 0. Otherwise it stays, and
                // processing continues either way.
                if (FileUtils.unzip(downloadFile.getCanonicalPath(), processedDir.getCanonicalPath()) == 0) {
                    if (!downloadFile.delete()) {
                        SmartLog.w(TAG, "UnZip Success , Delete Zip Failed");
                    }
                }
                // Runs whatever unzip returned.
                FileUtils.prepareDirectory(processedDir.getCanonicalPath());
                Runnable completion = new ExtractedPathRunnable(params);
                // For type 19 the completion runnable goes to the handler, and
                // ChainedDownloadListener runs it once the extractor reports a file. Other types
                // get onPath for the extracted folder and run it at once.
                if (params.getType() == 19) {
                    File outputDir = new File(downloadFile.getParent(), params.getContentId());
                    new MaterialFileHandler(completion).extractFile(outputDir, params, listener);
                } else {
                    listener.onPath(new File(downloadFile.getParent(), params.getContentId()).getCanonicalPath());
                    completion.run();
                }
            } else {
                SmartLog.w(TAG, LogUtil.newBuilder("the materials is not zip. ").append(downloadFile.getName()).toString());
                if (params.getType() == 19) {
                    // A type 19 file that is not a zip goes to the extractor with no completion
                    // action.
                    new MaterialFileHandler().extractFile(downloadFile, params, listener);
                } else {
                    listener.onPath(downloadFile.getCanonicalPath());
                }
            }
            // After a successful unzip the archive is gone, so the report points at the extracted
            // folder; otherwise it points at the file itself.
            if (!downloadFile.exists()) {
                reportDownloadResult(params, new File(downloadFile.getParent(), params.getContentId()), true, DOWNLOAD_COMPLETE_CODE);
            } else {
                reportDownloadResult(params, downloadFile, true, DOWNLOAD_COMPLETE_CODE);
            }
        }
    }

    /**
     * The DownloadReporter for the content id is created first, so the start time is recorded even
     * when URL checks fail. The callback carries the path, suffixes and params that later
     * processing needs.
     */
    public static void downloadResource(final DownloadParams downloadParams, final DownloadListener listener) {
        SmartLog.d(TAG, "downloadResource");
        DownloadReporter downloadReporter = DownloadReporter.create(downloadParams.getContentId());
        downloadReporter.setStartTime(System.currentTimeMillis());

        if (TextUtils.isEmpty(downloadParams.getDownloadUrl())) {
            SmartLog.e(TAG, "url is illegal.");
            listener.onError(new MaterialsException("url is illegal", INFO_TYPE_IS_NULL_CODE));
            reportDownloadResult(downloadParams, null, false, INFO_TYPE_IS_NULL_CODE);
            return;
        }
        String url = downloadParams.getDownloadUrl();
        Pattern p = Pattern.compile("[a-zA-z]+://[^\\s]*");
        Matcher m = p.matcher(url);
        if (!m.matches()) {
            SmartLog.e(TAG, "url is illegal.");
            listener.onError(new MaterialsException("url is illegal", INFO_TYPE_IS_NULL_CODE));
            reportDownloadResult(downloadParams, null, false, INFO_TYPE_IS_NULL_CODE);
            return;
        }
        HashMap<Integer, String> typeFile = DataConvert.getTypeFileMap();
        // The folder is filesDir, a separator, the storage prefix, "content/", then the folder
        // mapped for the type, or "default" if the type has no mapping. For example, a type mapped
        // to "x" gives <filesDir>/<prefix>content/x.
        final String downloadPath = new StringBuilder(downloadParams.getContext().getFilesDir().toString() + File.separator).append(AgcConfigHolder.getInstance().getStoragePrefix()).append(LogUtil.newBuilder("content").append(File.separator).toString()).append(TextUtils.isEmpty(typeFile.get(downloadParams.getType())) ? "default" : typeFile.get(downloadParams.getType())).toString();
        // Takes everything from the last dot of the URL: for ".../a.zip", lastSuffix is ".zip" and
        // zipSuffix is "zip".
        String lastSuffix = downloadParams.getDownloadUrl().substring(downloadParams.getDownloadUrl().lastIndexOf("."));
        final String zipSuffix = lastSuffix.substring(1);
        final String encryptSuffix;
        // An encrypted download is saved as contentId + ".kwve"; others keep the URL suffix, for
        // example "123.zip".
        if (!GlHelper.isEmpty(downloadParams.getEncryptKey())) {
            encryptSuffix = ".kwve";
        } else {
            encryptSuffix = lastSuffix;
        }
        final String fileName = downloadParams.getContentId() + encryptSuffix;

        DownloadManager.download(downloadParams.getContext(), downloadParams.getDownloadUrl(), downloadPath, fileName, new DownloadCallback(listener, downloadPath, downloadParams, encryptSuffix, zipSuffix, lastSuffix));
    }

    /**
     * The end time is stamped and the report sent only if a DownloadReporter exists for the
     * content id. A failure of type 13 is also sent to DownloadStatsReporter, with 0 as its fourth
     * argument. Any nonzero errcode also goes to overall analytics, whether or not a reporter
     * exists.
     */
    public static void reportDownloadResult(DownloadParams params, File targetFile, boolean isSuccess, int errcode) {
        DownloadReporter reporter = DownloadReporter.getInstance(params.getContentId());
        if (reporter != null) {
            reporter.setEndTime(System.currentTimeMillis());
            reporter.report(targetFile, params, isSuccess, errcode);
            if (!isSuccess && params.getType() == 13) {
                DownloadStatsReporter.reportResult(params.getContentId(), reporter.getStartTime(), System.currentTimeMillis(), 0, isSuccess, errcode);
            }
        }
        if (errcode != 0) {
            HiAnalyticsReporter.reportOverall(String.valueOf(errcode));
        }
    }

    /**
     * Carries an optional completion action to ChainedDownloadListener, which runs it after the
     * extractor reports a downloaded file.
     */
    public static class MaterialFileHandler {
        public Runnable completionAction;

        public MaterialFileHandler(Runnable completionAction) {
            this.completionAction = completionAction;
        }

        public MaterialFileHandler() {
        }

        /**
         * Static accessor used by ChainedDownloadListener; the handler passed in must be non-null.
         */
        public static Runnable getCompletionAction(MaterialFileHandler materialFileHandler) {
            return materialFileHandler.completionAction;
        }

        public void extractFile(File file, DownloadParams params, DownloadListener listener) {
            // The extractor's results reach listener through a ChainedDownloadListener bound to
            // this handler and its completion action.
            ArchiveExtractor.extract(file, params, new ChainedDownloadListener(this, listener));
        }
    }
}
