/*
 * Puts a title and a commit button around an inflated keypad view and ties them to an injected
 * presenter. The constructor injects from the keypad screen's component, so the presenter exists
 * before inflation finishes. onFinishInflate then builds both views, routes commit clicks to the
 * presenter, and calls takeView only after that. Detaching calls dropView before the superclass
 * runs.
 */
package com.squareup.orderentry;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.TextView;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.KeypadEntryView;
import javax.inject.Inject;

/**
 * The keypad entry card: a title, the amount, the keypad and the commit button. Back closes the
 * card without taking the amount.
 */
public class KeypadEntryCardView extends KeypadEntryView {
  @Inject KeypadEntryCardPresenter presenter;

  private TextView title;
  private Button commitButton;

  public KeypadEntryCardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, KeypadEntryScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    title = new TextView(getContext());
    // Index 0 places the title before every inflated child; the button is appended after them.
    addView(title, 0);
    commitButton = new Button(getContext());
    commitButton.setOnClickListener(v -> presenter.commit());
    addView(commitButton);
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    presenter.cancel();
    return true;
  }

  void setTitle(CharSequence text) {
    title.setText(text);
  }

  void setCommitButtonText(CharSequence text) {
    commitButton.setText(text);
  }

  void setCommitEnabled(boolean enabled) {
    commitButton.setEnabled(enabled);
  }
}
