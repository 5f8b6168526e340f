/*
 * Answers which open-ticket features the app may offer by combining stored settings, feature
 * flags, the device's screen size, void settings and employee management, and writes the
 * user-facing toggles back along with analytics events. Nearly every capability check starts from
 * isOpenTicketsEnabled, which saved-carts mode forces to true, and then adds its own flag and
 * conditions. Ticket limits come from local integer preferences, but until a limit has been stored
 * locally the account status value, when present, wins. Changes to the predefined-tickets state
 * reach subscribers through one relay that both setEnabled and setPredefinedTicketsEnabled feed.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.jakewharton.rxrelay2.PublishRelay;
import com.squareup.analytics.Analytics;
import com.squareup.analytics.event.PosEs2CdpLogger;
import com.squareup.log.tickets.TicketAnalytics;
import com.squareup.log.tickets.TicketSettingChanged;
import com.squareup.permissions.EmployeeManagement;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.account.status.OpenTickets;
import com.squareup.settings.server.Features;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.util.Device;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

public class RealOpenTicketsSettings implements OpenTicketsSettings {

  private final Analytics analytics;
  private final PosEs2CdpLogger posEs2CdpLogger;
  private final Device device;
  /**
   * Resolved on every limit lookup rather than once, so each lookup reads the account status as it
   * is at that moment.
   */
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final EmployeeManagement employeeManagement;
  private final Features features;
  private final VoidCompSettings voidCompSettings;
  private final OpenTicketsAsHomeScreenSetting openTicketsAsHomeScreenEnabled;
  /**
   * Read again on every call, so saved-carts mode can change without rebuilding this object.
   */
  private final Provider<Boolean> openTicketsAsSavedCarts;

  private final OpenTicketEnabledSetting openTicketEnabledSetting;
  private final PredefinedTicketsEnabledSetting predefinedTicketsEnabled;

  private final Preference<Integer> defaultTicketTemplateCount;
  private final Preference<Integer> maxTicketGroupCount;
  private final Preference<Integer> maxTicketTemplatesPerGroup;

  /**
   * The relay does not replay, so a subscriber only hears changes made after it subscribes, and
   * nothing is emitted until one of the two setters runs.
   */
  private final PublishRelay<Boolean> onPredefinedTicketsEnabled = PublishRelay.create();

  @Inject RealOpenTicketsSettings(
      Analytics analytics,
      PosEs2CdpLogger posEs2CdpLogger,
      Device device,
      VoidCompSettings voidCompSettings,
      Provider<AccountStatusResponse> accountStatusProvider,
      EmployeeManagement employeeManagement,
      Features features,
      OpenTicketEnabledSetting openTicketEnabledSetting,
      PredefinedTicketsEnabledSetting predefinedTicketsEnabled,
      OpenTicketsAsHomeScreenSetting openTicketsAsHomeScreenEnabled,
      @OpenTicketsAsSavedCarts Provider<Boolean> openTicketsAsSavedCarts,
      @RealOpenTicketsSettingsModule.DefaultTicketTemplateCount Preference<Integer> defaultTicketTemplateCount,
      @RealOpenTicketsSettingsModule.MaxTicketGroupCount Preference<Integer> maxTicketGroupCount,
      @RealOpenTicketsSettingsModule.MaxTicketTemplatesPerGroup Preference<Integer> maxTicketTemplatesPerGroup) {
    this.analytics = analytics;
    this.posEs2CdpLogger = posEs2CdpLogger;
    this.device = device;
    this.accountStatusProvider = accountStatusProvider;
    this.employeeManagement = employeeManagement;
    this.features = features;
    this.voidCompSettings = voidCompSettings;
    this.openTicketsAsHomeScreenEnabled = openTicketsAsHomeScreenEnabled;
    this.openTicketsAsSavedCarts = openTicketsAsSavedCarts;
    this.openTicketEnabledSetting = openTicketEnabledSetting;
    this.predefinedTicketsEnabled = predefinedTicketsEnabled;
    this.defaultTicketTemplateCount = defaultTicketTemplateCount;
    this.maxTicketGroupCount = maxTicketGroupCount;
    this.maxTicketTemplatesPerGroup = maxTicketTemplatesPerGroup;
  }

  @Override public boolean isOpenTicketsAllowed() {
    return openTicketEnabledSetting.isAllowedWhenUsingLocal();
  }

  @Override public boolean isOpenTicketsEnabled() {
    // Saved-carts mode short-circuits the stored setting, so this is true even when the stored
    // toggle is off; every capability check built on it inherits that.
    return isSavedCartsMode() || openTicketEnabledSetting.getValue();
  }

  @Override public Observable<Boolean> openTicketsEnabled() {
    // Emits the stored setting as it is; unlike isOpenTicketsEnabled it does not fold in
    // saved-carts mode.
    return openTicketEnabledSetting.value();
  }

  @Override public boolean isOpenTicketsEmployeeFilteringEnabled() {
    // Needs all three: open tickets on, the filtering flag, and isEldmEnabled; ticket transfer
    // builds on this result.
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_EMPLOYEE_FILTERING)
        && employeeManagement.isEldmEnabled();
  }

  @Override public boolean isSwipeToCreateTicketAllowed() {
    return isOpenTicketsEnabled() && features.isEnabled(Features.Feature.OPEN_TICKETS_SWIPE_TO_CREATE);
  }

  @Override public boolean isDipTapToCreateTicketAllowed() {
    return isOpenTicketsEnabled() && features.isEnabled(Features.Feature.OPEN_TICKETS_DIP_TAP_TO_CREATE);
  }

  @Override public boolean isSplitTicketsAllowed() {
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.SPLIT_TICKET)
        && device.getCurrentScreenSize().isTablet();
  }

  @Override public boolean isBulkDeleteAllowed() {
    // Shares its flag and tablet test with isBulkVoidAllowed, and the void setting picks one of
    // the two, so both can never be true at once.
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_BULK_DELETE)
        && device.getCurrentScreenSize().isTablet()
        && !voidCompSettings.isVoidEnabled();
  }

  @Override public boolean isBulkVoidAllowed() {
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_BULK_DELETE)
        && device.getCurrentScreenSize().isTablet()
        && voidCompSettings.isVoidEnabled();
  }

  @Override public boolean isMergeTicketsAllowed() {
    // Merge and move share one flag and differ only in the predefined-tickets test, so at most one
    // is allowed at a time: merge without predefined tickets, move with them.
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_MERGE)
        && !isPredefinedTicketsEnabled()
        && device.getCurrentScreenSize().isTablet();
  }

  @Override public boolean isMoveTicketsAllowed() {
    return isOpenTicketsEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_MERGE)
        && isPredefinedTicketsEnabled()
        && device.getCurrentScreenSize().isTablet();
  }

  @Override public boolean isTicketTransferAllowed() {
    // Inherits every condition of employee filtering, then adds the transfer flag and a tablet
    // screen.
    return isOpenTicketsEmployeeFilteringEnabled()
        && features.isEnabled(Features.Feature.OPEN_TICKETS_TRANSFER)
        && device.getCurrentScreenSize().isTablet()
        && employeeManagement.isEldmEnabled();
  }

  @Override public boolean shouldShowOptInBetaWarning() {
    return features.isEnabled(Features.Feature.OPEN_TICKETS_SHOW_BETA_OPT_IN);
  }

  @Override public boolean isUsingDeviceProfiles() {
    return features.isEnabled(Features.Feature.DEVICE_SETTINGS);
  }

  @Override public boolean isSavedCartsMode() {
    return openTicketsAsSavedCarts.get();
  }

  @Override
  public void setEnabled(boolean openTicketsEnabled) {
    openTicketEnabledSetting.setValue(openTicketsEnabled);
    // Emits the current predefined-tickets value, not the new open-tickets value, so subscribers
    // of this relay also hear from it whenever open tickets are toggled.
    onPredefinedTicketsEnabled.accept(isPredefinedTicketsEnabled());
    analytics.logEvent(TicketSettingChanged.openTicketsEnabled(openTicketsEnabled));
    posEs2CdpLogger.logClickEvent(TicketAnalytics.toggleOpenTickets(openTicketsEnabled));
  }

  @Override public boolean isPredefinedTicketsAllowed() {
    return predefinedTicketsEnabled.isAllowedWhenUsingLocal();
  }

  @Override public boolean isPredefinedTicketsEnabled() {
    return predefinedTicketsEnabled.getValue();
  }

  @Override public void setPredefinedTicketsEnabled(boolean enabled) {
    //We don't allow changing this setting while the account status settings control it
    if (predefinedTicketsEnabled.useAccountStatusSettings()) {
      // Returns before the write, the relay emission and both analytics events, so the caller gets
      // no sign the request was ignored.
      return;
    }

    predefinedTicketsEnabled.setValue(enabled);
    // Emitted after the write, so a subscriber that reads isPredefinedTicketsEnabled sees the same
    // value it was sent.
    onPredefinedTicketsEnabled.accept(enabled);
    analytics.logEvent(TicketSettingChanged.predefinedTicketsEnabled(enabled));
    posEs2CdpLogger.logClickEvent(TicketAnalytics.togglePredefinedTickets(enabled));
  }

  @Override public boolean isOpenTicketsAsHomeScreenEnabled() {
    // The stored value only counts while the flag is on; the setter below writes it regardless, so
    // a stored true stays without effect until the flag turns on.
    return features.isEnabled(Features.Feature.CAN_USE_OPEN_TICKETS_AS_HOME_SCREEN)
        && openTicketsAsHomeScreenEnabled.getValue();
  }

  @Override public void setOpenTicketsAsHomeScreenEnabled(boolean enabled) {
    openTicketsAsHomeScreenEnabled.setValue(enabled);
    analytics.logEvent(TicketSettingChanged.openTicketsAsHomeScreenEnabled(enabled));
    posEs2CdpLogger.logClickEvent(TicketAnalytics.toggleHomeScreen(enabled));
  }

  @Override public int getDefaultTicketTemplateCount() {
    return defaultTicketTemplateCount.get();
  }

  @Override public void setDefaultTicketTemplateCount(int count) {
    defaultTicketTemplateCount.set(count);
  }

  @Override public int getMaxTicketGroupCount() {
    // Without a locally stored value, prefer the limit from the account status.
    if (!maxTicketGroupCount.isSet()) {
      // Example: nothing stored locally and the account status gives 40, so 40 is returned; after
      // setMaxTicketGroupCount(20) stores a value, 20 is returned and the account status is
      // ignored. If open_tickets or its field is null, the preference default is returned.
      final OpenTickets openTickets = accountStatusProvider.get().open_tickets;
      if (openTickets != null && openTickets.ticket_groups_max != null) {
        return openTickets.ticket_groups_max;
      }
    }

    return maxTicketGroupCount.get();
  }

  @Override public void setMaxTicketGroupCount(int count) {
    // Storing any value makes isSet true, so from then on the account status limit no longer
    // applies.
    maxTicketGroupCount.set(count);
  }

  @Override public int getMaxTicketTemplatesPerGroup() {
    // Without a locally stored value, prefer the limit from the account status.
    if (!maxTicketTemplatesPerGroup.isSet()) {
      // Same precedence as getMaxTicketGroupCount, using the per-group template limit from the
      // account status.
      final OpenTickets openTickets = accountStatusProvider.get().open_tickets;
      if (openTickets != null && openTickets.ticket_templates_per_group_max != null) {
        return openTickets.ticket_templates_per_group_max;
      }
    }

    return maxTicketTemplatesPerGroup.get();
  }

  @Override public void setMaxTicketTemplatesPerGroup(int size) {
    // Like the group limit, once stored this value overrides the account status for good.
    maxTicketTemplatesPerGroup.set(size);
  }

  @Override public Observable<Boolean> onPredefinedTicketsEnabled() {
    // Hands out the relay itself typed as Observable, so callers can subscribe but cannot push
    // values.
    return onPredefinedTicketsEnabled;
  }
}
