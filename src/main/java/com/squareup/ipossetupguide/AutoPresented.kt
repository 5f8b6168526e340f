package com.squareup.ipossetupguide

import com.squareup.analytics.event.v1.ActionEvent

/**
 * Track whenever the setup guide is presented *implicitly*
 * i.e. as opposed to the user requesting to show this screen.
 */
internal object AutoPresented : ActionEvent({ "Invoices: Setup Guide: Automatically Presented" })
