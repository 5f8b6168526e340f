package com.squareup.server.account.status.features;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * Only the nested AckPush message is declared in this type.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Message of 27 optional boolean flags, tags 1 through 27. Each field is a boxed Boolean, so
   * null (not sent) stays distinct from an explicit false until populateDefaults fills it in.
   */
  public static final class AckPush extends AndroidMessage<AckPush, AckPush.Builder>
      implements PopulatesDefaults<AckPush>, OverlaysMessage<AckPush> {

    /**
     * Tag numbers are what goes on the wire. Renumbering or reusing one makes previously encoded
     * data decode into the wrong field.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_push_acknowledgements;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean push_notification;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean tickets_sync;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean appointments_push_notification;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean support_messaging_notification;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean cogs_sync_push_message;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean appointments_sync_push_message;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean invoices_unit_settings_sync;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean invoices_metrics_sync;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean estimate_defaults_sync;

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean orders_updated;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean checkout_created;

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean messages_sync;

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean upload_client_ledger;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean inventory_availability_updated;

    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean push_notification_with_link;

    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean refund_created;

    @WireField(
        tag = 18,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean checkout_updated;

    @WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean refund_updated;

    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean push_payment_status_updated;

    @WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean buyer_terminal_paired;

    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean new_order_received;

    @WireField(
        tag = 23,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean square_messages_sync_push_message;

    @WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean square_messages_push_notification;

    @WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean remote_device_notification;

    @WireField(
        tag = 26,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean addon_installation_status_change;

    @WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean reset_bluetooth_push_message;

    /**
     * Each default below aliases the one before it, so all six resolve to false. Changing this
     * first value changes every one of them.
     */
    public static final Boolean DEFAULT_ENABLE_PUSH_ACKNOWLEDGEMENTS = false;

    public static final Boolean DEFAULT_PUSH_NOTIFICATION = DEFAULT_ENABLE_PUSH_ACKNOWLEDGEMENTS;

    public static final Boolean DEFAULT_TICKETS_SYNC = DEFAULT_PUSH_NOTIFICATION;

    public static final Boolean DEFAULT_APPOINTMENTS_PUSH_NOTIFICATION = DEFAULT_TICKETS_SYNC;

    public static final Boolean DEFAULT_SUPPORT_MESSAGING_NOTIFICATION = DEFAULT_APPOINTMENTS_PUSH_NOTIFICATION;

    public static final Boolean DEFAULT_COGS_SYNC_PUSH_MESSAGE = DEFAULT_SUPPORT_MESSAGING_NOTIFICATION;

    /**
     * Replaces only null fields with their defaults. Fields already set, including an explicit
     * false, keep their values.
     */
    @Override public AckPush populateDefaults() {
      // Stays null until the first missing field is found, so a message with every field set
      // allocates nothing. The same builder is passed back into each later check, so all filled
      // fields end up in one copy.
      Builder builder = null;
      if (enable_push_acknowledgements == null) {
        builder = requireBuilder(builder).enable_push_acknowledgements(DEFAULT_ENABLE_PUSH_ACKNOWLEDGEMENTS);
      }
      if (push_notification == null) {
        builder = requireBuilder(builder).push_notification(DEFAULT_PUSH_NOTIFICATION);
      }
      if (tickets_sync == null) {
        builder = requireBuilder(builder).tickets_sync(DEFAULT_TICKETS_SYNC);
      }
      if (appointments_push_notification == null) {
        builder = requireBuilder(builder).appointments_push_notification(DEFAULT_APPOINTMENTS_PUSH_NOTIFICATION);
      }
      if (support_messaging_notification == null) {
        builder = requireBuilder(builder).support_messaging_notification(DEFAULT_SUPPORT_MESSAGING_NOTIFICATION);
      }
      if (cogs_sync_push_message == null) {
        builder = requireBuilder(builder).cogs_sync_push_message(DEFAULT_COGS_SYNC_PUSH_MESSAGE);
      }
      if (appointments_sync_push_message == null) {
        builder = requireBuilder(builder).appointments_sync_push_message(DEFAULT_APPOINTMENTS_SYNC_PUSH_MESSAGE);
      }
      if (invoices_unit_settings_sync == null) {
        builder = requireBuilder(builder).invoices_unit_settings_sync(DEFAULT_INVOICES_UNIT_SETTINGS_SYNC);
      }
      if (invoices_metrics_sync == null) {
        builder = requireBuilder(builder).invoices_metrics_sync(DEFAULT_INVOICES_METRICS_SYNC);
      }
      if (estimate_defaults_sync == null) {
        builder = requireBuilder(builder).estimate_defaults_sync(DEFAULT_ESTIMATE_DEFAULTS_SYNC);
      }
      if (orders_updated == null) {
        builder = requireBuilder(builder).orders_updated(DEFAULT_ORDERS_UPDATED);
      }
      if (checkout_created == null) {
        builder = requireBuilder(builder).checkout_created(DEFAULT_CHECKOUT_CREATED);
      }
      if (messages_sync == null) {
        builder = requireBuilder(builder).messages_sync(DEFAULT_MESSAGES_SYNC);
      }
      if (upload_client_ledger == null) {
        builder = requireBuilder(builder).upload_client_ledger(DEFAULT_UPLOAD_CLIENT_LEDGER);
      }
      if (inventory_availability_updated == null) {
        builder = requireBuilder(builder).inventory_availability_updated(DEFAULT_INVENTORY_AVAILABILITY_UPDATED);
      }
      if (push_notification_with_link == null) {
        builder = requireBuilder(builder).push_notification_with_link(DEFAULT_PUSH_NOTIFICATION_WITH_LINK);
      }
      if (refund_created == null) {
        builder = requireBuilder(builder).refund_created(DEFAULT_REFUND_CREATED);
      }
      if (checkout_updated == null) {
        builder = requireBuilder(builder).checkout_updated(DEFAULT_CHECKOUT_UPDATED);
      }
      if (refund_updated == null) {
        builder = requireBuilder(builder).refund_updated(DEFAULT_REFUND_UPDATED);
      }
      if (push_payment_status_updated == null) {
        builder = requireBuilder(builder).push_payment_status_updated(DEFAULT_PUSH_PAYMENT_STATUS_UPDATED);
      }
      if (buyer_terminal_paired == null) {
        builder = requireBuilder(builder).buyer_terminal_paired(DEFAULT_BUYER_TERMINAL_PAIRED);
      }
      if (new_order_received == null) {
        builder = requireBuilder(builder).new_order_received(DEFAULT_NEW_ORDER_RECEIVED);
      }
      if (square_messages_sync_push_message == null) {
        builder = requireBuilder(builder).square_messages_sync_push_message(DEFAULT_SQUARE_MESSAGES_SYNC_PUSH_MESSAGE);
      }
      if (square_messages_push_notification == null){
        builder = requireBuilder(builder).square_messages_push_notification(DEFAULT_SQUARE_MESSAGES_PUSH_NOTIFICATION);
      }
      if (remote_device_notification == null) {
        builder = requireBuilder(builder).remote_device_notification(DEFAULT_REMOTE_DEVICE_NOTIFICATION);
      }
      if (addon_installation_status_change == null) {
        builder = requireBuilder(builder).addon_installation_status_change(DEFAULT_ADDON_INSTALLATION_STATUS_CHANGE);
      }
      if (reset_bluetooth_push_message == null) {
        builder = requireBuilder(builder).reset_bluetooth_push_message(DEFAULT_RESET_BLUETOOTH_PUSH_MESSAGE);
      }
      // Returns this same instance when no field was null. Otherwise it returns a new message, and
      // the receiver is left unchanged.
      return (builder == null) ? this : builder.build();
    }

    /**
     * The hash covers unknown fields plus all 27 flags, in tag order. Adding a field means adding
     * a line here in the same position as in toString and populateDefaults.
     */
    @Override public int hashCode() {
      // A cached value of 0 means "not computed yet". A message whose real hash is 0 is recomputed
      // on every call but always yields the same result. Caching works because every field is
      // final.
      int result = hashCode;
      if (result == 0) {
        // Seeding with the unknown fields makes two messages that differ only in unrecognised tags
        // hash differently.
        result = unknownFields().hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false, and null contributes 0 here. So
        // a field left null hashes differently from one set to false, and populateDefaults can
        // change the hash. For example, seed s with only the first flag set to true gives s*37 +
        // 1231 after this step, then that value times 37 for each following null field. Overflow
        // just wraps in int arithmetic.
        result = result * 37 + (enable_push_acknowledgements != null ? enable_push_acknowledgements.hashCode() : 0);
        result = result * 37 + (push_notification != null ? push_notification.hashCode() : 0);
        result = result * 37 + (tickets_sync != null ? tickets_sync.hashCode() : 0);
        result = result * 37 + (appointments_push_notification != null ? appointments_push_notification.hashCode() : 0);
        result = result * 37 + (support_messaging_notification != null ? support_messaging_notification.hashCode() : 0);
        result = result * 37 + (cogs_sync_push_message != null ? cogs_sync_push_message.hashCode() : 0);
        result = result * 37 + (appointments_sync_push_message != null ? appointments_sync_push_message.hashCode() : 0);
        result = result * 37 + (invoices_unit_settings_sync != null ? invoices_unit_settings_sync.hashCode() : 0);
        result = result * 37 + (invoices_metrics_sync != null ? invoices_metrics_sync.hashCode() : 0);
        result = result * 37 + (estimate_defaults_sync != null ? estimate_defaults_sync.hashCode() : 0);
        result = result * 37 + (orders_updated != null ? orders_updated.hashCode() : 0);
        result = result * 37 + (checkout_created != null ? checkout_created.hashCode() : 0);
        result = result * 37 + (messages_sync != null ? messages_sync.hashCode() : 0);
        result = result * 37 + (upload_client_ledger != null ? upload_client_ledger.hashCode() : 0);
        result = result * 37 + (inventory_availability_updated != null ? inventory_availability_updated.hashCode() : 0);
        result = result * 37 + (push_notification_with_link != null ? push_notification_with_link.hashCode() : 0);
        result = result * 37 + (refund_created != null ? refund_created.hashCode() : 0);
        result = result * 37 + (checkout_updated != null ? checkout_updated.hashCode() : 0);
        result = result * 37 + (refund_updated != null ? refund_updated.hashCode() : 0);
        result = result * 37 + (push_payment_status_updated != null ? push_payment_status_updated.hashCode() : 0);
        result = result * 37 + (buyer_terminal_paired != null ? buyer_terminal_paired.hashCode() : 0);
        result = result * 37 + (new_order_received != null ? new_order_received.hashCode() : 0);
        result = result * 37 + (square_messages_sync_push_message != null ? square_messages_sync_push_message.hashCode() : 0);
        result = result * 37 + (square_messages_push_notification != null ? square_messages_push_notification.hashCode() : 0);
        result = result * 37 + (remote_device_notification != null ? remote_device_notification.hashCode() : 0);
        result = result * 37 + (addon_installation_status_change != null ? addon_installation_status_change.hashCode() : 0);
        result = result * 37 + (reset_bluetooth_push_message != null ? reset_bluetooth_push_message.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Lists only non-null fields, so an unset flag is omitted rather than printed as false.
     */
    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      // Every entry is written with a leading ", " so that no field has to know whether it comes
      // first.
      if (enable_push_acknowledgements != null) builder.append(", enable_push_acknowledgements=").append(enable_push_acknowledgements);
      if (push_notification != null) builder.append(", push_notification=").append(push_notification);
      if (tickets_sync != null) builder.append(", tickets_sync=").append(tickets_sync);
      if (appointments_push_notification != null) builder.append(", appointments_push_notification=").append(appointments_push_notification);
      if (support_messaging_notification != null) builder.append(", support_messaging_notification=").append(support_messaging_notification);
      if (cogs_sync_push_message != null) builder.append(", cogs_sync_push_message=").append(cogs_sync_push_message);
      if (appointments_sync_push_message != null) builder.append(", appointments_sync_push_message=").append(appointments_sync_push_message);
      if (invoices_unit_settings_sync != null) builder.append(", invoices_unit_settings_sync=").append(invoices_unit_settings_sync);
      if (invoices_metrics_sync != null) builder.append(", invoices_metrics_sync=").append(invoices_metrics_sync);
      if (estimate_defaults_sync != null) builder.append(", estimate_defaults_sync=").append(estimate_defaults_sync);
      if (orders_updated != null) builder.append(", orders_updated=").append(orders_updated);
      if (checkout_created != null) builder.append(", checkout_created=").append(checkout_created);
      if (messages_sync != null) builder.append(", messages_sync=").append(messages_sync);
      if (upload_client_ledger != null) builder.append(", upload_client_ledger=").append(upload_client_ledger);
      if (inventory_availability_updated != null) builder.append(", inventory_availability_updated=").append(inventory_availability_updated);
      if (push_notification_with_link != null) builder.append(", push_notification_with_link=").append(push_notification_with_link);
      if (refund_created != null) builder.append(", refund_created=").append(refund_created);
      if (checkout_updated != null) builder.append(", checkout_updated=").append(checkout_updated);
      if (refund_updated != null) builder.append(", refund_updated=").append(refund_updated);
      if (push_payment_status_updated != null) builder.append(", push_payment_status_updated=").append(push_payment_status_updated);
      if (buyer_terminal_paired != null) builder.append(", buyer_terminal_paired=").append(buyer_terminal_paired);
      if (new_order_received != null) builder.append(", new_order_received=").append(new_order_received);
      if (square_messages_sync_push_message != null) builder.append(", square_messages_sync_push_message=").append(square_messages_sync_push_message);
      if (square_messages_push_notification != null) builder.append(", square_messages_push_notification=").append(square_messages_push_notification);
      if (remote_device_notification != null) builder.append(", remote_device_notification=").append(remote_device_notification);
      if (addon_installation_status_change != null) builder.append(", addon_installation_status_change=").append(addon_installation_status_change);
      if (reset_bluetooth_push_message != null) builder.append(", reset_bluetooth_push_message=").append(reset_bluetooth_push_message);
      // Swaps the first ", " for the type prefix. With only enable_push_acknowledgements set to
      // true, ", enable_push_acknowledgements=true" becomes
      // "AckPush{enable_push_acknowledgements=true}". With no field set the buffer is empty, and
      // StringBuilder.replace clamps the end index to the length, giving "AckPush{}" rather than
      // throwing.
      return builder.replace(0, 2, "AckPush{").append('}').toString();
    }
  }
}
