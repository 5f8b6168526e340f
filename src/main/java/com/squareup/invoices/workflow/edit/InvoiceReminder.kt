package com.squareup.invoices.workflow.edit

import android.os.Parcelable
import com.squareup.protos.client.invoice.InvoiceReminderConfig
import com.squareup.protos.client.invoice.InvoiceReminderInstance
import com.squareup.protos.common.time.YearMonthDay
import com.squareup.util.ProtoDates.addDays
import kotlinx.parcelize.Parcelize

/**
 * Immutable model of a reminder configuration or reminder instance.
 */
sealed class InvoiceReminder : Parcelable {
  abstract val configToken: String?
  abstract val relativeDays: Int
  abstract val customMessage: String?

  @Parcelize
  data class Config(
    override val configToken: String? = null,
    override val relativeDays: Int,
    override val customMessage: String?
  ) : InvoiceReminder()

  @Parcelize
  data class Instance(
    override val configToken: String?,
    override val relativeDays: Int,
    override val customMessage: String?,
    val sentOn: YearMonthDay?,
    val serverState: InvoiceReminderInstance.State?,
    val token: String?
  ) : InvoiceReminder() {
    // Offsets the due date by relativeDays. For example, day 10 plus 3 gives day 13.
    fun sendDate(paymentRequestDueDate: YearMonthDay): YearMonthDay {
      return addDays(paymentRequestDueDate, relativeDays)
    }
  }

  /**
   * Keeps the subtype, so an Instance keeps its sentOn, serverState and token.
   */
  fun updateRelativeDays(days: Int): InvoiceReminder {
    return when (this) {
      is Config -> copy(relativeDays = days)
      is Instance -> copy(relativeDays = days)
    }
  }

  /**
   * Same copy rule as updateRelativeDays; only the message changes.
   */
  fun updateCustomMessage(message: String): InvoiceReminder {
    return when (this) {
      is Config -> copy(customMessage = message)
      is Instance -> copy(customMessage = message)
    }
  }
}

/** A reminder setting as a model: it has no token of its own. */
fun InvoiceReminderConfig.toReminder(): InvoiceReminder.Config = InvoiceReminder.Config(
    relativeDays = relative_days,
    customMessage = custom_message
)

/** A payment request's reminder as a model, with what the server told of it. */
fun InvoiceReminderInstance.toReminder(): InvoiceReminder.Instance = InvoiceReminder.Instance(
    configToken = reminder_config_token,
    relativeDays = relative_days,
    customMessage = custom_message,
    sentOn = sent_on,
    serverState = state,
    token = token
)

/** The model back as the payment request's reminder, every field kept. */
fun InvoiceReminder.Instance.toProto(): InvoiceReminderInstance = InvoiceReminderInstance.Builder()
    .reminder_config_token(configToken)
    .relative_days(relativeDays)
    .custom_message(customMessage)
    .sent_on(sentOn)
    .state(serverState)
    .token(token)
    .build()

/** The model back as a reminder setting: its day offset and its message. */
fun InvoiceReminder.Config.toProto(): InvoiceReminderConfig = InvoiceReminderConfig.Builder()
    .relative_days(relativeDays)
    .custom_message(customMessage)
    .build()
