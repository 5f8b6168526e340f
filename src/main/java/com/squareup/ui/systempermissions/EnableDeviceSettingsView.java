/*
 * Renders the enable-device-settings screen: a title, an app-name-formatted subtitle, three
 * buttons that each ask the presenter for one permission, and a learn-more link. The constructor
 * injects the presenter and formatter from the screen's subcomponent. onFinishInflate binds the
 * child views, wires debounced click listeners, and only then registers with the presenter through
 * takeView, so the presenter never sees a half-built view. markPermissionGranted turns one button
 * into a disabled check mark, and onDetachedFromWindow pairs the earlier takeView with dropView.
 */
package com.squareup.ui.systempermissions;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.glyph.GlyphTypeface;
import com.squareup.marin.widgets.MarinGlyphTextView;
import com.squareup.systempermissions.SystemPermission;
import com.squareup.ui.StickyNoOverscrollScrollView;
import com.squareup.util.AppNameFormatter;
import com.squareup.util.Views;
import com.squareup.widgets.MessageView;
import com.squareup.workflow.pos.ui.HandlesBack;

import javax.inject.Inject;

public class EnableDeviceSettingsView extends StickyNoOverscrollScrollView implements HandlesBack {
  @Inject EnableDeviceSettingsPresenter presenter;
  @Inject AppNameFormatter appNameFormatter;

  private MessageView enableSettingsTitle;
  private MessageView enableSettingsSubtitle;
  private MarinGlyphTextView enableLocationButton;
  private MarinGlyphTextView enableDeviceStorageButton;
  private MarinGlyphTextView enablePhoneAccessButton;
  private MessageView learnMoreMessage;

  public EnableDeviceSettingsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Injection happens in the constructor so presenter and appNameFormatter are set before
    // onFinishInflate uses them.
    Components.component(context, EnableDeviceSettingsScreen.Component.class).inject(this);
  }

  /**
   * Whether back leaves the screen is decided entirely by the presenter.
   */
  @Override public boolean onBackPressed() {
    return presenter.onBackPressed();
  }

  @Override protected void onFinishInflate() {
    super.onFinishInflate();

    // Must run first: every statement below dereferences fields that bindViews assigns, and
    // calling them earlier would throw NullPointerException.
    bindViews();

    enableSettingsTitle.setText(com.squareup.common.bootstrap.R.string.enable_device_settings_title);
    enableSettingsSubtitle.setText(
        appNameFormatter.getStringWithAppName(
            com.squareup.common.bootstrap.R.string.enable_device_settings_description));

    // Debounced listeners keep rapid repeat taps from sending duplicate permission requests.
    enableLocationButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onRequestPermission(SystemPermission.LOCATION);
      }
    });
    enableDeviceStorageButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onRequestPermission(SystemPermission.STORAGE);
      }
    });
    enablePhoneAccessButton.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onRequestPermission(SystemPermission.PHONE);
      }
    });
    learnMoreMessage.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        presenter.onLearnMoreClicked();
      }
    });

    // takeView comes last so text and listeners are in place before the presenter starts driving
    // the view.
    presenter.takeView(this);
  }

  @Override protected void onDetachedFromWindow() {
    // Dropping before super stops the presenter from holding on to a view that is leaving the
    // window.
    presenter.dropView(this);
    super.onDetachedFromWindow();
  }

  /** Disables the button for the granted permission and marks it with a check glyph. */
  void markPermissionGranted(SystemPermission permission) {
    MarinGlyphTextView button;
    switch (permission) {
      case LOCATION:
        button = enableLocationButton;
        break;
      case STORAGE:
        button = enableDeviceStorageButton;
        break;
      case PHONE:
        button = enablePhoneAccessButton;
        break;
      default:
        // Only LOCATION, STORAGE and PHONE have buttons on this screen; any other SystemPermission
        // value throws instead of being silently ignored.
        throw new IllegalStateException("Unknown permission: " + permission);
    }
    button.setEnabled(false);
    button.setGlyph(GlyphTypeface.Glyph.CHECK, 2);
    // Requests a new layout pass so the button is re-measured with the check glyph added.
    button.requestLayout();
  }

  private void bindViews() {
    enableSettingsTitle = Views.findById(this, com.squareup.common.bootstrap.R.id.title);
    // This id comes from the crm R class, unlike the others, so the inflated layout must contain a
    // view with that id or the field stays null.
    enableSettingsSubtitle = Views.findById(this, com.squareup.crm.R.id.subtitle);
    enableLocationButton = Views.findById(this,
        com.squareup.common.bootstrap.R.id.enable_device_settings_location_button);
    enableDeviceStorageButton = Views.findById(this,
        com.squareup.common.bootstrap.R.id.enable_device_settings_storage_button);
    enablePhoneAccessButton = Views.findById(this,
        com.squareup.common.bootstrap.R.id.enable_device_settings_phone_button);
    learnMoreMessage = Views.findById(this,
        com.squareup.common.bootstrap.R.id.enable_device_settings_learn_more);
  }
}
