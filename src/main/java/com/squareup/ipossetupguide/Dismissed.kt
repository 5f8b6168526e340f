package com.squareup.ipossetupguide

import com.squareup.analytics.event.v1.ActionEvent

/**
 * Logged when the setup guide is dismissed
 */
internal object Dismissed : ActionEvent({ "Invoices: Setup Guide: Dismiss" })
