/*
 * A back-stack key for the invoice timeline screen, nested under whichever RegisterTreeKey is
 * passed as its parent. It names the layout and gets its coordinator from the view's Dagger
 * component. It writes only the parent key to a parcel, and CREATOR reads that key back to rebuild
 * the screen. Runner supplies the ScreenData stream and the back action the coordinator uses.
 */
package com.squareup.invoices

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.component
import com.squareup.features.invoices.widgets.EventHandler
import com.squareup.features.invoices.widgets.R
import com.squareup.features.invoices.widgets.SectionElement
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable

class InvoiceTimelineScreen(private val parent: RegisterTreeKey) : RegisterTreeKey(),
    LayoutScreen,
    CoordinatorProvider {

  override fun getParentKey() = parent
  override fun screenLayout() = R.layout.invoice_timeline

  override fun provideCoordinator(view: View): Coordinator {
    return view.component(ParentComponent::class.java).timelineCoordinator()
  }

  override fun doWriteToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    // Only the parent is saved, and CREATOR reads it back in the same form.
    parcel.writeParcelable(parent, flags)
  }

  interface ParentComponent {
    fun timelineCoordinator(): InvoiceTimelineCoordinator
  }

  /**
   * As an EventHandler, the runner is also passed to the timeline view factory to handle its
   * events.
   */
  interface Runner : EventHandler {
    fun timelineScreenData(): Observable<ScreenData>
    fun goBackFromTimelineScreen()
  }

  /**
   * isBusy drives the spinner, and timelineData goes to the timeline view factory.
   */
  data class ScreenData(
    val actionBarTitle: String,
    val timelineData: SectionElement.TimelineData,
    val isBusy: Boolean
  )

  companion object {
    @JvmField val CREATOR: Parcelable.Creator<InvoiceTimelineScreen> =
      object : ContainerTreeKey.PathCreator<InvoiceTimelineScreen>() {
        override fun doCreateFromParcel(source: Parcel): InvoiceTimelineScreen {
          // The RegisterTreeKey class loader is used to read the parent, and the !! throws if the
          // parcel held null.
          return InvoiceTimelineScreen(source.readParcelable(RegisterTreeKey::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<InvoiceTimelineScreen?> = arrayOfNulls(size)
      }
  }
}
