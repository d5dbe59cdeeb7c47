/*
 * Shows one DataModel's HTML content in a web view under a title bar. showDetail puts the model
 * into the launching Intent under the key "model", and init reads it back, sets the title, starts
 * the dialog and banner ads, then calls getArticle. getArticle rewrites the HTML with Jsoup on a
 * background thread and hands the result back to the UI thread. A loading indicator is shown
 * before parsing and hidden on both success and failure.
 */
package com.tordatia.lkejla.bofang.activity;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tordatia.lkejla.bofang.R;
import com.tordatia.lkejla.bofang.ad.AdActivity;
import com.tordatia.lkejla.bofang.entity.DataModel;
import com.tordatia.lkejla.bofang.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class ArticleDetailActivity extends AdActivity {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.web_view)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getContentViewId() {
        return R.layout.web_ui;
    }

    /**
     * The model travels as a Serializable extra, so the key "model" here must match the one read
     * in init.
     */
    public static void showDetail(Context context, DataModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        // Expects the activity to be started through showDetail; without the extra, model is null
        // and the next line throws.
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.getTitle());
        loadDialogAd();
        showBannerAd(bannerView);
        getArticle(model.getContent());
    }

    private void getArticle(String contentStr) {
        showLoading("加载中...");
        // Parsing runs off the main thread, so views are touched only inside the posted Runnable
        // or runOnUiThread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Document document = Jsoup.parse(contentStr);
                    Elements imgList = document.getElementsByTag("img");
                    for (Element element : imgList) {
                        // The inline style is removed because CSS in it would override the width
                        // and height attributes set next, for example a fixed pixel width wider
                        // than the screen.
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements aList = document.getElementsByTag("a");
                    for (Element element : aList) {
                        // Removing href leaves link text in place but makes it unclickable inside
                        // the web view.
                        element.removeAttr("href");
                    }
                    String finalResult = document.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // With a null base URL, relative links and image paths in the content
                            // have nothing to resolve against.
                            webView.loadDataWithBaseURL(null, finalResult, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                    // On any parsing error the indicator is still hidden, and the web view is left
                    // without content.
                    runOnUiThread(() -> hideLoading());
                }
            }
        }.start();

    }
}
