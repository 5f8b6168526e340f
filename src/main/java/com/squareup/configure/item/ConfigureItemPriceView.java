/*
 * Hosts the price keypad and links it to ConfigureItemPriceScreen.Presenter. The constructor
 * injects the presenter from the screen's subcomponent, found through the context. The presenter
 * takes the view after inflation and drops it on detach. Back presses and the start of visual
 * transitions are passed on to the presenter.
 */
package com.squareup.configure.item;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.container.VisualTransitionListener;
import com.squareup.container.spot.Spot;
import com.squareup.container.spot.Spots;
import com.squareup.dagger.Components;
import com.squareup.register.widgets.KeypadEntryView;
import com.squareup.util.DeviceScreenSizeInfoKt;

import javax.inject.Inject;

public class ConfigureItemPriceView extends KeypadEntryView implements
    VisualTransitionListener {

  @Inject ConfigureItemPriceScreen.Presenter presenter;

  public ConfigureItemPriceView(Context context, AttributeSet attrs) {
    super(context, attrs);
    ConfigureItemPriceScreen.Component component =
        Components.component(context, ConfigureItemPriceScreen.Component.class);
    component.inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /**
   * Returns true, so back is always consumed here; the presenter's save path decides whether
   * anything happens.
   */
  @Override public boolean onBackPressed() {
    presenter.onCommitSelected();
    return true;
  }

  @Override public Spot getSpot(Context context) {
    // Uses the GROW_OVER spot on tablets and BELOW on other screen sizes.
    return DeviceScreenSizeInfoKt.getScreenSize(context).isTablet() ? Spots.GROW_OVER : Spots.BELOW;
  }

  @Override public void onStartVisualTransition() {
    presenter.onStartVisualTransition();
  }
}
