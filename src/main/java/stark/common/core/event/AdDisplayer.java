/*
 * Base class for showing ads. The public show methods check the shared AppConfigManager (ad-free
 * state, per-slot enable flags from getAFTConfig), adBlocked and a present adConfig. They then
 * forward to abstract load methods that subclasses implement for banner, express, interstitial,
 * full-screen video and rewarded video ads. Where a request is declined before any ad or dialog
 * appears, a non-null callback gets onFinish so the caller can continue. showPageAd adds a
 * per-page state check and may first open a confirm dialog, whose confirm button leads back into
 * showAdByType through ConfirmListener.
 */
package stark.common.core.event;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.ConfirmPopupView;

import java.util.HashMap;

import stark.common.basic.R;
import stark.common.basic.event.AdEventHandler;
import stark.common.basic.event.AdManager;
import stark.common.basic.utils.ClickDismissListener;
import stark.common.basic.utils.DrawableUtils;
import stark.common.core.appconfig.AppConfigManager;
import stark.common.core.util.AnalyticsUtils;

public abstract class AdDisplayer implements AdEventHandler {

    /**
     * Source of every ad unit id passed to the load methods. While it is null, the gated show
     * methods skip loading.
     */
    public AppConfigManager.ADConfig adConfig;
    public boolean adShowing = false;
    /**
     * When true, every gated show method in this class declines the request.
     */
    public boolean adBlocked = false;
    public boolean initialized = false;

    @Override
    public void showAdaptiveBanner(Activity activity, ViewGroup container, float width, float height) {
        AppConfigManager manager = AppConfigManager.AppConfigManagerHolder.sManager;
        // The banner loads only if the app is not ad-free, its slot is enabled, ads are not
        // blocked and a config is present. Otherwise nothing happens, and there is no callback to
        // notify.
        if (!manager.isAdFree(activity) && manager.getAFTConfig(1).isADEnable() && !adBlocked
                && adConfig != null) {
            loadBannerAd(activity, adConfig.idBanner(), container, width, height);
        }
    }

    @Override
    public void showBannerAd(Activity activity, ViewGroup container) {
        float dw = ScreenUtils.getScreenWidth();
        // Converts pixels to dp with rounding: 1080 px at density 3.0 gives 1080/3 + 0.5 = 360.5,
        // truncated to 360 dp. Height 0 is passed on unchanged.
        dw = (int) (dw / Resources.getSystem().getDisplayMetrics().density + 0.5f);
        showExpressAd(activity, container, dw, 0, null);
    }

    public void showExpressAd(Activity activity, ViewGroup container, float width, float height, AdCallback callback) {
        AppConfigManager manager = AppConfigManager.AppConfigManagerHolder.sManager;
        if (!manager.isAdFree(activity) && manager.getAFTConfig(2).isADEnable() && !adBlocked && adConfig != null) {
            loadExpressAd(activity, adConfig.idExpress(), container, width, height, callback);
        } else {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }


    @Override
    public void showBottomBanner(Activity activity, ViewGroup container) {
        float width = ScreenUtils.getScreenWidth();
        // A 24 dp strip across the full screen width. Both values are in pixels, unlike
        // showBannerAd, which passes dp.
        float height = SizeUtils.dp2px(24.0F);
        showAdaptiveBanner(activity, container, width, height);
    }

    @Override
    public void showExitAd(Activity activity) {
        AppConfigManager manager = AppConfigManager.AppConfigManagerHolder.sManager;
        // Each exit request also queues a config fetch handled by ConfigCallback with this
        // activity, before the ad check below runs.
        manager.configService.getConfig(manager.configKey).enqueue(new AppConfigManager.ConfigCallback(manager, activity));
        if (!manager.isAdFree(activity) && !adBlocked
                && adConfig != null) {
            AppConfigManager.AFTConfig aftConfig = manager.getAFTConfig(3);
            if (aftConfig.isADEnable()) {
                // The ad type configured for the exit slot picks the ad kind. No callback is
                // passed, so nothing is notified when it finishes.
                showAdByType(activity, aftConfig.getADType(), null);
            }
        }
    }

    @Override
    public void showExpressBanner(Activity context, ViewGroup container, float width, float height) {
        showExpressAd(context, container, width, height, null);
    }

    public void showAdByType(Activity activity, int adType, AdCallback callback) {
        // Type 1 is interstitial, 2 full-screen video, 3 rewarded video and 4 a random choice
        // among those. Any other value only finishes the callback. adConfig is read without a null
        // check here, so callers must make sure it is set.
        switch (adType) {
            case 1:
                loadInterstitialAd(activity, adConfig.idInterstitial(), callback);
                break;
            case 2:
                loadFullVideoAd(activity, adConfig.idFullVideo(), callback);
                break;
            case 3:
                loadRewardVideoAd(activity, adConfig.idRewardVideo(), callback);
                break;
            // Math.random() lies in [0,1), so *3+1 lies in [1,4) and truncates to 1, 2 or 3; for
            // example, 0.7 gives 3.1, which becomes 3. The recursion therefore never reaches case
            // 4 again.
            case 4:
                // picks one of the types 1 to 3 at random
                showAdByType(activity, (int) (Math.random() * 3 + 1), callback);
                break;
            default:
                if (callback != null) {
                    callback.onFinish();
                }
        }
    }

    /**
     * With no page config, or when checkADState is false, the callback just finishes. Otherwise,
     * pageId 0 or a disabled dialog shows the ad at once and resets the page state. Any other page
     * first opens a confirm dialog whose confirm button does the same through ConfirmListener,
     * while cancel gets no listener, so the callback is not called.
     */
    @Override
    public void showPageAd(Activity context, int pageId, AdCallback callback) {
        AppConfigManager manager = AppConfigManager.AppConfigManagerHolder.sManager;
        if (!manager.isAdFree(context) && !adBlocked
                && adConfig != null) {
            AppConfigManager.AppConfig pageAppConfig = manager.appConfig;
            // Each lookup guards against a missing appConfig or advanced section. The page config
            // then falls back to null, and the dialog and text configs fall back to
            // default-constructed objects.
            AppConfigManager.PageFFTConfig pageFFTConfig =
                    pageAppConfig != null && pageAppConfig.advanced != null
                            ? pageAppConfig.advanced.getPageConfig(pageId) : null;
            LogUtils.d(pageFFTConfig);
            if (pageFFTConfig == null) {
                if (callback != null) {
                    callback.onFinish();
                }
                return;
            }
            if (pageFFTConfig.checkADState()) {
                AppConfigManager.AppConfig dialogAppConfig = manager.appConfig;
                AppConfigManager.CFMConfig cfmConfig =
                        dialogAppConfig != null && dialogAppConfig.advanced != null
                                ? dialogAppConfig.advanced.getDialogConfig() : new AppConfigManager.CFMConfig();
                if (!cfmConfig.isShowDlg() || pageId == 0) {
                    showAdByType(context, pageFFTConfig.getADType(), callback);
                    // The page state is reset as soon as showAdByType returns, whatever the
                    // outcome of the ad load.
                    pageFFTConfig.resetState();
                    return;
                }
                AppConfigManager.AppConfig textAppConfig = manager.appConfig;
                AppConfigManager.CFMTextConfig cfmTextConfig =
                        textAppConfig != null && textAppConfig.advanced != null
                                ? textAppConfig.advanced.getDialogTextConfig() : new AppConfigManager.CFMTextConfig();
                // The VIP button is set up only when this text ends up non-empty, that is, when
                // the button is enabled and its configured text is not empty.
                String btnVip = "";
                if (cfmConfig.isShowVIPBtn()) {
                    btnVip = cfmTextConfig.getVipText();
                }
                String tips = cfmTextConfig.getContent();
                String cancelStr = cfmTextConfig.getCancelText();
                String confirmStr = cfmTextConfig.getSureText();
                ConfirmListener okListener = new ConfirmListener(this, context, pageFFTConfig,
                        callback);
                int customColor = context.getColor(R.color.stk_xpopup_confirm_color_1); // color
                boolean empty = TextUtils.isEmpty(btnVip);
                // Shows an empty title, with the configured content, cancel and confirm texts, no
                // cancel listener, and the library's custom confirm layout.
                ConfirmPopupView confirmPopupView = new XPopup.Builder(context).asConfirm(
                        "",
                        tips,
                        cancelStr,
                        confirmStr,
                        okListener, null, false,
                        R.layout.stk_xpopup_ync_confirm
                );
                TextView tvVip = confirmPopupView.findViewById(R.id.tv_middle);
                if (!empty) {
                    tvVip.setVisibility(View.VISIBLE);
                    tvVip.setTextColor(customColor);
                    // A 2 px border in the same custom color, with a 25 dp corner radius converted
                    // to pixels.
                    GradientDrawable gradientDrawable = DrawableUtils.createStrokedRoundRect(
                            2, customColor,
                            SizeUtils.dp2px(25.0F)
                    ); // get drawable
                    tvVip.setBackground(gradientDrawable); // set background.
                    tvVip.setText(btnVip);
                    tvVip.setOnClickListener(new ClickDismissListener(confirmPopupView, null));
                }
                ImageView bigImgAd = confirmPopupView.findViewById(R.id.iv_header);
                TextView tvTips = confirmPopupView.findViewById(R.id.tv_confirm);

                FrameLayout xPopupContainer = confirmPopupView.show();
                // The header keeps the parent's width and takes a height of 4/5 of the screen
                // width, e.g. 1080 px gives 864 px.
                int adHeight = ScreenUtils.getScreenWidth() * 4 / 5;
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adHeight);
                // These views are looked up in the container that show() returns, using the core
                // module's ids.
                ImageView imageView = xPopupContainer.findViewById(stark.common.core.R.id.iv_header);
                imageView.setLayoutParams(params);
                RelativeLayout rl = xPopupContainer.findViewById(stark.common.core.R.id.rl_container);

                if (cfmConfig.isShowDlgAd()) {
                    // The dialog ad is square: 4/5 of the screen width minus 20 px, converted to
                    // dp. At 1080 px and density 3 this gives 864 - 20 = 844 px, and 844/3 + 0.5 =
                    // 281.8, truncated to 281 dp.
                    int adWidth = ScreenUtils.getScreenWidth() * 4 / 5;
                    adWidth -= 20;
                    int adWidthDP = (int) (adWidth / Resources.getSystem().getDisplayMetrics().density + 0.5f);
                    int adHeightDP = adWidthDP;
                    // Goes through the shared AdManager displayer rather than this instance and
                    // fills the popup's rl_container, with no callback.
                    AdManager.Holder.INSTANCE.adDisplayer.showExpressBanner(context, rl, adWidthDP, adHeightDP);
                }
            } else {
                if (callback != null) {
                    callback.onFinish();
                }
            }
        } else {
            if (callback != null) {
                callback.onFinish();
            }
        }
    }

    /**
     * Reports the event with a one-entry parameter map keyed "state".
     */
    public void trackAdEvent(Context context, String eventName, String state) {
        HashMap<String, String> map = new HashMap<>();
        map.put("state", state);
        AnalyticsUtils.reportEvent(context, eventName, map);
    }

    /**
     * Subclasses implement the actual loading. The show methods above pass them ids read from
     * adConfig, plus the caller's callback where one exists.
     */
    public abstract void loadFullVideoAd(Activity activity, String adUnitId, AdCallback callback);

    public abstract void loadInterstitialAd(Activity activity, String adUnitId, AdCallback callback);

    public abstract void loadExpressAd(Activity activity, String adUnitId, ViewGroup container, float width, float height, AdCallback callback);

    public abstract void initAd(Context context, AppConfigManager.ADConfig adConfig);

    public abstract void loadBannerAd(Activity activity, String adUnitId, ViewGroup container, float width, float height);

    public abstract void loadRewardVideoAd(Activity activity, String adUnitId, AdCallback callback);
}
