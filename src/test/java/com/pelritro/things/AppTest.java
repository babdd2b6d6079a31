/*
 * Robolectric tests for the screens that call the server. Each test runs against a MockWebServer,
 * and RxHttp is pointed at it before every test. launch starts LauncherActivity and runs the main
 * looper until the launcher starts its next screen, whose class name it returns. The tests queue
 * canned replies and then check both what was sent and the static ad fields the replies set.
 */
package com.pelritro.things;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.activity.FeedbackActivity;
import com.pelritro.things.activity.LauncherActivity;
import com.pelritro.things.activity.PrivacyActivity;
import com.pelritro.things.ad.AdActivity;
import com.pelritro.things.ad.AdConfig;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import rxhttp.wrapper.param.RxHttp;

/** The screens that talk to the server. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
  /**
   * As a rule, the server starts before each test and shuts down after it.
   */
  @Rule public MockWebServer server = new MockWebServer();

  @Before public void pointAtServer() {
    // The domain is set for each test, because each server gets its own port.
    RxHttp.setDomain(server.url("/").toString());
    // The ad settings are static and persist across tests in one JVM, so they are reset here.
    AdConfig.configKey = "1";
    AdConfig.closeAd = false;
  }

  /** Runs the main looper, and its clock, until done holds. */
  public static void waitFor(BooleanSupplier done) throws InterruptedException {
    // At most 200 rounds, about 10 seconds of looper time and 2 seconds of real time, before the
    // test fails.
    for (int i = 0; i < 200; i++) {
      if (done.getAsBoolean()) {
        return;
      }
      shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
      // The real sleep gives background threads, such as the network call, time to post their
      // results.
      Thread.sleep(10);
    }
    fail("timed out");
  }

  private String launch() throws InterruptedException {
    Activity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
    // A one-element array, so the lambda can hand out the intent it found.
    Intent[] next = new Intent[1];
    waitFor(() -> (next[0] = shadowOf(launcher).getNextStartedActivity()) != null);
    return next[0].getComponent().getClassName();
  }

  private void answer(String body) {
    // Replies are served in the order they are queued, one per request.
    server.enqueue(new MockResponse().setBody(body));
  }

  @Test public void startAppliesAppConfigAndOpensMain() throws Exception {
    // closeAd 1 in the reply is expected to turn AdConfig.closeAd on.
    answer("{\"code\":200,\"closeAd\":1,\"obj\":{\"appName\":\"a\"}}");
    assertEquals(MainActivity.class.getName(), launch());
    assertTrue(AdConfig.closeAd);
    // With configKey 1, the key sent is the package name.
    assertTrue(server.takeRequest().getBody().readUtf8().contains("\"key\":\"com.hnggde.uinnjs.apiiq\""));
  }

  @Test public void startGoesOnAfterThreeFailedTries() throws Exception {
    for (int i = 0; i < 3; i++) {
      server.enqueue(new MockResponse().setResponseCode(500));
    }
    // The main screen is still reached, and a count of exactly 3 shows the launcher tried three
    // times.
    assertEquals(MainActivity.class.getName(), launch());
    assertEquals(3, server.getRequestCount());
  }

  @Test public void adConfigSetsDelayAndSplash() throws Exception {
    AdConfig.configKey = "ads";
    AdConfig.showSplash = false;
    // adDelay arrives as a string of minutes, so 2 is expected to become 2 * 60 * 1000 ms.
    // showSplash starts false, so the final check shows the reply turned it on.
    answer("{\"code\":200,\"obj\":{\"adDelay\":\"2\",\"adMode\":\"1\"}}");
    assertEquals(MainActivity.class.getName(), launch());
    // With any key other than 1, that key itself is sent.
    assertTrue(server.takeRequest().getBody().readUtf8().contains("\"key\":\"ads\""));
    assertEquals(2 * 60 * 1000, AdActivity.adDelay);
    assertTrue(AdConfig.showSplash);
  }

  @Test public void policyPageFromServerElseBundled() throws Exception {
    answer("{\"code\":200,\"obj\":{\"pageUrl\":\"p.html\"}}");
    server.enqueue(new MockResponse().setResponseCode(500));
    // Type 0 gets the first reply and should load the pageUrl under m/ of the server url; type 1
    // gets the 500 and should load the bundled agreement file.
    String[] pages = {RuntimeEnvironment.getApplication().getString(R.string.server_url) + "m/p.html", "file:///android_asset/user_agreement.html"};
    for (int type = 0; type < 2; type++) {
      Activity policy = Robolectric.buildActivity(PrivacyActivity.class, new Intent().putExtra("type", type)).setup().get();
      WebView web = policy.findViewById(R.id.webView);
      String page = pages[type];
      // Also waits for the loading dialog to close, so the test stops only once both the page and
      // the dialog have settled.
      waitFor(() -> page.equals(shadowOf(web).getLastLoadedUrl()) && !ShadowDialog.getLatestDialog().isShowing());
    }
  }

  @Test public void feedbackSendsTextAndRefusesEmpty() throws Exception {
    answer("{\"code\":200}");
    Activity feedback = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
    View send = feedback.findViewById(R.id.send);
    // The first click has an empty field, so only the tip shows; the request count of 1 at the end
    // confirms nothing was sent for it.
    send.performClick();
    assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
    ((EditText) feedback.findViewById(R.id.content)).setText("hello");
    send.performClick();
    // isFinishing turns true once the code 200 reply arrives.
    waitFor(feedback::isFinishing);
    assertTrue(server.takeRequest().getBody().readUtf8().contains("\"content\":\"hello\""));
    assertEquals(1, server.getRequestCount());
  }
}
