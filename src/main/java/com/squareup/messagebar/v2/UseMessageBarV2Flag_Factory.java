/*
 * Builds UseMessageBarV2Flag objects for Dagger around a Features instance taken from the held
 * provider. Features is resolved on each get(), not when the factory is built, so every call wraps
 * whatever the provider returns at that moment in a new flag object.
 */
package com.squareup.messagebar.v2;

import com.squareup.settings.server.Features;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseMessageBarV2Flag_Factory implements Factory<UseMessageBarV2Flag> {
  private final Provider<Features> featuresProvider;

  public UseMessageBarV2Flag_Factory(Provider<Features> featuresProvider) {
    this.featuresProvider = featuresProvider;
  }

  @Override
  public UseMessageBarV2Flag get() {
    return newInstance(featuresProvider.get());
  }

  public static UseMessageBarV2Flag_Factory create(Provider<Features> featuresProvider) {
    return new UseMessageBarV2Flag_Factory(featuresProvider);
  }

  public static UseMessageBarV2Flag newInstance(Features features) {
    return new UseMessageBarV2Flag(features);
  }
}
