/*
 * Every enqueue call ends in PrintSpooler.enqueueForPrint, once per station and payload pair, with
 * jobTitle and sourceIdentifier passed through unchanged. Receipts, auth slips and stubs share one
 * payload across a collection of stations through enqueue. Ticket and void ticket requests carry a
 * payload for each station in a map.
 */
package com.squareup.print;

import com.squareup.analytics.Analytics;
import com.squareup.print.payload.ReceiptPayload.RenderType;
import com.squareup.print.payload.StubPayload;
import com.squareup.print.payload.TicketPayload;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import javax.inject.Inject;

/**
 * Enqueues each payload on the spooler once for each station it goes to, in the stations' order.
 * The spooler's listeners log the jobs as they print.
 */
public class RealReceiptPrintingQueue implements ReceiptPrintingQueue {
  private final Analytics analytics;
  private final PrintSpooler printSpooler;

  @Inject public RealReceiptPrintingQueue(Analytics analytics, PrintSpooler printSpooler) {
    this.analytics = analytics;
    this.printSpooler = printSpooler;
  }

  @Override public void enqueueReceipt(PrintablePayload payload,
      Collection<PrinterStation> targetStations, RenderType renderType, String jobTitle,
      String sourceIdentifier) {
    enqueue(payload, targetStations, jobTitle, sourceIdentifier);
  }

  @Override public void enqueueAuthSlip(PrintablePayload payload,
      Collection<PrinterStation> targetStations, boolean buyerCopy, String jobTitle,
      String sourceIdentifier) {
    enqueue(payload, targetStations, jobTitle, sourceIdentifier);
  }

  @Override public void enqueueTickets(
      Map<PrinterStation, List<TicketPayload>> ticketPayloadsByStation, boolean isManualReprint,
      String jobTitle, String sourceIdentifier) {
    // Follows the map's own iteration order, and each station's tickets in list order: {A: [t1,
    // t2], B: [t3]} gives A t1, A t2, B t3. A station mapped to an empty list gets no job.
    for (Map.Entry<PrinterStation, List<TicketPayload>> entry
        : ticketPayloadsByStation.entrySet()) {
      for (TicketPayload payload : entry.getValue()) {
        printSpooler.enqueueForPrint(entry.getKey(), payload, jobTitle, sourceIdentifier);
      }
    }
  }

  @Override public void enqueueVoidTickets(
      Map<PrinterStation, TicketPayload> ticketPayloadsByStation, String jobTitle,
      String sourceIdentifier) {
    // One job per entry, since each station is mapped to a single void ticket.
    for (Map.Entry<PrinterStation, TicketPayload> entry : ticketPayloadsByStation.entrySet()) {
      printSpooler.enqueueForPrint(entry.getKey(), entry.getValue(), jobTitle, sourceIdentifier);
    }
  }

  @Override public void enqueueTicketStub(StubPayload stubPayload,
      Collection<PrinterStation> targetStations, String jobTitle, String sourceIdentifier) {
    enqueue(stubPayload, targetStations, jobTitle, sourceIdentifier);
  }

  /**
   * An empty collection enqueues nothing. A payload bound for two stations is enqueued twice, with
   * the same payload object each time.
   */
  private void enqueue(PrintablePayload payload, Collection<PrinterStation> targetStations,
      String jobTitle, String sourceIdentifier) {
    for (PrinterStation station : targetStations) {
      printSpooler.enqueueForPrint(station, payload, jobTitle, sourceIdentifier);
    }
  }
}
