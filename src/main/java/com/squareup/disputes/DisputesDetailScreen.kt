/*
 * Rendering for one dispute's detail view: the disputed payment plus the callbacks the view
 * invokes for back, challenge summary, receipt, challenge and accept.
 */
package com.squareup.disputes

import com.squareup.protos.client.cbms.DisputedPayment
import com.squareup.workflow.pos.legacy.LayerRendering

/**
 * onReceiptClicked is the only callback that takes an argument, a String supplied by the view.
 */
data class DisputesDetailScreen(
  val disputedPayment: DisputedPayment,
  val onBackFromDisputesDetail: () -> Unit,
  val onLoadChallengeSummary: () -> Unit,
  val onReceiptClicked: (String) -> Unit,
  val onChallenge: () -> Unit,
  val onAccept: () -> Unit
) : LayerRendering
