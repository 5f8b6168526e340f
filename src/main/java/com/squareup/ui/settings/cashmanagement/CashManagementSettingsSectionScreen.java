/*
 * Settings screen for cash management, laid out from one layout resource and tied to
 * CashManagementSection. The screen is parcelled by writing its parent key, which CREATOR reads
 * back as a CashManagementScope. Its Presenter connects the view to three collaborators. The
 * activity-scoped controller owns the on/off state. The shared settings helper handles the form,
 * email checks and saving. ManageAddOnHelper runs from load until scope exit. Toggling cash
 * management also logs a click event.
 */
package com.squareup.ui.settings.cashmanagement;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.addons.model.AddOnIdentifier;
import com.squareup.addons.model.SquareAddOn;
import com.squareup.addons.ui.managerwidget.legacy.ManageAddOnHelper;
import com.squareup.analytics.RegisterViewName;
import com.squareup.analytics.event.ClickEvent;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.money.PriceLocaleHelper;
import com.squareup.protos.common.CurrencyCode;
import com.squareup.protos.common.Money;
import com.squareup.settings.cashmanagement.CashManagementScope;
import com.squareup.settings.cashmanagement.CashManagementSettingsPresenterHelper;
import com.squareup.settings.cashmanagement.InCashManagementScope;
import com.squareup.settingsv2.legacy.SettingsActionBarConfig;
import com.squareup.text.Formatter;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.util.Views;
import com.squareup.util.rx2.Rx2Views;

import dagger.Subcomponent;

import flow.Flow;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

@WithComponent(CashManagementSettingsSectionScreen.Component.class)
public final class CashManagementSettingsSectionScreen extends InCashManagementScope
    implements LayoutScreen, InSection {

  /**
   * Reads the single parcelable written by doWriteToParcel and casts it to CashManagementScope, so
   * the two must stay in step.
   */
  public static final Parcelable.Creator<CashManagementSettingsSectionScreen> CREATOR =
      ContainerTreeKey.PathCreator.fromParcel(
          parcel -> new CashManagementSettingsSectionScreen(
              (CashManagementScope) parcel.readParcelable(
                  CashManagementScope.class.getClassLoader())));

  /**
   * Used only when restoring from a parcel, where the scope already exists.
   */
  private CashManagementSettingsSectionScreen(CashManagementScope scope) {
    super(scope);
  }

  /**
   * Wraps the given parent key in a fresh CashManagementScope.
   */
  public CashManagementSettingsSectionScreen(RegisterTreeKey parentKey) {
    this(new CashManagementScope(parentKey));
  }

  @Override
  public Class<?> getSection() {
    return CashManagementSection.class;
  }

  @Override
  public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.cash_management_settings_section_view;
  }

  @Override
  public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_CASH;
  }

  @Override
  public void doWriteToParcel(Parcel outputParcel, int flags) {
    super.doWriteToParcel(outputParcel, flags);
    // Writes the key that CREATOR casts back to CashManagementScope.
    outputParcel.writeParcelable(getParentKey(), flags);
  }

  @Subcomponent
  public interface Component {
    void inject(CashManagementSettingsSectionView view);
  }

  /**
   * Presenter for the section view. It delegates form handling, validation and saving to the
   * helper, the on/off state to the controller, and add-on management to ManageAddOnHelper.
   */
  static class Presenter extends SettingsSectionPresenter<CashManagementSettingsSectionView> {

    private final PosEs2CdpLogger posEs2CdpLogger;

    private final CashManagementSectionController controller;
    private final Flow flow;
    private final CashManagementSettingsPresenterHelper helper;
    private final ManageAddOnHelper manageAddOnHelper;

    @Inject Presenter(CoreParameters coreParameters, CashManagementSectionController controller,
        CashManagementSettingsPresenterHelper helper, ManageAddOnHelper manageAddOnHelper,
        PosEs2CdpLogger posEs2CdpLogger) {
      super(coreParameters);
      this.controller = controller;
      flow = coreParameters.getFlow();
      this.helper = helper;
      this.manageAddOnHelper = manageAddOnHelper;
      this.posEs2CdpLogger = posEs2CdpLogger;
    }

    @Override public void onLoad(final Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      CashManagementSettingsSectionView view = getView();
      // Subscription lasts until the view detaches. Because the controller's relay replays, the
      // switch shows the current state as soon as it subscribes.
      Rx2Views.disposeOnDetach(view,
          () -> controller.cashManagementEnabled().subscribe(view::setCashManagementEnabled));
      helper.onLoad(view);
      // Started here and stopped in onExitScope, so the helper runs for as long as this
      // presenter's scope lasts.
      manageAddOnHelper.startHelping(new AddOnIdentifier.FirstParty(SquareAddOn.CashManagement),
          view);
    }

    @Override protected void onExitScope() {
      // Stopped before the superclass exit runs.
      manageAddOnHelper.stopHelping();
      super.onExitScope();
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return CashManagementSettingsSectionScreen.class;
    }

    @Override public TextModel<?> getActionbarText() {
      return new ResourceString(CashManagementSection.TITLE_ID);
    }

    @Override protected void saveSettings() {
      helper.saveSettings(getView());
    }

    @Override protected boolean onUpPressed() {
      // The Up button shares the back path, including keyboard hiding and the email check.
      return onBackPressed();
    }

    @Override
    protected Observable<Boolean> shouldShowBackButton(SettingsActionBarConfig config) {
      return config.getShouldShowBackButtonForCategory();
    }

    boolean onBackPressed() {
      // Hides the keyboard before any navigation the helpers may trigger.
      Views.hideSoftKeyboard(getView());

      // Short-circuits: when the email handler returns true, handleBackPressed is not called. The
      // result is true if either helper consumed the press.
      return helper.handleInvalidEmail(getView(), flow)
          || helper.handleBackPressed(getView(), hasView());
    }

    void enableCashManagementToggled(boolean isEnabled) {
      // The controller acts first, and the click is logged with the requested value even when the
      // controller only opens the confirmation dialog.
      controller.enableCashManagementToggled(isEnabled);
      logCashManagementToggled(isEnabled);
    }

    void enableAutoEmailToggled(boolean isEnabled) {
      helper.enableAutoEmailToggled(getView(), isEnabled);
    }

    Formatter<Money> getMoneyFormatter() {
      return helper.getMoneyFormatter();
    }

    CurrencyCode getCurrencyCode() {
      return helper.getCurrencyCode();
    }

    PriceLocaleHelper getPriceLocaleHelper() {
      return helper.getPriceLocaleHelper();
    }

    private void logCashManagementToggled(boolean isEnabled) {
      // Example: isEnabled true logs the map with toggle set to on, under the Settings category.
      Map<String, String> toggle = new HashMap<>();
      toggle.put("toggle", isEnabled ? "on" : "off");

      posEs2CdpLogger.logClickEvent(
          new ClickEvent("Settings Cash Management: Toggle Cash Management", "Settings", toggle));
    }
  }
}
