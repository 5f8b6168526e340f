/*
 * Picks the timeline background color from the color of the invoice's display state. Medium gray
 * becomes dark gray, and every other color passes through unchanged.
 */
@file:JvmName("InvoiceDetailTimelineDataFactoryKt")

package com.squareup.invoices.ui

import com.squareup.invoices.InvoiceDisplayState
import com.squareup.marin.R
import com.squareup.protos.client.invoice.InvoiceDisplayDetails

fun InvoiceDisplayDetails.timelineBackgroundColor(): Int =
  InvoiceDisplayState.forInvoiceDisplayState(display_state).displayColor.let { color ->
    when {
      // For example, a display state whose color is marin_medium_gray gives marin_dark_gray, while
      // any other color is returned as is.
      color == R.color.marin_medium_gray -> R.color.marin_dark_gray
      else -> color
    }
  }
