/*
 * Keeps the user on a waiting screen until location services are on and, when the
 * ENFORCE_LOCATION_FIX feature is enabled, a location is known. doCreate builds the views, the
 * window background and a spinning image, and subscribes to the location monitor for as long as
 * the image stays attached. Each update, and each onResume, goes through onLocationChanged, which
 * either finishes with RESULT_OK or calls updateMessage to show text for the current provider
 * state. Window focus starts and pauses the monitor, and back presses go to an injected handler.
 */
package com.squareup.ui;

import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.squareup.common.bootstrap.R;
import com.squareup.core.location.monitors.ContinuousLocationMonitor;
import com.squareup.dagger.Components;
import com.squareup.debounce.DebouncedOnClickListener;
import com.squareup.intents.Intents;
import com.squareup.location.LocationProvider;
import com.squareup.marketfont.MarketFont;
import com.squareup.marketfont.MarketSpanKt;
import com.squareup.settings.server.Features;
import com.squareup.text.Spannables;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;
import com.squareup.widgets.MessageView;

import dagger.Subcomponent;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * Hijacks the user's experience while we're waiting for a GPS fix.
 */
public class LocationActivity extends SquareActivity {
  /**
   * Each constant holds a title and message string resource, the visibility of the location
   * settings button, and whether the image spins. updateMessage picks one from the monitor's
   * provider flags.
   */
  private enum MessageType {
    SERVICES_DISABLED(R.string.location_off_title, R.string.location_off_message, View.VISIBLE, false),
    /**
     * Used when the monitor reports enabled but GPS and network are not both on. The settings
     * button stays visible so the user can turn on the other provider.
     */
    SERVICES_ENABLED_ONE(R.string.location_waiting_title, R.string.location_waiting_speed_up_message, View.VISIBLE, true),
    /**
     * Both providers are on, so the settings button is hidden.
     */
    SERVICES_ENABLED_BOTH(R.string.location_waiting_title, R.string.location_waiting_message, View.GONE, true);

    private final int title;
    private final int message;
    private final int locationVisibility;
    private final boolean animate;

    MessageType(int title, int message, int locationVisibility, boolean animate) {
      this.title = title;
      this.message = message;
      this.locationVisibility = locationVisibility;
      this.animate = animate;
    }
  }

  /**
   * One full turn of the image takes 2000 ms, so with the linear interpolator it turns 180 degrees
   * per second.
   */
  private static final int DURATION_MS = 2 * 1000;

  @Subcomponent
  public interface Component {
    void inject(LocationActivity activity);
  }

  /**
   * Set by LocationActivity_MembersInjector.injectLocationMonitor, separately from the monitor
   * that SquareActivity receives.
   */
  @Inject ContinuousLocationMonitor locationMonitor;
  @Inject Features features;
  @Inject LocationProvider locationProvider;
  /**
   * Handles back presses in place of the default behaviour.
   */
  @Inject LocationActivityBackHandler locationCanceledHandler;

  /**
   * The anim field and the view fields below are assigned in doCreate. updateMessage reads them,
   * so it can only run after doCreate.
   */
  private Animation anim;
  private View locationSettings;
  private View image;
  private TextView titleView;
  private MessageView messageView;

  public LocationActivity() {
    super(Preconditions.LOGGED_IN);
  }

  @Override protected void inject(MortarScope scope) {
    Component component = Components.component(scope, Component.class);
    component.inject(this);
  }

  /**
   * Decodes the background image sampled against the display size in pixels, rather than at full
   * resolution, and sets it on the window instead of on a view.
   */
  private void loadBackground() {
    final Point size = Views.getDisplaySize(this);

    final BitmapDrawable backgroundDrawable = new BitmapDrawable(
        getResources(),
        Bitmaps.decodeSampledBitmapFromResource(
            getResources(),
            R.drawable.location_background,
            size.x, size.y));

    final Window window = getWindow();
    window.setBackgroundDrawable(backgroundDrawable);
  }

  @Override
  protected void doCreate(Bundle onSavedInstanceState) {
    super.doCreate(onSavedInstanceState);
    setContentView(R.layout.location_activity);
    image = findViewById(R.id.image);

    loadBackground();

    locationSettings = findViewById(R.id.location_settings_button);
    locationSettings.setOnClickListener(new DebouncedOnClickListener() {
      @Override public void doClick(View view) {
        Intents.showLocationSettings(LocationActivity.this);
      }
    });

    titleView = findById(R.id.title);
    messageView = findById(R.id.message);

    // Rotates from 0 to 360 degrees around the image's own centre, since 0.5 relative to self is
    // used on both axes.
    anim = new RotateAnimation(0F, 360F, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
        0.5f);
    anim.setInterpolator(new LinearInterpolator());
    // Repeats until updateMessage calls clearAnimation.
    anim.setRepeatCount(Animation.INFINITE);
    anim.setDuration(DURATION_MS);

    // The subscription is disposed when the image detaches, so updates stop reaching this
    // activity's views once they are gone.
    Rx2Views.disposeOnDetach(image, () -> locationMonitor.onLocation().subscribe(this::onLocationChanged));
  }

  @Override protected void onResume() {
    super.onResume();
    // Services may have been toggled while the activity was paused, so the state is checked again
    // at once. getLocation may return null, and onLocationChanged handles that.
    onLocationChanged(locationProvider.getLocation());
  }

  /**
   * Finish this activity if we're enabled and have a location fix.
   */
  private void onLocationChanged(Location location) {
    boolean locationMonitorEnabled = locationMonitor.isEnabled();
    boolean location_fix_enforced = features.isEnabled(Features.Feature.ENFORCE_LOCATION_FIX);
    // With the enforce flag off, a null location still counts as available. For example, with the
    // monitor enabled and location null, the activity finishes when the flag is off and calls
    // updateMessage when it is on.
    boolean locationAvailable = location_fix_enforced ? (location != null) : true;
    if (locationMonitorEnabled && locationAvailable) {
      // RESULT_OK tells the caller that location is ready.
      setResult(RESULT_OK);
      finish();
    } else {
      updateMessage();
    }
  }

  /**
   * Location updates run only while this window has focus. When another screen, such as location
   * settings, covers it, the monitor pauses, and it restarts when the window regains focus.
   */
  @Override public void onWindowFocusChanged(boolean hasFocus) {
    super.onWindowFocusChanged(hasFocus);
    if (hasFocus) {
      requestFrequentLocationUpdates();
      locationMonitor.start();
    } else {
      stopFrequentLocationUpdates();
      locationMonitor.pause();
    }
  }

  /**
   * Passes this activity to the handler and does not call the superclass.
   */
  @Override protected void doBackPressed() {
    locationCanceledHandler.onLocationActivityBackPressed(this);
  }

  @Override protected boolean requiresLocation() {
    // We are the location activity.
    return false;
  }

  private void updateMessage() {
    // This default applies when the monitor is not enabled. For example, with GPS on, network off
    // and isEnabled true, the result is SERVICES_ENABLED_ONE. With both on, it is
    // SERVICES_ENABLED_BOTH.
    MessageType message = MessageType.SERVICES_DISABLED;

    if (locationMonitor.isGpsEnabled() && locationMonitor.isNetworkEnabled()) {
      message = MessageType.SERVICES_ENABLED_BOTH;
    } else if (locationMonitor.isEnabled()) {
      message = MessageType.SERVICES_ENABLED_ONE;
    }

    titleView.setText(message.title);

    SpannableString spannable = new SpannableString(getText(message.message));
    // Passes the GPS-satellites and wireless-networks phrases to Spannables.spanFirstIfPresent,
    // each with a medium-weight font span.
    Spannables.spanFirstIfPresent(spannable, getText(R.string.location_use_gps_satellites),
        MarketSpanKt.marketSpanFor(this, MarketFont.Weight.MEDIUM));
    Spannables.spanFirstIfPresent(spannable, getText(R.string.location_use_wireless_networks),
        MarketSpanKt.marketSpanFor(this, MarketFont.Weight.MEDIUM));
    messageView.setText(spannable);
    locationSettings.setVisibility(message.locationVisibility);

    // Spinning stops under instrumentation and for SERVICES_DISABLED. clearAnimation also stops a
    // spin left over from an earlier state.
    if (Views.noAnimationsForInstrumentation() || !message.animate) {
      image.clearAnimation();
    } else {
      image.startAnimation(anim);
    }
  }
}
