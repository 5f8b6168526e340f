package com.squareup.readertenderpayment

import com.squareup.workflow1.Workflow

/** Takes payments from the card readers while rendered, and renders the readers' state. */
interface ReaderTenderPaymentWorkflow : Workflow<Unit, PaymentInputHandlerOutput, ReaderPayment>
