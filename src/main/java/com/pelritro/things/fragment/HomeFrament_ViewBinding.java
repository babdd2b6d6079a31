/*
 * Fills HomeFrament's three view fields from the inflated layout by id, as its @BindView
 * annotations declare; findRequiredViewAsType fails with the quoted field name when an id is
 * absent or its view has the wrong type.
 */
package com.pelritro.things.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hnggde.uinnjs.apiiq.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class HomeFrament_ViewBinding implements Unbinder {
    public HomeFrament_ViewBinding(HomeFrament homeFrament, View view) {
        homeFrament.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        homeFrament.qibStart = Utils.findRequiredViewAsType(view, R.id.qib_start, "field 'qibStart'", QMUIAlphaImageButton.class);
        homeFrament.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
    }

    /**
     * Nothing is cleared here, so the fields keep referring to these views.
     */
    @Override public void unbind() {}
}
