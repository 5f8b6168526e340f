package com.squareup.customersintegration

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

/**
 * This workflow presents UI that allows the merchant to select the customer for an order,
 * whether it be existing or new.
 */
interface CheckoutCustomersWorkflow : Workflow<
  CheckoutCustomersProps,
  CheckoutCustomersOutput,
  Map<PosLayering, Screen<*, *>>
  >
