package com.squareup.server.account.status.features;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

/**
 * Outer message type. In what is shown it only holds the nested SquareDevice message.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * Immutable message made of optional boolean flags. A null field means the flag was not sent,
   * which is kept separate from an explicit false. hashCode, toString, populateDefaults and
   * overlay all walk the fields in ascending tag order, 3 through 35. A new field has to be added
   * to all four methods, or it will be left out of hashing, printing, defaulting or merging.
   */
  public static final class SquareDevice extends AndroidMessage<SquareDevice, SquareDevice.Builder> implements PopulatesDefaults<SquareDevice>, OverlaysMessage<SquareDevice> {
    /**
     * Used by populateDefaults only, and only when the field is null. These defaults are false, so
     * a flag that was never sent reads as off once defaults are filled.
     */
    public static final Boolean DEFAULT_DIAGNOSTIC_DATA_REPORTER_2_FINGER_BUG_REPORTS = Boolean.FALSE;

    public static final Boolean DEFAULT_USE_BUYER_DISPLAY_SETTINGS_V2_X2 = Boolean.FALSE;

    public static final Boolean DEFAULT_BRAN_MULTIPLE_IMAGES = Boolean.FALSE;

    public static final Boolean DEFAULT_SPE_TMS_LOGIN_CHECK = Boolean.FALSE;

    public static final Boolean DEFAULT_CHECK_PTS_COMPLIANCE = Boolean.FALSE;

    public static final Boolean DEFAULT_SPM = Boolean.FALSE;

    public static final Boolean DEFAULT_SPE_FWUP_CRQ = Boolean.FALSE;

    public static final Boolean DEFAULT_JUMBOTRON_SERVICE_KEY_T2 = Boolean.FALSE;

    public static final Boolean DEFAULT_SPE_FWUP_WITHOUT_MATCHING_TMS = Boolean.FALSE;

    public static final Boolean DEFAULT_PRINTER_DITHERING_T2 = Boolean.FALSE;

    /**
     * Tags are the wire identity of each field, and they are not contiguous. Declaration order
     * does not matter, but changing a tag number breaks decoding of data already encoded with the
     * old number.
     */
    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean diagnostic_data_reporter_2_finger_bug_reports;

    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bran_multiple_images;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spe_tms_login_check;

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean check_pts_compliance;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spm;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spe_fwup_crq;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spe_fwup_without_matching_tms;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean printer_dithering_t2;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean jumbotron_service_key_t2;

    @WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_buyer_display_settings_v2_x2;

    /**
     * Boxed Boolean, like every flag here, so "absent" can be told apart from false.
     */
    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean t2_buyer_checkout_defaults_to_us_english;

    @WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_accessible_pin_tutorial;

    @WireField(
        tag = 24,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_file_size_analytics;

    @WireField(
        tag = 25,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bran_cart_scroll_logging;

    @WireField(
        tag = 27,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean preauth_tip_x2;

    @WireField(
        tag = 28,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean incompatible_bran_model;

    @WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_squid_bluetooth_settings;

    @WireField(
        tag = 31,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bran_use_secure_touch_accessibility_accessory;

    @WireField(
        tag = 32,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bran_screen_orientation_toggle;

    @WireField(
        tag = 33,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_squid_diagnostic_reporter;

    @WireField(
        tag = 35,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean x2_bran_device_workflow_card_present_refunds;

    // Returns the given builder, or a fresh one from this message when none exists yet.
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, and 0 means "not computed yet". If the
      // real hash happens to be 0, it is simply recomputed on every call. That is still correct,
      // just not cached.
      int result = hashCode;
      if (result == 0) {
        // Unknown fields are the seed, so two messages with equal known flags but different
        // unknown fields usually hash differently.
        result = unknownFields().hashCode();
        // Each step is result * 37 + field hash, with null counting as 0, and int overflow wraps.
        // For example, with an unknown-fields hash of 0 and only printer_dithering_t2 = TRUE, this
        // step gives 1231 (Boolean.TRUE.hashCode()). The remaining 20 steps each multiply that by
        // 37. The order of these lines is part of the hash value.
        result = result * 37 + (printer_dithering_t2 != null ? printer_dithering_t2.hashCode() : 0);
        result = result * 37 + (spe_fwup_without_matching_tms != null ? spe_fwup_without_matching_tms.hashCode() : 0);
        result = result * 37 + (jumbotron_service_key_t2 != null ? jumbotron_service_key_t2.hashCode() : 0);
        result = result * 37 + (spe_fwup_crq != null ? spe_fwup_crq.hashCode() : 0);
        result = result * 37 + (spm != null ? spm.hashCode() : 0);
        result = result * 37 + (check_pts_compliance != null ? check_pts_compliance.hashCode() : 0);
        result = result * 37 + (spe_tms_login_check != null ? spe_tms_login_check.hashCode() : 0);
        result = result * 37 + (bran_multiple_images != null ? bran_multiple_images.hashCode() : 0);
        result = result * 37 + (use_buyer_display_settings_v2_x2 != null ? use_buyer_display_settings_v2_x2.hashCode() : 0);
        result = result * 37 + (diagnostic_data_reporter_2_finger_bug_reports != null ? diagnostic_data_reporter_2_finger_bug_reports.hashCode() : 0);
        result = result * 37 + (use_accessible_pin_tutorial != null ? use_accessible_pin_tutorial.hashCode() : 0);
        result = result * 37 + (t2_buyer_checkout_defaults_to_us_english != null ? t2_buyer_checkout_defaults_to_us_english.hashCode() : 0);
        result = result * 37 + (use_file_size_analytics != null ? use_file_size_analytics.hashCode() : 0);
        result = result * 37 + (bran_cart_scroll_logging != null ? bran_cart_scroll_logging.hashCode() : 0);
        result = result * 37 + (preauth_tip_x2 != null ? preauth_tip_x2.hashCode() : 0);
        result = result * 37 + (incompatible_bran_model != null ? incompatible_bran_model.hashCode() : 0);
        result = result * 37 + (can_show_squid_bluetooth_settings != null ? can_show_squid_bluetooth_settings.hashCode() : 0);
        result = result * 37 + (bran_use_secure_touch_accessibility_accessory != null ? bran_use_secure_touch_accessibility_accessory.hashCode() : 0);
        result = result * 37 + (bran_screen_orientation_toggle != null ? bran_screen_orientation_toggle.hashCode() : 0);
        result = result * 37 + (use_squid_diagnostic_reporter != null ? use_squid_diagnostic_reporter.hashCode() : 0);
        result = result * 37 + (x2_bran_device_workflow_card_present_refunds != null ? x2_bran_device_workflow_card_present_refunds.hashCode() : 0);
        // Writing the cache without synchronization is harmless here. Every thread computes the
        // same value from final fields.
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      // Only non-null fields are printed, and each one is prefixed with ", ".
      StringBuilder builder = new StringBuilder();
      if (printer_dithering_t2 != null) builder.append(", printer_dithering_t2=").append(printer_dithering_t2);
      if (spe_fwup_without_matching_tms != null) builder.append(", spe_fwup_without_matching_tms=").append(spe_fwup_without_matching_tms);
      if (jumbotron_service_key_t2 != null) builder.append(", jumbotron_service_key_t2=").append(jumbotron_service_key_t2);
      if (spe_fwup_crq != null) builder.append(", spe_fwup_crq=").append(spe_fwup_crq);
      if (spm != null) builder.append(", spm=").append(spm);
      if (check_pts_compliance != null) builder.append(", check_pts_compliance=").append(check_pts_compliance);
      if (spe_tms_login_check != null) builder.append(", spe_tms_login_check=").append(spe_tms_login_check);
      if (bran_multiple_images != null) builder.append(", bran_multiple_images=").append(bran_multiple_images);
      if (use_buyer_display_settings_v2_x2 != null) builder.append(", use_buyer_display_settings_v2_x2=").append(use_buyer_display_settings_v2_x2);
      if (diagnostic_data_reporter_2_finger_bug_reports != null) builder.append(", diagnostic_data_reporter_2_finger_bug_reports=").append(diagnostic_data_reporter_2_finger_bug_reports);
      if (use_accessible_pin_tutorial != null) builder.append(", use_accessible_pin_tutorial=").append(use_accessible_pin_tutorial);
      if (t2_buyer_checkout_defaults_to_us_english != null) builder.append(", t2_buyer_checkout_defaults_to_us_english=").append(t2_buyer_checkout_defaults_to_us_english);
      if (use_file_size_analytics != null) builder.append(", use_file_size_analytics=").append(use_file_size_analytics);
      if (bran_cart_scroll_logging != null) builder.append(", bran_cart_scroll_logging=").append(bran_cart_scroll_logging);
      if (preauth_tip_x2 != null) builder.append(", preauth_tip_x2=").append(preauth_tip_x2);
      if (incompatible_bran_model != null) builder.append(", incompatible_bran_model=").append(incompatible_bran_model);
      if (can_show_squid_bluetooth_settings != null) builder.append(", can_show_squid_bluetooth_settings=").append(can_show_squid_bluetooth_settings);
      if (bran_use_secure_touch_accessibility_accessory != null) builder.append(", bran_use_secure_touch_accessibility_accessory=").append(bran_use_secure_touch_accessibility_accessory);
      if (bran_screen_orientation_toggle != null) builder.append(", bran_screen_orientation_toggle=").append(bran_screen_orientation_toggle);
      if (use_squid_diagnostic_reporter != null) builder.append(", use_squid_diagnostic_reporter=").append(use_squid_diagnostic_reporter);
      if (x2_bran_device_workflow_card_present_refunds != null) builder.append(", x2_bran_device_workflow_card_present_refunds=").append(x2_bran_device_workflow_card_present_refunds);
      // Swaps the leading ", " of the first entry for "SquareDevice{". With no fields set the
      // buffer is empty, and StringBuilder.replace clamps the end to the length, so the result is
      // "SquareDevice{}".
      return builder.replace(0, 2, "SquareDevice{").append('}').toString();
    }

    @Override
    public SquareDevice populateDefaults() {
      // The builder stays null until the first missing field is found. If every field is already
      // set, no builder is allocated and this same instance is returned.
      Builder builder = null;
      // Each check reads this message's own field, not the builder's, so earlier assignments in
      // this method never affect later checks.
      if (printer_dithering_t2 == null) builder = requireBuilder(builder).printer_dithering_t2(DEFAULT_PRINTER_DITHERING_T2);
      if (spe_fwup_without_matching_tms == null) builder = requireBuilder(builder).spe_fwup_without_matching_tms(DEFAULT_SPE_FWUP_WITHOUT_MATCHING_TMS);
      if (jumbotron_service_key_t2 == null) builder = requireBuilder(builder).jumbotron_service_key_t2(DEFAULT_JUMBOTRON_SERVICE_KEY_T2);
      if (spe_fwup_crq == null) builder = requireBuilder(builder).spe_fwup_crq(DEFAULT_SPE_FWUP_CRQ);
      if (spm == null) builder = requireBuilder(builder).spm(DEFAULT_SPM);
      if (check_pts_compliance == null) builder = requireBuilder(builder).check_pts_compliance(DEFAULT_CHECK_PTS_COMPLIANCE);
      if (spe_tms_login_check == null) builder = requireBuilder(builder).spe_tms_login_check(DEFAULT_SPE_TMS_LOGIN_CHECK);
      if (bran_multiple_images == null) builder = requireBuilder(builder).bran_multiple_images(DEFAULT_BRAN_MULTIPLE_IMAGES);
      if (use_buyer_display_settings_v2_x2 == null) builder = requireBuilder(builder).use_buyer_display_settings_v2_x2(DEFAULT_USE_BUYER_DISPLAY_SETTINGS_V2_X2);
      if (diagnostic_data_reporter_2_finger_bug_reports == null) builder = requireBuilder(builder).diagnostic_data_reporter_2_finger_bug_reports(DEFAULT_DIAGNOSTIC_DATA_REPORTER_2_FINGER_BUG_REPORTS);
      if (use_accessible_pin_tutorial == null) builder = requireBuilder(builder).use_accessible_pin_tutorial(DEFAULT_USE_ACCESSIBLE_PIN_TUTORIAL);
      if (t2_buyer_checkout_defaults_to_us_english == null) builder = requireBuilder(builder).t2_buyer_checkout_defaults_to_us_english(DEFAULT_T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH);
      if (use_file_size_analytics == null) builder = requireBuilder(builder).use_file_size_analytics(DEFAULT_USE_FILE_SIZE_ANALYTICS);
      if (bran_cart_scroll_logging == null) builder = requireBuilder(builder).bran_cart_scroll_logging(DEFAULT_BRAN_CART_SCROLL_LOGGING);
      if (preauth_tip_x2 == null) builder = requireBuilder(builder).preauth_tip_x2(DEFAULT_PREAUTH_TIP_X2);
      if (incompatible_bran_model == null) builder = requireBuilder(builder).incompatible_bran_model(DEFAULT_INCOMPATIBLE_BRAN_MODEL);
      if (can_show_squid_bluetooth_settings == null) builder = requireBuilder(builder).can_show_squid_bluetooth_settings(DEFAULT_CAN_SHOW_SQUID_BLUETOOTH_SETTINGS);
      if (bran_use_secure_touch_accessibility_accessory == null) builder = requireBuilder(builder).bran_use_secure_touch_accessibility_accessory(DEFAULT_BRAN_USE_SECURE_TOUCH_ACCESSIBILITY_ACCESSORY);
      if (bran_screen_orientation_toggle == null) builder = requireBuilder(builder).bran_screen_orientation_toggle(DEFAULT_BRAN_SCREEN_ORIENTATION_TOGGLE);
      if (use_squid_diagnostic_reporter == null) builder = requireBuilder(builder).use_squid_diagnostic_reporter(DEFAULT_USE_SQUID_DIAGNOSTIC_REPORTER);
      if (x2_bran_device_workflow_card_present_refunds == null) builder = requireBuilder(builder).x2_bran_device_workflow_card_present_refunds(DEFAULT_X2_BRAN_DEVICE_WORKFLOW_CARD_PRESENT_REFUNDS);

      // After this every field is non-null. Fields that were already set keep their values,
      // including explicit false.
      return builder == null ? this : builder.build();
    }

    @Override
    public SquareDevice overlay(SquareDevice extension) {
      // Merge where the extension wins. Every non-null field in extension replaces this message's
      // value, and null fields in extension leave this message's value in place. For example, this
      // has spm = true and preauth_tip_x2 = false, and extension has only spm = false. The result
      // is then spm = false, preauth_tip_x2 = false. A null extension throws NullPointerException
      // on the first field read.
      Builder builder = null;
      // Only the named fields are read from extension. Its unknown fields are never copied into
      // the result.
      if (extension.printer_dithering_t2 != null) builder = requireBuilder(builder).printer_dithering_t2(extension.printer_dithering_t2);
      if (extension.spe_fwup_without_matching_tms != null) builder = requireBuilder(builder).spe_fwup_without_matching_tms(extension.spe_fwup_without_matching_tms);
      if (extension.jumbotron_service_key_t2 != null) builder = requireBuilder(builder).jumbotron_service_key_t2(extension.jumbotron_service_key_t2);
      if (extension.spe_fwup_crq != null) builder = requireBuilder(builder).spe_fwup_crq(extension.spe_fwup_crq);
      if (extension.spm != null) builder = requireBuilder(builder).spm(extension.spm);
      if (extension.check_pts_compliance != null) builder = requireBuilder(builder).check_pts_compliance(extension.check_pts_compliance);
      if (extension.spe_tms_login_check != null) builder = requireBuilder(builder).spe_tms_login_check(extension.spe_tms_login_check);
      if (extension.bran_multiple_images != null) builder = requireBuilder(builder).bran_multiple_images(extension.bran_multiple_images);
      if (extension.use_buyer_display_settings_v2_x2 != null) builder = requireBuilder(builder).use_buyer_display_settings_v2_x2(extension.use_buyer_display_settings_v2_x2);
      if (extension.diagnostic_data_reporter_2_finger_bug_reports != null) builder = requireBuilder(builder).diagnostic_data_reporter_2_finger_bug_reports(extension.diagnostic_data_reporter_2_finger_bug_reports);
      if (extension.use_accessible_pin_tutorial != null) builder = requireBuilder(builder).use_accessible_pin_tutorial(extension.use_accessible_pin_tutorial);
      if (extension.t2_buyer_checkout_defaults_to_us_english != null) builder = requireBuilder(builder).t2_buyer_checkout_defaults_to_us_english(extension.t2_buyer_checkout_defaults_to_us_english);
      if (extension.use_file_size_analytics != null) builder = requireBuilder(builder).use_file_size_analytics(extension.use_file_size_analytics);
      if (extension.bran_cart_scroll_logging != null) builder = requireBuilder(builder).bran_cart_scroll_logging(extension.bran_cart_scroll_logging);
      if (extension.preauth_tip_x2 != null) builder = requireBuilder(builder).preauth_tip_x2(extension.preauth_tip_x2);
      if (extension.incompatible_bran_model != null) builder = requireBuilder(builder).incompatible_bran_model(extension.incompatible_bran_model);
      if (extension.can_show_squid_bluetooth_settings != null) builder = requireBuilder(builder).can_show_squid_bluetooth_settings(extension.can_show_squid_bluetooth_settings);
      if (extension.bran_use_secure_touch_accessibility_accessory != null) builder = requireBuilder(builder).bran_use_secure_touch_accessibility_accessory(extension.bran_use_secure_touch_accessibility_accessory);
      if (extension.bran_screen_orientation_toggle != null) builder = requireBuilder(builder).bran_screen_orientation_toggle(extension.bran_screen_orientation_toggle);
      if (extension.use_squid_diagnostic_reporter != null) builder = requireBuilder(builder).use_squid_diagnostic_reporter(extension.use_squid_diagnostic_reporter);
      if (extension.x2_bran_device_workflow_card_present_refunds != null) builder = requireBuilder(builder).x2_bran_device_workflow_card_present_refunds(extension.x2_bran_device_workflow_card_present_refunds);

      // Returns this same instance when extension sets no field, so overlaying an empty message
      // costs no allocation.
      return builder == null ? this : builder.build();
    }
  }
}
