/*
 * Shows a web page under a title bar with a back button. It is opened through openAssetPrivacy or
 * openFeedback, which pass a localized title and an asset page URL to open() as intent extras.
 * onCreate reads both extras back under the same keys, puts the title in tvTitle and loads the URL
 * into the web view. The back icon only finishes the activity.
 */
package stark.common.basic.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import queek.huazhi.magic.R;

import stark.common.basic.utils.IntentUtils;

/**
 * Shows a web page with a title bar: the privacy policy and the feedback page, both shipped in assets.
 */
public class BaseWebviewActivity extends FragmentActivity {

    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    public static final String PRIVACY_URL = "file:///android_asset/privacy.html";
    public static final String FEEDBACK_URL = "file:///android_asset/feedback.html";

    public static void openAssetPrivacy(Context context) {
        open(context, context.getString(R.string.mine_policy), PRIVACY_URL);
    }

    public static void openFeedback(Context context) {
        open(context, context.getString(R.string.mine_feedback), FEEDBACK_URL);
    }

    /**
     * The extras written here are read back in onCreate under EXTRA_TITLE and EXTRA_URL.
     */
    private static void open(Context context, String title, String url) {
        Intent intent = IntentUtils.createIntent(context, BaseWebviewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_webview);
        findViewById(R.id.ivBack).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tvTitle)).setText(getIntent().getStringExtra(EXTRA_TITLE));
        WebView webView = findViewById(R.id.webView);
        webView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }
}
