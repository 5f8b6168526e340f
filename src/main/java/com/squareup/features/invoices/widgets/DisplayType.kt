/*
 * How a row or button is styled: normal, limited trial, or unavailable.
 */
package com.squareup.features.invoices.widgets

enum class DisplayType {
  LIMITED_TRIAL, UNAVAILABLE, DEFAULT
}
