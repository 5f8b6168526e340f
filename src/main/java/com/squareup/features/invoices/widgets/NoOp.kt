package com.squareup.features.invoices.widgets

/**
 * The event key of an element that takes no input: renderers show it without a chevron or click
 * listener, and a toggle with it is disabled.
 */
object NoOp
