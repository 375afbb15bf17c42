/*
 * Sets up a title bar whose back button finishes the activity, and loads one fixed page into the
 * WebView from initView; cleanUp destroys the WebView before the base class's cleanup runs.
 */
package com.tellalin.saas.dispatch.ui.activity.webview;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.saas.dispatch.R;
import com.tellalin.saas.dispatch.base.BaseActivity;

/**
 * 《用户协议及隐私声明》: the agreement page that comes with the app (assets), shown in a WebView.
 */
public class WebviewActivity extends BaseActivity {
    private static final String AGREEMENT_URL = "file:///android_asset/agreement.html";

    private WebView webView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    /**
     * A plain page: no presenter.
     */
    @Override
    protected Object createPresenter() {
        return null;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        ((ImageView) findViewById(R.id.iv_left)).setImageResource(R.mipmap.icon_white_back);
        ((TextView) findViewById(R.id.tv_title)).setText("用户协议及隐私声明");
        findViewById(R.id.rl_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.web_view);
        // Links open inside this page instead of a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(AGREEMENT_URL);
    }

    @Override
    protected void cleanUp() {
        // webView is only assigned in initView, so it is still null if cleanUp runs before that.
        if (webView != null) {
            webView.destroy();
        }
        super.cleanUp();
    }
}
