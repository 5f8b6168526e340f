package com.squareup.checkoutflow.core.complete

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Shows the checkout complete screen until the buyer leaves it or it times out. */
interface CheckoutCompleteWorkflow :
  Workflow<CheckoutCompleteProps, CheckoutCompleteOutput, Map<MainAndModal, Screen<*, *>>>
