package com.squareup.ipossetupguide

import com.squareup.analytics.event.v1.ActionEvent

/**
 * Logged when the setup guide is opened.
 */
internal class Opened(
  val location: String
) : ActionEvent({ "Invoices: Setup Guide: Open" })
