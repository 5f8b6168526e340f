/*
 * Decides whether open tickets are enabled, building on the server-setting-or-shared-preference
 * base class. The hooks supply the value from account status, where it also requires an
 * open-tickets feature flag, and from a stored Boolean preference, which is also where local
 * writes go. Device-profile reads throw and device-profile writes are ignored. value() turns this
 * into a stream that emits the current result, recomputed whenever the preference changes.
 */
package com.squareup.tickets;

import com.f2prateek.rx.preferences2.Preference;
import com.squareup.deviceprofiles.ServerSettingOrSharedPreference;
import com.squareup.server.account.status.AccountStatusResponse;
import com.squareup.server.settings.SettingsBackendDeterminer;
import com.squareup.settings.server.Features;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Provider;

public class OpenTicketEnabledSetting extends ServerSettingOrSharedPreference<Boolean> {
  private final Features features;
  private final Provider<AccountStatusResponse> accountStatusProvider;
  private final Preference<Boolean> openTicketsEnabled;
  private final Provider<Boolean> openTicketsAsSavedCarts;

  @Inject OpenTicketEnabledSetting(Features features,
      Provider<AccountStatusResponse> accountStatusProvider,
      @RealOpenTicketsSettingsModule.OpenTicketsEnabled Preference<Boolean> openTicketsEnabled,
      @OpenTicketsAsSavedCarts Provider<Boolean> openTicketsAsSavedCarts,
      SettingsBackendDeterminer settingsBackendDeterminer) {
    // The saved-carts flag is read once here for the base class, while isAllowedWhenUsingLocal
    // reads the provider again on each call.
    super(features, openTicketsAsSavedCarts.get(), settingsBackendDeterminer);
    this.features = features;
    this.accountStatusProvider = accountStatusProvider;
    this.openTicketsEnabled = openTicketsEnabled;
    this.openTicketsAsSavedCarts = openTicketsAsSavedCarts;
  }

  public Observable<Boolean> value() {
    // Each preference emission is mapped to getValue() and its own value is ignored, so the stream
    // shows the combined result. If the preference flips but getValue() still returns true,
    // distinctUntilChanged emits nothing.
    return openTicketsEnabled.asObservable()
        .map(enabled -> getValue())
        .startWith(getValue())
        .distinctUntilChanged();
  }

  @Override protected boolean isAllowedWhenUsingLocal() {
    // While open tickets act as saved carts, the local setting is never allowed, whatever the
    // feature flags say.
    if (openTicketsAsSavedCarts.get()) {
      return false;
    }
    return isAllowed();
  }

  @Override protected Boolean getValueFromAccountStatusSettings() {
    // Both open-tickets feature flags off gives false even when the account preference is true,
    // because the && stops before the preference is read.
    return isAllowed() && accountStatusProvider.get().preferences.open_tickets_enabled;
  }

  @Override protected Boolean getValueFromSharedPreferences() {
    return openTicketsEnabled.get();
  }

  @Override protected Boolean getValueFromDeviceProfile() {
    // Throws on any call, so this setting works only from account status or shared preferences.
    throw new UnsupportedOperationException("Device Profiles Not Implemented");
  }

  @Override protected void setValueLocally(Boolean value) {
    openTicketsEnabled.set(value);
  }

  @Override protected void setValueInDeviceProfile(Boolean value) {
  }

  private Boolean isAllowed() {
    // Either flag is enough: a tablet-only or mobile-only feature still counts as allowed.
    return features.isEnabled(Features.Feature.OPEN_TICKETS_TABLET) || features.isEnabled(Features.Feature.OPEN_TICKETS_MOBILE);
  }
}
