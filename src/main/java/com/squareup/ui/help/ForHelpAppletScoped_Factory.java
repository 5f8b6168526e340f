/*
 * Dagger factory that builds a ForHelpAppletScoped from the set of Scoped objects its provider
 * supplies; get resolves the provider on every call, so each call builds a new instance.
 */
package com.squareup.ui.help;

import dagger.internal.Factory;

import java.util.Set;

import javax.inject.Provider;

import mortar.Scoped;

public final class ForHelpAppletScoped_Factory implements Factory<ForHelpAppletScoped> {
  private final Provider<Set<Scoped>> scopesProvider;

  public ForHelpAppletScoped_Factory(Provider<Set<Scoped>> scopesProvider) {
    this.scopesProvider = scopesProvider;
  }

  @Override
  public ForHelpAppletScoped get() {
    return newInstance(scopesProvider.get());
  }

  public static ForHelpAppletScoped_Factory create(Provider<Set<Scoped>> scopesProvider) {
    return new ForHelpAppletScoped_Factory(scopesProvider);
  }

  /**
   * Builds directly from a set already in hand, without going through a provider.
   */
  public static ForHelpAppletScoped newInstance(Set<Scoped> scopes) {
    return new ForHelpAppletScoped(scopes);
  }
}
