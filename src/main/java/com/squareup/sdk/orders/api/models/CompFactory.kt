package com.squareup.sdk.orders.api.models

/** Builds the Orders SDK's Comp values; nothing in this app calls it yet. */
interface CompFactory
