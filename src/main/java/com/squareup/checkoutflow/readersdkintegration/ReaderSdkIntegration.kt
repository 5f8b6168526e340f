package com.squareup.checkoutflow.readersdkintegration

import com.squareup.workflow1.Workflow

/**
 * Runs a payment, or the completion of an order's payments, through the reader SDK, and tells
 * the checkout what to show while it runs.
 */
internal interface ReaderSdkIntegration : Workflow<ReaderSdkInput, ReaderSdkOutput, ReaderScreen>
