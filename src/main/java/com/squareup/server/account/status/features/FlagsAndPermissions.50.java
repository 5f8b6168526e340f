package com.squareup.server.account.status.features;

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
 * Immutable message that supports populateDefaults and overlay through the two implemented
 * interfaces; the Employee group is nested below.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

    /**
     * Immutable message with ten optional boolean fields. Null means "not sent", which is distinct
     * from false; populateDefaults and overlay are the two ways to resolve nulls.
     */
    public static final class Employee extends AndroidMessage<Employee, Employee.Builder> implements PopulatesDefaults<Employee>, OverlaysMessage<Employee> {
        public static final ProtoAdapter<Employee> ADAPTER = new ProtoAdapter_Employee();
        /**
         * These constants are not applied on decode or encode; only populateDefaults reads them.
         */
        public static final Boolean DEFAULT_SHOW_PASSCODE_SCREEN_ON_STARTUP = false;
        public static final Boolean DEFAULT_TEAM_ADD_ON = false;
        public static final Boolean DEFAULT_TEAM_APPLET = false;
        public static final Boolean DEFAULT_TEAM_MEMBER_BADGES = false;
        public static final Boolean DEFAULT_TIME_TRACKING_DEVICE_LEVEL = false;
        public static final Boolean DEFAULT_UPDATED_GUEST_ACCESS = false;
        public static final Boolean DEFAULT_USE_REPORTS_GRANULAR_PERMISSIONS = false;
        public static final Boolean DEFAULT_USE_SETTINGS_GRANULAR_PERMISSIONS = false;
        public static final Boolean DEFAULT_USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION = false;
        public static final Boolean DEFAULT_X2_TEAM_BADGES_AUTH_REDESIGN = false;
        /**
         * Field declaration order here is alphabetical, while the wire tags run from 1 to 10 in a
         * different order. The tag, not the position, fixes the encoding, and changing a tag
         * breaks compatibility with data that is already encoded.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
        public final Boolean show_passcode_screen_on_startup;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
        public final Boolean team_add_on;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
        public final Boolean team_applet;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
        public final Boolean team_member_badges;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
        public final Boolean time_tracking_device_level;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
        public final Boolean x2_team_badges_auth_redesign;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean updated_guest_access;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
        public final Boolean use_reports_granular_permissions;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 4)
        public final Boolean use_settings_granular_permissions;
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 5)
        public final Boolean use_view_detailed_sales_reports_permission;

        /**
         * Starts with no unknown fields.
         */
        public Employee(Boolean updated_guest_access, Boolean time_tracking_device_level, Boolean use_reports_granular_permissions, Boolean use_settings_granular_permissions, Boolean use_view_detailed_sales_reports_permission, Boolean team_applet, Boolean show_passcode_screen_on_startup, Boolean team_add_on, Boolean team_member_badges, Boolean x2_team_badges_auth_redesign) {
            this(updated_guest_access, time_tracking_device_level, use_reports_granular_permissions, use_settings_granular_permissions, use_view_detailed_sales_reports_permission, team_applet, show_passcode_screen_on_startup, team_add_on, team_member_badges, x2_team_badges_auth_redesign, ByteString.EMPTY);
        }

        /**
         * All ten parameters are Boolean and positional in tag order 1 to 10, so swapped arguments
         * still compile. A null argument means the field is absent; no value is checked here.
         */
        public Employee(Boolean updated_guest_access, Boolean time_tracking_device_level, Boolean use_reports_granular_permissions, Boolean use_settings_granular_permissions, Boolean use_view_detailed_sales_reports_permission, Boolean team_applet, Boolean show_passcode_screen_on_startup, Boolean team_add_on, Boolean team_member_badges, Boolean x2_team_badges_auth_redesign, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.updated_guest_access = updated_guest_access;
            this.time_tracking_device_level = time_tracking_device_level;
            this.use_reports_granular_permissions = use_reports_granular_permissions;
            this.use_settings_granular_permissions = use_settings_granular_permissions;
            this.use_view_detailed_sales_reports_permission = use_view_detailed_sales_reports_permission;
            this.team_applet = team_applet;
            this.show_passcode_screen_on_startup = show_passcode_screen_on_startup;
            this.team_add_on = team_add_on;
            this.team_member_badges = team_member_badges;
            this.x2_team_badges_auth_redesign = x2_team_badges_auth_redesign;
        }

        /**
         * Copies every field and the unknown fields, so a builder built without changes yields an
         * equal message.
         */
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.updated_guest_access = this.updated_guest_access;
            builder.time_tracking_device_level = this.time_tracking_device_level;
            builder.use_reports_granular_permissions = this.use_reports_granular_permissions;
            builder.use_settings_granular_permissions = this.use_settings_granular_permissions;
            builder.use_view_detailed_sales_reports_permission = this.use_view_detailed_sales_reports_permission;
            builder.team_applet = this.team_applet;
            builder.show_passcode_screen_on_startup = this.show_passcode_screen_on_startup;
            builder.team_add_on = this.team_add_on;
            builder.team_member_badges = this.team_member_badges;
            builder.x2_team_badges_auth_redesign = this.x2_team_badges_auth_redesign;
            // Without this, a message rebuilt through populateDefaults or overlay would silently
            // lose fields it could not decode.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Employee)) {
                return false;
            }
            Employee that = (Employee) other;
            // Unknown fields take part in equality, so two messages with identical known fields
            // but different unread bytes are unequal. Internal.equals treats two nulls as equal,
            // and null differs from false.
            if (unknownFields().equals(that.unknownFields()) && Internal.equals(this.updated_guest_access, that.updated_guest_access) && Internal.equals(this.time_tracking_device_level, that.time_tracking_device_level) && Internal.equals(this.use_reports_granular_permissions, that.use_reports_granular_permissions) && Internal.equals(this.use_settings_granular_permissions, that.use_settings_granular_permissions) && Internal.equals(this.use_view_detailed_sales_reports_permission, that.use_view_detailed_sales_reports_permission) && Internal.equals(this.team_applet, that.team_applet) && Internal.equals(this.show_passcode_screen_on_startup, that.show_passcode_screen_on_startup) && Internal.equals(this.team_add_on, that.team_add_on) && Internal.equals(this.team_member_badges, that.team_member_badges)) {
                return Internal.equals(this.x2_team_badges_auth_redesign, that.x2_team_badges_auth_redesign);
            }
            return false;
        }

        public int hashCode() {
            // The cached hash is immutable once set because every field is final. Zero means "not
            // yet computed", so a message whose real hash is 0 is simply recomputed on each call
            // and stays correct.
            int result = this.hashCode;
            if (result != 0) {
                return result;
            }
            // Folds unknownFields and then the fields in tag order, multiplying by 37 before each
            // add; int overflow wraps silently. A null field adds 0, while Boolean.TRUE adds 1231
            // and Boolean.FALSE adds 1237. An unset field therefore hashes differently from an
            // explicit false, matching equals.
            int result2 = ((((((((((((((((((unknownFields().hashCode() * 37) + (this.updated_guest_access != null ? this.updated_guest_access.hashCode() : 0)) * 37) + (this.time_tracking_device_level != null ? this.time_tracking_device_level.hashCode() : 0)) * 37) + (this.use_reports_granular_permissions != null ? this.use_reports_granular_permissions.hashCode() : 0)) * 37) + (this.use_settings_granular_permissions != null ? this.use_settings_granular_permissions.hashCode() : 0)) * 37) + (this.use_view_detailed_sales_reports_permission != null ? this.use_view_detailed_sales_reports_permission.hashCode() : 0)) * 37) + (this.team_applet != null ? this.team_applet.hashCode() : 0)) * 37) + (this.show_passcode_screen_on_startup != null ? this.show_passcode_screen_on_startup.hashCode() : 0)) * 37) + (this.team_add_on != null ? this.team_add_on.hashCode() : 0)) * 37) + (this.team_member_badges != null ? this.team_member_badges.hashCode() : 0)) * 37;
            int x2_team_badges_auth_redesignHashCode = 0;
            if (this.x2_team_badges_auth_redesign != null) {
                x2_team_badges_auth_redesignHashCode = this.x2_team_badges_auth_redesign.hashCode();
            }
            result2 += x2_team_badges_auth_redesignHashCode;
            this.hashCode = result2;
            return result2;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.updated_guest_access != null) {
                builder.append(", updated_guest_access=").append(this.updated_guest_access);
            }
            if (this.time_tracking_device_level != null) {
                builder.append(", time_tracking_device_level=").append(this.time_tracking_device_level);
            }
            if (this.use_reports_granular_permissions != null) {
                builder.append(", use_reports_granular_permissions=").append(this.use_reports_granular_permissions);
            }
            if (this.use_settings_granular_permissions != null) {
                builder.append(", use_settings_granular_permissions=").append(this.use_settings_granular_permissions);
            }
            if (this.use_view_detailed_sales_reports_permission != null) {
                builder.append(", use_view_detailed_sales_reports_permission=").append(this.use_view_detailed_sales_reports_permission);
            }
            if (this.team_applet != null) {
                builder.append(", team_applet=").append(this.team_applet);
            }
            if (this.show_passcode_screen_on_startup != null) {
                builder.append(", show_passcode_screen_on_startup=").append(this.show_passcode_screen_on_startup);
            }
            if (this.team_add_on != null) {
                builder.append(", team_add_on=").append(this.team_add_on);
            }
            if (this.team_member_badges != null) {
                builder.append(", team_member_badges=").append(this.team_member_badges);
            }
            if (this.x2_team_badges_auth_redesign != null) {
                builder.append(", x2_team_badges_auth_redesign=").append(this.x2_team_badges_auth_redesign);
            }
            // Each present field adds a leading ", ", and the first two characters are then
            // swapped for the type name. With every field null the buffer is empty, the end index
            // is clamped, and the result is "Employee{}".
            return builder.replace(0, 2, "Employee{").append('}').toString();
        }

        /**
         * Replaces every null field with its DEFAULT_ constant, which is false for all ten, and
         * keeps fields that are already set, including an explicit false. Unknown fields are
         * carried over. If no field is null, this same instance is returned, so a caller can tell
         * from identity that nothing was filled.
         */
        public Employee populateDefaults() {
            Builder builder = null;
            if (this.updated_guest_access == null) {
                builder = requireBuilder(null).updated_guest_access(DEFAULT_UPDATED_GUEST_ACCESS);
            }
            if (this.time_tracking_device_level == null) {
                builder = requireBuilder(builder).time_tracking_device_level(DEFAULT_TIME_TRACKING_DEVICE_LEVEL);
            }
            if (this.use_reports_granular_permissions == null) {
                builder = requireBuilder(builder).use_reports_granular_permissions(DEFAULT_USE_REPORTS_GRANULAR_PERMISSIONS);
            }
            if (this.use_settings_granular_permissions == null) {
                builder = requireBuilder(builder).use_settings_granular_permissions(DEFAULT_USE_SETTINGS_GRANULAR_PERMISSIONS);
            }
            if (this.use_view_detailed_sales_reports_permission == null) {
                builder = requireBuilder(builder).use_view_detailed_sales_reports_permission(DEFAULT_USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION);
            }
            if (this.team_applet == null) {
                builder = requireBuilder(builder).team_applet(DEFAULT_TEAM_APPLET);
            }
            if (this.show_passcode_screen_on_startup == null) {
                builder = requireBuilder(builder).show_passcode_screen_on_startup(DEFAULT_SHOW_PASSCODE_SCREEN_ON_STARTUP);
            }
            if (this.team_add_on == null) {
                builder = requireBuilder(builder).team_add_on(DEFAULT_TEAM_ADD_ON);
            }
            if (this.team_member_badges == null) {
                builder = requireBuilder(builder).team_member_badges(DEFAULT_TEAM_MEMBER_BADGES);
            }
            if (this.x2_team_badges_auth_redesign == null) {
                builder = requireBuilder(builder).x2_team_badges_auth_redesign(DEFAULT_X2_TEAM_BADGES_AUTH_REDESIGN);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Despite the parameter name, every non-null field of defaults overwrites this message's
         * value, and only fields left null in defaults keep their current value. Unknown fields
         * come from this message, never from defaults. A null defaults throws NullPointerException
         * on the first field read. When defaults has no field set, the same instance is returned,
         * not a copy.
         */
        public Employee overlay(Employee defaults) {
            Builder builder = null;
            if (defaults.updated_guest_access != null) {
                builder = requireBuilder(null).updated_guest_access(defaults.updated_guest_access);
            }
            if (defaults.time_tracking_device_level != null) {
                builder = requireBuilder(builder).time_tracking_device_level(defaults.time_tracking_device_level);
            }
            if (defaults.use_reports_granular_permissions != null) {
                builder = requireBuilder(builder).use_reports_granular_permissions(defaults.use_reports_granular_permissions);
            }
            if (defaults.use_settings_granular_permissions != null) {
                builder = requireBuilder(builder).use_settings_granular_permissions(defaults.use_settings_granular_permissions);
            }
            if (defaults.use_view_detailed_sales_reports_permission != null) {
                builder = requireBuilder(builder).use_view_detailed_sales_reports_permission(defaults.use_view_detailed_sales_reports_permission);
            }
            if (defaults.team_applet != null) {
                builder = requireBuilder(builder).team_applet(defaults.team_applet);
            }
            if (defaults.show_passcode_screen_on_startup != null) {
                builder = requireBuilder(builder).show_passcode_screen_on_startup(defaults.show_passcode_screen_on_startup);
            }
            if (defaults.team_add_on != null) {
                builder = requireBuilder(builder).team_add_on(defaults.team_add_on);
            }
            if (defaults.team_member_badges != null) {
                builder = requireBuilder(builder).team_member_badges(defaults.team_member_badges);
            }
            if (defaults.x2_team_badges_auth_redesign != null) {
                builder = requireBuilder(builder).x2_team_badges_auth_redesign(defaults.x2_team_badges_auth_redesign);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Creates the builder only on first need, so populateDefaults and overlay allocate nothing
         * when no field changes. Each caller must pass back the builder it got, or earlier changes
         * are lost.
         */
        private Builder requireBuilder(Builder builder) {
            return builder == null ? newBuilder() : builder;
        }

        private static final class ProtoAdapter_Employee extends ProtoAdapter<Employee> {
            public ProtoAdapter_Employee() {
                // LENGTH_DELIMITED is used because this type is encoded as a nested message with a
                // length prefix.
                super(FieldEncoding.LENGTH_DELIMITED, Employee.class);
            }

            /**
             * Must add up exactly what encode writes, including the unknown field bytes, or the
             * enclosing length prefix will be wrong.
             */
            public int encodedSize(Employee value) {
                return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.updated_guest_access) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.time_tracking_device_level) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.use_reports_granular_permissions) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.use_settings_granular_permissions) + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.use_view_detailed_sales_reports_permission) + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.team_applet) + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.show_passcode_screen_on_startup) + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.team_add_on) + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.team_member_badges) + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.x2_team_badges_auth_redesign) + value.unknownFields().size();
            }

            /**
             * Writes fields in ascending tag order; a null field is skipped by encodeWithTag.
             * Unknown fields are written last, verbatim, so data from a newer schema survives a
             * decode and encode round trip.
             */
            public void encode(ProtoWriter writer, Employee value) throws IOException {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.updated_guest_access);
                ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.time_tracking_device_level);
                ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.use_reports_granular_permissions);
                ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.use_settings_granular_permissions);
                ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.use_view_detailed_sales_reports_permission);
                ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.team_applet);
                ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.show_passcode_screen_on_startup);
                ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.team_add_on);
                ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.team_member_badges);
                ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.x2_team_badges_auth_redesign);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * A tag that appears more than once keeps the last value read, because each case
             * overwrites the builder field.
             */
            public Employee decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int tag = reader.nextTag();
                    // -1 marks the end of this message's bytes as opened by beginMessage.
                    if (tag == -1) {
                        break;
                    }
                    switch (tag) {
                        case 1:
                            builder.updated_guest_access(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 2:
                            builder.time_tracking_device_level(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 3:
                            builder.use_reports_granular_permissions(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 4:
                            builder.use_settings_granular_permissions(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 5:
                            builder.use_view_detailed_sales_reports_permission(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 6:
                            builder.team_applet(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 7:
                            builder.show_passcode_screen_on_startup(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 8:
                            builder.team_add_on(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 9:
                            builder.team_member_badges(ProtoAdapter.BOOL.decode(reader));
                            break;
                        case 10:
                            builder.x2_team_badges_auth_redesign(ProtoAdapter.BOOL.decode(reader));
                            break;
                        // Tags outside 1 to 10 are kept as unknown fields instead of being
                        // dropped, so re-encoding preserves them.
                        default:
                            reader.readUnknownField(tag);
                            break;
                    }
                }
                // Must run after the loop so the reader's message scope is closed, and so every
                // skipped field gathered by readUnknownField is attached.
                builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                return builder.build();
            }

            /**
             * No field is marked for redaction, so all ten values are kept and only the unknown
             * fields are removed.
             */
            public Employee redact(Employee value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        /**
         * Setters store the value as given, including null, which clears the field back to unset.
         * Nothing is validated until build.
         */
        public static final class Builder extends Message.Builder<Employee, Builder> {
            public Boolean show_passcode_screen_on_startup;
            public Boolean team_add_on;
            public Boolean team_applet;
            public Boolean team_member_badges;
            public Boolean time_tracking_device_level;
            public Boolean updated_guest_access;
            public Boolean use_reports_granular_permissions;
            public Boolean use_settings_granular_permissions;
            public Boolean use_view_detailed_sales_reports_permission;
            public Boolean x2_team_badges_auth_redesign;

            public Builder updated_guest_access(Boolean updated_guest_access) {
                this.updated_guest_access = updated_guest_access;
                return this;
            }

            public Builder time_tracking_device_level(Boolean time_tracking_device_level) {
                this.time_tracking_device_level = time_tracking_device_level;
                return this;
            }

            public Builder use_reports_granular_permissions(Boolean use_reports_granular_permissions) {
                this.use_reports_granular_permissions = use_reports_granular_permissions;
                return this;
            }

            public Builder use_settings_granular_permissions(Boolean use_settings_granular_permissions) {
                this.use_settings_granular_permissions = use_settings_granular_permissions;
                return this;
            }

            public Builder use_view_detailed_sales_reports_permission(Boolean use_view_detailed_sales_reports_permission) {
                this.use_view_detailed_sales_reports_permission = use_view_detailed_sales_reports_permission;
                return this;
            }

            public Builder team_applet(Boolean team_applet) {
                this.team_applet = team_applet;
                return this;
            }

            public Builder show_passcode_screen_on_startup(Boolean show_passcode_screen_on_startup) {
                this.show_passcode_screen_on_startup = show_passcode_screen_on_startup;
                return this;
            }

            public Builder team_add_on(Boolean team_add_on) {
                this.team_add_on = team_add_on;
                return this;
            }

            public Builder team_member_badges(Boolean team_member_badges) {
                this.team_member_badges = team_member_badges;
                return this;
            }

            public Builder x2_team_badges_auth_redesign(Boolean x2_team_badges_auth_redesign) {
                this.x2_team_badges_auth_redesign = x2_team_badges_auth_redesign;
                return this;
            }

            /**
             * The argument order must match the constructor's tag order, not the declaration order
             * of the fields above.
             */
            public Employee build() {
                return new Employee(this.updated_guest_access, this.time_tracking_device_level, this.use_reports_granular_permissions, this.use_settings_granular_permissions, this.use_view_detailed_sales_reports_permission, this.team_applet, this.show_passcode_screen_on_startup, this.team_add_on, this.team_member_badges, this.x2_team_badges_auth_redesign, super.buildUnknownFields());
            }
        }
    }
}
