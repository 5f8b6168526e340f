package com.squareup.checkoutflow.core.orderpayment

// Suspend block used while rendering a step; it does nothing.
private val renderForStepEmptyBlock: suspend () -> Unit = {}
