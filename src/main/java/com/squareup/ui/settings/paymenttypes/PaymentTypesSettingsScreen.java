/*
 * Defines the payment types settings screen as a single shared object and the presenter behind its
 * view. The presenter loads tender settings once when it is built and keeps the latest result in a
 * field. Each category move or reorder replaces that state, updates the tender count and publishes
 * the update on a relay. Once the scope is entered, updates that name a tender are debounced for
 * two seconds and then saved on the main scheduler, and the sidebar is refreshed. The remaining
 * methods read or write checkout settings and feature flags for the toggles the view shows.
 */
package com.squareup.ui.settings.paymenttypes;

import android.os.Parcelable;

import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.ClickEvent;
import com.squareup.buyercheckout.CustomerCheckoutSettings;
import com.squareup.checkout.v2.data.settings.SettingsDataStore;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.crm.settings.customermanagement.CustomerManagementSettings;
import com.squareup.mortar.MortarScopes;
import com.squareup.protos.client.devicesettings.TenderSettings;
import com.squareup.rootcontainer.RootContainerConfiguration;
import com.squareup.settings.server.AccountStatusSettings;
import com.squareup.settings.server.Features;
import com.squareup.tenderpayment.InvoiceTenderSetting;
import com.squareup.tenderpayment.TenderSettingsManager;
import com.squareup.thread.Computation;
import com.squareup.thread.Main;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsAppletScopeRunner;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;
import com.squareup.util.Device;

import dagger.Subcomponent;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import mortar.MortarScope;

/**
 * The view is injected through the nested Component, and the screen always inflates the
 * payment_types_settings_view layout.
 */
@WithComponent(PaymentTypesSettingsScreen.Component.class)
public class PaymentTypesSettingsScreen extends InSettingsAppletScope
    implements LayoutScreen, InSection {
  /**
   * The constructor is private, so code outside this class can only reach this one instance.
   */
  public static final PaymentTypesSettingsScreen INSTANCE = new PaymentTypesSettingsScreen();

  private PaymentTypesSettingsScreen() {
  }

  /**
   * Static fields are initialized in textual order, so this must stay below INSTANCE; moved above
   * it, the creator would be built from null.
   */
  public static final Parcelable.Creator<PaymentTypesSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  /**
   * Places the screen under PaymentTypesSettingsSection, whose Access class decides whether the
   * section is shown.
   */
  @Override public Class<?> getSection() {
    return PaymentTypesSettingsSection.class;
  }

  @Override public int screenLayout() {
    return com.squareup.settingsapplet.R.layout.payment_types_settings_view;
  }

  //region: Dagger injection setup
  @Subcomponent
  public interface Component {
    void inject(PaymentTypesSettingsView view);
  }
  //endregion

  @SuppressWarnings("WeakerAccess")
  static class Presenter extends SettingsSectionPresenter<PaymentTypesSettingsView> {
    // Debounce tender updates by 2 seconds before saving them.
    private static final int TENDER_UPDATE_DEBOUNCE_MILLIS = 2000;

    /**
     * Receives every update passed to setTenderSettingsUpdate. A PublishRelay holds no value, so a
     * subscriber only sees updates emitted after it subscribes.
     */
    private final PublishRelay<TenderSettingsManager.TenderSettingsUpdate> tenderUpdates =
        PublishRelay.create();
    private final TenderSettingsManager tenderSettingsManager;
    private final SettingsAppletScopeRunner scopeRunner;
    private final SidebarRefresher refresher;
    private final Scheduler mainScheduler;
    private final Scheduler computationScheduler;
    private final AccountStatusSettings settings;
    private final Analytics analytics;
    private final CustomerCheckoutSettings customerCheckoutSettings;
    private final Features features;
    private final RootContainerConfiguration rootContainerConfiguration;
    private final SettingsDataStore settingsDataStore;
    private final Device device;

    /**
     * The latest settings state, replaced as a whole on each accepted move; getTenderSettings and
     * saveSettings read from it.
     */
    private TenderSettingsManager.TenderSettingsUpdate tenderSettingsUpdate;

    private final TenderCountUpdates tenderCountUpdates;

    /**
     * Settings are loaded once here, using the card-on-file and invoice flags. The first update
     * carries a null tender, so tenderUpdates() would drop it and it cannot start a save. It is
     * also emitted before onEnterScope subscribes, so only tenderCountUpdates receives it.
     */
    @Inject Presenter(
        SettingsSectionPresenter.CoreParameters params,
        TenderSettingsManager tenderSettingsManager,
        CustomerManagementSettings customerManagementSettings,
        InvoiceTenderSetting invoiceTenderSetting,
        AccountStatusSettings settings,
        SettingsAppletScopeRunner scopeRunner,
        SidebarRefresher refresher,
        @Main Scheduler mainScheduler,
        @Computation Scheduler computationScheduler,
        Analytics analytics,
        CustomerCheckoutSettings customerCheckoutSettings,
        Features features,
        TenderCountUpdates tenderCountUpdates,
        RootContainerConfiguration rootContainerConfiguration,
        SettingsDataStore settingsDataStore,
        Device device
    ) {
      super(params);
      this.tenderSettingsManager = tenderSettingsManager;
      this.settings = settings;
      this.scopeRunner = scopeRunner;
      this.refresher = refresher;
      this.mainScheduler = mainScheduler;
      this.computationScheduler = computationScheduler;
      this.analytics = analytics;
      this.customerCheckoutSettings = customerCheckoutSettings;
      this.features = features;
      this.tenderCountUpdates = tenderCountUpdates;
      this.rootContainerConfiguration = rootContainerConfiguration;
      this.settingsDataStore = settingsDataStore;
      this.device = device;

      // Load current settings.
      TenderSettings tenderSettings = this.tenderSettingsManager.getTenderSettings(
          customerManagementSettings.isCardOnFileEnabled(),
          invoiceTenderSetting.canUseInvoiceAsTender());

      setTenderSettingsUpdate(
          new TenderSettingsManager.TenderSettingsUpdate(tenderSettings, null, null, null, false));
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return PaymentTypesSettingsScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new ResourceString(PaymentTypesSettingsSection.TITLE_ID);
    }

    /**
     * Saves the current state rather than the update that triggered the save, so after a debounced
     * burst the latest move is the one stored; the sidebar is refreshed afterwards.
     */
    @Override protected void saveSettings() {
      tenderSettingsManager.setTenderSettings(getTenderSettings());
      refresher.refresh();
    }

    /**
     * With moves at 0 s, 1.5 s and 3 s, only one save runs, at 5 s, and it is delivered on the
     * main scheduler. The subscription is disposed when the scope exits, which also drops any
     * debounce still pending.
     */
    @Override protected void onEnterScope(MortarScope scope) {
      super.onEnterScope(scope);

      MortarScopes.disposeOnExit(scope,
          tenderUpdates().debounce(TENDER_UPDATE_DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS,
              computationScheduler)
              .observeOn(mainScheduler)
              .subscribe(update -> saveSettings()));
    }

    public TenderSettings getTenderSettings() {
      return tenderSettingsUpdate.settings;
    }

    /**
     * Passes on only updates that name a tender, which excludes the one built in the constructor.
     */
    public Observable<TenderSettingsManager.TenderSettingsUpdate> tenderUpdates() {
      return tenderUpdates.filter(u -> u.tender != null);
    }

    /**
     * The manager computes a new settings value from the current one and receives
     * atLeastOnePrimaryPaymentType() as its last argument. If it throws IllegalStateException, no
     * update is built, so the state, the tender count and the relay are all left unchanged.
     */
    public void moveTenderToCategory(
        TenderSettings.Tender tender,
        TenderSettingsManager.TenderSettingsCategory destCat,
        TenderSettingsManager.TenderSettingsCategory srcCat
    ) {
      logTenderEnableDisable(tender, destCat, srcCat);
      try {
        setTenderSettingsUpdate(
            new TenderSettingsManager.TenderSettingsUpdate(
                TenderSettingsManager.moveTenderToCategory(tender, getTenderSettings(), destCat,
                    atLeastOnePrimaryPaymentType()), tender, destCat, srcCat, false));
      } catch (IllegalStateException e) {
        // The move was rejected; the current settings are kept.
      }
    }

    private void logTenderEnableDisable(
        TenderSettings.Tender tender,
        TenderSettingsManager.TenderSettingsCategory destCat,
        TenderSettingsManager.TenderSettingsCategory srcCat
    ) {
      // Tenders without a tender_type are named by their legacy id. For example, legacy id 7 moved
      // to DISABLED logs "SPOS Settings: Payment Types: Legacy Tender Type 7 Disabled".
      String tenderName = tender.tender_type != null
          ? tender.tender_type.name()
          : "Legacy Tender Type " + tender.legacy_other_tender_type_id;

      // The destination is checked first, so a move into DISABLED always logs Disabled. A move
      // between two categories that are both not DISABLED logs nothing.
      if (destCat == TenderSettingsManager.TenderSettingsCategory.DISABLED) {
        analytics.logEvent(
            new ClickEvent(String.format("SPOS Settings: Payment Types: %s %s",
                tenderName, "Disabled")));
      } else if (srcCat == TenderSettingsManager.TenderSettingsCategory.DISABLED) {
        analytics.logEvent(
            new ClickEvent(String.format("SPOS Settings: Payment Types: %s %s",
                tenderName, "Enabled")));
      }
    }

    /**
     * Unlike category moves, reordering catches nothing, so an exception from the manager reaches
     * the caller. The update takes its categories from dest.cat and source.cat and has a final
     * flag of true, where category moves pass false.
     */
    public void moveTenderToPosition(
        TenderSettings.Tender tender,
        TenderSettingsManager.TenderSettingsIndex dest,
        TenderSettingsManager.TenderSettingsIndex source
    ) {
      setTenderSettingsUpdate(
          new TenderSettingsManager.TenderSettingsUpdate(
              TenderSettingsManager.moveTenderToPosition(tender, getTenderSettings(), dest),
              tender, dest.cat, source.cat, true));
    }

    public Map<Integer, String> getOtherTendersMap() {
      return settings.getPaymentSettings().getOtherTenderTypeNameMap();
    }

    public void onBackPressed() {
      onUpPressedAction();
    }

    public void showPreview() {
      scopeRunner.showPreviewSelectMethodWorkflow();
    }

    /**
     * Returns true when the merchant isn't eligible for Square card processing, in which case at
     * least one primary tender type must stay enabled.
     */
    public boolean atLeastOnePrimaryPaymentType() {
      return !settings.getPaymentSettings().eligibleForSquareCardProcessing();
    }

    public boolean isCustomerCheckoutSettingsVisible() {
      return features.isEnabled(Features.Feature.BUYER_CHECKOUT);
    }

    public boolean isDefaultCustomerCheckoutEnabled() {
      return customerCheckoutSettings.isDefaultCustomerCheckoutEnabled();
    }

    public void setDefaultCustomerCheckoutEnabled(boolean isEnabled) {
      customerCheckoutSettings.setDefaultCustomerCheckoutEnabled(isEnabled);
    }

    public boolean isSkipReviewSaleVisible() {
      // SkipReviewSale only applies to portrait / smaller-than-10inch devices.
      return rootContainerConfiguration.isAppRefreshEnabled()
          && features.isEnabled(Features.Feature.CHECKOUT_V2_CAN_SKIP_REVIEW_SALE)
          && device.getCurrentScreenSize().isPhoneOrPortraitLessThan10Inches();
    }

    /**
     * Returns false whenever the toggle is hidden, even if the stored value is true.
     */
    public boolean isSkipReviewSaleEnabled() {
      return isSkipReviewSaleVisible() && settingsDataStore.isSkipReviewSaleEnabled();
    }

    public void setSkipReviewSaleEnabled(boolean isEnabled) {
      settingsDataStore.setSkipReviewSaleEnabled(isEnabled);
    }

    public boolean isSkipCartScreenEnabled() {
      return customerCheckoutSettings.isSkipCartScreenEnabled();
    }

    public void setSkipCartScreenEnabled(boolean skipCartScreenEnabled) {
      customerCheckoutSettings.setSkipCartScreenEnabled(skipCartScreenEnabled);
    }

    /**
     * Uses the same flag check as PaymentTypesSettingsSection.Access.determineVisibility.
     */
    public boolean isTenderSettingsVisible() {
      return !features.isEnabled(Features.Feature.DEVICE_SETTINGS);
    }

    /**
     * The field is set before the count and the relay are notified, so anything they trigger that
     * calls getTenderSettings already sees the new settings.
     */
    private void setTenderSettingsUpdate(
        TenderSettingsManager.TenderSettingsUpdate tenderSettingsUpdate) {
      this.tenderSettingsUpdate = tenderSettingsUpdate;
      tenderCountUpdates.updateTenderCount(tenderSettingsUpdate);
      tenderUpdates.accept(tenderSettingsUpdate);
    }
  }
}
