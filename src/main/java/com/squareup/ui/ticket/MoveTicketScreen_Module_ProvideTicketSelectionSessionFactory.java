/*
 * Supplies the TicketSelection for the move-ticket screen. get fetches a BundleKey for a list of
 * TicketSelectionInfo from its Provider and passes it to the module's
 * provideTicketSelectionSession, which builds the selection. The key is resolved anew on each get
 * call.
 */
package com.squareup.ui.ticket;

import com.squareup.BundleKey;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

import javax.inject.Provider;

public final class MoveTicketScreen_Module_ProvideTicketSelectionSessionFactory
    implements Factory<TicketSelection> {
  private final MoveTicketScreen.Module module;

  /**
   * Key typed for a List of TicketSelectionInfo; this factory never reads or writes a bundle
   * itself and only forwards the key.
   */
  private final Provider<BundleKey<List<TicketSelectionInfo>>> selectedTicketsInfoKeyProvider;

  public MoveTicketScreen_Module_ProvideTicketSelectionSessionFactory(
      MoveTicketScreen.Module module,
      Provider<BundleKey<List<TicketSelectionInfo>>> selectedTicketsInfoKeyProvider) {
    this.module = module;
    this.selectedTicketsInfoKeyProvider = selectedTicketsInfoKeyProvider;
  }

  @Override
  public TicketSelection get() {
    // The key Provider is asked on every call, and the module is called once per get.
    return provideTicketSelectionSession(module, selectedTicketsInfoKeyProvider.get());
  }

  public static MoveTicketScreen_Module_ProvideTicketSelectionSessionFactory create(
      MoveTicketScreen.Module module,
      Provider<BundleKey<List<TicketSelectionInfo>>> selectedTicketsInfoKeyProvider) {
    return new MoveTicketScreen_Module_ProvideTicketSelectionSessionFactory(
        module,
        selectedTicketsInfoKeyProvider);
  }

  public static TicketSelection provideTicketSelectionSession(
      MoveTicketScreen.Module instance,
      BundleKey<List<TicketSelectionInfo>> selectedTicketsInfoKey) {
    // Throws NullPointerException if the module returns no selection.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTicketSelectionSession(selectedTicketsInfoKey));
  }
}
