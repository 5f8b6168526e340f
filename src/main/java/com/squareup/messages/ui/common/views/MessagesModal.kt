package com.squareup.messages.ui.common.views

/** The modals of Messages whose showing is logged; [modalName] is the name logged. */
enum class MessagesModal(val modalName: String) {
  ConfirmConsent("Confirm Consent"),
  LooksLikeMarketing("Looks Like Marketing")
}
