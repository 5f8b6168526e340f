package com.squareup.sdk.orders.api.models

/** Builds the Orders SDK's AppliedDiscount values; nothing in this app calls it yet. */
interface AppliedDiscountFactory
