package com.squareup.checkoutflow.emoney.paymentprocessing

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Takes an e-money payment on the buyer's screen: the reader, the tap, the processing. */
interface EmoneyPaymentProcessingWorkflow :
  Workflow<EmoneyPaymentProcessingInput, EmoneyPaymentProcessingResult, Map<PosLayering, Screen<*, *>>>
