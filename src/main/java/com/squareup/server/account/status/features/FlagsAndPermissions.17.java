package com.squareup.server.account.status.features;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.Message;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * Wire protobuf message for account feature flags and permissions. Instances are immutable once
 * built; changes go through the nested Builder.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
        implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

    /**
     * Set of boolean switches, one per kind of push or sync event, carried inside
     * FlagsAndPermissions. Readers must treat every field as possibly null, since any subset of
     * the flags may be present.
     */
    public static final class AckPush extends AndroidMessage<AckPush, AckPush.Builder>
            implements PopulatesDefaults<AckPush>, OverlaysMessage<AckPush> {

        /**
         * The tag number, not the field name, identifies each flag on the wire. Renaming a field
         * keeps compatibility with already encoded data, but changing or reusing a tag makes old
         * bytes decode into the wrong flag. Each flag is a boxed Boolean, so null means the flag
         * was absent and is distinct from an explicit false.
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
        /**
         * Tags 1 through 27 are all taken in this message. A new flag needs a tag not listed here,
         * and a removed flag's tag should not be handed to a different meaning.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
        public final Boolean reset_bluetooth_push_message;

        /**
         * Mutable counterpart of AckPush. Its public fields mirror the message fields one to one,
         * so a field added to AckPush also needs a field and a setter here, or it can never be set
         * before build.
         */
        public static final class Builder extends Message.Builder<AckPush, Builder> {
            /**
             * Starts as null, so a flag that is never set stays absent in the built message rather
             * than becoming false.
             */
            public Boolean enable_push_acknowledgements;
            public Boolean push_notification;
            public Boolean tickets_sync;
            public Boolean appointments_push_notification;
            public Boolean support_messaging_notification;
            public Boolean cogs_sync_push_message;
            public Boolean appointments_sync_push_message;
            public Boolean invoices_unit_settings_sync;
            public Boolean invoices_metrics_sync;
            public Boolean estimate_defaults_sync;
            public Boolean orders_updated;
            public Boolean checkout_created;
            public Boolean messages_sync;
            public Boolean upload_client_ledger;
            public Boolean inventory_availability_updated;
            public Boolean push_notification_with_link;
            public Boolean refund_created;
            public Boolean checkout_updated;
            public Boolean refund_updated;
            public Boolean push_payment_status_updated;
            public Boolean buyer_terminal_paired;
            public Boolean new_order_received;
            public Boolean square_messages_sync_push_message;
            public Boolean square_messages_push_notification;
            public Boolean remote_device_notification;
            public Boolean addon_installation_status_change;
            public Boolean reset_bluetooth_push_message;

            /**
             * Every setter stores the argument as given, including null, which clears a flag set
             * earlier. Each returns the same builder for chaining, and when one flag is set twice
             * the last call wins.
             */
            public Builder enable_push_acknowledgements(Boolean enable_push_acknowledgements) {
                this.enable_push_acknowledgements = enable_push_acknowledgements;
                return this;
            }

            public Builder push_notification(Boolean push_notification) {
                this.push_notification = push_notification;
                return this;
            }

            public Builder tickets_sync(Boolean tickets_sync) {
                this.tickets_sync = tickets_sync;
                return this;
            }

            public Builder appointments_push_notification(Boolean appointments_push_notification) {
                this.appointments_push_notification = appointments_push_notification;
                return this;
            }

            public Builder support_messaging_notification(Boolean support_messaging_notification) {
                this.support_messaging_notification = support_messaging_notification;
                return this;
            }

            public Builder cogs_sync_push_message(Boolean cogs_sync_push_message) {
                this.cogs_sync_push_message = cogs_sync_push_message;
                return this;
            }

            public Builder appointments_sync_push_message(Boolean appointments_sync_push_message) {
                this.appointments_sync_push_message = appointments_sync_push_message;
                return this;
            }

            public Builder invoices_unit_settings_sync(Boolean invoices_unit_settings_sync) {
                this.invoices_unit_settings_sync = invoices_unit_settings_sync;
                return this;
            }

            public Builder invoices_metrics_sync(Boolean invoices_metrics_sync) {
                this.invoices_metrics_sync = invoices_metrics_sync;
                return this;
            }

            public Builder estimate_defaults_sync(Boolean estimate_defaults_sync) {
                this.estimate_defaults_sync = estimate_defaults_sync;
                return this;
            }

            public Builder orders_updated(Boolean orders_updated) {
                this.orders_updated = orders_updated;
                return this;
            }

            public Builder checkout_created(Boolean checkout_created) {
                this.checkout_created = checkout_created;
                return this;
            }

            public Builder messages_sync(Boolean messages_sync) {
                this.messages_sync = messages_sync;
                return this;
            }

            public Builder upload_client_ledger(Boolean upload_client_ledger) {
                this.upload_client_ledger = upload_client_ledger;
                return this;
            }

            public Builder inventory_availability_updated(Boolean inventory_availability_updated) {
                this.inventory_availability_updated = inventory_availability_updated;
                return this;
            }

            public Builder push_notification_with_link(Boolean push_notification_with_link) {
                this.push_notification_with_link = push_notification_with_link;
                return this;
            }

            public Builder refund_created(Boolean refund_created) {
                this.refund_created = refund_created;
                return this;
            }

            public Builder checkout_updated(Boolean checkout_updated) {
                this.checkout_updated = checkout_updated;
                return this;
            }

            public Builder refund_updated(Boolean refund_updated) {
                this.refund_updated = refund_updated;
                return this;
            }

            public Builder push_payment_status_updated(Boolean push_payment_status_updated) {
                this.push_payment_status_updated = push_payment_status_updated;
                return this;
            }

            public Builder buyer_terminal_paired(Boolean buyer_terminal_paired) {
                this.buyer_terminal_paired = buyer_terminal_paired;
                return this;
            }

            public Builder new_order_received(Boolean new_order_received) {
                this.new_order_received = new_order_received;
                return this;
            }

            public Builder square_messages_sync_push_message(Boolean square_messages_sync_push_message) {
                this.square_messages_sync_push_message = square_messages_sync_push_message;
                return this;
            }

            public Builder square_messages_push_notification(Boolean square_messages_push_notification) {
                this.square_messages_push_notification = square_messages_push_notification;
                return this;
            }

            public Builder remote_device_notification(Boolean remote_device_notification) {
                this.remote_device_notification = remote_device_notification;
                return this;
            }

            public Builder addon_installation_status_change(Boolean addon_installation_status_change) {
                this.addon_installation_status_change = addon_installation_status_change;
                return this;
            }

            public Builder reset_bluetooth_push_message(Boolean reset_bluetooth_push_message) {
                this.reset_bluetooth_push_message = reset_bluetooth_push_message;
                return this;
            }

            @Override
            public AckPush build() {
                // Handing over the unknown fields collected while decoding keeps values whose tags
                // this class does not declare, so they are written back out when the message is
                // re-encoded and are not silently dropped. No field is checked here: a builder
                // with every flag left null still builds.
                return new AckPush(this, super.buildUnknownFields());
            }
        }
    }
}
