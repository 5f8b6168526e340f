/*
 * Listens for push messages and sends the server an acknowledgement for each one whose type is
 * turned on. The master acknowledgement flag gates the push stream. A per-type feature flag then
 * decides which messages pass. For each passing message, a request is built from the app's package
 * name, the type flag's enum name as the request id, and the stored push registration token. Each
 * outcome, sent or not, is logged at debug level. All of this is wired in onEnterScope against the
 * scope, and onExitScope does nothing.
 */
package com.squareup.reliablepush

import android.app.Application
import com.f2prateek.rx.preferences2.Preference
import com.squareup.anvil.annotations.ContributesMultibinding
import com.squareup.dagger.AppScope
import com.squareup.dagger.ForScope
import com.squareup.dagger.SingleIn
import com.squareup.mortar.subscribeWith
import com.squareup.protos.reliablepush.ack.message.AckPushRequest
import com.squareup.protos.reliablepush.ack.model.PushState
import com.squareup.protos.reliablepush.common.model.PushIdentifier
import com.squareup.pushmessages.PushMessage
import com.squareup.pushmessages.PushMessage.*
import com.squareup.pushmessages.PushMessage.PushMessageUpdated.*
import com.squareup.pushmessages.PushMessageDelegate
import com.squareup.pushmessages.PushServiceRegistrationSettingValue
import com.squareup.receiving.SuccessOrFailure
import com.squareup.settings.server.Features
import com.squareup.util.rx2.gateBy
import io.reactivex.Observable
import io.reactivex.Single
import javax.inject.Inject
import mortar.MortarScope
import mortar.Scoped
import timber.log.Timber

/**
 * Bound once per app scope and contributed into a multibinding, so it is entered with the app
 * scope rather than injected by callers.
 */
@SingleIn(AppScope::class)
@ForScope(AppScope::class)
@ContributesMultibinding(AppScope::class)
class ReliablePushImpl @Inject constructor(
  private val delegate: PushMessageDelegate,
  private val reliablePushService: ReliablePushService,
  private val features: Features,
  private val application: Application,
  private val pushServiceRegistrationSetting: Preference<PushServiceRegistrationSettingValue>
) : Scoped {

  /**
   * Builds the whole pipeline in one chain: observe, gate by the master flag, filter by type flag,
   * send, log.
   */
  override fun onEnterScope(scope: MortarScope) {
    val observable: Observable<PushMessage> = delegate.observe(PushMessage::class.java)
    // The master flag is read through features.enabled and handed to gateBy. The per-type check
    // below uses features.isEnabled instead.
    val ackPushEnabled = features.enabled(Features.Feature.ENABLE_PUSH_ACKNOWLEDGEMENTS)
    val pushMessages = observable.gateBy(ackPushEnabled)
    // flatMapSingle keeps a pending acknowledgement running when a newer push arrives, so each of
    // two quick pushes is sent and logged.
    pushMessages.filter { isAckPushEnabledForPushMessageType(it) }.flatMapSingle {
      // The type flag is looked up twice per message, once in the filter and again here to build
      // the request id.
      maybeSendPushAcknowledgement(it)
    }.subscribeWith(scope, ::logResult)
  }

  /**
   * Both branches log at debug level under the same tag. A failure is only logged and is never
   * retried.
   */
  private fun logResult(ackPushResult: AckPushResult) {
    when (ackPushResult) {
      is AckPushResult.Success -> Timber.tag("ReliablePushImpl").d(
          "[PUSH][ACKPUSH] Successfully sent Push Acknowledgement with AppRequestId = [${ackPushResult.appRequestId}]")
      is AckPushResult.Failure -> Timber.tag("ReliablePushImpl").d(
          "[PUSH][ACKPUSH] Failed to send Push Acknowledgement with reason: ${ackPushResult.reason}")
    }
  }

  /**
   * A message gets here only after its type flag passed the filter, so its flag name is non-null
   * unless the mapping changed in between. A network call is made only when both the id and the
   * token are non-empty.
   */
  private fun maybeSendPushAcknowledgement(pushMessage: PushMessage): Single<AckPushResult> {
    val appName = application.packageName
    // The request id is the flag's enum name. For example, a PushNotification with no url yields
    // "SEND_ACK_PUSH_NOTIFICATION".
    val appRequestId = getFeatureFlagForPushMessageOpType(pushMessage)?.name
    // The token is read from the preference on every push, so the latest stored registration is
    // used.
    val pushToken = pushServiceRegistrationSetting.get().token
    return if (!appRequestId.isNullOrEmpty() && !pushToken.isNullOrEmpty()) {
      sendPushAcknowledgement(appName, appRequestId, pushToken)
    } else {
      // Returns an immediate value so flatMapSingle still emits and the missing-data case is
      // logged like a send failure.
      Single.just(AckPushResult.Failure("Missing valid appRequestId or pushToken."))
    }
  }

  private fun sendPushAcknowledgement(
    appName: String,
    appRequestId: String,
    pushToken: String
  ): Single<AckPushResult> {
    // Each acknowledgement reports the RECEIVED state. The identifier pairs the package name with
    // the flag-derived request id.
    val request = AckPushRequest(
        push_token = pushToken,
        push_identifier = PushIdentifier(
            app_name = appName,
            app_request_id = appRequestId
        ),
        state = PushState.RECEIVED
    )
    // successOrFailure turns the server response into HandleSuccess or ShowFailure. Each case
    // becomes the matching AckPushResult, and the request id is kept for the log line.
    return reliablePushService.sendAckPush(request)
        .successOrFailure()
        .map {
          when (it) {
            is SuccessOrFailure.HandleSuccess -> AckPushResult.Success(appRequestId)
            is SuccessOrFailure.ShowFailure -> AckPushResult.Failure(
                "Failed to send AckPush with AppRequestId = [$appRequestId].")
          }
        }
  }

  /**
   * A type that maps to no flag, such as AppointmentsGetSubscriptionPushMessage, is never
   * acknowledged. A mapped type needs its own flag on as well as the master flag.
   */
  private fun isAckPushEnabledForPushMessageType(pushMessage: PushMessage): Boolean {
    val feature = getFeatureFlagForPushMessageOpType(pushMessage)
    return feature != null && features.isEnabled(feature)
  }

  /**
   * Used as an expression without an else branch, this when must cover every PushMessage subtype.
   * A new subtype therefore has to be given a flag, or null, here before the code compiles.
   */
  private fun getFeatureFlagForPushMessageOpType(pushMessage: PushMessage): Features.Feature? {
    return when (pushMessage) {
      is TicketsSyncPushMessage -> Features.Feature.SEND_ACK_TICKETS_SYNC
      is PushNotification -> {
        // A notification splits by url. With a null or empty url it uses the plain notification
        // flag. With any non-empty url it uses the with-link flag, which also becomes a different
        // request id.
        if (pushMessage.url.isNullOrEmpty()) {
          Features.Feature.SEND_ACK_PUSH_NOTIFICATION
        } else {
          Features.Feature.SEND_ACK_PUSH_NOTIFICATION_WITH_LINK
        }
      }
      is AddonInstallationStatusChange -> Features.Feature.SEND_ACK_ADDON_INSTALLATION_STATUS_CHANGE
      is AppointmentsPushNotification -> Features.Feature.SEND_ACK_APPOINTMENTS_PUSH_NOTIFICATION
      is AppointmentsGetSubscriptionPushMessage -> null
      is NewOrderPushNotification -> Features.Feature.SEND_ACK_NEW_ORDER_RECEIVED
      is SupportMessagingNotification -> Features.Feature.SEND_ACK_SUPPORT_MESSAGING_NOTIFICATION
      is CogsSyncPushMessage -> Features.Feature.SEND_ACK_COGS_SYNC_PUSH_MESSAGE
      is AppointmentsSyncPushMessage -> Features.Feature.SEND_ACK_APPOINTMENTS_SYNC_PUSH_MESSAGE
      is InvoicesUnitSettingsSync -> Features.Feature.SEND_ACK_INVOICES_UNIT_SETTINGS_SYNC
      is InvoicesMetricsSync -> Features.Feature.SEND_ACK_INVOICES_METRICS_SYNC
      is EstimateDefaultsSync -> Features.Feature.SEND_ACK_ESTIMATE_DEFAULTS_SYNC
      is OrdersUpdated -> Features.Feature.SEND_ACK_ORDERS_UPDATED
      is CheckoutCreated -> Features.Feature.SEND_ACK_CHECKOUT_CREATED
      is CheckoutUpdated -> Features.Feature.SEND_ACK_CHECKOUT_UPDATED
      is RefundCreated -> Features.Feature.SEND_ACK_REFUND_CREATED
      is RefundUpdated -> Features.Feature.SEND_ACK_REFUND_UPDATED
      is ActionCreated -> Features.Feature.SEND_ACK_ACTION_CREATED
      is ActionUpdated -> Features.Feature.SEND_ACK_ACTION_UPDATED
      is MessagesSync -> Features.Feature.SEND_ACK_MESSAGES_SYNC
      is UploadClientLedger -> Features.Feature.SEND_ACK_UPLOAD_CLIENT_LEDGER
      is InventoryAvailabilityUpdated -> Features.Feature.SEND_ACK_INVENTORY_AVAILABILITY_UPDATED
      is PushPaymentStatusUpdated -> Features.Feature.SEND_ACK_PUSH_PAYMENT_STATUS_UPDATED
      is BuyerTerminalPaired -> Features.Feature.SEND_ACK_BUYER_TERMINAL_PAIRED
      is SquareMessagesSync -> Features.Feature.SEND_ACK_SQUARE_MESSAGES_SYNC
      is SquareMessagesPushNotification -> Features.Feature.SEND_ACK_SQUARE_MESSAGES_PUSH_NOTIFICATION
      is RemoteDeviceNotification -> Features.Feature.SEND_ACK_REMOTE_DEVICE_NOTIFICATION
      is ResetBluetoothPushMessage -> Features.Feature.SEND_ACK_RESET_BLUETOOTH_PUSH_MESSAGE
    }
  }

  /**
   * Nothing is released here; the subscription was registered with the scope in onEnterScope.
   */
  override fun onExitScope() {}
}
