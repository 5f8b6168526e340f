package com.squareup.server.account.status.features;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

public final class FlagsAndPermissions
    extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Per-event flags, each a nullable Boolean where null means unset on the wire and is distinct
   * from false; overlay relies on that difference. Tags 1 to 27 are the wire contract and must
   * agree across the annotations, encodedSize, encode and decode.
   */
  public static final class AckPush
      extends AndroidMessage<AckPush, AckPush.Builder>
      implements PopulatesDefaults<AckPush>, OverlaysMessage<AckPush> {
    /**
     * Renumbering or reusing a tag would make previously encoded data decode into the wrong flag.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean enable_push_acknowledgements;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean push_notification;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
    public final Boolean tickets_sync;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
    public final Boolean appointments_push_notification;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
    public final Boolean support_messaging_notification;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean cogs_sync_push_message;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
    public final Boolean appointments_sync_push_message;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean invoices_unit_settings_sync;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
    public final Boolean invoices_metrics_sync;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean estimate_defaults_sync;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 11)
    public final Boolean orders_updated;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 12)
    public final Boolean checkout_created;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 13)
    public final Boolean messages_sync;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
    public final Boolean upload_client_ledger;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
    public final Boolean inventory_availability_updated;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
    public final Boolean push_notification_with_link;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
    public final Boolean refund_created;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
    public final Boolean checkout_updated;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
    public final Boolean refund_updated;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
    public final Boolean push_payment_status_updated;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 21)
    public final Boolean buyer_terminal_paired;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
    public final Boolean new_order_received;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
    public final Boolean square_messages_sync_push_message;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 24)
    public final Boolean square_messages_push_notification;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 25)
    public final Boolean remote_device_notification;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
    public final Boolean addon_installation_status_change;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
    public final Boolean reset_bluetooth_push_message;

    /**
     * Merges secondary onto this message: each field that secondary sets, even to false, replaces
     * this message's value, and each field it leaves null keeps this one. Unknown fields of
     * secondary are not merged. Secondary must not be null, since its fields are read directly.
     */
    @Override public AckPush overlay(AckPush secondary) {
      AckPush.Builder builder = null;
      // A false here passes the check and overrides a true in this message; only null is skipped.
      if (secondary.enable_push_acknowledgements != null) {
        builder = requireBuilder(builder).enable_push_acknowledgements(
            secondary.enable_push_acknowledgements);
      }
      if (secondary.push_notification != null) {
        builder = requireBuilder(builder).push_notification(
            secondary.push_notification);
      }
      if (secondary.tickets_sync != null) {
        builder = requireBuilder(builder).tickets_sync(
            secondary.tickets_sync);
      }
      if (secondary.appointments_push_notification != null) {
        builder = requireBuilder(builder).appointments_push_notification(
            secondary.appointments_push_notification);
      }
      if (secondary.support_messaging_notification != null) {
        builder = requireBuilder(builder).support_messaging_notification(
            secondary.support_messaging_notification);
      }
      if (secondary.cogs_sync_push_message != null) {
        builder = requireBuilder(builder).cogs_sync_push_message(
            secondary.cogs_sync_push_message);
      }
      if (secondary.appointments_sync_push_message != null) {
        builder = requireBuilder(builder).appointments_sync_push_message(
            secondary.appointments_sync_push_message);
      }
      if (secondary.invoices_unit_settings_sync != null) {
        builder = requireBuilder(builder).invoices_unit_settings_sync(
            secondary.invoices_unit_settings_sync);
      }
      if (secondary.invoices_metrics_sync != null) {
        builder = requireBuilder(builder).invoices_metrics_sync(
            secondary.invoices_metrics_sync);
      }
      if (secondary.estimate_defaults_sync != null) {
        builder = requireBuilder(builder).estimate_defaults_sync(
            secondary.estimate_defaults_sync);
      }
      if (secondary.orders_updated != null) {
        builder = requireBuilder(builder).orders_updated(secondary.orders_updated);
      }
      if (secondary.checkout_created != null) {
        builder = requireBuilder(builder).checkout_created(secondary.checkout_created);
      }
      if (secondary.messages_sync != null) {
        builder = requireBuilder(builder).messages_sync(secondary.messages_sync);
      }
      if (secondary.upload_client_ledger != null) {
        builder = requireBuilder(builder).upload_client_ledger(secondary.upload_client_ledger);
      }
      if (secondary.inventory_availability_updated != null) {
        builder = requireBuilder(builder).inventory_availability_updated(
            secondary.inventory_availability_updated);
      }
      if (secondary.push_notification_with_link != null) {
        builder = requireBuilder(builder).push_notification_with_link(
            secondary.push_notification_with_link);
      }
      if (secondary.refund_created != null) {
        builder = requireBuilder(builder).refund_created(secondary.refund_created);
      }
      if (secondary.checkout_updated != null) {
        builder = requireBuilder(builder).checkout_updated(secondary.checkout_updated);
      }
      if (secondary.refund_updated != null) {
        builder = requireBuilder(builder).refund_updated(secondary.refund_updated);
      }
      if (secondary.push_payment_status_updated != null) {
        builder = requireBuilder(builder).push_payment_status_updated(
            secondary.push_payment_status_updated);
      }
      if (secondary.buyer_terminal_paired != null) {
        builder = requireBuilder(builder).buyer_terminal_paired(secondary.buyer_terminal_paired);
      }
      if (secondary.new_order_received != null) {
        builder = requireBuilder(builder).new_order_received(secondary.new_order_received);
      }
      if (secondary.square_messages_sync_push_message != null) {
        builder = requireBuilder(builder).square_messages_sync_push_message(
            secondary.square_messages_sync_push_message);
      }
      if (secondary.square_messages_push_notification != null) {
        builder = requireBuilder(builder).square_messages_push_notification(
            secondary.square_messages_push_notification);
      }
      if (secondary.remote_device_notification != null) {
        builder = requireBuilder(builder).remote_device_notification(
            secondary.remote_device_notification);
      }
      if (secondary.addon_installation_status_change != null) {
        builder = requireBuilder(builder).addon_installation_status_change(
            secondary.addon_installation_status_change);
      }
      if (secondary.reset_bluetooth_push_message != null) {
        builder = requireBuilder(builder).reset_bluetooth_push_message(
            secondary.reset_bluetooth_push_message);
      }
      // When secondary sets no field no builder was made, so nothing is allocated and this same
      // instance is returned.
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder only on the first set field, starting from this message's values, so
     * fields secondary leaves null keep them.
     */
    private AckPush.Builder requireBuilder(AckPush.Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_AckPush extends ProtoAdapter<AckPush> {
      public ProtoAdapter_AckPush() {
        // LENGTH_DELIMITED because a message embedded in another is written as a length-prefixed
        // run of bytes.
        super(FieldEncoding.LENGTH_DELIMITED, AckPush.class);
      }

      @Override
      public int encodedSize(AckPush value) {
        // Must match encode field for field. A null field adds zero bytes. A set field costs a
        // one-byte key plus a one-byte value for tags 1 to 15, but a two-byte key for tags 16 to
        // 27, because the key tag << 3 | wire type passes 127 at tag 16 (16 << 3 = 128). With all
        // 27 fields set that is 15 * 2 + 12 * 3 = 66 bytes, plus the unknown fields.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_push_acknowledgements)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.push_notification)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.tickets_sync)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.appointments_push_notification)
            + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.support_messaging_notification)
            + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.cogs_sync_push_message)
            + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.appointments_sync_push_message)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.invoices_unit_settings_sync)
            + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.invoices_metrics_sync)
            + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.estimate_defaults_sync)
            + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.orders_updated)
            + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.checkout_created)
            + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.messages_sync)
            + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.upload_client_ledger)
            + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.inventory_availability_updated)
            + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.push_notification_with_link)
            + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.refund_created)
            + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.checkout_updated)
            + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.refund_updated)
            + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.push_payment_status_updated)
            + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.buyer_terminal_paired)
            + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.new_order_received)
            + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.square_messages_sync_push_message)
            + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.square_messages_push_notification)
            + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.remote_device_notification)
            + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.addon_installation_status_change)
            + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.reset_bluetooth_push_message)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, AckPush value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_push_acknowledgements);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.push_notification);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.tickets_sync);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.appointments_push_notification);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.support_messaging_notification);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.cogs_sync_push_message);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.appointments_sync_push_message);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.invoices_unit_settings_sync);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.invoices_metrics_sync);
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.estimate_defaults_sync);
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.orders_updated);
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.checkout_created);
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.messages_sync);
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.upload_client_ledger);
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.inventory_availability_updated);
        ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.push_notification_with_link);
        ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.refund_created);
        ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.checkout_updated);
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.refund_updated);
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.push_payment_status_updated);
        ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.buyer_terminal_paired);
        ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.new_order_received);
        ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.square_messages_sync_push_message);
        ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.square_messages_push_notification);
        ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.remote_device_notification);
        ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.addon_installation_status_change);
        ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.reset_bluetooth_push_message);
        // Unknown fields are written last, after the known tags, so bytes read under a newer
        // schema survive a decode and re-encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public AckPush decode(ProtoReader reader) throws IOException {
        // A fresh builder, so fields absent from the input stay null rather than false.
        AckPush.Builder builder = new Builder();
        // The token from beginMessage must be handed back to endMessageAndGetUnknownFields to
        // close this same nested message; it is not valid for any other message.
        long token = reader.beginMessage();
        // Fields may arrive in any order, and nextTag returns -1 at the end of this message. A
        // repeated tag overwrites the earlier value, so the last one wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.enable_push_acknowledgements(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.push_notification(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.tickets_sync(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.appointments_push_notification(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.support_messaging_notification(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.cogs_sync_push_message(ProtoAdapter.BOOL.decode(reader)); break;
            case 7:
              builder.appointments_sync_push_message(ProtoAdapter.BOOL.decode(reader));
              break;
            case 8:
              builder.invoices_unit_settings_sync(ProtoAdapter.BOOL.decode(reader));
              break;
            case 9: builder.invoices_metrics_sync(ProtoAdapter.BOOL.decode(reader)); break;
            case 10: builder.estimate_defaults_sync(ProtoAdapter.BOOL.decode(reader)); break;
            case 11: builder.orders_updated(ProtoAdapter.BOOL.decode(reader)); break;
            case 12: builder.checkout_created(ProtoAdapter.BOOL.decode(reader)); break;
            case 13: builder.messages_sync(ProtoAdapter.BOOL.decode(reader)); break;
            case 14: builder.upload_client_ledger(ProtoAdapter.BOOL.decode(reader)); break;
            case 15:
              builder.inventory_availability_updated(ProtoAdapter.BOOL.decode(reader));
              break;
            case 16:
              builder.push_notification_with_link(ProtoAdapter.BOOL.decode(reader));
              break;
            case 17: builder.refund_created(ProtoAdapter.BOOL.decode(reader)); break;
            case 18: builder.checkout_updated(ProtoAdapter.BOOL.decode(reader)); break;
            case 19: builder.refund_updated(ProtoAdapter.BOOL.decode(reader)); break;
            case 20:
              builder.push_payment_status_updated(ProtoAdapter.BOOL.decode(reader));
              break;
            case 21: builder.buyer_terminal_paired(ProtoAdapter.BOOL.decode(reader)); break;
            case 22: builder.new_order_received(ProtoAdapter.BOOL.decode(reader)); break;
            case 23:
              builder.square_messages_sync_push_message(ProtoAdapter.BOOL.decode(reader));
              break;
            case 24:
              builder.square_messages_push_notification(ProtoAdapter.BOOL.decode(reader));
              break;
            case 25:
              builder.remote_device_notification(ProtoAdapter.BOOL.decode(reader));
              break;
            case 26:
              builder.addon_installation_status_change(ProtoAdapter.BOOL.decode(reader));
              break;
            case 27:
              builder.reset_bluetooth_push_message(ProtoAdapter.BOOL.decode(reader));
              break;
            // Unrecognized tags are kept rather than dropped and are attached below, so encode
            // writes them back out.
            default: reader.readUnknownField(tag); break;
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public AckPush redact(AckPush value) {
        AckPush.Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
