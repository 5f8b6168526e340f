/*
 * Two-value classification of an expense, carried by an Expense detail entry.
 */
package com.squareup.balance.activity.data.v2

enum class ExpenseType {
  PERSONAL,
  BUSINESS
}
