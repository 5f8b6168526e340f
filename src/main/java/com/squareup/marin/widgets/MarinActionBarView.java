package com.squareup.marin.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.dagger.Components;

import javax.inject.Inject;

/**
 * An action bar view driven by the {@link MarinActionBar} of its screen's component, so that the screen's
 * presenter and its bar share one.
 */
public class MarinActionBarView extends MarinBaseActionBarView {

  /** The component of a screen that shows this bar; see {@link MarinActionBarModule}. */
  public interface Component {
    void inject(MarinActionBarView view);
  }

  @Inject MarinActionBar presenter;

  public MarinActionBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    Components.component(context, Component.class).inject(this);
  }

  @Override protected MarinActionBar getPresenter() {
    return presenter;
  }
}
