package stark.common.core.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;

import queek.huazhi.magic.R;

import stark.common.core.appconfig.AppConfigManager;

/**
 * Splash screen: shows the logo, asks once for the user's agreement to the terms, loads the app
 * config, then shows the splash ad and goes on to the main screen.
 */
public abstract class ADBaseSplashActivity extends Activity {
    private static final String PREFS = "splash";
    private static final String KEY_AGREED = "user_terms_agreed";

    protected boolean isBackToForeground;
    private FrameLayout mAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ((ImageView) findViewById(R.id.ivLogo)).setImageResource(getSplashLogoId());
        mAdContainer = findViewById(R.id.flAdContainer);
        if (getPrefs().getBoolean(KEY_AGREED, false)) {
            loadAppConfig();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.user_terms_title)
                    .setMessage(R.string.user_terms_content)
                    .setCancelable(false)
                    .setPositiveButton(R.string.user_terms_agree, (dialog, which) -> {
                        onUserTermsAgree();
                        loadAppConfig();
                    })
                    .setNegativeButton(R.string.user_terms_disagree, (dialog, which) -> finish())
                    .show();
        }
    }

    private SharedPreferences getPrefs() {
        return getSharedPreferences(PREFS, MODE_PRIVATE);
    }

    private void loadAppConfig() {
        AppConfigManager manager = AppConfigManager.AppConfigManagerHolder.sManager;
        manager.configService.getConfig(manager.configKey).enqueue(config -> {
            new AppConfigManager.ConfigCallback(manager, this).onConfig(config);
            onAppConfig(true);
        });
    }

    /** Records the agreement, so it is asked only once. */
    public void onUserTermsAgree() {
        getPrefs().edit().putBoolean(KEY_AGREED, true).apply();
    }

    /** Shows the splash ad of the registered platform, then goes to the main screen. */
    public void loadSplashAd(String splashId) {
        Glob.Holder.INSTANCE.splashCallback.loadSplash(this, mAdContainer, splashId, this::goToMainActivity);
    }

    public void goToMainActivity() {
        finish();
    }

    public abstract int getAgreeType();

    public abstract void onAppConfig(boolean show);

    public abstract int getSplashLogoId();
}
