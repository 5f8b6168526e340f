package com.squareup.messages.ui.createcoupon

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/**
 * Entry point for the create coupon workflow.
 */
interface CreateCouponWorkflow :
  Workflow<CreateCouponProps, CreateCouponOutput, LayerRendering>
