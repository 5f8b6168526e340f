/*
 * Inflates the layout resource a LayoutScreen names. When the screen is also a
 * CoordinatorProvider, it binds coordinators to the new view.
 */
package com.squareup.flowlegacy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.squareup.container.LayoutScreen;
import com.squareup.coordinators.CoordinatorProvider;
import com.squareup.coordinators.Coordinators;

import timber.log.Timber;

/**
 * Provides methods for inflating views from the data specified in {@link LayoutScreen} classes.
 */
@Deprecated
public final class Layouts {

  public static View createView(Context context, LayoutScreen layoutScreen) {
    Timber.tag("Layouts").d("Miserable hacky inflation of %s", layoutScreen);
    // Inflated with no parent, so layout attributes on the root element are dropped.
    View view = LayoutInflater.from(context)
        .cloneInContext(context)
        .inflate(layoutScreen.screenLayout(), null);
    if (layoutScreen instanceof CoordinatorProvider) {
      Coordinators.bind(view, (CoordinatorProvider) layoutScreen);
    }
    return view;
  }

  private Layouts() {
  }
}
