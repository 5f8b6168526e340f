/*
 * Refund workflow contract: it takes the props, emits the output, and renders screens keyed by
 * their layer.
 */
package com.squareup.giftcard.refund

import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface GiftCardRefundWorkflow:
  Workflow<GiftCardRefundProps, GiftCardRefundOutput, Map<PosLayering, Screen<*, *>>>
