package com.squareup.sdk.orders.api.models

/** Builds the Orders SDK's Void values; nothing in this app calls it yet. */
interface VoidFactory
