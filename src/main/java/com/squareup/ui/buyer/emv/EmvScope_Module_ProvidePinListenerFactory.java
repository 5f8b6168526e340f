/*
 * Supplies the PinPresenter.PinListener for the EMV scope by resolving an EmvScope.Runner and
 * passing it to the module's providePinListener method, so the listener is built from that runner.
 * The static proxy makes the same call for a caller that already holds a module and a runner.
 */
package com.squareup.ui.buyer.emv;

import com.squareup.ui.buyer.emv.pinpad.PinPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EmvScope_Module_ProvidePinListenerFactory implements Factory<PinPresenter.PinListener> {
  private final EmvScope.Module module;

  private final Provider<EmvScope.Runner> runnerProvider;

  public EmvScope_Module_ProvidePinListenerFactory(
      EmvScope.Module module, Provider<EmvScope.Runner> runnerProvider) {
    this.module = module;
    this.runnerProvider = runnerProvider;
  }

  @Override
  public PinPresenter.PinListener get() {
    // The runner is resolved on each get(), and a null listener from the module throws rather than
    // being injected.
    return Preconditions.checkNotNullFromProvides(module.providePinListener(runnerProvider.get()));
  }

  public static EmvScope_Module_ProvidePinListenerFactory create(
      EmvScope.Module module, Provider<EmvScope.Runner> runnerProvider) {
    return new EmvScope_Module_ProvidePinListenerFactory(module, runnerProvider);
  }

  /** Proxies {@link EmvScope.Module#providePinListener(EmvScope.Runner)}. */
  public static PinPresenter.PinListener providePinListener(
      EmvScope.Module instance, EmvScope.Runner runner) {
    return Preconditions.checkNotNullFromProvides(instance.providePinListener(runner));
  }
}
