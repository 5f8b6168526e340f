/*
 * A layer rendering that carries callbacks for when permission is granted or denied.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow.pos.legacy.LayerRendering

data class OrderPermissionWorkflowScreen(
  val granted: () -> Unit,
  val denied: () -> Unit
) : LayerRendering
