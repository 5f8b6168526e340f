package com.squareup.ui.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.dagger.Components;

import javax.inject.Inject;

/**
 * The empty view of {@link SilentExitScreen}. Its only job is to be loaded: the presenter leaves
 * onboarding as soon as it takes this view.
 */
public class SilentExitView extends View {
  @Inject SilentExitScreen.Presenter presenter;

  public SilentExitView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, SilentExitScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }
}
