/*
 * Sends the typed feedback as a JSON POST to api/feedback, together with the package name and the
 * channel from ChannelIdConfig, and shows a loading dialog while it waits. Empty text is refused
 * with a tip before any request is made. The screen closes only when the reply's code is 200;
 * other codes and errors leave it open with a failure tip.
 */
package com.pelritro.things.activity;

import android.view.View;
import android.widget.EditText;

import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.ad.AdActivity;
import com.pelritro.things.entity.BaseModel;
import com.pelritro.things.entity.ChannelIdConfig;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import io.reactivex.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpJsonParam;

public class FeedbackActivity extends AdActivity {
  private EditText content;

  @Override protected int getLayoutId() {
    return R.layout.activity_feedback;
  }

  @Override protected void initView() {
    QMUITopBarLayout topbar = findViewById(R.id.topbar);
    content = findViewById(R.id.content);
    topbar.setTitle("意见反馈");
    topbar.addLeftBackImageButton().setOnClickListener((View v) -> finish());
    findViewById(R.id.send).setOnClickListener((View v) -> sendFeedback());
  }

  private void sendFeedback() {
    String text = content.getText().toString().trim();
    if (text.isEmpty()) {
      showTip(content, "请输入反馈内容");
      return;
    }
    showLoading("提交中...");
    // The path is relative, so RxHttp puts the domain set in App in front of it.
    RxHttpJsonParam jsonRequest = RxHttp.postJson("api/feedback");
    jsonRequest.add("umengid", "com.hnggde.uinnjs.apiiq");
    jsonRequest.add("channelId", ChannelIdConfig.getValue());
    jsonRequest.add("content", text);
    // RxLife.asOnMain delivers the callbacks on the main thread and ties the request to this
    // activity's lifecycle.
    jsonRequest.asClass(BaseModel.class).as(RxLife.asOnMain(this)).subscribe(new DisposableObserver<BaseModel>() {
      @Override public void onNext(BaseModel data) {
        // Only code 200 counts as success; no other field of the reply is read.
        if (data.getCode() == 200) {
          showTip(content, "感谢您的反馈");
          finish();
        } else {
          showTip(content, "提交失败，请稍后再试");
        }
      }

      // The dialog is hidden on completion and again on error, which covers both ways the stream
      // can end.
      @Override public void onComplete() {
        hideLoading();
      }

      @Override public void onError(Throwable e) {
        hideLoading();
        showTip(content, "提交失败，请稍后再试");
      }
    });
  }
}
