package com.squareup.checkout.v2.payment.auth

/** Starts the entry of a ticket name for an order before its payment is authorised. */
interface OrderTicketNameEntryStarter
