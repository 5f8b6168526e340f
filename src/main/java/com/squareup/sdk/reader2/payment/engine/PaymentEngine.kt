package com.squareup.sdk.reader2.payment.engine

import com.squareup.workflow1.Workflow

/** Drives one payment from its properties to a result, rendering each step on the way. */
interface PaymentEngine : Workflow<PaymentEngineProperties, PaymentEngineOutput, PaymentEngineRendering>
