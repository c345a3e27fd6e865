/*
 * Web viewer for a single link. initView sets the title and configures the WebView with two
 * clients: one keeps http and https navigation inside the page and hands every other scheme to the
 * system, and the other drives the progress bar and may fill the title. loading then loads the
 * "url" extra. The back key walks the page history before closing the screen, and onDestroy stops
 * and destroys the WebView.
 */
package com.jalrara.umbilicalcord.activity;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.jalrara.library.utils.ToastUtils;
import com.jalrara.umbilicalcord.R;
import com.jalrara.umbilicalcord.base.BaseActivity;

/**
 * 保险保单、保险建议书页面
 * Shows the page of the "url" extra under the "title" extra in the platform WebView. Opened by
 * MineFragment (the user's policies) and AgreementSelectAdapter (an agreement's proposal), both
 * with the first link that AuthorizationControllerApi.getViewInsurance answers. Returns no result.
 */
public class X5WebviewActivity extends BaseActivity {

    @BindView(R.id.left)
    TextView left;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.webView)
    WebView mWebView;

    @Override
    public int getLayout() {
        return R.layout.activity_x5_webview;
    }

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void initView() {
        String titleText = getIntent().getStringExtra("title");
        // Falls back to the view_insurance string when the "title" extra is null or empty.
        setTitle(TextUtils.isEmpty(titleText) ? getResources().getString(R.string.view_insurance) : titleText);
        // The left text acts as the back button.
        left.setOnClickListener(v -> finish());

        WebSettings settings = mWebView.getSettings();
        // The insurer's pages run scripts and keep their state in local storage.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A wide viewport together with overview mode lays the page out at its own declared width
        // and zooms it out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom stays available, but the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        mWebView.setWebViewClient(new WebViewClient() {
            // Older String overload; newer systems call the WebResourceRequest one. Both go
            // through openOutside, so links behave the same on every version. Returning true stops
            // the WebView from loading the link itself.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return openOutside(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return openOutside(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each callback checks progress because these callbacks can still arrive after the
                // bound fields have been cleared.
                if (progress != null) progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progress != null) progress.setVisibility(View.GONE);
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (progress != null) {
                    progress.setProgress(newProgress);
                    // For example, progress 40 shows the bar at 40, and 100 hides it, alongside
                    // onPageFinished.
                    progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String pageTitle) {
                super.onReceivedTitle(view, pageTitle);
                // The caller's title is kept; the page's own title only fills an empty one.
                if (TextUtils.isEmpty(getIntent().getStringExtra("title")) && !TextUtils.isEmpty(pageTitle) && title != null) {
                    title.setText(pageTitle);
                }
            }
        });
    }

    @Override
    public void loading() {
        String url = getIntent().getStringExtra("url");
        // A null or empty link only shows a toast; the bar is hidden so it does not spin forever,
        // and the screen stays open.
        if (TextUtils.isEmpty(url)) {
            ToastUtils.showToast(this, "链接地址为空");
            progress.setVisibility(View.GONE);
            return;
        }
        mWebView.loadUrl(url);
    }

    /**
     * Web links stay in the page. Other schemes (tel:, mailto:, payment apps...)
     * go to the app that handles them.
     */
    private boolean openOutside(String url) {
        if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
            return false;
        }
        try {
            // When no app handles the link, a toast is shown, but the method still returns true so
            // the WebView never tries to load that scheme.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(this, "无法打开该链接");
        }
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
            // Loading is stopped and the view destroyed before super.onDestroy; the WebView cannot
            // be used after this.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
