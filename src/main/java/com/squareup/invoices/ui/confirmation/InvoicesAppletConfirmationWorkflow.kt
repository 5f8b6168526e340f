/*
 * Renders a stateless confirmation screen that reports how an invoice action ended: cancel, end
 * series, send reminder, delete draft or series, archive or unarchive. The nested Factory builds
 * Props from resource strings on success, or from a ShowFailure result on failure. render maps
 * Props to a Screen whose back handler emits Unit as the workflow output. Props is Parcelable
 * through a hand-written field order, so writeToParcel and CREATOR must change together.
 */
package com.squareup.invoices.ui.confirmation

import android.os.Parcel
import android.os.Parcelable
import com.squareup.glyph.GlyphTypeface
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
import com.squareup.workflow.pos.legacy.LayerRendering
import com.squareup.workflow1.StatelessWorkflow
import javax.inject.Inject

class InvoicesAppletConfirmationWorkflow @Inject constructor() :
  StatelessWorkflow<InvoicesAppletConfirmationWorkflow.Props, Unit, LayerRendering>() {

  override fun render(
    renderProps: Props,
    context: RenderContext
  ): LayerRendering {
    // Pressing back sends the workflow output Unit and nothing else, so the parent workflow
    // decides what happens after the confirmation is dismissed.
    return renderProps.toScreen(context.eventHandler { setOutput(Unit) })
  }

  /**
   * Copies each Props field except success into the Screen, keeping the Screen constructor order:
   * title, subtitle, actionBarHeader, glyph.
   */
  private fun Props.toScreen(onBack: () -> Unit) = Screen(
      title, subtitle, actionBarHeader, glyph, onBack
  )

  /**
   * Here success is true for the CIRCLE_CHECK outcomes and false for the CIRCLE_WARNING ones.
   * Subtitle is an empty string on most successes.
   */
  data class Props(
    val title: String,
    val subtitle: String,
    val success: Boolean,
    val actionBarHeader: String,
    val glyph: GlyphTypeface.Glyph
  ) : Parcelable {
    // Returns 0 because none of the fields are file descriptors.
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(
      parcel: Parcel,
      flags: Int
    ) {
      // The write order is title, subtitle, success as the int 1 or 0, actionBarHeader, then the
      // glyph's enum name. createFromParcel reads in exactly this order, so reordering or adding a
      // field here without matching it there corrupts every later field.
      parcel.run {
        writeString(title)
        writeString(subtitle)
        writeInt(if (success) 1 else 0)
        writeString(actionBarHeader)
        writeString(glyph.name)
      }
    }

    companion object {
      @JvmField val CREATOR = object : Parcelable.Creator<Props> {
        override fun createFromParcel(parcel: Parcel): Props {
          // Each readString()!! throws if a null string was read. Glyph.valueOf throws
          // IllegalArgumentException if the stored name is not a constant of the current Glyph
          // enum.
          return Props(
              title = parcel.readString()!!,
              subtitle = parcel.readString()!!,
              success = parcel.readInt() != 0,
              actionBarHeader = parcel.readString()!!,
              glyph = GlyphTypeface.Glyph.valueOf(parcel.readString()!!)
          )
        }

        // Required by Parcelable.Creator. It returns an array of the requested size with every
        // slot null.
        override fun newArray(size: Int): Array<Props?> = arrayOfNulls(size)
      }
    }

    // Each action has a success and a failure builder that share the same action bar header
    // string. Successes use a fixed message and CIRCLE_CHECK, while failures take the title and
    // body from toFailureMessage and use CIRCLE_WARNING.
    class Factory @Inject constructor(
      private val res: Res,
      private val failureMessageFactory: FailureMessageFactory
    ) {
      fun createCancelSuccess(): Props {
        return Props(res.getString(R.string.invoice_canceled), "",
            true, res.getString(R.string.invoice_cancel_title), GlyphTypeface.Glyph.CIRCLE_CHECK)
      }

      fun createCancelFailure(showFailure: ShowFailure<CancelInvoiceResponse>): Props {
        val message = toFailureMessage(showFailure)
        return Props(
            message.title, message.body, false,
            res.getString(R.string.invoice_cancel_title), GlyphTypeface.Glyph.CIRCLE_WARNING
        )
      }

      fun createEndSeriesSuccess(): Props {
        return Props(
            res.getString(R.string.invoice_series_ended), "",
            true, res.getString(R.string.invoice_end_series), GlyphTypeface.Glyph.CIRCLE_CHECK
        )
      }

      fun createEndSeriesFailure(showFailure: ShowFailure<EndRecurringSeriesResponse>): Props {
        val message = toFailureMessage(showFailure)
        return Props(
            message.title, message.body, false,
            res.getString(R.string.invoice_end_series), GlyphTypeface.Glyph.CIRCLE_WARNING
        )
      }

      /**
       * This is the only success that fills the subtitle, and it shows the payer's email under the
       * "reminder sent" message.
       */
      fun createSendReminderSuccess(payerEmail: String): Props {
        return Props(
            res.getString(R.string.invoice_reminder_sent),
            payerEmail, true, res.getString(R.string.invoice_reminder_title),
            GlyphTypeface.Glyph.CIRCLE_ENVELOPE
        )
      }

      fun createSendReminderFailure(showFailure: ShowFailure<SendInvoiceReminderResponse>): Props {
        val message = toFailureMessage(showFailure)
        return Props(
            message.title, message.body, false,
            res.getString(R.string.invoice_reminder_title), GlyphTypeface.Glyph.CIRCLE_WARNING
        )
      }

      /**
       * These strings come from com.squareup.invoices.applet.R, not the impl R imported at the
       * top. The same holds for the other delete builders below.
       */
      fun createDeleteDraftSuccess(): Props {
        return Props(
            res.getString(com.squareup.invoices.applet.R.string.invoice_deleted), "", true,
            res.getString(
                com.squareup.invoices.applet.R.string.invoice_delete_title
            ), GlyphTypeface.Glyph.CIRCLE_CHECK
        )
      }

      fun createArchiveInvoiceFailure(showFailure: ShowFailure<ArchiveInvoiceResponse>): Props {
        val message = toFailureMessage(showFailure)
        return Props(
            message.title, message.body, false,
            res.getString(R.string.archive_invoice), GlyphTypeface.Glyph.CIRCLE_WARNING
        )
      }

      fun createArchiveInvoiceSuccess(): Props {
        return Props(
            res.getString(R.string.invoice_archived), "", true,
            res.getString(R.string.archive_invoice), GlyphTypeface.Glyph.CIRCLE_CHECK
        )
      }

      fun createUnarchiveInvoiceFailure(showFailure: ShowFailure<UnarchiveInvoiceResponse>): Props {
        val message = toFailureMessage(showFailure)
        return Props(
            message.title, message.body, false,
            res.getString(R.string.unarchive_invoice), GlyphTypeface.Glyph.CIRCLE_WARNING
        )
      }

      fun createUnarchiveInvoiceSuccess(): Props {
        return Props(
            res.getString(R.string.invoice_unarchived), "", true,
            res.getString(R.string.unarchive_invoice), GlyphTypeface.Glyph.CIRCLE_CHECK
        )
      }

      fun createDeleteDraftFailure(showFailure: ShowFailure<DeleteDraftResponse>): Props {
        val message = toFailureMessage(showFailure)
        return Props(
            message.title,
            message.body,
            false,
            res.getString(com.squareup.invoices.applet.R.string.invoice_delete_title),
            GlyphTypeface.Glyph.CIRCLE_WARNING
        )
      }

      fun createDeleteDraftSeriesSuccess(): Props {
        return Props(
            res.getString(com.squareup.invoices.applet.R.string.invoice_deleted_series),
            "",
            true,
            res.getString(com.squareup.invoices.applet.R.string.invoice_delete_series_title),
            GlyphTypeface.Glyph.CIRCLE_CHECK
        )
      }

      fun createDeleteDraftSeriesFailure(showFailure: ShowFailure<DeleteDraftRecurringSeriesResponse>): Props {
        val message = toFailureMessage(showFailure)
        return Props(
            message.title,
            message.body,
            false,
            res.getString(com.squareup.invoices.applet.R.string.invoice_delete_series_title),
            GlyphTypeface.Glyph.CIRCLE_WARNING
        )
      }

      /**
       * Passes the shared "failed" string and a lambda to failureMessageFactory. The lambda hands
       * its argument to convertToStatus and wraps the resulting Status in FailureMessage.Parts.
       * Every failure builder goes through this one path, whatever its response type.
       */
      private fun <T> toFailureMessage(showFailure: ShowFailure<out T>): FailureMessage {
        return failureMessageFactory.get(showFailure, com.squareup.common.strings.R.string.failed) {
          FailureMessage.Parts(convertToStatus(it))
        }
      }

      // Pulls the status out of any of the invoice action responses handled by this factory.
      private fun <T> convertToStatus(response: T): Status {
        // T is erased, so the response type is checked at runtime. A response type with no branch
        // here reaches the else case and throws IllegalStateException, so a new failure builder
        // needs a matching branch.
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
   * This is the layer the parent displays. Its onBack comes from render's event handler, and
   * calling it sends the workflow's Unit output.
   */
  data class Screen(
    val title: String,
    val subtitle: String,
    val actionBarHeader: String,
    val glyph: GlyphTypeface.Glyph,
    val onBack: () -> Unit
  ) : LayerRendering
}
