/*
 * Exposes the layout runner's companion binding as a view builder for registration.
 */
package com.squareup.balance.squarecard.order.howitworks

import com.squareup.workflow.pos.BasePosViewBuilder

internal object HowItWorksViewBuilder : BasePosViewBuilder(
  HowItWorksLayoutRunner
)
