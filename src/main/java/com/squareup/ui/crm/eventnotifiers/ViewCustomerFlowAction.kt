package com.squareup.ui.crm.eventnotifiers

/** What the merchant did from a customer's profile that the screens around it may act on. */
enum class ViewCustomerFlowAction {
  NewSaleAction,
  NewAppointmentAction,
  AddToSaleAction,
  RemoveCustomerAction,
  TransferLoyaltyAction,
  SendMessageAction,
}
