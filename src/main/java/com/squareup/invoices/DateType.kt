package com.squareup.invoices

/** What a payment request's date is: the day it is due, or the day its card is charged. */
enum class DateType {
  DUE,
  CHARGE
}
