/*
 * Supplies the List of TicketSelectionInfo naming the tickets to move, read straight from
 * MoveTicketScreen.Module with no other dependency; get forwards the stored module to the static
 * provideTicketsToMove.
 */
package com.squareup.ui.ticket;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.List;

public final class MoveTicketScreen_Module_ProvideTicketsToMoveFactory
    implements Factory<List<TicketSelectionInfo>> {
  private final MoveTicketScreen.Module module;

  public MoveTicketScreen_Module_ProvideTicketsToMoveFactory(MoveTicketScreen.Module module) {
    this.module = module;
  }

  @Override
  public List<TicketSelectionInfo> get() {
    return provideTicketsToMove(module);
  }

  public static MoveTicketScreen_Module_ProvideTicketsToMoveFactory create(
      MoveTicketScreen.Module module) {
    return new MoveTicketScreen_Module_ProvideTicketsToMoveFactory(module);
  }

  public static List<TicketSelectionInfo> provideTicketsToMove(MoveTicketScreen.Module instance) {
    // A null list throws NullPointerException here; an empty list is non-null and passes through.
    return Preconditions.checkNotNullFromProvides(
        instance.provideTicketsToMove());
  }
}
