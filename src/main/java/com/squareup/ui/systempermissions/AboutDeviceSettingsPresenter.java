/*
 * Presenter for the about-device-settings card. When its view loads, it configures the card's
 * action bar with an X up button labelled with the screen title, and pressing that button pops the
 * Flow back stack. It also exposes the device's orientation and form factor so the view can choose
 * its alignment.
 */
package com.squareup.ui.systempermissions;

import android.os.Bundle;

import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinActionBar;
import com.squareup.marin.widgets.MarinCardActionBar;
import com.squareup.util.Device;

import flow.Flow;

import javax.inject.Inject;

import mortar.ViewPresenter;

public class AboutDeviceSettingsPresenter extends ViewPresenter<AboutDeviceSettingsView> {
  private final Device device;
  private final MarinCardActionBar actionBar;
  private final Flow flow;

  @Inject
  AboutDeviceSettingsPresenter(Device device, MarinCardActionBar actionBar, Flow flow) {
    this.device = device;
    this.actionBar = actionBar;
    this.flow = flow;
  }

  @Override protected void onLoad(Bundle savedInstanceState) {
    super.onLoad(savedInstanceState);

    // The title comes from the view's resources, so this relies on onLoad running while a view is
    // attached.
    CharSequence title = getView().getResources()
        .getString(com.squareup.common.bootstrap.R.string.about_device_settings_title);

    MarinActionBar.Config config = new MarinActionBar.Config.Builder() //
        .setUpButtonGlyphAndText(GlyphTypeface.Glyph.X, title) //
        .showUpButton(flow::goBack) //
        .build();
    actionBar.setConfig(config);
  }

  boolean isPortrait() {
    return device.isPortrait();
  }

  boolean isPhone() {
    return device.isPhone();
  }
}
