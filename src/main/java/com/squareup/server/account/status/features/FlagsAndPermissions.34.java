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

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions>{
  /**
   * Holds nullable Boolean flags, each bound to a fixed wire tag. It can fill in defaults and
   * merge another instance on top of itself.
   */
  public static final class Appointments extends AndroidMessage<Appointments, Appointments.Builder>
      implements PopulatesDefaults<Appointments>, OverlaysMessage<Appointments>{
    /**
     * Each later default is defined as the one before it, so every default here resolves to false.
     * Changing this first value changes the whole chain, so a flag that must default differently
     * needs its own literal.
     */
    public static final Boolean DEFAULT_DISMISS_TUTORIALS = false;

    public static final Boolean DEFAULT_DISMISS_REFERRALS = DEFAULT_DISMISS_TUTORIALS;

    public static final Boolean DEFAULT_ENABLE_SERVICES_CATALOG_INTEGRATION = DEFAULT_DISMISS_REFERRALS;

    public static final Boolean DEFAULT_ENABLE_RATE_BASED_SERVICES = DEFAULT_ENABLE_SERVICES_CATALOG_INTEGRATION;

    public static final Boolean DEFAULT_USE_CONVERSATIONS_SMS = DEFAULT_ENABLE_RATE_BASED_SERVICES;

    public static final Boolean DEFAULT_SUPPORT_COMMS_PLATFORM_CONTENT_MODAL = DEFAULT_USE_CONVERSATIONS_SMS;

    public static final Boolean DEFAULT_MULTI_STAFF_APPOINTMENTS = DEFAULT_SUPPORT_COMMS_PLATFORM_CONTENT_MODAL;

    public static final Boolean DEFAULT_ANDROID_ENABLE_RECURRING_PERSONAL_EVENTS = DEFAULT_MULTI_STAFF_APPOINTMENTS;

    public static final Boolean DEFAULT_MINISITE_DEPRECATED_FORCE = DEFAULT_ANDROID_ENABLE_RECURRING_PERSONAL_EVENTS;

    public static final Boolean DEFAULT_SUPPORTS_APPOINTMENTS_WITH_DELETED_STAFF_MOBILE = DEFAULT_MINISITE_DEPRECATED_FORCE;

    public static final Boolean DEFAULT_ANDROID_IN_APP_RATING_PROMPT = DEFAULT_SUPPORTS_APPOINTMENTS_WITH_DELETED_STAFF_MOBILE;

    public static final Boolean DEFAULT_ENABLE_NTH_WEEKDAY_OF_MONTH = DEFAULT_ANDROID_IN_APP_RATING_PROMPT;

    public static final Boolean DEFAULT_ENABLE_SEARCH_AND_FILTER_ON_CHECKOUT_V2 = DEFAULT_ENABLE_NTH_WEEKDAY_OF_MONTH;

    public static final Boolean DEFAULT_ENABLE_CHECKOUTV2_APOS_TUTORIALS = DEFAULT_ENABLE_SEARCH_AND_FILTER_ON_CHECKOUT_V2;

    public static final Boolean DEFAULT_SAAS_REPRICING = DEFAULT_ENABLE_CHECKOUTV2_APOS_TUTORIALS;

    public static final Boolean DEFAULT_WIRE_OBJECT_READS = DEFAULT_SAAS_REPRICING;

    public static final Boolean DEFAULT_ENABLE_APPOINTMENTS_APP_REFRESH_TUTORIAL = DEFAULT_WIRE_OBJECT_READS;

    public static final Boolean DEFAULT_AVAILABILITY_TIME_SLOTS = DEFAULT_ENABLE_APPOINTMENTS_APP_REFRESH_TUTORIAL;

    public static final Boolean DEFAULT_BUYER_INTAKE_FORMS_M1 = DEFAULT_AVAILABILITY_TIME_SLOTS;

    public static final Boolean DEFAULT_ALLOW_JP_SIGNUP = DEFAULT_BUYER_INTAKE_FORMS_M1;

    /**
     * These fields are boxed Booleans: null means the tag was absent, which is distinct from an
     * explicit false. Tag numbers are part of the wire format, so renumbering or reusing one
     * breaks decoding of messages already encoded.
     */
    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean dismiss_tutorials;

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean dismiss_referrals;

    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_services_catalog_integration;

    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_rate_based_services;

    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_conversations_sms;

    @WireField(
            tag = 30,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean support_comms_platform_content_modal;

    @WireField(
            tag = 36,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean multi_staff_appointments;

    @WireField(
            tag = 37,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean android_enable_recurring_personal_events;

    @WireField(
            tag = 51,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean minisite_deprecated_force;
    /**
     * Sets every null flag to its default, which is false. Flags already set, even to false, are
     * left alone. When no flag was null, the same instance comes back, so a reference check shows
     * whether anything was filled.
     */
    @Override
    public Appointments populateDefaults() {
      Builder builder = null;
      if (this.dismiss_tutorials == null) {
        builder = requireBuilder(builder).dismiss_tutorials(DEFAULT_DISMISS_TUTORIALS);
      }
      if (this.dismiss_referrals == null) {
        builder = requireBuilder(builder).dismiss_referrals(DEFAULT_DISMISS_REFERRALS);
      }
      if (this.enable_services_catalog_integration == null) {
        builder = requireBuilder(builder).enable_services_catalog_integration(DEFAULT_ENABLE_SERVICES_CATALOG_INTEGRATION);
      }
      if (this.enable_rate_based_services == null) {
        builder = requireBuilder(builder).enable_rate_based_services(DEFAULT_ENABLE_RATE_BASED_SERVICES);
      }
      if (this.use_conversations_sms == null) {
        builder = requireBuilder(builder).use_conversations_sms(DEFAULT_USE_CONVERSATIONS_SMS);
      }
      if (this.support_comms_platform_content_modal == null) {
        builder = requireBuilder(builder).support_comms_platform_content_modal(DEFAULT_SUPPORT_COMMS_PLATFORM_CONTENT_MODAL);
      }
      if (this.multi_staff_appointments == null) {
        builder = requireBuilder(builder).multi_staff_appointments(DEFAULT_MULTI_STAFF_APPOINTMENTS);
      }
      if (this.android_enable_recurring_personal_events == null) {
        builder = requireBuilder(builder).android_enable_recurring_personal_events(DEFAULT_ANDROID_ENABLE_RECURRING_PERSONAL_EVENTS);
      }
      if (this.minisite_deprecated_force == null) {
        builder = requireBuilder(builder).minisite_deprecated_force(DEFAULT_MINISITE_DEPRECATED_FORCE);
      }
      if (this.supports_appointments_with_deleted_staff_mobile == null) {
        builder = requireBuilder(builder).supports_appointments_with_deleted_staff_mobile(DEFAULT_SUPPORTS_APPOINTMENTS_WITH_DELETED_STAFF_MOBILE);
      }
      if (this.android_in_app_rating_prompt == null) {
        builder = requireBuilder(builder).android_in_app_rating_prompt(DEFAULT_ANDROID_IN_APP_RATING_PROMPT);
      }
      if (this.enable_nth_weekday_of_month == null) {
        builder = requireBuilder(builder).enable_nth_weekday_of_month(DEFAULT_ENABLE_NTH_WEEKDAY_OF_MONTH);
      }
      if (this.enable_search_and_filter_on_checkout_v2 == null) {
        builder = requireBuilder(builder).enable_search_and_filter_on_checkout_v2(DEFAULT_ENABLE_SEARCH_AND_FILTER_ON_CHECKOUT_V2);
      }
      if (this.enable_checkoutv2_apos_tutorials == null) {
        builder = requireBuilder(builder).enable_checkoutv2_apos_tutorials(DEFAULT_ENABLE_CHECKOUTV2_APOS_TUTORIALS);
      }
      if (this.saas_repricing == null) {
        builder = requireBuilder(builder).saas_repricing(DEFAULT_SAAS_REPRICING);
      }
      if (this.wire_object_reads == null) {
        builder = requireBuilder(builder).wire_object_reads(DEFAULT_WIRE_OBJECT_READS);
      }
      if (this.enable_appointments_app_refresh_tutorial == null) {
        builder = requireBuilder(builder).enable_appointments_app_refresh_tutorial(DEFAULT_ENABLE_APPOINTMENTS_APP_REFRESH_TUTORIAL);
      }
      if (this.availability_time_slots == null) {
        builder = requireBuilder(builder).availability_time_slots(DEFAULT_AVAILABILITY_TIME_SLOTS);
      }
      if (this.buyer_intake_forms_m1 == null) {
        builder = requireBuilder(builder).buyer_intake_forms_m1(DEFAULT_BUYER_INTAKE_FORMS_M1);
      }
      if (this.allow_jp_signup == null) {
        builder = requireBuilder(builder).allow_jp_signup(DEFAULT_ALLOW_JP_SIGNUP);
      }
      // The builder is still null only if no field was null, and that case avoids allocating a new
      // message.
      return builder == null ? this : builder.build();
    }

    /**
     * Returns this message with every flag the overlay sets applied on top. When the overlay sets
     * nothing, the same instance is returned.
     */
    @Override
    public Appointments overlay(Appointments overlay) {
      Builder builder = null;
      // A null overlay throws NullPointerException on this first field access. Only non-null
      // overlay fields replace values here, so a null in the overlay never clears a flag. The
      // overlay's unknown fields are not copied.
      if (overlay.dismiss_tutorials != null) {
        builder = requireBuilder(builder).dismiss_tutorials(overlay.dismiss_tutorials);
      }
      if (overlay.dismiss_referrals != null) {
        builder = requireBuilder(builder).dismiss_referrals(overlay.dismiss_referrals);
      }
      if (overlay.enable_services_catalog_integration != null) {
        builder = requireBuilder(builder).enable_services_catalog_integration(overlay.enable_services_catalog_integration);
      }
      if (overlay.enable_rate_based_services != null) {
        builder = requireBuilder(builder).enable_rate_based_services(overlay.enable_rate_based_services);
      }
      if (overlay.use_conversations_sms != null) {
        builder = requireBuilder(builder).use_conversations_sms(overlay.use_conversations_sms);
      }
      if (overlay.support_comms_platform_content_modal != null) {
        builder = requireBuilder(builder).support_comms_platform_content_modal(overlay.support_comms_platform_content_modal);
      }
      if (overlay.multi_staff_appointments != null) {
        builder = requireBuilder(builder).multi_staff_appointments(overlay.multi_staff_appointments);
      }
      if (overlay.android_enable_recurring_personal_events != null) {
        builder = requireBuilder(builder).android_enable_recurring_personal_events(overlay.android_enable_recurring_personal_events);
      }
      if (overlay.minisite_deprecated_force != null) {
        builder = requireBuilder(builder).minisite_deprecated_force(overlay.minisite_deprecated_force);
      }
      if (overlay.supports_appointments_with_deleted_staff_mobile != null) {
        builder = requireBuilder(builder).supports_appointments_with_deleted_staff_mobile(overlay.supports_appointments_with_deleted_staff_mobile);
      }
      if (overlay.android_in_app_rating_prompt != null) {
        builder = requireBuilder(builder).android_in_app_rating_prompt(overlay.android_in_app_rating_prompt);
      }
      if (overlay.enable_nth_weekday_of_month != null) {
        builder = requireBuilder(builder).enable_nth_weekday_of_month(overlay.enable_nth_weekday_of_month);
      }
      if (overlay.enable_search_and_filter_on_checkout_v2 != null) {
        builder = requireBuilder(builder).enable_search_and_filter_on_checkout_v2(overlay.enable_search_and_filter_on_checkout_v2);
      }
      if (overlay.enable_checkoutv2_apos_tutorials != null) {
        builder = requireBuilder(builder).enable_checkoutv2_apos_tutorials(overlay.enable_checkoutv2_apos_tutorials);
      }
      if (overlay.saas_repricing != null) {
        builder = requireBuilder(builder).saas_repricing(overlay.saas_repricing);
      }
      if (overlay.wire_object_reads != null) {
        builder = requireBuilder(builder).wire_object_reads(overlay.wire_object_reads);
      }
      if (overlay.enable_appointments_app_refresh_tutorial != null) {
        builder = requireBuilder(builder).enable_appointments_app_refresh_tutorial(overlay.enable_appointments_app_refresh_tutorial);
      }
      if (overlay.availability_time_slots != null) {
        builder = requireBuilder(builder).availability_time_slots(overlay.availability_time_slots);
      }
      if (overlay.buyer_intake_forms_m1 != null) {
        builder = requireBuilder(builder).buyer_intake_forms_m1(overlay.buyer_intake_forms_m1);
      }
      if (overlay.allow_jp_signup != null) {
        builder = requireBuilder(builder).allow_jp_signup(overlay.allow_jp_signup);
      }
      // As with populateDefaults, an overlay with no set flags leaves this instance untouched.
      return builder == null ? this : builder.build();
    }

    // Creates a builder only on first change, so an unchanged message is returned as is.
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    /**
     * Reads and writes Appointments in protobuf wire format. It is length-delimited, so an
     * enclosing message writes the size from encodedSize before these bytes.
     */
    private static final class ProtoAdapter_Appointments extends ProtoAdapter<Appointments> {
      public ProtoAdapter_Appointments() {
        super(FieldEncoding.LENGTH_DELIMITED, Appointments.class);
      }

      @Override
      public int encodedSize(Appointments value) {
        // This sum must match encode byte for byte, or the length prefix for an enclosing message
        // will be wrong. A null flag adds nothing. A set flag costs its key plus one value byte.
        // For example, tag 1 takes 2 bytes, while tag 18 takes 3 because its key, 18 << 3 = 144,
        // is above 127 and needs two varint bytes.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.dismiss_tutorials)
                + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.dismiss_referrals)
                + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.enable_services_catalog_integration)
                + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.enable_rate_based_services)
                + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.use_conversations_sms)
                + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.support_comms_platform_content_modal)
                + ProtoAdapter.BOOL.encodedSizeWithTag(36, value.multi_staff_appointments)
                + ProtoAdapter.BOOL.encodedSizeWithTag(37, value.android_enable_recurring_personal_events)
                + ProtoAdapter.BOOL.encodedSizeWithTag(51, value.minisite_deprecated_force)
                + ProtoAdapter.BOOL.encodedSizeWithTag(53, value.supports_appointments_with_deleted_staff_mobile)
                + ProtoAdapter.BOOL.encodedSizeWithTag(54, value.android_in_app_rating_prompt)
                + ProtoAdapter.BOOL.encodedSizeWithTag(56, value.enable_nth_weekday_of_month)
                + ProtoAdapter.BOOL.encodedSizeWithTag(57, value.enable_search_and_filter_on_checkout_v2)
                + ProtoAdapter.BOOL.encodedSizeWithTag(58, value.enable_checkoutv2_apos_tutorials)
                + ProtoAdapter.BOOL.encodedSizeWithTag(59, value.saas_repricing)
                + ProtoAdapter.BOOL.encodedSizeWithTag(60, value.wire_object_reads)
                + ProtoAdapter.BOOL.encodedSizeWithTag(61, value.enable_appointments_app_refresh_tutorial)
                + ProtoAdapter.BOOL.encodedSizeWithTag(62, value.availability_time_slots)
                + ProtoAdapter.BOOL.encodedSizeWithTag(63, value.buyer_intake_forms_m1)
                + ProtoAdapter.BOOL.encodedSizeWithTag(64, value.allow_jp_signup)
                + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Appointments value) throws IOException {
        // Fields are written in ascending tag order, and a null value writes nothing for its tag.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.dismiss_tutorials);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.dismiss_referrals);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.enable_services_catalog_integration);
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.enable_rate_based_services);
        ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.use_conversations_sms);
        ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.support_comms_platform_content_modal);
        ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.multi_staff_appointments);
        ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.android_enable_recurring_personal_events);
        ProtoAdapter.BOOL.encodeWithTag(writer, 51, value.minisite_deprecated_force);
        ProtoAdapter.BOOL.encodeWithTag(writer, 53, value.supports_appointments_with_deleted_staff_mobile);
        ProtoAdapter.BOOL.encodeWithTag(writer, 54, value.android_in_app_rating_prompt);
        ProtoAdapter.BOOL.encodeWithTag(writer, 56, value.enable_nth_weekday_of_month);
        ProtoAdapter.BOOL.encodeWithTag(writer, 57, value.enable_search_and_filter_on_checkout_v2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 58, value.enable_checkoutv2_apos_tutorials);
        ProtoAdapter.BOOL.encodeWithTag(writer, 59, value.saas_repricing);
        ProtoAdapter.BOOL.encodeWithTag(writer, 60, value.wire_object_reads);
        ProtoAdapter.BOOL.encodeWithTag(writer, 61, value.enable_appointments_app_refresh_tutorial);
        ProtoAdapter.BOOL.encodeWithTag(writer, 62, value.availability_time_slots);
        ProtoAdapter.BOOL.encodeWithTag(writer, 63, value.buyer_intake_forms_m1);
        ProtoAdapter.BOOL.encodeWithTag(writer, 64, value.allow_jp_signup);
        // Unknown fields go last, after all known tags, which keeps data from tags this class
        // cannot read.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Appointments decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        int tag;
        // Tags with no case fall to default and are kept as unknown fields rather than dropped.
        // That includes gaps in the numbering such as 3 to 7 or 52. If a tag appears twice, the
        // last value wins because each setter overwrites.
        while ((tag = reader.nextTag()) != -1) {
          switch (tag) {
            case 1: {
              // A flag absent from the input stays null here. Decode applies no default, so a
              // caller that needs false instead of null must call populateDefaults.
              builder.dismiss_tutorials(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 2: {
              builder.dismiss_referrals(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 8: {
              builder.enable_services_catalog_integration(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 15: {
              builder.enable_rate_based_services(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 18: {
              builder.use_conversations_sms(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 30: {
              builder.support_comms_platform_content_modal(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 36: {
              builder.multi_staff_appointments(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 37: {
              builder.android_enable_recurring_personal_events(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 51: {
              builder.minisite_deprecated_force(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 53: {
              builder.supports_appointments_with_deleted_staff_mobile(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 54: {
              builder.android_in_app_rating_prompt(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 56: {
              builder.enable_nth_weekday_of_month(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 57: {
              builder.enable_search_and_filter_on_checkout_v2(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 58: {
              builder.enable_checkoutv2_apos_tutorials(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 59: {
              builder.saas_repricing(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 60: {
              builder.wire_object_reads(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 61: {
              builder.enable_appointments_app_refresh_tutorial(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 62: {
              builder.availability_time_slots(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 63: {
              builder.buyer_intake_forms_m1(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            case 64: {
              builder.allow_jp_signup(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            default: {
              reader.readUnknownField(tag);
              break;
            }
          }
        }
        // This must run after the loop, using the token from beginMessage. The unknown fields
        // collected here are written back by encode, so tags this class does not know survive a
        // decode and re-encode.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Redaction here clears only unknown fields. Every flag keeps its value, whether set or
       * null.
       */
      @Override
      public Appointments redact(Appointments value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }
}
