/*
 * Base class for activities. onCreate sets the layout from getLayoutId, binds ButterKnife, then
 * calls initView, so subclasses can look up views there. It also shows and hides a loading dialog.
 */
package com.pelritro.things.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

public abstract class BaseActivity extends AppCompatActivity {
  private QMUITipDialog loadingDialog;

  protected abstract int getLayoutId();

  protected abstract void initView();

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(getLayoutId());
    ButterKnife.bind(this);
    initView();
  }

  protected void showLoading(String tip) {
    // Each call builds a new dialog and overwrites the stored one, so hideLoading dismisses only
    // the latest.
    loadingDialog = new QMUITipDialog.Builder(this)
        .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
        .setTipWord(tip)
        .create();
    loadingDialog.show();
  }

  protected void hideLoading() {
    // Does nothing if showLoading was never called.
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }
}
