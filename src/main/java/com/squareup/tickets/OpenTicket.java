/*
 * Wraps a Ticket proto and offers reads and edits of its cart, owner, predefined group and
 * template, close event and client clock. Every setter rebuilds the proto through builders and
 * assigns the result to the ticketProto field it inherits, so an OpenTicket reference stays the
 * same while its proto changes. Edits of the open-ticket details pass through
 * requireOpenTicketDetails, then setOpenTicketDetails, then setCart. Two merges take in an Order's
 * cart: one replaces the ticket's cart and marks dropped adjustments deleted, the other appends
 * the order's new lines and adds up the amounts.
 */
package com.squareup.tickets;

import android.os.Bundle;

import com.squareup.api.items.TicketGroup;
import com.squareup.api.items.TicketTemplate;
import com.squareup.payment.Order;
import com.squareup.permissions.EmployeeInfo;
import com.squareup.protos.client.CreatorDetails;
import com.squareup.protos.client.Employee;
import com.squareup.protos.client.ISO8601Date;
import com.squareup.protos.client.IdPair;
import com.squareup.protos.client.bills.Cart;
import com.squareup.protos.client.bills.Cart.FeatureDetails;
import com.squareup.protos.client.bills.Cart.FeatureDetails.BuyerInfo;
import com.squareup.protos.client.bills.Cart.FeatureDetails.OpenTicket.PredefinedTicket;
import com.squareup.protos.client.bills.DiscountLineItem;
import com.squareup.protos.client.bills.FeeLineItem;
import com.squareup.protos.client.bills.Itemization;
import com.squareup.protos.client.bills.SurchargeLineItem;
import com.squareup.protos.client.tickets.Ticket;
import com.squareup.protos.client.tickets.VectorClock;
import com.squareup.protos.common.Money;
import com.squareup.shared.catalog.data.models.CatalogModelCategoryFactory;
import com.squareup.util.Res;
import com.squareup.util.Times;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * An open ticket: a saved cart with a name, note, owner and (for a predefined ticket) its group
 * and template, kept locally and synced with the server. Its state is the wrapped {@link Ticket}
 * proto, which every change rebuilds.
 */
public class OpenTicket extends TicketWrapper {

  OpenTicket(Ticket proto) {
    // Package-private, so code outside the package gets instances from the createTicket factories
    // or loadFromBundle.
    super(proto);
  }

  /** Wraps a ticket proto read from the store or the server. */
  public static OpenTicket createTicket(Ticket proto) {
    return new OpenTicket(proto);
  }

  /**
   * A new ticket for a cart built for a ticket. The ticket keeps the cart's ticket id when it has
   * one, and otherwise gets a new client id.
   */
  public static OpenTicket createTicket(Date createdAt, Cart cart) {
    IdPair ticketIdPair = null;
    if (cart.feature_details != null && cart.feature_details.open_ticket != null) {
      ticketIdPair = cart.feature_details.open_ticket.ticket_id_pair;
    }
    // A new pair with a random UUID client id is made only when the cart has no open-ticket
    // details or no id pair in them. withTicketIdAndCreatedAt then writes the chosen pair into the
    // cart, so the ticket and its cart always carry the same pair.
    if (ticketIdPair == null) {
      ticketIdPair = newTicketIdPair();
    }
    // The vector clock starts empty and client_updated_at starts at the creation date.
    Ticket proto = new Ticket.Builder()
        .ticket_id_pair(ticketIdPair)
        .cart(withTicketIdAndCreatedAt(cart, ticketIdPair, createdAt))
        .vector_clock(new VectorClock.Builder().build())
        .client_updated_at(new ISO8601Date(Times.asIso8601(createdAt)))
        .build();
    return new OpenTicket(proto);
  }

  /**
   * A new empty ticket with a name and note; a group or template makes it a predefined ticket, and
   * the employee, when known, owns it.
   */
  public static OpenTicket createTicket(String name, String note, TicketGroup group,
      TicketTemplate template, EmployeeInfo employeeInfo, Date openedAt) {
    // One pair goes into both the open-ticket details and the ticket, matching what the cart-based
    // factory gets by writing its pair back into the cart.
    IdPair ticketIdPair = newTicketIdPair();
    // predefinedTicketOrNull leaves predefined_ticket unset when both group and template are null,
    // so isPredefinedTicket then returns false.
    FeatureDetails.OpenTicket.Builder openTicket = new FeatureDetails.OpenTicket.Builder()
        .ticket_id_pair(ticketIdPair)
        .name(name)
        .note(note)
        .predefined_ticket(predefinedTicketOrNull(group, template))
        .created_at(new ISO8601Date(Times.asIso8601(openedAt)));
    // A null employee, or one that EmployeeInfo.isEmpty reports empty, leaves ticket_owner unset,
    // so getEmployee later returns null.
    if (employeeInfo != null && !EmployeeInfo.isEmpty(employeeInfo)) {
      openTicket.ticket_owner(creatorDetails(new Employee.Builder()
          .employee_token(employeeInfo.employeeToken)
          .first_name(employeeInfo.firstName)
          .last_name(employeeInfo.lastName)
          .build()));
    }
    // line_items is an empty LineItems rather than null. No amounts are set, so getAmount returns
    // null until a merge gives the cart some.
    Cart cart = new Cart.Builder()
        .line_items(new Cart.LineItems.Builder().build())
        .feature_details(new FeatureDetails.Builder().open_ticket(openTicket.build()).build())
        .build();
    Ticket proto = new Ticket.Builder()
        .ticket_id_pair(ticketIdPair)
        .cart(cart)
        .vector_clock(new VectorClock.Builder().build())
        .client_updated_at(new ISO8601Date(Times.asIso8601(openedAt)))
        .build();
    return new OpenTicket(proto);
  }

  /** Reads a ticket that {@link #saveToBundle} wrote, or null when the bundle has none. */
  public static OpenTicket loadFromBundle(String key, Bundle bundle) {
    // A null bundle yields null, as does a key with no byte array under it.
    if (bundle == null) {
      return null;
    }
    byte[] bytes = bundle.getByteArray(key);
    return bytes == null ? null : new OpenTicket(protoFromByteArray(bytes));
  }

  public void saveToBundle(String key, Bundle bundle) {
    // Stores the bytes of the current proto only; edits made after this call reach the bundle only
    // if it is saved again.
    bundle.putByteArray(key, byteArrayFromProto(ticketProto));
  }

  public static Ticket protoFromByteArray(byte[] bytes) {
    return TicketWrapper.protoFromByteArray(bytes);
  }

  public static byte[] byteArrayFromProto(Ticket ticket) {
    return TicketWrapper.byteArrayFromProto(ticket);
  }

  // Widened for the callers outside this package.

  @Override public Ticket getProto() {
    return super.getProto();
  }

  @Override public Ticket getTicketProtoWithoutClientClock() {
    return super.getTicketProtoWithoutClientClock();
  }

  @Override public VectorClock getVectorClock() {
    return super.getVectorClock();
  }

  @Override public Date getClientUpdatedAt() {
    return super.getClientUpdatedAt();
  }

  @Override public Date getCreatedAt() {
    return super.getCreatedAt();
  }

  @Override public Date getClosedAt() {
    return super.getClosedAt();
  }

  @Override public boolean isClosed() {
    return super.isClosed();
  }

  @Override public void setClientUpdatedAt(Date now) {
    super.setClientUpdatedAt(now);
  }

  @Override public long getClientClockVersion() {
    return super.getClientClockVersion();
  }

  @Override public long incrementClientClock() {
    return super.incrementClientClock();
  }

  @Override public void resetClientClock() {
    super.resetClientClock();
  }

  /** Sets the version of the client clock, as the server acknowledged it. */
  public void setClientClockVersion(long version) {
    setClientClock(version);
  }

  public Cart getCart() {
    // Edits never go through the returned cart; they rebuild it and pass it to setCart.
    return ticketProto.cart;
  }

  /** The ticket's total, or null when the cart has no amounts. */
  public Money getAmount() {
    Cart cart = ticketProto.cart;
    // total_money can itself be null even when amounts is set.
    return cart.amounts == null ? null : cart.amounts.total_money;
  }

  /** The number of items on the ticket, voided items not counted. */
  public int getItemsCount() {
    Cart.LineItems lineItems = ticketProto.cart.line_items;
    // Counts itemization entries, not their quantities: one line of 3 coffees counts as 1.
    return lineItems == null ? 0 : lineItems.itemization.size();
  }

  public int getVoidedItemsCount() {
    Cart.LineItems lineItems = ticketProto.cart.line_items;
    return lineItems == null ? 0 : lineItems.void_itemization.size();
  }

  /** The quantities of the voided catalog items, by item id. */
  public Map<String, BigDecimal> getVoidedCatalogItems() {
    Cart.LineItems lineItems = ticketProto.cart.line_items;
    if (lineItems == null || lineItems.void_itemization.isEmpty()) {
      // The empty result is Collections.emptyMap, which is immutable, while a filled result is a
      // mutable LinkedHashMap.
      return Collections.emptyMap();
    }
    // A LinkedHashMap keeps item ids in the order of their first voided line.
    Map<String, BigDecimal> quantities = new LinkedHashMap<>();
    for (Itemization itemization : lineItems.void_itemization) {
      // Voided lines with no backing item id are left out of the map.
      if (itemization.write_only_backing_details == null
          || itemization.write_only_backing_details.item == null
          || itemization.write_only_backing_details.item.id == null) {
        continue;
      }
      String itemId = itemization.write_only_backing_details.item.id;
      // A missing quantity counts as one. Lines of one item add up, so voided lines of 1.5 and 2
      // give 3.5 under that item id.
      BigDecimal quantity =
          itemization.quantity == null ? BigDecimal.ONE : new BigDecimal(itemization.quantity);
      BigDecimal sum = quantities.get(itemId);
      quantities.put(itemId, sum == null ? quantity : sum.add(quantity));
    }
    return quantities;
  }

  public PredefinedTicket getPredefinedTicket() {
    // This getter and the group and template getters below return null as soon as any link is
    // missing: open-ticket details, predefined ticket, then group or template.
    FeatureDetails.OpenTicket openTicket = openTicketDetails();
    return openTicket == null ? null : openTicket.predefined_ticket;
  }

  public boolean isPredefinedTicket() {
    return getPredefinedTicket() != null;
  }

  public TicketGroup getGroup() {
    PredefinedTicket predefinedTicket = getPredefinedTicket();
    return predefinedTicket == null ? null : predefinedTicket.ticket_group;
  }

  public String getGroupId() {
    TicketGroup group = getGroup();
    return group == null ? null : group.id;
  }

  public TicketTemplate getTemplate() {
    PredefinedTicket predefinedTicket = getPredefinedTicket();
    return predefinedTicket == null ? null : predefinedTicket.ticket_template;
  }

  public String getTemplateId() {
    TicketTemplate template = getTemplate();
    return template == null ? null : template.id;
  }

  public String getTemplateName() {
    TicketTemplate template = getTemplate();
    return template == null ? null : template.name;
  }

  /** The employee who owns the ticket, or null. */
  public Employee getEmployee() {
    FeatureDetails.OpenTicket openTicket = openTicketDetails();
    // The owner is a CreatorDetails that wraps an Employee, and either level may be missing.
    if (openTicket == null || openTicket.ticket_owner == null) {
      return null;
    }
    return openTicket.ticket_owner.employee;
  }

  public String getEmployeeToken() {
    Employee employee = getEmployee();
    return employee == null ? null : employee.employee_token;
  }

  public String getEmployeeFirstName() {
    Employee employee = getEmployee();
    return employee == null ? null : employee.first_name;
  }

  /** The owner's name as the ticket lists show it, or null when no employee owns the ticket. */
  public String getEmployeeTableName(Res res) {
    Employee employee = getEmployee();
    // Builds an EmployeeInfo from the proto employee in order to reuse its getFullName formatting
    // with the given resources.
    return employee == null ? null : EmployeeInfo.createEmployeeInfo(employee).getFullName(res);
  }

  /** The number of seats in use, or null when the ticket has no seating. */
  public Integer getEnabledSeatCount() {
    FeatureDetails featureDetails = ticketProto.cart.feature_details;
    if (featureDetails == null || featureDetails.seating == null) {
      return null;
    }
    return featureDetails.seating.enabled_seat_count;
  }

  /** Records the bill that closed (or will close) the ticket; null clears it. */
  public void setTerminalIdPair(IdPair terminalIdPair) {
    // Keeps any close reason and date already on the close event and replaces only the terminal
    // pair. With no close event yet, it creates one that holds just this pair.
    Ticket.CloseEvent closeEvent = ticketProto.close_event;
    Ticket.CloseEvent.Builder builder =
        closeEvent == null ? new Ticket.CloseEvent.Builder() : closeEvent.newBuilder();
    ticketProto = ticketProto.newBuilder()
        .close_event(builder.terminal_id_pair(terminalIdPair).build())
        .build();
  }

  /** Closes the ticket for the reason, at the date. */
  public void setCloseReason(Ticket.CloseEvent.CloseReason reason, Date closedAt) {
    // Keeps any terminal pair already set, so setTerminalIdPair and setCloseReason can be called
    // in either order without losing each other's fields.
    Ticket.CloseEvent closeEvent = ticketProto.close_event;
    Ticket.CloseEvent.Builder builder =
        closeEvent == null ? new Ticket.CloseEvent.Builder() : closeEvent.newBuilder();
    ticketProto = ticketProto.newBuilder()
        .close_event(builder
            .close_reason(reason)
            .closed_at(new ISO8601Date(Times.asIso8601(closedAt)))
            .build())
        .build();
  }

  /** Hands the ticket to another employee. */
  public void setEmployee(Employee employee, Date now) {
    // requireOpenTicketDetails supplies details holding only the ticket's id pair when the cart
    // has none, so this and the detail setters below always leave the cart with open-ticket
    // details.
    FeatureDetails.OpenTicket openTicket = requireOpenTicketDetails();
    setOpenTicketDetails(openTicket.newBuilder().ticket_owner(creatorDetails(employee)).build());
    // Only setEmployee and setBuyerInfo stamp client_updated_at; the name, note and
    // predefined-ticket setters and both merges leave it unchanged.
    setClientUpdatedAt(now);
  }

  /** Attaches the buyer to the ticket's cart. */
  public void setBuyerInfo(BuyerInfo buyerInfo, Date now) {
    Cart cart = ticketProto.cart;
    // Buyer info sits in the cart's feature details next to the open-ticket details, which this
    // keeps.
    FeatureDetails featureDetails = cart.feature_details == null
        ? new FeatureDetails.Builder().build() : cart.feature_details;
    setCart(cart.newBuilder()
        .feature_details(featureDetails.newBuilder().buyer_info(buyerInfo).build())
        .build());
    setClientUpdatedAt(now);
  }

  public void setOpenTicketName(String name) {
    setOpenTicketDetails(requireOpenTicketDetails().newBuilder().name(name).build());
  }

  public void setOpenTicketNote(String note) {
    setOpenTicketDetails(requireOpenTicketDetails().newBuilder().note(note).build());
  }

  public void setPredefinedTicket(PredefinedTicket predefinedTicket) {
    setOpenTicketDetails(
        requireOpenTicketDetails().newBuilder().predefined_ticket(predefinedTicket).build());
  }

  /** Renames the ticket, changes its note and makes it predefined (or custom when both are null). */
  public void updateFeatureDetails(String name, String note, TicketGroup group,
      TicketTemplate template) {
    // Unlike the single setters, this sets name, note and predefined ticket together, so a null
    // for any of them clears that field.
    setOpenTicketDetails(requireOpenTicketDetails().newBuilder()
        .name(name)
        .note(note)
        .predefined_ticket(predefinedTicketOrNull(group, template))
        .build());
  }

  /**
   * Replaces the ticket's cart with the order's. The discounts, fees and surcharges that the
   * ticket had and the order no longer has stay on the cart marked write-only deleted, so that the
   * server removes them too. With discount application ids, discounts are matched by their
   * application id, otherwise by their line item id. The ticket's id, creation date and owner are
   * kept when the order's cart has none.
   */
  public void updateAndSetWriteOnlyDeletes(Order order, boolean discountApplicationIdEnabled) {
    Cart oldCart = ticketProto.cart;
    Cart newCart = order.getCartProtoForTicket();
    // An order cart without line items still gets an empty LineItems, so the old adjustments
    // marked deleted have somewhere to go.
    Cart.LineItems newLineItems =
        newCart.line_items == null ? new Cart.LineItems.Builder().build() : newCart.line_items;
    Cart.LineItems oldLineItems = oldCart.line_items;

    Cart.LineItems.Builder lineItems = newLineItems.newBuilder();
    // With no old line items, the order's lines are used as they are. Itemizations are never
    // compared; only discounts, fees and surcharges get deletion markers.
    if (oldLineItems != null) {
      // Example: old discounts keyed A and B with new ones keyed A give the new A, then a copy of
      // B with write_only_deleted set.
      lineItems.discount(withDeletedDiscounts(oldLineItems.discount, newLineItems.discount,
          discountApplicationIdEnabled));
      lineItems.fee(withDeletedFees(oldLineItems.fee, newLineItems.fee));
      lineItems.surcharge(withDeletedSurcharges(oldLineItems.surcharge, newLineItems.surcharge));
    }

    // Read before setCart below replaces the cart, since openTicketDetails reads the current
    // proto.
    FeatureDetails.OpenTicket oldDetails = openTicketDetails();
    FeatureDetails newFeatureDetails = newCart.feature_details == null
        ? new FeatureDetails.Builder().build() : newCart.feature_details;
    FeatureDetails.OpenTicket.Builder details = newFeatureDetails.open_ticket == null
        ? new FeatureDetails.OpenTicket.Builder() : newFeatureDetails.open_ticket.newBuilder();
    // The id pair falls back to the ticket's own. created_at and ticket_owner fall back to the old
    // details only when those exist. Name, note and predefined ticket come only from the order's
    // cart and have no fallback.
    if (details.ticket_id_pair == null) {
      details.ticket_id_pair(ticketProto.ticket_id_pair);
    }
    if (oldDetails != null) {
      if (details.created_at == null) {
        details.created_at(oldDetails.created_at);
      }
      if (details.ticket_owner == null) {
        details.ticket_owner(oldDetails.ticket_owner);
      }
    }

    // The rest of the order's cart, amounts included, replaces the old cart as it is.
    setCart(newCart.newBuilder()
        .line_items(lineItems.build())
        .feature_details(newFeatureDetails.newBuilder().open_ticket(details.build()).build())
        .build());
  }

  /**
   * Adds the order's items (and, with voids on, its voided items) to the ticket. Items already on
   * the ticket, matched by their client id, are not added twice. The order's discounts, fees and
   * surcharges are added when the ticket lacks them, and the ticket's amounts become the sum of
   * both carts'. When merging from other tickets the items keep their owners; otherwise the given
   * employee, when there is one, is recorded as having added them.
   */
  public void additiveMergeCartToTicket(Order order, Res res, boolean mergingFromTickets,
      boolean isVoidEnabled, boolean discountApplicationIdEnabled, Employee employee,
      CatalogModelCategoryFactory categoryFactory) {
    Cart cart = ticketProto.cart;
    Cart orderCart = order.getCartProtoForTicket();
    Cart.LineItems ticketLineItems =
        cart.line_items == null ? new Cart.LineItems.Builder().build() : cart.line_items;
    Cart.LineItems orderLineItems = orderCart.line_items;
    // An order cart without line items leaves the ticket untouched, amounts included.
    if (orderLineItems == null) {
      return;
    }

    // The set holds the client ids of both live and voided ticket lines, so an order line already
    // voided on the ticket is not added back as live.
    Set<String> itemIds = new HashSet<>();
    for (Itemization itemization : ticketLineItems.itemization) {
      itemIds.add(clientId(itemization.itemization_id_pair));
    }
    for (Itemization itemization : ticketLineItems.void_itemization) {
      itemIds.add(clientId(itemization.itemization_id_pair));
    }

    List<Itemization> items = new ArrayList<>(ticketLineItems.itemization);
    for (Itemization itemization : orderLineItems.itemization) {
      // Set.add returns false for an id already seen, which also drops repeats within the order.
      // Lines with a null id pair all share the key null, so only the first such line gets in.
      if (itemIds.add(clientId(itemization.itemization_id_pair))) {
        // Merging from tickets keeps each line's attributions. Otherwise addedBy credits the given
        // employee, unless the line already has attributions or no employee is given.
        items.add(mergingFromTickets ? itemization : addedBy(itemization, employee));
      }
    }
    List<Itemization> voidedItems = new ArrayList<>(ticketLineItems.void_itemization);
    // With voids off, the order's voided lines are dropped, while the ticket's voided lines stay.
    if (isVoidEnabled) {
      for (Itemization itemization : orderLineItems.void_itemization) {
        if (itemIds.add(clientId(itemization.itemization_id_pair))) {
          voidedItems.add(itemization);
        }
      }
    }

    // Discounts, fees and surcharges merge the same way: all of the ticket's are kept, then each
    // order entry whose key is new is appended.
    List<DiscountLineItem> discounts = new ArrayList<>(ticketLineItems.discount);
    Set<String> discountKeys = new HashSet<>();
    for (DiscountLineItem discount : discounts) {
      discountKeys.add(discountKey(discount, discountApplicationIdEnabled));
    }
    for (DiscountLineItem discount : orderLineItems.discount) {
      if (discountKeys.add(discountKey(discount, discountApplicationIdEnabled))) {
        discounts.add(discount);
      }
    }
    List<FeeLineItem> fees = new ArrayList<>(ticketLineItems.fee);
    Set<String> feeIds = new HashSet<>();
    for (FeeLineItem fee : fees) {
      feeIds.add(clientId(fee.fee_line_item_id_pair));
    }
    for (FeeLineItem fee : orderLineItems.fee) {
      if (feeIds.add(clientId(fee.fee_line_item_id_pair))) {
        fees.add(fee);
      }
    }
    List<SurchargeLineItem> surcharges = new ArrayList<>(ticketLineItems.surcharge);
    Set<String> surchargeIds = new HashSet<>();
    for (SurchargeLineItem surcharge : surcharges) {
      surchargeIds.add(clientId(surcharge.surcharge_line_item_id_pair));
    }
    for (SurchargeLineItem surcharge : orderLineItems.surcharge) {
      if (surchargeIds.add(clientId(surcharge.surcharge_line_item_id_pair))) {
        surcharges.add(surcharge);
      }
    }

    // Only line items and amounts change; the ticket's feature details, owner and name included,
    // stay. Amounts are added field by field, not recomputed from the merged lines: totals of 500
    // and 300 give 800, and likewise for tax, discount, tip and surcharge.
    setCart(cart.newBuilder()
        .line_items(ticketLineItems.newBuilder()
            .itemization(items)
            .void_itemization(voidedItems)
            .discount(discounts)
            .fee(fees)
            .surcharge(surcharges)
            .build())
        .amounts(sum(cart.amounts, orderCart.amounts))
        .build());
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // The exact class must match, so a subclass instance never equals an OpenTicket.
    if (o == null || getClass() != o.getClass()) return false;
    // Compares the whole current proto, so two wrappers of one ticket stop being equal once either
    // is edited.
    return ticketProto.equals(((OpenTicket) o).ticketProto);
  }

  @Override public int hashCode() {
    // The hash follows every edit, so an OpenTicket edited while it is a key in a HashMap or
    // HashSet can no longer be found there.
    return ticketProto.hashCode();
  }

  @Override public String toString() {
    // Shows only the client id and name; the cart is left out.
    return "OpenTicket{" + getClientId() + ", " + getName() + "}";
  }

  private FeatureDetails.OpenTicket openTicketDetails() {
    Cart cart = ticketProto.cart;
    // Null when the cart has no feature details or they hold no open-ticket entry. Readers use
    // this; setters use requireOpenTicketDetails.
    return cart.feature_details == null ? null : cart.feature_details.open_ticket;
  }

  private FeatureDetails.OpenTicket requireOpenTicketDetails() {
    FeatureDetails.OpenTicket openTicket = openTicketDetails();
    if (openTicket == null) {
      // These fallback details carry the ticket's id pair, so the first edit of a ticket without
      // details also records its id in the cart.
      return new FeatureDetails.OpenTicket.Builder().ticket_id_pair(ticketProto.ticket_id_pair)
          .build();
    }
    return openTicket;
  }

  private void setOpenTicketDetails(FeatureDetails.OpenTicket openTicket) {
    Cart cart = ticketProto.cart;
    // Other feature details, such as buyer info and seating, are kept; only the open-ticket entry
    // is replaced.
    FeatureDetails featureDetails = cart.feature_details == null
        ? new FeatureDetails.Builder().build() : cart.feature_details;
    setCart(cart.newBuilder()
        .feature_details(featureDetails.newBuilder().open_ticket(openTicket).build())
        .build());
  }

  private void setCart(Cart cart) {
    // Cart edits reach ticketProto only here, and the other top-level fields, such as the close
    // event and clock, are kept.
    ticketProto = ticketProto.newBuilder().cart(cart).build();
  }

  private static IdPair newTicketIdPair() {
    // Only the client id is set, to a random UUID string; the server id stays null.
    return new IdPair(null, UUID.randomUUID().toString());
  }

  private static Cart withTicketIdAndCreatedAt(Cart cart, IdPair ticketIdPair, Date createdAt) {
    FeatureDetails featureDetails = cart.feature_details == null
        ? new FeatureDetails.Builder().build() : cart.feature_details;
    FeatureDetails.OpenTicket.Builder openTicket = featureDetails.open_ticket == null
        ? new FeatureDetails.OpenTicket.Builder() : featureDetails.open_ticket.newBuilder();
    // The given pair overwrites any pair the cart had, while a created_at already in the cart wins
    // over createdAt.
    openTicket.ticket_id_pair(ticketIdPair);
    if (openTicket.created_at == null) {
      openTicket.created_at(new ISO8601Date(Times.asIso8601(createdAt)));
    }
    return cart.newBuilder()
        .feature_details(featureDetails.newBuilder().open_ticket(openTicket.build()).build())
        .build();
  }

  private static PredefinedTicket predefinedTicketOrNull(TicketGroup group,
      TicketTemplate template) {
    if (group == null && template == null) {
      return null;
    }
    return new PredefinedTicket.Builder().ticket_group(group).ticket_template(template).build();
  }

  private static CreatorDetails creatorDetails(Employee employee) {
    return new CreatorDetails.Builder().employee(employee).build();
  }

  private static String clientId(IdPair idPair) {
    // A null pair gives a null key, which HashSet accepts, so every entry without an id maps to
    // that one key.
    return idPair == null ? null : idPair.client_id;
  }

  private static String discountKey(DiscountLineItem discount, boolean byApplicationId) {
    // A discount without an application id falls back to its line item client id even when the
    // flag is on.
    if (byApplicationId && discount.discount_application_id != null) {
      return discount.discount_application_id;
    }
    return clientId(discount.discount_line_item_id_pair);
  }

  private static Itemization addedBy(Itemization itemization, Employee employee) {
    // Attributions already present win. Otherwise the new list holds just the given employee.
    if (employee == null || !itemization.employee_attributions.isEmpty()) {
      return itemization;
    }
    List<Itemization.EmployeeAttribution> attributions = new ArrayList<>();
    attributions.add(new Itemization.EmployeeAttribution.Builder().employee(employee).build());
    return itemization.newBuilder().employee_attributions(attributions).build();
  }

  /**
   * The new entries come first, in their order, then each old entry whose key is missing from the
   * new list, copied with write_only_deleted set.
   */
  private static List<DiscountLineItem> withDeletedDiscounts(List<DiscountLineItem> oldDiscounts,
      List<DiscountLineItem> newDiscounts, boolean byApplicationId) {
    Set<String> kept = new HashSet<>();
    for (DiscountLineItem discount : newDiscounts) {
      kept.add(discountKey(discount, byApplicationId));
    }
    List<DiscountLineItem> result = new ArrayList<>(newDiscounts);
    for (DiscountLineItem discount : oldDiscounts) {
      if (!kept.contains(discountKey(discount, byApplicationId))) {
        result.add(discount.newBuilder().write_only_deleted(true).build());
      }
    }
    return result;
  }

  /**
   * Same scheme as withDeletedDiscounts, keyed only by the fee's client id.
   */
  private static List<FeeLineItem> withDeletedFees(List<FeeLineItem> oldFees,
      List<FeeLineItem> newFees) {
    Set<String> kept = new HashSet<>();
    for (FeeLineItem fee : newFees) {
      kept.add(clientId(fee.fee_line_item_id_pair));
    }
    List<FeeLineItem> result = new ArrayList<>(newFees);
    for (FeeLineItem fee : oldFees) {
      if (!kept.contains(clientId(fee.fee_line_item_id_pair))) {
        result.add(fee.newBuilder().write_only_deleted(true).build());
      }
    }
    return result;
  }

  /**
   * Same scheme as withDeletedFees, keyed by the surcharge's client id.
   */
  private static List<SurchargeLineItem> withDeletedSurcharges(
      List<SurchargeLineItem> oldSurcharges, List<SurchargeLineItem> newSurcharges) {
    Set<String> kept = new HashSet<>();
    for (SurchargeLineItem surcharge : newSurcharges) {
      kept.add(clientId(surcharge.surcharge_line_item_id_pair));
    }
    List<SurchargeLineItem> result = new ArrayList<>(newSurcharges);
    for (SurchargeLineItem surcharge : oldSurcharges) {
      if (!kept.contains(clientId(surcharge.surcharge_line_item_id_pair))) {
        result.add(surcharge.newBuilder().write_only_deleted(true).build());
      }
    }
    return result;
  }

  private static Cart.Amounts sum(Cart.Amounts a, Cart.Amounts b) {
    // A missing side returns the other as it is: null plus amounts gives those amounts, and null
    // plus null gives null.
    if (a == null) return b;
    if (b == null) return a;
    return new Cart.Amounts.Builder()
        .total_money(sum(a.total_money, b.total_money))
        .tax_money(sum(a.tax_money, b.tax_money))
        .discount_money(sum(a.discount_money, b.discount_money))
        .tip_money(sum(a.tip_money, b.tip_money))
        .surcharge_money(sum(a.surcharge_money, b.surcharge_money))
        .build();
  }

  private static Money sum(Money a, Money b) {
    if (a == null) return b;
    if (b == null) return a;
    // Adds the raw amounts and keeps a's currency code: 250 and 125 give 375 in a's currency.
    return new Money(a.amount + b.amount, a.currency_code);
  }
}
