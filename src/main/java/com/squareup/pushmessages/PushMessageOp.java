/*
 * Turns the string map of an incoming push payload into a PushMessage, or null when the payload
 * cannot be used. fromParams takes the op key from PushMessageOps.getOpKey and scans the enum for
 * the constant whose op string matches it. It then calls that constant's createMessage on the same
 * map. Several constants share obtainAlert, which reads the "aps" JSON through Gson and accepts
 * both a nested alert object and a plain alert string. Parsing errors other than those caught here
 * propagate to the caller of fromParams.
 */
package com.squareup.pushmessages;

import static com.squareup.gson.GsonProvider.gson;
import static com.squareup.util.Objects.equal;

import android.net.Uri;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;
import com.squareup.pushmessages.PushMessage.ActionCreated;
import com.squareup.pushmessages.PushMessage.AddonInstallationStatusChange;
import com.squareup.pushmessages.PushMessage.AppointmentsGetSubscriptionPushMessage;
import com.squareup.pushmessages.PushMessage.AppointmentsPushNotification;
import com.squareup.pushmessages.PushMessage.AppointmentsSyncPushMessage;
import com.squareup.pushmessages.PushMessage.BuyerTerminalPaired;
import com.squareup.pushmessages.PushMessage.CheckoutCreated;
import com.squareup.pushmessages.PushMessage.CogsSyncPushMessage;
import com.squareup.pushmessages.PushMessage.EstimateDefaultsSync;
import com.squareup.pushmessages.PushMessage.InventoryAvailabilityUpdated;
import com.squareup.pushmessages.PushMessage.InvoicesMetricsSync;
import com.squareup.pushmessages.PushMessage.InvoicesUnitSettingsSync;
import com.squareup.pushmessages.PushMessage.MessagesSync;
import com.squareup.pushmessages.PushMessage.OrdersUpdated;
import com.squareup.pushmessages.PushMessage.PushMessageUpdated.ActionUpdated;
import com.squareup.pushmessages.PushMessage.PushMessageUpdated.CheckoutUpdated;
import com.squareup.pushmessages.PushMessage.PushMessageUpdated.RefundUpdated;
import com.squareup.pushmessages.PushMessage.PushNotification;
import com.squareup.pushmessages.PushMessage.PushPaymentStatusUpdated;
import com.squareup.pushmessages.PushMessage.RefundCreated;
import com.squareup.pushmessages.PushMessage.RemoteDeviceNotification;
import com.squareup.pushmessages.PushMessage.RemoteDeviceNotification.SquidDiagnostic;
import com.squareup.pushmessages.PushMessage.ResetBluetoothPushMessage;
import com.squareup.pushmessages.PushMessage.SquareMessagesPushNotification;
import com.squareup.pushmessages.PushMessage.SquareMessagesSync;
import com.squareup.pushmessages.PushMessage.SupportMessagingNotification;
import com.squareup.pushmessages.PushMessage.TicketsSyncPushMessage;
import com.squareup.pushmessages.PushMessage.UploadClientLedger;

import java.util.Map;
import java.util.Objects;

/**
 * Each constant pairs a wire op string with a createMessage that reads its own keys from the
 * params map. All op strings here are distinct, so findOp can match at most one constant.
 */
enum PushMessageOp {
  /**
   * Its op is null. It yields a notification with no link when an alert is present, and null
   * otherwise.
   */
  PUSH_NOTIFICATION(null) {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      Alert aps = obtainAlert(params);

      if (aps != null) {
        return new PushNotification(aps.title, aps.body, null);
      } else {
        return null;
      }
    }
  },
  PUSH_NOTIFICATION_WITH_LINK("deep-link") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      Alert aps = obtainAlert(params);
      String url;

      // Both an alert and a "url" entry are required. If either is missing, the message is dropped
      // with null.
      if (aps != null && (url = params.get(EXTRA_URL)) != null) {
        Uri uri;
        // The URI host picks the type. For example, a URL whose host is "appointments" gives an
        // AppointmentsPushNotification. Any other host, or a URL with no host (getHost returns
        // null), gives a plain PushNotification with the URL attached.
        if ((uri = Uri.parse(url)) != null && "appointments".equals(uri.getHost())) {
          return new AppointmentsPushNotification(aps.title, aps.body, url);
        }
        return new PushNotification(aps.title, aps.body, url);
      }

      return null;
    }
  },
  ADDON_INSTALLATION_STATUS_CHANGE("addon-installation-state-change") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      // Missing keys are passed through as null fields; nothing here checks them.
      return new AddonInstallationStatusChange(params.get("addon_id"), params.get("action"));
    }
  },
  GET_SUBSCRIPTION("get-subscription") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      // The params are ignored and the shared singleton is returned.
      return AppointmentsGetSubscriptionPushMessage.INSTANCE;
    }
  },
  NEW_ORDER_NOTIFICATION("new-order") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      return createNewOrderPushNotificationFromJson(params);
    }
  },
  SUPPORT_MESSAGING_NOTIFICATION("support-messaging") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      Alert aps = obtainAlert(params);

      if (aps != null) {
        return new SupportMessagingNotification(aps.title, aps.body);
      } else {
        return null;
      }
    }
  },
  SYNC_APPOINTMENTS("sync-appointments") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      return AppointmentsSyncPushMessage.INSTANCE;
    }
  },
  SYNC_ITEMS("sync-items") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      // If "version" is absent the version is 0. A non-numeric value throws NumberFormatException.
      return new CogsSyncPushMessage(obtainVersion(params));
    }
  },
  SYNC_TICKETS("ot-update") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      // The "dc" value may be null if the payload lacks it.
      return new TicketsSyncPushMessage(params.get(EXTRA_DC));
    }
  },
  SYNC_INVOICES_UNIT_SETTINGS("invoices_unit_settings_updated") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      return InvoicesUnitSettingsSync.INSTANCE;
    }
  },
  SYNC_INVOICES_METRICS("invoices_metrics_updated") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      return InvoicesMetricsSync.INSTANCE;
    }
  },
  SYNC_ESTIMATE_DEFAULTS("invoices_estimate_defaults_updated") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      return EstimateDefaultsSync.INSTANCE;
    }
  },
  ORDERS_UPDATED("order-updated") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      return OrdersUpdated.INSTANCE;
    }
  },
  CHECKOUT_CREATED("checkout-created") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      // Only the exact string "true" sets the flag. "TRUE", "1" or a missing key all give false.
      boolean isPreemptive = "true".equals(params.get("is_preemptive"));
      return new CheckoutCreated(isPreemptive);
    }
  },
  CHECKOUT_UPDATED("checkout-updated") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      String checkoutId = params.get("checkout_id");
      String status = params.get("status");
      return new CheckoutUpdated(checkoutId, status);
    }
  },
  CHECKOUT_EVENT("terminal-checkout-event") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      String checkoutId = params.get("checkout_id");
      String status = params.get("checkout_status");
      // This builds the same CheckoutUpdated type as CHECKOUT_UPDATED, but it reads the status
      // from "checkout_status" rather than "status".
      return new CheckoutUpdated(checkoutId, status);
    }
  },
  BUYER_TERMINAL_PAIRED("connected-terminal-device-pairing") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      String deviceCodeId = params.get("device_code_id");
      String pairedDeviceId = params.get("device_id");

      return new BuyerTerminalPaired(deviceCodeId, pairedDeviceId);
    }
  },
  REFUND_CREATED("refund-created") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      return RefundCreated.INSTANCE;
    }
  },
  REFUND_UPDATED("refund-updated") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      String refundId = params.get("refund_id");
      String status = params.get("status");
      return new RefundUpdated(refundId, status);
    }
  },
  ACTION_CREATED("action-created") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      return ActionCreated.INSTANCE;
    }
  },
  ACTION_UPDATED("action-updated") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      String actionId = params.get("action_id");
      String status = params.get("status");
      return new ActionUpdated(actionId, status);
    }
  },
  INVENTORY_AVAILABILITY("sync-sales-limits") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      // This shares the version rule of SYNC_ITEMS: a missing "version" becomes 0.
      Long version = obtainVersion(params);
      return new InventoryAvailabilityUpdated(version);
    }
  },
  SYNC_MESSAGES("sync-messages") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      return MessagesSync.INSTANCE;
    }
  },
  PUSH_PAYMENT_STATUS_UPDATED("push-payment-status-updated") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      String transactionId = params.get("transaction_id");
      return new PushPaymentStatusUpdated(transactionId);
    }
  },
  CLIENT_LEDGER_UPLOAD("client-upload-ledger") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      // A missing key throws NullPointerException from requireNonNull, and a non-numeric value
      // throws NumberFormatException. Neither is caught, so fromParams throws instead of returning
      // null.
      long startTimeStamp = Long.valueOf(Objects.requireNonNull(params.get(LEDGER_START_TIME_STAMP)));
      long endTimeStamp = Long.valueOf(Objects.requireNonNull(params.get(LEDGER_END_TIME_STAMP)));
      return new UploadClientLedger(startTimeStamp, endTimeStamp);
    }
  },
  SYNC_SQUARE_MESSAGES("sync-square-messages") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      // "transcriptId" is parsed first and is required. A missing or non-numeric value throws
      // NumberFormatException before the alert is looked at.
      long messageId = Long.parseLong(params.get("transcriptId"));

      Alert aps = obtainAlert(params);
      // With an alert, the message becomes a visible notification. Without one, it is a silent
      // sync carrying only the id.
      if (aps != null) {
        return new SquareMessagesPushNotification(messageId, aps.title, aps.body);
      } else {
        return new SquareMessagesSync(messageId);
      }
    }
  },
  REMOTE_DEVICE_NOTIFICATION("remote-device-notification") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      return createNewRemoteDeviceNotification(params);
    }
  },
  RESET_BLUETOOTH_PUSH_MESSAGE("reset-bluetooth") {
    @Override
    PushMessage createMessage(Map<String, String> params) {
      // All three reader keys must be present or the message is dropped. The discovered flag goes
      // through Boolean.parseBoolean, so only a case-insensitive "true" is true.
      if (params.get(BLE_CARD_READER_ADDRESS) == null ||params.get(BLE_CARD_READER_NAME) == null
          || params.get(BLE_CARD_READER_ISDISCOVERED) == null) {
        return null;
      }
      return new ResetBluetoothPushMessage(
          params.get(BLE_CARD_READER_ADDRESS),
          params.get(BLE_CARD_READER_NAME),
          Boolean.parseBoolean(params.get(BLE_CARD_READER_ISDISCOVERED))
      );
    }
  };

  /**
   * These are the payload keys read by the constants above.
   */
  private static final String EXTRA_APS = "aps";
  private static final String EXTRA_DC = "dc";
  private static final String EXTRA_URL = "url";
  private static final String EXTRA_ORDER_ID = "order-id";
  private static final String EXTRA_SENT_TIME = "sent-time";

  private static final String BLE_CARD_READER_ADDRESS = "address";
  private static final String BLE_CARD_READER_NAME = "name";
  private static final String BLE_CARD_READER_ISDISCOVERED = "isDiscovered";

  private static final String LEDGER_END_TIME_STAMP = "client-ledger-end-time-stamp";
  private static final String LEDGER_START_TIME_STAMP = "client-ledger-start-time-stamp";

  /**
   * This is the wire value matched by findOp. It is null only for PUSH_NOTIFICATION.
   */
  final String op;

  PushMessageOp(String op) {
    this.op = op;
  }

  /**
   * Implementations may return null to drop a payload that lacks the keys they need.
   */
  abstract PushMessage createMessage(Map<String, String> params);

  /**
   * This returns null when no constant matches. Otherwise it returns whatever the matched constant
   * builds, which may itself be null.
   */
  static PushMessage fromParams(Map<String, String> params) {
    String op = PushMessageOps.getOpKey(params);

    PushMessageOp f = findOp(op);
    if (f != null) {
      return f.createMessage(params);
    } else {
      return null;
    }
  }

  /**
   * This is a linear scan in declaration order that compares with the imported equal helper. It
   * returns null when nothing matches.
   */
  private static PushMessageOp findOp(String op) {
    for (PushMessageOp f : PushMessageOp.values()) {
      if (equal(f.op, op)) {
        return f;
      }
    }

    return null;
  }

  /**
   * The new format is tried first. If "alert" is a string rather than an object, Gson throws
   * JsonSyntaxException and the old format is used. For example, {"alert":"Hi"} gives an Alert
   * with title "Hi" and a null body. If the text fails both formats, the second fromJson throws
   * out of this method.
   */
  private static Alert obtainAlert(Map<String, String> params) {
    Alert alert;
    String aps = params.get(EXTRA_APS);

    if (aps == null) {
      return null;
    } else {
      try {
        // A new-format payload without an alert object yields a null alert, which callers treat
        // the same as a missing "aps".
        alert = gson().fromJson(aps, Aps.class).alert;
      } catch (JsonSyntaxException e) {
        // Handle the old format of APS
        ApsOldFormat apsOldFormat = gson().fromJson(aps, ApsOldFormat.class);
        alert = new Alert();
        alert.title = apsOldFormat.alert;
      }

      return alert;
    }
  }

  /**
   * The result is boxed so it can be handed to message constructors that take a Long.
   */
  private static Long obtainVersion(Map<String, String> params) {
    String versionString = params.get("version");
    if (versionString == null) {
      versionString = "0";
    }
    return Long.parseLong(versionString);
  }

  // A private class for deserializing the new push notification format.
  private static class Aps {
    /**
     * This field is filled when "alert" is a JSON object.
     */
    public Alert alert;
    public String sound;
  }

  /**
   * Gson fills this class by field name, or by the SerializedName for the localization keys. Any
   * field missing from the JSON stays null.
   */
  private static class Alert {
    public String body;
    public String title;
    public String sound;
    // Localized notification keys and their arguments
    @SerializedName("title-loc-key")
    public String titleLocKey;
    @SerializedName("loc-key")
    public String locKey;
    // [n] parameters corresponding to placeholder in loc-key
    @SerializedName("loc-args")
    public String[] locArgs;
  }

  // A private class for deserializing the old push notification format.
  private static class ApsOldFormat {
    /**
     * In the old format "alert" is a bare string. It becomes the title and nothing else.
     */
    public String alert;
    public String sound;
  }

  /**
   * This needs an "order-id" entry, an alert with both localization keys, and exactly three
   * loc-args. Otherwise it returns null. For example, loc-args ["Online", "2", "more"] give source
   * "Online", count 2 and text "more". A non-integer count throws NumberFormatException, which is
   * not caught here.
   */
  private static PushMessage.NewOrderPushNotification createNewOrderPushNotificationFromJson(Map<String, String> params) {
    try {
      String orderId = params.get(EXTRA_ORDER_ID);
      Alert aps = obtainAlert(params);

      // Requires exactly three arguments: order source, count and the remaining text.
      if (orderId != null && aps != null
          && aps.titleLocKey != null
          && aps.locKey != null
          && aps.locArgs != null && aps.locArgs.length == 3) {

        // The title key selects the subclass. A missing "sent-time" becomes an empty string in
        // either case.
        switch (aps.titleLocKey) {
          case "NEW_UPCOMING_ORDER_PUSH_TITLE_KEY":
            return new PushMessage.NewOrderPushNotification.UpcomingNewOrderPushNotification(
                orderId,
                aps.locArgs[0],
                aps.locKey, Integer.parseInt(aps.locArgs[1]), aps.locArgs[2],
                params.get(EXTRA_SENT_TIME) != null ? params.get(EXTRA_SENT_TIME) : ""
            );
          case "NEW_ORDER_PUSH_TITLE_KEY":
          // Unknown title keys fall through to the immediate variant, just like
          // NEW_ORDER_PUSH_TITLE_KEY.
          default:
            return new PushMessage.NewOrderPushNotification.ImmediateNewOrderPushNotification(
                orderId,
                aps.locArgs[0],
                aps.locKey, Integer.parseInt(aps.locArgs[1]),
                aps.locArgs[2],
                params.get(EXTRA_SENT_TIME) != null ? params.get(EXTRA_SENT_TIME) : ""
            );
        }
      }
    } catch (JsonSyntaxException ignored) {
      // Malformed payloads produce no message.
    }
    return null;
  }

  private static RemoteDeviceNotification createNewRemoteDeviceNotification(Map<String, String> params) {
    // "action" is required: a missing key makes toLowerCase throw NullPointerException.
    // Lower-casing lets "SEND_SQUID_DIAGNOSTIC" match too. The conversion uses the default locale.
    String remoteDeviceActionString = params.get("action").toLowerCase();
    switch (remoteDeviceActionString) {
      case "send_squid_diagnostic":
        return SquidDiagnostic.INSTANCE;
      default:
        // Any other action is dropped with null.
        return null;
    }
  }
}
