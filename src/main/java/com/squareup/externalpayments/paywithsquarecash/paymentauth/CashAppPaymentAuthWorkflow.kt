package com.squareup.externalpayments.paywithsquarecash.paymentauth

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/** Authorizes an already prepared Pay with Cash App payment, or reports its cancellation. */
interface CashAppPaymentAuthWorkflow :
  Workflow<CashAppPaymentAuthProps, CashAppPaymentAuthOutput, Map<PosLayering, Screen<*, *>>>
