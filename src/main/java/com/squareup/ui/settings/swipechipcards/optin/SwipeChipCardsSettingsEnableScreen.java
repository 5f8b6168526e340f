/*
 * Defines the single-instance settings card that asks the user to opt in to swiping chip cards,
 * along with the presenter that acts on that choice. The screen supplies its section, analytics
 * name and layout. The view in that layout is injected through the nested Component and then
 * attaches itself to the Presenter. When the user confirms, the Presenter logs an analytics event,
 * switches the setting on and closes this card through Flow.
 */
package com.squareup.ui.settings.swipechipcards.optin;

import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.settings.server.SwipeChipCardsSettings;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsCardPresenter;
import com.squareup.ui.settings.swipechipcards.SwipeChipCardsAnalytics;
import com.squareup.ui.settings.swipechipcards.SwipeChipCardsSection;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

@WithComponent(SwipeChipCardsSettingsEnableScreen.Component.class)
@CardScreen
public final class SwipeChipCardsSettingsEnableScreen extends InSettingsAppletScope
    implements LayoutScreen, InSection {
  /**
   * The only instance; the private constructor keeps other code from making more.
   */
  public static final SwipeChipCardsSettingsEnableScreen INSTANCE =
      new SwipeChipCardsSettingsEnableScreen();
  /**
   * Unparceling returns INSTANCE itself, so a restored history refers to the same singleton rather
   * than a copy.
   */
  public static final Parcelable.Creator<SwipeChipCardsSettingsEnableScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * The view looks this component up from its Context and calls inject to fill its presenter
   * field.
   */
  @Subcomponent
  public interface Component {
    void inject(SwipeChipCardsSettingsEnableView enableView);
  }

  private SwipeChipCardsSettingsEnableScreen() {
  }

  @Override public Class<?> getSection() {
    return SwipeChipCardsSection.class;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_SWIPE_CHIP_CARDS_ENABLE_SCREEN;
  }

  @Override public int screenLayout() {
    return R.layout.swipe_chip_cards_settings_enable_view;
  }

  public static class Presenter
      extends SettingsCardPresenter<SwipeChipCardsSettingsEnableView> {
    private final SwipeChipCardsAnalytics analytics;
    private final Res res;
    private final SwipeChipCardsSettings swipeChipCardsSettings;

    /**
     * Device and Flow go to SettingsCardPresenter; the flow used in enableSwipeChipCards is that
     * inherited field.
     */
    @Inject Presenter(SwipeChipCardsAnalytics analytics, Device device, Res res, Flow flow,
        SwipeChipCardsSettings swipeChipCardsSettings) {
      super(device, flow);
      this.analytics = analytics;
      this.res = res;
      this.swipeChipCardsSettings = swipeChipCardsSettings;
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return SwipeChipCardsSettingsEnableScreen.class;
    }

    @Override public String getActionbarText() {
      return res.getString(R.string.swipe_chip_cards_title);
    }

    /**
     * The analytics event is recorded before the setting is stored, and the card is closed last.
     * The setting is already enabled by the time the card leaves. This screen's class is passed to
     * Flows.closeCard to name the card being closed.
     */
    public void enableSwipeChipCards() {
      analytics.swipeChipCardsEnabled();
      swipeChipCardsSettings.setEnabled(true);
      Flows.closeCard(flow, screenForAssertion());
    }
  }
}
