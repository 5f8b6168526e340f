/*
 * Moves open tickets between the local ticket store and the remote tickets service. A list run
 * reads the known ticket infos from the store, sends them in one list request, stores the server's
 * counts of incompatible tickets, then hands the converted tickets and the caller's callback to
 * the store. An upload run reads every ticket whose client clock is nonzero and sends each one in
 * its own update request. Each successful update is rebuilt as an OpenTicket carrying the client
 * clock version captured before sending, then passed back to the store. The three collaborators
 * are fixed at construction and are the only state the class holds.
 */
package com.squareup.tickets;

import com.squareup.log.tickets.OpenTicketsLogger;
import com.squareup.log.tickets.UnsyncedTicketsUploaded;
import com.squareup.protos.client.tickets.Ticket;
import com.squareup.protos.client.tickets.v2.ListRequest;
import com.squareup.protos.client.tickets.v2.ListResponse;
import com.squareup.protos.client.tickets.v2.TicketInfo;
import com.squareup.protos.client.tickets.v2.UpdateRequest;
import com.squareup.protos.client.tickets.v2.UpdateResponse;
import com.squareup.receiving.ReceivedResponse;
import com.squareup.receiving.SuccessOrFailure;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.server.tickets.TicketsService;
import com.squareup.util.LockWithTimeout;
import com.squareup.wire.Wire;

import java.util.LinkedList;
import java.util.List;

import timber.log.Timber;

@SuppressWarnings("ALL")
public class TicketsBroker {
	/**
	 * Sent as include_omitted_open_tickets on every list request, so the flag does not vary
	 * between calls.
	 */
	private static final boolean OMITTED_TICKETS_STATE = true;

	private final OpenTicketsLogger ticketsLogger;
	private final TicketsService ticketsService;
	private final Tickets.InternalTickets localTickets;

	TicketsBroker(OpenTicketsLogger sticketsLogger, TicketsService someTicketsService, Tickets.InternalTickets someLocalTickets) {
		ticketsLogger = sticketsLogger;
		ticketsService = someTicketsService;
		localTickets = someLocalTickets;
	}

	/**
	 * Only the ReceivedResponse.Error branch calls the callback here, with false; on success the
	 * callback goes to processListResponse, and on a rejected or other failure it is only logged.
	 */
	public void listTickets(final TicketsCallback<Boolean> callback, String dataCenterHint, LockWithTimeout clockChangeLock) {
		Timber.tag("TicketsBroker").d("[Ticket_Broker_List] Hitting local store to get ticket infos for list request.");
		localTickets.retrieveTicketInfo(ticketInfoTicketsResult -> {
			List<TicketInfo> knownTickets = ticketInfoTicketsResult.get();

			Timber.tag("TicketsBroker").d("[Ticket_Broker_List] Requesting list tickets with %d ticket infos.", knownTickets.size());

			ListRequest request = new ListRequest.Builder()
					.known_ticket_info(knownTickets)
					.include_omitted_open_tickets(OMITTED_TICKETS_STATE)
					.data_center_hint(dataCenterHint)
					.build();

			// Runs inside the local-store callback, so the lock stays held across the local read
			// and is released before the network call; a null lock means there is nothing to
			// release.
			if (clockChangeLock != null) {
				clockChangeLock.unlock();
			}

			ticketsService.listTickets(request)
					.successOrFailure()
					.subscribe(listResponse -> {
						if (listResponse instanceof SuccessOrFailure.HandleSuccess) {
							ListResponse msg = (ListResponse) ((SuccessOrFailure.HandleSuccess) listResponse).getResponse();
							// Wire.get turns an absent field into 0, so a response without these
							// counts resets both stored counts to zero.
							long remoteUnsyncedFixableTicketCount = Wire.get(msg.incompatible_ticket_count_fixable_via_upgrade, 0L);
							long remoteUnsyncedUnfixableTicketCount = Wire.get(msg.incompatible_ticket_count_unfixable, 0L);

							int remoteOpenTicketCount = msg.ticket.size();
							Timber.tag("TicketsBroker").d("[Ticket_Broker_List] Received response of %d tickets from smart list tickets response. %d remote unsyced fixable tickets, %d remote unsyced unfixable tickets, .", remoteOpenTicketCount, remoteUnsyncedFixableTicketCount, remoteUnsyncedUnfixableTicketCount);
							ticketsLogger.startListResponseToTicketList(remoteOpenTicketCount);
							localTickets.setRemoteUnsyncedFixableTicketCount(remoteUnsyncedFixableTicketCount);
							localTickets.setRemoteUnsyncedUnfixableTicketCount(remoteUnsyncedUnfixableTicketCount);
							// The counts are stored before the ticket list is processed, so
							// processing already sees the new values.
							localTickets.processListResponse(toOpenTickets(msg.ticket), callback);
						} else {
							ReceivedResponse received = ((SuccessOrFailure.ShowFailure) listResponse).getReceived();
							if (received instanceof ReceivedResponse.Okay.Rejected) {
								ListResponse msg = (ListResponse) ((ReceivedResponse.Okay.Rejected) received).getResponse();
								Timber.tag("TicketsBroker").d("[Ticket_Broker_List] ERROR : %s | %s", msg.status.localized_title, msg.status.localized_description);
							} else if (received instanceof ReceivedResponse.Error) {
								Timber.tag("TicketsBroker").d("[Ticket_Broker_List] Network/Server/Client error! Executing callback on main thread...");
								callback.call(TicketsResults.of(false));
							} else {
								SuccessOrFailureLogger.logFailure(listResponse, "[Ticket_Broker_List]");
							}
						}
					});
		});
	}

	void updateTicket(final OpenTicket openTicket) {
		final long optimisticClientClockVersion = openTicket.getClientClockVersion();
		Timber.tag("TicketsBroker").d("[Ticket_Broker_Update] Requesting to update %s with %s itemizations.", openTicket.getName(), openTicket.getItemsCount());
		UpdateRequest request = new UpdateRequest.Builder()
				.ticket(openTicket.getTicketProtoWithoutClientClock())
				.build();

		ticketsService.updateTicket(request).successOrFailure().subscribe(updateResponse -> {
			if (updateResponse instanceof SuccessOrFailure.HandleSuccess) {
				OpenTicket msg = OpenTicket.createTicket(((UpdateResponse) ((SuccessOrFailure.HandleSuccess) updateResponse).getResponse()).ticket);
				msg.setClientClockVersion(optimisticClientClockVersion);
				// The null checks only pick which log line to write; a ticket without line items
				// still reaches processUpdateResponse.
				if(msg.getCart().line_items != null && msg.getCart().line_items.itemization != null)
					Timber.tag("TicketsBroker").d("[Ticket_Broker_Update] Server returned ticket %s with %s itemizations.", msg.getName(), msg.getCart().line_items.itemization.size());
				else
					Timber.tag("TicketsBroker").d("[Ticket_Broker_Update] Server returned ticket %s with no itemizations.", msg.getName());
				localTickets.processUpdateResponse(msg);
			} else {
				ReceivedResponse received = ((SuccessOrFailure.ShowFailure) updateResponse).getReceived();
				if (received instanceof ReceivedResponse.Okay.Rejected) {
					UpdateResponse msg = (UpdateResponse) ((ReceivedResponse.Okay.Rejected) received).getResponse();
					Timber.tag("TicketsBroker").d("[Ticket_Broker_Update] ERROR : %s | %s", msg.status.localized_title, msg.status.localized_description);
				} else {
					SuccessOrFailureLogger.logFailure(updateResponse, "[Ticket_Broker_Update]");
				}
			}
		});
	}

	/**
	 * Takes all the unsynced tickets and sends them to the server for updating.
	 */
	public void updateUnsyncedTickets() {
		// Each ticket gets its own updateTicket call without waiting for the previous one, so the
		// responses can come back in any order and each is handled on its own.
		localTickets.retrieveNonzeroClientClockTickets(ticketRowSqlQueryResult -> {
			TicketRowCursorList unsyncedTickets = ticketRowSqlQueryResult.get();
			final int unsyncedCount = unsyncedTickets.size();
			Timber.tag("TicketsBroker").d("[Ticket_Broker_Update_Unsynced] Found %d tickets that are unsynced.", unsyncedCount);
			// Logged once per upload run, even when the count is zero.
			ticketsLogger.logTicketAction(new UnsyncedTicketsUploaded(unsyncedCount));

			for (TicketRowCursorList.TicketRow unsyncedTicket : unsyncedTickets) {
				OpenTicket openTicket = unsyncedTicket.getOpenTicket();
				Timber.tag("TicketsBroker").d("[Ticket_Broker_Update_Unsynced] Requesting to update %s with local version %d", openTicket.getName(), openTicket.getClientClockVersion());
				updateTicket(openTicket);
			}
		});
	}

	/**
	 * Converts each proto in order, so the list keeps the server's ticket order; an empty response
	 * gives an empty list.
	 */
	private static List<OpenTicket> toOpenTickets(List<Ticket> responseTickets) {
		List<OpenTicket> openTickets = new LinkedList<>();
		for (Ticket ticket : responseTickets) {
			openTickets.add(OpenTicket.createTicket(ticket));
		}
		return openTickets;
	}
}
