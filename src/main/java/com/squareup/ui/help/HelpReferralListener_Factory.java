/*
 * Creates HelpReferralListener objects for injection. get resolves the Flow provider on every call
 * and hands it to newInstance, which constructs a new listener each time.
 */
package com.squareup.ui.help;

import dagger.internal.Factory;

import flow.Flow;

import javax.inject.Provider;

@SuppressWarnings("nullness")
public final class HelpReferralListener_Factory implements Factory<HelpReferralListener> {
  private final Provider<Flow> flowProvider;

  public HelpReferralListener_Factory(Provider<Flow> flowProvider) {
    this.flowProvider = flowProvider;
  }

  @Override
  public HelpReferralListener get() {
    // The Flow is resolved lazily, only when a listener is requested.
    return newInstance(flowProvider.get());
  }

  public static HelpReferralListener_Factory create(Provider<Flow> flowProvider) {
    return new HelpReferralListener_Factory(flowProvider);
  }

  public static HelpReferralListener newInstance(Flow flow) {
    return new HelpReferralListener(flow);
  }
}
