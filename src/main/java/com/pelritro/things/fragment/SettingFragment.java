/*
 * Builds the settings tab: a banner ad, a top bar with a white title, and a toggle image for
 * personalized recommendations, plus rows that open PrivacyActivity in mode 0 or 1 and the
 * feedback screen. The toggle's picture and its stored state both come from AdSdkManager. They are
 * read when the views are set up and flipped on each tap. The toggle is shown only when the
 * channel string resource is vivo, xiaomi or baidu.
 */
package com.pelritro.things.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.pelritro.things.activity.FeedbackActivity;
import com.pelritro.things.activity.PrivacyActivity;
import com.pelritro.things.ad.AdFragment;
import com.pelritro.things.ad.AdSdkManager;
import com.hnggde.uinnjs.apiiq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        loadBannerAd(fl);
        // setTitle returns the title view, so the white color applies to the title text, not to
        // the bar.
        topBar.setTitle("个人中心").setTextColor(Color.WHITE);
        // The icon starts from the stored flag so that it matches what the first tap will toggle.
        qib_user_notice.setImageResource(AdSdkManager.isPersonalizedEnabled() ?
                R.mipmap.icon_set_notice_open : R.mipmap.icon_set_notice_close);

        // Any other channel value hides the toggle; its click wiring is still in place but cannot
        // be reached while the view is gone.
        if (getString(R.string.channel).equals("vivo") || getString(R.string.channel).equals("xiaomi") || getString(R.string.channel).equals("baidu")) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.qib_user_notice, R.id.feedback, R.id.policy, R.id.layoutPrivacy})
    public void viewClick(View v) {
        // Only the ids listed in @OnClick reach this method, through the debounced listeners that
        // the binding class sets.
        switch (v.getId()) {
            // The second argument picks the PrivacyActivity mode: 0 for layoutPrivacy, 1 for
            // policy.
            case R.id.layoutPrivacy:
                PrivacyActivity.start(getContext(), 0);
                break;
            case R.id.policy:
                PrivacyActivity.start(getContext(), 1);
                break;
            case R.id.feedback:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.qib_user_notice:
                // Icon, stored flag and toast change together, so the next tap reads the value
                // written here and flips it back.
                if (AdSdkManager.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    AdSdkManager.setPersonalizedEnabled(false);
                    Toast.makeText(getActivity(), "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    AdSdkManager.setPersonalizedEnabled(true);
                    Toast.makeText(getActivity(), "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
