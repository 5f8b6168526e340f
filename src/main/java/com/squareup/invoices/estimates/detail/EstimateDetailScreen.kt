/*
 * A singleton container screen for estimate details. It names its layout and gets its coordinator
 * from the EstimatesAppletScope component attached to the view. The nested Runner supplies the
 * stream of screen data and handles going back, editing and the other events the screen raises.
 */
package com.squareup.invoices.estimates.detail

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.invoices.estimates.EstimatesAppletScope
import com.squareup.invoices.estimates.InEstimatesAppletScope
import com.squareup.invoices.estimates.R
import io.reactivex.Observable

object EstimateDetailScreen : InEstimatesAppletScope(), LayoutScreen, CoordinatorProvider {
  interface Runner : EventHandler {
    fun estimateDetailScreenData(): Observable<EstimateDetailScreenData>
    fun goBackFromEstimateDetailScreen()
    fun editEstimate()
  }

  override fun screenLayout() = R.layout.estimate_detail_view

  override fun provideCoordinator(view: View): Coordinator {
    return Components.component(view, EstimatesAppletScope.Component::class.java)
        .estimateDetailCoordinator()
  }

  /**
   * The screen holds no state, so restoring it from a Parcel reads nothing and returns the same
   * object. The JvmField annotation exposes CREATOR as the static field that Android's Parcelable
   * contract looks up.
   */
  @JvmField
  val CREATOR: Parcelable.Creator<EstimateDetailScreen> =
    object : ContainerTreeKey.PathCreator<EstimateDetailScreen>() {
      override fun doCreateFromParcel(source: Parcel): EstimateDetailScreen {
        return EstimateDetailScreen
      }

      override fun newArray(size: Int): Array<EstimateDetailScreen?> = arrayOfNulls(size)
    }
}
