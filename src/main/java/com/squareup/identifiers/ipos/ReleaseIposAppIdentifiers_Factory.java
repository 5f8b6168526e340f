/*
 * Creates ReleaseIposAppIdentifiers for Dagger. get() resolves a UserAgentBetaSuffixAppender from
 * the stored provider and passes it to newInstance, so a new identifiers object is made on each
 * call.
 */
package com.squareup.identifiers.ipos;

import com.squareup.identifiers.UserAgentBetaSuffixAppender;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReleaseIposAppIdentifiers_Factory implements Factory<ReleaseIposAppIdentifiers> {
  private final Provider<UserAgentBetaSuffixAppender> betaSuffixProvider;

  public ReleaseIposAppIdentifiers_Factory(
      Provider<UserAgentBetaSuffixAppender> betaSuffixProvider) {
    this.betaSuffixProvider = betaSuffixProvider;
  }

  @Override
  public ReleaseIposAppIdentifiers get() {
    // The appender is requested here rather than in the constructor, so the dependency is resolved
    // only when an instance is actually asked for.
    return newInstance(betaSuffixProvider.get());
  }

  public static ReleaseIposAppIdentifiers_Factory create(
      Provider<UserAgentBetaSuffixAppender> betaSuffixProvider) {
    return new ReleaseIposAppIdentifiers_Factory(betaSuffixProvider);
  }

  public static ReleaseIposAppIdentifiers newInstance(UserAgentBetaSuffixAppender betaSuffix) {
    return new ReleaseIposAppIdentifiers(betaSuffix);
  }
}
