/*
 * Checks three things: the text engine's font file lookup in the app files directory, the network
 * kit's config values read from shared preferences, and the plug-in context built from package
 * archives. Each test uses the Robolectric application as its context. The plug-in tests register
 * package info through the shadow package manager before building a DynamicContextWrapper.
 */
package com.huawei.hms.videoeditor.sdk.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.huawei.hms.network.api.DynamicClassLoader;
import com.huawei.hms.network.api.DynamicContextWrapper;
import com.huawei.hms.network.conf.api.ConfigAPI;
import com.huawei.hms.network.embedded.ConfigManager2;
import com.huawei.hms.videoeditor.common.agc.AgcConfigHolder;
import com.huawei.hms.videoeditor.sdk.engine.word.FontFileManager;
import com.huawei.hms.videoeditor.sdk.engine.word.WordEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;

/** Font files of the text engine, the network kit's config values and its plug-in context. */
@RunWith(RobolectricTestRunner.class)
public class FontsAndNetworkKitTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void fontsAreFoundInMaterialFoldersAndTheFilesDirElseTheDefaultIsUsed() throws Exception {
        // The folder sits in the files directory under the prefix from AgcConfigHolder, which is
        // where relative lookups such as "fontpack/b.ttf" below resolve.
        File pack = new File(app.getFilesDir(), AgcConfigHolder.getInstance().getDirectoryPrefix() + "fontpack");
        pack.mkdirs();
        new File(pack, "b.ttf").createNewFile();
        new File(pack, "a.otf").createNewFile();
        // A non-font file sits next to the two font files.
        new File(pack, "about.txt").createNewFile();
        String first = new File(pack, "a.otf").getPath();

        // Given the folder, a.otf must be the file picked as the default out of the three, and the
        // same path must also reach WordEngine.defaultFont.
        FontFileManager.setDefaultFontFile(pack.getPath());
        assertEquals(first, FontFileManager.getDefaultFontPath());
        assertEquals(first, WordEngine.defaultFont);
        // Looking up the folder itself gives the same pick.
        assertEquals(first, FontFileManager.locateFontFile(pack.getPath()));
        assertEquals(new File(pack, "b.ttf").getPath(), FontFileManager.locateFontFile("fontpack/b.ttf"));
        // A file that does not exist falls back to the default font instead of giving null.
        assertEquals(first, FontFileManager.locateFontFile("fontpack/gone.ttf"));
    }

    @Test
    public void configValuesComeFromThePreferencesAsStringsBySourcePrefix() {
        // The timeout is stored as a string and the retry count as an int, and both must come back
        // as strings.
        app.getSharedPreferences("network_config", Context.MODE_PRIVATE).edit()
            .putString("core_connect_timeout", "10000").putInt("core_retry_time", 3).commit();
        ConfigAPI.init(app);
        // After init the version field is expected in the form "1_0_".
        assertEquals("1_0_", ConfigManager2.getInstance().appVersion);
        assertEquals("10000", ConfigAPI.getValue("core_connect_timeout"));
        // A source prefix before "|" is dropped, so "restful|" and "file_manager|" give the same
        // stored value, while a key with a second "|" gives null, as does an unknown key.
        assertEquals("3", ConfigAPI.getValue("restful|core_retry_time"));
        assertEquals("3", ConfigAPI.getValue("file_manager|core_retry_time"));
        assertNull(ConfigAPI.getValue("restful|core_retry_time|x"));
        assertNull(ConfigAPI.getValue("missing"));
        // The provider entry answers "getValue" with a Bundle whose "value" holds the same string.
        assertEquals("10000", ConfigAPI.providerCall(app, "getValue", "core_connect_timeout", null).getString("value"));
    }

    private static PackageInfo plugin(String name) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        return info;
    }

    @Test
    public void pluginContextTakesPackageClassPathAndResourcesFromTheArchives() {
        ShadowPackageManager packages = shadowOf(app.getPackageManager());
        // net.apk is both described as an archive and installed, unlike broken.apk below.
        packages.setPackageArchiveInfo("/plugins/net.apk", plugin("com.example.net"));
        packages.installPackage(plugin("com.example.net"));
        DynamicContextWrapper context = new DynamicContextWrapper(app, new String[] {"/plugins/net.apk", "/plugins/b.apk"});
        // The package name comes from the first archive in the list.
        assertEquals("com.example.net", context.getPackageName());
        // The class loader's dex path joins all archive paths with ":" in the given order,
        // including b.apk, which was never registered.
        assertEquals("/plugins/net.apk:/plugins/b.apk", ((DynamicClassLoader) context.getClassLoader()).dexPath);
        assertEquals("/plugins/net.apk", context.packageInfo.applicationInfo.sourceDir);
        assertNotSame(app.getResources(), context.getResources());

        packages.setPackageArchiveInfo("/plugins/broken.apk", plugin("com.example.broken"));
        // An archive that is only described and not installed leaves the wrapper with the host's
        // own resources.
        assertSame(app.getResources(), new DynamicContextWrapper(app, new String[] {"/plugins/broken.apk"}).getResources());
    }

    @Test
    public void pluginContextWithNoArchiveGivesTheHostPackageName() {
        // With no archives the wrapper reports the host app's package name.
        assertEquals(app.getPackageName(), new DynamicContextWrapper(app, new String[0]).getPackageName());
    }
}
