/*
 * Card view listing three permissions (location, storage and phone), each in its own
 * AboutDeviceSettingLayout row. Fields are injected from the screen's subcomponent in the
 * constructor. Once inflation finishes, the rows get their glyph, title and body text and are
 * centred on portrait phones; only then is the view handed to the presenter. The presenter lets go
 * of the view when it leaves the window.
 */
package com.squareup.ui.systempermissions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.squareup.dagger.Components;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Views;

import javax.inject.Inject;

/**
 * This view displays a card telling the user about which permissions should be allowed.
 */
public class AboutDeviceSettingsView extends LinearLayout {
  @Inject AboutDeviceSettingsPresenter presenter;
  @Inject AppNameFormatter appNameFormatter;

  private AboutDeviceSettingLayout aboutLocation;
  private AboutDeviceSettingLayout aboutStorage;
  private AboutDeviceSettingLayout aboutPhone;

  public AboutDeviceSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor so that presenter and appNameFormatter are already set
    // when onFinishInflate uses them.
    Components.component(context, AboutDeviceSettingsScreen.Component.class).inject(this);
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();
    bindViews();

    aboutLocation.setGlyph(GlyphTypeface.Glyph.LOCATION_CIRCLE);
    aboutLocation.setTitle(
        com.squareup.common.bootstrap.R.string.about_device_settings_location_services);
    // Body text is produced by getStringWithAppName from a resource id, while the titles are set
    // straight from resource ids.
    aboutLocation.setSubtitle(appNameFormatter.getStringWithAppName(
        R.string.system_permission_location_body));

    aboutStorage.setGlyph(GlyphTypeface.Glyph.STORAGE);
    aboutStorage.setTitle(
        com.squareup.common.bootstrap.R.string.about_device_settings_device_storage);
    aboutStorage.setSubtitle(appNameFormatter.getStringWithAppName(
        R.string.system_permission_storage_body));

    aboutPhone.setGlyph(GlyphTypeface.Glyph.PHONE);
    aboutPhone.setTitle(com.squareup.common.bootstrap.R.string.about_device_settings_phone_access);
    aboutPhone.setSubtitle(appNameFormatter.getStringWithAppName(
        R.string.system_permission_phone_body));

    // Centring applies only when both checks hold; a phone in landscape or a non-phone in portrait
    // keeps the layout's own gravity.
    if (presenter.isPortrait() && presenter.isPhone()) {
      aboutLocation.setAllGravities(Gravity.CENTER);
      aboutStorage.setAllGravities(Gravity.CENTER);
      aboutPhone.setAllGravities(Gravity.CENTER);
    }

    // takeView comes last so the presenter's onLoad, which sets the action bar, sees a fully
    // configured view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Pairs with takeView in onFinishInflate, so the presenter stops holding this view once it is
    // detached.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  private void bindViews() {
    aboutLocation = Views.findById(this,
        com.squareup.common.bootstrap.R.id.about_device_settings_location);
    aboutStorage = Views.findById(this,
        com.squareup.common.bootstrap.R.id.about_device_settings_storage);
    aboutPhone = Views.findById(this,
        com.squareup.common.bootstrap.R.id.about_device_settings_phone);
  }
}
