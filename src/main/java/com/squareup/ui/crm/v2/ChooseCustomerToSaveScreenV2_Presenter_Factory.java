/*
 * Builds ChooseCustomerToSaveScreenV2.Presenter instances for Dagger from three providers. get()
 * takes one value from each provider and passes them to newInstance. newInstance calls the
 * package-visible constructor directly, so a presenter can also be built without providers.
 */
package com.squareup.ui.crm.v2;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChooseCustomerToSaveScreenV2_Presenter_Factory implements Factory<ChooseCustomerToSaveScreenV2.Presenter> {
  private final Provider<ChooseCustomerToSaveScreenV2.Runner> runnerProvider;

  private final Provider<Res> resProvider;

  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public ChooseCustomerToSaveScreenV2_Presenter_Factory(Provider<ChooseCustomerToSaveScreenV2.Runner> runnerProvider, Provider<Res> resProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public ChooseCustomerToSaveScreenV2.Presenter get() {
    // A new Presenter is built on every call, and each construction fetches a contact loader from
    // the runner and sets its search delay; any sharing of one presenter has to come from how this
    // factory is bound.
    return newInstance(runnerProvider.get(), resProvider.get(), threadEnforcerProvider.get());
  }

  public static ChooseCustomerToSaveScreenV2_Presenter_Factory create(Provider<ChooseCustomerToSaveScreenV2.Runner> runnerProvider, Provider<Res> resProvider, Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new ChooseCustomerToSaveScreenV2_Presenter_Factory(runnerProvider, resProvider, threadEnforcerProvider);
  }

  public static ChooseCustomerToSaveScreenV2.Presenter newInstance(
      ChooseCustomerToSaveScreenV2.Runner runner, Res res, ThreadEnforcer threadEnforcer) {
    return new ChooseCustomerToSaveScreenV2.Presenter(runner, res, threadEnforcer);
  }
}
