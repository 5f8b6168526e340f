package com.squareup.sdk.orders.api.models

/** Builds the Orders SDK's MeasurementUnit values; nothing in this app calls it yet. */
interface MeasurementUnitFactory
