/*
 * Supplies UserAgentBetaSuffixAppender instances to Dagger by resolving a PosBuild from its
 * provider on every get() call and passing it to the constructor through newInstance.
 */
package com.squareup.identifiers;

import com.squareup.util.PosBuild;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserAgentBetaSuffixAppender_Factory
    implements Factory<UserAgentBetaSuffixAppender> {
  private final Provider<PosBuild> posBuildProvider;

  public UserAgentBetaSuffixAppender_Factory(Provider<PosBuild> posBuildProvider) {
    this.posBuildProvider = posBuildProvider;
  }

  @Override
  public UserAgentBetaSuffixAppender get() {
    return newInstance(posBuildProvider.get());
  }

  public static UserAgentBetaSuffixAppender_Factory create(Provider<PosBuild> posBuildProvider) {
    return new UserAgentBetaSuffixAppender_Factory(posBuildProvider);
  }

  /**
   * Static, so a caller already holding a PosBuild can build the appender directly without a
   * provider.
   */
  public static UserAgentBetaSuffixAppender newInstance(PosBuild posBuild) {
    return new UserAgentBetaSuffixAppender(posBuild);
  }
}
