package com.squareup.payment

import com.squareup.experiments.ExperimentEvent
import com.squareup.experiments.VariableAttribute.StringVariable

/** Tells experiments that a payment completed, with the logging name of its tender type. */
class PaymentCompleteExperimentEvent(
  tenderType: String
) : ExperimentEvent("Payment Complete", mapOf("tender_type" to StringVariable(tenderType)))
