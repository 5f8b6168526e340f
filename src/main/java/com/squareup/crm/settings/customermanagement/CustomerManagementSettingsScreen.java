/*
 * Shows and saves the customer-management settings. The screen is a stateless singleton key that
 * names its layout, sidebar section and analytics name, and its Component injects the view. When
 * the view loads, Presenter copies the stored CustomerManagementSettings into the view's toggles
 * and sets which rows are visible. Each toggle change runs saveSettings, which compares all four
 * toggles with the stored values. For each one that differs, it logs analytics, stores the new
 * value, updates the subtitle and refreshes the sidebar. The save-card-after-transaction value
 * depends on the save-card toggle: its row is hidden and its stored value forced to false while
 * saving cards is off.
 */
package com.squareup.crm.settings.customermanagement;

import android.os.Bundle;
import android.os.Parcelable;

import com.squareup.analytics.RegisterViewName;
import com.squareup.container.ContainerTreeKey;
import com.squareup.container.LayoutScreen;
import com.squareup.container.layer.InSection;
import com.squareup.crm.analytics.CustomerManagementAnalytics;
import com.squareup.crm.analytics.DirectoryViewAnalytics;
import com.squareup.ui.WithComponent;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.ui.model.resources.ResourceString;
import com.squareup.ui.model.resources.TextModel;
import com.squareup.ui.settings.InSettingsAppletScope;
import com.squareup.ui.settings.SettingsSectionPresenter;
import com.squareup.ui.settings.SidebarRefresher;

import dagger.Subcomponent;

import javax.inject.Inject;

/**
 * Links the screen to the Component below, whose inject method the view's constructor calls to
 * receive its Presenter.
 */
@WithComponent(CustomerManagementSettingsScreen.Component.class)
public final class CustomerManagementSettingsScreen extends InSettingsAppletScope
        implements LayoutScreen, InSection {

  /**
   * The private constructor makes this the only instance, so the screen carries no per-instance
   * state.
   */
  public static final CustomerManagementSettingsScreen INSTANCE =
      new CustomerManagementSettingsScreen();

  /**
   * Restoring from a Parcel returns INSTANCE, so no fields are written or read.
   */
  public static final Parcelable.Creator<CustomerManagementSettingsScreen> CREATOR =
      ContainerTreeKey.PathCreator.forSingleton(INSTANCE);

  private CustomerManagementSettingsScreen() {
  }

  /**
   * Ties the screen to CustomerManagementSection, whose TITLE_ID the presenter also uses as the
   * action bar title.
   */
  @Override public Class<?> getSection() {
    return CustomerManagementSection.class;
  }

  @Override public int screenLayout() {
    return R.layout.crm_customer_management_settings_view;
  }

  @Override public RegisterViewName getAnalyticsName() {
    return RegisterViewName.SETTINGS_CUSTOMER_MANAGEMENT;
  }

  /**
   * Keeps no copy of the settings. The stored CustomerManagementSettings and the view's toggle
   * states are the two sides it compares.
   */
  static class Presenter extends SettingsSectionPresenter<CustomerManagementSettingsView> {

    private final CustomerManagementSettings settings;
    private final SidebarRefresher sidebarRefresher;
    private final CustomerManagementAnalytics analytics;
    private final CustomerManagementSubtitle customerManagementSubtitle;
    private final DirectoryViewAnalytics viewAnalytics;

    @Inject Presenter(SettingsSectionPresenter.CoreParameters params,
        CustomerManagementSettings settings,
        SidebarRefresher sidebarRefresher, CustomerManagementAnalytics analytics,
        CustomerManagementSubtitle customerManagementSubtitle,
        DirectoryViewAnalytics viewAnalytics) {
      super(params);
      this.settings = settings;
      this.sidebarRefresher = sidebarRefresher;
      this.analytics = analytics;
      this.customerManagementSubtitle = customerManagementSubtitle;
      this.viewAnalytics = viewAnalytics;
    }

    @Override public Class<? extends RegisterTreeKey> screenForAssertion() {
      return CustomerManagementSettingsScreen.class;
    }

    @Override public TextModel getActionbarText() {
      return new ResourceString(CustomerManagementSection.TITLE_ID);
    }

    /**
     * super.onLoad runs first so the base presenter is set up before the view is filled. The
     * after-checkout row's visibility comes from isAllowed, while its checked state comes from
     * isAfterCheckoutEnabled.
     */
    @Override public void onLoad(Bundle savedInstanceState) {
      super.onLoad(savedInstanceState);
      CustomerManagementSettingsView view = getView();
      viewAnalytics.logViewCustomerManagementSettings();

      view.setCollectInformationInCartEnabled(settings.isBeforeCheckoutEnabled());
      view.setCollectInformationPostTransactionVisibility(settings.isAllowed());
      view.setCollectInformationPostTransactionEnabled(settings.isAfterCheckoutEnabled());

      // One card-on-file feature check controls both the save-card row (with its hint and divider)
      // and the section header.
      view.setSaveCardInProfileVisibility(settings.isCardOnFileFeatureEnabled());
      view.setSaveCardSectionHeaderVisibility(settings.isCardOnFileFeatureEnabled());
      view.setSaveCardInProfileEnabled(settings.isSaveCardEnabled());

      // The after-transaction save-card row is visible only when saving cards is stored as on, the
      // same rule saveSettings applies when that toggle changes.
      view.setSaveCardPostTransactionVisibility(settings.isSaveCardEnabled());
      view.setSaveCardPostTransactionEnabled(settings.isSaveCardPostTransactionEnabled());
    }

    void onBackPressed() {
      onUpPressedAction();
    }

    /**
     * The four toggle handlers all call the same full save. Because saveSettings checks every
     * toggle against storage, only the values that actually differ are written and logged.
     */
    void onInCartToggled() {
      saveSettings();
    }

    void onPostTransactionToggled() {
      saveSettings();
    }

    void onSaveCardToggled() {
      saveSettings();
    }

    void onSaveCardPostTransactionToggled() {
      saveSettings();
    }

    /**
     * Each of the four blocks runs only when its toggle differs from storage. If nothing changed,
     * nothing is logged or refreshed. The sidebar may refresh more than once in one call, once for
     * each changed value.
     */
    @Override protected void saveSettings() {
      CustomerManagementSettingsView view = getView();
      boolean newValue = view.isCollectInformationInCartEnabled();
      if (newValue != settings.isBeforeCheckoutEnabled()) {
        analytics.logCollectCustomerInfoBeforeToggled(newValue);
        settings.setBeforeCheckoutEnabled(newValue);
        customerManagementSubtitle.update(new CustomerManagementSubtitleUpdate.CartEnabled(newValue));
        sidebarRefresher.refresh();
      }

      newValue = view.isCollectInformationPostTransactionEnabled();
      if (newValue != settings.isAfterCheckoutEnabled()) {
        analytics.logCollectCustomerInfoAfterToggled(newValue);
        settings.setAfterCheckoutEnabled(newValue);
        customerManagementSubtitle.update(
            new CustomerManagementSubtitleUpdate.PostTransactionEnabled(newValue));
        sidebarRefresher.refresh();
      }

      // newValue now holds the save-card state, and the block after this one reuses it.
      newValue = view.isSaveCardInProfileEnabled();
      if (newValue != settings.isSaveCardEnabled()) {
        analytics.logCardOnFileToggled(newValue);
        settings.setSaveCardEnabled(newValue);
        view.setSaveCardPostTransactionVisibility(newValue);
        customerManagementSubtitle.update(
            new CustomerManagementSubtitleUpdate.SaveCardEnabled(newValue));
        sidebarRefresher.refresh();
      }

      // Saving the card post transaction requires saving the card in the profile.
      newValue = newValue && view.isSaveCardPostTransactionEnabled();
      // Example: save-card off (false), post-transaction toggle checked (true), stored value true.
      // The computed value is false, so storage flips to false and false is logged, while the
      // hidden toggle stays checked.
      if (newValue != settings.isSaveCardPostTransactionEnabled()) {
        analytics.logSaveCardPostTransactionToggled(newValue);
        settings.setSaveCardPostTransactionEnabled(newValue);
        customerManagementSubtitle.update(
            new CustomerManagementSubtitleUpdate.SaveCardPostTransactionEnabled(newValue));
        sidebarRefresher.refresh();
      }
    }
  }


  /**
   * CustomerManagementSettingsView's constructor gets this subcomponent from its Context and calls
   * inject to fill its presenter field.
   */
  @Subcomponent
  public interface Component {
    void inject(CustomerManagementSettingsView view);
  }
}
