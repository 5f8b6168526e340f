package com.squareup.messages.ui.common.clicks

/** The Customers menu actions that lead to Messages; [actionName] is the name logged. */
enum class CustomersMenuAction(val actionName: String) {
  CustomersEmail("Customers Email"),
  CustomersSMS("Customers SMS"),
  Messages("Customers Messages"),
  SendMessage("Customers Send Message")
}
