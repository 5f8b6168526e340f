package com.squareup.ui.orderhub.order.ondemanddelivery

import com.squareup.workflow1.Workflow

/**
 * Workflow for on-demand delivery courier rows in the order details screen.
 * Takes a [CourierStatusRowInput] and renders an [OrderDetailsCourierStatusRowRendering] with a
 * 'View Status' button.
 */
interface OrderDetailsCourierStatusRowWorkflow :
  Workflow<CourierStatusRowInput, CourierStatusRowOutput, OrderDetailsCourierStatusRowRendering>
