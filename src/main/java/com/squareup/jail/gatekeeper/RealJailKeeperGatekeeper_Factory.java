/*
 * Builds RealJailKeeperGatekeeper objects from five dependencies: Gatekeeping, the JailKeeper, the
 * JailWorkflow, a ReaderMessageBar and Res. Each is held as a provider and resolved only when
 * get() runs. newInstance then passes the five values straight to the constructor. create() and
 * the public constructor produce equivalent factories, and the factory holds no other state.
 */
package com.squareup.jail.gatekeeper;

import com.squareup.gatekeeper.Gatekeeping;
import com.squareup.jail.JailWorkflow;
import com.squareup.jailkeeper.JailKeeper;
import com.squareup.messagebar.api.ReaderMessageBar;
import com.squareup.util.Res;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealJailKeeperGatekeeper_Factory implements Factory<RealJailKeeperGatekeeper> {
  private final Provider<Gatekeeping> gatekeepingProvider;

  private final Provider<JailKeeper> jailKeeperProvider;

  private final Provider<JailWorkflow> jailWorkflowProvider;

  private final Provider<ReaderMessageBar> messageBarProvider;

  private final Provider<Res> resProvider;

  public RealJailKeeperGatekeeper_Factory(Provider<Gatekeeping> gatekeepingProvider,
      Provider<JailKeeper> jailKeeperProvider, Provider<JailWorkflow> jailWorkflowProvider,
      Provider<ReaderMessageBar> messageBarProvider, Provider<Res> resProvider) {
    this.gatekeepingProvider = gatekeepingProvider;
    this.jailKeeperProvider = jailKeeperProvider;
    this.jailWorkflowProvider = jailWorkflowProvider;
    this.messageBarProvider = messageBarProvider;
    this.resProvider = resProvider;
  }

  @Override
  public RealJailKeeperGatekeeper get() {
    // The five provider calls happen in this fixed order on each call; if any one throws, no
    // gatekeeper is built and the exception reaches the caller.
    return newInstance(gatekeepingProvider.get(), jailKeeperProvider.get(), jailWorkflowProvider.get(), messageBarProvider.get(), resProvider.get());
  }

  public static RealJailKeeperGatekeeper_Factory create(Provider<Gatekeeping> gatekeepingProvider,
      Provider<JailKeeper> jailKeeperProvider, Provider<JailWorkflow> jailWorkflowProvider,
      Provider<ReaderMessageBar> messageBarProvider, Provider<Res> resProvider) {
    return new RealJailKeeperGatekeeper_Factory(gatekeepingProvider, jailKeeperProvider, jailWorkflowProvider, messageBarProvider, resProvider);
  }

  /**
   * get() uses this same construction path, so changing the constructor's signature means updating
   * this method, the fields and both factory-building paths together.
   */
  public static RealJailKeeperGatekeeper newInstance(Gatekeeping gatekeeping, JailKeeper jailKeeper,
      JailWorkflow jailWorkflow, ReaderMessageBar messageBar, Res res) {
    return new RealJailKeeperGatekeeper(gatekeeping, jailKeeper, jailWorkflow, messageBar, res);
  }
}
