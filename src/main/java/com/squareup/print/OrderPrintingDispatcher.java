/*
 * Turns orders, bill histories and payment receipts into print payloads and sends them to printer
 * stations grouped by role: receipts (bills), stubs and kitchen tickets. Public entry points first
 * take a snapshot of the order. They wrap it as a PrintablePaymentOrder whose discount and
 * variation options come from feature flags, and they check which stations are enabled before
 * calling the dispatch methods. Those methods build payloads through the injected factories. Bills
 * are queued directly on the PrintSpooler, while stubs, tickets, void tickets, receipts and auth
 * slips go through the ReceiptPrintingQueue. Items are matched to stations through the
 * CategoryClassifier, and a station's ticket can be split into one ticket per item. Every enqueue
 * carries a job title and an order id, and feature flags choose between in-person and online-order
 * station sets.
 */
package com.squareup.print;

import android.app.Application;
import android.content.Context;

import androidx.core.util.Pair;

import com.squareup.analytics.Analytics;
import com.squareup.billhistory.model.BillHistory;
import com.squareup.billhistory.model.TenderHistory;
import com.squareup.cdx.printerstations.jobtype.OrderTicketPrintSettings;
import com.squareup.checkout.CartItem;
import com.squareup.locale.LocaleOverrideFactory;
import com.squareup.payment.Order;
import com.squareup.payment.OrderSnapshot;
import com.squareup.payment.PaymentReceipt;
import com.squareup.payment.Transaction;
import com.squareup.payment.tender.BaseTender;
import com.squareup.print.PrinterStation.Role;
import com.squareup.print.payload.HistoricalReceiptPayloadFactory;
import com.squareup.print.payload.PaymentReceiptPayloadFactory;
import com.squareup.print.payload.ReceiptPayload;
import com.squareup.print.payload.ReceiptPayload.RenderType;
import com.squareup.print.payload.StubPayload;
import com.squareup.print.payload.TicketBillPayload;
import com.squareup.print.payload.TicketBillPayloadFactory;
import com.squareup.print.payload.TicketPayload;
import com.squareup.printers.PrintAttempt;
import com.squareup.settings.server.Features;
import com.squareup.settings.server.Features.Feature;
import com.squareup.tickets.OpenTicket;
import com.squareup.util.Preconditions;
import com.squareup.util.Res;
import com.squareup.util.Strings;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;

import javax.inject.Inject;
import javax.inject.Provider;

import static com.squareup.print.PrinterStation.Role.RECEIPTS;
import static com.squareup.print.PrinterStation.Role.STUBS;
import static com.squareup.print.PrinterStation.Role.TICKETS;

/**
 * Holds no mutable state of its own; every call re-reads feature flags and the enabled station
 * lists, so toggling a flag or a station takes effect on the next print.
 */
public class OrderPrintingDispatcher {
  private final PaymentReceiptPayloadFactory receiptPayloadFactory;
  private final HistoricalReceiptPayloadFactory historicalReceiptPayloadFactory;
  private final StubPayload.Factory stubPayloadFactory;
  private final TicketPayload.Factory ticketPayloadFactory;
  private final PrintSpooler printSpooler;
  private final PrinterStations printerStations;
  /**
   * Decides, per station, item and order type, whether an item belongs on that station; both stub
   * filtering and ticket grouping depend on it.
   */
  private final CategoryClassifier ticketItemClassifier;
  private final TicketBillPayloadFactory billPayloadFactory;
  private final Res res;
  private final Analytics analytics;
  /**
   * Supplies the seller's default locale; the buyer locale is asked of the tender with this value
   * as its fallback argument.
   */
  private final Provider<Locale> localeProvider;
  private final Context context;
  private final PrinterSettings printerSettings;
  private final Features features;
  private final ReceiptPrintingQueue receiptPrintingQueue;

  /**
   * Source identifier used whenever an order is null or has a blank identifier, so all such jobs
   * share this one id.
   */
  private static final String UNKNOWN_ORDER_ID = "UnknownOrder";

  /**
   * Callback run right after a bill is enqueued, not after it physically prints; the two-argument
   * overloads pass one that stamps the order with the current date.
   */
  public interface MarkBillPrintedHandler {
    void markBillAsPrinted();
  }

  /**
   * Builds the CategoryClassifier from the same Features instance that the rest of the class
   * reads.
   */
  @Inject public OrderPrintingDispatcher(PrintSpooler printSpooler,
      PrinterStations printerStations, TicketBillPayloadFactory billPayloadFactory,
      PaymentReceiptPayloadFactory receiptPayloadFactory,
      HistoricalReceiptPayloadFactory historicalReceiptPayloadFactory,
      StubPayload.Factory stubPayloadFactory, TicketPayload.Factory ticketPayloadFactory,
      Res res, Analytics analytics, Provider<Locale> localeProvider, Application context,
      PrinterSettings printerSettings, Features features,
      ReceiptPrintingQueue receiptPrintingQueue) {
    this(printSpooler, new CategoryClassifier(features), printerStations, billPayloadFactory,
        receiptPayloadFactory, historicalReceiptPayloadFactory, stubPayloadFactory,
        ticketPayloadFactory, res, analytics, localeProvider, context, printerSettings,
        features, receiptPrintingQueue);
  }

  /**
   * Package-private so a caller can supply its own classifier; it only stores the collaborators
   * and does no work.
   */
  OrderPrintingDispatcher(PrintSpooler printSpooler,
      CategoryClassifier ticketItemClassifier, PrinterStations printerStations,
      TicketBillPayloadFactory billPayloadFactory,
      PaymentReceiptPayloadFactory receiptPayloadFactory,
      HistoricalReceiptPayloadFactory historicalReceiptPayloadFactory,
      StubPayload.Factory stubPayloadFactory, TicketPayload.Factory ticketPayloadFactory,
      Res res, Analytics analytics, Provider<Locale> localeProvider, Context context,
      PrinterSettings printerSettings, Features features,
      ReceiptPrintingQueue receiptPrintingQueue) {
    this.receiptPayloadFactory = receiptPayloadFactory;
    this.historicalReceiptPayloadFactory = historicalReceiptPayloadFactory;
    this.stubPayloadFactory = stubPayloadFactory;
    this.ticketPayloadFactory = ticketPayloadFactory;
    this.printSpooler = printSpooler;
    this.printerStations = printerStations;
    this.ticketItemClassifier = ticketItemClassifier;
    this.billPayloadFactory = billPayloadFactory;
    this.res = res;
    this.analytics = analytics;
    this.localeProvider = localeProvider;
    this.context = context;
    this.printerSettings = printerSettings;
    this.features = features;
    this.receiptPrintingQueue = receiptPrintingQueue;
  }

  // Printing bills
  public Observable<PrintAttempt.Result> latestPrintResultBySourceId(String sourceIdentifier) {
    // Filters every attempted spooler job down to those whose source identifier equals the
    // argument, which is the order id this class passes at enqueue time; sourceIdentifier must be
    // non-null because equals is called on it.
    return printSpooler.attemptedPrintJobs()
        .filter(job -> sourceIdentifier.equals(job.getSourceIdentifier()))
        .map(job -> job.getLatestPrintAttempt().result);
  }

  public void printBill(Order order, String ticketName) {
    printBill(order, ticketName, () -> order.markBillPrinted(new Date()));
  }

  public void printBill(Order order, String ticketName, MarkBillPrintedHandler handler) {
    // With no enabled receipt station this returns before the ticket name check and without
    // calling the handler, so the bill is not marked printed.
    if (!printerStations.hasEnabledStationsForAnyRoleIn(RECEIPTS)) {
      return;
    }

    Preconditions.nonBlank(ticketName, "ticketName");

    // The handler runs only after the bill has been handed to the spooler; reordering these two
    // lines would mark a bill printed even if dispatch threw.
    dispatchBill(OrderPrintingDispatcher.getSnapshotOfOrder(order), ticketName);
    handler.markBillAsPrinted();
  }

  // Printing bill stubs and tickets
  public void printBillStubAndTicket(Order order, String ticketName) {
    printBillStubAndTicket(order, ticketName, () -> order.markBillPrinted(new Date()));
  }

  public void printBillStubAndTicket(Order order, String ticketName,
      MarkBillPrintedHandler handler) {
    // One snapshot feeds both the bill and the printable order, so the bill, stub and tickets all
    // render the same order state.
    OrderSnapshot orderSnapshot = OrderPrintingDispatcher.getSnapshotOfOrder(order);
    PrintableOrder printableOrder = getPrintableOrderFromSnapshot(orderSnapshot,
        printItemScopedDiscountsOnItems(),
        printAllDiscountsOnItems(), printNonDefaultSingleVariationName());
    printBillStubAndTicket(orderSnapshot, printableOrder, ticketName, null, null, handler);
  }

  void printBillStubAndTicket(OrderSnapshot order, PrintableOrder printableOrder, String ticketName,
      String orderSource, String customerName, MarkBillPrintedHandler handler) {
    // Each role is decided on its own, so any combination of bill, stub and tickets can print;
    // tickets here always use the in-person station set.
    boolean printBill = printerStations.hasEnabledStationsForAnyRoleIn(RECEIPTS);
    boolean printStubs = willPrintStubs();
    boolean printTickets = willPrintTickets(OrderType.IN_PERSON);

    // Nothing is enabled, so the ticket name is not checked and the handler is not called.
    if (!printBill && !printStubs && !printTickets) {
      return;
    }

    Preconditions.nonBlank(ticketName, "ticketName");

    if (printBill) {
      dispatchBill(order, ticketName);
      // The bill is marked printed only when a bill was actually dispatched, not when only stubs
      // or tickets went out.
      handler.markBillAsPrinted();
    }

    if (printStubs) {
      // Stubs from this path never show prices and always use the in-person order type.
      dispatchStub(printableOrder, ticketName, getStationsFor(STUBS), false, OrderType.IN_PERSON);
    }

    if (printTickets) {
      dispatchTickets(printableOrder, ticketName, getStationsFor(TICKETS), false,
          OrderType.IN_PERSON, orderSource, customerName);
    }
  }

  private boolean willPrintTickets(OrderType orderType) {
    // Online orders use stations configured for the "OnlineOrderTicket" job only when both
    // station-UI flags are on; otherwise online orders fall back to the TICKETS role check like
    // in-person ones.
    if (orderType == OrderType.ONLINE && useOnlineOrdersIfPossible()) {
      return printerStations.getEnabledStationsFor("OnlineOrderTicket").size() > 0;
    }
    return printerStations.hasEnabledStationsForAnyRoleIn(TICKETS);
  }

  private boolean willPrintStubs() {
    return printerStations.hasEnabledStationsForAnyRoleIn(STUBS);
  }

  // Printing void tickets
  public void printVoidTicket(Order order, OpenTicket ticket,
      List<CartItem> voidedItems) {
    // With the new station UI, void tickets go to stations configured for "VoidTicket"; without it
    // they go to every enabled TICKETS station.
    printVoidTicket(order, ticket, voidedItems,
        features.isEnabled(Feature.ENABLE_NEW_PRINTER_STATIONS_UI)
            ? printerStations.getEnabledStationsFor("VoidTicket")
            : getStationsFor(TICKETS));
  }

  public void printVoidTicket(Order order, OpenTicket ticket,
      List<CartItem> voidedItems, Collection<PrinterStation> stationsToPrintTo) {
    // Checked before the station list, so a null ticket fails even when there is nowhere to print.
    Preconditions.nonNull(ticket, "openTicket");

    PrintableOrder printableOrder = OrderPrintingDispatcher.getPrintableOrderFromOrder(order,
        printItemScopedDiscountsOnItems(),
        printAllDiscountsOnItems(), printNonDefaultSingleVariationName());
    if (!stationsToPrintTo.isEmpty()) {
      // Only the voided cart items are converted, so the void ticket lists those items and not the
      // rest of the order.
      List<PrintableOrderItem> items =
          PrintablePaymentOrder.convertCartItemsToItems(voidedItems, order, false, false, false);
      dispatchVoidTickets(printableOrder, ticket, items, stationsToPrintTo);
    }
  }

  public void printStubAndTicket(Order order, String ticketName) {
    PrintableOrder printableOrder = OrderPrintingDispatcher.getPrintableOrderFromOrder(order,
        printItemScopedDiscountsOnItems(),
        printAllDiscountsOnItems(), printNonDefaultSingleVariationName());
    printStubAndTicket(printableOrder, ticketName, false);
  }

  public void printOnlineTicket(PrintableOrder printableOrder, String ticketName,
      boolean showPricesOnWorkTickets, String orderSource, String customerName) {
    // The order is treated as ONLINE only when both station-UI flags are on; the final true also
    // turns on the stub analytics event.
    printStubAndTicket(printableOrder, ticketName, showPricesOnWorkTickets,
        useOnlineOrdersIfPossible() ? OrderType.ONLINE : OrderType.IN_PERSON, orderSource,
        customerName, true);
  }

  public void printStubAndTicket(PrintableOrder printableOrder, String ticketName,
      boolean showPricesOnWorkTickets) {
    printStubAndTicket(printableOrder, ticketName, showPricesOnWorkTickets, OrderType.IN_PERSON,
        null, null, false);
  }

  private void printStubAndTicket(PrintableOrder printableOrder, String ticketName,
      boolean showPricesOnWorkTickets, OrderType orderType, String orderSource,
      String customerName, Boolean onlineOrder) {
    boolean printStubs = willPrintStubs();
    boolean printTickets = willPrintTickets(orderType);

    if (!printStubs && !printTickets) {
      return;
    }

    Preconditions.nonBlank(ticketName, "ticketName");

    if (printStubs) {
      // Logged once per call, before the stubs are filtered, so the event is recorded even if no
      // stub station matches any item.
      if (onlineOrder) {
        analytics.logEvent(new OrderHubAutoPrintStubs(getOrderId(printableOrder)));
      }
      // Stub stations always come from the in-person role list, but orderType still reaches the
      // classifier that filters them.
      dispatchStub(printableOrder, ticketName, getStationsFor(STUBS), showPricesOnWorkTickets,
          orderType);
    }

    if (printTickets) {
      // Unlike stubs, ticket stations follow orderType, so ONLINE orders can reach the
      // "OnlineOrderTicket" stations.
      dispatchTickets(printableOrder, ticketName, getStationsFor(TICKETS, orderType),
          showPricesOnWorkTickets, orderType, orderSource, customerName);
    }
  }

  public void autoPrintOnlineTickets(PrintableOrder printableOrder, String ticketName,
      boolean isVoid, List<PrinterStation> stations, String orderSource, String customerName) {
    // The caller chooses the stations, so no enabled-station check happens here; only the ticket
    // name is validated.
    Preconditions.nonBlank(ticketName, "ticketName");

    // Tickets go to every given station first; stubs follow only for the subset configured for
    // them.
    dispatchTickets(printableOrder, ticketName, stations, isVoid, OrderType.ONLINE, orderSource,
        customerName);

    // Keeps the given stations that are also configured for the "OrderTicketStub" job; if none
    // are, no stub is dispatched.
    List<PrinterStation> stubStations = new ArrayList<>();
    for (PrinterStation station : stations) {
      if (station.getConfiguration().isConfiguredFor("OrderTicketStub")) {
        stubStations.add(station);
      }
    }
    if (stubStations.isEmpty()) {
      return;
    }
    dispatchStub(printableOrder, ticketName, stubStations, isVoid, OrderType.ONLINE);
  }

  public void printStubAndTicketExternalOnly(Order order, String ticketName) {
    PrintableOrder printableOrder = OrderPrintingDispatcher.getPrintableOrderFromOrder(order,
        printItemScopedDiscountsOnItems(),
        printAllDiscountsOnItems(), printNonDefaultSingleVariationName());
    printStubAndTicketExternalOnly(printableOrder, ticketName, null, null);
  }

  void printStubAndTicketExternalOnly(PrintableOrder printableOrder, String ticketName,
      String orderSource, String customerName) {
    // Uses only the external station queries for both roles, so stations that are not external are
    // ignored even when enabled.
    boolean printStubs = printerStations.hasEnabledExternalStationsForAnyRoleIn(STUBS);
    boolean printTickets = printerStations.hasEnabledExternalStationsForAnyRoleIn(TICKETS);

    if (!printStubs && !printTickets) {
      return;
    }

    Preconditions.nonBlank(ticketName, "ticketName");

    if (printStubs) {
      dispatchStub(printableOrder, ticketName, getExternalStationsFor(STUBS), false,
          OrderType.IN_PERSON);
    }

    if (printTickets) {
      dispatchTickets(printableOrder, ticketName, getExternalStationsFor(TICKETS), false,
          OrderType.IN_PERSON, orderSource, customerName);
    }
  }

  // Printing tickets
  public void printTicket(Order order, String ticketName) {
    printTicket(order, ticketName, getStationsFor(TICKETS));
  }

  public void printTicket(Order order, String ticketName,
      Collection<PrinterStation> targetStations) {
    // The ticket name is validated before the enabled check, so a blank name fails even when
    // nothing would print.
    Preconditions.nonBlank(ticketName, "ticketName");
    // Gates on any enabled TICKETS station, yet prints to targetStations, which the caller may
    // have chosen differently.
    if (printerStations.hasEnabledStationsForAnyRoleIn(TICKETS)) {
      PrintableOrder printableOrder = OrderPrintingDispatcher.getPrintableOrderFromOrder(order,
          printItemScopedDiscountsOnItems(),
          printAllDiscountsOnItems(), printNonDefaultSingleVariationName());
      dispatchTickets(printableOrder, ticketName, targetStations, false, OrderType.IN_PERSON, null,
          null);
    }
  }

  // Printing ticket stubs
  public void printTicketStub(Order order, String ticketName) {
    printTicketStub(order, ticketName, getStationsFor(STUBS));
  }

  public void printTicketStub(Order order, String ticketName,
      Collection<PrinterStation> targetStations) {
    Preconditions.nonBlank(ticketName, "ticketName");
    // Unlike printTicket, this gates only on the given stations being non-empty and not on any
    // enabled-role check.
    if (!targetStations.isEmpty()) {
      PrintableOrder printableOrder = OrderPrintingDispatcher.getPrintableOrderFromOrder(order,
          printItemScopedDiscountsOnItems(),
          printAllDiscountsOnItems(), printNonDefaultSingleVariationName());
      dispatchStub(printableOrder, ticketName, targetStations, false, OrderType.IN_PERSON);
    }
  }

  // Print work ticket reprints
  public void reprintSavedTicketFromTransaction(Transaction transaction) {
    // A saved-ticket reprint uses the order's own timestamp and shows prices on the work tickets.
    reprintTicket(transaction.getOrder(), transaction.getOrder().timestampAsDate(),
        transaction.getOpenTicketName(), true, null, null);
  }

  public void reprintTicket(BillHistory bill) {
    // A bill-history reprint is stamped with the most recent tender time and hides prices.
    reprintTicket(bill.order, bill.mostRecentTenderTimestamp(), bill.getTicketName(), false, null,
        null);
  }

  public void reprintTicket(Order order, Date reprintTimestamp, String displayName,
      boolean showPricesOnWorkTickets) {
    reprintTicket(order, reprintTimestamp, displayName, showPricesOnWorkTickets, null, null);
  }

  public void reprintTicket(Order order, Date reprintTimestamp, String displayName,
      boolean showPricesOnWorkTickets, String orderSource, String customerName) {
    PrintableOrder printableOrder = OrderPrintingDispatcher.getPrintableOrderFromOrder(order,
        printItemScopedDiscountsOnItems(),
        printAllDiscountsOnItems(), printNonDefaultSingleVariationName());
    reprintTicket(printableOrder, reprintTimestamp, displayName, showPricesOnWorkTickets,
        OrderType.IN_PERSON, orderSource, customerName);
  }

  public void reprintOnlineTicket(BillHistory bill) {
    PrintableOrder printableOrder = OrderPrintingDispatcher.getPrintableOrderFromOrder(bill.order,
        printItemScopedDiscountsOnItems(),
        printAllDiscountsOnItems(), printNonDefaultSingleVariationName());
    // Reprints as an online order only when both station-UI flags are on; otherwise it takes the
    // in-person path.
    reprintTicket(printableOrder, bill.mostRecentTenderTimestamp(), bill.getTicketName(), false,
        (useOnlineOrdersIfPossible()) ? OrderType.ONLINE : OrderType.IN_PERSON, null, null);
  }

  void reprintTicket(PrintableOrder printableOrder, Date reprintTimestamp, String displayName,
      boolean showPricesOnWorkTickets, OrderType orderType, String orderSource,
      String customerName) {
    // Mutates the printable order passed in, so anyone holding the same instance sees the reprint
    // timestamp afterwards.
    printableOrder.setTimestampForReprint(reprintTimestamp);
    // A blank display name is replaced by a localized fallback resource so the ticket and job
    // title still have a name.
    displayName = Strings.isBlank(displayName)
        ? res.getString(com.squareup.transaction.R.string.kitchen_printing_order)
        : displayName;

    if (willPrintTickets(orderType)) {
      // isManualReprint is true here, which the payload factory and the queue both receive.
      dispatchTickets(printableOrder, displayName, showPricesOnWorkTickets, true,
          getStationsFor(TICKETS, orderType), orderType, orderSource, customerName);
    }
  }

  // Print auth slips
  public void printAuthSlip(PaymentReceipt payment, BaseTender tender, boolean printIfNoPendingSigs,
      boolean printBuyerCopy, Collection<PrinterStation> targetStations) {
    // Returns before any locale or payload work when there are no target stations.
    if (targetStations.isEmpty()) {
      return;
    }

    // The buyer copy follows the locale the buyer chose on the tender; the merchant copy uses the
    // seller's default locale.
    LocaleOverrideFactory localeOverrideFactory = printBuyerCopy
        ? getBuyerLocaleOverrideFactory(tender)
        : getSellerLocaleOverrideFactory();

    PrintablePayload payload =
        receiptPayloadFactory.createAuthSlipPayload(localeOverrideFactory, payment, tender,
            printIfNoPendingSigs, printBuyerCopy);

    dispatchAuthSlip(payload, getJobTitle(payment), targetStations, printBuyerCopy,
        getOrderId(payment));
  }

  // Print itemized receipts
  public void printItemizedReceipt(PaymentReceipt payment, BaseTender tender,
      RenderType renderType, Collection<PrinterStation> targetStations) {

    if (targetStations.isEmpty()) {
      return;
    }

    // Itemized receipts are always rendered in the buyer's chosen locale.
    LocaleOverrideFactory localeOverrideFactory = getBuyerLocaleOverrideFactory(tender);
    PrintablePayload payload = receiptPayloadFactory.createItemizedReceiptPayload(
        localeOverrideFactory, payment, tender, renderType);
    dispatchReceipt(payload, getJobTitle(payment), targetStations, renderType, getOrderId(payment));
  }

  public void printReceipt(BillHistory billHistory, TenderHistory tenderToPrint,
      RenderType renderType) {
    // Historical receipts always go to all enabled receipt stations; there is no overload that
    // takes explicit targets.
    Collection<PrinterStation> targetStations = getStationsFor(RECEIPTS);
    if (targetStations.isEmpty()) {
      return;
    }

    // If the tender is available, prefer the locale of the buyer.
    LocaleOverrideFactory localeOverrideFactory = tenderToPrint != null
        ? getBuyerLocaleOverrideFactory(tenderToPrint)
        : getSellerLocaleOverrideFactory();
    // tenderToPrint may be null here; it is passed to the factory unchanged after choosing the
    // seller locale.
    PrintablePayload payload = historicalReceiptPayloadFactory.createPayload(localeOverrideFactory,
        billHistory, tenderToPrint, renderType);
    dispatchReceipt(payload, getJobTitle(billHistory), targetStations, renderType,
        getOrderId(billHistory));
  }

  public void autoPrintItemizedReceipt(PaymentReceipt payment, BaseTender tender,
      Collection<PrinterStation> targetStations) {
    // Don't print if there are no eligible stations.
    targetStations = getReceiptStationsForAutoPrint(targetStations);
    if (targetStations.isEmpty()) {
      return;
    }

    LocaleOverrideFactory localeOverrideFactory = getBuyerLocaleOverrideFactory(tender);
    // Auto-printing always renders the RECEIPT type, regardless of what a manual print would
    // choose.
    PrintablePayload payload = receiptPayloadFactory.createItemizedReceiptPayload(
        localeOverrideFactory, payment, tender, ReceiptPayload.RenderType.RECEIPT);
    dispatchReceipt(payload, getJobTitle(payment), targetStations,
        ReceiptPayload.RenderType.RECEIPT, getOrderId(payment));
  }

  /**
   * Returns the order itself if it is already a snapshot, otherwise a snapshot of it.
   */
  public static OrderSnapshot getSnapshotOfOrder(Order order) {
    return order instanceof OrderSnapshot
        ? (OrderSnapshot) order
        : order.snapshot();
  }

  private static PrintableOrder getPrintableOrderFromOrder(Order order,
      boolean printItemizationsForItemScopedDiscounts,
      boolean printDiscountsForItemizationsWhenNotItemScoped,
      boolean printNonDefaultSingleVariationName) {
    // Snapshotting first means the printable order reads a fixed copy rather than an order that
    // may keep changing.
    OrderSnapshot orderSnapshot = OrderPrintingDispatcher.getSnapshotOfOrder(order);
    return getPrintableOrderFromSnapshot(orderSnapshot, printItemizationsForItemScopedDiscounts,
        printDiscountsForItemizationsWhenNotItemScoped, printNonDefaultSingleVariationName);
  }

  private static PrintableOrder getPrintableOrderFromSnapshot(OrderSnapshot orderSnapshot,
      boolean printItemizationsForItemScopedDiscounts,
      boolean printDiscountsForItemizationsWhenNotItemScoped,
      boolean printNonDefaultSingleVariationName) {
    // The three flags are passed straight through; callers read them from feature flags at call
    // time.
    return new PrintablePaymentOrder(orderSnapshot,
        printItemizationsForItemScopedDiscounts,
        printDiscountsForItemizationsWhenNotItemScoped,
        printNonDefaultSingleVariationName);
  }

  void dispatchBill(OrderSnapshot snapshot, String openTicketName) {
    // One payload is shared across all receipt stations, with no classifier filtering, so every
    // enabled receipt station gets the whole bill.
    TicketBillPayload billPayload = billPayloadFactory.fromOrder(snapshot);
    String jobTitle = getJobTitle(openTicketName, RECEIPTS);

    for (PrinterStation printer : getStationsFor(RECEIPTS)) {
      // Bills bypass the receipt printing queue and go one job per station straight to the
      // spooler.
      printSpooler.enqueueForPrint(printer, billPayload, jobTitle, getOrderId(snapshot));
    }
  }

  void dispatchStub(PrintableOrder printableOrder, String openTicketName,
      Collection<PrinterStation> targetStations, boolean showPricesOnWorkTickets,
      OrderType orderType) {
    // The stub payload is built before filtering, so it is built even when no station ends up
    // qualifying.
    StubPayload stubPayload = stubPayloadFactory.fromOrder(printableOrder, openTicketName);
    List<PrintableOrderItem> items = getPrintableItems(printableOrder, showPricesOnWorkTickets);

    List<PrinterStation> filteredStations = new ArrayList<>();
    // A station qualifies when at least one item classifies for it, and the break adds it only
    // once; for example, stations A and B with items x and y, where only y matches A, give [A].
    for (PrinterStation station : targetStations) {
      for (PrintableOrderItem item : items) {
        if (ticketItemClassifier.printForStation(station, item, orderType)) {
          filteredStations.add(station);
          break;
        }
      }
    }

    // Nothing is enqueued when no station matched any item.
    if (!filteredStations.isEmpty()) {
      String jobTitle = getJobTitle(openTicketName, STUBS);
      receiptPrintingQueue.enqueueTicketStub(stubPayload, filteredStations, jobTitle,
          getOrderId(printableOrder));
    }
  }

  private static List<PrintableOrderItem> getPrintableItems(PrintableOrder printableOrder,
      boolean showPricesOnWorkTickets) {
    // True selects the locked items and false the unlocked ones; either way voided items are
    // excluded.
    return showPricesOnWorkTickets
        ? printableOrder.getNotVoidedLockedItems()
        : printableOrder.getNotVoidedUnlockedItems();
  }

  void dispatchTickets(PrintableOrder printableOrder, String openTicketName,
      Collection<PrinterStation> targetStations, boolean showPricesOnWorkTickets,
      OrderType orderType, String orderSource, String customerName) {
    // Not a manual reprint.
    dispatchTickets(printableOrder, openTicketName, showPricesOnWorkTickets, false, targetStations,
        orderType, orderSource, customerName);
  }

  void dispatchTickets(PrintableOrder printableOrder, String openTicketName,
      boolean showPricesOnWorkTickets, boolean isManualReprint,
      Collection<PrinterStation> targetStations, OrderType orderType, String orderSource,
      String customerName) {
    // Each station maps to a list because per-item printing can give one station several tickets.
    Map<PrinterStation, List<TicketPayload>> ticketPayloadsByStation =
        createPayloadByPrinterStation(targetStations, printableOrder, openTicketName,
            showPricesOnWorkTickets, isManualReprint, orderType, orderSource, customerName);
    String jobTitle = getJobTitle(openTicketName, TICKETS);
    receiptPrintingQueue.enqueueTickets(ticketPayloadsByStation, isManualReprint, jobTitle,
        getOrderId(printableOrder));
  }

  void dispatchVoidTickets(PrintableOrder printableOrder, OpenTicket openTicket,
      List<PrintableOrderItem> itemsToVoid, Collection<PrinterStation> targetStations) {
    // Set up a void ticket for each station.
    // Map all the voided items to the stations to print to.
    // Since this is only used for voids, we use the OrderType.IN_PERSON
    Map<PrinterStation, List<PrintableOrderItem>> printers =
        getItemsByStation(itemsToVoid, targetStations, OrderType.IN_PERSON);
    final Map<PrinterStation, TicketPayload> ticketPayloadsByStation
        = new HashMap<>();

    // Create the printable void ticket.
    for (Entry<PrinterStation, List<PrintableOrderItem>> items : printers.entrySet()) {
      // Skips null stations and empty groups, so every station in the payload map has at least one
      // voided item.
      if (!items.getValue().isEmpty() && items.getKey() != null) {
        PrinterStation station = items.getKey();
        // Each void payload is stamped with the current time when it is built, not with the
        // order's time.
        TicketPayload payload = ticketPayloadFactory.fromVoidItems(items.getValue(), openTicket,
            new Date(), printableOrder.getDiningOption(res), false, station.getName(),
            printableOrder.getReceiptNumbers());
        ticketPayloadsByStation.put(station, payload);
      }
    }

    // The job title comes from the open ticket's name rather than from the order's display name.
    String jobTitle = getJobTitle(openTicket.getName(), TICKETS);
    // The map is enqueued even when it is empty, for example when no voided item matched any
    // station.
    receiptPrintingQueue.enqueueVoidTickets(ticketPayloadsByStation, jobTitle,
        getOrderId(printableOrder));
  }

  private Map<PrinterStation, List<PrintableOrderItem>> getItemsByStation(
      final List<PrintableOrderItem> items,
      final Collection<PrinterStation> targetStations, OrderType orderType) {
    // A HashMap, so station iteration order is unspecified; within a station, items keep the input
    // list order, and one item can appear under several stations.
    final Map<PrinterStation, List<PrintableOrderItem>> printers = new HashMap<>();

    for (PrinterStation station : targetStations) {
      for (PrintableOrderItem item : items) {
        if (ticketItemClassifier.printForStation(station, item, orderType)) {
          addToGroup(printers, station, item);
        }
      }
    }
    return printers;
  }

  /**
   * Creates the group's list on the first value for a key and then appends to it.
   */
  private <K, V> void addToGroup(Map<K, List<V>> map, K key, V value) {
    List<V> list = map.get(key);
    if (list == null) {
      list = new ArrayList<>();
      map.put(key, list);
    }
    list.add(value);
  }

  void dispatchReceipt(PrintablePayload payload, String jobTitle,
      Collection<PrinterStation> targetStations, RenderType renderType, String sourceIdentifier) {
    receiptPrintingQueue.enqueueReceipt(payload, targetStations, renderType, jobTitle,
        sourceIdentifier);
  }

  void dispatchAuthSlip(PrintablePayload payload, String jobTitle,
      Collection<PrinterStation> targetStations, boolean buyerCopy, String sourceIdentifier) {
    receiptPrintingQueue.enqueueAuthSlip(payload, targetStations, buyerCopy, jobTitle,
        sourceIdentifier);
  }

  private String getJobTitle(PaymentReceipt payment) {
    // Prefers the ticket name, then the payment's receipt number, then a generic localized title.
    if (!Strings.isBlank(payment.getTicketName())) {
      return String.valueOf(payment.getTicketName());
    } else if (!Strings.isBlank(payment.getPayment().getReceiptNumber())) {
      return String.valueOf(payment.getPayment().getReceiptNumber());
    } else {
      return res.getString(com.squareup.hardware.R.string.buyer_printed_receipt_title);
    }
  }

  private LocaleOverrideFactory getBuyerLocaleOverrideFactory(BaseTender tender) {
    // The tender resolves the buyer's chosen locale, falling back to the seller locale passed in;
    // a new factory is built on every call.
    Locale locale = tender.getBuyerSelectedLocale(localeProvider.get());
    return new LocaleOverrideFactory(context, locale);
  }

  private LocaleOverrideFactory getBuyerLocaleOverrideFactory(TenderHistory tender) {
    Locale locale = tender.getBuyerSelectedLocale(localeProvider.get());
    return new LocaleOverrideFactory(context, locale);
  }

  private LocaleOverrideFactory getSellerLocaleOverrideFactory() {
    Locale locale = localeProvider.get();
    return new LocaleOverrideFactory(context, locale);
  }

  private String getJobTitle(BillHistory bill) {
    // Prefers the order's display name, then the first receipt number, then a generic title; a
    // null order or null receipt list skips that step.
    if (bill.order != null && !Strings.isBlank(bill.order.getDisplayName())) {
      return bill.order.getDisplayName();
    } else if (bill.receiptNumbers != null && bill.receiptNumbers.size() > 0) {
      return String.valueOf(bill.receiptNumbers.get(0));
    } else {
      return res.getString(com.squareup.hardware.R.string.buyer_printed_receipt_title);
    }
  }

  public String getJobTitle(String ticketName, Role jobType) {
    // Fills the print_job_title phrase with the ticket name and the localized label of the role,
    // giving one title per order per job type.
    return res.phrase(R.string.print_job_title)
        .put("ticket_name", ticketName)
        .put("label", res.getString(jobType.stringResId))
        .format()
        .toString();
  }

  public String getOrderId(BillHistory bill) {
    return getOrderId(bill.order);
  }

  private String getOrderId(PaymentReceipt payment) {
    return getOrderId(payment.getOrderSnapshot());
  }

  private String getOrderId(Order order) {
    // A null order maps to the shared unknown id instead of failing.
    if (order == null) {
      return UNKNOWN_ORDER_ID;
    }
    // Builds a full printable order, using the current flags, only to read its identifier.
    return getOrderId(getPrintableOrderFromOrder(order, printItemScopedDiscountsOnItems(),
        printAllDiscountsOnItems(), printNonDefaultSingleVariationName()));
  }

  private String getOrderId(PrintableOrder printableOrder) {
    // A null printable order or a blank identifier both map to the shared unknown id.
    if (printableOrder == null || Strings.isBlank(printableOrder.getOrderIdentifier())) {
      return UNKNOWN_ORDER_ID;
    }
    return printableOrder.getOrderIdentifier();
  }

  Map<PrinterStation, List<TicketPayload>> createPayloadByPrinterStation(
      final Collection<PrinterStation> targetPrinters, PrintableOrder printableOrder,
      String openTicketName, boolean showPricesOnWorkTickets, boolean isManualReprint,
      OrderType orderType, String orderSource, String customerName) {
    // Uses the same locked or unlocked item choice as stubs, so stubs and tickets cover the same
    // items.
    final List<PrintableOrderItem> items = getPrintableItems(printableOrder,
        showPricesOnWorkTickets);
    final Map<PrinterStation, List<PrintableOrderItem>> printers =
        getItemsByStation(items, targetPrinters, orderType);
    // A LinkedHashMap keeps the order in which stations come out of the grouping map; the returned
    // view is read-only.
    final Map<PrinterStation, List<TicketPayload>> result = new LinkedHashMap<>();

    for (Entry<PrinterStation, List<PrintableOrderItem>> entry : printers.entrySet()) {
      PrinterStation station = entry.getKey();
      if (station == null) {
        continue;
      }
      // Compact form and one-ticket-per-item come from the in-person or the online settings of
      // each station, according to orderType.
      OrderTicketPrintSettings stationSettings = getOrderConfiguration(station, orderType);
      String name = station.getName();
      boolean compactForm = stationSettings.getCompactTicket();
      ArrayList<TicketPayload> ticketPayloads = new ArrayList<>();
      String filteredOrderSource = null;
      String filteredCustomerName = null;

      // Order source and customer name reach the payload only with the redesign flag on; otherwise
      // they stay null even when given.
      if (features.isEnabled(Feature.ORDERHUB_CAN_SHOW_ORDER_TICKETS_REDESIGN)) {
        filteredOrderSource = orderSource;
        filteredCustomerName = customerName;
      }

      // Per-item tickets need both the station setting and printer support; if either is missing,
      // the station gets one combined ticket.
      if (stationSettings.getSingleItemPerTicket() && printerSettings.canPrintATicketForEachItem(
          station)) {
        final List<PrintableOrderItem> singleQuantityItems
            = breakNonUnitPricedItemIntoSingleQuantityItems(entry.getValue());
        // For example, 2 of a non-unit-priced item plus 1 unit-priced item become 3 entries, so 3
        // tickets, indexed 1/3, 2/3 and 3/3 when indexing is on.
        int totalItemCount = singleQuantityItems.size();
        for (int i = 0; i < singleQuantityItems.size(); i++) {
          final PrintableOrderItem item = singleQuantityItems.get(i);
          ticketPayloads.add(
              ticketPayloadFactory.fromOrder(printableOrder, openTicketName, filteredOrderSource,
                  filteredCustomerName,
                  Collections.singletonList(item), isManualReprint, compactForm, name,
                  getIndexPair(i, totalItemCount, station, stationSettings)));
        }
      } else {
        // A single ticket carrying every item matched to this station, with no index pair.
        ticketPayloads.add(
            ticketPayloadFactory.fromOrder(printableOrder, openTicketName, filteredOrderSource,
                filteredCustomerName,
                entry.getValue(), isManualReprint, compactForm, name));
      }
      result.put(station, ticketPayloads);
    }

    return Collections.unmodifiableMap(result);
  }

  private OrderTicketPrintSettings getOrderConfiguration(PrinterStation printer,
      OrderType orderType) {
    // Any order type other than IN_PERSON reads the online settings.
    return orderType == OrderType.IN_PERSON
        ? printer.getConfiguration().getInPersonOrderTicketPrintSettings()
        : printer.getConfiguration().getOnlineOrderTicketPrintSettings();
  }

  Pair<Integer, Integer> getIndexPair(int index, int totalItems, PrinterStation printerStation,
      OrderTicketPrintSettings stationSettings) {
    // Returns a 1-based position and total, or null; in createPayloadByPrinterStation the last two
    // conditions already hold, so only the CAN_PRINT_TICKET_INDEX flag decides there.
    if (features.isEnabled(Feature.CAN_PRINT_TICKET_INDEX) && printerSettings.canPrintATicketForEachItem(
        printerStation) && stationSettings.getSingleItemPerTicket()) {
      return new Pair<>(index + 1, totalItems);
    }
    return null;
  }

  public Collection<PrinterStation> getReceiptStationsForAutoPrint(
      Collection<PrinterStation> stations) {
    // Keep only the stations that auto-print itemized receipts.
    Collection<PrinterStation> targetStations = new ArrayList<>(stations);
    final Iterator<PrinterStation> iterator = targetStations.iterator();
    while (iterator.hasNext()) {
      if (!iterator.next().isAutoPrintItemizedReceiptsEnabled()) {
        iterator.remove();
      }
    }
    return targetStations;
  }

  private Collection<PrinterStation> getStationsFor(PrinterStation.Role role) {
    return getStationsFor(role, OrderType.IN_PERSON);
  }

  private Collection<PrinterStation> getStationsFor(PrinterStation.Role role,
      OrderType orderType) {
    // The online ticket stations are used only when both flags are on, the role is TICKETS and the
    // order is ONLINE; every other case uses the role's enabled stations.
    if (useOnlineOrdersIfPossible() && role == TICKETS && orderType == OrderType.ONLINE) {
      return printerStations.getEnabledStationsFor("OnlineOrderTicket");
    }
    return printerStations.getEnabledStationsFor(role);
  }

  private Collection<PrinterStation> getExternalStationsFor(PrinterStation.Role role) {
    return getExternalStationsFor(role, OrderType.IN_PERSON);
  }

  private Collection<PrinterStation> getExternalStationsFor(PrinterStation.Role role,
      OrderType orderType) {
    // Same selection as getStationsFor, limited to external stations.
    if (useOnlineOrdersIfPossible() && role == TICKETS && orderType == OrderType.ONLINE) {
      return printerStations.getEnabledExternalStationsFor("OnlineOrderTicket");
    }
    return printerStations.getEnabledExternalStationsFor(role);
  }

  private List<PrintableOrderItem> breakNonUnitPricedItemIntoSingleQuantityItems(
      List<PrintableOrderItem> items) {
    final List<PrintableOrderItem> result = new ArrayList<>();
    for (PrintableOrderItem item : items) {
      // Unit-priced items stay as one entry; other items are expanded, so a quantity of 3 gives
      // three single-quantity wrappers, and a quantity of 0 gives none.
      if (item.isUnitPriced()) {
        result.add(item);
      } else {
        for (int i = 0; i < item.getQuantityAsInt(); i++) {
          result.add(new SingleQuantityPrintableOrderItem(item));
        }
      }
    }
    return result;
  }

  private boolean printItemScopedDiscountsOnItems() {
    // Passed as the printable order's option for showing item-scoped discounts beside their items.
    return features.isEnabled(Feature.PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS);
  }

  private boolean printAllDiscountsOnItems() {
    // Passed as the printable order's option for showing discounts that are not item-scoped beside
    // the items.
    return features.isEnabled(Feature.PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS);
  }

  private boolean printNonDefaultSingleVariationName() {
    // Passed as the printable order's option for printing a single variation's name when it is not
    // the default one.
    return features.isEnabled(Feature.PRINT_NON_DEFAULT_SINGLE_VARIATION_NAME);
  }

  private boolean useOnlineOrdersIfPossible() {
    // Both flags must be on; with only one, online orders print through the in-person ticket
    // stations.
    return features.isEnabled(Feature.ENABLE_NEW_PRINTER_STATIONS_UI) && features.isEnabled(
        Feature.ENABLED_ONLINE_ORDERS_IN_NEW_STATION_UI);
  }
}
