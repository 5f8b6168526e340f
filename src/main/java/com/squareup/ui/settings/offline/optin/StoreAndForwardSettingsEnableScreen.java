/*
 * Defines the singleton card screen in the settings applet's offline section that asks the
 * merchant to turn on offline payments. It also defines the Dagger subcomponent that injects its
 * view and the presenter that drives that view. When the view loads, the presenter fills in the
 * title and description from OfflineModeTextResolver. For merchants whose country code is CA it
 * also fills in a warning banner. Confirming calls enableOfflinePayments, which logs the ENABLED
 * state, turns the store-and-forward setting on and closes the card through Flow.
 */
package com.squareup.ui.settings.offline.optin;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.CountryCode;
import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.container.layer.InSection;
import com.squareup.locale.OfflineModeTextResolver;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settingsapplet.R;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsCardPresenter;
import com.squareup.ui.settings.offline.OfflineSection;
import com.squareup.user.MerchantCountryCodeProvider;
import com.squareup.util.Device;
import com.squareup.util.Res;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

@CardScreen @WithComponent(StoreAndForwardSettingsEnableScreen.Component.class)
public final class StoreAndForwardSettingsEnableScreen extends InSettingsAppletScope implements
    LayoutScreen, InSection {
  public static final StoreAndForwardSettingsEnableScreen INSTANCE =
      new StoreAndForwardSettingsEnableScreen();

  /**
   * The parcel creator is built from INSTANCE, tying restoration from a parcel to the singleton
   * rather than to a fresh object.
   */
  public static final Parcelable.Creator<StoreAndForwardSettingsEnableScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * A private constructor leaves INSTANCE as the only object of this screen class.
   */
  private StoreAndForwardSettingsEnableScreen() {
    // Singleton.
  }

  @Override public Class<?> getSection() {
    return OfflineSection.class;
  }

  @Override public int screenLayout() {
    return R.layout.store_and_forward_settings_enable_view;
  }

  @Subcomponent
  public interface Component {
    void inject(StoreAndForwardSettingsEnableView view);
  }

  /**
   * Holds the text source, country lookup, settings and analytics the card needs. Device and Flow
   * go to SettingsCardPresenter, which supplies the flow field used when closing the card.
   */
  public static class Presenter extends SettingsCardPresenter<StoreAndForwardSettingsEnableView> {
    private final MerchantCountryCodeProvider merchantCountryCodeProvider;
    private final Res res;
    private final AccountStatusSettings settings;
    private final StoreAndForwardAnalytics analytics;
    private final OfflineModeTextResolver offlineModeTextResolver;

    @Inject Presenter(Flow flow,
        Device device,
        MerchantCountryCodeProvider merchantCountryCodeProvider,
        Res res,
        AccountStatusSettings settings,
        StoreAndForwardAnalytics analytics,
        OfflineModeTextResolver offlineModeTextResolver) {
      super(device, flow);
      this.merchantCountryCodeProvider = merchantCountryCodeProvider;
      this.res = res;
      this.settings = settings;
      this.analytics = analytics;
      this.offlineModeTextResolver = offlineModeTextResolver;
    }

    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      StoreAndForwardSettingsEnableView view = getView();
      view.setTitle(offlineModeTextResolver.welcomeScreenTitle());
      view.setDescription(offlineModeTextResolver.welcomeScreenText());
      // The banner setter is called only for CA. For every other country the view is left as it
      // was, with no banner text set.
      if (showCaDebitWarning()) {
        view.setWarningBannerText(offlineModeTextResolver.welcomeScreenWarningBanner());
      }
    }

    @Override
    public Class<? extends RegisterTreeKey> screenForAssertion() {
      return StoreAndForwardSettingsEnableScreen.class;
    }

    @Override public String getActionbarText() {
      return res.getString(com.squareup.common.strings.R.string.allow_offline_mode);
    }

    public void enableOfflinePayments() {
      // The state is logged before the setting changes, and the card is closed only after the
      // setting has been stored.
      analytics.logSettingState(StoreAndForwardAnalytics.State.ENABLED);
      settings.getStoreAndForwardSettings().setEnabled(true);
      // screenForAssertion supplies this screen's class, so closeCard is aimed at this card.
      Flows.closeCard(flow, screenForAssertion());
    }

    public boolean showCaDebitWarning() {
      // Enum identity comparison: any other code, or a null country code, gives false.
      return merchantCountryCodeProvider.getCountryCode() == CountryCode.CA;
    }
  }
}
