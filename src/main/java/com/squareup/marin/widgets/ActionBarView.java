/*
 * Action bar view that creates its own MarinActionBar presenter when constructed and hands it out
 * through getPresenter. findIn lets any view reach the presenter of the stable action bar in the
 * same screen's hierarchy.
 */
package com.squareup.marin.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.containerconstants.R;
import com.squareup.util.Views;

public class ActionBarView extends MarinBaseActionBarView {

  private final MarinActionBar presenter;

  public ActionBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    presenter = new MarinActionBar();
  }

  @Override public MarinActionBar getPresenter() {
    return presenter;
  }

  /** Finds the stable action bar in the same view hierarchy and returns its presenter. */
  public static MarinActionBar findIn(View anywhereInTheSameScreen) {
    // The view found under stable_action_bar is cast directly, so it must be an ActionBarView.
    return ((ActionBarView) Views.findById(anywhereInTheSameScreen, R.id.stable_action_bar))
        .getPresenter();
  }
}
