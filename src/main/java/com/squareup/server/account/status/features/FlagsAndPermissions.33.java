package com.squareup.server.account.status.features;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import okio.ByteString;

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Feature flags for appointments, carried as a protocol buffer message. Every field is a
   * nullable Boolean, so null (not sent) stays distinct from an explicit false in equals, hashCode
   * and toString.
   */
  public static final class Appointments extends AndroidMessage<Appointments, Appointments.Builder> implements PopulatesDefaults<Appointments>, OverlaysMessage<Appointments> {
    public static final ProtoAdapter<Appointments> ADAPTER = new ProtoAdapter_Appointments();

    /**
     * Tag numbers, not field order or names, identify each field on the wire, and the gaps between
     * them are left as they are. Renumbering a field makes older encoded data decode into the
     * wrong flag.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean dismiss_tutorials;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 2)
    public final Boolean dismiss_referrals;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 8)
    public final Boolean enable_services_catalog_integration;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
    public final Boolean enable_rate_based_services;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
    public final Boolean use_conversations_sms;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 30)
    public final Boolean support_comms_platform_content_modal;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 36)
    public final Boolean multi_staff_appointments;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 37)
    public final Boolean android_enable_recurring_personal_events;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 51)
    public final Boolean minisite_deprecated_force;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 53)
    public final Boolean supports_appointments_with_deleted_staff_mobile;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 54)
    public final Boolean android_in_app_rating_prompt;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 56)
    public final Boolean enable_nth_weekday_of_month;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 57)
    public final Boolean enable_search_and_filter_on_checkout_v2;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 58)
    public final Boolean enable_checkoutv2_apos_tutorials;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 59)
    public final Boolean saas_repricing;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 60)
    public final Boolean wire_object_reads;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 61)
    public final Boolean enable_appointments_app_refresh_tutorial;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 62)
    public final Boolean availability_time_slots;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 63)
    public final Boolean buyer_intake_forms_m1;
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 64)
    public final Boolean allow_jp_signup;

    /**
     * Copies each flag from the builder. Later changes to the builder do not reach this message,
     * because the fields are final and Boolean values cannot change.
     */
    public Appointments(Builder builder, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.dismiss_tutorials = builder.dismiss_tutorials;
      this.dismiss_referrals = builder.dismiss_referrals;
      this.enable_services_catalog_integration = builder.enable_services_catalog_integration;
      this.enable_rate_based_services = builder.enable_rate_based_services;
      this.use_conversations_sms = builder.use_conversations_sms;
      this.support_comms_platform_content_modal = builder.support_comms_platform_content_modal;
      this.multi_staff_appointments = builder.multi_staff_appointments;
      this.android_enable_recurring_personal_events = builder.android_enable_recurring_personal_events;
      this.minisite_deprecated_force = builder.minisite_deprecated_force;
      this.supports_appointments_with_deleted_staff_mobile = builder.supports_appointments_with_deleted_staff_mobile;
      this.android_in_app_rating_prompt = builder.android_in_app_rating_prompt;
      this.enable_nth_weekday_of_month = builder.enable_nth_weekday_of_month;
      this.enable_search_and_filter_on_checkout_v2 = builder.enable_search_and_filter_on_checkout_v2;
      this.enable_checkoutv2_apos_tutorials = builder.enable_checkoutv2_apos_tutorials;
      this.saas_repricing = builder.saas_repricing;
      this.wire_object_reads = builder.wire_object_reads;
      this.enable_appointments_app_refresh_tutorial = builder.enable_appointments_app_refresh_tutorial;
      this.availability_time_slots = builder.availability_time_slots;
      this.buyer_intake_forms_m1 = builder.buyer_intake_forms_m1;
      this.allow_jp_signup = builder.allow_jp_signup;
    }

    /**
     * Returns a builder holding every flag of this message, so a caller can change a few flags and
     * build a new message without touching this one.
     */
    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.dismiss_tutorials = dismiss_tutorials;
      builder.dismiss_referrals = dismiss_referrals;
      builder.enable_services_catalog_integration = enable_services_catalog_integration;
      builder.enable_rate_based_services = enable_rate_based_services;
      builder.use_conversations_sms = use_conversations_sms;
      builder.support_comms_platform_content_modal = support_comms_platform_content_modal;
      builder.multi_staff_appointments = multi_staff_appointments;
      builder.android_enable_recurring_personal_events = android_enable_recurring_personal_events;
      builder.minisite_deprecated_force = minisite_deprecated_force;
      builder.supports_appointments_with_deleted_staff_mobile = supports_appointments_with_deleted_staff_mobile;
      builder.android_in_app_rating_prompt = android_in_app_rating_prompt;
      builder.enable_nth_weekday_of_month = enable_nth_weekday_of_month;
      builder.enable_search_and_filter_on_checkout_v2 = enable_search_and_filter_on_checkout_v2;
      builder.enable_checkoutv2_apos_tutorials = enable_checkoutv2_apos_tutorials;
      builder.saas_repricing = saas_repricing;
      builder.wire_object_reads = wire_object_reads;
      builder.enable_appointments_app_refresh_tutorial = enable_appointments_app_refresh_tutorial;
      builder.availability_time_slots = availability_time_slots;
      builder.buyer_intake_forms_m1 = buyer_intake_forms_m1;
      builder.allow_jp_signup = allow_jp_signup;
      // Carries over fields this class has no member for. Dropping them here would lose them when
      // the edited message is encoded again.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Two messages are equal only if every flag matches, with null equal only to null, and their
     * unknown fields match too. Two messages with the same known flags but different unknown data
     * are not equal.
     */
    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Appointments)) return false;
      Appointments o = (Appointments) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(dismiss_tutorials, o.dismiss_tutorials)
          && Internal.equals(dismiss_referrals, o.dismiss_referrals)
          && Internal.equals(enable_services_catalog_integration, o.enable_services_catalog_integration)
          && Internal.equals(enable_rate_based_services, o.enable_rate_based_services)
          && Internal.equals(use_conversations_sms, o.use_conversations_sms)
          && Internal.equals(support_comms_platform_content_modal, o.support_comms_platform_content_modal)
          && Internal.equals(multi_staff_appointments, o.multi_staff_appointments)
          && Internal.equals(android_enable_recurring_personal_events, o.android_enable_recurring_personal_events)
          && Internal.equals(minisite_deprecated_force, o.minisite_deprecated_force)
          && Internal.equals(supports_appointments_with_deleted_staff_mobile, o.supports_appointments_with_deleted_staff_mobile)
          && Internal.equals(android_in_app_rating_prompt, o.android_in_app_rating_prompt)
          && Internal.equals(enable_nth_weekday_of_month, o.enable_nth_weekday_of_month)
          && Internal.equals(enable_search_and_filter_on_checkout_v2, o.enable_search_and_filter_on_checkout_v2)
          && Internal.equals(enable_checkoutv2_apos_tutorials, o.enable_checkoutv2_apos_tutorials)
          && Internal.equals(saas_repricing, o.saas_repricing)
          && Internal.equals(wire_object_reads, o.wire_object_reads)
          && Internal.equals(enable_appointments_app_refresh_tutorial, o.enable_appointments_app_refresh_tutorial)
          && Internal.equals(availability_time_slots, o.availability_time_slots)
          && Internal.equals(buyer_intake_forms_m1, o.buyer_intake_forms_m1)
          && Internal.equals(allow_jp_signup, o.allow_jp_signup);
    }

    /**
     * The hash is computed once and stored, which is only sound because every field is final. A
     * stored value of 0 means "not yet computed", so a message whose hash really is 0 is
     * recomputed on every call, which gives the same answer.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each flag folds in as result * 37 plus the flag's hash. Boolean.TRUE hashes to 1231,
        // Boolean.FALSE to 1237 and null adds 0, so true, false and unset give different results.
        // Overflow wraps around silently, which is harmless for a hash.
        result = result * 37 + (dismiss_tutorials != null ? dismiss_tutorials.hashCode() : 0);
        result = result * 37 + (dismiss_referrals != null ? dismiss_referrals.hashCode() : 0);
        result = result * 37 + (enable_services_catalog_integration != null ? enable_services_catalog_integration.hashCode() : 0);
        result = result * 37 + (enable_rate_based_services != null ? enable_rate_based_services.hashCode() : 0);
        result = result * 37 + (use_conversations_sms != null ? use_conversations_sms.hashCode() : 0);
        result = result * 37 + (support_comms_platform_content_modal != null ? support_comms_platform_content_modal.hashCode() : 0);
        result = result * 37 + (multi_staff_appointments != null ? multi_staff_appointments.hashCode() : 0);
        result = result * 37 + (android_enable_recurring_personal_events != null ? android_enable_recurring_personal_events.hashCode() : 0);
        result = result * 37 + (minisite_deprecated_force != null ? minisite_deprecated_force.hashCode() : 0);
        result = result * 37 + (supports_appointments_with_deleted_staff_mobile != null ? supports_appointments_with_deleted_staff_mobile.hashCode() : 0);
        result = result * 37 + (android_in_app_rating_prompt != null ? android_in_app_rating_prompt.hashCode() : 0);
        result = result * 37 + (enable_nth_weekday_of_month != null ? enable_nth_weekday_of_month.hashCode() : 0);
        result = result * 37 + (enable_search_and_filter_on_checkout_v2 != null ? enable_search_and_filter_on_checkout_v2.hashCode() : 0);
        result = result * 37 + (enable_checkoutv2_apos_tutorials != null ? enable_checkoutv2_apos_tutorials.hashCode() : 0);
        result = result * 37 + (saas_repricing != null ? saas_repricing.hashCode() : 0);
        result = result * 37 + (wire_object_reads != null ? wire_object_reads.hashCode() : 0);
        result = result * 37 + (enable_appointments_app_refresh_tutorial != null ? enable_appointments_app_refresh_tutorial.hashCode() : 0);
        result = result * 37 + (availability_time_slots != null ? availability_time_slots.hashCode() : 0);
        result = result * 37 + (buyer_intake_forms_m1 != null ? buyer_intake_forms_m1.hashCode() : 0);
        // The flags must be folded in the same order on every call. The order does not have to
        // match equals, but adding a field here without adding it to equals breaks the rule that
        // equal messages hash alike.
        result = result * 37 + (allow_jp_signup != null ? allow_jp_signup.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    /**
     * Lists only the flags that are set. Every entry is written with a leading ", " so the first
     * separator can be cut off at the end instead of tracking whether an entry is the first one.
     */
    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (dismiss_tutorials != null) builder.append(", dismiss_tutorials=").append(dismiss_tutorials);
      if (dismiss_referrals != null) builder.append(", dismiss_referrals=").append(dismiss_referrals);
      if (enable_services_catalog_integration != null) builder.append(", enable_services_catalog_integration=").append(enable_services_catalog_integration);
      if (enable_rate_based_services != null) builder.append(", enable_rate_based_services=").append(enable_rate_based_services);
      if (use_conversations_sms != null) builder.append(", use_conversations_sms=").append(use_conversations_sms);
      if (support_comms_platform_content_modal != null) builder.append(", support_comms_platform_content_modal=").append(support_comms_platform_content_modal);
      if (multi_staff_appointments != null) builder.append(", multi_staff_appointments=").append(multi_staff_appointments);
      if (android_enable_recurring_personal_events != null) builder.append(", android_enable_recurring_personal_events=").append(android_enable_recurring_personal_events);
      if (minisite_deprecated_force != null) builder.append(", minisite_deprecated_force=").append(minisite_deprecated_force);
      if (supports_appointments_with_deleted_staff_mobile != null) builder.append(", supports_appointments_with_deleted_staff_mobile=").append(supports_appointments_with_deleted_staff_mobile);
      if (android_in_app_rating_prompt != null) builder.append(", android_in_app_rating_prompt=").append(android_in_app_rating_prompt);
      if (enable_nth_weekday_of_month != null) builder.append(", enable_nth_weekday_of_month=").append(enable_nth_weekday_of_month);
      if (enable_search_and_filter_on_checkout_v2 != null) builder.append(", enable_search_and_filter_on_checkout_v2=").append(enable_search_and_filter_on_checkout_v2);
      if (enable_checkoutv2_apos_tutorials != null) builder.append(", enable_checkoutv2_apos_tutorials=").append(enable_checkoutv2_apos_tutorials);
      if (saas_repricing != null) builder.append(", saas_repricing=").append(saas_repricing);
      if (wire_object_reads != null) builder.append(", wire_object_reads=").append(wire_object_reads);
      if (enable_appointments_app_refresh_tutorial != null) builder.append(", enable_appointments_app_refresh_tutorial=").append(enable_appointments_app_refresh_tutorial);
      if (availability_time_slots != null) builder.append(", availability_time_slots=").append(availability_time_slots);
      if (buyer_intake_forms_m1 != null) builder.append(", buyer_intake_forms_m1=").append(buyer_intake_forms_m1);
      if (allow_jp_signup != null) builder.append(", allow_jp_signup=").append(allow_jp_signup);
      // Swaps the first two characters, the leading ", ", for the class name. For example, ",
      // saas_repricing=true" becomes "Appointments{saas_repricing=true}". With no flags set the
      // builder is empty and replace still works, giving "Appointments{}".
      return builder.replace(0, 2, "Appointments{").append('}').toString();
    }

  }
}
