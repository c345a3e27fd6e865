/*
 * Shows one web page in a WebView: the title comes from the "title" extra or the
 * register_agreement string, and the address from the "url" extra or base_uri plus
 * REGISTER_AGREEMENT_PATH. initView sets up the title bar and the WebView, and loading then picks
 * the address and loads it into that configured view. Web links stay in the view and other schemes
 * go through openOutside. The back key walks the page history first, and onDestroy destroys the
 * WebView.
 */
package com.jalrara.umbilicalcord.activity.login;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrara.library.utils.ToastUtils;
import com.jalrara.umbilicalcord.Convention;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;

/**
 * 用户注册协议、隐私政策等页面
 * Shows the page of the "title" and "url" extras. Opened without them (the first link of
 * InstallDialog, the user agreement link of RegisterActivity) it shows the user registration
 * agreement that the backend serves.
 */
public class RegisterAgreeActivity extends BaseActivity {

    /**
     * 用户注册协议页面，由后台提供
     */
    public static final String REGISTER_AGREEMENT_PATH = "/user/register_agreement.html";

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public int getLayout() {
        return R.layout.activity_register_agree;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        tvLeft.setOnClickListener(v -> finish());
        String title = getIntent().getStringExtra("title");
        tvTitle.setText(TextUtils.isEmpty(title) ? getResources().getString(R.string.register_agreement) : title);

        WebSettings settings = mWebView.getSettings();
        // JavaScript and DOM storage are on so pages that run scripts or use localStorage work
        // inside the view.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport plus overview mode lays the page out at its declared viewport width and
        // zooms out so it fits the screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        mWebView.setWebViewClient(new WebViewClient() {
            // Both overloads route through openOutside: this one serves older platforms, the
            // WebResourceRequest one API 24 and later; returning true keeps the WebView from
            // loading the address itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openOutside(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openOutside(request.getUrl().toString());
            }
        });
    }

    @Override
    public void loading() {
        String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            // The path is appended with no separator, so base_uri must not end with a slash.
            url = Convention.base_uri + REGISTER_AGREEMENT_PATH;
        }
        mWebView.loadUrl(url);
    }

    /**
     * Web links stay in the page; any other scheme (tel:, mailto: ...) goes to the app that
     * handles it.
     */
    private boolean openOutside(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "无法打开该链接");
        }
        // True even when no app took the link, so the WebView never tries to load a scheme it
        // cannot show.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back steps through the page history before closing the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
