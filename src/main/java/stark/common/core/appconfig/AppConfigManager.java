package stark.common.core.appconfig;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the app config: which ad platform, its ad ids, and which ad slots and pages show ads.
 * Until a config arrives there is none, and no slot shows an ad.
 */
public class AppConfigManager {
    public AppConfig appConfig;
    public String configKey;
    public ConfigService configService = new ConfigService();

    /** No purchase removes ads in this app, so it is never ad-free. */
    public boolean isAdFree(Context context) {
        return false;
    }

    /** The config of an ad slot (1 banner, 2 express, 3 exit); a slot with none is disabled. */
    public AFTConfig getAFTConfig(int slot) {
        AFTConfig config = appConfig != null ? appConfig.aftConfigs.get(slot) : null;
        return config != null ? config : new AFTConfig();
    }

    public static class AppConfigManagerHolder {
        public static final AppConfigManager sManager = new AppConfigManager();
    }

    /** Stores the config that the config service answers with. */
    public static class ConfigCallback implements ConfigService.Callback {
        public final AppConfigManager manager;

        public ConfigCallback(AppConfigManager manager, Activity activity) {
            this.manager = manager;
        }

        @Override
        public void onConfig(AppConfig config) {
            if (config != null) {
                manager.appConfig = config;
            }
        }
    }

    public static class AppConfig {
        public int ad_type;
        public ADConfig ksConfig;
        public ADConfig gmConfig;
        public ADConfig adConfig;
        public Advanced advanced;
        public Map<Integer, AFTConfig> aftConfigs = new HashMap<>();
    }

    public static class Advanced {
        public Map<Integer, PageFFTConfig> pageConfigs = new HashMap<>();
        public CFMConfig dialogConfig;
        public CFMTextConfig dialogTextConfig;

        public PageFFTConfig getPageConfig(int pageId) {
            return pageConfigs.get(pageId);
        }

        public CFMConfig getDialogConfig() {
            return dialogConfig != null ? dialogConfig : new CFMConfig();
        }

        public CFMTextConfig getDialogTextConfig() {
            return dialogTextConfig != null ? dialogTextConfig : new CFMTextConfig();
        }
    }

    /** The ad ids of one platform. */
    public static class ADConfig {
        public final String appId;
        public final String splashId;
        public final String bannerId;
        public final String expressId;
        public final String interstitialId;
        public final String fullVideoId;
        public final String rewardVideoId;
        public String lowestSplashId;

        public ADConfig(String appId, String splashId, String bannerId, String expressId, String interstitialId,
                        String fullVideoId, String rewardVideoId) {
            this.appId = appId;
            this.splashId = splashId;
            this.bannerId = bannerId;
            this.expressId = expressId;
            this.interstitialId = interstitialId;
            this.fullVideoId = fullVideoId;
            this.rewardVideoId = rewardVideoId;
        }

        public void setLowestSplashId(String lowestSplashId) {
            this.lowestSplashId = lowestSplashId;
        }

        public String idSplash() {
            return splashId;
        }

        public String idBanner() {
            return bannerId;
        }

        public String idExpress() {
            return expressId;
        }

        public String idInterstitial() {
            return interstitialId;
        }

        public String idFullVideo() {
            return fullVideoId;
        }

        public String idRewardVideo() {
            return rewardVideoId;
        }
    }

    /** Whether an ad slot shows ads, and which ad type. */
    public static class AFTConfig {
        public boolean enable;
        public int type;

        public boolean isADEnable() {
            return enable;
        }

        public int getADType() {
            return type;
        }
    }

    /** A page's ad: shown once every `frequency` visits. */
    public static class PageFFTConfig {
        public int type;
        public int frequency;
        public int count;

        public int getADType() {
            return type;
        }

        /** Counts this visit; true when the page is due an ad. */
        public boolean checkADState() {
            return ++count >= frequency;
        }

        public void resetState() {
            count = 0;
        }
    }

    /** The confirm dialog before a page ad. */
    public static class CFMConfig {
        public boolean showDlg;
        public boolean showVIPBtn;
        public boolean showDlgAd;

        public boolean isShowDlg() {
            return showDlg;
        }

        public boolean isShowVIPBtn() {
            return showVIPBtn;
        }

        public boolean isShowDlgAd() {
            return showDlgAd;
        }
    }

    /** The texts of the confirm dialog. */
    public static class CFMTextConfig {
        public String vipText;
        public String content;
        public String cancelText;
        public String sureText;

        public String getVipText() {
            return vipText;
        }

        public String getContent() {
            return content;
        }

        public String getCancelText() {
            return cancelText;
        }

        public String getSureText() {
            return sureText;
        }
    }
}
