/*
 * Shows the tab titled "更多": a banner ad and four entries, each an image and a text that share one
 * target. A tap records the target's index in pendingIndex and shows an interstitial ad.
 * openPendingActivity is posted from initData. It maps indices 0 to 3 onto NumberActivity,
 * MemoryActivity, ShaiziActivity and CaiquanActivity, starts that activity, and resets the index
 * to -1.
 */
package com.pelritro.things.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelritro.things.activity.CaiquanActivity;
import com.pelritro.things.activity.MemoryActivity;
import com.pelritro.things.activity.NumberActivity;
import com.pelritro.things.activity.ShaiziActivity;
import com.pelritro.things.ad.AdFragment;
import com.hnggde.uinnjs.apiiq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.fl)
    FrameLayout fl;
    /**
     * -1 means nothing is pending; 0 to 3 pick the activity that openPendingActivity starts.
     */
    private int pendingIndex = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    /**
     * 初始化控件
     */
    @Override
    protected void initViews() {
        topBar.setTitle("更多");
        loadBannerAd(fl);
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData() {
        // Posting to topBar defers the launch until the current lifecycle call has returned.
        topBar.post(this::openPendingActivity);
    }

    /**
     * 启动未启动的Activity
     */
    private void openPendingActivity() {
        // A value outside 0 to 3 starts nothing. The reset below runs in every case, so each tap's
        // index launches at most once.
        if (pendingIndex != -1) {
            Intent intent;
            switch (pendingIndex) {
                case 0:
                    intent = new Intent(activity, NumberActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    intent = new Intent(activity, MemoryActivity.class);
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(activity, ShaiziActivity.class);
                    startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(activity, CaiquanActivity.class);
                    startActivity(intent);
                    break;

            }
        }

        pendingIndex = -1;
    }

    @OnClick({R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4})
    public void onClick(View view) {
        // iv and tv views with the same digit map to the same index; for example, iv3 and tv3 both
        // set 2, which opens ShaiziActivity.
        switch (view.getId()) {
            case R.id.iv1:
            case R.id.tv1:
                pendingIndex = 0;
                break;
            case R.id.iv2:
            case R.id.tv2:
                pendingIndex = 1;
                break;
            case R.id.iv3:
            case R.id.tv3:
                pendingIndex = 2;
                break;
            case R.id.iv4:
            case R.id.tv4:
                pendingIndex = 3;
                break;
        }
        // The ad is shown on every tap, whichever id arrived.
        showInterstitialAd();
    }
}
