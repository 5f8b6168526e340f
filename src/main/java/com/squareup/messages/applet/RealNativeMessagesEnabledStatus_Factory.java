/*
 * Creates RealNativeMessagesEnabledStatus instances for Dagger from a single Features provider;
 * each get() reads the provider once and constructs a new status object through newInstance().
 */
package com.squareup.messages.applet;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RealNativeMessagesEnabledStatus_Factory implements Factory<RealNativeMessagesEnabledStatus> {
  private final Provider<Features> featuresProvider;

  public RealNativeMessagesEnabledStatus_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public RealNativeMessagesEnabledStatus get() {
    return newInstance(featuresProvider.get());
  }

  public static RealNativeMessagesEnabledStatus_Factory create(
      Provider<Features> featuresProvider) {
    // Returns a new factory on every call, unlike the argument-free factories above that reuse one
    // holder instance.
    return new RealNativeMessagesEnabledStatus_Factory(featuresProvider);
  }

  public static RealNativeMessagesEnabledStatus newInstance(Features features) {
    return new RealNativeMessagesEnabledStatus(features);
  }
}
