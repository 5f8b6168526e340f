package com.squareup.marin.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;

import javax.inject.Inject;

/**
 * An action bar view driven by the {@link MarinCardActionBar} of its screen's component, so that the screen's
 * presenter and its bar share one.
 */
public class MarinCardActionBarView extends MarinBaseActionBarView {

  /** The component of a screen that shows this bar; see {@link MarinCardActionBarModule}. */
  public interface Component {
    void inject(MarinCardActionBarView view);
  }

  @Inject MarinCardActionBar presenter;

  public MarinCardActionBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, Component.class).inject(this);
  }

  @Override protected MarinCardActionBar getPresenter() {
    return presenter;
  }
}
