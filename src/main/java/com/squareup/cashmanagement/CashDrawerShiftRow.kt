package com.squareup.cashmanagement

import java.util.Date

/** One shift of the drawer history list: its id, description and start. */
data class CashDrawerShiftRow(
  val id: String,
  val description: String?,
  val date: Date
)
