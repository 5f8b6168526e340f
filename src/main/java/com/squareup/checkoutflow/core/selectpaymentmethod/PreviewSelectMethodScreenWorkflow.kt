package com.squareup.checkoutflow.core.selectpaymentmethod

import android.os.Parcelable
import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.container.PosLayering
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow1.Workflow
import kotlinx.parcelize.Parcelize

/**
 * Shows the select method screens with preview data, started from [InitEvent]; emits Unit when it
 * ends.
 */
interface PreviewSelectMethodScreenWorkflow :
  Workflow<PreviewSelectMethodScreenWorkflow.InitEvent, Unit, Map<PosLayering, Screen<*, *>>> {

  /** The tender options to show and whether the device is a Hodor device. */
  @Parcelize
  data class InitEvent(
    val tenderOptions: TenderOptionLists,
    val isHodor: Boolean
  ) : Parcelable
}
