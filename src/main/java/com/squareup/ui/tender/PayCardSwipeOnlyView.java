/*
 * Holds only an action bar for the swipe-only screen. It injects its presenter on construction,
 * binds the bar on attach, hands itself to the presenter, and releases it before detaching.
 */
package com.squareup.ui.tender;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.containerconstants.R;
import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.util.Views;

import javax.inject.Inject;

public class PayCardSwipeOnlyView extends LinearLayout {
  private ActionBarView actionBarView;

  @Inject PayCardSwipeOnlyPresenter presenter;

  public PayCardSwipeOnlyView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.<PayCardSwipeOnlyScreen.Component>component(context, PayCardSwipeOnlyScreen.Component.class)
        .inject(this);
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Must precede takeView, since the presenter's onLoad reads getActionBar once it has the view
    // and the field is null until bound.
    bindViews();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  public MarinActionBar getActionBar() {
    return actionBarView.getPresenter();
  }

  private void bindViews() {
    actionBarView = Views.findById(this, R.id.stable_action_bar);
  }
}
