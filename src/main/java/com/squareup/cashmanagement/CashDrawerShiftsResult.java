package com.squareup.cashmanagement;

/** The outcome of a cash drawer shift load: the value, or the failure, thrown when read. */
public interface CashDrawerShiftsResult<T> {
  T get();
}
