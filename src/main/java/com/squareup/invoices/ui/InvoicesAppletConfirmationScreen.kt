/*
 * Defines a card screen that reports how an invoice action turned out, along with the data it
 * displays. The screen is a stateless singleton. Parceling restores the same object, its layout is
 * confirmation_view, and its coordinator comes from the ParentComponent found on the view's
 * context. A Runner feeds the coordinator a stream of ScreenData and is told, with a success flag,
 * when the user leaves. ScreenData.Factory builds that data for each action: success cases use
 * fixed strings, and failure cases use a FailureMessage built from the server response's Status.
 */
package com.squareup.invoices.ui

import android.os.Parcel
import android.os.Parcelable
import android.view.View
import com.squareup.container.ContainerTreeKey
import com.squareup.container.LayoutScreen
import com.squareup.container.layer.CardScreen
import com.squareup.coordinators.Coordinator
import com.squareup.coordinators.CoordinatorProvider
import com.squareup.dagger.Components
import com.squareup.glyph.GlyphTypeface.Glyph
import com.squareup.invoices.applet.impl.R
import com.squareup.protos.client.Status
import com.squareup.protos.client.invoice.ArchiveInvoiceResponse
import com.squareup.protos.client.invoice.CancelInvoiceResponse
import com.squareup.protos.client.invoice.DeleteDraftRecurringSeriesResponse
import com.squareup.protos.client.invoice.DeleteDraftResponse
import com.squareup.protos.client.invoice.EndRecurringSeriesResponse
import com.squareup.protos.client.invoice.SendInvoiceReminderResponse
import com.squareup.protos.client.invoice.UnarchiveInvoiceResponse
import com.squareup.receiving.FailureMessage
import com.squareup.receiving.FailureMessageFactory
import com.squareup.receiving.SuccessOrFailure.ShowFailure
import com.squareup.util.Res
import io.reactivex.Observable
import javax.inject.Inject

/**
 * Shows the outcome of an action on an invoice, such as canceling it or
 * sending a reminder.
 */
@CardScreen
object InvoicesAppletConfirmationScreen : InInvoicesAppletScope(), LayoutScreen, CoordinatorProvider {

  /**
   * Supplies the screen's content as a stream and handles leaving the screen, passing along
   * whether the action succeeded.
   */
  interface Runner {
    fun confirmationScreenData(): Observable<ScreenData>

    fun goBackFromConfirmationScreen(success: Boolean)
  }

  /**
   * Because the screen is an object with no state, nothing is written to or read from the parcel,
   * and restoring always yields the single instance.
   */
  @JvmField val CREATOR: Parcelable.Creator<InvoicesAppletConfirmationScreen> =
    object : ContainerTreeKey.PathCreator<InvoicesAppletConfirmationScreen>() {
      override fun newArray(size: Int): Array<InvoicesAppletConfirmationScreen?> {
        return arrayOfNulls(size)
      }

      // Ignores the source parcel and returns the singleton itself.
      override fun doCreateFromParcel(source: Parcel): InvoicesAppletConfirmationScreen {
        return InvoicesAppletConfirmationScreen
      }
    }

  override fun screenLayout() = R.layout.confirmation_view

  /**
   * The view's context must carry a component implementing ParentComponent, or the lookup cannot
   * supply the coordinator.
   */
  override fun provideCoordinator(
    view: View
  ): Coordinator = Components.component(view.context, ParentComponent::class.java)
      .invoicesAppletConfirmationScreenCoordinator()

  /**
   * Everything the confirmation view needs for one outcome: the main message, a secondary line,
   * whether it succeeded, the action bar text and the icon.
   */
  data class ScreenData(
    val title: String,
    val subtitle: String,
    val success: Boolean,
    val actionBarHeader: String,
    val glyph: Glyph
  ) {
    // Offers a success and a failure builder per action. Success builders give an empty subtitle,
    // except the reminder builder, which shows the payer's email. Failure builders always use
    // CIRCLE_WARNING and take their title and body from toFailureMessage.
    class Factory @Inject constructor(
      private val res: Res,
      private val failureMessageFactory: FailureMessageFactory
    ) {
      fun createCancelSuccess(): ScreenData {
        return ScreenData(
          res.getString(R.string.invoice_canceled),
          "",
          true,
          res.getString(R.string.invoice_cancel_title),
          Glyph.CIRCLE_CHECK
        )
      }

      /**
       * The upper bound on T keeps the response type among those convertToStatus can read a Status
       * from.
       */
      fun <T : CancelInvoiceResponse> createCancelFailure(showFailure: ShowFailure<T>): ScreenData {
        val failure = toFailureMessage(showFailure)
        return ScreenData(
          failure.title,
          failure.body,
          false,
          res.getString(R.string.invoice_cancel_title),
          Glyph.CIRCLE_WARNING
        )
      }

      fun createEndSeriesSuccess(): ScreenData {
        return ScreenData(
          res.getString(R.string.invoice_series_ended),
          "",
          true,
          res.getString(R.string.invoice_end_series),
          Glyph.CIRCLE_CHECK
        )
      }

      fun <T : EndRecurringSeriesResponse> createEndSeriesFailure(showFailure: ShowFailure<T>): ScreenData {
        val failure = toFailureMessage(showFailure)
        return ScreenData(
          failure.title, failure.body, false, res.getString(R.string.invoice_end_series),
          Glyph.CIRCLE_WARNING)
      }

      /**
       * The payer email becomes the subtitle, so the user sees where the reminder went.
       */
      fun createSendReminderSuccess(payerEmail: String): ScreenData {
        return ScreenData(
          res.getString(R.string.invoice_reminder_sent),
          payerEmail,
          true,
          res.getString(R.string.invoice_reminder_title),
          Glyph.CIRCLE_ENVELOPE
        )
      }

      fun <T : SendInvoiceReminderResponse> createSendReminderFailure(showFailure: ShowFailure<T>): ScreenData {
        val failure = toFailureMessage(showFailure)
        return ScreenData(
          failure.title,
          failure.body,
          false,
          res.getString(R.string.invoice_reminder_title),
          Glyph.CIRCLE_WARNING
        )
      }

      /**
       * The delete-draft strings come from the com.squareup.invoices.applet R class rather than
       * the impl R imported at the top; the delete-series builders do the same.
       */
      fun createDeleteDraftSuccess(): ScreenData {
        return ScreenData(
          res.getString(com.squareup.invoices.applet.R.string.invoice_deleted),
          "",
          true,
          res.getString(com.squareup.invoices.applet.R.string.invoice_delete_title),
          Glyph.CIRCLE_CHECK
        )
      }

      /**
       * Archive and unarchive success and failure share the same action bar text, so only the
       * title, subtitle and icon differ between outcomes.
       */
      fun <T : ArchiveInvoiceResponse> createArchiveInvoiceFailure(showFailure: ShowFailure<T>): ScreenData {
        val failure = toFailureMessage(showFailure)
        return ScreenData(
          failure.title,
          failure.body,
          false,
          res.getString(R.string.archive_invoice),
          Glyph.CIRCLE_WARNING
        )
      }

      fun createArchiveInvoiceSuccess(): ScreenData {
        return ScreenData(
          res.getString(R.string.invoice_archived),
          "",
          true,
          res.getString(R.string.archive_invoice),
          Glyph.CIRCLE_CHECK
        )
      }

      fun <T : UnarchiveInvoiceResponse> createUnarchiveInvoiceFailure(showFailure: ShowFailure<T>): ScreenData {
        val failure = toFailureMessage(showFailure)
        return ScreenData(
            failure.title,
            failure.body,
            false,
            res.getString(R.string.unarchive_invoice),
            Glyph.CIRCLE_WARNING
        )
      }

      fun createUnarchiveInvoiceSuccess(): ScreenData {
        return ScreenData(
            res.getString(R.string.invoice_unarchived),
            "",
            true,
            res.getString(R.string.unarchive_invoice),
            Glyph.CIRCLE_CHECK
        )
      }

      fun <T : DeleteDraftResponse> createDeleteDraftFailure(showFailure: ShowFailure<T>): ScreenData {
        val failure = toFailureMessage(showFailure)
        return ScreenData(
          failure.title,
          failure.body,
          false,
          res.getString(com.squareup.invoices.applet.R.string.invoice_delete_title),
          Glyph.CIRCLE_WARNING
        )
      }

      fun createDeleteDraftSeriesSuccess(): ScreenData {
        return ScreenData(
          res.getString(com.squareup.invoices.applet.R.string.invoice_deleted_series),
          "",
          true,
          res.getString(com.squareup.invoices.applet.R.string.invoice_delete_series_title),
          Glyph.CIRCLE_CHECK
        )
      }

      fun <T : DeleteDraftRecurringSeriesResponse> createDeleteDraftSeriesFailure(showFailure: ShowFailure<T>): ScreenData {
        val failure = toFailureMessage(showFailure)
        return ScreenData(
          failure.title,
          failure.body,
          false,
          res.getString(com.squareup.invoices.applet.R.string.invoice_delete_series_title),
          Glyph.CIRCLE_WARNING
        )
      }

      /**
       * Hands the failure to the shared factory, using the common "failed" string resource. The
       * lambda wraps the Status pulled from the value it receives into FailureMessage.Parts.
       */
      private fun <T> toFailureMessage(showFailure: ShowFailure<T>): FailureMessage {
        return failureMessageFactory.get(showFailure, com.squareup.common.strings.R.string.failed) {
          return@get FailureMessage.Parts(convertToStatus(it))
        }
      }

      /**
       * Matches the response against each invoice response type used by the public builders and
       * returns its status. Any other type throws IllegalStateException, so a new action needs a
       * branch here before its failure builder can work.
       */
      private fun <T> convertToStatus(response: T): Status {
        return when (response) {
          is SendInvoiceReminderResponse -> response.status
          is EndRecurringSeriesResponse -> response.status
          is CancelInvoiceResponse -> response.status
          is DeleteDraftResponse -> response.status
          is DeleteDraftRecurringSeriesResponse -> response.status
          is ArchiveInvoiceResponse -> response.status
          is UnarchiveInvoiceResponse -> response.status
          else -> throw IllegalStateException("Unexpected response type")
        }
      }
    }
  }

  /**
   * Must be implemented by the component that hosts this screen, since provideCoordinator obtains
   * its coordinator through this method.
   */
  interface ParentComponent {
    fun invoicesAppletConfirmationScreenCoordinator(): InvoicesAppletConfirmationCoordinator
  }
}
