package com.squareup.checkout.v2.home

/** What [CheckoutAppletWorkflow] emits to its runner. */
sealed class CheckoutAppletWorkflowOutput
