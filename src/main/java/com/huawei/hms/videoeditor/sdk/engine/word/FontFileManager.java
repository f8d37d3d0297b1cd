/*
 * Resolves font file locations for the text engine and keeps the current default and emoji font
 * paths in static fields. getExistingFontFiles filters a fixed list of system font paths down to
 * those present on the device. locateFontFile maps a requested path to a usable file: a directory
 * is resolved through AssetBeanAnalyer, an existing file is returned as given, and otherwise a
 * copy under the app's files directory is tried before falling back to the default path.
 * setDefaultFontFile is the only shown writer of defaultFontPath and also pushes the default and
 * emoji paths to WordEngine, so until it runs the fallback is the empty string.
 */
package com.huawei.hms.videoeditor.sdk.engine.word;

import com.huawei.hms.videoeditor.HVEEditorLibraryApplication;
import com.huawei.hms.videoeditor.common.agc.AgcConfigHolder;
import com.huawei.hms.videoeditor.sdk.util.KeepOriginal;
import com.huawei.hms.videoeditor.sdk.util.SmartLog;
import com.huawei.hms.videoeditor.sdk.v1.AssetBeanAnalyer;

import java.io.File;
import java.util.Arrays;

public class FontFileManager {
    /**
     * Order matters: getExistingFontFiles keeps entries in this order, so earlier paths come first
     * in its result. Each entry is an absolute path checked exactly as written, with no directory
     * scan.
     */
    public static final String[] fallbackFontPaths = {
        "/system/fonts/Roboto-Medium.ttf",
        "/system/fonts/HarmonyOS.ttf",
        "/system/fonts/ComingSoon.ttf",
        "/system/fonts/DancingScript-Regular.ttf",
        "/system/fonts/CarroisGothicSC-Regular.ttf",
        "/system/fonts/SourceSansPro-Regular.ttf",
        "/system/fonts/NotoNaskhArabic-Regular.ttf",
        "/system/fonts/HarmonyOSNaskhArabic.ttf",
        "/system/fonts/NotoSansEthiopic-Regular.ttf",
        "/system/fonts/NotoSansHebrew-Regular.ttf",
        "/system/fonts/NotoSansThai-Regular.ttf",
        "/system/fonts/NotoSansArmenian-Regular.otf",
        "/system/fonts/NotoSansGeorgian-Medium.otf",
        "/system/fonts/NotoSansDevanagari-Medium.otf",
        "/system/fonts/NotoSansGujarati-Regular.ttf",
        "/system/fonts/NotoSansGurmukhi-Regular.ttf",
        "/system/fonts/NotoSansTamil-Medium.otf",
        "/system/fonts/NotoSansMalayalam-Medium.otf",
        "/system/fonts/NotoSansBengali-Medium.otf",
        "/system/fonts/NotoSansTelugu-Regular.ttf",
        "/system/fonts/NotoSansKannada-Regular.ttf",
        "/system/fonts/NotoSansOriya-Regular.ttf",
        "/system/fonts/NotoSansSinhala-Medium.otf",
        "/system/fonts/NotoSerifKhmer-Regular.otf",
        "/system/fonts/NotoSansLao-Regular.ttf",
        "/system/fonts/NotoSerifMyanmar-Regular.otf",
        "/system/fonts/SmartZawgyi.ttf",
        "/system/fonts/NotoSansThaana-Regular.ttf",
        "/system/fonts/NotoSansCham-Regular.ttf",
        "/system/fonts/NotoSansAhom-Regular.otf",
        "/system/fonts/NotoSansAdlam-Regular.ttf",
        "/system/fonts/NotoSansAvestan-Regular.ttf",
        "/system/fonts/NotoSansBalinese-Regular.ttf",
        "/system/fonts/NotoSansBamum-Regular.ttf",
        "/system/fonts/NotoSansBatak-Regular.ttf",
        "/system/fonts/NotoSansBrahmi-Regular.ttf",
        "/system/fonts/NotoSansBuginese-Regular.ttf",
        "/system/fonts/NotoSansBuhid-Regular.ttf",
        "/system/fonts/NotoSansCanadianAboriginal-Regular.ttf",
        "/system/fonts/NotoSansCarian-Regular.ttf",
        "/system/fonts/NotoSansChakma-Regular.otf",
        "/system/fonts/NotoSansCherokee-Regular.ttf",
        "/system/fonts/NotoSansCoptic-Regular.ttf",
        "/system/fonts/NotoSansCuneiform-Regular.ttf",
        "/system/fonts/NotoSansCypriot-Regular.ttf",
        "/system/fonts/NotoSansDeseret-Regular.ttf",
        "/system/fonts/NotoSansEgyptianHieroglyphs-Regular.ttf",
        "/system/fonts/NotoSansElbasan-Regular.otf",
        "/system/fonts/NotoSansGlagolitic-Regular.ttf",
        "/system/fonts/NotoSansGothic-Regular.ttf",
        "/system/fonts/NotoSansHanunoo-Regular.ttf",
        "/system/fonts/NotoSansImperialAramaic-Regular.ttf",
        "/system/fonts/NotoSansInscriptionalPahlavi-Regular.ttf",
        "/system/fonts/NotoSansInscriptionalParthian-Regular.ttf",
        "/system/fonts/NotoSansJavanese-Regular.ttf",
        "/system/fonts/NotoSansKaithi-Regular.ttf",
        "/system/fonts/NotoSansKayahLi-Regular.ttf",
        "/system/fonts/NotoSansKharoshthi-Regular.ttf",
        "/system/fonts/NotoSansLepcha-Regular.ttf",
        "/system/fonts/NotoSansLimbu-Regular.ttf",
        "/system/fonts/NotoSansLinearB-Regular.ttf",
        "/system/fonts/NotoSansLisu-Regular.ttf",
        "/system/fonts/NotoSansLycian-Regular.ttf",
        "/system/fonts/NotoSansLydian-Regular.ttf",
        "/system/fonts/NotoSansMandaic-Regular.ttf",
        "/system/fonts/NotoSansMeeteiMayek-Regular.ttf",
        "/system/fonts/NotoSansNewTaiLue-Regular.ttf",
        "/system/fonts/NotoSansNKo-Regular.ttf",
        "/system/fonts/NotoSansOgham-Regular.ttf",
        "/system/fonts/NotoSansOlChiki-Regular.ttf",
        "/system/fonts/NotoSansOldItalic-Regular.ttf",
        "/system/fonts/NotoSansOldPersian-Regular.ttf",
        "/system/fonts/NotoSansOldSouthArabian-Regular.ttf",
        "/system/fonts/NotoSansOldTurkic-Regular.ttf",
        "/system/fonts/NotoSansOsage-Regular.ttf",
        "/system/fonts/NotoSansOsmanya-Regular.ttf",
        "/system/fonts/NotoSansPhoenician-Regular.ttf",
        "/system/fonts/NotoSansRejang-Regular.ttf",
        "/system/fonts/NotoSansRunic-Regular.ttf",
        "/system/fonts/NotoSansSamaritan-Regular.ttf",
        "/system/fonts/NotoSansSaurashtra-Regular.ttf",
        "/system/fonts/NotoSansShavian-Regular.ttf",
        "/system/fonts/NotoSansSundanese-Regular.ttf",
        "/system/fonts/NotoSansSylotiNagri-Regular.ttf",
        "/system/fonts/NotoSansSyriacEstrangela-Regular.ttf",
        "/system/fonts/NotoSansSyriacEastern-Regular.ttf",
        "/system/fonts/NotoSansSyriacWestern-Regular.ttf",
        "/system/fonts/NotoSansTagalog-Regular.ttf",
        "/system/fonts/NotoSansTagbanwa-Regular.ttf",
        "/system/fonts/NotoSansTaiTham-Regular.ttf",
        "/system/fonts/NotoSansTaiViet-Regular.ttf",
        "/system/fonts/NotoSansTibetan-Regular.ttf",
        "/system/fonts/NotoSansTifinagh-Regular.ttf",
        "/system/fonts/NotoSansUgaritic-Regular.ttf",
        "/system/fonts/NotoSansVai-Regular.ttf",
        "/system/fonts/NotoSansSymbols-Regular-Subsetted.ttf",
        "/system/fonts/HwFont.ttf",
        "/system/fonts/HwChinese-Medium.ttf",
        "/system/fonts/HwHant-Medium.ttf",
        "/system/fonts/HarmonyOSHans.ttf",
        "/system/fonts/NotoSansCJK-Regular.ttc",
        "/system/fonts/NotoSansSymbols-Regular-Subsetted2.ttf",
        "/system/fonts/NotoSansTaiLe-Regular.ttf",
        "/system/fonts/NotoSansYi-Regular.ttf",
        "/system/fonts/NotoSansMongolian-Regular.ttf",
        "/system/fonts/NotoSansPhagsPa-Regular.ttf",
        "/system/fonts/NotoSansAnatolianHieroglyphs-Regular.otf",
        "/system/fonts/NotoSansBassaVah-Regular.otf",
        "/system/fonts/NotoSansBhaiksuki-Regular.otf",
        "/system/fonts/NotoSansHatran-Regular.otf",
        "/system/fonts/NotoSansLinearA-Regular.otf",
        "/system/fonts/NotoSansManichaean-Regular.otf",
        "/system/fonts/NotoSansMarchen-Regular.otf",
        "/system/fonts/NotoSansMeroitic-Regular.otf",
        "/system/fonts/NotoSansMiao-Regular.otf",
        "/system/fonts/NotoSansMro-Regular.otf",
        "/system/fonts/NotoSansMultani-Regular.otf",
        "/system/fonts/NotoSansNabataean-Regular.otf",
        "/system/fonts/NotoSansNewa-Regular.otf",
        "/system/fonts/NotoSansOldNorthArabian-Regular.otf",
        "/system/fonts/NotoSansOldPermic-Regular.otf",
        "/system/fonts/NotoSansPahawhHmong-Regular.otf",
        "/system/fonts/NotoSansPalmyrene-Regular.otf",
        "/system/fonts/NotoSansPauCinHau-Regular.otf",
        "/system/fonts/NotoSansSharada-Regular.otf",
        "/system/fonts/NotoSansSoraSompeng-Regular.otf"};

    /**
     * Empty until setDefaultFontFile runs; locateFontFile returns this value for paths it cannot
     * find, so callers may get "" back.
     */
    public static String defaultFontPath = "";

    /**
     * Sent to WordEngine together with the default path each time setDefaultFontFile runs.
     */
    public static String emojiFontPath = "/system/fonts/NotoColorEmoji.ttf";

    /**
     * The result holds only the paths that are regular files at call time, in list order, and each
     * missing path is logged as a warning and skipped. For example, if only the first and third
     * entries exist, a two-element array with those two paths is returned. With none present the
     * result is an empty array, not null.
     */
    public static String[] getExistingFontFiles() {
        // Sized for the case where every path exists; copyOfRange below trims it to the first
        // fileNum entries.
        String[] existingFontFiles = new String[fallbackFontPaths.length];
        int fileNum = 0;
        for (int i = 0; i < fallbackFontPaths.length; i++) {
            File fontFile = new File(fallbackFontPaths[i]);
            if (fontFile.isFile()) {
                existingFontFiles[fileNum++] = fallbackFontPaths[i];
            } else {
                SmartLog.w("FontFileManager", "font file not exists, path=" + fallbackFontPaths[i]);
            }
        }
        return Arrays.copyOfRange(existingFontFiles, 0, fileNum);
    }

    @KeepOriginal
    public static String locateFontFile(String path) {
        // path must be non-null, because new File(null) throws NullPointerException.
        File f = new File(path);
        // A directory is resolved to whatever asset path AssetBeanAnalyer reports for it, without
        // checking that the result exists.
        if (f.isDirectory()) {
            return AssetBeanAnalyer.create(path).getAssetPath();
        } else if (f.isFile()) {
            return path;
        } else {
            // The requested path is appended directly after the directory prefix with no separator
            // added between them. For example, files dir /data/app/files, prefix fonts/ and path
            // a.ttf give the candidate /data/app/files/fonts/a.ttf.
            String assetPath = HVEEditorLibraryApplication.getContext().getFilesDir() + File.separator
                + AgcConfigHolder.getInstance().getDirectoryPrefix() + path;
            f = new File(assetPath);
            if (f.isFile()) {
                return assetPath;
            }
            // Nothing matched, so the default font path is returned, which is "" if
            // setDefaultFontFile has not run.
            return defaultFontPath;
        }

    }

    public static String getDefaultFontPath() {
        return defaultFontPath;
    }

    public static String getEmojiFontPath() {
        return emojiFontPath;
    }

    @KeepOriginal
    public static void setDefaultFontFile(String path) {
        // Unlike locateFontFile, the path goes to AssetBeanAnalyer without a directory or file
        // check. The field is updated before WordEngine is called, so getDefaultFontPath and the
        // locateFontFile fallback return the new path from this point on.
        defaultFontPath = AssetBeanAnalyer.create(path).getAssetPath();
        WordEngine.setFontFiles(defaultFontPath, emojiFontPath);
    }
}
