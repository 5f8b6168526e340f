/*
 * Provides, in the activity scope, the binding for CancelPaymentDialogFactoryProvider, which wraps
 * a given stream of cancel-payment dialog screens in a CancelPaymentDialogFactory.
 */
package com.squareup.checkoutflow.core.orderpayment

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealCancelPaymentDialogFactoryProvider @Inject constructor() : CancelPaymentDialogFactoryProvider {
  /**
   * Each call builds a new factory around the stream it is given.
   */
  override fun create(screens: Observable<Screen<CancelPaymentDialogScreen, LayerRendering>>) =
    CancelPaymentDialogFactory(screens)
}
