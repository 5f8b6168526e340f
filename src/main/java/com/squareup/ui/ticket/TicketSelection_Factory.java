/*
 * Factory for TicketSelection. Each call to get asks the provider for a bundle key and builds a
 * fresh TicketSelection through newInstance. The static create and newInstance let callers build
 * the factory or the instance directly.
 */
package com.squareup.ui.ticket;

import com.squareup.BundleKey;

import dagger.internal.Factory;

import java.util.List;

import javax.inject.Provider;

public final class TicketSelection_Factory implements Factory<TicketSelection> {
  private final Provider<BundleKey<List<TicketSelectionInfo>>> selectedTicketsInfoKeyProvider;

  public TicketSelection_Factory(
      Provider<BundleKey<List<TicketSelectionInfo>>> selectedTicketsInfoKeyProvider) {
    this.selectedTicketsInfoKeyProvider = selectedTicketsInfoKeyProvider;
  }

  @Override
  public TicketSelection get() {
    // The provider is queried on every get, so each call yields a new TicketSelection rather than
    // a shared one.
    return newInstance(selectedTicketsInfoKeyProvider.get());
  }

  public static TicketSelection_Factory create(
      Provider<BundleKey<List<TicketSelectionInfo>>> selectedTicketsInfoKeyProvider) {
    return new TicketSelection_Factory(selectedTicketsInfoKeyProvider);
  }

  public static TicketSelection newInstance(
      BundleKey<List<TicketSelectionInfo>> selectedTicketsInfoKey) {
    return new TicketSelection(selectedTicketsInfoKey);
  }
}
