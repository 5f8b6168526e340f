package com.squareup.ordernotifications

import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.Workflow

/** Offers the buyer notifications about the order's status after the receipt choice. */
interface OrderNotificationsWorkflow :
  Workflow<OrderNotificationsProps, OrderNotificationsOutput, LayerRendering>
