package com.squareup.server.account.status.features;

import android.os.Parcelable;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

import okio.ByteString;

/**
 * Top-level Wire message; only its kds field, at tag 197, is declared here. Tag numbers are the
 * wire identity, so renumbering breaks decoding of data encoded earlier.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

    /**
     * ADAPTER must be declared above CREATOR. Static fields initialize in textual order, and
     * newCreator would otherwise receive a null adapter.
     */
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER =
            new ProtoAdapter_FlagsAndPermissions();

    public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(ADAPTER);

    @WireField(
            tag = 197,
            adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Kds#ADAPTER"
    )
    public final Kds kds;


    /**
     * Holds 27 optional push flags. Adding one means touching the constructor, newBuilder and
     * equals together, or copies and comparisons silently drop it.
     */
    public static final class AckPush extends AndroidMessage<AckPush, AckPush.Builder>
            implements PopulatesDefaults<AckPush>, OverlaysMessage<AckPush> {
        /**
         * Fixed at zero so Java serialization does not derive an id from the class shape.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Declared before CREATOR for the same static-initialization-order reason as the outer
         * ADAPTER.
         */
        public static final ProtoAdapter<AckPush> ADAPTER = new ProtoAdapter_AckPush();

        public static final Parcelable.Creator<AckPush> CREATOR = AndroidMessage.newCreator(ADAPTER);

        /**
         * Root of the default chain. Every DEFAULT_* below resolves to this same false value.
         */
        public static final Boolean DEFAULT_ENABLE_PUSH_ACKNOWLEDGEMENTS = false;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_PUSH_NOTIFICATION = DEFAULT_ENABLE_PUSH_ACKNOWLEDGEMENTS;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_TICKETS_SYNC = FlagsAndPermissions.AckPush.DEFAULT_PUSH_NOTIFICATION;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_APPOINTMENTS_PUSH_NOTIFICATION = FlagsAndPermissions.AckPush.DEFAULT_TICKETS_SYNC;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_SUPPORT_MESSAGING_NOTIFICATION = FlagsAndPermissions.AckPush.DEFAULT_APPOINTMENTS_PUSH_NOTIFICATION;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_COGS_SYNC_PUSH_MESSAGE = FlagsAndPermissions.AckPush.DEFAULT_SUPPORT_MESSAGING_NOTIFICATION;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_APPOINTMENTS_SYNC_PUSH_MESSAGE = FlagsAndPermissions.AckPush.DEFAULT_COGS_SYNC_PUSH_MESSAGE;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_INVOICES_UNIT_SETTINGS_SYNC = FlagsAndPermissions.AckPush.DEFAULT_APPOINTMENTS_SYNC_PUSH_MESSAGE;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_INVOICES_METRICS_SYNC = FlagsAndPermissions.AckPush.DEFAULT_INVOICES_UNIT_SETTINGS_SYNC;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_ESTIMATE_DEFAULTS_SYNC = FlagsAndPermissions.AckPush.DEFAULT_INVOICES_METRICS_SYNC;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_ORDERS_UPDATED = FlagsAndPermissions.AckPush.DEFAULT_ESTIMATE_DEFAULTS_SYNC;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_CHECKOUT_CREATED = FlagsAndPermissions.AckPush.DEFAULT_ORDERS_UPDATED;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_MESSAGES_SYNC = FlagsAndPermissions.AckPush.DEFAULT_CHECKOUT_CREATED;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_UPLOAD_CLIENT_LEDGER = FlagsAndPermissions.AckPush.DEFAULT_MESSAGES_SYNC;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_INVENTORY_AVAILABILITY_UPDATED = FlagsAndPermissions.AckPush.DEFAULT_UPLOAD_CLIENT_LEDGER;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_PUSH_NOTIFICATION_WITH_LINK = FlagsAndPermissions.AckPush.DEFAULT_INVENTORY_AVAILABILITY_UPDATED;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_REFUND_CREATED = FlagsAndPermissions.AckPush.DEFAULT_PUSH_NOTIFICATION_WITH_LINK;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_CHECKOUT_UPDATED = FlagsAndPermissions.AckPush.DEFAULT_REFUND_CREATED;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_REFUND_UPDATED = FlagsAndPermissions.AckPush.DEFAULT_CHECKOUT_UPDATED;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_PUSH_PAYMENT_STATUS_UPDATED = FlagsAndPermissions.AckPush.DEFAULT_REFUND_UPDATED;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_BUYER_TERMINAL_PAIRED = FlagsAndPermissions.AckPush.DEFAULT_PUSH_PAYMENT_STATUS_UPDATED;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_NEW_ORDER_RECEIVED = FlagsAndPermissions.AckPush.DEFAULT_BUYER_TERMINAL_PAIRED;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_SQUARE_MESSAGES_SYNC_PUSH_MESSAGE = FlagsAndPermissions.AckPush.DEFAULT_NEW_ORDER_RECEIVED;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_SQUARE_MESSAGES_PUSH_NOTIFICATION = FlagsAndPermissions.AckPush.DEFAULT_SQUARE_MESSAGES_SYNC_PUSH_MESSAGE;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_REMOTE_DEVICE_NOTIFICATION = FlagsAndPermissions.AckPush.DEFAULT_SQUARE_MESSAGES_PUSH_NOTIFICATION;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_ADDON_INSTALLATION_STATUS_CHANGE = FlagsAndPermissions.AckPush.DEFAULT_REMOTE_DEVICE_NOTIFICATION;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_RESET_BLUETOOTH_PUSH_MESSAGE = FlagsAndPermissions.AckPush.DEFAULT_ADDON_INSTALLATION_STATUS_CHANGE;

        /**
         * Null means the flag was absent on the wire, which is distinct from an explicit false.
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
         * Builder values are copied as they are, nulls included. No default is applied here.
         */
        public AckPush(AckPush.Builder builder, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.enable_push_acknowledgements = builder.enable_push_acknowledgements;
            this.push_notification = builder.push_notification;
            this.tickets_sync = builder.tickets_sync;
            this.appointments_push_notification = builder.appointments_push_notification;
            this.support_messaging_notification = builder.support_messaging_notification;
            this.cogs_sync_push_message = builder.cogs_sync_push_message;
            this.appointments_sync_push_message = builder.appointments_sync_push_message;
            this.invoices_unit_settings_sync = builder.invoices_unit_settings_sync;
            this.invoices_metrics_sync = builder.invoices_metrics_sync;
            this.estimate_defaults_sync = builder.estimate_defaults_sync;
            this.orders_updated = builder.orders_updated;
            this.checkout_created = builder.checkout_created;
            this.messages_sync = builder.messages_sync;
            this.upload_client_ledger = builder.upload_client_ledger;
            this.inventory_availability_updated = builder.inventory_availability_updated;
            this.push_notification_with_link = builder.push_notification_with_link;
            this.refund_created = builder.refund_created;
            this.checkout_updated = builder.checkout_updated;
            this.refund_updated = builder.refund_updated;
            this.push_payment_status_updated = builder.push_payment_status_updated;
            this.buyer_terminal_paired = builder.buyer_terminal_paired;
            this.new_order_received = builder.new_order_received;
            this.square_messages_sync_push_message = builder.square_messages_sync_push_message;
            this.square_messages_push_notification = builder.square_messages_push_notification;
            this.remote_device_notification = builder.remote_device_notification;
            this.addon_installation_status_change = builder.addon_installation_status_change;
            this.reset_bluetooth_push_message = builder.reset_bluetooth_push_message;
        }

        /**
         * Round-trips every field plus the unknown fields, so a rebuild keeps data from tags this
         * class does not declare.
         */
        @Override
        @SuppressWarnings("CheckReturnValue")
        public FlagsAndPermissions.AckPush.Builder newBuilder() {
            FlagsAndPermissions.AckPush.Builder builder =
                    new FlagsAndPermissions.AckPush.Builder();
            builder.enable_push_acknowledgements = enable_push_acknowledgements;
            builder.push_notification = push_notification;
            builder.tickets_sync = tickets_sync;
            builder.appointments_push_notification = appointments_push_notification;
            builder.support_messaging_notification = support_messaging_notification;
            builder.cogs_sync_push_message = cogs_sync_push_message;
            builder.appointments_sync_push_message = appointments_sync_push_message;
            builder.invoices_unit_settings_sync = invoices_unit_settings_sync;
            builder.invoices_metrics_sync = invoices_metrics_sync;
            builder.estimate_defaults_sync = estimate_defaults_sync;
            builder.orders_updated = orders_updated;
            builder.checkout_created = checkout_created;
            builder.messages_sync = messages_sync;
            builder.upload_client_ledger = upload_client_ledger;
            builder.inventory_availability_updated = inventory_availability_updated;
            builder.push_notification_with_link = push_notification_with_link;
            builder.refund_created = refund_created;
            builder.checkout_updated = checkout_updated;
            builder.refund_updated = refund_updated;
            builder.push_payment_status_updated = push_payment_status_updated;
            builder.buyer_terminal_paired = buyer_terminal_paired;
            builder.new_order_received = new_order_received;
            builder.square_messages_sync_push_message = square_messages_sync_push_message;
            builder.square_messages_push_notification = square_messages_push_notification;
            builder.remote_device_notification = remote_device_notification;
            builder.addon_installation_status_change = addon_installation_status_change;
            builder.reset_bluetooth_push_message = reset_bluetooth_push_message;
            // Without this, fields from a newer schema would be lost when the message is copied
            // and re-encoded.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Unknown fields take part in equality. Two instances with the same known flags but
         * different unrecognized bytes are not equal.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof FlagsAndPermissions.AckPush)) {
                return false;
            }
            FlagsAndPermissions.AckPush o = (FlagsAndPermissions.AckPush) other;
            // Internal.equals treats two nulls as equal, so unset on both sides matches.
            return unknownFields().equals(o.unknownFields()) && Internal.equals(
                    enable_push_acknowledgements, o.enable_push_acknowledgements)
                    && Internal.equals(push_notification, o.push_notification)
                    && Internal.equals(tickets_sync, o.tickets_sync)
                    && Internal.equals(appointments_push_notification, o.appointments_push_notification)
                    && Internal.equals(support_messaging_notification, o.support_messaging_notification)
                    && Internal.equals(cogs_sync_push_message, o.cogs_sync_push_message)
                    && Internal.equals(appointments_sync_push_message, o.appointments_sync_push_message)
                    && Internal.equals(invoices_unit_settings_sync, o.invoices_unit_settings_sync)
                    && Internal.equals(invoices_metrics_sync, o.invoices_metrics_sync)
                    && Internal.equals(estimate_defaults_sync, o.estimate_defaults_sync)
                    && Internal.equals(orders_updated, o.orders_updated)
                    && Internal.equals(checkout_created, o.checkout_created)
                    && Internal.equals(messages_sync, o.messages_sync)
                    && Internal.equals(upload_client_ledger, o.upload_client_ledger)
                    && Internal.equals(inventory_availability_updated, o.inventory_availability_updated)
                    && Internal.equals(push_notification_with_link, o.push_notification_with_link)
                    && Internal.equals(refund_created, o.refund_created)
                    && Internal.equals(checkout_updated, o.checkout_updated)
                    && Internal.equals(refund_updated, o.refund_updated)
                    && Internal.equals(push_payment_status_updated, o.push_payment_status_updated)
                    && Internal.equals(buyer_terminal_paired, o.buyer_terminal_paired)
                    && Internal.equals(new_order_received, o.new_order_received)
                    && Internal.equals(square_messages_sync_push_message,
                    o.square_messages_sync_push_message) && Internal.equals(
                    square_messages_push_notification, o.square_messages_push_notification)
                    && Internal.equals(remote_device_notification, o.remote_device_notification)
                    && Internal.equals(addon_installation_status_change,
                    o.addon_installation_status_change) && Internal.equals(
                    reset_bluetooth_push_message, o.reset_bluetooth_push_message);
        }

    }

    /**
     * Kitchen-display flags, nested in FlagsAndPermissions at tag 197. Both fields are optional
     * Booleans.
     */
    public static final class Kds extends AndroidMessage<Kds, Kds.Builder>
            implements PopulatesDefaults<Kds>, OverlaysMessage<Kds> {
        private static final long serialVersionUID = 0L;

        /**
         * Must stay above CREATOR, which captures it during static initialization.
         */
        public static final ProtoAdapter<Kds> ADAPTER = new ProtoAdapter_Kds();

        public static final Parcelable.Creator<Kds> CREATOR = AndroidMessage.newCreator(ADAPTER);

        /**
         * Also the default of the second field through the alias below. Changing it changes both.
         */
        public static final Boolean DEFAULT_USE_KDS = false;

        @SuppressWarnings("UnusedDeclaration")
        public static final Boolean DEFAULT_SHOULD_PROMPT_CUSTOM_TICKET_IDENTIFIER_WITH_KDS = FlagsAndPermissions.Kds.DEFAULT_USE_KDS;

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_kds;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean should_prompt_custom_ticket_identifier_with_kds;

        /**
         * Convenience form for a message carrying no unknown fields.
         */
        public Kds(Boolean use_kds,
                   Boolean should_prompt_custom_ticket_identifier_with_kds) {
            this(use_kds, should_prompt_custom_ticket_identifier_with_kds, ByteString.EMPTY);
        }

        public Kds(Boolean use_kds,
                   Boolean should_prompt_custom_ticket_identifier_with_kds,
                   ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.use_kds = use_kds;
            this.should_prompt_custom_ticket_identifier_with_kds =
                    should_prompt_custom_ticket_identifier_with_kds;
        }

        /**
         * Copies unknown fields too, so an overlay or populateDefaults result keeps them.
         */
        @Override
        @SuppressWarnings("CheckReturnValue")
        public Kds.Builder newBuilder() {
            Kds.Builder builder = new Kds.Builder();
            builder.use_kds = use_kds;
            builder.should_prompt_custom_ticket_identifier_with_kds =
                    should_prompt_custom_ticket_identifier_with_kds;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Kds)) {
                return false;
            }
            Kds o = (Kds) other;
            return unknownFields().equals(o.unknownFields()) && Internal.equals(
                    use_kds, o.use_kds) && Internal.equals(
                    should_prompt_custom_ticket_identifier_with_kds, o.should_prompt_custom_ticket_identifier_with_kds);
        }

        /**
         * Cached in the inherited hashCode field, where 0 means not yet computed. A message whose
         * real hash is 0 is recomputed on every call but stays correct.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                // Example: with unknown-field hash U, use_kds true (1231) and the prompt field
                // null, the result is (U*37 + 1231)*37 + 0.
                result = result * 37 + (use_kds != null ? use_kds.hashCode() : 0);
                result = result * 37 + (should_prompt_custom_ticket_identifier_with_kds != null ?
                        should_prompt_custom_ticket_identifier_with_kds.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        /**
         * Each present field is prefixed with ", ". The replace swaps the first separator for
         * "Kds{". With both fields null the buffer is empty and the result is "Kds{}".
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (use_kds != null) builder.append(", use_kds=").append(use_kds);
            if (should_prompt_custom_ticket_identifier_with_kds != null) builder.append(", should_prompt_custom_ticket_identifier_with_kds=").append(should_prompt_custom_ticket_identifier_with_kds);
            return builder.replace(0, 2, "Kds{").append('}').toString();
        }

        /**
         * Fills only null fields with false. When nothing is missing it returns this itself, with
         * no copy.
         */
        @Override
        @SuppressWarnings("CheckReturnValue")
        public Kds populateDefaults() {
            // Left null until the first missing field, so no builder is allocated in the common
            // fully-populated case.
            Kds.Builder builder = null;
            if (use_kds == null) {
                builder = requireBuilder(builder).use_kds(DEFAULT_USE_KDS);
            }
            if (should_prompt_custom_ticket_identifier_with_kds == null) {
                builder = requireBuilder(builder).should_prompt_custom_ticket_identifier_with_kds(DEFAULT_SHOULD_PROMPT_CUSTOM_TICKET_IDENTIFIER_WITH_KDS);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Non-null fields of overrides win. A null in overrides keeps this instance's value, so an
         * override cannot clear a flag back to unset. Unknown fields come from this, not
         * overrides. A null overrides throws NullPointerException.
         */
        @Override
        @SuppressWarnings("CheckReturnValue")
        public Kds overlay(Kds overrides) {
            Kds.Builder builder = null;
            if (overrides.use_kds != null) {
                builder = requireBuilder(builder).use_kds(overrides.use_kds);
            }
            if (overrides.should_prompt_custom_ticket_identifier_with_kds != null) {
                builder = requireBuilder(builder).should_prompt_custom_ticket_identifier_with_kds(overrides.should_prompt_custom_ticket_identifier_with_kds);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Creates the builder once and reuses it for every later change, so several changes
         * produce a single build.
         */
        private Kds.Builder requireBuilder(Kds.Builder builder) {
            return builder != null ? builder : newBuilder();
        }

        /**
         * Nested-message adapter. The message is written length-delimited inside its parent.
         */
        private static final class ProtoAdapter_Kds extends ProtoAdapter<Kds> {
            public ProtoAdapter_Kds() {
                super(FieldEncoding.LENGTH_DELIMITED, Kds.class);
            }

            /**
             * Must count exactly what encode writes, since the parent uses it as the length
             * prefix. Null fields are written as nothing and count as zero bytes.
             */
            @Override
            public int encodedSize(Kds value) {
                return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_kds)
                        + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.should_prompt_custom_ticket_identifier_with_kds)
                        + value.unknownFields().size();
            }

            /**
             * Known fields go first, in tag order, then the retained unknown bytes verbatim. That
             * lets a decode followed by an encode round-trip fields from newer schemas.
             */
            @Override
            public void encode(ProtoWriter writer, Kds value) throws IOException {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_kds);
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.should_prompt_custom_ticket_identifier_with_kds);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * A repeated tag overwrites the earlier value, so the last occurrence wins, matching
             * protobuf semantics for singular fields.
             */
            @Override
            public Kds decode(ProtoReader reader) throws IOException {
                Kds.Builder builder = new Kds.Builder();
                long token = reader.beginMessage();
                for (int tag; (tag = reader.nextTag()) != -1;) {
                    switch (tag) {
                        case 1: builder.use_kds(ProtoAdapter.BOOL.decode(reader)); break;
                        case 2: builder.should_prompt_custom_ticket_identifier_with_kds(ProtoAdapter.BOOL.decode(reader)); break;
                        // Unrecognized tags are read and buffered rather than rejected. This is
                        // what makes the message tolerant of newer server schemas.
                        default: {
                            reader.readUnknownField(tag);
                        }
                    }
                }
                // The token must come from the matching beginMessage. It bounds this nested
                // message and returns the bytes buffered for unknown tags.
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            /**
             * Neither field is marked redacted, so redaction only strips unknown fields, whose
             * contents cannot be vetted.
             */
            @Override
            public Kds redact(Kds value) {
                Kds.Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Setters accept null, which leaves a field unset. populateDefaults turns such fields into
         * false.
         */
        public static final class Builder extends Message.Builder<Kds, Kds.Builder> {
            public Boolean use_kds;

            public Boolean should_prompt_custom_ticket_identifier_with_kds;

            public Kds.Builder use_kds(Boolean use_kds) {
                this.use_kds = use_kds;
                return this;
            }

            public Kds.Builder should_prompt_custom_ticket_identifier_with_kds(
                    Boolean should_prompt_custom_ticket_identifier_with_kds) {
                this.should_prompt_custom_ticket_identifier_with_kds = should_prompt_custom_ticket_identifier_with_kds;
                return this;
            }

            /**
             * Attaches the unknown fields accumulated through addUnknownFields, for example those
             * set by newBuilder or decode.
             */
            @Override
            public Kds build() {
                return new Kds(use_kds,
                        should_prompt_custom_ticket_identifier_with_kds,
                        super.buildUnknownFields());
            }
        }
    }
}
