package com.squareup.tickets;

/** The outcome of an open-tickets operation, handed to its {@link TicketsCallback}. */
public interface TicketsResult<T> {
  T get();
}
