package com.squareup.checkoutflow.core.orderpayment

import com.squareup.workflow.pos.DialogFactory
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable

/** Builds the dialog shown for a stream of [CancelPaymentDialogScreen]s. */
interface CancelPaymentDialogFactoryProvider {
  fun create(screens: Observable<Screen<CancelPaymentDialogScreen, LayerRendering>>): DialogFactory
}
