package com.squareup.tickets;

/** The orders an open tickets list can be shown in. */
public enum TicketSort {
  NAME,
  AMOUNT,
  RECENT,
  OLDEST,
  CREATED_AT,
  EMPLOYEE_NAME,
  UNORDERED
}
