package com.squareup.messages.ui.common

/**
 * The "applet" the user came from to get to Messages.
 *
 * See [MessagesScreen] for all of the actual screen names.
 */
enum class MessagesReferralApplet(val analyticsName: String) {
  /**
   * Each analyticsName is set apart from the entry name, so renaming an entry leaves the string
   * unchanged.
   */
  Customers("customers"),
  Invoices("invoices"),
  @Suppress("EnumEntryName")
  Messages("messages"),
  Retail("retail")
}
