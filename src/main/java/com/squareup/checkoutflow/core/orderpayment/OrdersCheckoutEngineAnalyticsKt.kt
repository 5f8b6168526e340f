@file:JvmName("OrdersCheckoutEngineAnalyticsKt")

package com.squareup.checkoutflow.core.orderpayment

// For CreatingPayment the current step is appended, e.g. "CreatingPayment:<step>".
val OrdersCheckoutEngineState.stringForLogging: String
  get() {
    // Only CreatingPayment adds its step; every other state logs its bare simple class name.
    return when (this) {
      is OrdersCheckoutEngineState.CreatingPayment ->
        "${javaClass.simpleName}:${creatingPaymentStep.javaClass.simpleName}"
      else -> javaClass.simpleName
    }
  }
