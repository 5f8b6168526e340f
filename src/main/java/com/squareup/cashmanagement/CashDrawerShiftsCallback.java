package com.squareup.cashmanagement;

/** Told once when a cash drawer shift load ends. */
public interface CashDrawerShiftsCallback<T> {
  void call(CashDrawerShiftsResult<T> result);
}
