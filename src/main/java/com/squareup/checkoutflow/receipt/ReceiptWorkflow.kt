package com.squareup.checkoutflow.receipt

import com.squareup.checkoutflow.datamodels.CheckoutflowLayering
import com.squareup.workflow1.Workflow

/** Asks the buyer for a receipt (email, text, paper or none) once a payment is made. */
interface ReceiptWorkflow : Workflow<ReceiptProps, ReceiptResult, CheckoutflowLayering>
