/*
 * Dagger factory for AllAppointmentsCoordinator.Factory. On each get it pulls a runner, res and
 * thread enforcer from their providers and builds a new coordinator factory with them. The Type is
 * not among these inputs; it is supplied later, to AllAppointmentsCoordinator.Factory.create, by
 * the screen that knows it.
 */
package com.squareup.ui.crm.cards;

import com.squareup.thread.enforcer.ThreadEnforcer;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllAppointmentsCoordinator_Factory_Factory implements Factory<AllAppointmentsCoordinator.Factory> {
  private final Provider<AllAppointmentsScreen.Runner> runnerProvider;
  private final Provider<Res> resProvider;
  private final Provider<ThreadEnforcer> threadEnforcerProvider;

  public AllAppointmentsCoordinator_Factory_Factory(
      Provider<AllAppointmentsScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    this.runnerProvider = runnerProvider;
    this.resProvider = resProvider;
    this.threadEnforcerProvider = threadEnforcerProvider;
  }

  @Override
  public AllAppointmentsCoordinator.Factory get() {
    return newInstance(runnerProvider.get(), resProvider.get(), threadEnforcerProvider.get());
  }

  public static AllAppointmentsCoordinator_Factory_Factory create(
      Provider<AllAppointmentsScreen.Runner> runnerProvider,
      Provider<Res> resProvider,
      Provider<ThreadEnforcer> threadEnforcerProvider) {
    return new AllAppointmentsCoordinator_Factory_Factory(runnerProvider, resProvider, threadEnforcerProvider);
  }

  public static AllAppointmentsCoordinator.Factory newInstance(
      AllAppointmentsScreen.Runner runner, Res res, ThreadEnforcer threadEnforcer) {
    return new AllAppointmentsCoordinator.Factory(runner, res, threadEnforcer);
  }
}
