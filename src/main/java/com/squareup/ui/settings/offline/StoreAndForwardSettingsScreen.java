/*
 * Defines the singleton screen for the offline payments settings page and its presenter, which
 * keeps the page's view in step with the saved offline settings and writes edits back. When the
 * view loads, the presenter subscribes to settings availability. The first emission sets up the
 * amount scrubber and the focus hints. Every emission refreshes the toggle, the limit field, the
 * limit hint and the help link from saved state. Pressing up and flipping the toggle both save the
 * typed limit first. Switching on opens a separate enable screen instead of enabling anything
 * here; switching off disables offline mode at once.
 */
package com.squareup.ui.settings.offline;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.StoreAndForwardAnalytics;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.locale.OfflineModeTextResolver;
import com.squareup.money.MaxMoneyScrubber;
import com.squareup.money.MoneyBuilder;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.StoreAndForwardSettings;
import com.squareup.settingsapplet.R;
import com.squareup.text.Formatter;
import com.squareup.ui.LinkSpan;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.offline.optin.StoreAndForwardSettingsEnableScreen;
import com.squareup.util.Res;
import com.squareup.util.Strings;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.atomic.AtomicBoolean;

import javax.inject.Inject;

import kotlin.Unit;

@WithComponent(StoreAndForwardSettingsScreen.Component.class)
public final class StoreAndForwardSettingsScreen extends InSettingsAppletScope
    implements LayoutScreen, InSection {
  /**
   * One shared instance; the constructor is private and CREATOR is built from this instance
   * through the singleton path creator.
   */
  public static final StoreAndForwardSettingsScreen INSTANCE =
      new StoreAndForwardSettingsScreen();

  public static final Parcelable.Creator<StoreAndForwardSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private StoreAndForwardSettingsScreen() {
  }

  /**
   * Links this screen to OfflineSection, whose getInitialScreen returns this same screen.
   */
  @Override public Class<?> getSection() {
    return OfflineSection.class;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_OFFLINE;
  }

  @Override
  public int screenLayout() {
    return R.layout.store_and_forward_settings_view;
  }

  @Subcomponent
  public interface Component {
    void inject(StoreAndForwardSettingsView view);
  }

  public static class Presenter extends SettingsSectionPresenter<StoreAndForwardSettingsView> {
    private final AccountStatusSettings settings;
    private final Res res;
    private final PriceLocaleHelper priceLocaleHelper;
    private final CurrencyCode currencyCode;
    private final StoreAndForwardAnalytics analytics;
    private final Formatter<Money> moneyFormatter;
    private final Flow flow;
    private final OfflineModeTextResolver offlineModeTextResolver;

    @Inject Presenter(CoreParameters params, AccountStatusSettings settings, Res res,
        PriceLocaleHelper priceLocaleHelper, CurrencyCode currencyCode,
        StoreAndForwardAnalytics analytics, Formatter<Money> moneyFormatter,
        OfflineModeTextResolver offlineModeTextResolver) {
      super(params);
      this.settings = settings;
      this.res = res;
      this.priceLocaleHelper = priceLocaleHelper;
      this.currencyCode = currencyCode;
      this.analytics = analytics;
      this.moneyFormatter = moneyFormatter;
      this.flow = params.getFlow();
      this.offlineModeTextResolver = offlineModeTextResolver;
    }

    @Override protected void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      StoreAndForwardSettingsView view = getView();

      // Wait until settings are available before updating the view.
      Rx2Views.disposeOnDetach(view, () -> {
        // AtomicBoolean to make sure we don't animate toggle during initial load.
        AtomicBoolean animate = new AtomicBoolean(false);

        // An anonymous class, not a lambda, so the initialized flag can survive from one emission
        // to the next and the one-time setup below is not repeated.
        Disposable disposable = settings.settingsAvailable().subscribe(new Consumer<Unit>() {
          private boolean initialized;

          @Override public void accept(Unit unused) throws Exception {
            if (!initialized) {
              view.initializeMaxAmountScrubber(buildMaxAmountScrubber(settings));

              // When focused, the field hints the currency's zero amount as formatted by the money
              // formatter; otherwise it hints the no-limit text. This matches saveSettings, which
              // reads a blank field as a zero limit.
              view.initializeFocusListener(
                  moneyFormatter.format(MoneyBuilder.of(0L, currencyCode)).toString(),
                  res.getString(R.string.offline_mode_no_limit));
              initialized = true;
            }

            StoreAndForwardSettings savedSettings = settings.getStoreAndForwardSettings();

            String singleTransactionLimitDisplay =
                moneyFormatter.format(savedSettings.getSingleTransactionLimit()).toString();
            boolean storeAndForwardEnabled = savedSettings.isStoreAndForwardEnabled();
            boolean canEnableTipping = settings.getPaymentSettings().canEnableTipping();

            // If settingsAvailable emits during subscribe, animate is still false and the first
            // update sets the switch without animation. Later emissions come after
            // animate.set(true) and do animate.
            view.setStoreAndForwardEnabled(storeAndForwardEnabled, animate.get());
            view.setTransactionLimitSectionVisible(storeAndForwardEnabled);
            view.setTransactionLimit(singleTransactionLimitDisplay);
            // The hint string depends on whether the account can enable tipping.
            view.setLimitHint(canEnableTipping
                ? R.string.offline_mode_transaction_limit_hint
                : R.string.offline_mode_transaction_limit_hint_no_tips);

            view.setHintMessage(
                new LinkSpan.Builder(view.getContext())
                    .pattern(offlineModeTextResolver.settingsDescription(), "support_center")
                    .url(com.squareup.billhistoryui.R.string.offline_mode_url)
                    .clickableText(com.squareup.cardreader.ui.R.string.support_center)
                    .asCharSequence());
          }
        });

        // Runs only after subscribe has returned, which is what separates a synchronous first
        // emission from later updates.
        animate.set(true);
        return disposable;
      });
    }

    @Override
    public Class<? extends RegisterTreeKey> screenForAssertion() {
      return StoreAndForwardSettingsScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new ResourceString(OfflineSection.TITLE_ID);
    }

    /**
     * The typed limit is saved on every up press, before anything else handles the navigation.
     */
    @Override public boolean onUpPressed() {
      saveSettings();
      return false;
    }

    /**
     * Called from the view's back handler and sent through the parent's up action.
     */
    void onBackPressed() {
      onUpPressedAction();
    }

    /**
     * Saves the limit first so a value typed before the switch was flipped is kept. When switched
     * on, the switch is set back to off without animation and the enable screen is shown; that
     * screen decides whether offline mode is actually enabled. When switched off, the presenter
     * logs the disabled state, clears the saved enabled flag and hides the limit section right
     * away.
     */
    void onEnabledToggled(StoreAndForwardSettingsView view, boolean isChecked) {
      saveSettings();

      if (isChecked) {
        // Set false for checkedChangeListener that triggered this method will get
        // overridden.
        view.setStoreAndForwardEnabled(false, false);
        flow.set(StoreAndForwardSettingsEnableScreen.INSTANCE);
      } else {
        analytics.logSettingState(StoreAndForwardAnalytics.State.DISABLED);
        settings.getStoreAndForwardSettings().setEnabled(false);
        view.setTransactionLimitSectionVisible(false);
      }
    }

    /**
     * Blank text means a zero amount in the account currency; otherwise the locale helper parses
     * the text. For example, clearing the field and saving replaces a stored nonzero limit with
     * zero. The setter runs only when the parsed amount differs from the stored one, so saving
     * unchanged text writes nothing.
     */
    @Override protected void saveSettings() {
      Money limit = MoneyBuilder.of(0L, currencyCode);
      StoreAndForwardSettingsView view = getView();
      CharSequence text = view.getTransactionLimit();
      if (!Strings.isBlank(text)) {
        limit = priceLocaleHelper.extractMoney(text);
      }

      if (!limit.equals(settings.getStoreAndForwardSettings().getSingleTransactionLimit())) {
        settings.getStoreAndForwardSettings().setTransactionLimit(limit);
      }
    }

    /**
     * The account's transaction maximum becomes Money in the current currency and goes into the
     * scrubber that the view attaches to the limit field.
     */
    private MaxMoneyScrubber buildMaxAmountScrubber(AccountStatusSettings settings) {
      long max = settings.getPaymentSettings().getTransactionMaximum();
      return new MaxMoneyScrubber(priceLocaleHelper, moneyFormatter,
          MoneyBuilder.of(max, currencyCode));
    }
  }
}
