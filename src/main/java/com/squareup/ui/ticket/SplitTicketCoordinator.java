/*
 * Passes split ticket work and Mortar scope lifecycle calls through to one TicketSplitter. As a
 * Bundler, it forwards scope entry, bundle load and save, and scope exit to the splitter, so split
 * state is saved and restored with the Mortar scope. Its other methods read split states and
 * counts, or create, save, print, update, remove and move items between split tickets. They do
 * this by returning the splitter's results unchanged.
 */
package com.squareup.ui.ticket;

import android.os.Bundle;

import com.squareup.protos.client.bills.Cart;
import com.squareup.splitticket.SplitState;
import com.squareup.splitticket.TicketSplitter;

import io.reactivex.Observable;

import java.util.Collection;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * Holds no state of its own; everything lives in the TicketSplitter.
 */
public class SplitTicketCoordinator implements Bundler {
  private final TicketSplitter ticketSplitter;

  @Inject
  public SplitTicketCoordinator(TicketSplitter ticketSplitter) {
    this.ticketSplitter = ticketSplitter;
  }

  // Bundler methods.
  @Override public void onEnterScope(MortarScope scope) {
    // Each lifecycle call is passed straight to the splitter, so it sees the same scope, bundles
    // and order of calls as this Bundler.
    ticketSplitter.onEnterScope(scope);
  }

  @Override public String getMortarBundleKey() {
    // Uses the splitter's key, so saved state goes under the splitter's name.
    return ticketSplitter.getMortarBundleKey();
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    ticketSplitter.onLoad(savedInstanceState);
  }

  @Override public void onSave(Bundle outState) {
    ticketSplitter.onSave(outState);
  }

  @Override public void onExitScope() {
    ticketSplitter.onExitScope();
  }
  // End of Bundler methods.

  @SuppressWarnings("unused")
  Observable<SplitState> onAsyncStateChange() {
    return ticketSplitter.getOnAsyncStateChange();
  }

  SplitState getState(String id) {
    // Returns whatever the splitter maps to this ticket id, with no checks here.
    return ticketSplitter.splitStateForTicket(id);
  }

  Collection<SplitState> splitStates() {
    return ticketSplitter.getSplitStates();
  }

  Collection<SplitState> splitStatesByViewIndex() {
    // The same states as splitStates, ordered by view index rather than the splitter's default
    // order.
    return ticketSplitter.getSplitStatesByViewIndex();
  }

  @SuppressWarnings("WeakerAccess")
  String getParentTicketBaseName() {
    return ticketSplitter.getParentTicketBaseName();
  }

  @SuppressWarnings("WeakerAccess")
  int getSelectedEntriesCountAcrossAllTickets() {
    return ticketSplitter.getSelectedEntriesCountAcrossAllTickets();
  }

  int getSplitTicketsCount() {
    return ticketSplitter.getSplitTicketsCount();
  }

  int getSavedTicketsCount() {
    return ticketSplitter.getSavedTicketsCount();
  }

  SplitState createNewSplitTicket() {
    return ticketSplitter.createNewSplitTicket();
  }

  /**
   * The returned int comes straight from the splitter's saveAllTickets.
   */
  int saveAllTickets() {
    return ticketSplitter.saveAllTickets();
  }

  /**
   * removeStateAfterSave is passed through unchanged; the splitter decides what it means.
   */
  boolean saveOneTicket(String ticketId, boolean removeStateAfterSave) {
    return ticketSplitter.saveOneTicket(ticketId, removeStateAfterSave);
  }

  public void printOneTickets(String ticketId) {
    // Forwards to the splitter's printOneTicket, despite the plural method name here.
    ticketSplitter.printOneTicket(ticketId);
  }

  public void printAllTickets() {
    ticketSplitter.printAllTickets();
  }

  boolean removeOneTicket(String ticketId) {
    return ticketSplitter.removeOneTicket(ticketId);
  }

  boolean updateTicket(String ticketId, String name, String note,
      Cart.FeatureDetails.OpenTicket.PredefinedTicket predefinedTicket) {
    return ticketSplitter.updateTicket(ticketId, name, note, predefinedTicket);
  }

  @SuppressWarnings("unused")
  SplitState moveSelectedItemsTo(String id) {
    // Returns the split state the splitter gives back after moving the selected items to the
    // ticket with this id.
    return ticketSplitter.moveSelectedItemsTo(id);
  }
}
