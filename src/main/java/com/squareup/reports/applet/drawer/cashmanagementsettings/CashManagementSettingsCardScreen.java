/*
 * Defines the card screen for editing cash management settings from the current-drawer report,
 * together with its presenter, and saves and restores itself through a Parcel. The screen carries
 * a CashManagementScope built from the parent screen key, writes that key out in doWriteToParcel,
 * and rebuilds itself from it in CREATOR. The presenter records the enabled flag once when it
 * loads and keeps the view in step with later changes. Going back puts that recorded value back in
 * place, while saving hands the view to the helper. Both paths then leave by popping the history
 * past this screen.
 */
package com.squareup.reports.applet.drawer.cashmanagementsettings;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.cashmanagement.CashManagementSettings;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.Flows;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.CardScreen;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.reports.applet.R;
import com.squareup.settings.cashmanagement.CashManagementScope;
import com.squareup.settings.cashmanagement.CashManagementSettingsPresenterHelper;
import com.squareup.settings.cashmanagement.InCashManagementScope;
import com.squareup.settings.ui.SettingsCardPresenter;
import com.squareup.text.Formatter;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.Res;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import flow.Flow;

import javax.inject.Inject;

/**
 * The screen in which the user can modify the cash management settings.
 */
@CardScreen
@WithComponent(CashManagementSettingsCardScreen.Component.class)
public final class CashManagementSettingsCardScreen extends InCashManagementScope
    implements LayoutScreen {

  /**
   * Rebuilds the screen from a Parcel by reading the CashManagementScope that doWriteToParcel
   * wrote out as the parent key, so the writer and this reader must stay in step.
   */
  public static final Parcelable.Creator<CashManagementSettingsCardScreen> CREATOR =
          ContainerTreeKey.PathCreator.fromParcel(in -> {
            final CashManagementScope scope = in.readParcelable(
                    CashManagementScope.class.getClassLoader());
            return new CashManagementSettingsCardScreen(scope);
          });

  private CashManagementSettingsCardScreen(CashManagementScope cashManagementScope) {
    super(cashManagementScope);
  }

  /**
   * Public entry point: wraps the parent screen key in a new CashManagementScope, which becomes
   * the scope this screen lives in.
   */
  public CashManagementSettingsCardScreen(RegisterTreeKey parentScreen) {
    this(new CashManagementScope(parentScreen));
  }

  @Override public int screenLayout() {
    return R.layout.cash_management_settings_card_view;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.REPORTS_CURRENT_DRAWER_CASH_MANAGEMENT_SETTINGS;
  }

  @Override protected void doWriteToParcel(Parcel dest, int flags) {
    super.doWriteToParcel(dest, flags);
    // Writes the parent key after the superclass data, and CREATOR reads it back as the
    // CashManagementScope for the private constructor.
    dest.writeParcelable(getParentKey(), flags);
  }

  //region Components
  @Subcomponent
  public interface Component {
    void inject(CashManagementSettingsCardView view);
  }
  //endregion

  //region Presenter

  static class Presenter extends SettingsCardPresenter<CashManagementSettingsCardView> {

    private final Flow flow;
    private final Res res;
    private final CashManagementSettings cashManagementSettings;
    private final CashManagementSettingsPresenterHelper helper;
    /**
     * Holds the enabled value seen when the screen loaded, and onUpPressed writes it back so that
     * leaving without saving discards any toggling.
     */
    private boolean cashManagementInitiallyEnabled;

    @Inject Presenter(
            SettingsCardPresenter.CoreParameters coreParameters,
            Res res,
            CashManagementSettings cashManagementSettings,
            CashManagementSettingsPresenterHelper helper) {
      super(coreParameters);
      this.flow = coreParameters.getFlow();
      this.res = res;
      this.cashManagementSettings = cashManagementSettings;
      this.helper = helper;
    }

    @Override protected void onLoad(final Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);

      final CashManagementSettingsCardView view = getView();

      // Takes only the first value of the enabled stream, or false if the stream completes without
      // one, and stores it as the value to restore on back; the subscription is disposed when the
      // view detaches.
      Rx2Views.disposeOnDetach(view, () ->
              cashManagementSettings.cashManagementEnabled()
              .first(false)
              .subscribe(initial -> cashManagementInitiallyEnabled = initial)
      );

      // Pushes every value of the enabled stream into the view, so changes made through
      // enableCashManagementToggled are shown once the settings emit them.
      Rx2Views.disposeOnDetach(view,
          () -> cashManagementSettings.cashManagementEnabled().subscribe(view::setCashManagementEnabled));

      helper.onLoad(view);
    }

    @Override protected boolean onUpPressed() {
      // Leaving without saving restores the state captured when the screen loaded.
      cashManagementSettings.setCashManagementEnabled(cashManagementInitiallyEnabled);
      helper.handleBackPressed(getView(), hasView());
      // Always consumes the back event: the method returns true after leaving the screen.
      backToPreviousScreen();
      return true;
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return CashManagementSettingsCardScreen.class;
    }

    @Override protected void saveSettings() {
      // The helper reads the values to save from the view, so this must run before
      // backToPreviousScreen takes the screen away.
      helper.saveSettings(getView());
      backToPreviousScreen();
    }

    @Override public String getActionbarText() {
      return res.getString(com.squareup.settings.cashmanagement.R.string.cash_management_title);
    }

    @Override public String getPrimaryButtonText() {
      return res.getString(
          com.squareup.settings.cashmanagement.R.string.cash_management_settings_save);
    }

    public void enableCashManagementToggled(boolean enabled) {
      // Only updates the settings object; the view changes when the enabled stream subscribed in
      // onLoad emits.
      cashManagementSettings.enableCashManagementToggled(enabled);
    }

    public void enableAutoEmailToggled(boolean enabled) {
      helper.enableAutoEmailToggled(getView(), enabled);
    }

    public Formatter<Money> getMoneyFormatter() {
      return helper.getMoneyFormatter();
    }

    public CurrencyCode getCurrencyCode() {
      return helper.getCurrencyCode();
    }

    public PriceLocaleHelper getPriceLocaleHelper() {
      return helper.getPriceLocaleHelper();
    }

    private void backToPreviousScreen() {
      // Pops the Flow history until this screen's class is gone, which is the same exit used by
      // both save and back.
      Flows.goBackPast(flow, screenForAssertion());
    }
  }

  //endregion
}
