/*
 * Robolectric tests of the screens that work without the server, using the database that App seeds
 * at each start. tab opens MainActivity and clicks a tab by index, and started reads the next
 * activity a screen asked to start. The tests walk from the main tabs into the wheel, the level
 * lists, a level, the dice and the game. They also check the personalization switch in the
 * settings tab and that the ad step always lets the next screen open. Each test begins with ads on
 * and the first-show flag reset, since both are static.
 */
package com.pelritro.things;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.activity.CaiquanActivity;
import com.pelritro.things.activity.DigitalActivity;
import com.pelritro.things.activity.MemoryActivity;
import com.pelritro.things.activity.NumberActivity;
import com.pelritro.things.activity.ShaiziActivity;
import com.pelritro.things.activity.ZhuanpanActivity;
import com.pelritro.things.ad.AdActivity;
import com.pelritro.things.ad.AdConfig;
import com.pelritro.things.ad.AdSdkManager;
import com.pelritro.things.entity.DigitalModel;
import com.pelritro.things.entity.MemoryModel;
import com.pelritro.things.entity.ZhutiContent;
import com.pelritro.things.entity.ZhutiEntity;
import com.pelritro.things.fragment.HomeFrament;
import com.pelritro.things.fragment.SettingFragment;
import com.pelritro.things.fragment.Tab2Frament;
import com.pelritro.things.fragment.Tab3Frament;
import com.pelritro.things.fragment.Tab4Fragment;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The screens that stay on the device. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
  @Before public void adsOn() {
    AdConfig.closeAd = false;
    // isFirstShow is set false by any ad attempt, so it is reset so that each test starts from the
    // first show.
    AdActivity.isFirstShow = true;
  }

  private static <T extends Activity> T open(Class<T> screen, Intent intent) {
    // setup runs create, start and resume, so initView has run by the time this returns.
    return Robolectric.buildActivity(screen, intent).setup().get();
  }

  private static void idle() {
    // Runs queued main-thread work, such as a fragment transaction committed by a tab click.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** The main screen with tab index shown. */
  private static MainActivity tab(int index) {
    MainActivity main = open(MainActivity.class, null);
    ((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(index).performClick();
    idle();
    return main;
  }

  private static String started(Activity from) {
    // If nothing was started this gives null, and the call on it fails the test.
    return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
  }

  @Test public void mainShowsEachTab() {
    Class<?>[] tabs = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, Tab4Fragment.class, SettingFragment.class};
    // Titles match the tabs by index.
    String[] titles = {"首页", "更多", "壁纸", "语录", "个人中心"};
    for (int i = 0; i < tabs.length; i++) {
      Fragment shown = tab(i).getSupportFragmentManager().findFragmentById(R.id.container);
      assertEquals(tabs[i], shown.getClass());
      // The first two tab layouts name their top bar topBar, the others topbar.
      QMUITopBarLayout topBar = shown.getView().findViewById(i < 2 ? R.id.topBar : R.id.topbar);
      assertEquals(titles[i], topBar.getTopBar().getTitle().toString());
    }
  }

  @Test public void homeStartOpensNewestThemesWheel() {
    MainActivity main = tab(0);
    main.findViewById(R.id.qib_start).performClick();
    idle();
    Intent wheel = shadowOf(main).getNextStartedActivity();
    List<ZhutiEntity> themes = LitePal.findAll(ZhutiEntity.class);
    assertEquals(ZhuanpanActivity.class.getName(), wheel.getComponent().getClassName());
    // The home start button is expected to open the wheel for the last theme findAll returns,
    // passing that theme's row id.
    assertEquals(themes.get(themes.size() - 1).getId(), wheel.getLongExtra("id", 0));
  }

  @Test public void wheelPicksAmongThemeContents() {
    // The second seeded theme. Its contents are gathered with the same ztSysId query the wheel
    // uses.
    ZhutiEntity theme = LitePal.findAll(ZhutiEntity.class).get(1);
    List<String> contents = new ArrayList<>();
    for (ZhutiContent content : LitePal.where("ztSysId=?", theme.getSysId() + "").find(ZhutiContent.class)) {
      contents.add(content.getContent());
    }
    Activity wheel = open(ZhuanpanActivity.class, new Intent().putExtra("id", theme.getId()));
    assertEquals(theme.getName(), ((QMUITopBarLayout) wheel.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
    // The text view lists each content followed by two spaces. split drops the trailing empty
    // piece, so the parts should equal the contents in order.
    assertEquals(contents, Arrays.asList(((TextView) wheel.findViewById(R.id.text)).getText().toString().split("  ")));
    // Twenty spins, each of which must land on one of the theme's contents.
    for (int i = 0; i < 20; i++) {
      wheel.findViewById(R.id.button).performClick();
      assertTrue(contents.contains(((TextView) wheel.findViewById(R.id.result)).getText().toString()));
    }
  }

  /**
   * Shared by the two level tests. entry is the view on tab 1 that opens the list screen, and type
   * is the value the level screen should receive.
   */
  private static void levelsOpenInOrder(int entry, Class<? extends Activity> screen, int type) {
    MainActivity main = tab(1);
    main.findViewById(entry).performClick();
    idle();
    assertEquals(screen.getName(), started(main));
    // The list screen is built directly rather than from the captured intent.
    Activity levels = open(screen, null);
    RecyclerView list = levels.findViewById(R.id.list);
    // Level 1 is still locked after seeding, so its click gives a tip and starts nothing.
    list.findViewHolderForAdapterPosition(1).itemView.performClick();
    idle();
    assertEquals("请先通关上一关卡", ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(levels).getNextStartedActivity());
    // Level 0 is unlocked by the seeding, so it opens DigitalActivity with the kind's type and pos
    // 0.
    list.findViewHolderForAdapterPosition(0).itemView.performClick();
    idle();
    Intent level = shadowOf(levels).getNextStartedActivity();
    assertEquals(DigitalActivity.class.getName(), level.getComponent().getClassName());
    assertEquals(type, level.getIntExtra("type", 0));
    assertEquals(0, level.getIntExtra("pos", -1));
  }

  @Test public void numberLevelsOpenInOrder() {
    levelsOpenInOrder(R.id.iv1, NumberActivity.class, 1);
  }

  @Test public void memoryLevelsOpenInOrder() {
    levelsOpenInOrder(R.id.tv2, MemoryActivity.class, 2);
  }

  @Test public void rightAnswerUnlocksNextLevelOfItsKind() {
    // A memory level at pos 0, so five digits are asked.
    Activity level = open(DigitalActivity.class, new Intent().putExtra("type", 2).putExtra("pos", 0));
    TextView digits = level.findViewById(R.id.digits);
    EditText answer = level.findViewById(R.id.answer);
    View submit = level.findViewById(R.id.submit);
    // An empty submit only gives a tip.
    submit.performClick();
    assertEquals("请输入答案", ShadowToast.getTextOfLatestToast());
    // Appending a digit makes the answer wrong, so the next level stays locked and a new question
    // is drawn.
    answer.setText(digits.getText() + "0");
    submit.performClick();
    assertEquals("答错了，再记一次", ShadowToast.getTextOfLatestToast());
    assertEquals(0, LitePal.findAll(MemoryModel.class).get(1).getIsLock());
    // ready only hides the digits; the view still holds them, so the test can read the right
    // answer.
    level.findViewById(R.id.ready).performClick();
    answer.setText(digits.getText());
    submit.performClick();
    assertTrue(level.isFinishing());
    // Passing memory level 0 unlocks memory level 1 but leaves number level 1 locked, so the
    // unlock stays within its own kind.
    assertEquals(1, LitePal.findAll(MemoryModel.class).get(1).getIsLock());
    assertEquals(0, LitePal.findAll(DigitalModel.class).get(1).getIsLock());
  }

  @Test public void diceShowsEveryFaceAndNoOther() {
    Activity dice = open(ShaiziActivity.class, null);
    Set<String> faces = new HashSet<>();
    // A given face is missed in 100 rolls with a chance of (5/6)^100, about one in a hundred
    // million, so all six faces are expected.
    for (int i = 0; i < 100; i++) {
      dice.findViewById(R.id.button).performClick();
      faces.add(((TextView) dice.findViewById(R.id.result)).getText().toString());
    }
    assertEquals(new HashSet<>(Arrays.asList("1", "2", "3", "4", "5", "6")), faces);
  }

  @Test public void rockPaperScissorsFollowsTheRules() {
    Activity game = open(CaiquanActivity.class, null);
    List<String> picks = Arrays.asList("石头", "剪刀", "布");
    Set<String> pairs = new HashSet<>();
    for (int i = 0; i < 300; i++) {
      ((ViewGroup) game.findViewById(R.id.picks)).getChildAt(i % 3).performClick();
      // The result splits on the full-width comma into the user's pick, the app's pick and the
      // outcome; substring(2) drops the two-character prefix before each pick.
      String[] shown = ((TextView) game.findViewById(R.id.result)).getText().toString().split("，");
      int user = picks.indexOf(shown[0].substring(2));
      int app = picks.indexOf(shown[1].substring(2));
      assertEquals(i % 3, user);
      // Rock beats scissors, scissors beat paper, paper beats rock.
      assertEquals(user == app ? "平局" : (user + 1) % 3 == app ? "你赢了" : "你输了", shown[2]);
      pairs.add(user + "-" + app);
    }
    // All nine user-and-app pairs must appear, which shows the random pick reaches every index.
    assertEquals(9, pairs.size());
  }

  @Test public void personalisedSwitchFlipsAndIsKept() {
    // icons[0] is the off icon and icons[1] the on icon. Personalization starts on, so the first
    // round goes from on to off and the second back to on.
    int[] icons = {R.mipmap.icon_set_notice_close, R.mipmap.icon_set_notice_open};
    String[] toasts = {"个性化推荐已关闭", "个性化推荐已开启"};
    for (int i = 0; i < 2; i++) {
      // Each round opens a fresh main screen, so the second round also shows that the stored value
      // survives a new screen.
      ImageView icon = tab(4).findViewById(R.id.qib_user_notice);
      assertEquals(View.VISIBLE, icon.getVisibility());
      assertEquals(icons[1 - i], shadowOf(icon.getDrawable()).getCreatedFromResId());
      icon.performClick();
      idle();
      assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
      assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
      assertEquals(i == 1, AdSdkManager.isPersonalizedEnabled());
    }
  }

  @Test public void adStepRunsWhatFollowsInEveryCase() {
    MainActivity main = tab(1);
    View dice = main.findViewById(R.id.tv3);
    // A one-minute delay, with lastShowTime cleared, so the test can see whether an ad was tried.
    AdActivity.adDelay = 60 * 1000;
    AdActivity.lastShowTime = 0;
    AdConfig.closeAd = true;
    // With ads closed, the dice screen opens and lastShowTime stays 0, so no ad was tried.
    dice.performClick();
    idle();
    assertEquals(ShaiziActivity.class.getName(), started(main));
    assertEquals(0, AdActivity.lastShowTime);
    AdConfig.closeAd = false;
    // Ads are on and the last close was just now, but isFirstShow still lets this first ad be
    // tried. That sets lastShowTime and clears the flag, and the dice screen opens after the ad
    // step.
    AdActivity.lastCloseTime = System.currentTimeMillis();
    dice.performClick();
    idle();
    assertEquals(ShaiziActivity.class.getName(), started(main));
    assertTrue(AdActivity.lastShowTime > 0);
    assertFalse(AdActivity.isFirstShow);
    // Not the first show any more and the last close was under the delay ago, so the ad is skipped
    // and lastShowTime stays 0.
    AdActivity.lastShowTime = 0;
    dice.performClick();
    idle();
    assertEquals(ShaiziActivity.class.getName(), started(main));
    assertEquals(0, AdActivity.lastShowTime);
  }
}
