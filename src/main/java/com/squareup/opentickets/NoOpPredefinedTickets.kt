/*
 * Fills PredefinedTickets by delegating each call to Objects.allMethodsThrowUnsupportedOperation's
 * result.
 */
package com.squareup.opentickets

import com.squareup.util.Objects

internal object NoOpPredefinedTickets : PredefinedTickets by Objects.allMethodsThrowUnsupportedOperation(
  PredefinedTickets::class.java
)
