/*
 * Runs one training level. The intent's type picks the LitePal table the levels come from, and pos
 * picks the level and also sets how many digits are asked. newQuestion draws and shows a fresh
 * digit string, and the ready button hides it so the user must answer from memory. onSubmit
 * compares the typed text with question. A wrong answer draws a new string of the same length,
 * while a right one unlocks the level at pos + 1 in the same table, if there is one, and closes
 * the screen.
 */
package com.pelritro.things.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hnggde.uinnjs.apiiq.R;
import com.pelritro.things.ad.AdActivity;
import com.pelritro.things.entity.DigitalModel;
import com.pelritro.things.entity.MemoryModel;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.List;
import java.util.Random;

import org.litepal.LitePal;

/**
 * Plays one level (type 1 number, 2 memory; pos in its list): remember the digits, then type them.
 * A right answer passes the level and opens the next one of the same kind.
 */
public class DigitalActivity extends AdActivity {
  private TextView digits;
  private EditText answer;

  private final Random random = new Random();
  /**
   * Holds either the number or the memory levels; the wildcard lets one field serve both tables.
   */
  private List<? extends DigitalModel> levels;
  private int pos;
  private int length;
  private String question;

  @Override protected int getLayoutId() {
    return R.layout.activity_digital;
  }

  @Override protected void initView() {
    QMUITopBarLayout topbar = findViewById(R.id.topbar);
    digits = findViewById(R.id.digits);
    answer = findViewById(R.id.answer);
    // A missing type means number levels, and any value other than 1 means memory levels.
    int type = getIntent().getIntExtra("type", 1);
    pos = getIntent().getIntExtra("pos", 0);
    Class<? extends DigitalModel> kind = type == 1 ? DigitalModel.class : MemoryModel.class;
    levels = LitePal.findAll(kind);
    // Memory levels ask for longer strings than number levels.
    length = (type == 1 ? 3 : 5) + pos;
    // pos must index an existing row of the chosen table.
    topbar.setTitle((type == 1 ? "数字训练 " : "记忆训练 ") + levels.get(pos).getName());
    topbar.addLeftBackImageButton().setOnClickListener((View v) -> finish());
    findViewById(R.id.ready).setOnClickListener((View v) -> digits.setVisibility(View.INVISIBLE));
    findViewById(R.id.submit).setOnClickListener((View v) -> onSubmit());
    newQuestion();
  }

  private void newQuestion() {
    StringBuilder builder = new StringBuilder();
    for (int i = 0; i < length; i++) {
      // Each digit is drawn from 0 to 9 on its own, so leading zeros and repeats can occur. This
      // is why the question is kept as a string.
      builder.append(random.nextInt(10));
    }
    question = builder.toString();
    digits.setText(question);
    // Shows the digits again, in case ready hid the previous question.
    digits.setVisibility(View.VISIBLE);
  }

  private void onSubmit() {
    // Trimmed, so spaces around the answer do not fail the match.
    String text = answer.getText().toString().trim();
    if (text.isEmpty()) {
      showTip(answer, "请输入答案");
      return;
    }
    // Clears the field for both outcomes below.
    answer.setText("");
    if (!text.equals(question)) {
      showTip(answer, "答错了，再记一次");
      newQuestion();
      return;
    }
    // The last level has no next one, so nothing is unlocked there. The passed level itself is
    // left unchanged.
    if (pos + 1 < levels.size()) {
      DigitalModel next = levels.get(pos + 1);
      // Written to the database at once, so the unlock holds after this screen finishes.
      next.setIsLock(1);
      next.save();
    }
    showTip(answer, "恭喜通关！");
    finish();
  }
}
