/*
 * When attached, looks up the shipping spinner container in the given view and makes it visible.
 */
package com.squareup.ui.orderhub.order.shipment

import android.view.View
import com.squareup.coordinators.Coordinator
import com.squareup.orderhub.applet.R
import com.squareup.util.Views
import com.squareup.workflow.pos.legacy.Screen
import io.reactivex.Observable
import javax.inject.Inject

class OrderHubShippingCoordinator @Inject constructor(
  private val screens: Observable<Screen<*, *>>
) : Coordinator() {

  /**
   * Set only in attach, so reading it before attach throws UninitializedPropertyAccessException.
   */
  private lateinit var spinnerContainer: View

  override fun attach(view: View) {
    spinnerContainer = view.findViewById(R.id.orderhub_order_shipping_spinner_container)
    Views.setVisible(spinnerContainer)
  }
}
