package com.squareup.tickets;

/** Runs tickets work away from the main thread. */
public interface TicketsExecutor<D extends TicketDatabase> {
  /** Runs {@code work}; nothing is handed back. */
  void execute(Runnable work);

  /** Runs {@code task} against the database and hands its value, or its failure, to the callback. */
  <T> void execute(TicketsTask<T, D> task, TicketsCallback<T> callback);
}
