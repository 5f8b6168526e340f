/*
 * Declares the singleton screen for the swipe-chip-cards setting together with its presenter. The
 * screen names its section, analytics view name and layout, and its subcomponent injects
 * SwipeChipCardsSettingsView. When the view loads, the presenter subscribes to the enabled state
 * and pushes each value to the switch. When the user toggles, the presenter logs analytics and
 * then either disables the setting or routes to the opt-in screen instead of enabling directly.
 */
package com.squareup.ui.settings.swipechipcards;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.swipechipcards.optin.SwipeChipCardsSettingsEnableScreen;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

@WithComponent(SwipeChipCardsSettingsScreen.Component.class)
public final class SwipeChipCardsSettingsScreen extends InSettingsAppletScope
    implements LayoutScreen, InSection {

  public static final SwipeChipCardsSettingsScreen INSTANCE = new SwipeChipCardsSettingsScreen();
  /**
   * Built around INSTANCE by PathCreator.forSingleton. The private constructor keeps INSTANCE the
   * only object of this class.
   */
  public static final Parcelable.Creator<SwipeChipCardsSettingsScreen> CREATOR = ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private SwipeChipCardsSettingsScreen() { }

  @Override public Class<?> getSection() {
    return SwipeChipCardsSection.class;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_SWIPE_CHIP_CARDS;
  }

  @Override public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.swipe_chip_cards_settings_view;
  }

  @Subcomponent
  public interface Component {
    void inject(SwipeChipCardsSettingsView view);
  }

  public static class Presenter extends SettingsSectionPresenter<SwipeChipCardsSettingsView> {

    private final SwipeChipCardsAnalytics analytics;
    private final SwipeChipCardsSettings swipeChipCardsSettings;
    private final Flow flow;

    @Inject
    Presenter(SwipeChipCardsAnalytics analytics, CoreParameters params,
        SwipeChipCardsSettings swipeChipCardsSettings) {
      super(params);
      this.analytics = analytics;
      this.swipeChipCardsSettings = swipeChipCardsSettings;
      // Flow is taken from the core parameters so that a toggle can navigate to the opt-in screen.
      flow = params.getFlow();
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      SwipeChipCardsSettingsView view = getView();
      Rx2Views.disposeOnDetach(view, () -> {
        // ab stays false until subscribe returns, so a value delivered during subscription sets
        // the switch without animation, while later changes animate.
        AtomicBoolean ab = new AtomicBoolean(false);
        Disposable subscribe =
            swipeChipCardsSettings.isEnabled().subscribe(b -> view.setSwipeChipCardsEnabled(b, ab.get()));
        ab.set(true);

        // The subscription is handed back to Rx2Views.disposeOnDetach rather than kept in a field.
        return subscribe;
      });
    }

    @Override
    public Class<? extends RegisterTreeKey> screenForAssertion() {
      return SwipeChipCardsSettingsScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new ResourceString(SwipeChipCardsSection.TITLE_ID);
    }

    @Override public boolean onUpPressed() {
      saveSettings();
      return false;
    }

    /**
     * Analytics is logged first, in both directions, before any state change or navigation.
     */
    void onEnabledToggled(SwipeChipCardsSettingsView view, boolean isEnabled) {
      analytics.swipeChipCardsToggled(isEnabled);
      if (isEnabled) {
        // Prevent the user from actually enabling, and redirect to our opt-in
        view.setSwipeChipCardsEnabled(false, false);
        // The opt-in screen becomes the destination, and this presenter never calls
        // setEnabled(true) itself.
        flow.set(SwipeChipCardsSettingsEnableScreen.INSTANCE);
      } else {
        // Turning the setting off is written straight to the settings, with no confirmation
        // screen.
        swipeChipCardsSettings.setEnabled(false);
      }
    }

    /**
     * Back from the view is routed into the base class's onUpPressedAction.
     */
    void onBackPressed() {
      onUpPressedAction();
    }

    @Override protected void saveSettings() {
    }
  }
}
