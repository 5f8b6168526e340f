/*
 * Creates FetchFontsWorkflow objects for Dagger from a FontsRepository provider, which the
 * constructor or the static create method stores. Each get call resolves the provider once and
 * passes the repository to newInstance, which runs the workflow's constructor.
 */
package com.squareup.balance.squarecard.customization.fetchfonts;

import com.squareup.balance.squarecard.customization.font.data.FontsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FetchFontsWorkflow_Factory implements Factory<FetchFontsWorkflow> {
  private final Provider<FontsRepository> fontsRepositoryProvider;

  public FetchFontsWorkflow_Factory(Provider<FontsRepository> fontsRepositoryProvider) {
    this.fontsRepositoryProvider = fontsRepositoryProvider;
  }

  @Override
  public FetchFontsWorkflow get() {
    return newInstance(fontsRepositoryProvider.get());
  }

  public static FetchFontsWorkflow_Factory create(
      Provider<FontsRepository> fontsRepositoryProvider) {
    return new FetchFontsWorkflow_Factory(fontsRepositoryProvider);
  }

  /**
   * Skips the provider when a repository instance is already at hand.
   */
  public static FetchFontsWorkflow newInstance(FontsRepository fontsRepository) {
    return new FetchFontsWorkflow(fontsRepository);
  }
}
