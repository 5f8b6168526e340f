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
 * A merchant's feature flags and permissions.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements
    PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * ADAPTER is declared first so it is already initialized when this static initializer runs.
   * Moving this line above ADAPTER would pass null to newCreator. Parcels carry the protobuf
   * encoding produced by ADAPTER.
   */
  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(FlagsAndPermissions.ADAPTER);

  public static final class EmployeeJobs extends AndroidMessage<EmployeeJobs, EmployeeJobs.Builder> implements
      PopulatesDefaults<EmployeeJobs>, OverlaysMessage<EmployeeJobs> {

    /**
     * Fixed at 0L and not bumped when fields change.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<EmployeeJobs> ADAPTER = new ProtoAdapter_EmployeeJobs();

    /**
     * Must stay below ADAPTER for the same static initialization order reason as the outer
     * CREATOR.
     */
    public static final Parcelable.Creator<EmployeeJobs> CREATOR = AndroidMessage.newCreator(EmployeeJobs.ADAPTER);

    /**
     * Boxed false, applied by populateDefaults. A null field means the value was absent on the
     * wire, which is distinct from false.
     */
    public static final Boolean DEFAULT_CAN_USE_MULTIPLE_WAGES = false;

    public static final Boolean DEFAULT_CAN_USE_MULTIPLE_WAGES_BETA = false;

    /**
     * Whether the merchant can use multiple wages.
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 1
    )
    public final Boolean can_use_multiple_wages;

    /**
     * Whether the merchant can use multiple wages in beta.
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 2
    )
    public final Boolean can_use_multiple_wages_beta;

    public EmployeeJobs(Boolean can_use_multiple_wages, Boolean can_use_multiple_wages_beta) {
      // Starts with no unknown fields. Decoded messages use the three-argument form to keep them.
      this(can_use_multiple_wages, can_use_multiple_wages_beta, ByteString.EMPTY);
    }

    public EmployeeJobs(Boolean can_use_multiple_wages, Boolean can_use_multiple_wages_beta, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.can_use_multiple_wages = can_use_multiple_wages;
      this.can_use_multiple_wages_beta = can_use_multiple_wages_beta;
    }

    @Override
    public EmployeeJobs.Builder newBuilder() {
      Builder builder = new Builder();
      builder.can_use_multiple_wages = can_use_multiple_wages;
      builder.can_use_multiple_wages_beta = can_use_multiple_wages_beta;
      // Unknown fields are copied, so a message rebuilt from this builder still re-encodes tags
      // this class does not know.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof EmployeeJobs)) return false;
      EmployeeJobs o = (EmployeeJobs) other;
      // Unknown fields take part in equality, so two messages with identical known fields but
      // different unrecognized tags are not equal. Internal.equals treats two nulls as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(can_use_multiple_wages, o.can_use_multiple_wages)
          && Internal.equals(can_use_multiple_wages_beta, o.can_use_multiple_wages_beta);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, where 0 means "not yet computed". A
      // message whose real hash is 0 is recomputed on every call, which is slower but still
      // correct.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (can_use_multiple_wages != null ? can_use_multiple_wages.hashCode() : 0);
        result = result * 37 + (can_use_multiple_wages_beta != null ? can_use_multiple_wages_beta.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (can_use_multiple_wages != null) builder.append(", can_use_multiple_wages=").append(can_use_multiple_wages);
      if (can_use_multiple_wages_beta != null) builder.append(", can_use_multiple_wages_beta=").append(can_use_multiple_wages_beta);
      // Each present field is written with a leading ", ", and replace(0, 2, ...) overwrites the
      // first one with the header. With every field null, the buffer is empty and the end index is
      // clamped, so the result is "EmployeeJobs{}".
      return builder.replace(0, 2, "EmployeeJobs{").append('}').toString();
    }

    @Override
    public EmployeeJobs populateDefaults() {
      Builder builder = null;

      if (can_use_multiple_wages == null) {
        builder = requireBuilder(null).can_use_multiple_wages(DEFAULT_CAN_USE_MULTIPLE_WAGES);
      }
      if (can_use_multiple_wages_beta == null) {
        builder = requireBuilder(builder).can_use_multiple_wages_beta(DEFAULT_CAN_USE_MULTIPLE_WAGES_BETA);
      }

      return (builder != null) ? builder.build() : this;
    }

    @Override
    public EmployeeJobs overlay(EmployeeJobs other) {
      Builder builder = null;

      if (other.can_use_multiple_wages != null) {
        builder = requireBuilder(null).can_use_multiple_wages(other.can_use_multiple_wages);
      }
      if (other.can_use_multiple_wages_beta != null) {
        builder = requireBuilder(builder).can_use_multiple_wages_beta(other.can_use_multiple_wages_beta);
      }

      return (builder != null) ? builder.build() : this;
    }

    /**
     * The builder is created lazily, on the first field that needs changing. Unchanged messages
     * then cost no allocation, and the null check on the result tells whether anything changed.
     */
    private EmployeeJobs.Builder requireBuilder(EmployeeJobs.Builder builder) {
      return (builder != null) ? builder : newBuilder();
    }

    public static final class Builder extends Message.Builder<FlagsAndPermissions.EmployeeJobs, FlagsAndPermissions.EmployeeJobs.Builder> {
      public Boolean can_use_multiple_wages;

      public Boolean can_use_multiple_wages_beta;

      public Builder can_use_multiple_wages(Boolean can_use_multiple_wages) {
        this.can_use_multiple_wages = can_use_multiple_wages;
        return this;
      }

      public Builder can_use_multiple_wages_beta(Boolean can_use_multiple_wages_beta) {
        this.can_use_multiple_wages_beta = can_use_multiple_wages_beta;
        return this;
      }

      @Override
      public EmployeeJobs build() {
        // buildUnknownFields gathers whatever addUnknownFields collected. Fields left null stay
        // null and are not replaced with defaults here.
        return new EmployeeJobs(can_use_multiple_wages, can_use_multiple_wages_beta, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_EmployeeJobs extends ProtoAdapter<EmployeeJobs> {
      public ProtoAdapter_EmployeeJobs() {
        // LENGTH_DELIMITED means that, when nested in another message, this one is written with a
        // byte-length prefix.
        super(FieldEncoding.LENGTH_DELIMITED, EmployeeJobs.class);
      }

      @Override
      public int encodedSize(EmployeeJobs value) {
        // Must agree byte for byte with encode. Each set bool takes a one-byte key and a one-byte
        // value. For example, both flags set plus no unknown fields gives 4 bytes. A null field
        // contributes 0.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_use_multiple_wages)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_use_multiple_wages_beta)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, EmployeeJobs value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_use_multiple_wages);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_use_multiple_wages_beta);
        // Unknown fields are appended after the known ones, so tags unrecognized by this class
        // survive a decode and re-encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public EmployeeJobs decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. If a tag appears twice, the setter
        // overwrites it, so the last value read wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.can_use_multiple_wages(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.can_use_multiple_wages_beta(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Skips the value but records it, so endMessageAndGetUnknownFields can return it for
              // re-encoding.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public EmployeeJobs redact(EmployeeJobs value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Flags that enable or disable features specific to Square devices.
   */
  public static final class SquareDevice extends AndroidMessage<SquareDevice, SquareDevice.Builder> implements
      PopulatesDefaults<SquareDevice>, OverlaysMessage<SquareDevice> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<SquareDevice> ADAPTER = new ProtoAdapter_SquareDevice();

    /**
     * Must stay below ADAPTER so newCreator receives a non-null adapter.
     */
    public static final Parcelable.Creator<SquareDevice> CREATOR = AndroidMessage.newCreator(SquareDevice.ADAPTER);

    /**
     * Every SquareDevice default is boxed false, so null and false encode differently but read the
     * same after defaults are applied.
     */
    public static final Boolean DEFAULT_PRINTER_DITHERING_T2 = false;

    public static final Boolean DEFAULT_SPE_FWUP_WITHOUT_MATCHING_TMS = false;

    public static final Boolean DEFAULT_JUMBOTRON_SERVICE_KEY_T2 = false;

    public static final Boolean DEFAULT_SPE_FWUP_CRQ = false;

    public static final Boolean DEFAULT_SPM = false;

    public static final Boolean DEFAULT_CHECK_PTS_COMPLIANCE = false;

    public static final Boolean DEFAULT_SPE_TMS_LOGIN_CHECK = false;

    public static final Boolean DEFAULT_BRAN_MULTIPLE_IMAGES = false;

    public static final Boolean DEFAULT_USE_BUYER_DISPLAY_SETTINGS_V2_X2 = false;

    public static final Boolean DEFAULT_DIAGNOSTIC_DATA_REPORTER_2_FINGER_BUG_REPORTS = false;

    public static final Boolean DEFAULT_USE_ACCESSIBLE_PIN_TUTORIAL = false;

    public static final Boolean DEFAULT_T2_BUYER_CHECKOUT_DEFAULTS_TO_US_ENGLISH = false;

    public static final Boolean DEFAULT_USE_FILE_SIZE_ANALYTICS = false;

    public static final Boolean DEFAULT_BRAN_CART_SCROLL_LOGGING = false;

    public static final Boolean DEFAULT_PREAUTH_TIP_X2 = false;

    public static final Boolean DEFAULT_INCOMPATIBLE_BRAN_MODEL = false;

    public static final Boolean DEFAULT_CAN_SHOW_SQUID_BLUETOOTH_SETTINGS = false;

    public static final Boolean DEFAULT_BRAN_USE_SECURE_TOUCH_ACCESSIBILITY_ACCESSORY = false;

    public static final Boolean DEFAULT_BRAN_SCREEN_ORIENTATION_TOGGLE = false;

    public static final Boolean DEFAULT_USE_SQUID_DIAGNOSTIC_REPORTER = false;

    public static final Boolean DEFAULT_X2_BRAN_DEVICE_WORKFLOW_CARD_PRESENT_REFUNDS = false;

    /**
     * Tag numbers are not contiguous. Each value is what identifies the field in encoded data, so
     * changing one, or reusing a skipped number for a different field, would misread previously
     * encoded messages.
     */
    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 3
    )
    public final Boolean printer_dithering_t2;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 7
    )
    public final Boolean spe_fwup_without_matching_tms;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 8
    )
    public final Boolean jumbotron_service_key_t2;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 10
    )
    public final Boolean spe_fwup_crq;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 12
    )
    public final Boolean spm;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 13
    )
    public final Boolean check_pts_compliance;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 15
    )
    public final Boolean spe_tms_login_check;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 16
    )
    public final Boolean bran_multiple_images;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 19
    )
    public final Boolean use_buyer_display_settings_v2_x2;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 20
    )
    public final Boolean diagnostic_data_reporter_2_finger_bug_reports;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 21
    )
    public final Boolean use_accessible_pin_tutorial;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 22
    )
    public final Boolean t2_buyer_checkout_defaults_to_us_english;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 24
    )
    public final Boolean use_file_size_analytics;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 25
    )
    public final Boolean bran_cart_scroll_logging;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 27
    )
    public final Boolean preauth_tip_x2;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 28
    )
    public final Boolean incompatible_bran_model;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 29
    )
    public final Boolean can_show_squid_bluetooth_settings;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 31
    )
    public final Boolean bran_use_secure_touch_accessibility_accessory;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 32
    )
    public final Boolean bran_screen_orientation_toggle;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 33
    )
    public final Boolean use_squid_diagnostic_reporter;

    @WireField(
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 35
    )
    public final Boolean x2_bran_device_workflow_card_present_refunds;

    /**
     * All known fields are taken from the builder at construction. Later changes to that builder
     * do not affect this instance.
     */
    public SquareDevice(Builder builder, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.printer_dithering_t2 = builder.printer_dithering_t2;
      this.spe_fwup_without_matching_tms = builder.spe_fwup_without_matching_tms;
      this.jumbotron_service_key_t2 = builder.jumbotron_service_key_t2;
      this.spe_fwup_crq = builder.spe_fwup_crq;
      this.spm = builder.spm;
      this.check_pts_compliance = builder.check_pts_compliance;
      this.spe_tms_login_check = builder.spe_tms_login_check;
      this.bran_multiple_images = builder.bran_multiple_images;
      this.use_buyer_display_settings_v2_x2 = builder.use_buyer_display_settings_v2_x2;
      this.diagnostic_data_reporter_2_finger_bug_reports = builder.diagnostic_data_reporter_2_finger_bug_reports;
      this.use_accessible_pin_tutorial = builder.use_accessible_pin_tutorial;
      this.t2_buyer_checkout_defaults_to_us_english = builder.t2_buyer_checkout_defaults_to_us_english;
      this.use_file_size_analytics = builder.use_file_size_analytics;
      this.bran_cart_scroll_logging = builder.bran_cart_scroll_logging;
      this.preauth_tip_x2 = builder.preauth_tip_x2;
      this.incompatible_bran_model = builder.incompatible_bran_model;
      this.can_show_squid_bluetooth_settings = builder.can_show_squid_bluetooth_settings;
      this.bran_use_secure_touch_accessibility_accessory = builder.bran_use_secure_touch_accessibility_accessory;
      this.bran_screen_orientation_toggle = builder.bran_screen_orientation_toggle;
      this.use_squid_diagnostic_reporter = builder.use_squid_diagnostic_reporter;
      this.x2_bran_device_workflow_card_present_refunds = builder.x2_bran_device_workflow_card_present_refunds;
    }

    @Override
    public SquareDevice.Builder newBuilder() {
      Builder builder = new Builder();
      builder.printer_dithering_t2 = printer_dithering_t2;
      builder.spe_fwup_without_matching_tms = spe_fwup_without_matching_tms;
      builder.jumbotron_service_key_t2 = jumbotron_service_key_t2;
      builder.spe_fwup_crq = spe_fwup_crq;
      builder.spm = spm;
      builder.check_pts_compliance = check_pts_compliance;
      builder.spe_tms_login_check = spe_tms_login_check;
      builder.bran_multiple_images = bran_multiple_images;
      builder.use_buyer_display_settings_v2_x2 = use_buyer_display_settings_v2_x2;
      builder.diagnostic_data_reporter_2_finger_bug_reports = diagnostic_data_reporter_2_finger_bug_reports;
      builder.use_accessible_pin_tutorial = use_accessible_pin_tutorial;
      builder.t2_buyer_checkout_defaults_to_us_english = t2_buyer_checkout_defaults_to_us_english;
      builder.use_file_size_analytics = use_file_size_analytics;
      builder.bran_cart_scroll_logging = bran_cart_scroll_logging;
      builder.preauth_tip_x2 = preauth_tip_x2;
      builder.incompatible_bran_model = incompatible_bran_model;
      builder.can_show_squid_bluetooth_settings = can_show_squid_bluetooth_settings;
      builder.bran_use_secure_touch_accessibility_accessory = bran_use_secure_touch_accessibility_accessory;
      builder.bran_screen_orientation_toggle = bran_screen_orientation_toggle;
      builder.use_squid_diagnostic_reporter = use_squid_diagnostic_reporter;
      builder.x2_bran_device_workflow_card_present_refunds = x2_bran_device_workflow_card_present_refunds;
      // Keeps tags unrecognized by this class, so a rebuilt message still carries them when
      // encoded.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof SquareDevice)) return false;
      SquareDevice o = (SquareDevice) other;
      // Unknown fields are compared as well, and each flag is compared null-tolerantly. An unset
      // flag therefore differs from an explicit false.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(printer_dithering_t2, o.printer_dithering_t2)
          && Internal.equals(spe_fwup_without_matching_tms, o.spe_fwup_without_matching_tms)
          && Internal.equals(jumbotron_service_key_t2, o.jumbotron_service_key_t2)
          && Internal.equals(spe_fwup_crq, o.spe_fwup_crq)
          && Internal.equals(spm, o.spm)
          && Internal.equals(check_pts_compliance, o.check_pts_compliance)
          && Internal.equals(spe_tms_login_check, o.spe_tms_login_check)
          && Internal.equals(bran_multiple_images, o.bran_multiple_images)
          && Internal.equals(use_buyer_display_settings_v2_x2, o.use_buyer_display_settings_v2_x2)
          && Internal.equals(diagnostic_data_reporter_2_finger_bug_reports, o.diagnostic_data_reporter_2_finger_bug_reports)
          && Internal.equals(use_accessible_pin_tutorial, o.use_accessible_pin_tutorial)
          && Internal.equals(t2_buyer_checkout_defaults_to_us_english, o.t2_buyer_checkout_defaults_to_us_english)
          && Internal.equals(use_file_size_analytics, o.use_file_size_analytics)
          && Internal.equals(bran_cart_scroll_logging, o.bran_cart_scroll_logging)
          && Internal.equals(preauth_tip_x2, o.preauth_tip_x2)
          && Internal.equals(incompatible_bran_model, o.incompatible_bran_model)
          && Internal.equals(can_show_squid_bluetooth_settings, o.can_show_squid_bluetooth_settings)
          && Internal.equals(bran_use_secure_touch_accessibility_accessory, o.bran_use_secure_touch_accessibility_accessory)
          && Internal.equals(bran_screen_orientation_toggle, o.bran_screen_orientation_toggle)
          && Internal.equals(use_squid_diagnostic_reporter, o.use_squid_diagnostic_reporter)
          && Internal.equals(x2_bran_device_workflow_card_present_refunds, o.x2_bran_device_workflow_card_present_refunds);
    }
  }
}
