/*
 * Supplies MerchantProfileBusinessAddressPresenter objects through Dagger's Factory interface,
 * holding providers for MerchantProfileState, RequestBusinessAddressMonitor and
 * MerchantProfileRunner. get() reads each provider and passes the values to newInstance, the one
 * place the package-private constructor is called. The factory sits in the presenter's package,
 * which is what lets it reach that constructor.
 */
package com.squareup.ui.settings.merchantprofile;

import com.squareup.merchantprofile.MerchantProfileState;
import com.squareup.requestingbusinessaddress.RequestBusinessAddressMonitor;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MerchantProfileBusinessAddressPresenter_Factory implements Factory<MerchantProfileBusinessAddressPresenter> {
  private final Provider<MerchantProfileState> stateProvider;

  private final Provider<RequestBusinessAddressMonitor> monitorProvider;

  private final Provider<MerchantProfileRunner> runnerProvider;

  public MerchantProfileBusinessAddressPresenter_Factory(Provider<MerchantProfileState> stateProvider,
      Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<MerchantProfileRunner> runnerProvider) {
    this.stateProvider = stateProvider;
    this.monitorProvider = monitorProvider;
    this.runnerProvider = runnerProvider;
  }

  /**
   * Nothing is cached here, so each call yields a new presenter built from the providers' current
   * values.
   */
  @Override
  public MerchantProfileBusinessAddressPresenter get() {
    return newInstance(stateProvider.get(), monitorProvider.get(), runnerProvider.get());
  }

  public static MerchantProfileBusinessAddressPresenter_Factory create(
      Provider<MerchantProfileState> stateProvider,
      Provider<RequestBusinessAddressMonitor> monitorProvider,
      Provider<MerchantProfileRunner> runnerProvider) {
    return new MerchantProfileBusinessAddressPresenter_Factory(stateProvider, monitorProvider, runnerProvider);
  }

  /**
   * Usable directly when the three dependencies are already at hand, without going through
   * providers.
   */
  public static MerchantProfileBusinessAddressPresenter newInstance(MerchantProfileState state,
      RequestBusinessAddressMonitor monitor, MerchantProfileRunner runner) {
    return new MerchantProfileBusinessAddressPresenter(state, monitor, runner);
  }
}
