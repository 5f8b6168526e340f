/*
 * Describes one change to the local ticket store as an event type with the ticket before and after
 * the change. Each static factory checks that the tickets its type needs are present and leaves
 * the others null: CREATED has no previous ticket, DELETED has no current ticket, and UNLOCKED may
 * lack a current ticket. The query methods read the type and the open or closed state and
 * predefined state of the two tickets. The null-safe getters return null or an empty map when a
 * side is missing.
 */
package com.squareup.tickets;

import com.squareup.api.items.TicketGroup;
import com.squareup.protos.client.bills.Cart;
import com.squareup.util.Preconditions;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.Map;

import static com.squareup.tickets.LocalTicketUpdateEvent.EventType.CREATED;
import static com.squareup.tickets.LocalTicketUpdateEvent.EventType.DELETED;
import static com.squareup.tickets.LocalTicketUpdateEvent.EventType.TRANSFERRED;
import static com.squareup.tickets.LocalTicketUpdateEvent.EventType.UNLOCKED;
import static com.squareup.tickets.LocalTicketUpdateEvent.EventType.UPDATED;
import static com.squareup.tickets.LocalTicketUpdateEvent.EventType.VOIDED;

/**
 * An event object that wraps the contents of a particular update to the local tickets store,
 * i.e. a single creation, update, or deletion.
 *
 * @see Tickets#onLocalTicketsUpdated
 */
public class LocalTicketUpdateEvent {
  public enum EventType {CREATED, UPDATED, DELETED, UNLOCKED, TRANSFERRED, VOIDED}

  private final EventType eventType;
  /**
   * Null for CREATED events, and read without a null check only by queries that first require
   * UPDATED.
   */
  private final OpenTicket previousTicket;
  /**
   * Null for DELETED events, and possibly null for UNLOCKED events, because forUnlock does not
   * check updatedTicket.
   */
  private final OpenTicket currentTicket;

  public static LocalTicketUpdateEvent forCreate(OpenTicket ticket) {
    Preconditions.nonNull(ticket, "Created ticket not present but required by CREATED event.");
    return new LocalTicketUpdateEvent(CREATED, null, ticket);
  }

  public static LocalTicketUpdateEvent forUpdate(OpenTicket localTicket,
      OpenTicket updatedTicket) {
    Preconditions.nonNull(localTicket, "Local ticket not present but required by UPDATED event.");
    Preconditions.nonNull(updatedTicket, "Updated ticket not present but required by UPDATED event.");
    return new LocalTicketUpdateEvent(UPDATED, localTicket, updatedTicket);
  }

  public static LocalTicketUpdateEvent forTransfer(OpenTicket localTicket,
      OpenTicket updatedTicket) {
    Preconditions.nonNull(localTicket, "Local ticket not present but required by UPDATED event.");
    Preconditions.nonNull(updatedTicket, "Updated ticket not present but required by UPDATED event.");
    return new LocalTicketUpdateEvent(TRANSFERRED, localTicket, updatedTicket);
  }

  public static LocalTicketUpdateEvent forDelete(OpenTicket ticket) {
    Preconditions.nonNull(ticket, "Local ticket not present but required by DELETED event.");
    return new LocalTicketUpdateEvent(DELETED, ticket, null);
  }

  /**
   * Only the local ticket is required, so queries that read the current ticket without a null
   * check must not be used on UNLOCKED events.
   */
  public static LocalTicketUpdateEvent forUnlock(OpenTicket localTicket,
      OpenTicket updatedTicket) {
    Preconditions.nonNull(localTicket, "Local ticket not present but required by UNLOCKED event.");
    return new LocalTicketUpdateEvent(UNLOCKED, localTicket, updatedTicket);
  }

  public static LocalTicketUpdateEvent forVoid(OpenTicket localTicket, OpenTicket updatedTicket) {
    Preconditions.nonNull(localTicket, "Local ticket not present but required by VOIDED event.");
    Preconditions.nonNull(updatedTicket, "Updated ticket not present but required by VOIDED event.");
    return new LocalTicketUpdateEvent(VOIDED, localTicket, updatedTicket);
  }

  private LocalTicketUpdateEvent(EventType eventType, OpenTicket previousTicket, OpenTicket currentTicket) {
    this.eventType = eventType;
    this.previousTicket = previousTicket;
    this.currentTicket = currentTicket;
  }

  public boolean isOpenedByUpdate() {
    // Safe without a null check because forCreate always sets currentTicket. A ticket created
    // already closed does not count as opened.
    return eventType == CREATED && !currentTicket.isClosed();
  }

  public boolean isClosedByUpdate() {
    // Only an UPDATED event that moves a ticket from open to closed returns true; an update of a
    // ticket that was already closed returns false.
    return eventType == UPDATED && !previousTicket.isClosed() && currentTicket.isClosed();
  }

  public boolean isConvertedToCustomTicketByUpdate() {
    // True when an open predefined ticket stays open but is no longer predefined after the update,
    // for example when a table ticket is renamed into a custom ticket.
    return eventType == UPDATED && !previousTicket.isClosed()
        && wasPredefinedTicket()
        && !currentTicket.isClosed() && !isPredefinedTicket();
  }

  public boolean isGroupChangedByUpdate() {
    // Closed tickets on either side rule out a group change, so the group lookup below runs only
    // for open-to-open updates.
    if (eventType != UPDATED || previousTicket.isClosed() || currentTicket.isClosed()) {
      return false;
    }

    // Each side's group id becomes null when the ticket is not predefined or its predefined ticket
    // has no group, so custom and ungrouped tickets compare the same way.
    Cart.FeatureDetails.OpenTicket.PredefinedTicket beforePredefined = previousTicket.getPredefinedTicket();
    TicketGroup beforeGroup = beforePredefined != null ? beforePredefined.ticket_group : null;
    String beforeGroupId = beforeGroup != null ? beforeGroup.id : null;
    Cart.FeatureDetails.OpenTicket.PredefinedTicket afterPredefined = currentTicket.getPredefinedTicket();
    TicketGroup afterGroup = afterPredefined != null ? afterPredefined.ticket_group : null;
    String afterGroupId = afterGroup != null ? afterGroup.id : null;
    // Null-safe comparison: before "a" and after null gives true, before null and after "b" gives
    // true, and both null gives false.
    if (beforeGroupId != null) {
      return !beforeGroupId.equals(afterGroupId);
    } else {
      return afterGroupId != null;
    }
  }

  public boolean wasTransferred() {
    return eventType == TRANSFERRED;
  }

  public boolean isDeletedByUpdate() {
    return eventType == DELETED;
  }

  public boolean isUnlockedByUpdate() {
    return eventType == UNLOCKED;
  }

  public boolean wasVoided() {
    return eventType == VOIDED;
  }

  /**
   * True if the "affected" ticket was predefined. NOTE: for a {@link #forUpdate} event, this is computed
   * from the <strong>new</strong> ticket.
   */
  public boolean isPredefinedTicket() {
    // Returns false rather than throwing when there is no current ticket, as for DELETED events.
    return currentTicket == null ? false : currentTicket.isPredefinedTicket();
  }

  /**
   * True if the "affected" ticket was predefined. NOTE: for a {@link #forUpdate} event, this is computed
   * from the <strong>old</strong> ticket.
   */
  public boolean wasPredefinedTicket() {
    return previousTicket == null ? false : previousTicket.isPredefinedTicket();
  }

  public Map<String, BigDecimal> voidedCatalogItems() {
    // An empty map is returned when there is no current ticket, so callers can iterate without a
    // null check.
    return currentTicket != null ? currentTicket.getVoidedCatalogItems() : Collections.emptyMap();
  }

  /** @return the {@link TicketGroup} id for the group this ticket was in before the event, or null if this ticket was
   * newly created. */
  public String getPreviousGroupId() {
    return previousTicket != null ? previousTicket.getGroupId() : null;
  }

  /** @return the group id for the ticket after the event, or null if this ticket was just deleted. */
  public String getCurrentGroupId() {
    return currentTicket != null ? currentTicket.getGroupId() : null;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    LocalTicketUpdateEvent that = (LocalTicketUpdateEvent) o;

    if (eventType != that.eventType) return false;
    // Tickets are compared with their own equals, and null fields match only other null fields.
    if (previousTicket != null ? !previousTicket.equals(that.previousTicket) : that.previousTicket != null)
      return false;
    if (currentTicket != null ? !currentTicket.equals(that.currentTicket) : that.currentTicket != null)
      return false;

    return true;
  }

  @Override
  public int hashCode() {
    // Combines the same three fields that equals compares, with null tickets adding 0, so equal
    // events hash equally.
    int result = eventType.hashCode();
    result = 31 * result + (previousTicket != null ? previousTicket.hashCode() : 0);
    result = 31 * result + (currentTicket != null ? currentTicket.hashCode() : 0);
    return result;
  }
}
