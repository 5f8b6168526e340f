/*
 * Layout view for the dipped-card spinner screen. It injects its presenter on construction and
 * finds the stable action bar once inflated. It passes attach and detach to the presenter and
 * forwards back presses to it.
 */
package com.squareup.ui.crm.cards;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.marin.widgets.ActionBarView;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.util.Views;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class DippedCardSpinnerView extends LinearLayout implements HandlesBack {
  private ActionBarView actionBar;

  @Inject DippedCardSpinnerScreen.Presenter presenter;

  public DippedCardSpinnerView(Context context, AttributeSet attrs) {
    super(context, attrs);
    DippedCardSpinnerScreen.Component component =
        Components.component(context, DippedCardSpinnerScreen.Component.class);
    component.inject(this);
  }

  void setActionBarConfig(MarinActionBar.Config config) {
    // actionBar is set only in onFinishInflate, so this must not be called before inflation
    // finishes; the presenter calls it from onLoad, after takeView.
    actionBar.getPresenter().setConfig(config);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();
  }

  @Override public boolean onBackPressed() {
    // Returns the presenter's answer, which is always true, so back is never passed on to the
    // container.
    return presenter.onBackPressed();
  }

  @Override protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  private void bindViews() {
    actionBar = Views.findById(this, com.squareup.containerconstants.R.id.stable_action_bar);
  }
}
