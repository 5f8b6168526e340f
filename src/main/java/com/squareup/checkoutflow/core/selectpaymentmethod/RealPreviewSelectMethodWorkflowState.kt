package com.squareup.checkoutflow.core.selectpaymentmethod

import com.squareup.checkoutflow.selecttender.tenderoption.TenderOptionLists
import com.squareup.workflow.pos.legacy.Screen

/**
 * The preview of the select method screens: the [tenderOptions] it shows, the [screenData] built
 * from them and the screen shown ([screenKey], primary or secondary).
 */
data class RealPreviewSelectMethodWorkflowState(
  val tenderOptions: TenderOptionLists,
  val screenData: SelectMethod.ScreenData,
  val screenKey: Screen.Key<SelectMethod.ScreenData, SelectMethod.Event>
)
