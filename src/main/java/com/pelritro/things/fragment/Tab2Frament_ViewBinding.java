/*
 * Binds Tab2Frament's topBar and fl fields and attaches a DebouncingOnClickListener to each of the
 * eight ids iv1 to iv4 and tv1 to tv4. Every listener forwards the clicked view to onClick, which
 * tells them apart by id. Each lookup uses findRequiredView, so a layout lacking any of these ids
 * fails when the binding is built, and the message names the field or method involved.
 */
package com.pelritro.things.fragment;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hnggde.uinnjs.apiiq.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class Tab2Frament_ViewBinding implements Unbinder {
    public Tab2Frament_ViewBinding(final Tab2Frament tab2Frament, View view) {
        tab2Frament.topBar = Utils.findRequiredViewAsType(view, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        tab2Frament.fl = Utils.findRequiredViewAsType(view, R.id.fl, "field 'fl'", FrameLayout.class);
        // The listeners hold no state of their own. DebouncingOnClickListener keeps its enabled
        // flag static, so a tap on one entry blocks clicks on every other entry until the main
        // thread moves on.
        Utils.findRequiredView(view, R.id.iv1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                // The view passed on is the one clicked, so onClick's switch on getId selects the
                // index.
                tab2Frament.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.iv2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tab2Frament.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.iv3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tab2Frament.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.iv4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tab2Frament.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.tv1, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tab2Frament.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.tv2, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tab2Frament.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.tv3, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tab2Frament.onClick(view2);
            }
        });
        Utils.findRequiredView(view, R.id.tv4, "method 'onClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                tab2Frament.onClick(view2);
            }
        });
    }

    /**
     * unbind is empty; the fields and the eight listeners stay attached.
     */
    @Override public void unbind() {}
}
