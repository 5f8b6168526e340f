/*
 * A singleton layout screen in the invoices applet scope that shows
 * invoice_read_write_detail_view. Its Dagger subcomponent, scoped to this screen, injects
 * InvoiceDetailView. Event lists the actions tied to this screen. InvoiceDetailTimelineDataFactory
 * uses its two timeline values.
 */
package com.squareup.invoices.ui

import android.os.Parcel
import android.os.Parcelable
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.dagger.SingleIn
import com.squareup.invoices.applet.impl.R
import com.squareup.ui.WithComponent
import dagger.Subcomponent

@WithComponent(InvoiceDetailScreen.Component::class)
object InvoiceDetailScreen :
  InInvoicesAppletScope(), LayoutScreen {

  /**
   * InvoiceDetailTimelineDataFactory passes TIMELINE_CTA and TIMELINE_VIEW_ALL_ACTIVITY into the
   * timeline section.
   */
  enum class Event {
    ISSUE_REFUND,
    SHARE,
    SEND_REMINDER,
    DUPLICATE,
    VIEW_TRANSACTION,
    CANCEL,
    MORE,
    VIEW_IN_SERIES,
    END_SERIES,
    TIMELINE_CTA,
    TIMELINE_VIEW_ALL_ACTIVITY,
    DOWNLOAD_INVOICE,
    DELETE_DRAFT,
    ARCHIVE,
    UNARCHIVE
  }

  override fun screenLayout(): Int = R.layout.invoice_read_write_detail_view

  @SingleIn(InvoiceDetailScreen::class)
  @Subcomponent
  interface Component {
    fun inject(view: InvoiceDetailView)
  }

  @JvmField
  val CREATOR: Parcelable.Creator<InvoiceDetailScreen> =
    object : ContainerTreeKey.PathCreator<InvoiceDetailScreen>() {
      override fun newArray(size: Int): Array<InvoiceDetailScreen?> = arrayOfNulls(size)

      // The screen holds no state, so parceling always restores the same object.
      override fun doCreateFromParcel(source: Parcel): InvoiceDetailScreen = InvoiceDetailScreen
    }
}
