/*
 * Shows the home tab: a titled top bar, a banner ad in the frame layout, and a start button that
 * opens ZhuanpanActivity for a theme. Themes are read from the LitePal database in id-descending
 * order, and each gets its ZhutiContent rows attached. A click stores a theme in selectedTheme and
 * shows an interstitial ad. launchSelectedTheme, posted from initData, starts the activity with
 * that theme's id and then clears the field, so selectedTheme is the only state linking the click
 * to the launch.
 */
package com.pelritro.things.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.pelritro.things.activity.ZhuanpanActivity;
import com.pelritro.things.ad.AdFragment;
import com.pelritro.things.entity.ZhutiContent;
import com.pelritro.things.entity.ZhutiEntity;
import com.hnggde.uinnjs.apiiq.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;

import org.litepal.LitePal;

public class HomeFrament extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_start)
    QMUIAlphaImageButton qibStart;
    @BindView(R.id.fl)
    FrameLayout fl;

    private List<ZhutiEntity> themes;
    private ZhutiEntity selectedTheme;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        topBar.setTitle("首页");
        loadBannerAd(fl);

        // 加载所有主题
        loadThemes();

        qibStart.setOnClickListener(this::onStartClick);
    }

    /**
     * 启动已选中主题的转盘页面
     */
    @Override
    protected void initData() {
        // View.post queues the launch on the main thread, so it runs after the current lifecycle
        // callback has returned rather than inside it.
        topBar.post(this::launchSelectedTheme);
    }

    private void launchSelectedTheme() {
        // Starts the activity only when a click has stored a theme; without a new click, a later
        // run does nothing.
        if (selectedTheme != null) {
            ZhuanpanActivity.Companion.start(context, selectedTheme.getId());
        }
        // 重置,防止重复执行
        selectedTheme = null;
    }

    private void onStartClick(View v) {
        // Queues the newest theme, the first of the id-descending list.
        selectedTheme = themes.get(0);
        showInterstitialAd();
    }


    /**
     * 获取所有的主题
     */
    private void loadThemes() {
        // Newest id first; each theme then costs one more query, matching ztSysId against its
        // sysId turned into a string, so N themes take N+1 queries.
        themes = LitePal.order("id desc")
                .find(ZhutiEntity.class);
        for (ZhutiEntity ev : themes) {
            List<ZhutiContent> contents =
                    LitePal.where("ztSysId=?", ev.getSysId() + "")
                            .find(ZhutiContent.class);
            ev.setContentList(contents);
        }
    }
}
