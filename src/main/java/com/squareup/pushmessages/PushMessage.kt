package com.squareup.pushmessages

/**
 * A message the server pushed to the device, as [PushMessageOp] reads it from the push's data.
 * Sync messages carry no data: they only say that something changed on the server.
 */
sealed class PushMessage {
  /** A notification to show, opening [url] (a deep link) when tapped if there is one. */
  data class PushNotification(
    val title: String?,
    val body: String?,
    val url: String?
  ) : PushMessage()

  /** A notification of appointments, opening [url] when tapped. */
  data class AppointmentsPushNotification(
    val title: String?,
    val body: String?,
    val url: String?
  ) : PushMessage()

  /** An add-on was installed or removed ([action]). */
  data class AddonInstallationStatusChange(
    val addonId: String?,
    val action: String?
  ) : PushMessage()

  object AppointmentsGetSubscriptionPushMessage : PushMessage()

  /** A new order came in; it is shown as a notification built from these values. */
  sealed class NewOrderPushNotification : PushMessage() {
    abstract val orderId: String
    abstract val customerName: String
    /** The kind of order, as the key of its text (e.g. NEW_DIGITAL_ORDER). */
    abstract val fulfillmentType: String
    abstract val lineItemCount: Int
    abstract val formattedAmountTotal: String
    /** When the server sent the push, as an RFC 3339 time; empty when it didn't say. */
    abstract val sentDateTime: String

    /** An order to be fulfilled later. */
    data class UpcomingNewOrderPushNotification(
      override val orderId: String,
      override val customerName: String,
      override val fulfillmentType: String,
      override val lineItemCount: Int,
      override val formattedAmountTotal: String,
      override val sentDateTime: String
    ) : NewOrderPushNotification()

    /** An order to be fulfilled now. */
    data class ImmediateNewOrderPushNotification(
      override val orderId: String,
      override val customerName: String,
      override val fulfillmentType: String,
      override val lineItemCount: Int,
      override val formattedAmountTotal: String,
      override val sentDateTime: String
    ) : NewOrderPushNotification()
  }

  /** A reply from support to show. */
  data class SupportMessagingNotification(
    val title: String?,
    val body: String?
  ) : PushMessage()

  object AppointmentsSyncPushMessage : PushMessage()

  /** The catalog changed; [version] is the server's catalog version (0 when not given). */
  data class CogsSyncPushMessage(val version: Long) : PushMessage()

  /** The open tickets changed; [dcHint] names the data center to sync from, if given. */
  data class TicketsSyncPushMessage(val dcHint: String?) : PushMessage()

  object InvoicesUnitSettingsSync : PushMessage()

  object InvoicesMetricsSync : PushMessage()

  object EstimateDefaultsSync : PushMessage()

  object OrdersUpdated : PushMessage()

  /** A checkout was created on a paired terminal; preemptive ones are made ahead of the sale. */
  data class CheckoutCreated(val isPreemptive: Boolean) : PushMessage()

  /** Something that was created earlier changed [status]. */
  sealed class PushMessageUpdated : PushMessage() {
    abstract val status: String?

    data class CheckoutUpdated(
      val checkoutId: String?,
      override val status: String?
    ) : PushMessageUpdated()

    data class RefundUpdated(
      val refundId: String?,
      override val status: String?
    ) : PushMessageUpdated()

    data class ActionUpdated(
      val actionId: String?,
      override val status: String?
    ) : PushMessageUpdated()
  }

  /** A terminal was paired by the device code [deviceCodeId]. */
  data class BuyerTerminalPaired(
    val deviceCodeId: String?,
    val pairedDeviceId: String?
  ) : PushMessage()

  object RefundCreated : PushMessage()

  object ActionCreated : PushMessage()

  /** The sales limits changed; [version] is the server's version of them. */
  data class InventoryAvailabilityUpdated(val version: Long) : PushMessage()

  object MessagesSync : PushMessage()

  /** A payment made with a pay-with-app link changed status. */
  data class PushPaymentStatusUpdated(val transactionId: String?) : PushMessage()

  /** The server asks for the device's ledger between the two times, in milliseconds. */
  data class UploadClientLedger(
    val startTimestamp: Long,
    val endTimestamp: Long
  ) : PushMessage()

  /** A customer message to show, in the conversation of [transcriptId]. */
  data class SquareMessagesPushNotification(
    val transcriptId: Long,
    val title: String?,
    val body: String?
  ) : PushMessage()

  /** The conversation of [transcriptId] changed. */
  data class SquareMessagesSync(val transcriptId: Long) : PushMessage()

  /** The server asks the device to do something about its readers. */
  sealed class RemoteDeviceNotification : PushMessage() {
    /** Send the diagnostics of the connected reader. */
    object SquidDiagnostic : RemoteDeviceNotification()
  }

  /** Forget the Bluetooth reader at [address] and connect to it again. */
  data class ResetBluetoothPushMessage(
    val address: String,
    val name: String,
    val isDiscovered: Boolean
  ) : PushMessage()
}
