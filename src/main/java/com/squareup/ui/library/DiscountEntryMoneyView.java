/*
 * Ties a keypad view to its presenter's lifetime. The presenter gets the view once its children
 * are inflated and loses it on detach, so the presenter can only reach the view in between. Back
 * presses and transition starts are forwarded unchanged.
 */
package com.squareup.ui.library;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.container.VisualTransitionListener;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.KeypadEntryView;

import javax.inject.Inject;

/** The keypad of {@link DiscountEntryMoneyScreen}: the amount of a variable discount. */
public class DiscountEntryMoneyView extends KeypadEntryView implements VisualTransitionListener {
  @Inject DiscountEntryMoneyScreen.Presenter presenter;

  public DiscountEntryMoneyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection has to happen here in the constructor, since onFinishInflate already uses the
    // presenter.
    Components.component(context, DiscountEntryMoneyScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /** Back cancels the entry and always consumes the event. */
  @Override public boolean onBackPressed() {
    presenter.onCancelSelected();
    return true;
  }

  @Override public void onStartVisualTransition() {
    presenter.onStartVisualTransition();
  }
}
