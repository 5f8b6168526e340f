/*
 * Holds the ordered list of selected tickets in a BehaviorRelay. Every change builds a new list
 * and publishes it, so subscribers to onSelectedTicketsChanged see each new selection as a whole.
 * As a Mortar Bundler, it writes the current list into the saved-instance Bundle under the
 * injected key in onSave, and restores it in onLoad when one is present. Static helpers turn a
 * catalog template, a ticket row or the current Transaction into the TicketSelectionInfo subtype
 * used for selection. pruneSelectedTicketsAgainst drops selected entries whose ids no longer
 * appear in a fresh ticket list.
 */
package com.squareup.ui.ticket;

import android.os.Bundle;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.squareup.BundleKey;
import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.payment.Transaction;
import com.squareup.shared.catalog.models.CatalogObjectType;
import com.squareup.shared.catalog.models.CatalogTicketTemplate;
import com.squareup.tickets.TicketRowCursorList;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import mortar.MortarScope;
import mortar.bundler.Bundler;

/**
 * Keeps track of the tickets selected during a ticket selection session.
 */
public class TicketSelection implements Bundler {
  private final BundleKey<List<TicketSelectionInfo>> selectedTicketsInfoKey;
  /**
   * Created with an empty list, so getValue has a list from the start. Each change publishes a
   * fresh list instead of editing the current one, so a list already emitted to observers does not
   * change under them.
   */
  private final BehaviorRelay<List<TicketSelectionInfo>> selectedTicketsInfo;

  @Inject public TicketSelection(BundleKey<List<TicketSelectionInfo>> selectedTicketsInfoKey) {
    this.selectedTicketsInfoKey = selectedTicketsInfoKey;
    this.selectedTicketsInfo = BehaviorRelay.createDefault(new ArrayList<>());
  }

  @Override public String getMortarBundleKey() {
    // The class name is the bundle key, so two instances saved in one Mortar scope would share it.
    return getClass().getName();
  }

  @Override public void onEnterScope(MortarScope scope) {
  }

  @Override public void onLoad(Bundle savedInstanceState) {
    // On a first load there is no Bundle, and a Bundle may lack the key; in both cases the empty
    // default selection stays.
    if (savedInstanceState != null) {
      List<TicketSelectionInfo> ticketsFromState = selectedTicketsInfoKey.get(savedInstanceState);
      if (ticketsFromState != null) {
        selectedTicketsInfo.accept(ticketsFromState);
      }
    }
  }

  @Override public void onSave(Bundle outState) {
    // Only the current list value is persisted; it is read back in onLoad through the same key.
    selectedTicketsInfoKey.put(outState, selectedTicketsInfo.getValue());
  }

  @Override public void onExitScope() {
  }

  /**
   * A BehaviorRelay replays its latest value, so a new subscriber receives the current selection
   * immediately and then every later change.
   */
  Observable<List<TicketSelectionInfo>> onSelectedTicketsChanged() {
    return selectedTicketsInfo;
  }

  public List<TicketSelectionInfo> getSelectedTicketsInfo() {
    // Returns a copy, so callers cannot change the list the relay holds without going through the
    // methods below.
    return new ArrayList<>(selectedTicketsInfo.getValue());
  }

  public boolean isTicketSelected(TicketSelectionInfo ticket) {
    // Membership relies on TicketSelectionInfo equality, which also drives toggling and removal.
    return selectedTicketsInfo.getValue().contains(ticket);
  }

  public boolean hasSelectedTickets() {
    return !selectedTicketsInfo.getValue().isEmpty();
  }

  public int getSelectedCount() {
    return selectedTicketsInfo.getValue().size();
  }

  public void toggleSelected(TicketSelectionInfo ticket) {
    // Copy, modify and publish: a ticket already present is removed (only its first occurrence),
    // otherwise it is appended at the end.
    List<TicketSelectionInfo> updatedSelection = new ArrayList<>(selectedTicketsInfo.getValue());
    if (updatedSelection.contains(ticket)) {
      updatedSelection.remove(ticket);
    } else {
      updatedSelection.add(ticket);
    }
    selectedTicketsInfo.accept(updatedSelection);
  }

  public void toggleUniqueSelected(TicketSelectionInfo ticket) {
    // Unlike toggleSelected, the result is always a one-element list holding just this ticket,
    // whether or not it was selected before.
    List<TicketSelectionInfo> updatedSelection = new ArrayList<>(1);
    updatedSelection.add(ticket);
    selectedTicketsInfo.accept(updatedSelection);
  }

  public void addSelectedTicket(TicketSelectionInfo selectedTicketInfo) {
    // Appends without a contains check, so a ticket added twice is listed twice and counted twice
    // by getSelectedCount.
    List<TicketSelectionInfo> updatedSelection = new ArrayList<>(selectedTicketsInfo.getValue());
    updatedSelection.add(selectedTicketInfo);
    selectedTicketsInfo.accept(updatedSelection);
  }

  /** Remove selected tickets that are no longer present in the given list. */
  public void pruneSelectedTicketsAgainst(TicketRowCursorList tickets) {
    List<TicketSelectionInfo> currentSelectedTickets = getSelectedTicketsInfo();
    // With nothing selected there is nothing to prune, so building the id set is skipped.
    if (currentSelectedTickets.isEmpty()) {
      return;
    }

    // Collects row ids into a set, so each selected ticket is checked with one hash lookup instead
    // of a scan of the rows.
    Set<String> ticketIds = new LinkedHashSet<>(tickets.size());
    for (TicketRowCursorList.TicketRow ticket : tickets) {
      ticketIds.add(ticket.getId());
    }

    List<TicketSelectionInfo> ticketsToRemove = new ArrayList<>();

    // Example: with A, B and template ticket T selected, and rows holding only A, B is removed
    // while T stays even though its id is absent.
    for (TicketSelectionInfo selectedTicket : currentSelectedTickets) {
      // Template tickets are not validated against the list.
      if (!(selectedTicket instanceof TicketSelectionInfo.OccupiedTicketInfo.TicketTemplateInfo)
          && !ticketIds.contains(selectedTicket.getId())) {
        ticketsToRemove.add(selectedTicket);
      }
    }

    // Removal goes through one helper, so observers get a single new list rather than one emission
    // per removed ticket.
    removeSelectedTickets(ticketsToRemove);
  }

  public void clearSelectedTickets() {
    // Publishes a new empty list rather than clearing the current one, so observers receive the
    // change.
    selectedTicketsInfo.accept(new ArrayList<>());
  }

  private void removeSelectedTickets(List<TicketSelectionInfo> ticketsToRemove) {
    List<TicketSelectionInfo> updatedSelection = new ArrayList<>(selectedTicketsInfo.getValue());
    // removeAll drops every occurrence of each equal entry, including duplicates left by
    // addSelectedTicket.
    updatedSelection.removeAll(ticketsToRemove);
    selectedTicketsInfo.accept(updatedSelection);
  }


  public static TicketSelectionInfo ticketInfoFromTemplate(CatalogTicketTemplate template) {
    // Builds an unoccupied template entry. It creates TicketTemplate and TicketGroup protos from
    // the catalog ids, with the template's group reference wrapped as a TICKET_GROUP object id.
    return new TicketSelectionInfo.UnoccupiedTicketTemplateInfo(
        template.getId(),
        template.getName(),
        null,
        new TicketTemplate.Builder()
            .id(template.getId())
            .name(template.getName())
            .ticket_group(CatalogObjectType.TICKET_GROUP.wrapId(template.getTicketGroupId()))
            .build(),
        new TicketGroup.Builder()
            .id(template.getTicketGroupId())
            .build());
  }

  public static TicketSelectionInfo ticketInfoFromRow(TicketRowCursorList.TicketRow ticketEntry) {
    TicketSelectionInfo info;

    // A row with an open ticket becomes an occupied entry. A predefined ticket becomes
    // TicketTemplateInfo, which pruning exempts; any other open ticket becomes CustomTicketInfo.
    if (ticketEntry.getOpenTicket() != null) {
      if (ticketEntry.getOpenTicket().isPredefinedTicket()) {
        info = new TicketSelectionInfo.OccupiedTicketInfo.TicketTemplateInfo(
            ticketEntry.getId(),
            ticketEntry.getName(),
            ticketEntry.getOpenTicket().getNote(),
            ticketEntry.getOpenTicket().getItemsCount(),
            ticketEntry.getOpenTicket().getPredefinedTicket().ticket_template,
            ticketEntry.getOpenTicket().getPredefinedTicket().ticket_group);
      } else {
        // A custom open ticket may still carry a predefined-ticket proto; its group is kept if so,
        // otherwise the group is null.
        TicketGroup group = ticketEntry.getOpenTicket().getPredefinedTicket() != null ?
            ticketEntry.getOpenTicket().getPredefinedTicket().ticket_group : null;
        info = new TicketSelectionInfo.OccupiedTicketInfo.CustomTicketInfo(
            ticketEntry.getId(),
            ticketEntry.getName(),
            ticketEntry.getOpenTicket().getNote(),
            ticketEntry.getOpenTicket().getItemsCount(),
            group);
      }
    } else {
      // A row without an open ticket becomes an unoccupied entry with no template and no group.
      info = new TicketSelectionInfo.UnoccupiedTicketTemplateInfo(
          ticketEntry.getId(),
          ticketEntry.getName(),
          null,
          null,
          null);
    }

    return info;
  }

  public static TicketSelectionInfo ticketInfoFromTransaction(Transaction transaction) {
    // The group stays null when the transaction has no predefined ticket. The result is always
    // CustomTicketInfo, whatever kind of ticket the transaction holds.
    TicketGroup group = null;
    if (transaction.getPredefinedTicket() != null) {
      group = transaction.getPredefinedTicket().ticket_group;
    }
    return new TicketSelectionInfo.OccupiedTicketInfo.CustomTicketInfo(
        transaction.getTicketId(),
        transaction.getOpenTicketName(),
        transaction.getOpenTicketNote(),
        transaction.getCartItemCount(),
        group);
  }
}
