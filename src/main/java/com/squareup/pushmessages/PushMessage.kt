package com.squareup.pushmessages

/**
 * A message the server pushed to the app, parsed from the push payload by [PushMessageOp]. Each
 * kind is observed through [PushMessageDelegate.observe].
 */
sealed class PushMessage {
  /** A notification for the user, opening [url] when one is given. */
  data class PushNotification(
    val title: String?,
    val body: String?,
    val url: String?
  ) : PushMessage()

  /** A notification whose link leads into appointments. */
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

  /** The server asks for the appointments subscription. */
  object AppointmentsGetSubscriptionPushMessage : PushMessage()

  /** Appointments changed on the server. */
  object AppointmentsSyncPushMessage : PushMessage()

  /**
   * A new order came in. [fulfillmentType] is the server's key of the kind of order (for example
   * NEW_PICKUP_ORDER); [sentDateTime] is when the server sent it, as an RFC 3339 time, or empty.
   */
  sealed class NewOrderPushNotification : PushMessage() {
    abstract val orderId: String
    abstract val customerName: String
    abstract val fulfillmentType: String
    abstract val lineItemCount: Int
    abstract val formattedAmountTotal: String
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

  /** A new support message. */
  data class SupportMessagingNotification(
    val title: String?,
    val body: String?
  ) : PushMessage()

  /** The item catalog changed on the server; it is now at [serverVersion]. */
  data class CogsSyncPushMessage(val serverVersion: Long) : PushMessage()

  /** Open tickets changed; [dcHint] names the data center to sync from, when given. */
  data class TicketsSyncPushMessage(val dcHint: String?) : PushMessage()

  object InvoicesUnitSettingsSync : PushMessage()

  object InvoicesMetricsSync : PushMessage()

  object EstimateDefaultsSync : PushMessage()

  object OrdersUpdated : PushMessage()

  /** A checkout was created (on a paired terminal, for example). */
  data class CheckoutCreated(val isPreemptive: Boolean) : PushMessage()

  /** Something the app started elsewhere changed state. */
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

  /** A terminal was paired through the device code [deviceCodeId]. */
  data class BuyerTerminalPaired(
    val deviceCodeId: String?,
    val pairedDeviceId: String?
  ) : PushMessage()

  object RefundCreated : PushMessage()

  object ActionCreated : PushMessage()

  /** Stock limits changed; they are now at [version]. */
  data class InventoryAvailabilityUpdated(val version: Long) : PushMessage()

  object MessagesSync : PushMessage()

  /** The status of a push payment ([transactionId]) changed. */
  data class PushPaymentStatusUpdated(val transactionId: String?) : PushMessage()

  /** The server asks for the client's ledger between the two times, in milliseconds. */
  data class UploadClientLedger(
    val startTimestamp: Long,
    val endTimestamp: Long
  ) : PushMessage()

  /** A new message in the conversation [transcriptId], to be shown. */
  data class SquareMessagesPushNotification(
    val transcriptId: Long,
    val title: String?,
    val body: String?
  ) : PushMessage()

  /** The conversation [transcriptId] changed. */
  data class SquareMessagesSync(val transcriptId: Long) : PushMessage()

  /** The server asks the device to do something. */
  sealed class RemoteDeviceNotification : PushMessage() {
    /** Send the reader's diagnostics. */
    object SquidDiagnostic : RemoteDeviceNotification()
  }

  /** The server asks to reset the Bluetooth link with the reader at [address]. */
  data class ResetBluetoothPushMessage(
    val address: String,
    val name: String,
    val isDiscovered: Boolean
  ) : PushMessage()
}
