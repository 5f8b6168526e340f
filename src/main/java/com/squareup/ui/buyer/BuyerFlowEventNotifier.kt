package com.squareup.ui.buyer

/** Told of the buyer flow's events; nothing in the app listens yet, so it has no members. */
interface BuyerFlowEventNotifier
