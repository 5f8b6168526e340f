package com.squareup.tickets;

/** Receives the result of an open-tickets operation once it has run. */
public interface TicketsCallback<T> {
  void call(TicketsResult<T> result);
}
