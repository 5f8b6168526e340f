/*
 * Declares the details workflow's contract: it takes details props, emits details outputs, and
 * renders a map from each main or modal layer to its screen.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.workflow.pos.MainAndModal
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow

interface OrderManagerDetailsWorkflow :
  Workflow<OrderManagerDetailsProps, OrderManagerDetailsOutput, Map<MainAndModal, Screen<*, *>>>
