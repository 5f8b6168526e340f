/*
 * Targets come either as a collection of stations that all get the same payload or as a map that
 * gives each station its own payloads. Every call also takes a job title and a source identifier
 * for the jobs it creates.
 */
package com.squareup.print;

import com.squareup.print.payload.ReceiptPayload.RenderType;
import com.squareup.print.payload.StubPayload;
import com.squareup.print.payload.TicketPayload;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Hands receipts, auth slips, tickets and stubs to the printer stations that print them. */
public interface ReceiptPrintingQueue {
  void enqueueReceipt(PrintablePayload payload, Collection<PrinterStation> targetStations,
      RenderType renderType, String jobTitle, String sourceIdentifier);

  void enqueueAuthSlip(PrintablePayload payload, Collection<PrinterStation> targetStations,
      boolean buyerCopy, String jobTitle, String sourceIdentifier);

  /**
   * Each station maps to its own list, so stations can receive different tickets in one call.
   */
  void enqueueTickets(Map<PrinterStation, List<TicketPayload>> ticketPayloadsByStation,
      boolean isManualReprint, String jobTitle, String sourceIdentifier);

  void enqueueVoidTickets(Map<PrinterStation, TicketPayload> ticketPayloadsByStation,
      String jobTitle, String sourceIdentifier);

  void enqueueTicketStub(StubPayload stubPayload, Collection<PrinterStation> targetStations,
      String jobTitle, String sourceIdentifier);
}
