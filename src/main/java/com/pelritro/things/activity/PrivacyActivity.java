/*
 * Shows either the privacy policy or the user agreement in a WebView, chosen by the type extra: 0
 * gives the policy and any other value the agreement. Each loader asks the server for a page path
 * and loads it from server_url plus "m/". On a non-200 code or a request error it falls back to a
 * bundled asset instead. Once any page finishes loading, the WebView client calls the page's
 * setCompany and textModify script functions with the company and app names from resources.
 */
package com.pelritro.things.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.pelritro.things.base.BaseActivity;
import com.pelritro.things.entity.ChannelIdConfig;
import com.pelritro.things.entity.PolicyInfoModel;
import com.hnggde.uinnjs.apiiq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * Convenience launcher; type 0 opens the privacy policy, any other value the user agreement.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initView() {
        int type = getIntent().getIntExtra("type", 0);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        // Runs for remote pages and asset fallbacks alike, so both must define setCompany and
        // textModify for the names to appear.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String compay = getString(R.string.companyname);
                // The resource strings are inserted between single quotes without escaping, so
                // they must not contain an apostrophe; the result callbacks ignore the returned
                // values.
                webView.evaluateJavascript("setCompany('" + compay + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
                String appName = getString(R.string.app_name);
                webView.evaluateJavascript("textModify('" + appName + "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {
                    }
                });
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPrivacyPolicy();
        } else {
            topBar.setTitle("用户协议");
            loadUserAgreement();
        }
        topBar.addLeftBackImageButton().setOnClickListener((View v) -> onBackClick(v));
    }

    private void loadPrivacyPolicy() {
        showLoading("加载中...");
        // umengid carries the package name here; the agreement loader sends the same name with
        // ".UserRule" appended.
        RxHttpJsonParam jsonRequest = RxHttp.postJson("api/getPolicyInfo");
        jsonRequest.add("umengid", "com.hnggde.uinnjs.apiiq");
        jsonRequest.add("channelId", ChannelIdConfig.getValue());


        jsonRequest.asClass(PolicyInfoModel.class).as(RxLife.asOnMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel data) {
                        System.out.println("onNext: " + data);
                        if (data.getCode() == 200) {
                            // getObj() is used without a null check, so a 200 reply has to carry
                            // an obj with a page URL; no separator is added between server_url and
                            // "m/".
                            webView.loadUrl(getString(R.string.server_url) + "m/" + data.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/privacy_policy.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        // A failed request falls back to the bundled privacy policy page.
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                        hideLoading();
                    }
                });

    }

    private void loadUserAgreement() {
        showLoading("加载中...");
        RxHttpJsonParam jsonRequest = RxHttp.postJson("api/getPolicyInfo");
        jsonRequest.add("umengid", "com.hnggde.uinnjs.apiiq.UserRule");
        jsonRequest.add("channelId", ChannelIdConfig.getValue());
        // Mirrors loadPrivacyPolicy, with the user agreement asset as the fallback.
        jsonRequest.asClass(PolicyInfoModel.class).as(RxLife.asOnMain(this))
                .subscribe(new DisposableObserver<PolicyInfoModel>() {
                    @Override
                    public void onNext(PolicyInfoModel data) {
                        System.out.println("onNext: " + data);
                        if (data.getCode() == 200) {
                            webView.loadUrl(getString(R.string.server_url) + "m/" + data.getObj().getPageUrl());
                        } else {
                            webView.loadUrl("file:///android_asset/user_agreement.html");
                        }
                    }

                    @Override
                    public void onComplete() {
                        System.out.println("onComplete");
                        hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        System.out.println("onError: " + e.getMessage());
                        webView.loadUrl("file:///android_asset/user_agreement.html");
                        hideLoading();
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }
}
