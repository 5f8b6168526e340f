package com.squareup.checkoutv2.payment.auth

import com.squareup.checkout.v2.payment.auth.OrderTicketNameEntryStarter

/** For apps whose orders take no ticket name: nothing is ever started. */
object NoOpOrderTicketNameEntryStarter : OrderTicketNameEntryStarter
