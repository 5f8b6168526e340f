package com.squareup.sdk.reader2.payment.ui

import com.squareup.sdk.reader2.payment.engine.PaymentEngineProperties
import com.squareup.workflow1.Workflow

/** Runs a payment through the payment engine and shows each of its steps as a [PaymentScreen]. */
interface PaymentUiWorkflow : Workflow<PaymentEngineProperties, PaymentUiOutput, PaymentScreen>
