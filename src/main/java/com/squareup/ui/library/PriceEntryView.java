package com.squareup.ui.library;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.container.VisualTransitionListener;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.KeypadEntryView;

import javax.inject.Inject;

/** The keypad of {@link PriceEntryScreen}: the price of an item that is priced when sold. */
public class PriceEntryView extends KeypadEntryView implements VisualTransitionListener {
  @Inject PriceEntryScreen.Presenter presenter;

  /** Injects in the constructor so the presenter exists before onFinishInflate calls takeView. */
  public PriceEntryView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, PriceEntryScreen.Component.class).inject(this);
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
