/*
 * Builds SetupGuideAccess objects from a SetupGuideVisibility. The provider passed to the
 * constructor or to create() is read on every get(), and newInstance wraps the value in a new
 * SetupGuideAccess.
 */
package com.squareup.help.setupguide;

import com.squareup.setupguide.SetupGuideVisibility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SetupGuideAccess_Factory implements Factory<SetupGuideAccess> {
  private final Provider<SetupGuideVisibility> setupGuideVisibilityProvider;

  public SetupGuideAccess_Factory(Provider<SetupGuideVisibility> setupGuideVisibilityProvider) {
    this.setupGuideVisibilityProvider = setupGuideVisibilityProvider;
  }

  @Override
  public SetupGuideAccess get() {
    return newInstance(setupGuideVisibilityProvider.get());
  }

  public static SetupGuideAccess_Factory create(
      Provider<SetupGuideVisibility> setupGuideVisibilityProvider) {
    return new SetupGuideAccess_Factory(setupGuideVisibilityProvider);
  }

  /**
   * Static, so a caller with a visibility in hand can build the access object without any
   * provider.
   */
  public static SetupGuideAccess newInstance(SetupGuideVisibility setupGuideVisibility) {
    return new SetupGuideAccess(setupGuideVisibility);
  }
}
