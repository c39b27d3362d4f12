/*
 * Shows an ad's landing page in a WebView inside its own activity. The toolbar title follows the
 * current history item, and back navigation walks the page history before the activity closes. The
 * ad entity and the app id, ad id, page name and target strings arrive as intent extras written by
 * newInstance and read back in onCreate. Links with non-web schemes are passed to AdManager. A
 * download of an .apk file is installed from the cache if present, or otherwise downloaded through
 * AdManager with the entity's report URLs, optionally after a confirm dialog.
 */
package com.library.zt.ad.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebHistoryItem;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.library.zt.ZTConfigure;
import com.library.zt.R;
import com.library.zt.ad.AdManager;
import com.library.zt.ad.AdType;
import com.library.zt.ad.data.JTNativeData;
import com.library.zt.ad.listener.DownloadConfirmListener;

import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

public class ZTWebViewActivity extends AppCompatActivity {

    private WebView webView;
    private TextView titleView;

    private JTNativeData entity;
    private String appId;
    private String adId;
    private String pageName;
    private String target;

    /**
     * Does nothing when the context or entity is null. FLAG_ACTIVITY_NEW_TASK lets a non-activity
     * context start it, and the extra keys must match the ones read in onCreate.
     */
    public static void newInstance(Context context, JTNativeData entity, String appId, String adId, String pageName, String target) {
        if (context == null || entity == null) {
            return;
        }
        Intent intent = new Intent(context, ZTWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("ENTITY", entity);
        intent.putExtra("APP_ID", appId);
        intent.putExtra("AD_ID", adId);
        intent.putExtra("PAGE_NAME", pageName);
        intent.putExtra("TARGET", target);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the page history and refreshes the title; the activity closes
        // only when there is no page left to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
            refreshTitle();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zt_web_view);
        Toolbar toolbar = this.findViewById(R.id.toolbar);
        titleView = this.findViewById(R.id.toolbarTitleTv);
        webView = this.findViewById(R.id.webView);
        // Without the WebView there is nothing to show, so the activity finishes at once.
        if (webView == null) {
            this.finish();
            return;
        }
        toolbar.setNavigationOnClickListener(v -> {
            if (webView.canGoBack()) {
                webView.goBack();
                refreshTitle();
            } else {
                finish();
            }
        });
        Intent intent = this.getIntent();
        entity = intent.getParcelableExtra("ENTITY");
        appId = intent.getStringExtra("APP_ID");
        adId = intent.getStringExtra("AD_ID");
        pageName = intent.getStringExtra("PAGE_NAME");
        this.target = intent.getStringExtra("TARGET");

        if (entity == null) {
            this.finish();
            return;
        }
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Cache, history and form data are cleared so each landing page starts without state left
        // over from earlier pages.
        webView.clearCache(true);
        webView.clearHistory();
        webView.clearFormData();
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // An empty URL is consumed, so nothing is loaded.
                if (TextUtils.isEmpty(url)) {
                    return true;
                }

                try {
                    // Any scheme other than http, https, file or ftp goes to AdManager.openUrl and
                    // is not loaded here; if that throws, the exception is printed and the URL
                    // falls through to the handling below.
                    if (!url.startsWith("http://") && !url.startsWith("https://") &&
                            !url.startsWith("file://") && !url.startsWith("ftp://")) {
                        AdManager.get().openUrl(url);
                        return true;
                    }
                } catch (final Exception e) {
                    e.printStackTrace();
                }

                // When the view reports no hit-test result, the URL is loaded into this view
                // explicitly; otherwise the default WebViewClient handling decides.
                if (view != null && view.getHitTestResult() == null) {
                    view.loadUrl(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                refreshTitle();
            }
        });
        webView.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) ->
                handleDownload(url, userAgent, contentDisposition, mimetype, contentLength));
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                //5.0以上开启混合模式加载
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // Pages bypass the cache, are laid out to the screen width, and can be zoomed by pinch
            // without on-screen zoom buttons.
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
        }
        // The landing URL is loaded last, after the clients and settings above, so the first load
        // already goes through them.
        webView.loadUrl(entity.getLandingUrl());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // The static sConfigCallback of the internal BrowserFrame class is cleared by
            // reflection; where the class or field does not exist, the exception is printed and
            // ignored.
            Class BrowserFrame = Class.forName("android.webkit.BrowserFrame");  //取得BrowserFrame
            Field sConfigCallback = BrowserFrame.getDeclaredField("sConfigCallback");
            if (sConfigCallback != null) {
                sConfigCallback.setAccessible(true);
                sConfigCallback.set(null, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The WebView's own pause and resume follow the activity's lifecycle.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            // JavaScript is on only while the activity is visible: it is enabled here and turned
            // off again in onStop.
            settings.setJavaScriptEnabled(true);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        WebSettings settings = webView.getSettings();
        if (settings != null) {
            settings.setJavaScriptEnabled(false);
        }
    }

    private void handleDownload(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (url == null || url.isEmpty()) {
            return;
        }
        AdType ad = AdType.AD_TYPE_JT;
        String path = url;
        int pos = url.indexOf("?");
        if (pos > 0) {
            path = url.substring(0, pos);
        }
        if (path == null || !path.endsWith(".apk")) {
            return;
        }
        // The external cache is used when storage is mounted or is not removable; otherwise the
        // app's internal cache holds the file.
        boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
        boolean canUseSdCard = sdCardExist || !Environment.isExternalStorageRemovable();
        String rootPath = canUseSdCard ? getExternalCacheDir().getAbsolutePath() : getCacheDir().getAbsolutePath();
        // The file name is guessed from the URL with a fixed content disposition and MIME type
        // rather than the ones the page sent, so the same URL maps to the same cached file the
        // next time.
        String filename = URLUtil.guessFileName(url, "attachment", "application/cn.trinea.download.file");
        File file = new File(rootPath + "/" + filename);
        // With confirmation on, the dialog title says install when the file is already cached and
        // download otherwise; cancelling does nothing.
        if (ZTConfigure.isDownloadConfirm()) {
            showConfirmDialog(this, "确认" + (file.exists() ? "安装" : "下载") + "应用吗？", new DownloadConfirmListener() {
                @Override
                public void onConfirm() {
                    // Existence is checked again on confirm, so a file that appeared while the
                    // dialog was open is installed rather than downloaded again.
                    if (file.exists()) {
                        AdManager.get().installApk(file);
                    } else {
                        AdManager.get().downloadAdWithCallbacks(ad, url, file, null, entity.getAppName(), pageName, target, appId, adId, entity.getDownloadReportUrls(), entity.getInstallReportUrls());
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            // Without confirmation, the same install-or-download choice is made at once.
            if (file.exists()) {
                AdManager.get().installApk(file);
            } else {
                AdManager.get().downloadAdWithCallbacks(ad, url, file, null, entity.getAppName(), pageName, target, appId, adId, entity.getDownloadReportUrls(), entity.getInstallReportUrls());
            }
        }
    }

    public void showConfirmDialog(Context context, String confirmInfo, DownloadConfirmListener listener) {
        // No dialog is shown for a finishing activity, and the listener is not called.
        if (isFinishing()) {
            return;
        }
        AtomicBoolean actionSet = new AtomicBoolean(false);
        // The positive button gets its real click listener only after show(), because getButton
        // returns the button only once the dialog has been shown.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle("温馨提示")
                .setMessage(confirmInfo)
                .setPositiveButton("确认", null)
                .setNegativeButton("取消", null)
                .setOnDismissListener(dialog1 -> {
                    // The dismiss listener runs on every close, so the negative button, the back
                    // key or an outside touch all send onCancel unless confirm has already set
                    // actionSet.
                    if (!actionSet.get()) {
                        if (listener != null) {
                            listener.onCancel();
                        }
                    }
                }).show();
        alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            // actionSet is set before dismiss so the dismiss listener does not also report a
            // cancel.
            actionSet.set(true);
            alertDialog.dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        Window window = alertDialog.getWindow();

        //获取默认显示屏以取得屏幕宽度
        Display d = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a display 1080 pixels wide gives a dialog 1026 pixels wide.
        params.width = (int) (d.getWidth() * 0.95);  //设置 dialog 窗口宽度为屏幕宽度的95%
        params.gravity = Gravity.CENTER;  //设置dialog居中显示
        window.setAttributes(params);
    }

    /**
     * 根据当前历史记录项刷新标题
     */
    private void refreshTitle() {
        // Retrieve the web pages history.
        WebBackForwardList webBackForwardList = webView.copyBackForwardList();
        // The title comes from a copy of the history list's current item; with no list or no
        // current item, the title is cleared.
        if (webBackForwardList != null) {
            WebHistoryItem item = webBackForwardList.getCurrentItem();
            if (item != null) {
                titleView.setText(item.getTitle());
                return;
            }
        }
        titleView.setText(null);
    }


}
