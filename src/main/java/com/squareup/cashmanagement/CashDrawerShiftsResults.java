/*
 * Creates CashDrawerShiftsResult values as lambdas: of returns the stored value, while failure
 * throws when read and wraps checked throwables in RuntimeException.
 */
package com.squareup.cashmanagement;

public class CashDrawerShiftsResults {
  public static <T> CashDrawerShiftsResult<T> of(T value) {
    return (() -> value);
  }

  public static <T> CashDrawerShiftsResult<T> failure(Throwable throwable) {
    return (() -> {
      if (throwable instanceof RuntimeException) {
        throw (RuntimeException) throwable;
      } else {
        throw new RuntimeException(throwable);
      }
    });
  }
}
