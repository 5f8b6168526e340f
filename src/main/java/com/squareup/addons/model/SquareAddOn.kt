package com.squareup.addons.model

/** The add-ons the seller can install that this app provides itself. */
enum class SquareAddOn {
  CashManagement,
  GiftCard,
  Invoices,
  Loyalty,
  OnlineCheckout,
  OpenTickets,
  TeamManagement,
}
