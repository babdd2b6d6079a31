/*
 * Binds SettingFragment's three fields and routes clicks on four views to viewClick, matching the
 * fragment's @BindView and @OnClick annotations. Each listener is a DebouncingOnClickListener. It
 * ignores further clicks until the main thread has run its next queued task, so a fast double tap
 * does not toggle or open anything twice.
 */
package com.pelritro.things.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnggde.uinnjs.apiiq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingFragment_ViewBinding implements Unbinder {
    public SettingFragment_ViewBinding(final SettingFragment settingFragment, View view) {
        settingFragment.topBar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
        // qib_user_notice is both a field and a click source, so it is found once as a plain View,
        // then cast for the field and given a listener.
        View userNoticeView = Utils.findRequiredView(view, R.id.qib_user_notice, "field 'qib_user_notice' and method 'viewClick'");
        settingFragment.qib_user_notice = Utils.castView(userNoticeView, R.id.qib_user_notice, "field 'qib_user_notice'", ImageView.class);
        userNoticeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingFragment.viewClick(view2);
            }
        });
        settingFragment.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        // feedback, policy and layoutPrivacy have no field; only a listener is set on each, and a
        // missing id still fails when the binding is built.
        Utils.findRequiredView(view, R.id.feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingFragment.viewClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingFragment.viewClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.layoutPrivacy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                settingFragment.viewClick(view2);
            }
        });
    }

    /**
     * unbind clears neither the fields nor the listeners.
     */
    @Override public void unbind() {}
}
