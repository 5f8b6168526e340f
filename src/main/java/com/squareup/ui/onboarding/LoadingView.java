/*
 * Hosts the loading layout: it injects its presenter on construction, hands itself and a
 * FailurePopup to that presenter and its LoadingStatusPresenter once inflated, and drops both when
 * detached. Back presses go to the presenter, which always consumes them.
 */
package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.caller.FailurePopup;
import com.squareup.dagger.Components;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class LoadingView extends LinearLayout implements HandlesBack {
  @Inject LoadingScreen.Presenter presenter;
  private final FailurePopup failurePopup;

  public LoadingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, LoadingScreen.Component.class).inject(this);
    failurePopup = new FailurePopup(context);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    presenter.takeView(this);
    presenter.serverCallPresenter.takeView(failurePopup);
  }

  @Override protected void onDetachedFromWindow() {
    // Drops in the reverse order of onFinishInflate; dropping the popup also disposes the spinner
    // held for it.
    presenter.serverCallPresenter.dropView(failurePopup);
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }
}
