/*
 * Bridges the native frame exchange and the server. passDataToServer wraps each frame from the
 * Minesweeper in a GetTicketRequest, attaches the stored sealed ticket when it has ciphertext, and
 * sends the request through MinesweeperService. On success it rebases any new ticket onto the
 * local clock, saves it in MinesweeperTicket, and hands any returned frame back through
 * passDataToMinesweeper; failures are only logged. The logger callbacks turn Minesweeper events
 * into crash breadcrumbs, and initialization failures are also sent as remote warnings.
 */
package com.squareup.ms;

import com.squareup.analytics.Analytics;
import com.squareup.analytics.RegisterErrorName;
import com.squareup.crash.Breadcrumb;
import com.squareup.logging.RemoteLog;
import com.squareup.protos.client.flipper.GetTicketRequest;
import com.squareup.protos.client.flipper.SealedTicket;
import com.squareup.protos.logging.events.minesweeper.AndroidMinesweeperError;
import com.squareup.receiving.SuccessOrFailureLogger;
import com.squareup.util.Clock;
import com.squareup.util.Logs;

import javax.inject.Inject;

import okio.ByteString;

public class MinesweeperHelper implements Minesweeper.DataListener, Minesweeper.MinesweeperLogger {

  private final MinesweeperService minesweeperService;
  private final MinesweeperTicket minesweeperTicket;
  private final Analytics analytics;
  private final Clock clock;

  @Inject public MinesweeperHelper(
      MinesweeperService minesweeperService,
      MinesweeperTicket minesweeperTicket,
      Analytics analytics,
      Clock clock) {
    this.minesweeperService = minesweeperService;
    this.minesweeperTicket = minesweeperTicket;
    this.analytics = analytics;
    this.clock = clock;
  }

  // Retrieve the ticket from memory and send to server. If the service call succeeds, read the
  // response from the server, store the new ticket, and pass the frame to ms to handle.
  @Override public void passDataToServer(byte[] data, final Minesweeper ms) {
    // The frame is always sent; the ticket is added below only when one is stored and usable.
    final GetTicketRequest.Builder lookupRequestBuilder = new GetTicketRequest.Builder()
        .ms_frame(ByteString.of(data));
    SealedTicket ticket = minesweeperTicket.getTicket();
    if (ticket != null) {
      // A saved ticket without ciphertext is reported to analytics and left off the request, so
      // the request goes out as though no ticket were stored.
      if (ticket.ciphertext == null) {
        analytics.logError(RegisterErrorName.FLIPPER_INVALID_SAVED_TICKET);
      } else {
        lookupRequestBuilder.current_ticket(ticket);
      }
    }
    // successOrFailure wraps the call's result so the single handler below receives either the
    // response or the failure.
    minesweeperService.sendMinesweeperFrame(lookupRequestBuilder.build())
        .successOrFailure()
        .subscribe(response -> response.handle(lookupResponse -> {
          if (lookupResponse.new_ticket != null) {
            // Keep the server's validity window (expiration - creation) but measure it from the
            // local clock.
            long expirationWindow = lookupResponse.new_ticket.expiration
                - lookupResponse.new_ticket.creation;
            long now = clock.getCurrentTimeMillis();
            // Example: server creation 1000 and expiration 61000 give a 60000 ms window; if the
            // local clock reads 500000, the stored copy has creation 500000 and expiration 560000.
            SealedTicket localTicketCopy = new SealedTicket.Builder()
                .creation(now)
                .expiration(now + expirationWindow)
                .ciphertext(lookupResponse.new_ticket.ciphertext)
                .key_index(lookupResponse.new_ticket.key_index)
                .build();

            // Save the ticket so we can access it quickly and synchronously.
            minesweeperTicket.setTicket(localTicketCopy);
          }

          // The new ticket and the response frame are handled independently; either may be absent,
          // and with no frame nothing is passed back to the native side.
          if (lookupResponse.ms_frame != null) {
            // Send the binary frame to minesweeper.
            ms.passDataToMinesweeper(lookupResponse.ms_frame.toByteArray());
          }
        }, failure -> SuccessOrFailureLogger.logFailure(failure, "PassData")));
  }

  @Override public void logMinesweeperEvent(String s) {
    // Each event string becomes a breadcrumb with the MINESWEEPER prefix.
    Breadcrumb.drop("MINESWEEPER - " + s);
  }

  @Override public void onMinesweeperFailureToInitialize(AndroidMinesweeperError.ErrorType errorType,
      Throwable throwable) {
    // The message holds the error type and the full stack trace; it is dropped as a breadcrumb and
    // also sent with the throwable as a remote warning.
    String message =
        String.format("Minesweeper error: %s\n%s", errorType, Logs.getStackTraceString(throwable));
    Breadcrumb.drop("MINESWEEPER - " + message);
    RemoteLog.w(throwable, message);
  }
}
