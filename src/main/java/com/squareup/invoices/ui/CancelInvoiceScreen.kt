/*
 * Declares the cancel-invoice card screen. It names its parent key and layout, and gets its
 * coordinator from the ParentComponent found on the view's context. It also defines the Data the
 * coordinator renders and the Runner the coordinator calls back into.
 */
package com.squareup.invoices.ui

import android.view.View
import com.squareup.container.LayoutScreen
import com.squareup.container.MaybePersistent
import com.squareup.container.layer.CardScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.invoices.applet.R
import com.squareup.ui.main.RegisterTreeKey
import io.reactivex.Observable

@CardScreen
class CancelInvoiceScreen(private val parentKey: RegisterTreeKey) : RegisterTreeKey(),
    LayoutScreen, CoordinatorProvider, MaybePersistent {
  override fun getParentKey(): RegisterTreeKey = parentKey

  override fun screenLayout(): Int = R.layout.cancel_invoice_view

  override fun provideCoordinator(view: View): Coordinator {
    return Components.component(view.context, ParentComponent::class.java)
        .cancelInvoiceCoordinator()
  }

  /**
   * Holds the view state for one render. isBusy only controls the glass spinner, and updateIsBusy
   * returns a copy with every other field unchanged.
   */
  data class Data(
    val title: String,
    val buttonText: String,
    val helperText: String,
    val issueRefundAfterCancel: Boolean = false,
    val notifyRecipientsVisibility: NotifyRecipientsVisibility,
    val isBusy: Boolean = false
  ) {

    fun updateIsBusy(busy: Boolean): Data {
      return copy(isBusy = busy)
    }

    /**
     * Tells the coordinator how to present the notify-recipients toggle. Show carries the toggle's
     * starting checked value, Hide removes the row, and Disabled turns it off and greys it out.
     */
    sealed class NotifyRecipientsVisibility {
      data class Show(
        val defaultNotifyRecipients: Boolean
      ) : NotifyRecipientsVisibility()

      object Hide : NotifyRecipientsVisibility()
      object Disabled : NotifyRecipientsVisibility()
    }
  }

  interface Runner {
    fun goBackFromCancelScreen()
    fun cancelInvoice(notifyRecipients: Boolean, issueRefund: Boolean)
    fun cancelInvoiceScreenData(): Observable<Data>
  }

  interface ParentComponent {
    fun cancelInvoiceCoordinator(): CancelInvoiceCoordinator
  }
}
