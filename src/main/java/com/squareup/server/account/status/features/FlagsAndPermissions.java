package com.squareup.server.account.status.features;

import android.os.Parcelable;
import com.squareup.server.account.status.AndroidNavigationLogs;
import com.squareup.server.account.status.Eventstream;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.EnumAdapter;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;
import java.io.IOException;
import java.util.List;
import okio.ByteString;

/**
 * Immutable account-status message. Every field is a boxed type, so null means the field was
 * absent from the encoded message. The matching DEFAULT_ constant is the value that absence stands
 * for.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  public static final String DEFAULT_ACTIVATION_URL = "";

  public static final String DEFAULT_CONTACT_SUPPORT_PHONE_NUMBER = "";

  public static final String DEFAULT_CONTACT_SUPPORT_TWITTER = "";

  public static final String DEFAULT_HELP_CENTER_URL = "";

  public static final String DEFAULT_LOGIN_TYPE = "";

  public static final String DEFAULT_PRIVACY_POLICY_URL = "";

  public static final String DEFAULT_SELLER_AGREEMENT_URL = "";

  private static final long serialVersionUID = 0L;
    /**
     * Declared before CREATOR on purpose. Static fields initialize in the order they appear, and
     * CREATOR reads ADAPTER while it is being built. If this line moved below CREATOR, newCreator
     * would receive a null adapter.
     */
    public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * CREATOR is built from ADAPTER, so this line must stay below ADAPTER. Static fields initialize
   * in textual order, so moving it above would hand newCreator a null adapter. Parcel round trips
   * go through the protobuf encoding, not field-by-field writes.
   */
  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(ADAPTER);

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
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        tag = 21
    )
    public final Boolean use_accessible_pin_tutorial;

    /**
     * Boxed Boolean, like every flag here, so "absent" can be told apart from false.
     */
    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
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
     * Setters do no validation. Passing null clears a field, and each setter returns this so calls
     * can be chained.
     */
    public static final class Builder extends Message.Builder<SquareDevice, Builder> {
      public Boolean printer_dithering_t2;

      public Boolean spe_fwup_without_matching_tms;

      public Boolean jumbotron_service_key_t2;

      public Boolean spe_fwup_crq;

      public Boolean spm;

      public Boolean check_pts_compliance;

      public Boolean spe_tms_login_check;

      public Boolean bran_multiple_images;

      public Boolean use_buyer_display_settings_v2_x2;

      public Boolean diagnostic_data_reporter_2_finger_bug_reports;

      public Boolean use_accessible_pin_tutorial;

      public Boolean t2_buyer_checkout_defaults_to_us_english;

      public Boolean use_file_size_analytics;

      public Boolean bran_cart_scroll_logging;

      public Boolean preauth_tip_x2;

      public Boolean incompatible_bran_model;

      public Boolean can_show_squid_bluetooth_settings;

      public Boolean bran_use_secure_touch_accessibility_accessory;

      public Boolean bran_screen_orientation_toggle;

      public Boolean use_squid_diagnostic_reporter;

      public Boolean x2_bran_device_workflow_card_present_refunds;

      public Builder printer_dithering_t2(Boolean printer_dithering_t2) {
        this.printer_dithering_t2 = printer_dithering_t2;
        return this;
      }

      public Builder spe_fwup_without_matching_tms(Boolean spe_fwup_without_matching_tms) {
        this.spe_fwup_without_matching_tms = spe_fwup_without_matching_tms;
        return this;
      }

      public Builder jumbotron_service_key_t2(Boolean jumbotron_service_key_t2) {
        this.jumbotron_service_key_t2 = jumbotron_service_key_t2;
        return this;
      }

      public Builder spe_fwup_crq(Boolean spe_fwup_crq) {
        this.spe_fwup_crq = spe_fwup_crq;
        return this;
      }

      public Builder spm(Boolean spm) {
        this.spm = spm;
        return this;
      }

      public Builder check_pts_compliance(Boolean check_pts_compliance) {
        this.check_pts_compliance = check_pts_compliance;
        return this;
      }

      public Builder spe_tms_login_check(Boolean spe_tms_login_check) {
        this.spe_tms_login_check = spe_tms_login_check;
        return this;
      }

      public Builder bran_multiple_images(Boolean bran_multiple_images) {
        this.bran_multiple_images = bran_multiple_images;
        return this;
      }

      public Builder use_buyer_display_settings_v2_x2(Boolean use_buyer_display_settings_v2_x2) {
        this.use_buyer_display_settings_v2_x2 = use_buyer_display_settings_v2_x2;
        return this;
      }

      public Builder diagnostic_data_reporter_2_finger_bug_reports(
          Boolean diagnostic_data_reporter_2_finger_bug_reports) {
        this.diagnostic_data_reporter_2_finger_bug_reports = diagnostic_data_reporter_2_finger_bug_reports;
        return this;
      }

      public Builder use_accessible_pin_tutorial(Boolean use_accessible_pin_tutorial) {
        this.use_accessible_pin_tutorial = use_accessible_pin_tutorial;
        return this;
      }

      public Builder t2_buyer_checkout_defaults_to_us_english(
          Boolean t2_buyer_checkout_defaults_to_us_english) {
        this.t2_buyer_checkout_defaults_to_us_english = t2_buyer_checkout_defaults_to_us_english;
        return this;
      }

      public Builder use_file_size_analytics(Boolean use_file_size_analytics) {
        this.use_file_size_analytics = use_file_size_analytics;
        return this;
      }

      public Builder bran_cart_scroll_logging(Boolean bran_cart_scroll_logging) {
        this.bran_cart_scroll_logging = bran_cart_scroll_logging;
        return this;
      }

      public Builder preauth_tip_x2(Boolean preauth_tip_x2) {
        this.preauth_tip_x2 = preauth_tip_x2;
        return this;
      }

      public Builder incompatible_bran_model(Boolean incompatible_bran_model) {
        this.incompatible_bran_model = incompatible_bran_model;
        return this;
      }

      public Builder can_show_squid_bluetooth_settings(Boolean can_show_squid_bluetooth_settings) {
        this.can_show_squid_bluetooth_settings = can_show_squid_bluetooth_settings;
        return this;
      }

      public Builder bran_use_secure_touch_accessibility_accessory(
          Boolean bran_use_secure_touch_accessibility_accessory) {
        this.bran_use_secure_touch_accessibility_accessory = bran_use_secure_touch_accessibility_accessory;
        return this;
      }

      public Builder bran_screen_orientation_toggle(Boolean bran_screen_orientation_toggle) {
        this.bran_screen_orientation_toggle = bran_screen_orientation_toggle;
        return this;
      }

      public Builder use_squid_diagnostic_reporter(Boolean use_squid_diagnostic_reporter) {
        this.use_squid_diagnostic_reporter = use_squid_diagnostic_reporter;
        return this;
      }

      public Builder x2_bran_device_workflow_card_present_refunds(
          Boolean x2_bran_device_workflow_card_present_refunds) {
        this.x2_bran_device_workflow_card_present_refunds = x2_bran_device_workflow_card_present_refunds;
        return this;
      }

      /**
       * Unknown fields collected by the builder are carried into the message. Because of this,
       * tags this class has no field for survive a decode and re-encode.
       */
      @Override
      public SquareDevice build() {
        return new SquareDevice(this, super.buildUnknownFields());
      }
    }

    /**
     * Length-delimited because the message is embedded as a length-prefixed byte run. That prefix
     * comes from encodedSize, so encodedSize and encode must cover exactly the same fields and
     * tags.
     */
    private static final class ProtoAdapter_SquareDevice extends ProtoAdapter<SquareDevice> {
      public ProtoAdapter_SquareDevice() {
        super(FieldEncoding.LENGTH_DELIMITED, SquareDevice.class);
      }

      /**
       * A set Boolean costs one key varint plus one value byte. Tags 1 to 15 fit a one-byte key,
       * and 16 and up need two. For example, tag 3 gives key 3<<3 = 24, for 1 + 1 = 2 bytes, while
       * tag 35 gives key 280, for 2 + 1 = 3 bytes. Any field added to encode must also be added
       * here, or the length prefix will disagree with the bytes written.
       */
      @Override
      public int encodedSize(SquareDevice value) {
        int size = 0;
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.printer_dithering_t2);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.spe_fwup_without_matching_tms);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.jumbotron_service_key_t2);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.spe_fwup_crq);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.spm);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.check_pts_compliance);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.spe_tms_login_check);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(16, value.bran_multiple_images);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(19, value.use_buyer_display_settings_v2_x2);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(20, value.diagnostic_data_reporter_2_finger_bug_reports);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(21, value.use_accessible_pin_tutorial);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(22, value.t2_buyer_checkout_defaults_to_us_english);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(24, value.use_file_size_analytics);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(25, value.bran_cart_scroll_logging);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(27, value.preauth_tip_x2);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(28, value.incompatible_bran_model);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(29, value.can_show_squid_bluetooth_settings);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(31, value.bran_use_secure_touch_accessibility_accessory);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(32, value.bran_screen_orientation_toggle);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(33, value.use_squid_diagnostic_reporter);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(35, value.x2_bran_device_workflow_card_present_refunds);
        // Unknown fields count toward the size because encode writes them back out verbatim.
        size += value.unknownFields().size();
        return size;
      }

      /**
       * Fields are written in ascending tag order, with unknown fields appended last. Decode does
       * not depend on this order.
       */
      @Override
      public void encode(ProtoWriter writer, SquareDevice value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.printer_dithering_t2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.spe_fwup_without_matching_tms);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.jumbotron_service_key_t2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.spe_fwup_crq);
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.spm);
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.check_pts_compliance);
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.spe_tms_login_check);
        ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.bran_multiple_images);
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.use_buyer_display_settings_v2_x2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.diagnostic_data_reporter_2_finger_bug_reports);
        ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.use_accessible_pin_tutorial);
        ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.t2_buyer_checkout_defaults_to_us_english);
        ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.use_file_size_analytics);
        ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.bran_cart_scroll_logging);
        ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.preauth_tip_x2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.incompatible_bran_model);
        ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.can_show_squid_bluetooth_settings);
        ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.bran_use_secure_touch_accessibility_accessory);
        ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.bran_screen_orientation_toggle);
        ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.use_squid_diagnostic_reporter);
        ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.x2_bran_device_workflow_card_present_refunds);
        // Unrecognized tags kept from an earlier decode are written back so a round trip loses no
        // data.
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Fields may arrive in any order. If a tag repeats, the setter overwrites the earlier value,
       * so the last occurrence wins.
       */
      @Override
      public SquareDevice decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token pairs with endMessageAndGetUnknownFields below to bound this message inside
        // its length prefix. The two calls must stay matched.
        long token = reader.beginMessage();
        // nextTag returns -1 once the message's bytes are used up. An empty message therefore
        // builds a SquareDevice with every field null.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 3: builder.printer_dithering_t2(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.spe_fwup_without_matching_tms(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.jumbotron_service_key_t2(ProtoAdapter.BOOL.decode(reader)); break;
            case 10: builder.spe_fwup_crq(ProtoAdapter.BOOL.decode(reader)); break;
            case 12: builder.spm(ProtoAdapter.BOOL.decode(reader)); break;
            case 13: builder.check_pts_compliance(ProtoAdapter.BOOL.decode(reader)); break;
            case 15: builder.spe_tms_login_check(ProtoAdapter.BOOL.decode(reader)); break;
            case 16: builder.bran_multiple_images(ProtoAdapter.BOOL.decode(reader)); break;
            case 19: builder.use_buyer_display_settings_v2_x2(ProtoAdapter.BOOL.decode(reader)); break;
            case 20: builder.diagnostic_data_reporter_2_finger_bug_reports(ProtoAdapter.BOOL.decode(reader)); break;
            case 21: builder.use_accessible_pin_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
            case 22: builder.t2_buyer_checkout_defaults_to_us_english(ProtoAdapter.BOOL.decode(reader)); break;
            case 24: builder.use_file_size_analytics(ProtoAdapter.BOOL.decode(reader)); break;
            case 25: builder.bran_cart_scroll_logging(ProtoAdapter.BOOL.decode(reader)); break;
            case 27: builder.preauth_tip_x2(ProtoAdapter.BOOL.decode(reader)); break;
            case 28: builder.incompatible_bran_model(ProtoAdapter.BOOL.decode(reader)); break;
            case 29: builder.can_show_squid_bluetooth_settings(ProtoAdapter.BOOL.decode(reader)); break;
            case 31: builder.bran_use_secure_touch_accessibility_accessory(ProtoAdapter.BOOL.decode(reader)); break;
            case 32: builder.bran_screen_orientation_toggle(ProtoAdapter.BOOL.decode(reader)); break;
            case 33: builder.use_squid_diagnostic_reporter(ProtoAdapter.BOOL.decode(reader)); break;
            case 35: builder.x2_bran_device_workflow_card_present_refunds(ProtoAdapter.BOOL.decode(reader)); break;
            // Tag numbers that have no case here, such as 4 or 9, are not dropped. They are
            // buffered as unknown fields and re-emitted by encode.
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Unknown fields are attached only after the loop, once every field of this message has
        // been read.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Only unknown fields are removed. None of the named flags is treated as sensitive, so every
       * one of them passes through redaction unchanged.
       */
      @Override
      public SquareDevice redact(SquareDevice value) {
        // newBuilder starts from the existing values, so clearing unknown fields is the only
        // change made.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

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

  /**
   * Nested message of commerce flags. It is encoded, parceled, compared and hashed independently
   * of the enclosing message through its own ADAPTER and CREATOR.
   */
  public static final class Ecom
      extends AndroidMessage<Ecom, Ecom.Builder>
      implements PopulatesDefaults<Ecom>, OverlaysMessage<Ecom> {
    /**
     * Serialization identity is fixed at 0, so Java serialization of this class does not depend on
     * its field layout.
     */
    private static final long serialVersionUID = 0L;

    /**
     * Same ordering rule as the outer class: this adapter must be declared above the CREATOR that
     * wraps it.
     */
    public static final ProtoAdapter<Ecom> ADAPTER = new ProtoAdapter_Ecom();

    public static final Parcelable.Creator<Ecom> CREATOR = AndroidMessage.newCreator(ADAPTER);

    // Every default below chains back to DEFAULT_SHOW_BUY_BUTTON, so all of them are false.
    public static final Boolean DEFAULT_SHOW_BUY_BUTTON = false;

    /**
     * Each default is set from the one before it, so every flag here defaults to false through
     * DEFAULT_SHOW_BUY_BUTTON. Changing that one constant changes all the chained defaults below
     * it, so a flag that must differ needs its own literal.
     */
    public static final Boolean DEFAULT_SHOW_CHECKOUT_LINKS_SETTINGS = DEFAULT_SHOW_BUY_BUTTON;

    public static final Boolean DEFAULT_SHOW_PAY_ONLINE_TENDER_OPTION = DEFAULT_SHOW_CHECKOUT_LINKS_SETTINGS;

    public static final Boolean DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS = DEFAULT_SHOW_PAY_ONLINE_TENDER_OPTION;

    public static final Boolean DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS = DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS;

    public static final Boolean DEFAULT_SHOW_DTC_SETTINGS_SALES_TAX = DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS;

    public static final Boolean DEFAULT_EDIT_CHECKOUT_TITLE = DEFAULT_SHOW_DTC_SETTINGS_SALES_TAX;

    public static final Boolean DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING = DEFAULT_EDIT_CHECKOUT_TITLE;

    public static final Boolean DEFAULT_ENABLE_MULTI_LOCATION = DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING;

    public static final Boolean DEFAULT_ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS = DEFAULT_ENABLE_MULTI_LOCATION;

    public static final Boolean DEFAULT_SOC_PAYMENT_STATUS_NOTIFICATION = DEFAULT_ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS;

    public static final Boolean DEFAULT_SHOW_QR_CODE_TENDER_OPTION = DEFAULT_SOC_PAYMENT_STATUS_NOTIFICATION;

    public static final Boolean DEFAULT_SOC_HOME_USE_CHECKOUT_LINK_API = DEFAULT_SHOW_QR_CODE_TENDER_OPTION;

    public static final Boolean DEFAULT_ITEM_CATALOG_USE_CHECKOUT_LINK_API = DEFAULT_SOC_HOME_USE_CHECKOUT_LINK_API;

    public static final Boolean DEFAULT_ONLINE_ADD_ON = DEFAULT_ITEM_CATALOG_USE_CHECKOUT_LINK_API;

    public static final Boolean DEFAULT_SOC_HOME_ENABLE_DESCRIPTIONS_AND_TIPPING = DEFAULT_ONLINE_ADD_ON;

    public static final Boolean DEFAULT_ENABLE_SOC_APPLET = DEFAULT_SOC_HOME_ENABLE_DESCRIPTIONS_AND_TIPPING;
    public static final Boolean DEFAULT_ECOMMERCE_FEATURE_ENABLED = false;
    public static final Boolean DEFAULT_ALLOW_REQUIRE_SHIPPING_CARRIER = false;
    public static final Boolean DEFAULT_ALLOW_SHIPPING_SECTION_NAME_EDITS = false;
    public static final Boolean DEFAULT_ALLOW_SHIPPING_AND_DELIVERY_PROMPTS = false;
    public static final Boolean DEFAULT_ALLOW_EMAIL_BASED_ORDERS = false;
    public static final Boolean DEFAULT_SHOW_FORWARDING_IN_ORDER_EDITOR = false;
    public static final Boolean DEFAULT_SHOW_ALL_FULFILLMENT_TYPES = false;
    public static final Boolean DEFAULT_SHOW_SHIPPING_MENU = false;
    public static final Boolean DEFAULT_ALLOW_SHIPMENT_ADDRESS_VALIDATION = false;

    /**
     * Every Ecom flag is an optional boxed Boolean on the protobuf bool adapter. A flag absent
     * from the encoded bytes decodes as null, not false.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_buy_button;

    /**
     * Whether or not to show the checkout links settings.
     */
    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_checkout_links_settings;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_pay_online_tender_option;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_online_checkout_settings_donations;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_online_checkout_settings_item_links;

    /**
     * Tags jump from 5 to 7 and later from 12 to 14. No field here uses 6 or 13. Tag numbers are
     * the wire identity of each flag, so existing tags must not be renumbered or given to a
     * different meaning.
     */
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_dtc_settings_sales_tax;

    /**
     * A bit that indicates that this user is eligible for editing their checkout
     * title.
     */
    @WireField(
            tag = 8,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean edit_checkout_title;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_online_checkout_settings_printing;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_multi_location;

    /**
     * True if we want to enable share checkout link sms experience
     */
    @WireField(
            tag = 11,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_share_checkout_link_via_sms;

    /**
     * True if we want to enable payment status notification for this user
     */
    @WireField(
            tag = 12,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean soc_payment_status_notification;

    /**
     * True if we want to show QR code tender option
     */
    @WireField(
            tag = 14,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_qr_code_tender_option;

    /**
     * True if we want to allow users to use Checkout Link API in SOC Home.
     */
    @WireField(
            tag = 15,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean soc_home_use_checkout_link_api;

    /**
     * True if we want to allow users to use Checkout Link API in Item Catalog.
     */
    @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean item_catalog_use_checkout_link_api;

    /**
     * True if we want to allow users to use online add on features.
     */
    @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean online_add_on;

    /**
     * True if we allow descriptions and tipping in SOC Home.
     */
    @WireField(
            tag = 18,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean soc_home_enable_descriptions_and_tipping;

    /**
     * True if enabling the SOC Applet.
     */
    @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_soc_applet;
    @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean ecommerce_feature_enabled;
    @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_require_shipping_carrier;
    @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_shipping_section_name_edits;
    @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_shipping_and_delivery_prompts;
    @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_email_based_orders;
    @WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_forwarding_in_order_editor;
    @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_all_fulfillment_types;
    @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_shipping_menu;
    @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_shipment_address_validation;

    /**
     * Fields here are listed alphabetically rather than by tag. Their order has no effect on
     * encoding, which goes by the tags on the message fields.
     */
    public static final class Builder extends Message.Builder<Ecom, Ecom.Builder> {
      public Boolean edit_checkout_title;

      public Boolean enable_multi_location;

      public Boolean enable_online_checkout_settings_donations;

      public Boolean enable_online_checkout_settings_item_links;

      public Boolean enable_online_checkout_settings_printing;

      public Boolean enable_share_checkout_link_via_sms;

      public Boolean enable_soc_applet;
      public Boolean ecommerce_feature_enabled;
      public Boolean allow_require_shipping_carrier;
      public Boolean allow_shipping_section_name_edits;
      public Boolean allow_shipping_and_delivery_prompts;
      public Boolean allow_email_based_orders;
      public Boolean show_forwarding_in_order_editor;
      public Boolean show_all_fulfillment_types;
      public Boolean show_shipping_menu;
      public Boolean allow_shipment_address_validation;

      public Boolean item_catalog_use_checkout_link_api;

      public Boolean online_add_on;

      public Boolean show_buy_button;

      public Boolean show_checkout_links_settings;

      public Boolean show_dtc_settings_sales_tax;

      public Boolean show_pay_online_tender_option;

      public Boolean show_qr_code_tender_option;

      public Boolean soc_home_enable_descriptions_and_tipping;

      public Boolean soc_home_use_checkout_link_api;

      public Boolean soc_payment_status_notification;

      /**
       * Each setter stores its argument as given and returns this for chaining. Passing null
       * leaves the field unset in the built message.
       */
      public Ecom.Builder show_buy_button(Boolean show_buy_button) {
        this.show_buy_button = show_buy_button;
        return this;
      }

      public Ecom.Builder show_checkout_links_settings(Boolean show_checkout_links_settings) {
        this.show_checkout_links_settings = show_checkout_links_settings;
        return this;
      }

      public Ecom.Builder show_pay_online_tender_option(Boolean show_pay_online_tender_option) {
        this.show_pay_online_tender_option = show_pay_online_tender_option;
        return this;
      }

      public Ecom.Builder enable_online_checkout_settings_donations(Boolean enable_online_checkout_settings_donations) {
        this.enable_online_checkout_settings_donations = enable_online_checkout_settings_donations;
        return this;
      }

      public Ecom.Builder enable_online_checkout_settings_item_links(Boolean enable_online_checkout_settings_item_links) {
        this.enable_online_checkout_settings_item_links = enable_online_checkout_settings_item_links;
        return this;
      }

      public Ecom.Builder show_dtc_settings_sales_tax(Boolean show_dtc_settings_sales_tax) {
        this.show_dtc_settings_sales_tax = show_dtc_settings_sales_tax;
        return this;
      }

      public Ecom.Builder edit_checkout_title(Boolean edit_checkout_title) {
        this.edit_checkout_title = edit_checkout_title;
        return this;
      }

      public Ecom.Builder enable_online_checkout_settings_printing(Boolean enable_online_checkout_settings_printing) {
        this.enable_online_checkout_settings_printing = enable_online_checkout_settings_printing;
        return this;
      }

      public Ecom.Builder enable_multi_location(Boolean enable_multi_location) {
        this.enable_multi_location = enable_multi_location;
        return this;
      }

      public Ecom.Builder enable_share_checkout_link_via_sms(Boolean enable_share_checkout_link_via_sms) {
        this.enable_share_checkout_link_via_sms = enable_share_checkout_link_via_sms;
        return this;
      }

      public Ecom.Builder soc_payment_status_notification(Boolean soc_payment_status_notification) {
        this.soc_payment_status_notification = soc_payment_status_notification;
        return this;
      }

      public Ecom.Builder show_qr_code_tender_option(Boolean show_qr_code_tender_option) {
        this.show_qr_code_tender_option = show_qr_code_tender_option;
        return this;
      }

      public Ecom.Builder soc_home_use_checkout_link_api(Boolean soc_home_use_checkout_link_api) {
        this.soc_home_use_checkout_link_api = soc_home_use_checkout_link_api;
        return this;
      }

      public Ecom.Builder item_catalog_use_checkout_link_api(Boolean item_catalog_use_checkout_link_api) {
        this.item_catalog_use_checkout_link_api = item_catalog_use_checkout_link_api;
        return this;
      }

      public Ecom.Builder online_add_on(Boolean online_add_on) {
        this.online_add_on = online_add_on;
        return this;
      }

      public Ecom.Builder soc_home_enable_descriptions_and_tipping(Boolean soc_home_enable_descriptions_and_tipping) {
        this.soc_home_enable_descriptions_and_tipping = soc_home_enable_descriptions_and_tipping;
        return this;
      }

      public Ecom.Builder enable_soc_applet(Boolean enable_soc_applet) {
        this.enable_soc_applet = enable_soc_applet;
        return this;
      }
      public Ecom.Builder ecommerce_feature_enabled(Boolean ecommerce_feature_enabled) {
        this.ecommerce_feature_enabled = ecommerce_feature_enabled;
        return this;
      }
      public Ecom.Builder allow_require_shipping_carrier(Boolean allow_require_shipping_carrier) {
        this.allow_require_shipping_carrier = allow_require_shipping_carrier;
        return this;
      }
      public Ecom.Builder allow_shipping_section_name_edits(Boolean allow_shipping_section_name_edits) {
        this.allow_shipping_section_name_edits = allow_shipping_section_name_edits;
        return this;
      }
      public Ecom.Builder allow_shipping_and_delivery_prompts(Boolean allow_shipping_and_delivery_prompts) {
        this.allow_shipping_and_delivery_prompts = allow_shipping_and_delivery_prompts;
        return this;
      }
      public Ecom.Builder allow_email_based_orders(Boolean allow_email_based_orders) {
        this.allow_email_based_orders = allow_email_based_orders;
        return this;
      }
      public Ecom.Builder show_forwarding_in_order_editor(Boolean show_forwarding_in_order_editor) {
        this.show_forwarding_in_order_editor = show_forwarding_in_order_editor;
        return this;
      }
      public Ecom.Builder show_all_fulfillment_types(Boolean show_all_fulfillment_types) {
        this.show_all_fulfillment_types = show_all_fulfillment_types;
        return this;
      }
      public Ecom.Builder show_shipping_menu(Boolean show_shipping_menu) {
        this.show_shipping_menu = show_shipping_menu;
        return this;
      }
      public Ecom.Builder allow_shipment_address_validation(Boolean allow_shipment_address_validation) {
        this.allow_shipment_address_validation = allow_shipment_address_validation;
        return this;
      }

      @Override
      public Ecom build() {
        // Passing buildUnknownFields keeps tags read from newer encodings that this class does not
        // know, so they are written back out unchanged.
        return new Ecom(this, super.buildUnknownFields());
      }
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (show_buy_button != null) builder.append(", show_buy_button=").append(show_buy_button);
      if (show_checkout_links_settings != null) builder.append(", show_checkout_links_settings=").append(show_checkout_links_settings);
      if (show_pay_online_tender_option != null) builder.append(", show_pay_online_tender_option=").append(show_pay_online_tender_option);
      if (enable_online_checkout_settings_donations != null) builder.append(", enable_online_checkout_settings_donations=").append(enable_online_checkout_settings_donations);
      if (enable_online_checkout_settings_item_links != null) builder.append(", enable_online_checkout_settings_item_links=").append(enable_online_checkout_settings_item_links);
      if (show_dtc_settings_sales_tax != null) builder.append(", show_dtc_settings_sales_tax=").append(show_dtc_settings_sales_tax);
      if (edit_checkout_title != null) builder.append(", edit_checkout_title=").append(edit_checkout_title);
      if (enable_online_checkout_settings_printing != null) builder.append(", enable_online_checkout_settings_printing=").append(enable_online_checkout_settings_printing);
      if (enable_multi_location != null) builder.append(", enable_multi_location=").append(enable_multi_location);
      if (enable_share_checkout_link_via_sms != null) builder.append(", enable_share_checkout_link_via_sms=").append(enable_share_checkout_link_via_sms);
      if (soc_payment_status_notification != null) builder.append(", soc_payment_status_notification=").append(soc_payment_status_notification);
      if (show_qr_code_tender_option != null) builder.append(", show_qr_code_tender_option=").append(show_qr_code_tender_option);
      if (soc_home_use_checkout_link_api != null) builder.append(", soc_home_use_checkout_link_api=").append(soc_home_use_checkout_link_api);
      if (item_catalog_use_checkout_link_api != null) builder.append(", item_catalog_use_checkout_link_api=").append(item_catalog_use_checkout_link_api);
      if (online_add_on != null) builder.append(", online_add_on=").append(online_add_on);
      if (soc_home_enable_descriptions_and_tipping != null) builder.append(", soc_home_enable_descriptions_and_tipping=").append(soc_home_enable_descriptions_and_tipping);
      if (enable_soc_applet != null) builder.append(", enable_soc_applet=").append(enable_soc_applet);
      if (ecommerce_feature_enabled != null) builder.append(", ecommerce_feature_enabled=").append(ecommerce_feature_enabled);
      if (allow_require_shipping_carrier != null) builder.append(", allow_require_shipping_carrier=").append(allow_require_shipping_carrier);
      if (allow_shipping_section_name_edits != null) builder.append(", allow_shipping_section_name_edits=").append(allow_shipping_section_name_edits);
      if (allow_shipping_and_delivery_prompts != null) builder.append(", allow_shipping_and_delivery_prompts=").append(allow_shipping_and_delivery_prompts);
      if (allow_email_based_orders != null) builder.append(", allow_email_based_orders=").append(allow_email_based_orders);
      if (show_forwarding_in_order_editor != null) builder.append(", show_forwarding_in_order_editor=").append(show_forwarding_in_order_editor);
      if (show_all_fulfillment_types != null) builder.append(", show_all_fulfillment_types=").append(show_all_fulfillment_types);
      if (show_shipping_menu != null) builder.append(", show_shipping_menu=").append(show_shipping_menu);
      if (allow_shipment_address_validation != null) builder.append(", allow_shipment_address_validation=").append(allow_shipment_address_validation);
      // Every appended entry starts with ", ", so replacing the first two characters turns the
      // leading separator into "Ecom{". With only show_buy_button=true, ", show_buy_button=true"
      // becomes "Ecom{show_buy_button=true}". When all flags are null the builder is empty,
      // replace clamps its end index, and the result is "Ecom{}".
      return builder.replace(0, 2, "Ecom{").append('}').toString();
    }

    /**
     * Fills every null flag with its DEFAULT_ constant, so callers can unbox the result without
     * null checks. Fields already set, including an explicit false, are left alone. Returns this
     * itself when nothing was null, so the result may be the same instance.
     */
    @Override public Ecom populateDefaults() {
      com.squareup.server.account.status.features.FlagsAndPermissions.Ecom.Builder builder = null;
      if (show_buy_button == null) {
        builder = requireBuilder(builder).show_buy_button(DEFAULT_SHOW_BUY_BUTTON);
      }
      if (show_checkout_links_settings == null) {
        builder = requireBuilder(builder).show_checkout_links_settings(DEFAULT_SHOW_CHECKOUT_LINKS_SETTINGS);
      }
      if (show_pay_online_tender_option == null) {
        builder = requireBuilder(builder).show_pay_online_tender_option(DEFAULT_SHOW_PAY_ONLINE_TENDER_OPTION);
      }
      if (enable_online_checkout_settings_donations == null) {
        builder = requireBuilder(builder).enable_online_checkout_settings_donations(DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_DONATIONS);
      }
      if (enable_online_checkout_settings_item_links == null) {
        builder = requireBuilder(builder).enable_online_checkout_settings_item_links(DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_ITEM_LINKS);
      }
      if (show_dtc_settings_sales_tax == null) {
        builder = requireBuilder(builder).show_dtc_settings_sales_tax(DEFAULT_SHOW_DTC_SETTINGS_SALES_TAX);
      }
      if (edit_checkout_title == null) {
        builder = requireBuilder(builder).edit_checkout_title(DEFAULT_EDIT_CHECKOUT_TITLE);
      }
      if (enable_online_checkout_settings_printing == null) {
        builder = requireBuilder(builder).enable_online_checkout_settings_printing(DEFAULT_ENABLE_ONLINE_CHECKOUT_SETTINGS_PRINTING);
      }
      if (enable_multi_location == null) {
        builder = requireBuilder(builder).enable_multi_location(DEFAULT_ENABLE_MULTI_LOCATION);
      }
      if (enable_share_checkout_link_via_sms == null) {
        builder = requireBuilder(builder).enable_share_checkout_link_via_sms(DEFAULT_ENABLE_SHARE_CHECKOUT_LINK_VIA_SMS);
      }
      if (soc_payment_status_notification == null) {
        builder = requireBuilder(builder).soc_payment_status_notification(DEFAULT_SOC_PAYMENT_STATUS_NOTIFICATION);
      }
      if (show_qr_code_tender_option == null) {
        builder = requireBuilder(builder).show_qr_code_tender_option(DEFAULT_SHOW_QR_CODE_TENDER_OPTION);
      }
      if (soc_home_use_checkout_link_api == null) {
        builder = requireBuilder(builder).soc_home_use_checkout_link_api(DEFAULT_SOC_HOME_USE_CHECKOUT_LINK_API);
      }
      if (item_catalog_use_checkout_link_api == null) {
        builder = requireBuilder(builder).item_catalog_use_checkout_link_api(DEFAULT_ITEM_CATALOG_USE_CHECKOUT_LINK_API);
      }
      if (online_add_on == null) {
        builder = requireBuilder(builder).online_add_on(DEFAULT_ONLINE_ADD_ON);
      }
      if (soc_home_enable_descriptions_and_tipping == null) {
        builder = requireBuilder(builder).soc_home_enable_descriptions_and_tipping(DEFAULT_SOC_HOME_ENABLE_DESCRIPTIONS_AND_TIPPING);
      }
      if (enable_soc_applet == null) {
        builder = requireBuilder(builder).enable_soc_applet(DEFAULT_ENABLE_SOC_APPLET);
      }
      if (ecommerce_feature_enabled == null) {
        builder = requireBuilder(builder).ecommerce_feature_enabled(DEFAULT_ECOMMERCE_FEATURE_ENABLED);
      }
      if (allow_require_shipping_carrier == null) {
        builder = requireBuilder(builder).allow_require_shipping_carrier(DEFAULT_ALLOW_REQUIRE_SHIPPING_CARRIER);
      }
      if (allow_shipping_section_name_edits == null) {
        builder = requireBuilder(builder).allow_shipping_section_name_edits(DEFAULT_ALLOW_SHIPPING_SECTION_NAME_EDITS);
      }
      if (allow_shipping_and_delivery_prompts == null) {
        builder = requireBuilder(builder).allow_shipping_and_delivery_prompts(DEFAULT_ALLOW_SHIPPING_AND_DELIVERY_PROMPTS);
      }
      if (allow_email_based_orders == null) {
        builder = requireBuilder(builder).allow_email_based_orders(DEFAULT_ALLOW_EMAIL_BASED_ORDERS);
      }
      if (show_forwarding_in_order_editor == null) {
        builder = requireBuilder(builder).show_forwarding_in_order_editor(DEFAULT_SHOW_FORWARDING_IN_ORDER_EDITOR);
      }
      if (show_all_fulfillment_types == null) {
        builder = requireBuilder(builder).show_all_fulfillment_types(DEFAULT_SHOW_ALL_FULFILLMENT_TYPES);
      }
      if (show_shipping_menu == null) {
        builder = requireBuilder(builder).show_shipping_menu(DEFAULT_SHOW_SHIPPING_MENU);
      }
      if (allow_shipment_address_validation == null) {
        builder = requireBuilder(builder).allow_shipment_address_validation(DEFAULT_ALLOW_SHIPMENT_ADDRESS_VALIDATION);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Fields set in other win, and fields left null in other keep this message's value. For
     * example, this {show_buy_button=true} overlaid with {show_buy_button=false,
     * enable_multi_location=true} gives show_buy_button=false and enable_multi_location=true. Only
     * the listed fields are read from other, so its unknown fields are not carried over. A null
     * other throws NullPointerException at the first field read. Returns this itself when other
     * sets nothing.
     */
    @Override public FlagsAndPermissions.Ecom overlay(Ecom other) {
      com.squareup.server.account.status.features.FlagsAndPermissions.Ecom.Builder builder = null;
      if (other.show_buy_button != null) {
        builder = requireBuilder(builder).show_buy_button(other.show_buy_button);
      }
      if (other.show_checkout_links_settings != null) {
        builder = requireBuilder(builder).show_checkout_links_settings(other.show_checkout_links_settings);
      }
      if (other.show_pay_online_tender_option != null) {
        builder = requireBuilder(builder).show_pay_online_tender_option(other.show_pay_online_tender_option);
      }
      if (other.enable_online_checkout_settings_donations != null) {
        builder = requireBuilder(builder).enable_online_checkout_settings_donations(other.enable_online_checkout_settings_donations);
      }
      if (other.enable_online_checkout_settings_item_links != null) {
        builder = requireBuilder(builder).enable_online_checkout_settings_item_links(other.enable_online_checkout_settings_item_links);
      }
      if (other.show_dtc_settings_sales_tax != null) {
        builder = requireBuilder(builder).show_dtc_settings_sales_tax(other.show_dtc_settings_sales_tax);
      }
      if (other.edit_checkout_title != null) {
        builder = requireBuilder(builder).edit_checkout_title(other.edit_checkout_title);
      }
      if (other.enable_online_checkout_settings_printing != null) {
        builder = requireBuilder(builder).enable_online_checkout_settings_printing(other.enable_online_checkout_settings_printing);
      }
      if (other.enable_multi_location != null) {
        builder = requireBuilder(builder).enable_multi_location(other.enable_multi_location);
      }
      if (other.enable_share_checkout_link_via_sms != null) {
        builder = requireBuilder(builder).enable_share_checkout_link_via_sms(other.enable_share_checkout_link_via_sms);
      }
      if (other.soc_payment_status_notification != null) {
        builder = requireBuilder(builder).soc_payment_status_notification(other.soc_payment_status_notification);
      }
      if (other.show_qr_code_tender_option != null) {
        builder = requireBuilder(builder).show_qr_code_tender_option(other.show_qr_code_tender_option);
      }
      if (other.soc_home_use_checkout_link_api != null) {
        builder = requireBuilder(builder).soc_home_use_checkout_link_api(other.soc_home_use_checkout_link_api);
      }
      if (other.item_catalog_use_checkout_link_api != null) {
        builder = requireBuilder(builder).item_catalog_use_checkout_link_api(other.item_catalog_use_checkout_link_api);
      }
      if (other.online_add_on != null) {
        builder = requireBuilder(builder).online_add_on(other.online_add_on);
      }
      if (other.soc_home_enable_descriptions_and_tipping != null) {
        builder = requireBuilder(builder).soc_home_enable_descriptions_and_tipping(other.soc_home_enable_descriptions_and_tipping);
      }
      if (other.enable_soc_applet != null) {
        builder = requireBuilder(builder).enable_soc_applet(other.enable_soc_applet);
      }
      if (other.ecommerce_feature_enabled != null) {
        builder = requireBuilder(builder).ecommerce_feature_enabled(other.ecommerce_feature_enabled);
      }
      if (other.allow_require_shipping_carrier != null) {
        builder = requireBuilder(builder).allow_require_shipping_carrier(other.allow_require_shipping_carrier);
      }
      if (other.allow_shipping_section_name_edits != null) {
        builder = requireBuilder(builder).allow_shipping_section_name_edits(other.allow_shipping_section_name_edits);
      }
      if (other.allow_shipping_and_delivery_prompts != null) {
        builder = requireBuilder(builder).allow_shipping_and_delivery_prompts(other.allow_shipping_and_delivery_prompts);
      }
      if (other.allow_email_based_orders != null) {
        builder = requireBuilder(builder).allow_email_based_orders(other.allow_email_based_orders);
      }
      if (other.show_forwarding_in_order_editor != null) {
        builder = requireBuilder(builder).show_forwarding_in_order_editor(other.show_forwarding_in_order_editor);
      }
      if (other.show_all_fulfillment_types != null) {
        builder = requireBuilder(builder).show_all_fulfillment_types(other.show_all_fulfillment_types);
      }
      if (other.show_shipping_menu != null) {
        builder = requireBuilder(builder).show_shipping_menu(other.show_shipping_menu);
      }
      if (other.allow_shipment_address_validation != null) {
        builder = requireBuilder(builder).allow_shipment_address_validation(other.allow_shipment_address_validation);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Creates a builder only on the first change, so populateDefaults and overlay allocate nothing
     * when there is nothing to change.
     */
    private FlagsAndPermissions.Ecom.Builder requireBuilder(FlagsAndPermissions.Ecom.Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Ecom extends ProtoAdapter<Ecom> {
      public ProtoAdapter_Ecom() {
        // LENGTH_DELIMITED because Ecom is written as a nested message inside its parent.
        super(FieldEncoding.LENGTH_DELIMITED, Ecom.class);
      }

      @Override
      public int encodedSize(Ecom value) {
        // Must count exactly the tags and fields that encode writes, or the length prefix written
        // for the enclosing message will not match the bytes that follow. Null flags add nothing,
        // and the unknown-field bytes are counted because encode appends them.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_buy_button)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.show_checkout_links_settings)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.show_pay_online_tender_option)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.enable_online_checkout_settings_donations)
            + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.enable_online_checkout_settings_item_links)
            + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.show_dtc_settings_sales_tax)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.edit_checkout_title)
            + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.enable_online_checkout_settings_printing)
            + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.enable_multi_location)
            + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.enable_share_checkout_link_via_sms)
            + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.soc_payment_status_notification)
            + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.show_qr_code_tender_option)
            + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.soc_home_use_checkout_link_api)
            + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.item_catalog_use_checkout_link_api)
            + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.online_add_on)
            + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.soc_home_enable_descriptions_and_tipping)
            + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.ecommerce_feature_enabled)
            + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.allow_require_shipping_carrier)
            + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.allow_shipping_section_name_edits)
            + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.allow_shipping_and_delivery_prompts)
            + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.allow_email_based_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.show_forwarding_in_order_editor)
            + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.show_all_fulfillment_types)
            + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.show_shipping_menu)
            + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.allow_shipment_address_validation)
            + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.enable_soc_applet)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Ecom value) throws IOException {
        // Each call writes nothing when the flag is null, so an unset flag and a missing tag
        // decode the same way, as null.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_buy_button);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.show_checkout_links_settings);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_pay_online_tender_option);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.enable_online_checkout_settings_donations);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.enable_online_checkout_settings_item_links);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.show_dtc_settings_sales_tax);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.edit_checkout_title);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.enable_online_checkout_settings_printing);
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.enable_multi_location);
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.enable_share_checkout_link_via_sms);
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.soc_payment_status_notification);
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.show_qr_code_tender_option);
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.soc_home_use_checkout_link_api);
        ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.item_catalog_use_checkout_link_api);
        ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.online_add_on);
        ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.soc_home_enable_descriptions_and_tipping);
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.enable_soc_applet);
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ecommerce_feature_enabled);
        ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.allow_require_shipping_carrier);
        ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.allow_shipping_section_name_edits);
        ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.allow_shipping_and_delivery_prompts);
        ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.allow_email_based_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.show_forwarding_in_order_editor);
        ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.show_all_fulfillment_types);
        ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.show_shipping_menu);
        ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.allow_shipment_address_validation);
        // Unknown fields are written last, after the known tags, so data from newer senders
        // survives a decode and re-encode.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Ecom decode(ProtoReader reader) throws IOException {
        FlagsAndPermissions.Ecom.Builder builder = new FlagsAndPermissions.Ecom.Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. A tag seen twice overwrites the earlier
        // value in the builder, so the last occurrence wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.show_buy_button(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.show_checkout_links_settings(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.show_pay_online_tender_option(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.enable_online_checkout_settings_donations(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.enable_online_checkout_settings_item_links(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.show_dtc_settings_sales_tax(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.edit_checkout_title(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.enable_online_checkout_settings_printing(ProtoAdapter.BOOL.decode(reader)); break;
            case 10: builder.enable_multi_location(ProtoAdapter.BOOL.decode(reader)); break;
            case 11: builder.enable_share_checkout_link_via_sms(ProtoAdapter.BOOL.decode(reader)); break;
            case 12: builder.soc_payment_status_notification(ProtoAdapter.BOOL.decode(reader)); break;
            case 14: builder.show_qr_code_tender_option(ProtoAdapter.BOOL.decode(reader)); break;
            case 15: builder.soc_home_use_checkout_link_api(ProtoAdapter.BOOL.decode(reader)); break;
            case 16: builder.item_catalog_use_checkout_link_api(ProtoAdapter.BOOL.decode(reader)); break;
            case 17: builder.online_add_on(ProtoAdapter.BOOL.decode(reader)); break;
            case 18: builder.soc_home_enable_descriptions_and_tipping(ProtoAdapter.BOOL.decode(reader)); break;
            case 19: builder.enable_soc_applet(ProtoAdapter.BOOL.decode(reader)); break;
            case 20: builder.ecommerce_feature_enabled(ProtoAdapter.BOOL.decode(reader)); break;
            case 21: builder.allow_require_shipping_carrier(ProtoAdapter.BOOL.decode(reader)); break;
            case 22: builder.allow_shipping_section_name_edits(ProtoAdapter.BOOL.decode(reader)); break;
            case 23: builder.allow_shipping_and_delivery_prompts(ProtoAdapter.BOOL.decode(reader)); break;
            case 24: builder.allow_email_based_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 25: builder.show_forwarding_in_order_editor(ProtoAdapter.BOOL.decode(reader)); break;
            case 26: builder.show_all_fulfillment_types(ProtoAdapter.BOOL.decode(reader)); break;
            case 27: builder.show_shipping_menu(ProtoAdapter.BOOL.decode(reader)); break;
            case 28: builder.allow_shipment_address_validation(ProtoAdapter.BOOL.decode(reader)); break;
            // Any tag not listed, including the gaps at 6 and 13, is kept as an unknown field
            // rather than dropped.
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Must run after the loop with the token from beginMessage. It closes this nested message
        // and hands back the unknown fields collected by readUnknownField.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Only unknown fields are dropped. No flag is treated as sensitive, so every known value
       * passes through redaction unchanged.
       */
      @Override
      public Ecom redact(Ecom value) {
        FlagsAndPermissions.Ecom.Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Builder values are copied as they are. A null flag stays null here and is not replaced by
     * its DEFAULT_ constant, so readers must tell "unset" apart from false.
     */
    public Ecom(Builder builder, ByteString unknownFields) {
      // The adapter and unknown fields go to the base message first. The unknown fields are kept
      // so they can be re-encoded and compared even though this class has no field for them.
      super(ADAPTER, unknownFields);
      show_buy_button = builder.show_buy_button;
      show_checkout_links_settings = builder.show_checkout_links_settings;
      show_pay_online_tender_option = builder.show_pay_online_tender_option;
      enable_online_checkout_settings_donations = builder.enable_online_checkout_settings_donations;
      enable_online_checkout_settings_item_links = builder.enable_online_checkout_settings_item_links;
      show_dtc_settings_sales_tax = builder.show_dtc_settings_sales_tax;
      edit_checkout_title = builder.edit_checkout_title;
      enable_online_checkout_settings_printing = builder.enable_online_checkout_settings_printing;
      enable_multi_location = builder.enable_multi_location;
      enable_share_checkout_link_via_sms = builder.enable_share_checkout_link_via_sms;
      soc_payment_status_notification = builder.soc_payment_status_notification;
      show_qr_code_tender_option = builder.show_qr_code_tender_option;
      soc_home_use_checkout_link_api = builder.soc_home_use_checkout_link_api;
      item_catalog_use_checkout_link_api = builder.item_catalog_use_checkout_link_api;
      online_add_on = builder.online_add_on;
      soc_home_enable_descriptions_and_tipping = builder.soc_home_enable_descriptions_and_tipping;
      enable_soc_applet = builder.enable_soc_applet;
      ecommerce_feature_enabled = builder.ecommerce_feature_enabled;
      allow_require_shipping_carrier = builder.allow_require_shipping_carrier;
      allow_shipping_section_name_edits = builder.allow_shipping_section_name_edits;
      allow_shipping_and_delivery_prompts = builder.allow_shipping_and_delivery_prompts;
      allow_email_based_orders = builder.allow_email_based_orders;
      show_forwarding_in_order_editor = builder.show_forwarding_in_order_editor;
      show_all_fulfillment_types = builder.show_all_fulfillment_types;
      show_shipping_menu = builder.show_shipping_menu;
      allow_shipment_address_validation = builder.allow_shipment_address_validation;
    }

    /**
     * The builder gets every known flag plus the unknown fields. A decode, rebuild and encode
     * round trip therefore does not drop data this class does not model.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.show_buy_button = show_buy_button;
      builder.show_checkout_links_settings = show_checkout_links_settings;
      builder.show_pay_online_tender_option = show_pay_online_tender_option;
      builder.enable_online_checkout_settings_donations = enable_online_checkout_settings_donations;
      builder.enable_online_checkout_settings_item_links = enable_online_checkout_settings_item_links;
      builder.show_dtc_settings_sales_tax = show_dtc_settings_sales_tax;
      builder.edit_checkout_title = edit_checkout_title;
      builder.enable_online_checkout_settings_printing = enable_online_checkout_settings_printing;
      builder.enable_multi_location = enable_multi_location;
      builder.enable_share_checkout_link_via_sms = enable_share_checkout_link_via_sms;
      builder.soc_payment_status_notification = soc_payment_status_notification;
      builder.show_qr_code_tender_option = show_qr_code_tender_option;
      builder.soc_home_use_checkout_link_api = soc_home_use_checkout_link_api;
      builder.item_catalog_use_checkout_link_api = item_catalog_use_checkout_link_api;
      builder.online_add_on = online_add_on;
      builder.soc_home_enable_descriptions_and_tipping = soc_home_enable_descriptions_and_tipping;
      builder.enable_soc_applet = enable_soc_applet;
      builder.ecommerce_feature_enabled = ecommerce_feature_enabled;
      builder.allow_require_shipping_carrier = allow_require_shipping_carrier;
      builder.allow_shipping_section_name_edits = allow_shipping_section_name_edits;
      builder.allow_shipping_and_delivery_prompts = allow_shipping_and_delivery_prompts;
      builder.allow_email_based_orders = allow_email_based_orders;
      builder.show_forwarding_in_order_editor = show_forwarding_in_order_editor;
      builder.show_all_fulfillment_types = show_all_fulfillment_types;
      builder.show_shipping_menu = show_shipping_menu;
      builder.allow_shipment_address_validation = allow_shipment_address_validation;
      // Without this line, any field unrecognized by this class would be lost when a modified copy
      // is built.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override public boolean equals(Object other) {
      if (other == this) return true;
      // instanceof is false for null, so equals(null) returns false without a separate check.
      if (!(other instanceof Ecom)) return false;
      Ecom o = (Ecom) other;
      // Unknown fields are compared first. Two messages whose known flags all match but which
      // carry different unrecognized wire data are therefore not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(show_buy_button, o.show_buy_button)
          && Internal.equals(show_checkout_links_settings, o.show_checkout_links_settings)
          && Internal.equals(show_pay_online_tender_option, o.show_pay_online_tender_option)
          && Internal.equals(enable_online_checkout_settings_donations, o.enable_online_checkout_settings_donations)
          && Internal.equals(enable_online_checkout_settings_item_links, o.enable_online_checkout_settings_item_links)
          && Internal.equals(show_dtc_settings_sales_tax, o.show_dtc_settings_sales_tax)
          && Internal.equals(edit_checkout_title, o.edit_checkout_title)
          && Internal.equals(enable_online_checkout_settings_printing, o.enable_online_checkout_settings_printing)
          && Internal.equals(enable_multi_location, o.enable_multi_location)
          && Internal.equals(enable_share_checkout_link_via_sms, o.enable_share_checkout_link_via_sms)
          && Internal.equals(soc_payment_status_notification, o.soc_payment_status_notification)
          && Internal.equals(show_qr_code_tender_option, o.show_qr_code_tender_option)
          && Internal.equals(soc_home_use_checkout_link_api, o.soc_home_use_checkout_link_api)
          && Internal.equals(item_catalog_use_checkout_link_api, o.item_catalog_use_checkout_link_api)
          && Internal.equals(online_add_on, o.online_add_on)
          && Internal.equals(soc_home_enable_descriptions_and_tipping, o.soc_home_enable_descriptions_and_tipping)
          && Internal.equals(ecommerce_feature_enabled, o.ecommerce_feature_enabled)
          && Internal.equals(allow_require_shipping_carrier, o.allow_require_shipping_carrier)
          && Internal.equals(allow_shipping_section_name_edits, o.allow_shipping_section_name_edits)
          && Internal.equals(allow_shipping_and_delivery_prompts, o.allow_shipping_and_delivery_prompts)
          && Internal.equals(allow_email_based_orders, o.allow_email_based_orders)
          && Internal.equals(show_forwarding_in_order_editor, o.show_forwarding_in_order_editor)
          && Internal.equals(show_all_fulfillment_types, o.show_all_fulfillment_types)
          && Internal.equals(show_shipping_menu, o.show_shipping_menu)
          && Internal.equals(allow_shipment_address_validation, o.allow_shipment_address_validation)
          && Internal.equals(enable_soc_applet, o.enable_soc_applet);
    }

    /**
     * The hash is cached in the inherited hashCode field, and 0 means "not yet computed". This is
     * valid only because every field is final. A message whose real hash comes out as 0 is simply
     * recomputed on each call.
     */
    @Override public int hashCode() {
      int result = hashCode;
      // The cache check reads a local copy so that the field is read once per call before any
      // recomputation.
      if (result == 0) {
        result = unknownFields().hashCode();
        // Fields are folded in declaration order, so reordering these lines changes every hash. A
        // null field adds 0, true adds 1231 and false adds 1237. For example, a running value r
        // becomes r*37+1231 for true and r*37+1237 for false, so an unset flag and an explicit
        // false hash differently.
        result = result * 37 + (show_buy_button != null ? show_buy_button.hashCode() : 0);
        result = result * 37 + (show_checkout_links_settings != null ? show_checkout_links_settings.hashCode() : 0);
        result = result * 37 + (show_pay_online_tender_option != null ? show_pay_online_tender_option.hashCode() : 0);
        result = result * 37 + (enable_online_checkout_settings_donations != null ? enable_online_checkout_settings_donations.hashCode() : 0);
        result = result * 37 + (enable_online_checkout_settings_item_links != null ? enable_online_checkout_settings_item_links.hashCode() : 0);
        result = result * 37 + (show_dtc_settings_sales_tax != null ? show_dtc_settings_sales_tax.hashCode() : 0);
        result = result * 37 + (edit_checkout_title != null ? edit_checkout_title.hashCode() : 0);
        result = result * 37 + (enable_online_checkout_settings_printing != null ? enable_online_checkout_settings_printing.hashCode() : 0);
        result = result * 37 + (enable_multi_location != null ? enable_multi_location.hashCode() : 0);
        result = result * 37 + (enable_share_checkout_link_via_sms != null ? enable_share_checkout_link_via_sms.hashCode() : 0);
        result = result * 37 + (soc_payment_status_notification != null ? soc_payment_status_notification.hashCode() : 0);
        result = result * 37 + (show_qr_code_tender_option != null ? show_qr_code_tender_option.hashCode() : 0);
        result = result * 37 + (soc_home_use_checkout_link_api != null ? soc_home_use_checkout_link_api.hashCode() : 0);
        result = result * 37 + (item_catalog_use_checkout_link_api != null ? item_catalog_use_checkout_link_api.hashCode() : 0);
        result = result * 37 + (online_add_on != null ? online_add_on.hashCode() : 0);
        result = result * 37 + (soc_home_enable_descriptions_and_tipping != null ? soc_home_enable_descriptions_and_tipping.hashCode() : 0);
        result = result * 37 + (enable_soc_applet != null ? enable_soc_applet.hashCode() : 0);
        result = result * 37 + (ecommerce_feature_enabled != null ? ecommerce_feature_enabled.hashCode() : 0);
        result = result * 37 + (allow_require_shipping_carrier != null ? allow_require_shipping_carrier.hashCode() : 0);
        result = result * 37 + (allow_shipping_section_name_edits != null ? allow_shipping_section_name_edits.hashCode() : 0);
        result = result * 37 + (allow_shipping_and_delivery_prompts != null ? allow_shipping_and_delivery_prompts.hashCode() : 0);
        result = result * 37 + (allow_email_based_orders != null ? allow_email_based_orders.hashCode() : 0);
        result = result * 37 + (show_forwarding_in_order_editor != null ? show_forwarding_in_order_editor.hashCode() : 0);
        result = result * 37 + (show_all_fulfillment_types != null ? show_all_fulfillment_types.hashCode() : 0);
        result = result * 37 + (show_shipping_menu != null ? show_shipping_menu.hashCode() : 0);
        result = result * 37 + (allow_shipment_address_validation != null ? allow_shipment_address_validation.hashCode() : 0);
        // The store is only a cache. If two threads compute at once, both arrive at the same
        // value, so the last write wins harmlessly.
        hashCode = result;
      }
      return result;
    }
  }

  /**
   * Order hub settings: mostly nullable Booleans plus three INT64 durations. Every field may be
   * null when it was not sent.
   */
  public static final class OrderHub extends AndroidMessage<OrderHub, OrderHub.Builder>
      implements PopulatesDefaults<OrderHub>, OverlaysMessage<OrderHub> {
    /**
     * Fixed at 0 so the serialized form does not depend on a computed class hash.
     */
    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<OrderHub> ADAPTER = new ProtoAdapter_OrderHub();

    /**
     * Must stay below ADAPTER for the same static-initialization reason as the outer CREATOR.
     * Parcelling an OrderHub encodes it with ADAPTER.
     */
    public static final Parcelable.Creator<OrderHub> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * The DEFAULT_ constants are only reference values; the constructor never assigns them.
     * Readers that need a non-null answer must fall back to these themselves, or compare with
     * Boolean.TRUE so a null reads as false.
     */
    public static final Boolean DEFAULT_ALLOW_BAZAAR_ORDERS = false;

    public static final Long DEFAULT_AUTOMATIC_ACTION_MAX_AGE_SECONDS = 0L;

    public static final Boolean DEFAULT_THROTTLE_ORDER_SEARCH = false;

    public static final Long DEFAULT_THROTTLED_SEARCH_RANGE_MILLIS = 0L;

    /**
     * The name is the DEFAULT_ prefix followed by the field name default_search_range_millis,
     * hence the doubled word.
     */
    public static final Long DEFAULT_DEFAULT_SEARCH_RANGE_MILLIS = 0L;

    public static final Boolean DEFAULT_CAN_ADJUST_FULFILLMENT_TIME = false;

    public static final Boolean DEFAULT_ALLOW_OPEN_TAB_ORDERS = false;

    public static final Boolean DEFAULT_USE_V2_PRINTER_SETTINGS = false;

    public static final Boolean DEFAULT_CAN_BUY_SHIPPING_LABELS = false;

    public static final Boolean DEFAULT_SHOW_AUTHORIZED_PAYMENT_ORDERS = false;

    public static final Boolean DEFAULT_CAN_SHOW_UNPAID_ORDERS = false;

    public static final Boolean DEFAULT_CAN_SUPPORT_MULTIPLE_ACTIVE_FULFILLMENTS = false;

    public static final Boolean DEFAULT_CAN_SHOW_ORDER_DETAIL_TRANSITION_REDESIGN = false;

    public static final Boolean DEFAULT_CAN_SHOW_ORDER_TICKETS_REDESIGN = false;

    public static final Boolean DEFAULT_USES_ORDERS_SDK_PERSISTENCE_ENCRYPTION_READS = false;

    public static final Boolean DEFAULT_CAN_DEEPLINK_FROM_ORDER_ALERT = false;

    public static final Boolean DEFAULT_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS = false;

    public static final Boolean DEFAULT_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS = false;

    public static final Boolean DEFAULT_CAN_PRINT_ORDER_FULFILLMENT_PACKING_SLIP = false;

    public static final Boolean DEFAULT_CAN_SHOW_SHIPPING_LABELS_MARKET_REDESIGN = false;

    public static final Boolean DEFAULT_USE_CANCEL_ITEMS_REDESIGN = false;

    public static final Boolean DEFAULT_USE_FULFILLMENT_BASED_PRINTING = false;

    public static final Boolean DEFAULT_CAN_DISPLAY_PRINT_ERRORS = false;

    public static final Boolean DEFAULT_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_UPCOMING_ORDERS = false;

    public static final Boolean DEFAULT_CAN_SHOW_X2_RESIZE_UI = false;

    public static final Boolean DEFAULT_USE_ES2_EVENTS = false;

    public static final Boolean DEFAULT_CAN_EDIT_FULFILLMENT_ADDRESS = false;

    public static final Boolean DEFAULT_CAN_PAY_FOR_UNPAID_ORDER = false;

    public static final Boolean DEFAULT_CHECK_ORDERS_DB_LAST_UPDATED_AT = false;

    public static final Boolean DEFAULT_ALLOW_TRANSACTIONS_ORDER_CART_CONVERTER = false;

    public static final Boolean DEFAULT_CAN_SHOW_PRINTER_SELECTION_SCREEN = false;

    public static final Boolean DEFAULT_USE_UPDATED_ORDERS_WHILE_VIEWING = false;

    public static final Boolean DEFAULT_CAN_DISPLAY_ACTIVITY_LOG = false;
    /**
     * Tag numbers, not field names, identify values on the wire. Renaming a field keeps
     * compatibility, but changing its tag does not. Numbers missing from this list (6, 10–13, 15,
     * 16, ...) decode as unknown fields. Giving one of them to a new field would make such bytes
     * decode into it.
     */
    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_bazaar_orders;

    /**
     * Seconds, while both search ranges below use milliseconds. One day is 86400 here but 86400000
     * in those fields. INT64 accepts negative values, and each negative value takes ten bytes on
     * the wire.
     */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long automatic_action_max_age_seconds;

        /**
         * Throttles the order search calls to the server.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
        public final Boolean throttle_order_search;

    /**
     * Milliseconds, unlike automatic_action_max_age_seconds. For example, seven days is 604800000
     * here. Null means the field was absent, which is different from an explicit 0.
     */
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long throttled_search_range_millis;

    /**
     * Same unit as throttled_search_range_millis. One day is 86400000.
     */
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long default_search_range_millis;

        /**
         * Controls whether user can adjust the fulfillment time on sent orders.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
        public final Boolean can_adjust_fulfillment_time;
    /**
     * From tag 16 onward the field key needs two bytes, because (16 << 3) = 128 no longer fits in
     * one varint byte. Every field from here down costs one byte more than those with tags 4 to
     * 14.
     */
    @WireField(
        tag = 17,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_open_tab_orders;

        /**
         * Enables the redesigned printer settings.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
        public final Boolean use_v2_printer_settings;

        /**
         * Controls whether user can buy shipping labels.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
        public final Boolean can_buy_shipping_labels;

        /**
         * Show or not authorized payment orders to user.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
        public final Boolean show_authorized_payment_orders;

        /**
         * Whether or not we show orders that are unpaid.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
        public final Boolean can_show_unpaid_orders;

        /**
         * Whether or not we can have more than one active fulfillment.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 24)
        public final Boolean can_support_multiple_active_fulfillments;

        /**
         * True if we should enable the Orders Hub redesign on order detail transitions.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 25)
        public final Boolean can_show_order_detail_transition_redesign;

        /**
         * True if we should enable the Orders Hub order tickets redesign.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
        public final Boolean can_show_order_tickets_redesign;

        /**
         * Whether or not encrypted orders persistence is read.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
        public final Boolean uses_orders_sdk_persistence_encryption_reads;
        /**
         * True if we should allow the user to deeplink from a new order alert.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 28)
        public final Boolean can_deeplink_from_order_alert;
    /**
     * Whether permission to check the status of on-demand delivery shipments
     * is granted.
     */
    @WireField(
        tag = 29,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_check_on_demand_delivery_status;
        /**
         * True if a merchant is allowed to receive push notifications for new orders.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 30)
        public final Boolean allow_push_notifications_for_new_orders;
        /**
         * True if a merchant is allowed to print order fulfillment packing slips.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 31)
        public final Boolean can_print_order_fulfillment_packing_slip;
        /**
         * True if we should show the redesigned shipping labels experience.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 32)
        public final Boolean can_show_shipping_labels_market_redesign;
        /**
         *  True if we should use the redesigned cancel items flow.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 33)
        public final Boolean use_cancel_items_redesign;
        /**
         * True if printing should be based on fulfillments.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 34)
        public final Boolean use_fulfillment_based_printing;
        /**
         * True if we should display print errors to a merchant.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 35)
        public final Boolean can_display_print_errors;

        /**
         * True if a merchant is allowed to receive push notifications for new upcoming orders.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 36)
        public final Boolean allow_push_notifications_for_new_upcoming_orders;

        /**
         * True if we should show the X2 resize UI.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 37)
        public final Boolean can_show_x2_resize_ui;

        /**
         * True if we should use es2 events.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 38)
        public final Boolean use_es2_events;

        /**
         * True if a merchant is allowed to edit fulfillment addresses.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 39)
        public final Boolean can_edit_fulfillment_address;

        /**
         * True if a merchant can pay for an unpaid order.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 40)
        public final Boolean can_pay_for_unpaid_order;

        /**
         * Whether to check when the orders database was last updated.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 41)
        public final Boolean check_orders_db_last_updated_at;

        /**
         * Enables the order cart converter within transactions.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 42)
        public final Boolean allow_transactions_order_cart_converter;

        /**
         * Displays printer selection screen.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 43)
        public final Boolean can_show_printer_selection_screen;

        /**
         * Shows updated orders while viewing.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 44)
        public final Boolean use_updated_orders_while_viewing;

    private static final class ProtoAdapter_OrderHub extends ProtoAdapter<OrderHub> {
      public ProtoAdapter_OrderHub() {
        // Inside a parent message this type is written as key, then byte length, then its own
        // fields, which is why encodedSize must be exact.
        super(FieldEncoding.LENGTH_DELIMITED, OrderHub.class);
      }

      /**
       * Must count exactly the fields and tags that encode writes. A parent message writes this
       * number as the length prefix before calling encode, so any mismatch corrupts every byte
       * after it. A null field adds 0 here and encode writes nothing for it. Worked number: a set
       * BOOL at tag 14 costs 2 bytes (1 key byte, 1 value byte), and a set BOOL at tag 17 costs 3.
       */
      @Override
      public int encodedSize(OrderHub value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(4, value.allow_bazaar_orders)
            + ProtoAdapter.INT64.encodedSizeWithTag(5, value.automatic_action_max_age_seconds)
            + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.throttle_order_search)
            + ProtoAdapter.INT64.encodedSizeWithTag(8, value.throttled_search_range_millis)
            + ProtoAdapter.INT64.encodedSizeWithTag(9, value.default_search_range_millis)
            + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.can_adjust_fulfillment_time)
            + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.allow_open_tab_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.use_v2_printer_settings)
            + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.can_buy_shipping_labels)
            + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.show_authorized_payment_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.can_show_unpaid_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.can_support_multiple_active_fulfillments)
            + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.can_show_order_detail_transition_redesign)
            + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.can_show_order_tickets_redesign)
            + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.uses_orders_sdk_persistence_encryption_reads)
            + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.can_deeplink_from_order_alert)
            + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.can_check_on_demand_delivery_status)
            + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.allow_push_notifications_for_new_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.can_print_order_fulfillment_packing_slip)
            + ProtoAdapter.BOOL.encodedSizeWithTag(32, value.can_show_shipping_labels_market_redesign)
            + ProtoAdapter.BOOL.encodedSizeWithTag(33, value.use_cancel_items_redesign)
            + ProtoAdapter.BOOL.encodedSizeWithTag(34, value.use_fulfillment_based_printing)
            + ProtoAdapter.BOOL.encodedSizeWithTag(35, value.can_display_print_errors)
            + ProtoAdapter.BOOL.encodedSizeWithTag(36, value.allow_push_notifications_for_new_upcoming_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(37, value.can_show_x2_resize_ui)
            + ProtoAdapter.BOOL.encodedSizeWithTag(38, value.use_es2_events)
            + ProtoAdapter.BOOL.encodedSizeWithTag(39, value.can_edit_fulfillment_address)
            + ProtoAdapter.BOOL.encodedSizeWithTag(40, value.can_pay_for_unpaid_order)
            + ProtoAdapter.BOOL.encodedSizeWithTag(41, value.check_orders_db_last_updated_at)
            + ProtoAdapter.BOOL.encodedSizeWithTag(42, value.allow_transactions_order_cart_converter)
            + ProtoAdapter.BOOL.encodedSizeWithTag(43, value.can_show_printer_selection_screen)
            + ProtoAdapter.BOOL.encodedSizeWithTag(44, value.use_updated_orders_while_viewing)
            + ProtoAdapter.BOOL.encodedSizeWithTag(45, value.can_display_activity_log)
            + value.unknownFields().size();
      }

      /**
       * Writes known fields in ascending tag order, then the unknown-field bytes, so fields from a
       * newer schema survive a decode and re-encode.
       */
      @Override
      public void encode(ProtoWriter writer, OrderHub value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.allow_bazaar_orders);
        ProtoAdapter.INT64.encodeWithTag(writer, 5, value.automatic_action_max_age_seconds);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.throttle_order_search);
        ProtoAdapter.INT64.encodeWithTag(writer, 8, value.throttled_search_range_millis);
        ProtoAdapter.INT64.encodeWithTag(writer, 9, value.default_search_range_millis);
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.can_adjust_fulfillment_time);
        ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.allow_open_tab_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.use_v2_printer_settings);
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.can_buy_shipping_labels);
        ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.show_authorized_payment_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.can_show_unpaid_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.can_support_multiple_active_fulfillments);
        ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.can_show_order_detail_transition_redesign);
        ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.can_show_order_tickets_redesign);
        ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.uses_orders_sdk_persistence_encryption_reads);
        ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.can_deeplink_from_order_alert);
        ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.can_check_on_demand_delivery_status);
        ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.allow_push_notifications_for_new_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.can_print_order_fulfillment_packing_slip);
        ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.can_show_shipping_labels_market_redesign);
        ProtoAdapter.BOOL.encodeWithTag(writer, 33, value.use_cancel_items_redesign);
        ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.use_fulfillment_based_printing);
        ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.can_display_print_errors);
        ProtoAdapter.BOOL.encodeWithTag(writer, 36, value.allow_push_notifications_for_new_upcoming_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.can_show_x2_resize_ui);
        ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.use_es2_events);
        ProtoAdapter.BOOL.encodeWithTag(writer, 39, value.can_edit_fulfillment_address);
        ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.can_pay_for_unpaid_order);
        ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.check_orders_db_last_updated_at);
        ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.allow_transactions_order_cart_converter);
        ProtoAdapter.BOOL.encodeWithTag(writer, 43, value.can_show_printer_selection_screen);
        ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.use_updated_orders_while_viewing);
        ProtoAdapter.BOOL.encodeWithTag(writer, 45, value.can_display_activity_log);
        // These bytes already carry their own tags and are written unchanged. Their length is
        // counted by unknownFields().size() in encodedSize.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public OrderHub decode(ProtoReader reader) throws IOException {
        // A field is set only when its tag appears in the input. A field that is absent from the
        // input is never set in this loop.
        OrderHub.Builder builder = new OrderHub.Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes, as bounded by beginMessage. If a
        // tag repeats, its setter runs again and the later value wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 4: builder.allow_bazaar_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.automatic_action_max_age_seconds(ProtoAdapter.INT64.decode(reader)); break;
            case 7: builder.throttle_order_search(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.throttled_search_range_millis(ProtoAdapter.INT64.decode(reader)); break;
            case 9: builder.default_search_range_millis(ProtoAdapter.INT64.decode(reader)); break;
            case 14: builder.can_adjust_fulfillment_time(ProtoAdapter.BOOL.decode(reader)); break;
            case 17: builder.allow_open_tab_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 18: builder.use_v2_printer_settings(ProtoAdapter.BOOL.decode(reader)); break;
            case 20: builder.can_buy_shipping_labels(ProtoAdapter.BOOL.decode(reader)); break;
            case 22: builder.show_authorized_payment_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 23: builder.can_show_unpaid_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 24: builder.can_support_multiple_active_fulfillments(ProtoAdapter.BOOL.decode(reader)); break;
            case 25: builder.can_show_order_detail_transition_redesign(ProtoAdapter.BOOL.decode(reader)); break;
            case 26: builder.can_show_order_tickets_redesign(ProtoAdapter.BOOL.decode(reader)); break;
            case 27: builder.uses_orders_sdk_persistence_encryption_reads(ProtoAdapter.BOOL.decode(reader)); break;
            case 28: builder.can_deeplink_from_order_alert(ProtoAdapter.BOOL.decode(reader)); break;
            case 29: builder.can_check_on_demand_delivery_status(ProtoAdapter.BOOL.decode(reader)); break;
            case 30: builder.allow_push_notifications_for_new_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 31: builder.can_print_order_fulfillment_packing_slip(ProtoAdapter.BOOL.decode(reader)); break;
            case 32: builder.can_show_shipping_labels_market_redesign(ProtoAdapter.BOOL.decode(reader)); break;
            case 33: builder.use_cancel_items_redesign(ProtoAdapter.BOOL.decode(reader)); break;
            case 34: builder.use_fulfillment_based_printing(ProtoAdapter.BOOL.decode(reader)); break;
            case 35: builder.can_display_print_errors(ProtoAdapter.BOOL.decode(reader)); break;
            case 36: builder.allow_push_notifications_for_new_upcoming_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 37: builder.can_show_x2_resize_ui(ProtoAdapter.BOOL.decode(reader)); break;
            case 38: builder.use_es2_events(ProtoAdapter.BOOL.decode(reader)); break;
            case 39: builder.can_edit_fulfillment_address(ProtoAdapter.BOOL.decode(reader)); break;
            case 40: builder.can_pay_for_unpaid_order(ProtoAdapter.BOOL.decode(reader)); break;
            case 41: builder.check_orders_db_last_updated_at(ProtoAdapter.BOOL.decode(reader)); break;
            case 42: builder.allow_transactions_order_cart_converter(ProtoAdapter.BOOL.decode(reader)); break;
            case 43: builder.can_show_printer_selection_screen(ProtoAdapter.BOOL.decode(reader)); break;
            case 44: builder.use_updated_orders_while_viewing(ProtoAdapter.BOOL.decode(reader)); break;
            case 45: builder.can_display_activity_log(ProtoAdapter.BOOL.decode(reader)); break;
            // Tags with no case here are read and buffered, not dropped. They reach the message
            // through addUnknownFields below.
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Must run after the loop. The token pairs this call with beginMessage so the reader
        // resumes at the right offset in an enclosing message.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * No field here is marked for redaction, so every known value is kept and only the
       * unknown-field bytes are removed.
       */
      @Override
      public OrderHub redact(OrderHub value) {
        OrderHub.Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

        /**
         * Returns a copy with every non-null field of {@code overlay} applied on top of this
         * message, or this message itself when {@code overlay} sets no field.
         */
        @Override
        public FlagsAndPermissions.OrderHub overlay(FlagsAndPermissions.OrderHub overlay) {
            // The builder stays null until the first non-null field is found in the overlay. A
            // null builder at the end means there is nothing to apply.
            FlagsAndPermissions.OrderHub.Builder builder;
            // A null overlay throws NullPointerException here, on the first field access.
            if (overlay.allow_bazaar_orders != null) {
                // requireBuilder(null) always creates the builder through newBuilder(), which
                // starts from this message's values. Fields the overlay leaves null therefore keep
                // their current values. For example, suppose this message has
                // default_search_range_millis = 86400000 and throttle_order_search = true, and the
                // overlay sets only throttle_order_search = false. The result has
                // throttle_order_search = false and default_search_range_millis still 86400000.
                builder = requireBuilder(null).allow_bazaar_orders(overlay.allow_bazaar_orders);
            } else {
                // This explicit null keeps the variable definitely assigned for the compiler
                // through the remaining checks.
                builder = null;
            }
            if (overlay.automatic_action_max_age_seconds != null) {
                // Once a builder exists, each later check reuses it. Each check touches a
                // different field, so the order of the checks does not change the result. A new
                // field needs its own check here, or overlays will silently ignore it.
                builder = requireBuilder(builder).automatic_action_max_age_seconds(overlay.automatic_action_max_age_seconds);
            }
            if (overlay.throttle_order_search != null) {
                builder = requireBuilder(builder).throttle_order_search(overlay.throttle_order_search);
            }
            if (overlay.throttled_search_range_millis != null) {
                builder = requireBuilder(builder).throttled_search_range_millis(overlay.throttled_search_range_millis);
            }
            if (overlay.default_search_range_millis != null) {
                builder = requireBuilder(builder).default_search_range_millis(overlay.default_search_range_millis);
            }
            if (overlay.can_adjust_fulfillment_time != null) {
                builder = requireBuilder(builder).can_adjust_fulfillment_time(overlay.can_adjust_fulfillment_time);
            }
            if (overlay.allow_open_tab_orders != null) {
                builder = requireBuilder(builder).allow_open_tab_orders(overlay.allow_open_tab_orders);
            }
            if (overlay.use_v2_printer_settings != null) {
                builder = requireBuilder(builder).use_v2_printer_settings(overlay.use_v2_printer_settings);
            }
            if (overlay.can_buy_shipping_labels != null) {
                builder = requireBuilder(builder).can_buy_shipping_labels(overlay.can_buy_shipping_labels);
            }
            if (overlay.show_authorized_payment_orders != null) {
                builder = requireBuilder(builder).show_authorized_payment_orders(overlay.show_authorized_payment_orders);
            }
            if (overlay.can_show_unpaid_orders != null) {
                builder = requireBuilder(builder).can_show_unpaid_orders(overlay.can_show_unpaid_orders);
            }
            if (overlay.can_support_multiple_active_fulfillments != null) {
                builder = requireBuilder(builder).can_support_multiple_active_fulfillments(overlay.can_support_multiple_active_fulfillments);
            }
            if (overlay.can_show_order_detail_transition_redesign != null) {
                builder = requireBuilder(builder).can_show_order_detail_transition_redesign(overlay.can_show_order_detail_transition_redesign);
            }
            if (overlay.can_show_order_tickets_redesign != null) {
                builder = requireBuilder(builder).can_show_order_tickets_redesign(overlay.can_show_order_tickets_redesign);
            }
            if (overlay.uses_orders_sdk_persistence_encryption_reads != null) {
                builder = requireBuilder(builder).uses_orders_sdk_persistence_encryption_reads(overlay.uses_orders_sdk_persistence_encryption_reads);
            }
            if (overlay.can_deeplink_from_order_alert != null) {
                builder = requireBuilder(builder).can_deeplink_from_order_alert(overlay.can_deeplink_from_order_alert);
            }
            if (overlay.can_check_on_demand_delivery_status != null) {
                builder = requireBuilder(builder).can_check_on_demand_delivery_status(overlay.can_check_on_demand_delivery_status);
            }
            if (overlay.allow_push_notifications_for_new_orders != null) {
                builder = requireBuilder(builder).allow_push_notifications_for_new_orders(overlay.allow_push_notifications_for_new_orders);
            }
            if (overlay.can_print_order_fulfillment_packing_slip != null) {
                builder = requireBuilder(builder).can_print_order_fulfillment_packing_slip(overlay.can_print_order_fulfillment_packing_slip);
            }
            if (overlay.can_show_shipping_labels_market_redesign != null) {
                builder = requireBuilder(builder).can_show_shipping_labels_market_redesign(overlay.can_show_shipping_labels_market_redesign);
            }
            if (overlay.use_cancel_items_redesign != null) {
                builder = requireBuilder(builder).use_cancel_items_redesign(overlay.use_cancel_items_redesign);
            }
            if (overlay.use_fulfillment_based_printing != null) {
                builder = requireBuilder(builder).use_fulfillment_based_printing(overlay.use_fulfillment_based_printing);
            }
            if (overlay.can_display_print_errors != null) {
                builder = requireBuilder(builder).can_display_print_errors(overlay.can_display_print_errors);
            }
            if (overlay.allow_push_notifications_for_new_upcoming_orders != null) {
                builder = requireBuilder(builder).allow_push_notifications_for_new_upcoming_orders(overlay.allow_push_notifications_for_new_upcoming_orders);
            }
            if (overlay.can_show_x2_resize_ui != null) {
                builder = requireBuilder(builder).can_show_x2_resize_ui(overlay.can_show_x2_resize_ui);
            }
            if (overlay.use_es2_events != null) {
                builder = requireBuilder(builder).use_es2_events(overlay.use_es2_events);
            }
            if (overlay.can_edit_fulfillment_address != null) {
                builder = requireBuilder(builder).can_edit_fulfillment_address(overlay.can_edit_fulfillment_address);
            }
            if (overlay.can_pay_for_unpaid_order != null) {
                builder = requireBuilder(builder).can_pay_for_unpaid_order(overlay.can_pay_for_unpaid_order);
            }
            if (overlay.check_orders_db_last_updated_at != null) {
                builder = requireBuilder(builder).check_orders_db_last_updated_at(overlay.check_orders_db_last_updated_at);
            }
            if (overlay.allow_transactions_order_cart_converter != null) {
                builder = requireBuilder(builder).allow_transactions_order_cart_converter(overlay.allow_transactions_order_cart_converter);
            }
            if (overlay.can_show_printer_selection_screen != null) {
                builder = requireBuilder(builder).can_show_printer_selection_screen(overlay.can_show_printer_selection_screen);
            }
            if (overlay.use_updated_orders_while_viewing != null) {
                builder = requireBuilder(builder).use_updated_orders_while_viewing(overlay.use_updated_orders_while_viewing);
            }
            if (overlay.can_display_activity_log != null) {
                builder = requireBuilder(builder).can_display_activity_log(overlay.can_display_activity_log);
            }
            // Only the fields checked above are copied from the overlay. The result otherwise
            // carries this message's state. When nothing was set, the same instance is returned
            // with no allocation. When a builder was created, a new instance is returned even if
            // every overlaid value equals the current one, so a different reference does not prove
            // that the values differ.
            return builder == null ? this : builder.build();
        }

        /**
         * This creates the builder at most once per overlay() call. An existing builder is
         * returned unchanged, so values already set on it are kept.
         */
        private FlagsAndPermissions.OrderHub.Builder requireBuilder(FlagsAndPermissions.OrderHub.Builder builder) {
            return builder == null ? newBuilder() : builder;
        }

        /**
         * Produces "OrderHub{name=value, name=value}" with only the set fields. The result is
         * built for reading, not for parsing back.
         */
        @Override
        public String toString() {
            // This StringBuilder only collects text and is unrelated to the message Builder used
            // in populateDefaults.
            StringBuilder builder = new StringBuilder();

            // Null fields are skipped, so the string lists only the fields that were set, in the
            // order of these checks.
            if (allow_bazaar_orders != null) {
                builder.append(", allow_bazaar_orders=");
                builder.append(allow_bazaar_orders);
            }
            if (automatic_action_max_age_seconds != null) {
                builder.append(", automatic_action_max_age_seconds=");
                builder.append(automatic_action_max_age_seconds);
            }
            // The flag is printed separately from the two ranges, so the string shows which range
            // applies only when throttle_order_search itself was set.
            if (throttle_order_search != null) {
                builder.append(", throttle_order_search=");
                builder.append(throttle_order_search);
            }
            // The throttled and default ranges are printed only when set. An unpopulated message
            // can therefore show a flag without the range it selects.
            if (throttled_search_range_millis != null) {
                builder.append(", throttled_search_range_millis=");
                builder.append(throttled_search_range_millis);
            }
            if (default_search_range_millis != null) {
                builder.append(", default_search_range_millis=");
                builder.append(default_search_range_millis);
            }
            if (can_adjust_fulfillment_time != null) {
                builder.append(", can_adjust_fulfillment_time=");
                builder.append(can_adjust_fulfillment_time);
            }
            if (allow_open_tab_orders != null) {
                builder.append(", allow_open_tab_orders=");
                builder.append(allow_open_tab_orders);
            }
            if (use_v2_printer_settings != null) {
                builder.append(", use_v2_printer_settings=");
                builder.append(use_v2_printer_settings);
            }
            if (can_buy_shipping_labels != null) {
                builder.append(", can_buy_shipping_labels=");
                builder.append(can_buy_shipping_labels);
            }
            if (show_authorized_payment_orders != null) {
                builder.append(", show_authorized_payment_orders=");
                builder.append(show_authorized_payment_orders);
            }
            if (can_show_unpaid_orders != null) {
                builder.append(", can_show_unpaid_orders=");
                builder.append(can_show_unpaid_orders);
            }
            if (can_support_multiple_active_fulfillments != null) {
                builder.append(", can_support_multiple_active_fulfillments=");
                builder.append(can_support_multiple_active_fulfillments);
            }
            if (can_show_order_detail_transition_redesign != null) {
                builder.append(", can_show_order_detail_transition_redesign=");
                builder.append(can_show_order_detail_transition_redesign);
            }
            if (can_show_order_tickets_redesign != null) {
                builder.append(", can_show_order_tickets_redesign=");
                builder.append(can_show_order_tickets_redesign);
            }
            if (uses_orders_sdk_persistence_encryption_reads != null) {
                builder.append(", uses_orders_sdk_persistence_encryption_reads=");
                builder.append(uses_orders_sdk_persistence_encryption_reads);
            }
            if (can_deeplink_from_order_alert != null) {
                builder.append(", can_deeplink_from_order_alert=");
                builder.append(can_deeplink_from_order_alert);
            }
            if (can_check_on_demand_delivery_status != null) {
                builder.append(", can_check_on_demand_delivery_status=");
                builder.append(can_check_on_demand_delivery_status);
            }
            if (allow_push_notifications_for_new_orders != null) {
                builder.append(", allow_push_notifications_for_new_orders=");
                builder.append(allow_push_notifications_for_new_orders);
            }
            if (can_print_order_fulfillment_packing_slip != null) {
                builder.append(", can_print_order_fulfillment_packing_slip=");
                builder.append(can_print_order_fulfillment_packing_slip);
            }
            if (can_show_shipping_labels_market_redesign != null) {
                builder.append(", can_show_shipping_labels_market_redesign=");
                builder.append(can_show_shipping_labels_market_redesign);
            }
            if (use_cancel_items_redesign != null) {
                builder.append(", use_cancel_items_redesign=");
                builder.append(use_cancel_items_redesign);
            }
            if (use_fulfillment_based_printing != null) {
                builder.append(", use_fulfillment_based_printing=");
                builder.append(use_fulfillment_based_printing);
            }
            if (can_display_print_errors != null) {
                builder.append(", can_display_print_errors=");
                builder.append(can_display_print_errors);
            }
            if (allow_push_notifications_for_new_upcoming_orders != null) {
                builder.append(", allow_push_notifications_for_new_upcoming_orders=");
                builder.append(allow_push_notifications_for_new_upcoming_orders);
            }
            if (can_show_x2_resize_ui != null) {
                builder.append(", can_show_x2_resize_ui=");
                builder.append(can_show_x2_resize_ui);
            }
            if (use_es2_events != null) {
                builder.append(", use_es2_events=");
                builder.append(use_es2_events);
            }
            if (can_edit_fulfillment_address != null) {
                builder.append(", can_edit_fulfillment_address=");
                builder.append(can_edit_fulfillment_address);
            }
            if (can_pay_for_unpaid_order != null) {
                builder.append(", can_pay_for_unpaid_order=");
                builder.append(can_pay_for_unpaid_order);
            }
            if (check_orders_db_last_updated_at != null) {
                builder.append(", check_orders_db_last_updated_at=");
                builder.append(check_orders_db_last_updated_at);
            }
            if(allow_transactions_order_cart_converter != null) {
                builder.append(", allow_transactions_order_cart_converter=");
                builder.append(allow_transactions_order_cart_converter);
            }
            if(can_show_printer_selection_screen != null) {
                builder.append(", can_show_printer_selection_screen=");
                builder.append(can_show_printer_selection_screen);
            }
            if(use_updated_orders_while_viewing != null) {
                builder.append(", use_updated_orders_while_viewing=");
                builder.append(use_updated_orders_while_viewing);
            }
            if (can_display_activity_log != null) {
                builder.append(", can_display_activity_log=");
                builder.append(can_display_activity_log);
            }
            // Every appended entry starts with ", ", so replacing the first two characters turns
            // the leading separator into the "OrderHub{" prefix. With only allow_bazaar_orders set
            // to true, ", allow_bazaar_orders=true" becomes "OrderHub{allow_bazaar_orders=true}".
            // When no field is set the buffer is empty, and StringBuilder.replace clamps the end
            // index to the length, so the result is "OrderHub{}" rather than an exception.
            return builder.replace(0, 2, "OrderHub{").append('}').toString();
        }

        /**
         * Returns a message in which every field that was null carries its declared default, and
         * every field that was set keeps its value. Calling it on an already populated message
         * returns that message itself.
         */
        @Override
        public OrderHub populateDefaults() {
            // The builder is created on the first null field, through requireBuilder, and reused
            // for every later one. It stays null when no field needs a default.
            Builder builder = null;
            // Only null fields receive a default. A field set to false or zero is kept as it is,
            // because null and a set value are distinct here.
            if (allow_bazaar_orders == null) {
                builder = requireBuilder(builder).allow_bazaar_orders(DEFAULT_ALLOW_BAZAAR_ORDERS);
            }
            // automatic_action_max_age_seconds is in seconds, while the two search ranges below
            // are in milliseconds. Keep the units apart when reading or comparing these defaults.
            if (automatic_action_max_age_seconds == null) {
                builder = requireBuilder(builder).automatic_action_max_age_seconds(DEFAULT_AUTOMATIC_ACTION_MAX_AGE_SECONDS);
            }
            if (throttle_order_search == null) {
                builder = requireBuilder(builder).throttle_order_search(DEFAULT_THROTTLE_ORDER_SEARCH);
            }
            // Both search ranges are filled whether or not throttle_order_search is true, so a
            // populated message always carries both ranges, whichever one ends up in use.
            if (throttled_search_range_millis == null) {
                builder = requireBuilder(builder).throttled_search_range_millis(DEFAULT_THROTTLED_SEARCH_RANGE_MILLIS);
            }
            if (default_search_range_millis == null) {
                builder = requireBuilder(builder).default_search_range_millis(DEFAULT_DEFAULT_SEARCH_RANGE_MILLIS);
            }
            if (can_adjust_fulfillment_time == null) {
                builder = requireBuilder(builder).can_adjust_fulfillment_time(DEFAULT_CAN_ADJUST_FULFILLMENT_TIME);
            }
            if (allow_open_tab_orders == null) {
                builder = requireBuilder(builder).allow_open_tab_orders(DEFAULT_ALLOW_OPEN_TAB_ORDERS);
            }
            if (use_v2_printer_settings == null) {
                builder = requireBuilder(builder).use_v2_printer_settings(DEFAULT_USE_V2_PRINTER_SETTINGS);
            }
            if (can_buy_shipping_labels == null) {
                builder = requireBuilder(builder).can_buy_shipping_labels(DEFAULT_CAN_BUY_SHIPPING_LABELS);
            }
            if (show_authorized_payment_orders == null) {
                builder = requireBuilder(builder).show_authorized_payment_orders(DEFAULT_SHOW_AUTHORIZED_PAYMENT_ORDERS);
            }
            if (can_show_unpaid_orders == null) {
                builder = requireBuilder(builder).can_show_unpaid_orders(DEFAULT_CAN_SHOW_UNPAID_ORDERS);
            }
            if (can_support_multiple_active_fulfillments == null) {
                builder = requireBuilder(builder).can_support_multiple_active_fulfillments(DEFAULT_CAN_SUPPORT_MULTIPLE_ACTIVE_FULFILLMENTS);
            }
            if (can_show_order_detail_transition_redesign == null) {
                builder = requireBuilder(builder).can_show_order_detail_transition_redesign(DEFAULT_CAN_SHOW_ORDER_DETAIL_TRANSITION_REDESIGN);
            }
            if (can_show_order_tickets_redesign == null) {
                builder = requireBuilder(builder).can_show_order_tickets_redesign(DEFAULT_CAN_SHOW_ORDER_TICKETS_REDESIGN);
            }
            if (uses_orders_sdk_persistence_encryption_reads == null) {
                builder = requireBuilder(builder).uses_orders_sdk_persistence_encryption_reads(DEFAULT_USES_ORDERS_SDK_PERSISTENCE_ENCRYPTION_READS);
            }
            if (can_deeplink_from_order_alert == null) {
                builder = requireBuilder(builder).can_deeplink_from_order_alert(DEFAULT_CAN_DEEPLINK_FROM_ORDER_ALERT);
            }
            if (can_check_on_demand_delivery_status == null) {
                builder = requireBuilder(builder).can_check_on_demand_delivery_status(DEFAULT_CAN_CHECK_ON_DEMAND_DELIVERY_STATUS);
            }
            if (allow_push_notifications_for_new_orders == null) {
                builder = requireBuilder(builder).allow_push_notifications_for_new_orders(DEFAULT_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_ORDERS);
            }
            if (can_print_order_fulfillment_packing_slip == null) {
                builder = requireBuilder(builder).can_print_order_fulfillment_packing_slip(DEFAULT_CAN_PRINT_ORDER_FULFILLMENT_PACKING_SLIP);
            }
            if (can_show_shipping_labels_market_redesign == null) {
                builder = requireBuilder(builder).can_show_shipping_labels_market_redesign(DEFAULT_CAN_SHOW_SHIPPING_LABELS_MARKET_REDESIGN);
            }
            if (use_cancel_items_redesign == null) {
                builder = requireBuilder(builder).use_cancel_items_redesign(DEFAULT_USE_CANCEL_ITEMS_REDESIGN);
            }
            if (use_fulfillment_based_printing == null) {
                builder = requireBuilder(builder).use_fulfillment_based_printing(DEFAULT_USE_FULFILLMENT_BASED_PRINTING);
            }
            if (can_display_print_errors == null) {
                builder = requireBuilder(builder).can_display_print_errors(DEFAULT_CAN_DISPLAY_PRINT_ERRORS);
            }
            if (allow_push_notifications_for_new_upcoming_orders == null) {
                builder = requireBuilder(builder).allow_push_notifications_for_new_upcoming_orders(DEFAULT_ALLOW_PUSH_NOTIFICATIONS_FOR_NEW_UPCOMING_ORDERS);
            }
            if (can_show_x2_resize_ui == null) {
                builder = requireBuilder(builder).can_show_x2_resize_ui(DEFAULT_CAN_SHOW_X2_RESIZE_UI);
            }
            if (use_es2_events == null) {
                builder = requireBuilder(builder).use_es2_events(DEFAULT_USE_ES2_EVENTS);
            }
            if (can_edit_fulfillment_address == null) {
                builder = requireBuilder(builder).can_edit_fulfillment_address(DEFAULT_CAN_EDIT_FULFILLMENT_ADDRESS);
            }
            if (can_pay_for_unpaid_order == null) {
                builder = requireBuilder(builder).can_pay_for_unpaid_order(DEFAULT_CAN_PAY_FOR_UNPAID_ORDER);
            }
            if (check_orders_db_last_updated_at == null) {
                builder = requireBuilder(builder).check_orders_db_last_updated_at(DEFAULT_CHECK_ORDERS_DB_LAST_UPDATED_AT);
            }
            if(allow_transactions_order_cart_converter == null) {
                builder = requireBuilder(builder).allow_transactions_order_cart_converter(DEFAULT_ALLOW_TRANSACTIONS_ORDER_CART_CONVERTER);
            }
            if(can_show_printer_selection_screen == null) {
                builder = requireBuilder(builder).can_show_printer_selection_screen(DEFAULT_CAN_SHOW_PRINTER_SELECTION_SCREEN);
            }
            if(use_updated_orders_while_viewing == null) {
                builder = requireBuilder(builder).use_updated_orders_while_viewing(DEFAULT_USE_UPDATED_ORDERS_WHILE_VIEWING);
            }
            // Every field needs its own null check in this method and its own entry in toString. A
            // field left out here stays null after populateDefaults.
            if (can_display_activity_log == null) {
                builder = requireBuilder(builder).can_display_activity_log(DEFAULT_CAN_DISPLAY_ACTIVITY_LOG);
            }
            // A null builder means every field was already set, so this same instance is returned
            // and nothing new is built. Otherwise the result is a different instance, so callers
            // must use the returned message rather than expect this one to change.
            return builder == null ? this : builder.build();
        }

    /**
     * Copies every field into a fresh builder so a changed copy can be built while this instance
     * stays unchanged.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.allow_bazaar_orders = allow_bazaar_orders;
      builder.automatic_action_max_age_seconds = automatic_action_max_age_seconds;
      builder.throttle_order_search = throttle_order_search;
      builder.throttled_search_range_millis = throttled_search_range_millis;
      builder.default_search_range_millis = default_search_range_millis;
      builder.can_adjust_fulfillment_time = can_adjust_fulfillment_time;
      builder.allow_open_tab_orders = allow_open_tab_orders;
      builder.use_v2_printer_settings = use_v2_printer_settings;
      builder.can_buy_shipping_labels = can_buy_shipping_labels;
      builder.show_authorized_payment_orders = show_authorized_payment_orders;
      builder.can_show_unpaid_orders = can_show_unpaid_orders;
      builder.can_support_multiple_active_fulfillments = can_support_multiple_active_fulfillments;
      builder.can_show_order_detail_transition_redesign =
          can_show_order_detail_transition_redesign;
      builder.can_show_order_tickets_redesign = can_show_order_tickets_redesign;
      builder.uses_orders_sdk_persistence_encryption_reads =
          uses_orders_sdk_persistence_encryption_reads;
      builder.can_deeplink_from_order_alert = can_deeplink_from_order_alert;
      builder.can_check_on_demand_delivery_status = can_check_on_demand_delivery_status;
      builder.allow_push_notifications_for_new_orders = allow_push_notifications_for_new_orders;
      builder.can_print_order_fulfillment_packing_slip =
          can_print_order_fulfillment_packing_slip;
      builder.can_show_shipping_labels_market_redesign =
          can_show_shipping_labels_market_redesign;
      builder.use_cancel_items_redesign = use_cancel_items_redesign;
      builder.use_fulfillment_based_printing = use_fulfillment_based_printing;
      builder.can_display_print_errors = can_display_print_errors;
      builder.allow_push_notifications_for_new_upcoming_orders =
          allow_push_notifications_for_new_upcoming_orders;
      builder.can_show_x2_resize_ui = can_show_x2_resize_ui;
      builder.use_es2_events = use_es2_events;
      builder.can_edit_fulfillment_address = can_edit_fulfillment_address;
      builder.can_pay_for_unpaid_order = can_pay_for_unpaid_order;
      builder.check_orders_db_last_updated_at = check_orders_db_last_updated_at;
      builder.allow_transactions_order_cart_converter = allow_transactions_order_cart_converter;
      builder.can_show_printer_selection_screen = can_show_printer_selection_screen;
      builder.use_updated_orders_while_viewing = use_updated_orders_while_viewing;
      builder.can_display_activity_log = can_display_activity_log;
      // Carries over tags that have no field in this class, so decoding, editing and re-encoding a
      // message keeps data sent under a newer schema.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Two messages are equal only if every field and the unknown fields match. Internal.equals
     * treats two nulls as equal but null as unequal to false, so a flag left unset never equals
     * one explicitly set to false.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof OrderHub)) return false;
      OrderHub o = (OrderHub) other;
      // A field added to this class has to be added here, in hashCode and in newBuilder as well.
      // Otherwise equal messages could hash differently, or a copy made through the builder would
      // lose the value.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(allow_bazaar_orders, o.allow_bazaar_orders)
          && Internal.equals(automatic_action_max_age_seconds, o.automatic_action_max_age_seconds)
          && Internal.equals(throttle_order_search, o.throttle_order_search)
          && Internal.equals(throttled_search_range_millis, o.throttled_search_range_millis)
          && Internal.equals(default_search_range_millis, o.default_search_range_millis)
          && Internal.equals(can_adjust_fulfillment_time, o.can_adjust_fulfillment_time)
          && Internal.equals(allow_open_tab_orders, o.allow_open_tab_orders)
          && Internal.equals(use_v2_printer_settings, o.use_v2_printer_settings)
          && Internal.equals(can_buy_shipping_labels, o.can_buy_shipping_labels)
          && Internal.equals(show_authorized_payment_orders, o.show_authorized_payment_orders)
          && Internal.equals(can_show_unpaid_orders, o.can_show_unpaid_orders)
          && Internal.equals(can_support_multiple_active_fulfillments,
              o.can_support_multiple_active_fulfillments)
          && Internal.equals(can_show_order_detail_transition_redesign,
              o.can_show_order_detail_transition_redesign)
          && Internal.equals(can_show_order_tickets_redesign, o.can_show_order_tickets_redesign)
          && Internal.equals(uses_orders_sdk_persistence_encryption_reads,
              o.uses_orders_sdk_persistence_encryption_reads)
          && Internal.equals(can_deeplink_from_order_alert, o.can_deeplink_from_order_alert)
          && Internal.equals(can_check_on_demand_delivery_status,
              o.can_check_on_demand_delivery_status)
          && Internal.equals(allow_push_notifications_for_new_orders,
              o.allow_push_notifications_for_new_orders)
          && Internal.equals(can_print_order_fulfillment_packing_slip,
              o.can_print_order_fulfillment_packing_slip)
          && Internal.equals(can_show_shipping_labels_market_redesign,
              o.can_show_shipping_labels_market_redesign)
          && Internal.equals(use_cancel_items_redesign, o.use_cancel_items_redesign)
          && Internal.equals(use_fulfillment_based_printing, o.use_fulfillment_based_printing)
          && Internal.equals(can_display_print_errors, o.can_display_print_errors)
          && Internal.equals(allow_push_notifications_for_new_upcoming_orders,
          o.allow_push_notifications_for_new_upcoming_orders)
          && Internal.equals(can_show_x2_resize_ui, o.can_show_x2_resize_ui)
          && Internal.equals(use_es2_events, o.use_es2_events)
          && Internal.equals(can_edit_fulfillment_address, o.can_edit_fulfillment_address)
          && Internal.equals(can_pay_for_unpaid_order, o.can_pay_for_unpaid_order)
          && Internal.equals(check_orders_db_last_updated_at, o.check_orders_db_last_updated_at)
          && Internal.equals(allow_transactions_order_cart_converter,
              o.allow_transactions_order_cart_converter)
          && Internal.equals(can_show_printer_selection_screen,
              o.can_show_printer_selection_screen)
          && Internal.equals(use_updated_orders_while_viewing, o.use_updated_orders_while_viewing)
          && Internal.equals(can_display_activity_log, o.can_display_activity_log);
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose hash really comes out 0 is recomputed on every call and gets the same value
     * each time. Fields are final, so the cached value never goes stale.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Seeding with the unknown fields keeps hashCode consistent with equals, which also
        // compares them. Each field then folds in as result * 37 + fieldHash in declaration order,
        // and int overflow wraps silently. For example, a seed of 0 with allow_bazaar_orders set
        // to true gives 0 * 37 + 1231 = 1231 before the next field is added.
        result = unknownFields().hashCode();
        // A null field adds 0, Boolean true adds 1231 and false adds 1237. So an unset flag and
        // one set to false hash differently, just as they compare unequal.
        result = result * 37 + (allow_bazaar_orders != null ? allow_bazaar_orders.hashCode() : 0);
        result = result * 37 + (automatic_action_max_age_seconds != null ? automatic_action_max_age_seconds.hashCode() : 0);
        result = result * 37 + (throttle_order_search != null ? throttle_order_search.hashCode() : 0);
        result = result * 37 + (throttled_search_range_millis != null ? throttled_search_range_millis.hashCode() : 0);
        result = result * 37 + (default_search_range_millis != null ? default_search_range_millis.hashCode() : 0);
        result = result * 37 + (can_adjust_fulfillment_time != null ? can_adjust_fulfillment_time.hashCode() : 0);
        result = result * 37 + (allow_open_tab_orders != null ? allow_open_tab_orders.hashCode() : 0);
        result = result * 37 + (use_v2_printer_settings != null ? use_v2_printer_settings.hashCode() : 0);
        result = result * 37 + (can_buy_shipping_labels != null ? can_buy_shipping_labels.hashCode() : 0);
        result = result * 37 + (show_authorized_payment_orders != null ? show_authorized_payment_orders.hashCode() : 0);
        result = result * 37 + (can_show_unpaid_orders != null ? can_show_unpaid_orders.hashCode() : 0);
        result = result * 37 + (can_support_multiple_active_fulfillments != null ? can_support_multiple_active_fulfillments.hashCode() : 0);
        result = result * 37 + (can_show_order_detail_transition_redesign != null ? can_show_order_detail_transition_redesign.hashCode() : 0);
        result = result * 37 + (can_show_order_tickets_redesign != null ? can_show_order_tickets_redesign.hashCode() : 0);
        result = result * 37 + (uses_orders_sdk_persistence_encryption_reads != null ? uses_orders_sdk_persistence_encryption_reads.hashCode() : 0);
        result = result * 37 + (can_deeplink_from_order_alert != null ? can_deeplink_from_order_alert.hashCode() : 0);
        result = result * 37 + (can_check_on_demand_delivery_status != null ? can_check_on_demand_delivery_status.hashCode() : 0);
        result = result * 37 + (allow_push_notifications_for_new_orders != null ? allow_push_notifications_for_new_orders.hashCode() : 0);
        result = result * 37 + (can_print_order_fulfillment_packing_slip != null ? can_print_order_fulfillment_packing_slip.hashCode() : 0);
        result = result * 37 + (can_show_shipping_labels_market_redesign != null ? can_show_shipping_labels_market_redesign.hashCode() : 0);
        result = result * 37 + (use_cancel_items_redesign != null ? use_cancel_items_redesign.hashCode() : 0);
        result = result * 37 + (use_fulfillment_based_printing != null ? use_fulfillment_based_printing.hashCode() : 0);
        result = result * 37 + (can_display_print_errors != null ? can_display_print_errors.hashCode() : 0);
        result = result * 37 + (allow_push_notifications_for_new_upcoming_orders != null ? allow_push_notifications_for_new_upcoming_orders.hashCode() : 0);
        result = result * 37 + (can_show_x2_resize_ui != null ? can_show_x2_resize_ui.hashCode() : 0);
        result = result * 37 + (use_es2_events != null ? use_es2_events.hashCode() : 0);
        result = result * 37 + (can_edit_fulfillment_address != null ? can_edit_fulfillment_address.hashCode() : 0);
        result = result * 37 + (can_pay_for_unpaid_order != null ? can_pay_for_unpaid_order.hashCode() : 0);
        result = result * 37 + (check_orders_db_last_updated_at != null ? check_orders_db_last_updated_at.hashCode() : 0);
        result = result * 37 + (allow_transactions_order_cart_converter != null ? allow_transactions_order_cart_converter.hashCode() : 0);
        result = result * 37 + (can_show_printer_selection_screen != null ? can_show_printer_selection_screen.hashCode() : 0);
        result = result * 37 + (use_updated_orders_while_viewing != null ? use_updated_orders_while_viewing.hashCode() : 0);
        result = result * 37 + (can_display_activity_log != null ? can_display_activity_log.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @WireField(
        tag = 45,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_display_activity_log;

    /**
     * Copies each builder value as it stands, so any field the builder never set stays null here.
     * The DEFAULT_ constants are not substituted. Boolean and Long are immutable, so later builder
     * changes cannot reach this message. unknownFields carries tags this class does not declare,
     * so they survive a decode and re-encode.
     */
    public OrderHub(Builder builder, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      allow_bazaar_orders = builder.allow_bazaar_orders;
      automatic_action_max_age_seconds = builder.automatic_action_max_age_seconds;
      throttle_order_search = builder.throttle_order_search;
      throttled_search_range_millis = builder.throttled_search_range_millis;
      default_search_range_millis = builder.default_search_range_millis;
      can_adjust_fulfillment_time = builder.can_adjust_fulfillment_time;
      allow_open_tab_orders = builder.allow_open_tab_orders;
      use_v2_printer_settings = builder.use_v2_printer_settings;
      can_buy_shipping_labels = builder.can_buy_shipping_labels;
      show_authorized_payment_orders = builder.show_authorized_payment_orders;
      can_show_unpaid_orders = builder.can_show_unpaid_orders;
      can_support_multiple_active_fulfillments = builder.can_support_multiple_active_fulfillments;
      can_show_order_detail_transition_redesign = builder.can_show_order_detail_transition_redesign;
      can_show_order_tickets_redesign = builder.can_show_order_tickets_redesign;
      uses_orders_sdk_persistence_encryption_reads = builder.uses_orders_sdk_persistence_encryption_reads;
      can_deeplink_from_order_alert = builder.can_deeplink_from_order_alert;
      can_check_on_demand_delivery_status = builder.can_check_on_demand_delivery_status;
      allow_push_notifications_for_new_orders = builder.allow_push_notifications_for_new_orders;
      can_print_order_fulfillment_packing_slip = builder.can_print_order_fulfillment_packing_slip;
      can_show_shipping_labels_market_redesign = builder.can_show_shipping_labels_market_redesign;
      use_cancel_items_redesign = builder.use_cancel_items_redesign;
      use_fulfillment_based_printing = builder.use_fulfillment_based_printing;
      can_display_print_errors = builder.can_display_print_errors;
      allow_push_notifications_for_new_upcoming_orders = builder.allow_push_notifications_for_new_upcoming_orders;
      can_show_x2_resize_ui = builder.can_show_x2_resize_ui;
      use_es2_events = builder.use_es2_events;
      can_edit_fulfillment_address = builder.can_edit_fulfillment_address;
      can_pay_for_unpaid_order = builder.can_pay_for_unpaid_order;
      check_orders_db_last_updated_at = builder.check_orders_db_last_updated_at;
      allow_transactions_order_cart_converter = builder.allow_transactions_order_cart_converter;
      can_show_printer_selection_screen = builder.can_show_printer_selection_screen;
      use_updated_orders_while_viewing = builder.use_updated_orders_while_viewing;
      can_display_activity_log = builder.can_display_activity_log;
    }

    /**
     * Every field starts as null; a field left unset stays null in the built OrderHub.
     */
    public static final class Builder extends Message.Builder<OrderHub, Builder> {
      public Boolean allow_bazaar_orders;

      public Long automatic_action_max_age_seconds;

      public Boolean throttle_order_search;

      public Long throttled_search_range_millis;

      public Long default_search_range_millis;

      public Boolean can_adjust_fulfillment_time;

      public Boolean allow_open_tab_orders;

      public Boolean use_v2_printer_settings;

      public Boolean can_buy_shipping_labels;

      public Boolean show_authorized_payment_orders;

      public Boolean can_show_unpaid_orders;

      public Boolean can_support_multiple_active_fulfillments;

      public Boolean can_show_order_detail_transition_redesign;

      public Boolean can_show_order_tickets_redesign;

      public Boolean uses_orders_sdk_persistence_encryption_reads;

      public Boolean can_deeplink_from_order_alert;

      public Boolean can_check_on_demand_delivery_status;

      public Boolean allow_push_notifications_for_new_orders;

      public Boolean can_print_order_fulfillment_packing_slip;

      public Boolean can_show_shipping_labels_market_redesign;

      public Boolean use_cancel_items_redesign;

      public Boolean use_fulfillment_based_printing;

      public Boolean can_display_print_errors;

      public Boolean allow_push_notifications_for_new_upcoming_orders;

      public Boolean can_show_x2_resize_ui;

      public Boolean use_es2_events;

      public Boolean can_edit_fulfillment_address;

      public Boolean can_pay_for_unpaid_order;

      public Boolean check_orders_db_last_updated_at;

      public Boolean allow_transactions_order_cart_converter;

      public Boolean can_show_printer_selection_screen;

      public Boolean use_updated_orders_while_viewing;

      public Boolean can_display_activity_log;

      public Builder() {
      }

      public Builder allow_bazaar_orders(Boolean allow_bazaar_orders) {
        this.allow_bazaar_orders = allow_bazaar_orders;
        return this;
      }

      public Builder automatic_action_max_age_seconds(Long automatic_action_max_age_seconds) {
        this.automatic_action_max_age_seconds = automatic_action_max_age_seconds;
        return this;
      }

      public Builder throttle_order_search(Boolean throttle_order_search) {
        this.throttle_order_search = throttle_order_search;
        return this;
      }

      public Builder throttled_search_range_millis(Long throttled_search_range_millis) {
        this.throttled_search_range_millis = throttled_search_range_millis;
        return this;
      }

      public Builder default_search_range_millis(Long default_search_range_millis) {
        this.default_search_range_millis = default_search_range_millis;
        return this;
      }

      public Builder can_adjust_fulfillment_time(Boolean can_adjust_fulfillment_time) {
        this.can_adjust_fulfillment_time = can_adjust_fulfillment_time;
        return this;
      }

      public Builder allow_open_tab_orders(Boolean allow_open_tab_orders) {
        this.allow_open_tab_orders = allow_open_tab_orders;
        return this;
      }

      public Builder use_v2_printer_settings(Boolean use_v2_printer_settings) {
        this.use_v2_printer_settings = use_v2_printer_settings;
        return this;
      }

      public Builder can_buy_shipping_labels(Boolean can_buy_shipping_labels) {
        this.can_buy_shipping_labels = can_buy_shipping_labels;
        return this;
      }

      public Builder show_authorized_payment_orders(Boolean show_authorized_payment_orders) {
        this.show_authorized_payment_orders = show_authorized_payment_orders;
        return this;
      }

      public Builder can_show_unpaid_orders(Boolean can_show_unpaid_orders) {
        this.can_show_unpaid_orders = can_show_unpaid_orders;
        return this;
      }

      public Builder can_support_multiple_active_fulfillments(Boolean can_support_multiple_active_fulfillments) {
        this.can_support_multiple_active_fulfillments = can_support_multiple_active_fulfillments;
        return this;
      }

      public Builder can_show_order_detail_transition_redesign(Boolean can_show_order_detail_transition_redesign) {
        this.can_show_order_detail_transition_redesign = can_show_order_detail_transition_redesign;
        return this;
      }

      public Builder can_show_order_tickets_redesign(Boolean can_show_order_tickets_redesign) {
        this.can_show_order_tickets_redesign = can_show_order_tickets_redesign;
        return this;
      }

      public Builder uses_orders_sdk_persistence_encryption_reads(Boolean uses_orders_sdk_persistence_encryption_reads) {
        this.uses_orders_sdk_persistence_encryption_reads = uses_orders_sdk_persistence_encryption_reads;
        return this;
      }

      public Builder can_deeplink_from_order_alert(Boolean can_deeplink_from_order_alert) {
        this.can_deeplink_from_order_alert = can_deeplink_from_order_alert;
        return this;
      }

      public Builder can_check_on_demand_delivery_status(Boolean can_check_on_demand_delivery_status) {
        this.can_check_on_demand_delivery_status = can_check_on_demand_delivery_status;
        return this;
      }

      public Builder allow_push_notifications_for_new_orders(Boolean allow_push_notifications_for_new_orders) {
        this.allow_push_notifications_for_new_orders = allow_push_notifications_for_new_orders;
        return this;
      }

      public Builder can_print_order_fulfillment_packing_slip(Boolean can_print_order_fulfillment_packing_slip) {
        this.can_print_order_fulfillment_packing_slip = can_print_order_fulfillment_packing_slip;
        return this;
      }

      public Builder can_show_shipping_labels_market_redesign(Boolean can_show_shipping_labels_market_redesign) {
        this.can_show_shipping_labels_market_redesign = can_show_shipping_labels_market_redesign;
        return this;
      }

      public Builder use_cancel_items_redesign(Boolean use_cancel_items_redesign) {
        this.use_cancel_items_redesign = use_cancel_items_redesign;
        return this;
      }

      public Builder use_fulfillment_based_printing(Boolean use_fulfillment_based_printing) {
        this.use_fulfillment_based_printing = use_fulfillment_based_printing;
        return this;
      }

      public Builder can_display_print_errors(Boolean can_display_print_errors) {
        this.can_display_print_errors = can_display_print_errors;
        return this;
      }

      public Builder allow_push_notifications_for_new_upcoming_orders(Boolean allow_push_notifications_for_new_upcoming_orders) {
        this.allow_push_notifications_for_new_upcoming_orders = allow_push_notifications_for_new_upcoming_orders;
        return this;
      }

      public Builder can_show_x2_resize_ui(Boolean can_show_x2_resize_ui) {
        this.can_show_x2_resize_ui = can_show_x2_resize_ui;
        return this;
      }

      public Builder use_es2_events(Boolean use_es2_events) {
        this.use_es2_events = use_es2_events;
        return this;
      }

      public Builder can_edit_fulfillment_address(Boolean can_edit_fulfillment_address) {
        this.can_edit_fulfillment_address = can_edit_fulfillment_address;
        return this;
      }

      public Builder can_pay_for_unpaid_order(Boolean can_pay_for_unpaid_order) {
        this.can_pay_for_unpaid_order = can_pay_for_unpaid_order;
        return this;
      }

      public Builder check_orders_db_last_updated_at(Boolean check_orders_db_last_updated_at) {
        this.check_orders_db_last_updated_at = check_orders_db_last_updated_at;
        return this;
      }

      public Builder allow_transactions_order_cart_converter(Boolean allow_transactions_order_cart_converter) {
        this.allow_transactions_order_cart_converter = allow_transactions_order_cart_converter;
        return this;
      }

      public Builder can_show_printer_selection_screen(Boolean can_show_printer_selection_screen) {
        this.can_show_printer_selection_screen = can_show_printer_selection_screen;
        return this;
      }

      public Builder use_updated_orders_while_viewing(Boolean use_updated_orders_while_viewing) {
        this.use_updated_orders_while_viewing = use_updated_orders_while_viewing;
        return this;
      }

      public Builder can_display_activity_log(Boolean can_display_activity_log) {
        this.can_display_activity_log = can_display_activity_log;
        return this;
      }

      @Override
      public OrderHub build() {
        return new OrderHub(this, super.buildUnknownFields());
      }
    }
  }
  /**
   * This is the root of a chain. Every default from the invoice flag down to the receipt-modifier
   * flag reads the one declared just above it, so they all resolve to false. Changing this literal
   * changes all of them at once. Give a flag its own literal before changing its default alone.
   */
  public static final Boolean DEFAULT_ACCEPT_THIRD_PARTY_GIFT_CARDS = false;

  public static final Boolean DEFAULT_ALLOW_PAYMENT_FOR_INVOICE_ANDROID = false;

  /**
   * The only boolean default that is true. A message without tag 1 means payments are
   * auto-captured, while every other absent flag reads as off.
   */
  public static final Boolean DEFAULT_AUTO_CAPTURE_PAYMENTS = true;

  public static final Boolean DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS_ANDROID = false;

  public static final Boolean DEFAULT_CAN_BULK_DELETE_OPEN_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_CAN_ENABLE_TIPPING = false;

  public static final Boolean DEFAULT_CAN_ONBOARD = false;

  public static final Boolean DEFAULT_PRINT_LOGO_ON_PAPER_ANDROID = false;

  public static final Boolean DEFAULT_CAN_PUBLISH_MERCHANT_CARD = false;

  public static final Boolean DEFAULT_CAN_REFER_FRIEND_IN_APP = false;

  public static final Boolean DEFAULT_CAN_SKIP_RECEIPT_SCREEN = false;

  public static final Boolean DEFAULT_CAN_SWIPE_TO_DISMISS_NOTIFICATIONS = false;

  public static final Boolean DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_PREFERRED = false;

  public static final Boolean DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_REQUIRED = false;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_CONTACTLESS_CARDS = false;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_NO_CONTACTLESS_CARDS = false;

  public static final Boolean DEFAULT_COUNTRY_PREFERS_EMV = false;

  public static final Boolean DEFAULT_DISABLE_ITEM_EDITING = false;

  public static final Boolean DEFAULT_DISABLE_MOBILE_REPORTS_APPLET_ANDROID = false;

  public static final Boolean DEFAULT_ELIGIBLE_FOR_SQUARE_CARD_PROCESSING = false;

  public static final Boolean DEFAULT_ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING = false;

  public static final Boolean DEFAULT_EMAIL_TRANSACTION_LEDGER = false;

  public static final Boolean DEFAULT_HIDE_MODIFIERS_ON_RECEIPTS_IN_ANDROID = false;

  /**
   * A Long, not a Boolean. An absent items_batch_size becomes 0.
   */
  public static final Long DEFAULT_ITEMS_BATCH_SIZE = 0L;

  public static final Boolean DEFAULT_MERGE_OPEN_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_OPT_IN_TO_OPEN_TICKETS_WITH_BETA_UI_ANDROID = false;

  public static final Boolean DEFAULT_OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS = false;

  public static final Boolean DEFAULT_PAYMENT_CARDS = false;

  /**
   * Returns a copy with every unset flag and nested settings object filled with its default,
   * or this instance itself when nothing had to change.
   */
  @Override
  public FlagsAndPermissions populateDefaults() {
    // Stays null until the first field that needs filling. If it is still null at the end, no copy
    // is built and this instance is returned. This instance is never modified, since every change
    // goes through the builder. Each check touches only its own field, so the order of the checks
    // does not change the result.
    Builder builder = null;

    // Only null counts as unset. A false that was actually sent is kept, even where the default is
    // also false. Fields with a true default, like auto-capture, therefore keep an explicit false.
    // The result of requireBuilder is assigned back, so the next missing field is set on the
    // builder already in use.
    if (accept_third_party_gift_cards == null) {
      builder = requireBuilder(builder).accept_third_party_gift_cards(DEFAULT_ACCEPT_THIRD_PARTY_GIFT_CARDS);
    }

    if (allow_payment_for_invoice_android == null) {
      builder = requireBuilder(builder).allow_payment_for_invoice_android(DEFAULT_ALLOW_PAYMENT_FOR_INVOICE_ANDROID);
    }

    // The one scalar here whose default is true. An absent value turns auto-capture on, and an
    // explicit false stays off.
    if (auto_capture_payments == null) {
      builder = requireBuilder(builder).auto_capture_payments(DEFAULT_AUTO_CAPTURE_PAYMENTS);
    }

    if (can_allow_swipe_for_chip_cards_android == null) {
      builder = requireBuilder(builder).can_allow_swipe_for_chip_cards_android(DEFAULT_CAN_ALLOW_SWIPE_FOR_CHIP_CARDS_ANDROID);
    }

    if (can_bulk_delete_open_tickets_android == null) {
      builder = requireBuilder(builder).can_bulk_delete_open_tickets_android(DEFAULT_CAN_BULK_DELETE_OPEN_TICKETS_ANDROID);
    }

    if (can_enable_tipping == null) {
      builder = requireBuilder(builder).can_enable_tipping(DEFAULT_CAN_ENABLE_TIPPING);
    }

    if (can_onboard == null) {
      builder = requireBuilder(builder).can_onboard(DEFAULT_CAN_ONBOARD);
    }

    if (print_logo_on_paper_android == null) {
      builder = requireBuilder(builder).print_logo_on_paper_android(DEFAULT_PRINT_LOGO_ON_PAPER_ANDROID);
    }

    if (can_publish_merchant_card == null) {
      builder = requireBuilder(builder).can_publish_merchant_card(DEFAULT_CAN_PUBLISH_MERCHANT_CARD);
    }

    if (can_refer_friend_in_app == null) {
      builder = requireBuilder(builder).can_refer_friend_in_app(DEFAULT_CAN_REFER_FRIEND_IN_APP);
    }

    if (can_skip_receipt_screen == null) {
      builder = requireBuilder(builder).can_skip_receipt_screen(DEFAULT_CAN_SKIP_RECEIPT_SCREEN);
    }

    if (can_swipe_to_dismiss_notifications == null) {
      builder = requireBuilder(builder).can_swipe_to_dismiss_notifications(DEFAULT_CAN_SWIPE_TO_DISMISS_NOTIFICATIONS);
    }

    if (collect_tip_before_authorization_preferred == null) {
      builder = requireBuilder(builder).collect_tip_before_authorization_preferred(DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_PREFERRED);
    }

    if (collect_tip_before_authorization_required == null) {
      builder = requireBuilder(builder).collect_tip_before_authorization_required(DEFAULT_COLLECT_TIP_BEFORE_AUTHORIZATION_REQUIRED);
    }

    if (country_prefers_contactless_cards == null) {
      builder = requireBuilder(builder).country_prefers_contactless_cards(DEFAULT_COUNTRY_PREFERS_CONTACTLESS_CARDS);
    }

    if (country_prefers_no_contactless_cards == null) {
      builder = requireBuilder(builder).country_prefers_no_contactless_cards(DEFAULT_COUNTRY_PREFERS_NO_CONTACTLESS_CARDS);
    }

    if (country_prefers_emv == null) {
      builder = requireBuilder(builder).country_prefers_emv(DEFAULT_COUNTRY_PREFERS_EMV);
    }

    if (disable_item_editing == null) {
      builder = requireBuilder(builder).disable_item_editing(DEFAULT_DISABLE_ITEM_EDITING);
    }

    if (disable_mobile_reports_applet_android == null) {
      builder = requireBuilder(builder).disable_mobile_reports_applet_android(DEFAULT_DISABLE_MOBILE_REPORTS_APPLET_ANDROID);
    }

    if (eligible_for_square_card_processing == null) {
      builder = requireBuilder(builder).eligible_for_square_card_processing(DEFAULT_ELIGIBLE_FOR_SQUARE_CARD_PROCESSING);
    }

    if (eligible_for_third_party_card_processing == null) {
      builder = requireBuilder(builder).eligible_for_third_party_card_processing(DEFAULT_ELIGIBLE_FOR_THIRD_PARTY_CARD_PROCESSING);
    }

    if (email_transaction_ledger == null) {
      builder = requireBuilder(builder).email_transaction_ledger(DEFAULT_EMAIL_TRANSACTION_LEDGER);
    }

    if (hide_modifiers_on_receipts_in_android == null) {
      builder = requireBuilder(builder).hide_modifiers_on_receipts_in_android(DEFAULT_HIDE_MODIFIERS_ON_RECEIPTS_IN_ANDROID);
    }

    // A batch size of 0 that was actually sent is kept as is. The null check cannot tell it apart
    // from the default, and does not need to.
    if (items_batch_size == null) {
      builder = requireBuilder(builder).items_batch_size(DEFAULT_ITEMS_BATCH_SIZE);
    }

    // The flags from here on use defaults declared elsewhere in the class. They follow the same
    // rule: only a null field is replaced.
    if (merge_open_tickets_android == null) {
      builder = requireBuilder(builder).merge_open_tickets_android(DEFAULT_MERGE_OPEN_TICKETS_ANDROID);
    }

    if (opt_in_to_open_tickets_with_beta_ui_android == null) {
      builder = requireBuilder(builder).opt_in_to_open_tickets_with_beta_ui_android(DEFAULT_OPT_IN_TO_OPEN_TICKETS_WITH_BETA_UI_ANDROID);
    }

    if (opt_in_to_store_and_forward_payments == null) {
      builder = requireBuilder(builder).opt_in_to_store_and_forward_payments(DEFAULT_OPT_IN_TO_STORE_AND_FORWARD_PAYMENTS);
    }

    // Filled from the store-and-forward default, through DEFAULT_PAYMENT_CARDS.
    if (payment_cards == null) {
      builder = requireBuilder(builder).payment_cards(DEFAULT_PAYMENT_CARDS);
    }

    if (protect_edit_tax == null) {
      builder = requireBuilder(builder).protect_edit_tax(DEFAULT_PROTECT_EDIT_TAX);
    }

    if (reduce_printing_waste_android == null) {
      builder = requireBuilder(builder).reduce_printing_waste_android(DEFAULT_REDUCE_PRINTING_WASTE_ANDROID);
    }

    if (require_secure_session_for_r6_swipe == null) {
      builder = requireBuilder(builder).require_secure_session_for_r6_swipe(DEFAULT_REQUIRE_SECURE_SESSION_FOR_R6_SWIPE);
    }

    if (requires_track_2_if_not_amex == null) {
      builder = requireBuilder(builder).requires_track_2_if_not_amex(DEFAULT_REQUIRES_TRACK_2_IF_NOT_AMEX);
    }

    // Same null-only rule for a field that need not be Boolean. Whatever value was received is
    // passed through untouched.
    if (rounding_type == null) {
      builder = requireBuilder(builder).rounding_type(DEFAULT_ROUNDING_TYPE);
    }

    if (see_payroll_register_feature_tour == null) {
      builder = requireBuilder(builder).see_payroll_register_feature_tour(DEFAULT_SEE_PAYROLL_REGISTER_FEATURE_TOUR);
    }

    if (see_payroll_register_learn_more_android == null) {
      builder = requireBuilder(builder).see_payroll_register_learn_more_android(DEFAULT_SEE_PAYROLL_REGISTER_LEARN_MORE_ANDROID);
    }

    if (skip_modifier_detail_screen_in_android == null) {
      builder = requireBuilder(builder).skip_modifier_detail_screen_in_android(DEFAULT_SKIP_MODIFIER_DETAIL_SCREEN_IN_ANDROID);
    }

    if (skip_signatures_for_small_payments == null) {
      builder = requireBuilder(builder).skip_signatures_for_small_payments(DEFAULT_SKIP_SIGNATURES_FOR_SMALL_PAYMENTS);
    }

    if (show_inclusive_taxes_in_cart == null) {
      builder = requireBuilder(builder).show_inclusive_taxes_in_cart(DEFAULT_SHOW_INCLUSIVE_TAXES_IN_CART);
    }

    if (show_o1_jp_deprecation_warning_in_app == null) {
      builder = requireBuilder(builder).show_o1_jp_deprecation_warning_in_app(DEFAULT_SHOW_O1_JP_DEPRECATION_WARNING_IN_APP);
    }

    if (show_items_library_after_login == null) {
      builder = requireBuilder(builder).show_items_library_after_login(DEFAULT_SHOW_ITEMS_LIBRARY_AFTER_LOGIN);
    }

    if (sms == null) {
      builder = requireBuilder(builder).sms(DEFAULT_SMS);
    }

    if (swipe_to_create_open_ticket_with_name == null) {
      builder = requireBuilder(builder).swipe_to_create_open_ticket_with_name(DEFAULT_SWIPE_TO_CREATE_OPEN_TICKET_WITH_NAME);
    }

    if (transfer_open_tickets_android == null) {
      builder = requireBuilder(builder).transfer_open_tickets_android(DEFAULT_TRANSFER_OPEN_TICKETS_ANDROID);
    }

    if (upload_support_ledger == null) {
      builder = requireBuilder(builder).upload_support_ledger(DEFAULT_UPLOAD_SUPPORT_LEDGER);
    }

    if (use_android_barcode_scanning == null) {
      builder = requireBuilder(builder).use_android_barcode_scanning(DEFAULT_USE_ANDROID_BARCODE_SCANNING);
    }

    if (use_android_employee_management == null) {
      builder = requireBuilder(builder).use_android_employee_management(DEFAULT_USE_ANDROID_EMPLOYEE_MANAGEMENT);
    }

    if (use_card_associated_coupons == null) {
      builder = requireBuilder(builder).use_card_associated_coupons(DEFAULT_USE_CARD_ASSOCIATED_COUPONS);
    }
    if (deposits_allow_check_deposit == null) {
      builder = requireBuilder(builder).deposits_allow_check_deposit(DEFAULT_DEPOSITS_ALLOW_CHECK_DEPOSIT);
    }
    if (fast_checkout == null) {
      builder = requireBuilder(builder).fast_checkout(DEFAULT_FAST_CHECKOUT);
    }
    if (invoices_add_on == null) {
      builder = requireBuilder(builder).invoices_add_on(DEFAULT_INVOICES_ADD_ON);
    }
    if (invoices_app_onboarding_flow == null) {
      builder = requireBuilder(builder).invoices_app_onboarding_flow(DEFAULT_INVOICES_APP_ONBOARDING_FLOW);
    }
    if (onboarding_quota == null) {
      builder = requireBuilder(builder).onboarding_quota(DEFAULT_ONBOARDING_QUOTA);
    }
    if (rewards_add_on == null) {
      builder = requireBuilder(builder).rewards_add_on(DEFAULT_REWARDS_ADD_ON);
    }
    if (rule_based_taxes == null) {
      builder = requireBuilder(builder).rule_based_taxes(DEFAULT_RULE_BASED_TAXES);
    }
    if (s2_hodor == null) {
      builder = requireBuilder(builder).s2_hodor(DEFAULT_S2_HODOR);
    }
    if (use_launchpad == null) {
      builder = requireBuilder(builder).use_launchpad(DEFAULT_USE_LAUNCHPAD);
    }
    if (full_logo_branding == null) {
      builder = requireBuilder(builder).full_logo_branding(DEFAULT_FULL_LOGO_BRANDING);
    }

    if (use_card_on_file_in_android_register == null) {
      builder = requireBuilder(builder).use_card_on_file_in_android_register(DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER);
    }

    if (use_card_on_file_in_android_register_on_mobile == null) {
      builder = requireBuilder(builder).use_card_on_file_in_android_register_on_mobile(DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER_ON_MOBILE);
    }

    if (use_conditional_taxes == null) {
      builder = requireBuilder(builder).use_conditional_taxes(DEFAULT_USE_CONDITIONAL_TAXES);
    }

    if (use_customer_directory_with_invoices == null) {
      builder = requireBuilder(builder).use_customer_directory_with_invoices(DEFAULT_USE_CUSTOMER_DIRECTORY_WITH_INVOICES);
    }

    if (use_dining_options == null) {
      builder = requireBuilder(builder).use_dining_options(DEFAULT_USE_DINING_OPTIONS);
    }

    if (employee_cancel_transaction == null) {
      builder = requireBuilder(builder).employee_cancel_transaction(DEFAULT_EMPLOYEE_CANCEL_TRANSACTION);
    }

    if (use_employee_filtering_for_open_tickets_android == null) {
      builder = requireBuilder(builder).use_employee_filtering_for_open_tickets_android(DEFAULT_USE_EMPLOYEE_FILTERING_FOR_OPEN_TICKETS_ANDROID);
    }

    if (use_employee_filtering_for_paper_signature_android == null) {
      builder = requireBuilder(builder).use_employee_filtering_for_paper_signature_android(DEFAULT_USE_EMPLOYEE_FILTERING_FOR_PAPER_SIGNATURE_ANDROID);
    }

    if (use_employee_timecards == null) {
      builder = requireBuilder(builder).use_employee_timecards(DEFAULT_USE_EMPLOYEE_TIMECARDS);
    }

    if (use_enforce_location_fix == null) {
      builder = requireBuilder(builder).use_enforce_location_fix(DEFAULT_USE_ENFORCE_LOCATION_FIX);
    }

    if (use_gift_cards_v2 == null) {
      builder = requireBuilder(builder).use_gift_cards_v2(DEFAULT_USE_GIFT_CARDS_V2);
    }

    if (use_in_app_timecards == null) {
      builder = requireBuilder(builder).use_in_app_timecards(DEFAULT_USE_IN_APP_TIMECARDS);
    }

    if (use_inventory_plus == null) {
      builder = requireBuilder(builder).use_inventory_plus(DEFAULT_USE_INVENTORY_PLUS);
    }

    if (use_invoice_applet_in_android == null) {
      builder = requireBuilder(builder).use_invoice_applet_in_android(DEFAULT_USE_INVOICE_APPLET_IN_ANDROID);
    }

    if (use_magstripe_only_readers == null) {
      builder = requireBuilder(builder).use_magstripe_only_readers(DEFAULT_USE_MAGSTRIPE_ONLY_READERS);
    }

    if (use_mobile_invoices == null) {
      builder = requireBuilder(builder).use_mobile_invoices(DEFAULT_USE_MOBILE_INVOICES);
    }

    if (use_mobile_invoices_with_discounts == null) {
      builder = requireBuilder(builder).use_mobile_invoices_with_discounts(DEFAULT_USE_MOBILE_INVOICES_WITH_DISCOUNTS);
    }

    if (use_mobile_invoices_with_modifiers == null) {
      builder = requireBuilder(builder).use_mobile_invoices_with_modifiers(DEFAULT_USE_MOBILE_INVOICES_WITH_MODIFIERS);
    }

    if (use_open_tickets_android == null) {
      builder = requireBuilder(builder).use_open_tickets_android(DEFAULT_USE_OPEN_TICKETS_ANDROID);
    }

    if (use_open_tickets_mobile_android == null) {
      builder = requireBuilder(builder).use_open_tickets_mobile_android(DEFAULT_USE_OPEN_TICKETS_MOBILE_ANDROID);
    }

    if (use_predefined_tickets_android == null) {
      builder = requireBuilder(builder).use_predefined_tickets_android(DEFAULT_USE_PREDEFINED_TICKETS_ANDROID);
    }

    if (use_r12 == null) {
      builder = requireBuilder(builder).use_r12(DEFAULT_USE_R12);
    }

    if (use_r6 == null) {
      builder = requireBuilder(builder).use_r6(DEFAULT_USE_R6);
    }

    if (use_safetynet == null) {
      builder = requireBuilder(builder).use_safetynet(DEFAULT_USE_SAFETYNET);
    }

    if (use_split_tickets_android == null) {
      builder = requireBuilder(builder).use_split_tickets_android(DEFAULT_USE_SPLIT_TICKETS_ANDROID);
    }

    if (use_split_tender == null) {
      builder = requireBuilder(builder).use_split_tender(DEFAULT_USE_SPLIT_TENDER);
    }

    if (use_v3_catalog == null) {
      builder = requireBuilder(builder).use_v3_catalog(DEFAULT_USE_V3_CATALOG);
    }

    if (use_void_comp_android == null) {
      builder = requireBuilder(builder).use_void_comp_android(DEFAULT_USE_VOID_COMP_ANDROID);
    }

    if (use_zero_amount_tender == null) {
      builder = requireBuilder(builder).use_zero_amount_tender(DEFAULT_USE_ZERO_AMOUNT_TENDER);
    }

    if (uses_device_profile == null) {
      builder = requireBuilder(builder).uses_device_profile(DEFAULT_USES_DEVICE_PROFILE);
    }

    if (using_time_tracking == null) {
      builder = requireBuilder(builder).using_time_tracking(DEFAULT_USING_TIME_TRACKING);
    }

    if (zero_amount_contactless_arqc_experiment == null) {
      builder = requireBuilder(builder).zero_amount_contactless_arqc_experiment(DEFAULT_ZERO_AMOUNT_CONTACTLESS_ARQC_EXPERIMENT);
    }

    // Same null-only rule. A period that was actually sent, including 0, is never replaced by the
    // default.
    if (order_hub_sync_period_with_notifications == null) {
      builder = requireBuilder(builder).order_hub_sync_period_with_notifications(DEFAULT_ORDER_HUB_SYNC_PERIOD_WITH_NOTIFICATIONS);
    }

    if (order_hub_sync_period_without_notifications == null) {
      builder = requireBuilder(builder).order_hub_sync_period_without_notifications(DEFAULT_ORDER_HUB_SYNC_PERIOD_WITHOUT_NOTIFICATIONS);
    }

    if (has_bazaar_online_store == null) {
      builder = requireBuilder(builder).has_bazaar_online_store(DEFAULT_HAS_BAZAAR_ONLINE_STORE);
    }

    if (display_learn_more_r4 == null) {
      builder = requireBuilder(builder).display_learn_more_r4(DEFAULT_DISPLAY_LEARN_MORE_R4);
    }

    // Nested settings objects are handled differently from scalars. A null child stays null: no
    // default object is created for it. A child that is present is asked to fill its own defaults.
    if (androidnavigationlogs != null) {
      AndroidNavigationLogs withDefaults = androidnavigationlogs.populateDefaults();
      // A reference comparison, not equals(). It relies on the child returning the very same
      // instance when it had nothing to fill. Then an already complete child costs no builder and
      // no copy of this message. Only a changed child is written into the builder. For example, if
      // catalog alone gains a default and every scalar is set, the copy differs from this instance
      // only in catalog.
      if (withDefaults != androidnavigationlogs) {
        builder = requireBuilder(builder).androidnavigationlogs(withDefaults);
      }
    }

    // Same pattern as the other children: recurse only when present, and copy only if the child
    // came back as a different instance.
    if (cardreaders != null) {
      Cardreaders withDefaults = cardreaders.populateDefaults();
      if (withDefaults != cardreaders) {
        builder = requireBuilder(builder).cardreaders(withDefaults);
      }
    }

    if (catalog != null) {
      Catalog withDefaults = catalog.populateDefaults();
      if (withDefaults != catalog) {
        builder = requireBuilder(builder).catalog(withDefaults);
      }
    }

    if (consent != null) {
      Consent withDefaults = consent.populateDefaults();
      if (withDefaults != consent) {
        builder = requireBuilder(builder).consent(withDefaults);
      }
    }

    if (conversations != null) {
      Conversations withDefaults = conversations.populateDefaults();
      if (withDefaults != conversations) {
        builder = requireBuilder(builder).conversations(withDefaults);
      }
    }

    if (crm != null) {
      Crm withDefaults = crm.populateDefaults();
      if (withDefaults != crm) {
        builder = requireBuilder(builder).crm(withDefaults);
      }
    }

    if (deposits != null) {
      Deposits withDefaults = deposits.populateDefaults();
      if (withDefaults != deposits) {
        builder = requireBuilder(builder).deposits(withDefaults);
      }
    }

    // Eventstream comes from the parent status package, not this features package. It goes through
    // the same present-and-changed check.
    if (eventstream != null) {
      Eventstream withDefaults = eventstream.populateDefaults();
      if (withDefaults != eventstream) {
        builder = requireBuilder(builder).eventstream(withDefaults);
      }
    }

    if (giftcard != null) {
      Giftcard withDefaults = giftcard.populateDefaults();
      if (withDefaults != giftcard) {
        builder = requireBuilder(builder).giftcard(withDefaults);
      }
    }

    if (inventory != null) {
      Inventory withDefaults = inventory.populateDefaults();
      if (withDefaults != inventory) {
        builder = requireBuilder(builder).inventory(withDefaults);
      }
    }

    if (invoices != null) {
      Invoices withDefaults = invoices.populateDefaults();
      if (withDefaults != invoices) {
        builder = requireBuilder(builder).invoices(withDefaults);
      }
    }

    if (loyalty != null) {
      Loyalty withDefaults = loyalty.populateDefaults();
      if (withDefaults != loyalty) {
        builder = requireBuilder(builder).loyalty(withDefaults);
      }
    }

    if (onboard != null) {
      Onboard withDefaults = onboard.populateDefaults();
      if (withDefaults != onboard) {
        builder = requireBuilder(builder).onboard(withDefaults);
      }
    }

    if (paymentflow != null) {
      PaymentFlow withDefaults = paymentflow.populateDefaults();
      if (withDefaults != paymentflow) {
        builder = requireBuilder(builder).paymentflow(withDefaults);
      }
    }

    if (pos != null) {
      Pos withDefaults = pos.populateDefaults();
      if (withDefaults != pos) {
        builder = requireBuilder(builder).pos(withDefaults);
      }
    }

    if (regex != null) {
      RegEx withDefaults = regex.populateDefaults();
      if (withDefaults != regex) {
        builder = requireBuilder(builder).regex(withDefaults);
      }
    }

    if (reports != null) {
      Reports withDefaults = reports.populateDefaults();
      if (withDefaults != reports) {
        builder = requireBuilder(builder).reports(withDefaults);
      }
    }

    if (employee != null) {
      Employee withDefaults = employee.populateDefaults();
      if (withDefaults != employee) {
        builder = requireBuilder(builder).employee(withDefaults);
      }
    }

    if (terminal != null) {
      Terminal withDefaults = terminal.populateDefaults();
      if (withDefaults != terminal) {
        builder = requireBuilder(builder).terminal(withDefaults);
      }
    }

    if (timecards != null) {
      Timecards withDefaults = timecards.populateDefaults();
      if (withDefaults != timecards) {
        builder = requireBuilder(builder).timecards(withDefaults);
      }
    }

    if (devplatmobile != null) {
      Devplatmobile withDefaults = devplatmobile.populateDefaults();
      if (withDefaults != devplatmobile) {
        builder = requireBuilder(builder).devplatmobile(withDefaults);
      }
    }

    if (bizbank != null) {
      Bizbank withDefaults = bizbank.populateDefaults();
      if (withDefaults != bizbank) {
        builder = requireBuilder(builder).bizbank(withDefaults);
      }
    }

    if (fees != null) {
      Fees withDefaults = fees.populateDefaults();
      if (withDefaults != fees) {
        builder = requireBuilder(builder).fees(withDefaults);
      }
    }

    if (readerfw != null) {
      ReaderFw withDefaults = readerfw.populateDefaults();
      if (withDefaults != readerfw) {
        builder = requireBuilder(builder).readerfw(withDefaults);
      }
    }

    if (support != null) {
      Support withDefaults = support.populateDefaults();
      if (withDefaults != support) {
        builder = requireBuilder(builder).support(withDefaults);
      }
    }

    if (billing != null) {
      Billing withDefaults = billing.populateDefaults();
      if (withDefaults != billing) {
        builder = requireBuilder(builder).billing(withDefaults);
      }
    }

    if (items != null) {
      Items withDefaults = items.populateDefaults();
      if (withDefaults != items) {
        builder = requireBuilder(builder).items(withDefaults);
      }
    }

    if (squaredevice != null) {
      SquareDevice withDefaults = squaredevice.populateDefaults();
      if (withDefaults != squaredevice) {
        builder = requireBuilder(builder).squaredevice(withDefaults);
      }
    }

    if (employeejobs != null) {
      EmployeeJobs withDefaults = employeejobs.populateDefaults();
      if (withDefaults != employeejobs) {
        builder = requireBuilder(builder).employeejobs(withDefaults);
      }
    }

    if (restaurants != null) {
      Restaurants withDefaults = restaurants.populateDefaults();
      if (withDefaults != restaurants) {
        builder = requireBuilder(builder).restaurants(withDefaults);
      }
    }

    if (appointments != null) {
      Appointments withDefaults = appointments.populateDefaults();
      if (withDefaults != appointments) {
        builder = requireBuilder(builder).appointments(withDefaults);
      }
    }

    if (discount != null) {
      Discount withDefaults = discount.populateDefaults();
      if (withDefaults != discount) {
        builder = requireBuilder(builder).discount(withDefaults);
      }
    }

    if (spoc != null) {
      SPoC withDefaults = spoc.populateDefaults();
      if (withDefaults != spoc) {
        builder = requireBuilder(builder).spoc(withDefaults);
      }
    }

    if (retailer != null) {
      Retailer withDefaults = retailer.populateDefaults();
      if (withDefaults != retailer) {
        builder = requireBuilder(builder).retailer(withDefaults);
      }
    }

    if (prices != null) {
      Prices withDefaults = prices.populateDefaults();
      if (withDefaults != prices) {
        builder = requireBuilder(builder).prices(withDefaults);
      }
    }

    if (orderhub != null) {
      OrderHub withDefaults = orderhub.populateDefaults();
      if (withDefaults != orderhub) {
        builder = requireBuilder(builder).orderhub(withDefaults);
      }
    }

    if (payments != null) {
      Payments withDefaults = payments.populateDefaults();
      if (withDefaults != payments) {
        builder = requireBuilder(builder).payments(withDefaults);
      }
    }

    if (ecom != null) {
      Ecom withDefaults = ecom.populateDefaults();
      if (withDefaults != ecom) {
        builder = requireBuilder(builder).ecom(withDefaults);
      }
    }

    if (printers != null) {
      Printers withDefaults = printers.populateDefaults();
      if (withDefaults != printers) {
        builder = requireBuilder(builder).printers(withDefaults);
      }
    }

    if (capital != null) {
      Capital withDefaults = capital.populateDefaults();
      if (withDefaults != capital) {
        builder = requireBuilder(builder).capital(withDefaults);
      }
    }

    if (marketing != null) {
      Marketing withDefaults = marketing.populateDefaults();
      if (withDefaults != marketing) {
        builder = requireBuilder(builder).marketing(withDefaults);
      }
    }

    if (auth != null) {
      Auth withDefaults = auth.populateDefaults();
      if (withDefaults != auth) {
        builder = requireBuilder(builder).auth(withDefaults);
      }
    }

    if (externalpayments != null) {
      ExternalPayments withDefaults = externalpayments.populateDefaults();
      if (withDefaults != externalpayments) {
        builder = requireBuilder(builder).externalpayments(withDefaults);
      }
    }

    if (ackpush != null) {
      AckPush withDefaults = ackpush.populateDefaults();
      if (withDefaults != ackpush) {
        builder = requireBuilder(builder).ackpush(withDefaults);
      }
    }

    if (kds != null) {
      Kds withDefaults = kds.populateDefaults();
      if (withDefaults != kds) {
        builder = requireBuilder(builder).kds(withDefaults);
      }
    }

    if (regis != null) {
      Regis withDefaults = regis.populateDefaults();
      if (withDefaults != regis) {
        builder = requireBuilder(builder).regis(withDefaults);
      }
    }

    if (coupons != null) {
      Coupons withDefaults = coupons.populateDefaults();
      if (withDefaults != coupons) {
        builder = requireBuilder(builder).coupons(withDefaults);
      }
    }

    if (identities != null) {
      Identities withDefaults = identities.populateDefaults();
      if (withDefaults != identities) {
        builder = requireBuilder(builder).identities(withDefaults);
      }
    }

    if (buyersubs != null) {
      BuyerSubscriptions withDefaults = buyersubs.populateDefaults();
      if (withDefaults != buyersubs) {
        builder = requireBuilder(builder).buyersubs(withDefaults);
      }
    }

    if (addons != null) {
      Addons withDefaults = addons.populateDefaults();
      if (withDefaults != addons) {
        builder = requireBuilder(builder).addons(withDefaults);
      }
    }

    if (banking != null) {
      Banking withDefaults = banking.populateDefaults();
      if (withDefaults != banking) {
        builder = requireBuilder(builder).banking(withDefaults);
      }
    }

    if (orderssdk != null) {
      OrdersSdk withDefaults = orderssdk.populateDefaults();
      if (withDefaults != orderssdk) {
        builder = requireBuilder(builder).orderssdk(withDefaults);
      }
    }

    if (bbqualifier != null) {
      BbQualifier withDefaults = bbqualifier.populateDefaults();
      if (withDefaults != bbqualifier) {
        builder = requireBuilder(builder).bbqualifier(withDefaults);
      }
    }

    // Returns this, the same instance, when no scalar was null and no child changed. Callers can
    // then detect "nothing to fill" by reference, the same way the child checks above do.
    // Otherwise the returned copy carries every field of this message plus the filled ones.
    return builder != null ? builder.build() : this;
  }

  public static final Boolean DEFAULT_PROTECT_EDIT_TAX = false;

  public static final Boolean DEFAULT_REDUCE_PRINTING_WASTE_ANDROID = false;

  public static final Boolean DEFAULT_REQUIRE_SECURE_SESSION_FOR_R6_SWIPE = false;

  public static final Boolean DEFAULT_REQUIRES_TRACK_2_IF_NOT_AMEX = false;

  /**
   * BANKERS is enum number 0, so an absent rounding type reads as banker's rounding, not
   * truncation.
   */
  public static final RoundingType DEFAULT_ROUNDING_TYPE = RoundingType.BANKERS;

  public static final Boolean DEFAULT_SEE_PAYROLL_REGISTER_FEATURE_TOUR = false;

  public static final Boolean DEFAULT_SEE_PAYROLL_REGISTER_LEARN_MORE_ANDROID = false;

  public static final Boolean DEFAULT_SKIP_MODIFIER_DETAIL_SCREEN_IN_ANDROID = false;

  public static final Boolean DEFAULT_SKIP_SIGNATURES_FOR_SMALL_PAYMENTS = false;

  public static final Boolean DEFAULT_SHOW_INCLUSIVE_TAXES_IN_CART = false;

  public static final Boolean DEFAULT_SHOW_O1_JP_DEPRECATION_WARNING_IN_APP = false;

  public static final Boolean DEFAULT_SHOW_ITEMS_LIBRARY_AFTER_LOGIN = false;

  public static final Boolean DEFAULT_SMS = false;

  public static final Boolean DEFAULT_SWIPE_TO_CREATE_OPEN_TICKET_WITH_NAME = false;

  public static final Boolean DEFAULT_TRANSFER_OPEN_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_UPLOAD_SUPPORT_LEDGER = false;

  public static final Boolean DEFAULT_USE_ANDROID_BARCODE_SCANNING = false;

  public static final Boolean DEFAULT_USE_ANDROID_EMPLOYEE_MANAGEMENT = false;

  public static final Boolean DEFAULT_USE_CARD_ASSOCIATED_COUPONS = false;
  public static final Boolean DEFAULT_DEPOSITS_ALLOW_CHECK_DEPOSIT = false;
  public static final Boolean DEFAULT_FAST_CHECKOUT = false;
  public static final Boolean DEFAULT_INVOICES_ADD_ON = false;
  public static final Boolean DEFAULT_INVOICES_APP_ONBOARDING_FLOW = false;
  public static final Boolean DEFAULT_ONBOARDING_QUOTA = false;
  public static final Boolean DEFAULT_REWARDS_ADD_ON = false;
  public static final Boolean DEFAULT_RULE_BASED_TAXES = false;
  public static final Boolean DEFAULT_S2_HODOR = false;
  public static final Boolean DEFAULT_USE_LAUNCHPAD = false;
  public static final Boolean DEFAULT_FULL_LOGO_BRANDING = false;

  public static final Boolean DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER = false;

  public static final Boolean DEFAULT_USE_CARD_ON_FILE_IN_ANDROID_REGISTER_ON_MOBILE = false;

  public static final Boolean DEFAULT_USE_CONDITIONAL_TAXES = false;

  public static final Boolean DEFAULT_USE_CUSTOMER_DIRECTORY_WITH_INVOICES = false;

  public static final Boolean DEFAULT_USE_DINING_OPTIONS = false;

  public static final Boolean DEFAULT_EMPLOYEE_CANCEL_TRANSACTION = false;

  public static final Boolean DEFAULT_USE_EMPLOYEE_FILTERING_FOR_OPEN_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_USE_EMPLOYEE_FILTERING_FOR_PAPER_SIGNATURE_ANDROID = false;

  public static final Boolean DEFAULT_USE_EMPLOYEE_TIMECARDS = false;

  public static final Boolean DEFAULT_USE_ENFORCE_LOCATION_FIX = false;

  public static final Boolean DEFAULT_USE_GIFT_CARDS_V2 = false;

  public static final Boolean DEFAULT_USE_IN_APP_TIMECARDS = false;

  public static final Boolean DEFAULT_USE_INVENTORY_PLUS = false;

  public static final Boolean DEFAULT_USE_INVOICE_APPLET_IN_ANDROID = false;

  public static final Boolean DEFAULT_USE_MAGSTRIPE_ONLY_READERS = false;

  public static final Boolean DEFAULT_USE_MOBILE_INVOICES = false;

  public static final Boolean DEFAULT_USE_MOBILE_INVOICES_WITH_DISCOUNTS = false;

  public static final Boolean DEFAULT_USE_MOBILE_INVOICES_WITH_MODIFIERS = false;

  public static final Boolean DEFAULT_USE_OPEN_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_USE_OPEN_TICKETS_MOBILE_ANDROID = false;

  public static final Boolean DEFAULT_USE_PREDEFINED_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_USE_R12 = false;

  public static final Boolean DEFAULT_USE_R6 = false;

  public static final Boolean DEFAULT_USE_SAFETYNET = false;

  public static final Boolean DEFAULT_USE_SPLIT_TICKETS_ANDROID = false;

  public static final Boolean DEFAULT_USE_SPLIT_TENDER = false;

  public static final Boolean DEFAULT_USE_V3_CATALOG = false;

  public static final Boolean DEFAULT_USE_VOID_COMP_ANDROID = false;

  public static final Boolean DEFAULT_USE_ZERO_AMOUNT_TENDER = false;

  public static final Boolean DEFAULT_USES_DEVICE_PROFILE = false;

  public static final Boolean DEFAULT_USING_TIME_TRACKING = false;

  public static final Boolean DEFAULT_ZERO_AMOUNT_CONTACTLESS_ARQC_EXPERIMENT = false;

  public static final Long DEFAULT_ORDER_HUB_SYNC_PERIOD_WITH_NOTIFICATIONS = 0L;

  public static final Long DEFAULT_ORDER_HUB_SYNC_PERIOD_WITHOUT_NOTIFICATIONS = 0L;

  public static final Boolean DEFAULT_HAS_BAZAAR_ONLINE_STORE = false;

  public static final Boolean DEFAULT_DISPLAY_LEARN_MORE_R4 = false;

  /**
   * The tag number, not the field name or its place in this class, identifies the value on the
   * wire. Declarations are not in tag order (108 comes before 102 and 1), so position says nothing
   * about encoding. Renaming a field keeps old data readable, but changing or reusing a tag makes
   * data written under the old number decode into the wrong field or not at all.
   */
  @WireField(
      tag = 108,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean accept_third_party_gift_cards;
    /**
     * STRING fields are written with wire type 2 and are length-prefixed UTF-8. For tag 102 the
     * key is 102 << 3 | 2 = 818, encoded as 0xB2 0x06. A null string is left out of the encoding,
     * which is not the same as an empty string.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 102)
    public final String activation_url;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 124)
  public final Boolean allow_payment_for_invoice_android;
    /**
     * Tags 1 to 15 fit their key in one byte. For tag 1 as a varint the key is 1 << 3 | 0 = 8, a
     * single byte 0x08. Moving a field into or out of this range changes its encoded size, not its
     * meaning.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean auto_capture_payments;
    /**
     * Boolean fields are boxed on purpose, so each one has three states: true, false and unset
     * (null). Unboxing one without a null check throws a NullPointerException when the field was
     * absent.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 105)
    public final Boolean can_allow_swipe_for_chip_cards_android;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 103)
  public final Boolean can_bulk_delete_open_tickets_android;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 3)
  public final Boolean can_enable_tipping;

  /**
   * True if the merchant is allowed to onboard.
   */
  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_onboard;
    /**
     * Declared among the can_ flags only because of its tag, 6. The name has no bearing on its
     * wire position.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 6)
    public final Boolean print_logo_on_paper_android;

  /**
   * True if the merchant is allowed to publish their merchant card.
   */
  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_publish_merchant_card;

  /**
   * True if the merchant is allowed to refer a friend on the app.
   */
  @WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_refer_friend_in_app;

  /**
   * True if the merchant allows the customer to skip the payment receipt
   */
  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_skip_receipt_screen;

  /**
   * Tag 211 is declared among the 100-range tags. Wire encodes by tag, so moving this declaration
   * changes nothing on the wire.
   */
  @WireField(
      tag = 211,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_swipe_to_dismiss_notifications;

    /**
     * Lets callers pass null and still get a usable builder. A null argument yields a fresh
     * builder from newBuilder(); any other argument is returned unchanged.
     */
    private FlagsAndPermissions.Builder requireBuilder(FlagsAndPermissions.Builder builder) {
        return builder == null ? newBuilder() : builder;
    }

    /**
     * Hand-written Wire adapter for this message. Every field added to the class must appear in
     * its sizing with the same tag and adapter, or encoded output will not match the reported
     * size.
     */
    private static final class ProtoAdapter_FlagsAndPermissions extends ProtoAdapter<FlagsAndPermissions> {
        public ProtoAdapter_FlagsAndPermissions() {
            // LENGTH_DELIMITED because a message embedded in another one is written as a length
            // prefix followed by its bytes. The prefix is computed from encodedSize, so that
            // method must be exact.
            super(FieldEncoding.LENGTH_DELIMITED, FlagsAndPermissions.class);
        }

        /**
         * Computes the exact byte count of the encoded message. Wire uses this to write the length
         * prefix before the body, so an undercount or overcount corrupts the framing for whatever
         * follows in the outer message.
         */
        @Override
        public int encodedSize(FlagsAndPermissions value) {
            // Each term adds the key and value bytes of one field, and a null field adds nothing,
            // so absent flags cost zero bytes. As worked examples, a present boolean at tag 1
            // costs 2 bytes (one key byte, one value byte), and a string "abc" at tag 13 costs 5
            // bytes (key 1, length 1, UTF-8 bytes 3). Repeated string lists add one key and length
            // per element, and an empty list adds 0. Nested message terms include their own length
            // prefix. The terms can appear in any order, since addition does not depend on order,
            // but each tag and adapter must match the corresponding encode call exactly.
            // unknownFields().size() is added last so that tags this class does not declare are
            // still counted. Without it, a message decoded from a newer sender and then re-encoded
            // would report a size smaller than what is written.
            return ProtoAdapter.BOOL.encodedSizeWithTag(108, value.accept_third_party_gift_cards)
                    + ProtoAdapter.STRING.encodedSizeWithTag(102, value.activation_url)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(124, value.allow_payment_for_invoice_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(1, value.auto_capture_payments)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(105, value.can_allow_swipe_for_chip_cards_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(103, value.can_bulk_delete_open_tickets_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_enable_tipping)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_onboard)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.print_logo_on_paper_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.can_publish_merchant_card)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_refer_friend_in_app)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.can_skip_receipt_screen)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(211, value.can_swipe_to_dismiss_notifications)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(138, value.collect_tip_before_authorization_preferred)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(139, value.collect_tip_before_authorization_required)
                    + ProtoAdapter.STRING.encodedSizeWithTag(13, value.contact_support_phone_number)
                    + ProtoAdapter.STRING.encodedSizeWithTag(14, value.contact_support_twitter)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(122, value.country_prefers_contactless_cards)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(123, value.country_prefers_no_contactless_cards)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(143, value.country_prefers_emv)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.disable_item_editing)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.disable_mobile_reports_applet_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.eligible_for_square_card_processing)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(18, value.eligible_for_third_party_card_processing)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.email_transaction_ledger)
                    + ProtoAdapter.STRING.encodedSizeWithTag(21, value.help_center_url)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.hide_modifiers_on_receipts_in_android)
                    + ProtoAdapter.INT64.encodedSizeWithTag(24, value.items_batch_size)
                    + ProtoAdapter.STRING.encodedSizeWithTag(146, value.login_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(125, value.merge_open_tickets_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.opt_in_to_open_tickets_with_beta_ui_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.opt_in_to_store_and_forward_payments)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.payment_cards)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(120, value.protect_edit_tax)
                    + ProtoAdapter.STRING.encodedSizeWithTag(29, value.privacy_policy_url)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.reduce_printing_waste_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(106, value.require_secure_session_for_r6_swipe)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.requires_track_2_if_not_amex)
                    + FlagsAndPermissions.RoundingType.ADAPTER.encodedSizeWithTag(32, value.rounding_type)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(34, value.see_payroll_register_feature_tour)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(35, value.see_payroll_register_learn_more_android)
                    + ProtoAdapter.STRING.encodedSizeWithTag(36, value.seller_agreement_url)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(37, value.skip_modifier_detail_screen_in_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(38, value.skip_signatures_for_small_payments)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(40, value.show_inclusive_taxes_in_cart)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(41, value.show_o1_jp_deprecation_warning_in_app)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(42, value.show_items_library_after_login)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(44, value.sms)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(45, value.supported_card_brands_offline)
                    + ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(46, value.supported_card_brands_online)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(47, value.swipe_to_create_open_ticket_with_name)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(107, value.transfer_open_tickets_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(48, value.upload_support_ledger)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(50, value.use_android_barcode_scanning)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(51, value.use_android_employee_management)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(301, value.deposits_allow_check_deposit)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(302, value.fast_checkout)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(303, value.invoices_add_on)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(304, value.invoices_app_onboarding_flow)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(305, value.onboarding_quota)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(306, value.rewards_add_on)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(307, value.rule_based_taxes)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(308, value.s2_hodor)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(309, value.use_launchpad)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(310, value.full_logo_branding)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(55, value.use_card_associated_coupons)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(90, value.use_card_on_file_in_android_register)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(119, value.use_card_on_file_in_android_register_on_mobile)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(56, value.use_conditional_taxes)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(109, value.use_customer_directory_with_invoices)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(63, value.use_dining_options)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(112, value.employee_cancel_transaction)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(93, value.use_employee_filtering_for_open_tickets_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(65, value.use_employee_filtering_for_paper_signature_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(66, value.use_employee_timecards)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(67, value.use_enforce_location_fix)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(68, value.use_gift_cards_v2)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(115, value.use_in_app_timecards)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(151, value.use_inventory_plus)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(118, value.use_invoice_applet_in_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(70, value.use_magstripe_only_readers)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(71, value.use_mobile_invoices)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(72, value.use_mobile_invoices_with_discounts)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(73, value.use_mobile_invoices_with_modifiers)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(75, value.use_open_tickets_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(76, value.use_open_tickets_mobile_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(78, value.use_predefined_tickets_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(80, value.use_r12)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(82, value.use_r6)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(83, value.use_safetynet)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(84, value.use_split_tickets_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(85, value.use_split_tender)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(87, value.use_v3_catalog)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(88, value.use_void_comp_android)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(89, value.use_zero_amount_tender)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(163, value.uses_device_profile)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(150, value.using_time_tracking)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(104, value.zero_amount_contactless_arqc_experiment)
                    + ProtoAdapter.INT64.encodedSizeWithTag(174, value.order_hub_sync_period_with_notifications)
                    + ProtoAdapter.INT64.encodedSizeWithTag(175, value.order_hub_sync_period_without_notifications)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(186, value.has_bazaar_online_store)
                    + ProtoAdapter.BOOL.encodedSizeWithTag(191, value.display_learn_more_r4)
                    + AndroidNavigationLogs.ADAPTER.encodedSizeWithTag(207, value.androidnavigationlogs)
                    + Cardreaders.ADAPTER.encodedSizeWithTag(130, value.cardreaders)
                    + Catalog.ADAPTER.encodedSizeWithTag(127, value.catalog)
                    + Consent.ADAPTER.encodedSizeWithTag(144, value.consent)
                    + Conversations.ADAPTER.encodedSizeWithTag(202, value.conversations)
                    + Crm.ADAPTER.encodedSizeWithTag(133, value.crm)
                    + Deposits.ADAPTER.encodedSizeWithTag(137, value.deposits)
                    + Eventstream.ADAPTER.encodedSizeWithTag(204, value.eventstream)
                    + Giftcard.ADAPTER.encodedSizeWithTag(140, value.giftcard)
                    + Inventory.ADAPTER.encodedSizeWithTag(208, value.inventory)
                    + Invoices.ADAPTER.encodedSizeWithTag(136, value.invoices)
                    + Loyalty.ADAPTER.encodedSizeWithTag(129, value.loyalty)
                    + Onboard.ADAPTER.encodedSizeWithTag(132, value.onboard)
                    + PaymentFlow.ADAPTER.encodedSizeWithTag(141, value.paymentflow)
                    + Pos.ADAPTER.encodedSizeWithTag(148, value.pos)
                    + RegEx.ADAPTER.encodedSizeWithTag(135, value.regex)
                    + Reports.ADAPTER.encodedSizeWithTag(134, value.reports)
                    + Employee.ADAPTER.encodedSizeWithTag(142, value.employee)
                    + Terminal.ADAPTER.encodedSizeWithTag(145, value.terminal)
                    + Timecards.ADAPTER.encodedSizeWithTag(147, value.timecards)
                    + Devplatmobile.ADAPTER.encodedSizeWithTag(149, value.devplatmobile)
                    + Bizbank.ADAPTER.encodedSizeWithTag(153, value.bizbank)
                    + Fees.ADAPTER.encodedSizeWithTag(154, value.fees)
                    + ReaderFw.ADAPTER.encodedSizeWithTag(156, value.readerfw)
                    + Support.ADAPTER.encodedSizeWithTag(157, value.support)
                    + Billing.ADAPTER.encodedSizeWithTag(158, value.billing)
                    + Items.ADAPTER.encodedSizeWithTag(159, value.items)
                    + SquareDevice.ADAPTER.encodedSizeWithTag(160, value.squaredevice)
                    + EmployeeJobs.ADAPTER.encodedSizeWithTag(162, value.employeejobs)
                    + Restaurants.ADAPTER.encodedSizeWithTag(164, value.restaurants)
                    + Appointments.ADAPTER.encodedSizeWithTag(168, value.appointments)
                    + Discount.ADAPTER.encodedSizeWithTag(169, value.discount)
                    + SPoC.ADAPTER.encodedSizeWithTag(176, value.spoc)
                    + Retailer.ADAPTER.encodedSizeWithTag(177, value.retailer)
                    + Prices.ADAPTER.encodedSizeWithTag(178, value.prices)
                    + OrderHub.ADAPTER.encodedSizeWithTag(181, value.orderhub)
                    + Payments.ADAPTER.encodedSizeWithTag(187, value.payments)
                    + Ecom.ADAPTER.encodedSizeWithTag(188, value.ecom)
                    + Printers.ADAPTER.encodedSizeWithTag(189, value.printers)
                    + Capital.ADAPTER.encodedSizeWithTag(190, value.capital)
                    + Marketing.ADAPTER.encodedSizeWithTag(192, value.marketing)
                    + Auth.ADAPTER.encodedSizeWithTag(194, value.auth)
                    + ExternalPayments.ADAPTER.encodedSizeWithTag(195, value.externalpayments)
                    + AckPush.ADAPTER.encodedSizeWithTag(196, value.ackpush)
                    + Kds.ADAPTER.encodedSizeWithTag(197, value.kds)
                    + Regis.ADAPTER.encodedSizeWithTag(199, value.regis)
                    + Coupons.ADAPTER.encodedSizeWithTag(200, value.coupons)
                    + Identities.ADAPTER.encodedSizeWithTag(201, value.identities)
                    + BuyerSubscriptions.ADAPTER.encodedSizeWithTag(203, value.buyersubs)
                    + Addons.ADAPTER.encodedSizeWithTag(205, value.addons)
                    + Banking.ADAPTER.encodedSizeWithTag(206, value.banking)
                    + OrdersSdk.ADAPTER.encodedSizeWithTag(209, value.orderssdk)
                    + BbQualifier.ADAPTER.encodedSizeWithTag(210, value.bbqualifier) + value.unknownFields().size();
        }

    /** Writes every field with its tag, then the unknown fields. */
    @Override
    public void encode(ProtoWriter writer, FlagsAndPermissions value) throws IOException {
      // Fields are written in this fixed order rather than by tag number. Readers of the protobuf
      // wire format accept fields in any order, and decode below does too, so the order only has
      // to match nothing else.
      ProtoAdapter.BOOL.encodeWithTag(writer, 108, value.accept_third_party_gift_cards);
      ProtoAdapter.STRING.encodeWithTag(writer, 102, value.activation_url);
      ProtoAdapter.BOOL.encodeWithTag(writer, 124, value.allow_payment_for_invoice_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.auto_capture_payments);
      ProtoAdapter.BOOL.encodeWithTag(writer, 105, value.can_allow_swipe_for_chip_cards_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 103, value.can_bulk_delete_open_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_enable_tipping);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_onboard);
      ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.print_logo_on_paper_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.can_publish_merchant_card);
      ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_refer_friend_in_app);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.can_skip_receipt_screen);
      ProtoAdapter.BOOL.encodeWithTag(writer, 211, value.can_swipe_to_dismiss_notifications);
      ProtoAdapter.BOOL.encodeWithTag(writer, 138, value.collect_tip_before_authorization_preferred);
      ProtoAdapter.BOOL.encodeWithTag(writer, 139, value.collect_tip_before_authorization_required);
      ProtoAdapter.STRING.encodeWithTag(writer, 13, value.contact_support_phone_number);
      ProtoAdapter.STRING.encodeWithTag(writer, 14, value.contact_support_twitter);
      ProtoAdapter.BOOL.encodeWithTag(writer, 122, value.country_prefers_contactless_cards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 123, value.country_prefers_no_contactless_cards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 143, value.country_prefers_emv);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.disable_item_editing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.disable_mobile_reports_applet_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.eligible_for_square_card_processing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 18, value.eligible_for_third_party_card_processing);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.email_transaction_ledger);
      ProtoAdapter.STRING.encodeWithTag(writer, 21, value.help_center_url);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.hide_modifiers_on_receipts_in_android);
      // INT64 is a plain varint with no zigzag step. A negative items_batch_size therefore takes
      // 10 value bytes, so -1 at tag 24 costs 12 bytes in total.
      ProtoAdapter.INT64.encodeWithTag(writer, 24, value.items_batch_size);
      ProtoAdapter.STRING.encodeWithTag(writer, 146, value.login_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 125, value.merge_open_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.opt_in_to_open_tickets_with_beta_ui_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.opt_in_to_store_and_forward_payments);
      ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.payment_cards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 120, value.protect_edit_tax);
      ProtoAdapter.STRING.encodeWithTag(writer, 29, value.privacy_policy_url);
      ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.reduce_printing_waste_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 106, value.require_secure_session_for_r6_swipe);
      ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.requires_track_2_if_not_amex);
      // Only a known RoundingType constant is written here. An unrecognized value read earlier is
      // written from unknownFields at the end instead.
      RoundingType.ADAPTER.encodeWithTag(writer, 32, value.rounding_type);
      ProtoAdapter.BOOL.encodeWithTag(writer, 34, value.see_payroll_register_feature_tour);
      ProtoAdapter.BOOL.encodeWithTag(writer, 35, value.see_payroll_register_learn_more_android);
      ProtoAdapter.STRING.encodeWithTag(writer, 36, value.seller_agreement_url);
      ProtoAdapter.BOOL.encodeWithTag(writer, 37, value.skip_modifier_detail_screen_in_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 38, value.skip_signatures_for_small_payments);
      ProtoAdapter.BOOL.encodeWithTag(writer, 40, value.show_inclusive_taxes_in_cart);
      ProtoAdapter.BOOL.encodeWithTag(writer, 41, value.show_o1_jp_deprecation_warning_in_app);
      ProtoAdapter.BOOL.encodeWithTag(writer, 42, value.show_items_library_after_login);
      ProtoAdapter.BOOL.encodeWithTag(writer, 44, value.sms);
      // Repeated strings are written unpacked, one key per element. An empty list writes nothing.
      // For example, ["A", "B"] at tag 45 is 2 × (2 key + 1 length + 1 byte) = 8 bytes.
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 45, value.supported_card_brands_offline);
      ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 46, value.supported_card_brands_online);
      ProtoAdapter.BOOL.encodeWithTag(writer, 47, value.swipe_to_create_open_ticket_with_name);
      ProtoAdapter.BOOL.encodeWithTag(writer, 107, value.transfer_open_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 48, value.upload_support_ledger);
      ProtoAdapter.BOOL.encodeWithTag(writer, 50, value.use_android_barcode_scanning);
      ProtoAdapter.BOOL.encodeWithTag(writer, 51, value.use_android_employee_management);
      ProtoAdapter.BOOL.encodeWithTag(writer, 55, value.use_card_associated_coupons);
      ProtoAdapter.BOOL.encodeWithTag(writer, 301, value.deposits_allow_check_deposit);
      ProtoAdapter.BOOL.encodeWithTag(writer, 302, value.fast_checkout);
      ProtoAdapter.BOOL.encodeWithTag(writer, 303, value.invoices_add_on);
      ProtoAdapter.BOOL.encodeWithTag(writer, 304, value.invoices_app_onboarding_flow);
      ProtoAdapter.BOOL.encodeWithTag(writer, 305, value.onboarding_quota);
      ProtoAdapter.BOOL.encodeWithTag(writer, 306, value.rewards_add_on);
      ProtoAdapter.BOOL.encodeWithTag(writer, 307, value.rule_based_taxes);
      ProtoAdapter.BOOL.encodeWithTag(writer, 308, value.s2_hodor);
      ProtoAdapter.BOOL.encodeWithTag(writer, 309, value.use_launchpad);
      ProtoAdapter.BOOL.encodeWithTag(writer, 310, value.full_logo_branding);
      ProtoAdapter.BOOL.encodeWithTag(writer, 90, value.use_card_on_file_in_android_register);
      ProtoAdapter.BOOL.encodeWithTag(writer, 119, value.use_card_on_file_in_android_register_on_mobile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 56, value.use_conditional_taxes);
      ProtoAdapter.BOOL.encodeWithTag(writer, 109, value.use_customer_directory_with_invoices);
      ProtoAdapter.BOOL.encodeWithTag(writer, 63, value.use_dining_options);
      ProtoAdapter.BOOL.encodeWithTag(writer, 112, value.employee_cancel_transaction);
      ProtoAdapter.BOOL.encodeWithTag(writer, 93, value.use_employee_filtering_for_open_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 65, value.use_employee_filtering_for_paper_signature_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 66, value.use_employee_timecards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 67, value.use_enforce_location_fix);
      ProtoAdapter.BOOL.encodeWithTag(writer, 68, value.use_gift_cards_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 115, value.use_in_app_timecards);
      ProtoAdapter.BOOL.encodeWithTag(writer, 151, value.use_inventory_plus);
      ProtoAdapter.BOOL.encodeWithTag(writer, 118, value.use_invoice_applet_in_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 70, value.use_magstripe_only_readers);
      ProtoAdapter.BOOL.encodeWithTag(writer, 71, value.use_mobile_invoices);
      ProtoAdapter.BOOL.encodeWithTag(writer, 72, value.use_mobile_invoices_with_discounts);
      ProtoAdapter.BOOL.encodeWithTag(writer, 73, value.use_mobile_invoices_with_modifiers);
      ProtoAdapter.BOOL.encodeWithTag(writer, 75, value.use_open_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 76, value.use_open_tickets_mobile_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 78, value.use_predefined_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 80, value.use_r12);
      ProtoAdapter.BOOL.encodeWithTag(writer, 82, value.use_r6);
      ProtoAdapter.BOOL.encodeWithTag(writer, 83, value.use_safetynet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 84, value.use_split_tickets_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 85, value.use_split_tender);
      ProtoAdapter.BOOL.encodeWithTag(writer, 87, value.use_v3_catalog);
      ProtoAdapter.BOOL.encodeWithTag(writer, 88, value.use_void_comp_android);
      ProtoAdapter.BOOL.encodeWithTag(writer, 89, value.use_zero_amount_tender);
      ProtoAdapter.BOOL.encodeWithTag(writer, 163, value.uses_device_profile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 150, value.using_time_tracking);
      ProtoAdapter.BOOL.encodeWithTag(writer, 104, value.zero_amount_contactless_arqc_experiment);
      ProtoAdapter.INT64.encodeWithTag(writer, 174, value.order_hub_sync_period_with_notifications);
      ProtoAdapter.INT64.encodeWithTag(writer, 175, value.order_hub_sync_period_without_notifications);
      ProtoAdapter.BOOL.encodeWithTag(writer, 186, value.has_bazaar_online_store);
      ProtoAdapter.BOOL.encodeWithTag(writer, 191, value.display_learn_more_r4);
      // Each nested message is written with its own length prefix, and a null one is skipped. Its
      // size comes from that type's adapter, which must agree with the matching line in
      // encodedSize.
      AndroidNavigationLogs.ADAPTER.encodeWithTag(writer, 207, value.androidnavigationlogs);
      Cardreaders.ADAPTER.encodeWithTag(writer, 130, value.cardreaders);
      Catalog.ADAPTER.encodeWithTag(writer, 127, value.catalog);
      Consent.ADAPTER.encodeWithTag(writer, 144, value.consent);
      Conversations.ADAPTER.encodeWithTag(writer, 202, value.conversations);
      Crm.ADAPTER.encodeWithTag(writer, 133, value.crm);
      Deposits.ADAPTER.encodeWithTag(writer, 137, value.deposits);
      Eventstream.ADAPTER.encodeWithTag(writer, 204, value.eventstream);
      Giftcard.ADAPTER.encodeWithTag(writer, 140, value.giftcard);
      Inventory.ADAPTER.encodeWithTag(writer, 208, value.inventory);
      Invoices.ADAPTER.encodeWithTag(writer, 136, value.invoices);
      Loyalty.ADAPTER.encodeWithTag(writer, 129, value.loyalty);
      Onboard.ADAPTER.encodeWithTag(writer, 132, value.onboard);
      PaymentFlow.ADAPTER.encodeWithTag(writer, 141, value.paymentflow);
      Pos.ADAPTER.encodeWithTag(writer, 148, value.pos);
      RegEx.ADAPTER.encodeWithTag(writer, 135, value.regex);
      Reports.ADAPTER.encodeWithTag(writer, 134, value.reports);
      Employee.ADAPTER.encodeWithTag(writer, 142, value.employee);
      Terminal.ADAPTER.encodeWithTag(writer, 145, value.terminal);
      Timecards.ADAPTER.encodeWithTag(writer, 147, value.timecards);
      Devplatmobile.ADAPTER.encodeWithTag(writer, 149, value.devplatmobile);
      Bizbank.ADAPTER.encodeWithTag(writer, 153, value.bizbank);
      Fees.ADAPTER.encodeWithTag(writer, 154, value.fees);
      ReaderFw.ADAPTER.encodeWithTag(writer, 156, value.readerfw);
      Support.ADAPTER.encodeWithTag(writer, 157, value.support);
      Billing.ADAPTER.encodeWithTag(writer, 158, value.billing);
      Items.ADAPTER.encodeWithTag(writer, 159, value.items);
      SquareDevice.ADAPTER.encodeWithTag(writer, 160, value.squaredevice);
      EmployeeJobs.ADAPTER.encodeWithTag(writer, 162, value.employeejobs);
      Restaurants.ADAPTER.encodeWithTag(writer, 164, value.restaurants);
      Appointments.ADAPTER.encodeWithTag(writer, 168, value.appointments);
      Discount.ADAPTER.encodeWithTag(writer, 169, value.discount);
      SPoC.ADAPTER.encodeWithTag(writer, 176, value.spoc);
      Retailer.ADAPTER.encodeWithTag(writer, 177, value.retailer);
      Prices.ADAPTER.encodeWithTag(writer, 178, value.prices);
      OrderHub.ADAPTER.encodeWithTag(writer, 181, value.orderhub);
      Payments.ADAPTER.encodeWithTag(writer, 187, value.payments);
      Ecom.ADAPTER.encodeWithTag(writer, 188, value.ecom);
      Printers.ADAPTER.encodeWithTag(writer, 189, value.printers);
      Capital.ADAPTER.encodeWithTag(writer, 190, value.capital);
      Marketing.ADAPTER.encodeWithTag(writer, 192, value.marketing);
      Auth.ADAPTER.encodeWithTag(writer, 194, value.auth);
      ExternalPayments.ADAPTER.encodeWithTag(writer, 195, value.externalpayments);
      AckPush.ADAPTER.encodeWithTag(writer, 196, value.ackpush);
      Kds.ADAPTER.encodeWithTag(writer, 197, value.kds);
      Regis.ADAPTER.encodeWithTag(writer, 199, value.regis);
      Coupons.ADAPTER.encodeWithTag(writer, 200, value.coupons);
      Identities.ADAPTER.encodeWithTag(writer, 201, value.identities);
      BuyerSubscriptions.ADAPTER.encodeWithTag(writer, 203, value.buyersubs);
      Addons.ADAPTER.encodeWithTag(writer, 205, value.addons);
      Banking.ADAPTER.encodeWithTag(writer, 206, value.banking);
      OrdersSdk.ADAPTER.encodeWithTag(writer, 209, value.orderssdk);
      BbQualifier.ADAPTER.encodeWithTag(writer, 210, value.bbqualifier);
      // Unknown fields go last, after every known field, so data this class cannot read survives a
      // decode and encode round trip. encodedSize counts them with the same
      // unknownFields().size().
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public FlagsAndPermissions decode(ProtoReader reader) throws IOException {
      // The builder starts empty, so any tag absent from the input stays null, or becomes an empty
      // list for the repeated fields.
      Builder builder = new Builder();
      // The token marks this message's bounds inside the enclosing input. endMessage must be given
      // this same token once the loop ends so the reader returns to the outer message.
      long token = reader.beginMessage();
      // nextTag returns -1 when this message's bytes are used up, so the loop reads only this
      // message, however long the outer input is.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // A scalar tag that appears twice just calls the setter again, so the later value is the
          // one kept.
          case 108: builder.accept_third_party_gift_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 102: builder.activation_url(ProtoAdapter.STRING.decode(reader)); break;
          case 124: builder.allow_payment_for_invoice_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 1: builder.auto_capture_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 105: builder.can_allow_swipe_for_chip_cards_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 103: builder.can_bulk_delete_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.can_enable_tipping(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.can_onboard(ProtoAdapter.BOOL.decode(reader)); break;
          case 6: builder.print_logo_on_paper_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.can_publish_merchant_card(ProtoAdapter.BOOL.decode(reader)); break;
          case 8: builder.can_refer_friend_in_app(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.can_skip_receipt_screen(ProtoAdapter.BOOL.decode(reader)); break;
          case 211: builder.can_swipe_to_dismiss_notifications(ProtoAdapter.BOOL.decode(reader)); break;
          case 138: builder.collect_tip_before_authorization_preferred(ProtoAdapter.BOOL.decode(reader)); break;
          case 139: builder.collect_tip_before_authorization_required(ProtoAdapter.BOOL.decode(reader)); break;
          case 13: builder.contact_support_phone_number(ProtoAdapter.STRING.decode(reader)); break;
          case 14: builder.contact_support_twitter(ProtoAdapter.STRING.decode(reader)); break;
          case 122: builder.country_prefers_contactless_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 123: builder.country_prefers_no_contactless_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 143: builder.country_prefers_emv(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.disable_item_editing(ProtoAdapter.BOOL.decode(reader)); break;
          case 16: builder.disable_mobile_reports_applet_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 17: builder.eligible_for_square_card_processing(ProtoAdapter.BOOL.decode(reader)); break;
          case 18: builder.eligible_for_third_party_card_processing(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.email_transaction_ledger(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.help_center_url(ProtoAdapter.STRING.decode(reader)); break;
          case 22: builder.hide_modifiers_on_receipts_in_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.items_batch_size(ProtoAdapter.INT64.decode(reader)); break;
          case 146: builder.login_type(ProtoAdapter.STRING.decode(reader)); break;
          case 125: builder.merge_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.opt_in_to_open_tickets_with_beta_ui_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.opt_in_to_store_and_forward_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.payment_cards(ProtoAdapter.BOOL.decode(reader)); break;
          case 120: builder.protect_edit_tax(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.privacy_policy_url(ProtoAdapter.STRING.decode(reader)); break;
          case 30: builder.reduce_printing_waste_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 106: builder.require_secure_session_for_r6_swipe(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.requires_track_2_if_not_amex(ProtoAdapter.BOOL.decode(reader)); break;
          // A value that is not a known RoundingType constant is stored under tag 32 as a raw
          // varint instead, so it is written back out unchanged on re-encode. In that case
          // rounding_type is left as it was: null, or the last known value read earlier in the
          // same message.
          case 32: {
            // Unknown enum values are kept as unknown fields.
            try {
              builder.rounding_type(RoundingType.ADAPTER.decode(reader));
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The int from the exception is widened to long because unknown VARINT values are
              // held as Long, the type the raw varint adapter writes back.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 34: builder.see_payroll_register_feature_tour(ProtoAdapter.BOOL.decode(reader)); break;
          case 35: builder.see_payroll_register_learn_more_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 36: builder.seller_agreement_url(ProtoAdapter.STRING.decode(reader)); break;
          case 37: builder.skip_modifier_detail_screen_in_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 38: builder.skip_signatures_for_small_payments(ProtoAdapter.BOOL.decode(reader)); break;
          case 40: builder.show_inclusive_taxes_in_cart(ProtoAdapter.BOOL.decode(reader)); break;
          case 41: builder.show_o1_jp_deprecation_warning_in_app(ProtoAdapter.BOOL.decode(reader)); break;
          case 42: builder.show_items_library_after_login(ProtoAdapter.BOOL.decode(reader)); break;
          case 44: builder.sms(ProtoAdapter.BOOL.decode(reader)); break;
          // Each occurrence appends, in wire order. Duplicates are kept, and a message without tag
          // 45 leaves the list empty.
          case 45: builder.supported_card_brands_offline.add(ProtoAdapter.STRING.decode(reader)); break;
          // Same rule as tag 45: every occurrence appends in wire order, and duplicates stay.
          case 46: builder.supported_card_brands_online.add(ProtoAdapter.STRING.decode(reader)); break;
          case 47: builder.swipe_to_create_open_ticket_with_name(ProtoAdapter.BOOL.decode(reader)); break;
          case 107: builder.transfer_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 48: builder.upload_support_ledger(ProtoAdapter.BOOL.decode(reader)); break;
          case 50: builder.use_android_barcode_scanning(ProtoAdapter.BOOL.decode(reader)); break;
          case 51: builder.use_android_employee_management(ProtoAdapter.BOOL.decode(reader)); break;
          case 55: builder.use_card_associated_coupons(ProtoAdapter.BOOL.decode(reader)); break;
          case 301: builder.deposits_allow_check_deposit(ProtoAdapter.BOOL.decode(reader)); break;
          case 302: builder.fast_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 303: builder.invoices_add_on(ProtoAdapter.BOOL.decode(reader)); break;
          case 304: builder.invoices_app_onboarding_flow(ProtoAdapter.BOOL.decode(reader)); break;
          case 305: builder.onboarding_quota(ProtoAdapter.BOOL.decode(reader)); break;
          case 306: builder.rewards_add_on(ProtoAdapter.BOOL.decode(reader)); break;
          case 307: builder.rule_based_taxes(ProtoAdapter.BOOL.decode(reader)); break;
          case 308: builder.s2_hodor(ProtoAdapter.BOOL.decode(reader)); break;
          case 309: builder.use_launchpad(ProtoAdapter.BOOL.decode(reader)); break;
          case 310: builder.full_logo_branding(ProtoAdapter.BOOL.decode(reader)); break;
          case 90: builder.use_card_on_file_in_android_register(ProtoAdapter.BOOL.decode(reader)); break;
          case 119: builder.use_card_on_file_in_android_register_on_mobile(ProtoAdapter.BOOL.decode(reader)); break;
          case 56: builder.use_conditional_taxes(ProtoAdapter.BOOL.decode(reader)); break;
          case 109: builder.use_customer_directory_with_invoices(ProtoAdapter.BOOL.decode(reader)); break;
          case 63: builder.use_dining_options(ProtoAdapter.BOOL.decode(reader)); break;
          case 112: builder.employee_cancel_transaction(ProtoAdapter.BOOL.decode(reader)); break;
          case 93: builder.use_employee_filtering_for_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 65: builder.use_employee_filtering_for_paper_signature_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 66: builder.use_employee_timecards(ProtoAdapter.BOOL.decode(reader)); break;
          case 67: builder.use_enforce_location_fix(ProtoAdapter.BOOL.decode(reader)); break;
          case 68: builder.use_gift_cards_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 115: builder.use_in_app_timecards(ProtoAdapter.BOOL.decode(reader)); break;
          case 151: builder.use_inventory_plus(ProtoAdapter.BOOL.decode(reader)); break;
          case 118: builder.use_invoice_applet_in_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 70: builder.use_magstripe_only_readers(ProtoAdapter.BOOL.decode(reader)); break;
          case 71: builder.use_mobile_invoices(ProtoAdapter.BOOL.decode(reader)); break;
          case 72: builder.use_mobile_invoices_with_discounts(ProtoAdapter.BOOL.decode(reader)); break;
          case 73: builder.use_mobile_invoices_with_modifiers(ProtoAdapter.BOOL.decode(reader)); break;
          case 75: builder.use_open_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 76: builder.use_open_tickets_mobile_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 78: builder.use_predefined_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 80: builder.use_r12(ProtoAdapter.BOOL.decode(reader)); break;
          case 82: builder.use_r6(ProtoAdapter.BOOL.decode(reader)); break;
          case 83: builder.use_safetynet(ProtoAdapter.BOOL.decode(reader)); break;
          case 84: builder.use_split_tickets_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 85: builder.use_split_tender(ProtoAdapter.BOOL.decode(reader)); break;
          case 87: builder.use_v3_catalog(ProtoAdapter.BOOL.decode(reader)); break;
          case 88: builder.use_void_comp_android(ProtoAdapter.BOOL.decode(reader)); break;
          case 89: builder.use_zero_amount_tender(ProtoAdapter.BOOL.decode(reader)); break;
          case 163: builder.uses_device_profile(ProtoAdapter.BOOL.decode(reader)); break;
          case 150: builder.using_time_tracking(ProtoAdapter.BOOL.decode(reader)); break;
          case 104: builder.zero_amount_contactless_arqc_experiment(ProtoAdapter.BOOL.decode(reader)); break;
          case 174: builder.order_hub_sync_period_with_notifications(ProtoAdapter.INT64.decode(reader)); break;
          case 175: builder.order_hub_sync_period_without_notifications(ProtoAdapter.INT64.decode(reader)); break;
          case 186: builder.has_bazaar_online_store(ProtoAdapter.BOOL.decode(reader)); break;
          case 191: builder.display_learn_more_r4(ProtoAdapter.BOOL.decode(reader)); break;
          case 207: builder.androidnavigationlogs(AndroidNavigationLogs.ADAPTER.decode(reader)); break;
          case 130: builder.cardreaders(Cardreaders.ADAPTER.decode(reader)); break;
          case 127: builder.catalog(Catalog.ADAPTER.decode(reader)); break;
          case 144: builder.consent(Consent.ADAPTER.decode(reader)); break;
          case 202: builder.conversations(Conversations.ADAPTER.decode(reader)); break;
          case 133: builder.crm(Crm.ADAPTER.decode(reader)); break;
          case 137: builder.deposits(Deposits.ADAPTER.decode(reader)); break;
          case 204: builder.eventstream(Eventstream.ADAPTER.decode(reader)); break;
          case 140: builder.giftcard(Giftcard.ADAPTER.decode(reader)); break;
          case 208: builder.inventory(Inventory.ADAPTER.decode(reader)); break;
          case 136: builder.invoices(Invoices.ADAPTER.decode(reader)); break;
          case 129: builder.loyalty(Loyalty.ADAPTER.decode(reader)); break;
          case 132: builder.onboard(Onboard.ADAPTER.decode(reader)); break;
          case 141: builder.paymentflow(PaymentFlow.ADAPTER.decode(reader)); break;
          case 148: builder.pos(Pos.ADAPTER.decode(reader)); break;
          case 135: builder.regex(RegEx.ADAPTER.decode(reader)); break;
          case 134: builder.reports(Reports.ADAPTER.decode(reader)); break;
          case 142: builder.employee(Employee.ADAPTER.decode(reader)); break;
          case 145: builder.terminal(Terminal.ADAPTER.decode(reader)); break;
          case 147: builder.timecards(Timecards.ADAPTER.decode(reader)); break;
          case 149: builder.devplatmobile(Devplatmobile.ADAPTER.decode(reader)); break;
          case 153: builder.bizbank(Bizbank.ADAPTER.decode(reader)); break;
          case 154: builder.fees(Fees.ADAPTER.decode(reader)); break;
          case 156: builder.readerfw(ReaderFw.ADAPTER.decode(reader)); break;
          case 157: builder.support(Support.ADAPTER.decode(reader)); break;
          case 158: builder.billing(Billing.ADAPTER.decode(reader)); break;
          case 159: builder.items(Items.ADAPTER.decode(reader)); break;
          case 160: builder.squaredevice(SquareDevice.ADAPTER.decode(reader)); break;
          case 162: builder.employeejobs(EmployeeJobs.ADAPTER.decode(reader)); break;
          case 164: builder.restaurants(Restaurants.ADAPTER.decode(reader)); break;
          case 168: builder.appointments(Appointments.ADAPTER.decode(reader)); break;
          case 169: builder.discount(Discount.ADAPTER.decode(reader)); break;
          case 176: builder.spoc(SPoC.ADAPTER.decode(reader)); break;
          case 177: builder.retailer(Retailer.ADAPTER.decode(reader)); break;
          case 178: builder.prices(Prices.ADAPTER.decode(reader)); break;
          case 181: builder.orderhub(OrderHub.ADAPTER.decode(reader)); break;
          case 187: builder.payments(Payments.ADAPTER.decode(reader)); break;
          case 188: builder.ecom(Ecom.ADAPTER.decode(reader)); break;
          case 189: builder.printers(Printers.ADAPTER.decode(reader)); break;
          case 190: builder.capital(Capital.ADAPTER.decode(reader)); break;
          case 192: builder.marketing(Marketing.ADAPTER.decode(reader)); break;
          case 194: builder.auth(Auth.ADAPTER.decode(reader)); break;
          case 195: builder.externalpayments(ExternalPayments.ADAPTER.decode(reader)); break;
          case 196: builder.ackpush(AckPush.ADAPTER.decode(reader)); break;
          case 197: builder.kds(Kds.ADAPTER.decode(reader)); break;
          case 199: builder.regis(Regis.ADAPTER.decode(reader)); break;
          case 200: builder.coupons(Coupons.ADAPTER.decode(reader)); break;
          case 201: builder.identities(Identities.ADAPTER.decode(reader)); break;
          case 203: builder.buyersubs(BuyerSubscriptions.ADAPTER.decode(reader)); break;
          case 205: builder.addons(Addons.ADAPTER.decode(reader)); break;
          case 206: builder.banking(Banking.ADAPTER.decode(reader)); break;
          case 209: builder.orderssdk(OrdersSdk.ADAPTER.decode(reader)); break;
          case 210: builder.bbqualifier(BbQualifier.ADAPTER.decode(reader)); break;
          // Any tag not listed above, including tags from a newer schema, is read according to its
          // own wire type and kept rather than dropped. Skipping it would lose it on the next
          // encode.
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            // The value keeps its raw wire form. For example, an unknown length-delimited field
            // stays as its bytes and is not parsed as a string or message.
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // This runs only after the loop has consumed every tag. Returning earlier would leave the
      // reader inside this message.
      reader.endMessage(token);
      // The message is built only after the whole input has been read, so a read that fails
      // partway throws and never yields a partly filled message.
      return builder.build();
    }

    /**
     * Redacts each present submessage through its own adapter, then drops this message's unknown
     * fields. Absent submessages stay null rather than being replaced by empty ones.
     */
    @Override
    public FlagsAndPermissions redact(FlagsAndPermissions value) {
      Builder builder = value.newBuilder();
      if (builder.appointments != null) {
        builder.appointments = Appointments.ADAPTER.redact(builder.appointments);
      }
      if (builder.restaurants != null) {
        builder.restaurants = Restaurants.ADAPTER.redact(builder.restaurants);
      }
      if (builder.employeejobs != null) {
        builder.employeejobs = EmployeeJobs.ADAPTER.redact(builder.employeejobs);
      }
      if (builder.squaredevice != null) {
        builder.squaredevice = SquareDevice.ADAPTER.redact(builder.squaredevice);
      }
      if (builder.items != null) {
        builder.items = Items.ADAPTER.redact(builder.items);
      }
      if (builder.billing != null) {
        builder.billing = Billing.ADAPTER.redact(builder.billing);
      }
      if (builder.support != null) {
        builder.support = Support.ADAPTER.redact(builder.support);
      }
      if (builder.fees != null) {
        builder.fees = Fees.ADAPTER.redact(builder.fees);
      }
      if (builder.readerfw != null) {
        builder.readerfw = ReaderFw.ADAPTER.redact(builder.readerfw);
      }
      if (builder.devplatmobile != null) {
        builder.devplatmobile = Devplatmobile.ADAPTER.redact(builder.devplatmobile);
      }
      if (builder.timecards != null) {
        builder.timecards = Timecards.ADAPTER.redact(builder.timecards);
      }
      if (builder.terminal != null) {
        builder.terminal = Terminal.ADAPTER.redact(builder.terminal);
      }
      if (builder.employee != null) {
        builder.employee = Employee.ADAPTER.redact(builder.employee);
      }
      if (builder.consent != null) {
        builder.consent = Consent.ADAPTER.redact(builder.consent);
      }
      if (builder.paymentflow != null) {
        builder.paymentflow = PaymentFlow.ADAPTER.redact(builder.paymentflow);
      }
      if (builder.catalog != null) {
        builder.catalog = Catalog.ADAPTER.redact(builder.catalog);
      }
      if (builder.loyalty != null) {
        builder.loyalty = Loyalty.ADAPTER.redact(builder.loyalty);
      }
      if (builder.cardreaders != null) {
        builder.cardreaders = Cardreaders.ADAPTER.redact(builder.cardreaders);
      }
      if (builder.onboard != null) {
        builder.onboard = Onboard.ADAPTER.redact(builder.onboard);
      }
      if (builder.crm != null) {
        builder.crm = Crm.ADAPTER.redact(builder.crm);
      }
      if (builder.reports != null) {
        builder.reports = Reports.ADAPTER.redact(builder.reports);
      }
      if (builder.regex != null) {
        builder.regex = RegEx.ADAPTER.redact(builder.regex);
      }
      if (builder.invoices != null) {
        builder.invoices = Invoices.ADAPTER.redact(builder.invoices);
      }
      if (builder.deposits != null) {
        builder.deposits = Deposits.ADAPTER.redact(builder.deposits);
      }
      if (builder.giftcard != null) {
        builder.giftcard = Giftcard.ADAPTER.redact(builder.giftcard);
      }
      if (builder.pos != null) {
        builder.pos = Pos.ADAPTER.redact(builder.pos);
      }
      if (builder.bizbank != null) {
        builder.bizbank = Bizbank.ADAPTER.redact(builder.bizbank);
      }
      if (builder.discount != null) {
        builder.discount = Discount.ADAPTER.redact(builder.discount);
      }
      if (builder.spoc != null) {
        builder.spoc = SPoC.ADAPTER.redact(builder.spoc);
      }
      if (builder.retailer != null) {
        builder.retailer = Retailer.ADAPTER.redact(builder.retailer);
      }
      if (builder.prices != null) {
        builder.prices = Prices.ADAPTER.redact(builder.prices);
      }
      if (builder.orderhub != null) {
        builder.orderhub = OrderHub.ADAPTER.redact(builder.orderhub);
      }
      if (builder.payments != null) {
        builder.payments = Payments.ADAPTER.redact(builder.payments);
      }
      if (builder.ecom != null) {
        builder.ecom = Ecom.ADAPTER.redact(builder.ecom);
      }
      if (builder.printers != null) {
        builder.printers = Printers.ADAPTER.redact(builder.printers);
      }
      if (builder.capital != null) {
        builder.capital = Capital.ADAPTER.redact(builder.capital);
      }
      if (builder.inventory != null) {
        builder.inventory = Inventory.ADAPTER.redact(builder.inventory);
      }
      if (builder.marketing != null) {
        builder.marketing = Marketing.ADAPTER.redact(builder.marketing);
      }
      if (builder.conversations != null) {
        builder.conversations = Conversations.ADAPTER.redact(builder.conversations);
      }
      if (builder.eventstream != null) {
        builder.eventstream = Eventstream.ADAPTER.redact(builder.eventstream);
      }
      if (builder.auth != null) {
        builder.auth = Auth.ADAPTER.redact(builder.auth);
      }
      if (builder.externalpayments != null) {
        builder.externalpayments = ExternalPayments.ADAPTER.redact(builder.externalpayments);
      }
      if (builder.ackpush != null) {
        builder.ackpush = AckPush.ADAPTER.redact(builder.ackpush);
      }
      if (builder.kds != null) {
        builder.kds = Kds.ADAPTER.redact(builder.kds);
      }
      if (builder.androidnavigationlogs != null) {
        builder.androidnavigationlogs =
            AndroidNavigationLogs.ADAPTER.redact(builder.androidnavigationlogs);
      }
      if (builder.regis != null) {
        builder.regis = Regis.ADAPTER.redact(builder.regis);
      }
      if (builder.coupons != null) {
        builder.coupons = Coupons.ADAPTER.redact(builder.coupons);
      }
      if (builder.identities != null) {
        builder.identities = Identities.ADAPTER.redact(builder.identities);
      }
      if (builder.buyersubs != null) {
        builder.buyersubs = BuyerSubscriptions.ADAPTER.redact(builder.buyersubs);
      }
      if (builder.addons != null) {
        builder.addons = Addons.ADAPTER.redact(builder.addons);
      }
      if (builder.banking != null) {
        builder.banking = Banking.ADAPTER.redact(builder.banking);
      }
      if (builder.orderssdk != null) {
        builder.orderssdk = OrdersSdk.ADAPTER.redact(builder.orderssdk);
      }
      if (builder.bbqualifier != null) {
        builder.bbqualifier = BbQualifier.ADAPTER.redact(builder.bbqualifier);
      }
      builder.clearUnknownFields();
      return builder.build();
    }
    }

  public static final class Addons
      extends AndroidMessage<Addons, Addons.Builder>
      implements PopulatesDefaults<Addons>, OverlaysMessage<Addons> {

    public static final ProtoAdapter<Addons> ADAPTER = new ProtoAdapter_Addons();

    private static final long serialVersionUID = 0L;

    /**
     * ADAPTER must stay declared above this line. Static fields initialise in order, so moving
     * CREATOR first would hand newCreator a null adapter.
     */
    public static final Parcelable.Creator<Addons> CREATOR = newCreator(ADAPTER);

    /**
     * Applied only by populateDefaults. Until then the field stays null, and null means the value
     * was not present.
     */
    public static final Boolean DEFAULT_CAN_USE_NEW_ADD_ON_INSTALLATION_FLOW = false;

    /**
     * Set when the feature to use the new add-on installation flow should be enabled.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_use_new_add_on_installation_flow;

    /**
     * Starts with no unknown fields.
     */
    public Addons(Boolean can_use_new_add_on_installation_flow) {
      this(can_use_new_add_on_installation_flow, ByteString.EMPTY);
    }

    /**
     * The flag may be null, meaning not present.
     */
    public Addons(Boolean can_use_new_add_on_installation_flow, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.can_use_new_add_on_installation_flow = can_use_new_add_on_installation_flow;
    }

    @Override
    public Addons.Builder newBuilder() {
      Builder builder = new Builder();
      builder.can_use_new_add_on_installation_flow = can_use_new_add_on_installation_flow;
      // Copying unknown fields keeps unrecognised data through a newBuilder and build round trip.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Addons)) return false;
      Addons o = (Addons) other;
      // Unknown fields take part in equality, so two messages with the same flag but different
      // unrecognised bytes are not equal. Internal.equals treats two nulls as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(can_use_new_add_on_installation_flow, o.can_use_new_add_on_installation_flow);
    }

    @Override
    public int hashCode() {
      // The hash is computed once and cached in hashCode, where zero means not yet computed. A
      // message whose hash really is zero is therefore recomputed on every call. For example,
      // unknown fields hashing to 2 and a true flag give 2 * 37 + 1231 = 1305.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode() * 37;
        result += (can_use_new_add_on_installation_flow != null ? can_use_new_add_on_installation_flow.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (can_use_new_add_on_installation_flow != null) builder.append(", can_use_new_add_on_installation_flow=").append(can_use_new_add_on_installation_flow);
      // Each present field appended a leading ", ", and replacing the first two characters swaps
      // it for the class prefix. With the flag true the result is
      // "Addons{can_use_new_add_on_installation_flow=true}". With nothing set, the empty buffer
      // becomes "Addons{}".
      return builder.replace(0, 2, "Addons{").append('}').toString();
    }

    /**
     * Fills only fields that are still null, so an explicit true or false is never replaced.
     * Unknown fields are carried over, and this same instance is returned when nothing was
     * missing.
     */
    @Override
    public Addons populateDefaults() {
      Builder builder = null;
      if (this.can_use_new_add_on_installation_flow == null) {
        builder = requireBuilder(builder).can_use_new_add_on_installation_flow(DEFAULT_CAN_USE_NEW_ADD_ON_INSTALLATION_FLOW);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Fields set in overlay replace this message's values, and a null in overlay keeps the current
     * value. The result keeps this message's unknown fields, not the overlay's. When overlay sets
     * nothing, this same instance is returned. overlay must not be null.
     */
    @Override
    public Addons overlay(Addons overlay) {
      Builder builder = null;
      if (overlay.can_use_new_add_on_installation_flow != null) {
        builder = requireBuilder(builder).can_use_new_add_on_installation_flow(overlay.can_use_new_add_on_installation_flow);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder only for the first field that needs changing, so the unchanged path
     * allocates nothing.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    /**
     * Setters return the builder so calls can be chained. Nothing is validated until build, and
     * build accepts a null flag.
     */
    public static final class Builder extends Message.Builder<Addons, Builder> {
      public Boolean can_use_new_add_on_installation_flow;

      public Builder can_use_new_add_on_installation_flow(Boolean can_use_new_add_on_installation_flow) {
        this.can_use_new_add_on_installation_flow = can_use_new_add_on_installation_flow;
        return this;
      }

      @Override
      public Addons build() {
        // Passes the builder's collected unknown fields, including those added by newBuilder or
        // decode.
        return new Addons(can_use_new_add_on_installation_flow, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Addons extends ProtoAdapter<Addons> {
      public ProtoAdapter_Addons() {
        super(FieldEncoding.LENGTH_DELIMITED, Addons.class);
      }

      /**
       * This must agree byte for byte with encode. A null flag adds nothing. A set flag costs two
       * bytes, one for the key of tag 1 and one for the varint value, plus the raw length of any
       * unknown fields.
       */
      @Override
      public int encodedSize(Addons value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_use_new_add_on_installation_flow)
          + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Addons value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_use_new_add_on_installation_flow);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Addons decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The same token must be handed to endMessageAndGetUnknownFields below, which closes this
        // nested message.
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. If tag 1 appears more than once, the last
        // value wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.can_use_new_add_on_installation_flow(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognised tags are kept rather than dropped, so re-encoding this message
              // reproduces fields this class does not know.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Addons has no field marked for redaction, so redacting only drops the unknown fields.
       */
      @Override
      public Addons redact(Addons value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * The preferred and required flags are separate fields, and nothing in this class ties them
   * together. A message can carry required=true with preferred false or null, so the reader must
   * decide which one wins.
   */
  @WireField(tag = 138, adapter = "com.squareup.wire.ProtoAdapter#BOOL") public final Boolean collect_tip_before_authorization_preferred;

  /**
   * This flag and collect_tip_before_authorization_preferred are separate fields. This class
   * places no rule between them.
   */
  @WireField(
      tag = 139,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean collect_tip_before_authorization_required;

  /**
   * The protobuf STRING adapter carries UTF-8 text. Null means absent, while an empty string is a
   * sent value and is kept by overlay.
   */
  @WireField(
      tag = 13,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String contact_support_phone_number;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#STRING", tag = 14)
  public final String contact_support_twitter;

  /**
   * This flag and the one with tag 123 are independent booleans. Nothing in this class stops both
   * from being true, or both null, at the same time, so whoever reads them decides how the
   * combinations are treated.
   */
  @WireField(
      tag = 122,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_contactless_cards;

  /**
   * This flag and country_prefers_contactless_cards are decoded independently. Both may be true or
   * both null, and nothing in this class reconciles them.
   */
  @WireField(
      tag = 123,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean country_prefers_no_contactless_cards;
    /**
     * country_prefers_emv uses tag 143, not 124, because 124 is already taken by
     * allow_payment_for_invoice_android.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 143)
    public final Boolean country_prefers_emv;

  /**
   * Tag 15 is the highest tag whose key fits in one byte: 15 << 3 = 120, which is below 128.
   */
  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_item_editing;

  /**
   * Tags 16, 26 and 22 appear after 143 here. The unordered listing is harmless because encoding
   * follows the tag numbers.
   */
  @WireField(
      tag = 16,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_mobile_reports_applet_android;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
  public final Boolean eligible_for_square_card_processing;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
  public final Boolean eligible_for_third_party_card_processing;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
  public final Boolean email_transaction_ledger;

  /**
   * Stored exactly as received. This class does not parse or check the URL.
   */
  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String help_center_url;

  /**
   * <pre>
   * True if the device should hide modifiers on receipts.
   * </pre>
   */
  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean hide_modifiers_on_receipts_in_android;

  // Copies every field that is set on the overlay onto a builder; returns this when none is set.
  @Override
  public FlagsAndPermissions overlay(FlagsAndPermissions overlay) {
    // The builder stays null until the first field the overlay actually sets. If the overlay sets
    // nothing, no builder is made and the method returns this without building a copy.
    Builder builder = null;

    // The overlay is dereferenced here with no null check, so a null overlay throws
    // NullPointerException. Each non-null overlay value replaces this message's value for that
    // field, and a null one leaves it alone. For example, with can_onboard true here, an overlay
    // value of false gives false and an overlay value of null keeps true. A consequence is that an
    // overlay can never reset a field back to unset. The checks are independent of one another, so
    // their order only decides which field first creates the builder, never the result.
    if (overlay.accept_third_party_gift_cards != null) {
      // The return value is reassigned each time so every set field accumulates on one builder.
      // Dropping the assignment would leave builder null for the next check and lose what was
      // already set.
      builder = requireBuilder(builder).accept_third_party_gift_cards(overlay.accept_third_party_gift_cards);
    }

    if (overlay.activation_url != null) {
      builder = requireBuilder(builder).activation_url(overlay.activation_url);
    }

    if (overlay.allow_payment_for_invoice_android != null) {
      builder = requireBuilder(builder).allow_payment_for_invoice_android(overlay.allow_payment_for_invoice_android);
    }

    if (overlay.auto_capture_payments != null) {
      builder = requireBuilder(builder).auto_capture_payments(overlay.auto_capture_payments);
    }

    if (overlay.can_allow_swipe_for_chip_cards_android != null) {
      builder = requireBuilder(builder).can_allow_swipe_for_chip_cards_android(overlay.can_allow_swipe_for_chip_cards_android);
    }

    if (overlay.can_bulk_delete_open_tickets_android != null) {
      builder = requireBuilder(builder).can_bulk_delete_open_tickets_android(overlay.can_bulk_delete_open_tickets_android);
    }

    if (overlay.can_enable_tipping != null) {
      builder = requireBuilder(builder).can_enable_tipping(overlay.can_enable_tipping);
    }

    if (overlay.can_onboard != null) {
      builder = requireBuilder(builder).can_onboard(overlay.can_onboard);
    }

    if (overlay.print_logo_on_paper_android != null) {
      builder = requireBuilder(builder).print_logo_on_paper_android(overlay.print_logo_on_paper_android);
    }

    if (overlay.can_publish_merchant_card != null) {
      builder = requireBuilder(builder).can_publish_merchant_card(overlay.can_publish_merchant_card);
    }

    if (overlay.can_refer_friend_in_app != null) {
      builder = requireBuilder(builder).can_refer_friend_in_app(overlay.can_refer_friend_in_app);
    }

    if (overlay.can_skip_receipt_screen != null) {
      builder = requireBuilder(builder).can_skip_receipt_screen(overlay.can_skip_receipt_screen);
    }

    if (overlay.can_swipe_to_dismiss_notifications != null) {
      builder = requireBuilder(builder).can_swipe_to_dismiss_notifications(overlay.can_swipe_to_dismiss_notifications);
    }

    if (overlay.collect_tip_before_authorization_preferred != null) {
      builder = requireBuilder(builder).collect_tip_before_authorization_preferred(overlay.collect_tip_before_authorization_preferred);
    }

    if (overlay.collect_tip_before_authorization_required != null) {
      builder = requireBuilder(builder).collect_tip_before_authorization_required(overlay.collect_tip_before_authorization_required);
    }

    if (overlay.contact_support_phone_number != null) {
      builder = requireBuilder(builder).contact_support_phone_number(overlay.contact_support_phone_number);
    }

    if (overlay.contact_support_twitter != null) {
      builder = requireBuilder(builder).contact_support_twitter(overlay.contact_support_twitter);
    }

    if (overlay.country_prefers_contactless_cards != null) {
      builder = requireBuilder(builder).country_prefers_contactless_cards(overlay.country_prefers_contactless_cards);
    }

    if (overlay.country_prefers_no_contactless_cards != null) {
      builder = requireBuilder(builder).country_prefers_no_contactless_cards(overlay.country_prefers_no_contactless_cards);
    }

    if (overlay.country_prefers_emv != null) {
      builder = requireBuilder(builder).country_prefers_emv(overlay.country_prefers_emv);
    }

    if (overlay.disable_item_editing != null) {
      builder = requireBuilder(builder).disable_item_editing(overlay.disable_item_editing);
    }

    if (overlay.disable_mobile_reports_applet_android != null) {
      builder = requireBuilder(builder).disable_mobile_reports_applet_android(overlay.disable_mobile_reports_applet_android);
    }

    if (overlay.eligible_for_square_card_processing != null) {
      builder = requireBuilder(builder).eligible_for_square_card_processing(overlay.eligible_for_square_card_processing);
    }

    if (overlay.eligible_for_third_party_card_processing != null) {
      builder = requireBuilder(builder).eligible_for_third_party_card_processing(overlay.eligible_for_third_party_card_processing);
    }

    if (overlay.email_transaction_ledger != null) {
      builder = requireBuilder(builder).email_transaction_ledger(overlay.email_transaction_ledger);
    }

    if (overlay.help_center_url != null) {
      builder = requireBuilder(builder).help_center_url(overlay.help_center_url);
    }

    if (overlay.hide_modifiers_on_receipts_in_android != null) {
      builder = requireBuilder(builder).hide_modifiers_on_receipts_in_android(overlay.hide_modifiers_on_receipts_in_android);
    }

    if (overlay.items_batch_size != null) {
      builder = requireBuilder(builder).items_batch_size(overlay.items_batch_size);
    }

    if (overlay.login_type != null) {
      builder = requireBuilder(builder).login_type(overlay.login_type);
    }

    if (overlay.merge_open_tickets_android != null) {
      builder = requireBuilder(builder).merge_open_tickets_android(overlay.merge_open_tickets_android);
    }

    if (overlay.opt_in_to_open_tickets_with_beta_ui_android != null) {
      builder = requireBuilder(builder).opt_in_to_open_tickets_with_beta_ui_android(overlay.opt_in_to_open_tickets_with_beta_ui_android);
    }

    if (overlay.opt_in_to_store_and_forward_payments != null) {
      builder = requireBuilder(builder).opt_in_to_store_and_forward_payments(overlay.opt_in_to_store_and_forward_payments);
    }

    if (overlay.payment_cards != null) {
      builder = requireBuilder(builder).payment_cards(overlay.payment_cards);
    }

    // Whatever the field's type, the overlay value is handed to the builder as a single value.
    // This method does not combine it with this message's own value for that field.
    if (overlay.protect_edit_tax != null) {
      builder = requireBuilder(builder).protect_edit_tax(overlay.protect_edit_tax);
    }

    if (overlay.privacy_policy_url != null) {
      builder = requireBuilder(builder).privacy_policy_url(overlay.privacy_policy_url);
    }

    if (overlay.reduce_printing_waste_android != null) {
      builder = requireBuilder(builder).reduce_printing_waste_android(overlay.reduce_printing_waste_android);
    }

    if (overlay.require_secure_session_for_r6_swipe != null) {
      builder = requireBuilder(builder).require_secure_session_for_r6_swipe(overlay.require_secure_session_for_r6_swipe);
    }

    if (overlay.requires_track_2_if_not_amex != null) {
      builder = requireBuilder(builder).requires_track_2_if_not_amex(overlay.requires_track_2_if_not_amex);
    }

    if (overlay.rounding_type != null) {
      builder = requireBuilder(builder).rounding_type(overlay.rounding_type);
    }

    if (overlay.see_payroll_register_feature_tour != null) {
      builder = requireBuilder(builder).see_payroll_register_feature_tour(overlay.see_payroll_register_feature_tour);
    }

    if (overlay.see_payroll_register_learn_more_android != null) {
      builder = requireBuilder(builder).see_payroll_register_learn_more_android(overlay.see_payroll_register_learn_more_android);
    }

    if (overlay.seller_agreement_url != null) {
      builder = requireBuilder(builder).seller_agreement_url(overlay.seller_agreement_url);
    }

    if (overlay.skip_modifier_detail_screen_in_android != null) {
      builder = requireBuilder(builder).skip_modifier_detail_screen_in_android(overlay.skip_modifier_detail_screen_in_android);
    }

    if (overlay.skip_signatures_for_small_payments != null) {
      builder = requireBuilder(builder).skip_signatures_for_small_payments(overlay.skip_signatures_for_small_payments);
    }

    if (overlay.show_inclusive_taxes_in_cart != null) {
      builder = requireBuilder(builder).show_inclusive_taxes_in_cart(overlay.show_inclusive_taxes_in_cart);
    }

    if (overlay.show_o1_jp_deprecation_warning_in_app != null) {
      builder = requireBuilder(builder).show_o1_jp_deprecation_warning_in_app(overlay.show_o1_jp_deprecation_warning_in_app);
    }

    if (overlay.show_items_library_after_login != null) {
      builder = requireBuilder(builder).show_items_library_after_login(overlay.show_items_library_after_login);
    }

    if (overlay.sms != null) {
      builder = requireBuilder(builder).sms(overlay.sms);
    }

    // This list is dereferenced without a null check, so it must be non-null. An empty overlay
    // list counts as unset, which means an overlay cannot empty a non-empty base list. A non-empty
    // overlay list is passed as a whole and is not appended to the base list here. For example, a
    // base of [A, B] with an overlay of [C] yields [C].
    if (!overlay.supported_card_brands_offline.isEmpty()) {
      builder = requireBuilder(builder).supported_card_brands_offline(overlay.supported_card_brands_offline);
    }

    // The same rule applies as for the offline list: empty means unset, and a non-empty list
    // replaces the whole base list.
    if (!overlay.supported_card_brands_online.isEmpty()) {
      builder = requireBuilder(builder).supported_card_brands_online(overlay.supported_card_brands_online);
    }

    if (overlay.swipe_to_create_open_ticket_with_name != null) {
      builder = requireBuilder(builder).swipe_to_create_open_ticket_with_name(overlay.swipe_to_create_open_ticket_with_name);
    }

    if (overlay.transfer_open_tickets_android != null) {
      builder = requireBuilder(builder).transfer_open_tickets_android(overlay.transfer_open_tickets_android);
    }

    if (overlay.upload_support_ledger != null) {
      builder = requireBuilder(builder).upload_support_ledger(overlay.upload_support_ledger);
    }

    if (overlay.use_android_barcode_scanning != null) {
      builder = requireBuilder(builder).use_android_barcode_scanning(overlay.use_android_barcode_scanning);
    }

    if (overlay.use_android_employee_management != null) {
      builder = requireBuilder(builder).use_android_employee_management(overlay.use_android_employee_management);
    }

    if (overlay.use_card_associated_coupons != null) {
      builder = requireBuilder(builder).use_card_associated_coupons(overlay.use_card_associated_coupons);
    }
    if (overlay.deposits_allow_check_deposit != null) {
      builder = requireBuilder(builder).deposits_allow_check_deposit(overlay.deposits_allow_check_deposit);
    }
    if (overlay.fast_checkout != null) {
      builder = requireBuilder(builder).fast_checkout(overlay.fast_checkout);
    }
    if (overlay.invoices_add_on != null) {
      builder = requireBuilder(builder).invoices_add_on(overlay.invoices_add_on);
    }
    if (overlay.invoices_app_onboarding_flow != null) {
      builder = requireBuilder(builder).invoices_app_onboarding_flow(overlay.invoices_app_onboarding_flow);
    }
    if (overlay.onboarding_quota != null) {
      builder = requireBuilder(builder).onboarding_quota(overlay.onboarding_quota);
    }
    if (overlay.rewards_add_on != null) {
      builder = requireBuilder(builder).rewards_add_on(overlay.rewards_add_on);
    }
    if (overlay.rule_based_taxes != null) {
      builder = requireBuilder(builder).rule_based_taxes(overlay.rule_based_taxes);
    }
    if (overlay.s2_hodor != null) {
      builder = requireBuilder(builder).s2_hodor(overlay.s2_hodor);
    }
    if (overlay.use_launchpad != null) {
      builder = requireBuilder(builder).use_launchpad(overlay.use_launchpad);
    }
    if (overlay.full_logo_branding != null) {
      builder = requireBuilder(builder).full_logo_branding(overlay.full_logo_branding);
    }

    if (overlay.use_card_on_file_in_android_register != null) {
      builder = requireBuilder(builder).use_card_on_file_in_android_register(overlay.use_card_on_file_in_android_register);
    }

    if (overlay.use_card_on_file_in_android_register_on_mobile != null) {
      builder = requireBuilder(builder).use_card_on_file_in_android_register_on_mobile(overlay.use_card_on_file_in_android_register_on_mobile);
    }

    if (overlay.use_conditional_taxes != null) {
      builder = requireBuilder(builder).use_conditional_taxes(overlay.use_conditional_taxes);
    }

    if (overlay.use_customer_directory_with_invoices != null) {
      builder = requireBuilder(builder).use_customer_directory_with_invoices(overlay.use_customer_directory_with_invoices);
    }

    if (overlay.use_dining_options != null) {
      builder = requireBuilder(builder).use_dining_options(overlay.use_dining_options);
    }

    if (overlay.employee_cancel_transaction != null) {
      builder = requireBuilder(builder).employee_cancel_transaction(overlay.employee_cancel_transaction);
    }

    if (overlay.use_employee_filtering_for_open_tickets_android != null) {
      builder = requireBuilder(builder).use_employee_filtering_for_open_tickets_android(overlay.use_employee_filtering_for_open_tickets_android);
    }

    if (overlay.use_employee_filtering_for_paper_signature_android != null) {
      builder = requireBuilder(builder).use_employee_filtering_for_paper_signature_android(overlay.use_employee_filtering_for_paper_signature_android);
    }

    if (overlay.use_employee_timecards != null) {
      builder = requireBuilder(builder).use_employee_timecards(overlay.use_employee_timecards);
    }

    if (overlay.use_enforce_location_fix != null) {
      builder = requireBuilder(builder).use_enforce_location_fix(overlay.use_enforce_location_fix);
    }

    if (overlay.use_gift_cards_v2 != null) {
      builder = requireBuilder(builder).use_gift_cards_v2(overlay.use_gift_cards_v2);
    }

    if (overlay.use_in_app_timecards != null) {
      builder = requireBuilder(builder).use_in_app_timecards(overlay.use_in_app_timecards);
    }

    if (overlay.use_inventory_plus != null) {
      builder = requireBuilder(builder).use_inventory_plus(overlay.use_inventory_plus);
    }

    if (overlay.use_invoice_applet_in_android != null) {
      builder = requireBuilder(builder).use_invoice_applet_in_android(overlay.use_invoice_applet_in_android);
    }

    if (overlay.use_magstripe_only_readers != null) {
      builder = requireBuilder(builder).use_magstripe_only_readers(overlay.use_magstripe_only_readers);
    }

    if (overlay.use_mobile_invoices != null) {
      builder = requireBuilder(builder).use_mobile_invoices(overlay.use_mobile_invoices);
    }

    if (overlay.use_mobile_invoices_with_discounts != null) {
      builder = requireBuilder(builder).use_mobile_invoices_with_discounts(overlay.use_mobile_invoices_with_discounts);
    }

    if (overlay.use_mobile_invoices_with_modifiers != null) {
      builder = requireBuilder(builder).use_mobile_invoices_with_modifiers(overlay.use_mobile_invoices_with_modifiers);
    }

    if (overlay.use_open_tickets_android != null) {
      builder = requireBuilder(builder).use_open_tickets_android(overlay.use_open_tickets_android);
    }

    if (overlay.use_open_tickets_mobile_android != null) {
      builder = requireBuilder(builder).use_open_tickets_mobile_android(overlay.use_open_tickets_mobile_android);
    }

    if (overlay.use_predefined_tickets_android != null) {
      builder = requireBuilder(builder).use_predefined_tickets_android(overlay.use_predefined_tickets_android);
    }

    if (overlay.use_r12 != null) {
      builder = requireBuilder(builder).use_r12(overlay.use_r12);
    }

    if (overlay.use_r6 != null) {
      builder = requireBuilder(builder).use_r6(overlay.use_r6);
    }

    if (overlay.use_safetynet != null) {
      builder = requireBuilder(builder).use_safetynet(overlay.use_safetynet);
    }

    if (overlay.use_split_tickets_android != null) {
      builder = requireBuilder(builder).use_split_tickets_android(overlay.use_split_tickets_android);
    }

    if (overlay.use_split_tender != null) {
      builder = requireBuilder(builder).use_split_tender(overlay.use_split_tender);
    }

    if (overlay.use_v3_catalog != null) {
      builder = requireBuilder(builder).use_v3_catalog(overlay.use_v3_catalog);
    }

    if (overlay.use_void_comp_android != null) {
      builder = requireBuilder(builder).use_void_comp_android(overlay.use_void_comp_android);
    }

    if (overlay.use_zero_amount_tender != null) {
      builder = requireBuilder(builder).use_zero_amount_tender(overlay.use_zero_amount_tender);
    }

    if (overlay.uses_device_profile != null) {
      builder = requireBuilder(builder).uses_device_profile(overlay.uses_device_profile);
    }

    if (overlay.using_time_tracking != null) {
      builder = requireBuilder(builder).using_time_tracking(overlay.using_time_tracking);
    }

    if (overlay.zero_amount_contactless_arqc_experiment != null) {
      builder = requireBuilder(builder).zero_amount_contactless_arqc_experiment(overlay.zero_amount_contactless_arqc_experiment);
    }

    if (overlay.order_hub_sync_period_with_notifications != null) {
      builder = requireBuilder(builder).order_hub_sync_period_with_notifications(overlay.order_hub_sync_period_with_notifications);
    }

    if (overlay.order_hub_sync_period_without_notifications != null) {
      builder = requireBuilder(builder).order_hub_sync_period_without_notifications(overlay.order_hub_sync_period_without_notifications);
    }

    if (overlay.has_bazaar_online_store != null) {
      builder = requireBuilder(builder).has_bazaar_online_store(overlay.has_bazaar_online_store);
    }

    if (overlay.display_learn_more_r4 != null) {
      builder = requireBuilder(builder).display_learn_more_r4(overlay.display_learn_more_r4);
    }

    if (overlay.androidnavigationlogs != null) {
      builder = requireBuilder(builder).androidnavigationlogs(overlay.androidnavigationlogs);
    }

    // Fields from here on are also taken whole from the overlay when non-null. An overlay that
    // sets only part of such a value does not keep the rest of this message's value for that
    // field.
    if (overlay.cardreaders != null) {
      builder = requireBuilder(builder).cardreaders(overlay.cardreaders);
    }

    if (overlay.catalog != null) {
      builder = requireBuilder(builder).catalog(overlay.catalog);
    }

    if (overlay.consent != null) {
      builder = requireBuilder(builder).consent(overlay.consent);
    }

    if (overlay.conversations != null) {
      builder = requireBuilder(builder).conversations(overlay.conversations);
    }

    if (overlay.crm != null) {
      builder = requireBuilder(builder).crm(overlay.crm);
    }

    if (overlay.deposits != null) {
      builder = requireBuilder(builder).deposits(overlay.deposits);
    }

    if (overlay.eventstream != null) {
      builder = requireBuilder(builder).eventstream(overlay.eventstream);
    }

    if (overlay.giftcard != null) {
      builder = requireBuilder(builder).giftcard(overlay.giftcard);
    }

    if (overlay.inventory != null) {
      builder = requireBuilder(builder).inventory(overlay.inventory);
    }

    if (overlay.invoices != null) {
      builder = requireBuilder(builder).invoices(overlay.invoices);
    }

    if (overlay.loyalty != null) {
      builder = requireBuilder(builder).loyalty(overlay.loyalty);
    }

    if (overlay.onboard != null) {
      builder = requireBuilder(builder).onboard(overlay.onboard);
    }

    if (overlay.paymentflow != null) {
      builder = requireBuilder(builder).paymentflow(overlay.paymentflow);
    }

    if (overlay.pos != null) {
      builder = requireBuilder(builder).pos(overlay.pos);
    }

    if (overlay.regex != null) {
      builder = requireBuilder(builder).regex(overlay.regex);
    }

    if (overlay.reports != null) {
      builder = requireBuilder(builder).reports(overlay.reports);
    }

    if (overlay.employee != null) {
      builder = requireBuilder(builder).employee(overlay.employee);
    }

    if (overlay.terminal != null) {
      builder = requireBuilder(builder).terminal(overlay.terminal);
    }

    if (overlay.timecards != null) {
      builder = requireBuilder(builder).timecards(overlay.timecards);
    }

    if (overlay.devplatmobile != null) {
      builder = requireBuilder(builder).devplatmobile(overlay.devplatmobile);
    }

    if (overlay.bizbank != null) {
      builder = requireBuilder(builder).bizbank(overlay.bizbank);
    }

    if (overlay.fees != null) {
      builder = requireBuilder(builder).fees(overlay.fees);
    }

    if (overlay.readerfw != null) {
      builder = requireBuilder(builder).readerfw(overlay.readerfw);
    }

    if (overlay.support != null) {
      builder = requireBuilder(builder).support(overlay.support);
    }

    if (overlay.billing != null) {
      builder = requireBuilder(builder).billing(overlay.billing);
    }

    if (overlay.items != null) {
      builder = requireBuilder(builder).items(overlay.items);
    }

    if (overlay.squaredevice != null) {
      builder = requireBuilder(builder).squaredevice(overlay.squaredevice);
    }

    if (overlay.employeejobs != null) {
      builder = requireBuilder(builder).employeejobs(overlay.employeejobs);
    }

    if (overlay.restaurants != null) {
      builder = requireBuilder(builder).restaurants(overlay.restaurants);
    }

    if (overlay.appointments != null) {
      builder = requireBuilder(builder).appointments(overlay.appointments);
    }

    if (overlay.discount != null) {
      builder = requireBuilder(builder).discount(overlay.discount);
    }

    if (overlay.spoc != null) {
      builder = requireBuilder(builder).spoc(overlay.spoc);
    }

    if (overlay.retailer != null) {
      builder = requireBuilder(builder).retailer(overlay.retailer);
    }

    if (overlay.prices != null) {
      builder = requireBuilder(builder).prices(overlay.prices);
    }

    if (overlay.orderhub != null) {
      builder = requireBuilder(builder).orderhub(overlay.orderhub);
    }

    if (overlay.payments != null) {
      builder = requireBuilder(builder).payments(overlay.payments);
    }

    if (overlay.ecom != null) {
      builder = requireBuilder(builder).ecom(overlay.ecom);
    }

    if (overlay.printers != null) {
      builder = requireBuilder(builder).printers(overlay.printers);
    }

    if (overlay.capital != null) {
      builder = requireBuilder(builder).capital(overlay.capital);
    }

    if (overlay.marketing != null) {
      builder = requireBuilder(builder).marketing(overlay.marketing);
    }

    if (overlay.auth != null) {
      builder = requireBuilder(builder).auth(overlay.auth);
    }

    if (overlay.externalpayments != null) {
      builder = requireBuilder(builder).externalpayments(overlay.externalpayments);
    }

    if (overlay.ackpush != null) {
      builder = requireBuilder(builder).ackpush(overlay.ackpush);
    }

    if (overlay.kds != null) {
      builder = requireBuilder(builder).kds(overlay.kds);
    }

    if (overlay.regis != null) {
      builder = requireBuilder(builder).regis(overlay.regis);
    }

    if (overlay.coupons != null) {
      builder = requireBuilder(builder).coupons(overlay.coupons);
    }

    if (overlay.identities != null) {
      builder = requireBuilder(builder).identities(overlay.identities);
    }

    if (overlay.buyersubs != null) {
      builder = requireBuilder(builder).buyersubs(overlay.buyersubs);
    }

    if (overlay.addons != null) {
      builder = requireBuilder(builder).addons(overlay.addons);
    }

    if (overlay.banking != null) {
      builder = requireBuilder(builder).banking(overlay.banking);
    }

    if (overlay.orderssdk != null) {
      builder = requireBuilder(builder).orderssdk(overlay.orderssdk);
    }

    if (overlay.bbqualifier != null) {
      builder = requireBuilder(builder).bbqualifier(overlay.bbqualifier);
    }

    // Getting back the same instance only means the overlay had no set fields. An overlay whose
    // set values all equal the current ones still produces a new, equal instance, so an identity
    // check cannot tell whether values changed.
    return builder == null ? this : builder.build();
  }

  /**
   * INT64 decodes to Long. Null means no batch size was sent, so callers need a fallback. Nothing
   * here rejects zero or negative values, so a caller that divides or loops by this count has to
   * check the range itself.
   */
  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long items_batch_size;

  /**
   * Decoded as a plain string with no check against a fixed set of values. Compare it as text and
   * handle null and unexpected strings.
   */
  @WireField(
      tag = 146,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String login_type;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 125)
  public final Boolean merge_open_tickets_android;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
  public final Boolean opt_in_to_open_tickets_with_beta_ui_android;

  @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
  public final Boolean opt_in_to_store_and_forward_payments;

  /**
   * Builds the message as a snapshot of the builder. Scalars and nested messages are assigned as
   * they stand, and the two lists are copied, so the builder can be reused or changed afterwards
   * without touching this instance. unknownFields goes to the superclass so tags this class has no
   * field for survive a decode and re-encode instead of being dropped.
   */
  public FlagsAndPermissions(Builder builder, ByteString unknownFields) {
    // The adapter is passed up first because the base class uses it for encoding and, through
    // AndroidMessage, for parcelling, which covers every field assigned below.
    super(ADAPTER, unknownFields);
    this.accept_third_party_gift_cards = builder.accept_third_party_gift_cards;
    this.activation_url = builder.activation_url;
    this.allow_payment_for_invoice_android = builder.allow_payment_for_invoice_android;
    this.auto_capture_payments = builder.auto_capture_payments;
    this.can_allow_swipe_for_chip_cards_android = builder.can_allow_swipe_for_chip_cards_android;
    this.can_bulk_delete_open_tickets_android = builder.can_bulk_delete_open_tickets_android;
    this.can_enable_tipping = builder.can_enable_tipping;
    this.can_onboard = builder.can_onboard;
    this.print_logo_on_paper_android = builder.print_logo_on_paper_android;
    this.can_publish_merchant_card = builder.can_publish_merchant_card;
    this.can_refer_friend_in_app = builder.can_refer_friend_in_app;
    this.can_skip_receipt_screen = builder.can_skip_receipt_screen;
    this.can_swipe_to_dismiss_notifications = builder.can_swipe_to_dismiss_notifications;
    this.collect_tip_before_authorization_preferred = builder.collect_tip_before_authorization_preferred;
    this.collect_tip_before_authorization_required = builder.collect_tip_before_authorization_required;
    this.contact_support_phone_number = builder.contact_support_phone_number;
    this.contact_support_twitter = builder.contact_support_twitter;
    this.country_prefers_contactless_cards = builder.country_prefers_contactless_cards;
    this.country_prefers_no_contactless_cards = builder.country_prefers_no_contactless_cards;
    this.country_prefers_emv = builder.country_prefers_emv;
    this.disable_item_editing = builder.disable_item_editing;
    this.disable_mobile_reports_applet_android = builder.disable_mobile_reports_applet_android;
    this.eligible_for_square_card_processing = builder.eligible_for_square_card_processing;
    this.eligible_for_third_party_card_processing = builder.eligible_for_third_party_card_processing;
    this.email_transaction_ledger = builder.email_transaction_ledger;
    this.help_center_url = builder.help_center_url;
    this.hide_modifiers_on_receipts_in_android = builder.hide_modifiers_on_receipts_in_android;
    this.items_batch_size = builder.items_batch_size;
    this.login_type = builder.login_type;
    this.merge_open_tickets_android = builder.merge_open_tickets_android;
    this.opt_in_to_open_tickets_with_beta_ui_android = builder.opt_in_to_open_tickets_with_beta_ui_android;
    this.opt_in_to_store_and_forward_payments = builder.opt_in_to_store_and_forward_payments;
    // Nested message fields such as this one are assigned by reference, not copied. Only the two
    // repeated fields get a defensive copy in this constructor.
    this.payment_cards = builder.payment_cards;
    this.protect_edit_tax = builder.protect_edit_tax;
    this.privacy_policy_url = builder.privacy_policy_url;
    this.reduce_printing_waste_android = builder.reduce_printing_waste_android;
    this.require_secure_session_for_r6_swipe = builder.require_secure_session_for_r6_swipe;
    this.requires_track_2_if_not_amex = builder.requires_track_2_if_not_amex;
    this.rounding_type = builder.rounding_type;
    this.see_payroll_register_feature_tour = builder.see_payroll_register_feature_tour;
    this.see_payroll_register_learn_more_android = builder.see_payroll_register_learn_more_android;
    this.seller_agreement_url = builder.seller_agreement_url;
    this.skip_modifier_detail_screen_in_android = builder.skip_modifier_detail_screen_in_android;
    this.skip_signatures_for_small_payments = builder.skip_signatures_for_small_payments;
    this.show_inclusive_taxes_in_cart = builder.show_inclusive_taxes_in_cart;
    this.show_o1_jp_deprecation_warning_in_app = builder.show_o1_jp_deprecation_warning_in_app;
    this.show_items_library_after_login = builder.show_items_library_after_login;
    this.sms = builder.sms;
    // Freezes the list so the message stays immutable and later edits to the builder's list don't
    // show up here. The field name is passed so a failure during the copy names the list involved.
    this.supported_card_brands_offline = Internal.immutableCopyOf("supported_card_brands_offline", builder.supported_card_brands_offline);
    // Same snapshot rule as the offline brands: the online and offline lists are separate copies
    // and never share storage.
    this.supported_card_brands_online = Internal.immutableCopyOf("supported_card_brands_online", builder.supported_card_brands_online);
    this.swipe_to_create_open_ticket_with_name = builder.swipe_to_create_open_ticket_with_name;
    this.transfer_open_tickets_android = builder.transfer_open_tickets_android;
    this.upload_support_ledger = builder.upload_support_ledger;
    this.use_android_barcode_scanning = builder.use_android_barcode_scanning;
    this.use_android_employee_management = builder.use_android_employee_management;
    this.use_card_associated_coupons = builder.use_card_associated_coupons;
    this.deposits_allow_check_deposit = builder.deposits_allow_check_deposit;
    this.fast_checkout = builder.fast_checkout;
    this.invoices_add_on = builder.invoices_add_on;
    this.invoices_app_onboarding_flow = builder.invoices_app_onboarding_flow;
    this.onboarding_quota = builder.onboarding_quota;
    this.rewards_add_on = builder.rewards_add_on;
    this.rule_based_taxes = builder.rule_based_taxes;
    this.s2_hodor = builder.s2_hodor;
    this.use_launchpad = builder.use_launchpad;
    this.full_logo_branding = builder.full_logo_branding;
    this.use_card_on_file_in_android_register = builder.use_card_on_file_in_android_register;
    this.use_card_on_file_in_android_register_on_mobile = builder.use_card_on_file_in_android_register_on_mobile;
    this.use_conditional_taxes = builder.use_conditional_taxes;
    this.use_customer_directory_with_invoices = builder.use_customer_directory_with_invoices;
    this.use_dining_options = builder.use_dining_options;
    this.employee_cancel_transaction = builder.employee_cancel_transaction;
    this.use_employee_filtering_for_open_tickets_android = builder.use_employee_filtering_for_open_tickets_android;
    this.use_employee_filtering_for_paper_signature_android = builder.use_employee_filtering_for_paper_signature_android;
    this.use_employee_timecards = builder.use_employee_timecards;
    this.use_enforce_location_fix = builder.use_enforce_location_fix;
    this.use_gift_cards_v2 = builder.use_gift_cards_v2;
    this.use_in_app_timecards = builder.use_in_app_timecards;
    this.use_inventory_plus = builder.use_inventory_plus;
    this.use_invoice_applet_in_android = builder.use_invoice_applet_in_android;
    this.use_magstripe_only_readers = builder.use_magstripe_only_readers;
    this.use_mobile_invoices = builder.use_mobile_invoices;
    this.use_mobile_invoices_with_discounts = builder.use_mobile_invoices_with_discounts;
    this.use_mobile_invoices_with_modifiers = builder.use_mobile_invoices_with_modifiers;
    this.use_open_tickets_android = builder.use_open_tickets_android;
    this.use_open_tickets_mobile_android = builder.use_open_tickets_mobile_android;
    this.use_predefined_tickets_android = builder.use_predefined_tickets_android;
    this.use_r12 = builder.use_r12;
    this.use_r6 = builder.use_r6;
    this.use_safetynet = builder.use_safetynet;
    this.use_split_tickets_android = builder.use_split_tickets_android;
    this.use_split_tender = builder.use_split_tender;
    this.use_v3_catalog = builder.use_v3_catalog;
    this.use_void_comp_android = builder.use_void_comp_android;
    this.use_zero_amount_tender = builder.use_zero_amount_tender;
    this.uses_device_profile = builder.uses_device_profile;
    this.using_time_tracking = builder.using_time_tracking;
    this.zero_amount_contactless_arqc_experiment = builder.zero_amount_contactless_arqc_experiment;
    // Assigned with no range or unit check. Any bounds the sync scheduling needs are not applied
    // in this constructor.
    this.order_hub_sync_period_with_notifications = builder.order_hub_sync_period_with_notifications;
    this.order_hub_sync_period_without_notifications = builder.order_hub_sync_period_without_notifications;
    this.has_bazaar_online_store = builder.has_bazaar_online_store;
    this.display_learn_more_r4 = builder.display_learn_more_r4;
    this.androidnavigationlogs = builder.androidnavigationlogs;
    this.cardreaders = builder.cardreaders;
    this.catalog = builder.catalog;
    this.consent = builder.consent;
    this.conversations = builder.conversations;
    this.crm = builder.crm;
    this.deposits = builder.deposits;
    this.eventstream = builder.eventstream;
    this.giftcard = builder.giftcard;
    this.inventory = builder.inventory;
    this.invoices = builder.invoices;
    this.loyalty = builder.loyalty;
    this.onboard = builder.onboard;
    this.paymentflow = builder.paymentflow;
    this.pos = builder.pos;
    this.regex = builder.regex;
    this.reports = builder.reports;
    this.employee = builder.employee;
    this.terminal = builder.terminal;
    this.timecards = builder.timecards;
    this.devplatmobile = builder.devplatmobile;
    this.bizbank = builder.bizbank;
    this.fees = builder.fees;
    this.readerfw = builder.readerfw;
    this.support = builder.support;
    this.billing = builder.billing;
    this.items = builder.items;
    this.squaredevice = builder.squaredevice;
    this.employeejobs = builder.employeejobs;
    this.restaurants = builder.restaurants;
    this.appointments = builder.appointments;
    this.discount = builder.discount;
    this.spoc = builder.spoc;
    this.retailer = builder.retailer;
    this.prices = builder.prices;
    this.orderhub = builder.orderhub;
    this.payments = builder.payments;
    this.ecom = builder.ecom;
    this.printers = builder.printers;
    this.capital = builder.capital;
    this.marketing = builder.marketing;
    this.auth = builder.auth;
    this.externalpayments = builder.externalpayments;
    this.ackpush = builder.ackpush;
    this.kds = builder.kds;
    this.regis = builder.regis;
    this.coupons = builder.coupons;
    this.identities = builder.identities;
    this.buyersubs = builder.buyersubs;
    this.addons = builder.addons;
    this.banking = builder.banking;
    this.orderssdk = builder.orderssdk;
    this.bbqualifier = builder.bbqualifier;
  }

  /**
   * Returns a builder preloaded with this message's values, so a caller can change a few fields
   * and build a new message while this one stays as it is.
   */
  @Override
  public Builder newBuilder() {
    // A new Builder starts with every field unset. Each assignment below restores one value, so a
    // field left out here comes back as null after a newBuilder and build round trip.
    Builder builder = new Builder();
    builder.accept_third_party_gift_cards = accept_third_party_gift_cards;
    builder.activation_url = activation_url;
    builder.allow_payment_for_invoice_android = allow_payment_for_invoice_android;
    builder.auto_capture_payments = auto_capture_payments;
    builder.can_allow_swipe_for_chip_cards_android = can_allow_swipe_for_chip_cards_android;
    builder.can_bulk_delete_open_tickets_android = can_bulk_delete_open_tickets_android;
    builder.can_enable_tipping = can_enable_tipping;
    builder.can_onboard = can_onboard;
    builder.print_logo_on_paper_android = print_logo_on_paper_android;
    builder.can_publish_merchant_card = can_publish_merchant_card;
    builder.can_refer_friend_in_app = can_refer_friend_in_app;
    builder.can_skip_receipt_screen = can_skip_receipt_screen;
    builder.can_swipe_to_dismiss_notifications = can_swipe_to_dismiss_notifications;
    builder.collect_tip_before_authorization_preferred = collect_tip_before_authorization_preferred;
    builder.collect_tip_before_authorization_required = collect_tip_before_authorization_required;
    builder.contact_support_phone_number = contact_support_phone_number;
    builder.contact_support_twitter = contact_support_twitter;
    builder.country_prefers_contactless_cards = country_prefers_contactless_cards;
    builder.country_prefers_no_contactless_cards = country_prefers_no_contactless_cards;
    builder.country_prefers_emv = country_prefers_emv;
    builder.disable_item_editing = disable_item_editing;
    builder.disable_mobile_reports_applet_android = disable_mobile_reports_applet_android;
    builder.eligible_for_square_card_processing = eligible_for_square_card_processing;
    builder.eligible_for_third_party_card_processing = eligible_for_third_party_card_processing;
    builder.email_transaction_ledger = email_transaction_ledger;
    builder.help_center_url = help_center_url;
    builder.hide_modifiers_on_receipts_in_android = hide_modifiers_on_receipts_in_android;
    builder.items_batch_size = items_batch_size;
    builder.login_type = login_type;
    builder.merge_open_tickets_android = merge_open_tickets_android;
    builder.opt_in_to_open_tickets_with_beta_ui_android = opt_in_to_open_tickets_with_beta_ui_android;
    builder.opt_in_to_store_and_forward_payments = opt_in_to_store_and_forward_payments;
    builder.payment_cards = payment_cards;
    builder.protect_edit_tax = protect_edit_tax;
    builder.privacy_policy_url = privacy_policy_url;
    builder.reduce_printing_waste_android = reduce_printing_waste_android;
    builder.require_secure_session_for_r6_swipe = require_secure_session_for_r6_swipe;
    builder.requires_track_2_if_not_amex = requires_track_2_if_not_amex;
    builder.rounding_type = rounding_type;
    builder.see_payroll_register_feature_tour = see_payroll_register_feature_tour;
    builder.see_payroll_register_learn_more_android = see_payroll_register_learn_more_android;
    builder.seller_agreement_url = seller_agreement_url;
    builder.skip_modifier_detail_screen_in_android = skip_modifier_detail_screen_in_android;
    builder.skip_signatures_for_small_payments = skip_signatures_for_small_payments;
    builder.show_inclusive_taxes_in_cart = show_inclusive_taxes_in_cart;
    builder.show_o1_jp_deprecation_warning_in_app = show_o1_jp_deprecation_warning_in_app;
    builder.show_items_library_after_login = show_items_library_after_login;
    builder.sms = sms;
    // Copies into a fresh list instead of handing over the frozen one. The builder can then add or
    // remove brands without hitting the immutable list and without changing this message.
    builder.supported_card_brands_offline = Internal.copyOf(supported_card_brands_offline);
    // Same independent copy as the offline list, so the two builder lists can be edited
    // separately.
    builder.supported_card_brands_online = Internal.copyOf(supported_card_brands_online);
    builder.swipe_to_create_open_ticket_with_name = swipe_to_create_open_ticket_with_name;
    builder.transfer_open_tickets_android = transfer_open_tickets_android;
    builder.upload_support_ledger = upload_support_ledger;
    builder.use_android_barcode_scanning = use_android_barcode_scanning;
    builder.use_android_employee_management = use_android_employee_management;
    builder.use_card_associated_coupons = use_card_associated_coupons;
    builder.deposits_allow_check_deposit = deposits_allow_check_deposit;
    builder.fast_checkout = fast_checkout;
    builder.invoices_add_on = invoices_add_on;
    builder.invoices_app_onboarding_flow = invoices_app_onboarding_flow;
    builder.onboarding_quota = onboarding_quota;
    builder.rewards_add_on = rewards_add_on;
    builder.rule_based_taxes = rule_based_taxes;
    builder.s2_hodor = s2_hodor;
    builder.use_launchpad = use_launchpad;
    builder.full_logo_branding = full_logo_branding;
    builder.use_card_on_file_in_android_register = use_card_on_file_in_android_register;
    builder.use_card_on_file_in_android_register_on_mobile = use_card_on_file_in_android_register_on_mobile;
    builder.use_conditional_taxes = use_conditional_taxes;
    builder.use_customer_directory_with_invoices = use_customer_directory_with_invoices;
    builder.use_dining_options = use_dining_options;
    builder.employee_cancel_transaction = employee_cancel_transaction;
    builder.use_employee_filtering_for_open_tickets_android = use_employee_filtering_for_open_tickets_android;
    builder.use_employee_filtering_for_paper_signature_android = use_employee_filtering_for_paper_signature_android;
    builder.use_employee_timecards = use_employee_timecards;
    builder.use_enforce_location_fix = use_enforce_location_fix;
    builder.use_gift_cards_v2 = use_gift_cards_v2;
    builder.use_in_app_timecards = use_in_app_timecards;
    builder.use_inventory_plus = use_inventory_plus;
    builder.use_invoice_applet_in_android = use_invoice_applet_in_android;
    builder.use_magstripe_only_readers = use_magstripe_only_readers;
    builder.use_mobile_invoices = use_mobile_invoices;
    builder.use_mobile_invoices_with_discounts = use_mobile_invoices_with_discounts;
    builder.use_mobile_invoices_with_modifiers = use_mobile_invoices_with_modifiers;
    builder.use_open_tickets_android = use_open_tickets_android;
    builder.use_open_tickets_mobile_android = use_open_tickets_mobile_android;
    builder.use_predefined_tickets_android = use_predefined_tickets_android;
    builder.use_r12 = use_r12;
    builder.use_r6 = use_r6;
    builder.use_safetynet = use_safetynet;
    builder.use_split_tickets_android = use_split_tickets_android;
    builder.use_split_tender = use_split_tender;
    builder.use_v3_catalog = use_v3_catalog;
    builder.use_void_comp_android = use_void_comp_android;
    builder.use_zero_amount_tender = use_zero_amount_tender;
    builder.uses_device_profile = uses_device_profile;
    builder.using_time_tracking = using_time_tracking;
    builder.zero_amount_contactless_arqc_experiment = zero_amount_contactless_arqc_experiment;
    builder.order_hub_sync_period_with_notifications = order_hub_sync_period_with_notifications;
    builder.order_hub_sync_period_without_notifications = order_hub_sync_period_without_notifications;
    builder.has_bazaar_online_store = has_bazaar_online_store;
    builder.display_learn_more_r4 = display_learn_more_r4;
    builder.androidnavigationlogs = androidnavigationlogs;
    builder.cardreaders = cardreaders;
    builder.catalog = catalog;
    builder.consent = consent;
    builder.conversations = conversations;
    builder.crm = crm;
    builder.deposits = deposits;
    builder.eventstream = eventstream;
    builder.giftcard = giftcard;
    builder.inventory = inventory;
    builder.invoices = invoices;
    builder.loyalty = loyalty;
    builder.onboard = onboard;
    builder.paymentflow = paymentflow;
    builder.pos = pos;
    builder.regex = regex;
    builder.reports = reports;
    builder.employee = employee;
    builder.terminal = terminal;
    builder.timecards = timecards;
    builder.devplatmobile = devplatmobile;
    builder.bizbank = bizbank;
    builder.fees = fees;
    builder.readerfw = readerfw;
    builder.support = support;
    builder.billing = billing;
    builder.items = items;
    builder.squaredevice = squaredevice;
    builder.employeejobs = employeejobs;
    builder.restaurants = restaurants;
    builder.appointments = appointments;
    builder.discount = discount;
    builder.spoc = spoc;
    builder.retailer = retailer;
    builder.prices = prices;
    builder.orderhub = orderhub;
    builder.payments = payments;
    builder.ecom = ecom;
    builder.printers = printers;
    builder.capital = capital;
    builder.marketing = marketing;
    builder.auth = auth;
    builder.externalpayments = externalpayments;
    builder.ackpush = ackpush;
    builder.kds = kds;
    builder.regis = regis;
    builder.coupons = coupons;
    builder.identities = identities;
    builder.buyersubs = buyersubs;
    builder.addons = addons;
    builder.banking = banking;
    builder.orderssdk = orderssdk;
    builder.bbqualifier = bbqualifier;
    // Carries unrecognized tags into the builder. Without this, a message rebuilt through
    // newBuilder would lose whatever fields this class has no declaration for.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * The numbers in parentheses are wire values and must match the sender's enum. A new constant
   * needs a new number, and an existing number must never be reassigned.
   */
  public enum RoundingType implements WireEnum {
    /**
     * Wire number 0 maps to BANKERS.
     */
    BANKERS(0),

    TRUNCATE(1);

    /**
     * The message adapter finds this by the name ADAPTER through the string on rounding_type.
     * Renaming it breaks that lookup.
     */
    public static final ProtoAdapter<RoundingType> ADAPTER = new ProtoAdapter_RoundingType();

    /**
     * Maps a wire number to a constant. Any number other than 0 or 1 gives null, so callers must
     * handle null for values this enum does not know.
     */
    public static RoundingType fromValue(int value) {
      switch (value) {
        case 0: return BANKERS;
        case 1: return TRUNCATE;
        default: return null;
      }
    }

    /**
     * The wire number is fixed per constant and ordinal() is not used, so reordering the constants
     * does not change the encoding.
     */
    private final int value;

    RoundingType(int value) {
      this.value = value;
    }

    /**
     * Encoding writes this number, so it must stay equal to the one fromValue maps back to the
     * same constant.
     */
    @Override
    public int getValue() {
      return value;
    }

    /**
     * Decoding delegates to fromValue above, so this adapter accepts exactly the numbers that
     * method knows.
     */
    private static final class ProtoAdapter_RoundingType extends EnumAdapter<RoundingType> {
      ProtoAdapter_RoundingType() {
        super(RoundingType.class);
      }

      @Override
      protected RoundingType fromValue(int value) {
        return RoundingType.fromValue(value);
      }
    }
  }

  /**
   * Each field is identified on the wire by its tag number, not by its name or its position in
   * this class. Renumbering a field makes already-encoded messages decode into the wrong field or
   * into unknown fields. Because tag is the only identity, fields may be declared in any order, as
   * tag 120 here sits between 28 and 29.
   */
  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean payment_cards;

  /**
   * Builds "FlagsAndPermissions{name=value, ...}" from the fields that are set, in the order this
   * method lists them, not in tag order. If only can_onboard=true and items_batch_size=50 are set,
   * the result is "FlagsAndPermissions{can_onboard=true, items_batch_size=50}".
   */
  @Override public String toString() {
    // Every entry starts with ", ", so no field has to check whether it comes first. The separator
    // in front of the first entry is cut off at the end.
    StringBuilder builder = new StringBuilder();
    if (accept_third_party_gift_cards != null) {
      builder.append(", accept_third_party_gift_cards=")
        .append(accept_third_party_gift_cards);
    }
    if (activation_url != null) {
      builder.append(", activation_url=")
        .append(activation_url);
    }
    if (allow_payment_for_invoice_android != null) {
      builder.append(", allow_payment_for_invoice_android=")
        .append(allow_payment_for_invoice_android);
    }
    if (auto_capture_payments != null) {
      builder.append(", auto_capture_payments=")
        .append(auto_capture_payments);
    }
    if (can_allow_swipe_for_chip_cards_android != null) {
      builder.append(", can_allow_swipe_for_chip_cards_android=")
        .append(can_allow_swipe_for_chip_cards_android);
    }
    if (can_bulk_delete_open_tickets_android != null) {
      builder.append(", can_bulk_delete_open_tickets_android=")
        .append(can_bulk_delete_open_tickets_android);
    }
    if (can_enable_tipping != null) {
      builder.append(", can_enable_tipping=")
        .append(can_enable_tipping);
    }
    if (can_onboard != null) {
      builder.append(", can_onboard=")
        .append(can_onboard);
    }
    if (print_logo_on_paper_android != null) {
      builder.append(", print_logo_on_paper_android=")
        .append(print_logo_on_paper_android);
    }
    if (can_publish_merchant_card != null) {
      builder.append(", can_publish_merchant_card=")
        .append(can_publish_merchant_card);
    }
    if (can_refer_friend_in_app != null) {
      builder.append(", can_refer_friend_in_app=")
        .append(can_refer_friend_in_app);
    }
    if (can_skip_receipt_screen != null) {
      builder.append(", can_skip_receipt_screen=")
        .append(can_skip_receipt_screen);
    }
    if (can_swipe_to_dismiss_notifications != null) {
      builder.append(", can_swipe_to_dismiss_notifications=")
        .append(can_swipe_to_dismiss_notifications);
    }
    if (collect_tip_before_authorization_preferred != null) {
      builder.append(", collect_tip_before_authorization_preferred=")
        .append(collect_tip_before_authorization_preferred);
    }
    if (collect_tip_before_authorization_required != null) {
      builder.append(", collect_tip_before_authorization_required=")
        .append(collect_tip_before_authorization_required);
    }
    // Strings are appended as they are, without quotes or escaping. A value containing ", " or "="
    // makes the text ambiguous, so read values from the fields rather than by parsing this output.
    if (contact_support_phone_number != null) {
      builder.append(", contact_support_phone_number=")
        .append(contact_support_phone_number);
    }
    if (contact_support_twitter != null) {
      builder.append(", contact_support_twitter=")
        .append(contact_support_twitter);
    }
    if (country_prefers_contactless_cards != null) {
      builder.append(", country_prefers_contactless_cards=")
        .append(country_prefers_contactless_cards);
    }
    if (country_prefers_no_contactless_cards != null) {
      builder.append(", country_prefers_no_contactless_cards=")
        .append(country_prefers_no_contactless_cards);
    }
    if (country_prefers_emv != null) {
      builder.append(", country_prefers_emv=")
        .append(country_prefers_emv);
    }
    if (disable_item_editing != null) {
      builder.append(", disable_item_editing=")
        .append(disable_item_editing);
    }
    if (disable_mobile_reports_applet_android != null) {
      builder.append(", disable_mobile_reports_applet_android=")
        .append(disable_mobile_reports_applet_android);
    }
    if (eligible_for_square_card_processing != null) {
      builder.append(", eligible_for_square_card_processing=")
        .append(eligible_for_square_card_processing);
    }
    if (eligible_for_third_party_card_processing != null) {
      builder.append(", eligible_for_third_party_card_processing=")
        .append(eligible_for_third_party_card_processing);
    }
    if (email_transaction_ledger != null) {
      builder.append(", email_transaction_ledger=")
        .append(email_transaction_ledger);
    }
    if (help_center_url != null) {
      builder.append(", help_center_url=")
        .append(help_center_url);
    }
    if (hide_modifiers_on_receipts_in_android != null) {
      builder.append(", hide_modifiers_on_receipts_in_android=")
        .append(hide_modifiers_on_receipts_in_android);
    }
    if (items_batch_size != null) {
      builder.append(", items_batch_size=")
        .append(items_batch_size);
    }
    if (login_type != null) {
      builder.append(", login_type=")
        .append(login_type);
    }
    if (merge_open_tickets_android != null) {
      builder.append(", merge_open_tickets_android=")
        .append(merge_open_tickets_android);
    }
    if (opt_in_to_open_tickets_with_beta_ui_android != null) {
      builder.append(", opt_in_to_open_tickets_with_beta_ui_android=")
        .append(opt_in_to_open_tickets_with_beta_ui_android);
    }
    if (opt_in_to_store_and_forward_payments != null) {
      builder.append(", opt_in_to_store_and_forward_payments=")
        .append(opt_in_to_store_and_forward_payments);
    }
    if (payment_cards != null) {
      builder.append(", payment_cards=")
        .append(payment_cards);
    }
    if (protect_edit_tax != null) {
      builder.append(", protect_edit_tax=")
        .append(protect_edit_tax);
    }
    if (privacy_policy_url != null) {
      builder.append(", privacy_policy_url=")
        .append(privacy_policy_url);
    }
    if (reduce_printing_waste_android != null) {
      builder.append(", reduce_printing_waste_android=")
        .append(reduce_printing_waste_android);
    }
    if (require_secure_session_for_r6_swipe != null) {
      builder.append(", require_secure_session_for_r6_swipe=")
        .append(require_secure_session_for_r6_swipe);
    }
    if (requires_track_2_if_not_amex != null) {
      builder.append(", requires_track_2_if_not_amex=")
        .append(requires_track_2_if_not_amex);
    }
    if (rounding_type != null) {
      builder.append(", rounding_type=")
        .append(rounding_type);
    }
    if (see_payroll_register_feature_tour != null) {
      builder.append(", see_payroll_register_feature_tour=")
        .append(see_payroll_register_feature_tour);
    }
    if (see_payroll_register_learn_more_android != null) {
      builder.append(", see_payroll_register_learn_more_android=")
        .append(see_payroll_register_learn_more_android);
    }
    if (seller_agreement_url != null) {
      builder.append(", seller_agreement_url=")
        .append(seller_agreement_url);
    }
    if (skip_modifier_detail_screen_in_android != null) {
      builder.append(", skip_modifier_detail_screen_in_android=")
        .append(skip_modifier_detail_screen_in_android);
    }
    if (skip_signatures_for_small_payments != null) {
      builder.append(", skip_signatures_for_small_payments=")
        .append(skip_signatures_for_small_payments);
    }
    if (show_inclusive_taxes_in_cart != null) {
      builder.append(", show_inclusive_taxes_in_cart=")
        .append(show_inclusive_taxes_in_cart);
    }
    if (show_o1_jp_deprecation_warning_in_app != null) {
      builder.append(", show_o1_jp_deprecation_warning_in_app=")
        .append(show_o1_jp_deprecation_warning_in_app);
    }
    if (show_items_library_after_login != null) {
      builder.append(", show_items_library_after_login=")
        .append(show_items_library_after_login);
    }
    if (sms != null) {
      builder.append(", sms=")
        .append(sms);
    }
    // Repeated fields are tested with isEmpty() instead of != null, so they must never be null,
    // and an absent list has to be empty. A null list here would make toString throw
    // NullPointerException.
    if (!supported_card_brands_offline.isEmpty()) {
      builder.append(", supported_card_brands_offline=")
        .append(supported_card_brands_offline);
    }
    if (!supported_card_brands_online.isEmpty()) {
      builder.append(", supported_card_brands_online=")
        .append(supported_card_brands_online);
    }
    if (swipe_to_create_open_ticket_with_name != null) {
      builder.append(", swipe_to_create_open_ticket_with_name=")
        .append(swipe_to_create_open_ticket_with_name);
    }
    if (transfer_open_tickets_android != null) {
      builder.append(", transfer_open_tickets_android=")
        .append(transfer_open_tickets_android);
    }
    if (upload_support_ledger != null) {
      builder.append(", upload_support_ledger=")
        .append(upload_support_ledger);
    }
    if (use_android_barcode_scanning != null) {
      builder.append(", use_android_barcode_scanning=")
        .append(use_android_barcode_scanning);
    }
    if (use_android_employee_management != null) {
      builder.append(", use_android_employee_management=")
        .append(use_android_employee_management);
    }
    if (use_card_associated_coupons != null) {
      builder.append(", use_card_associated_coupons=")
        .append(use_card_associated_coupons);
    }
    if (deposits_allow_check_deposit != null) {
      builder.append(", deposits_allow_check_deposit=")
        .append(deposits_allow_check_deposit);
    }
    if (fast_checkout != null) {
      builder.append(", fast_checkout=")
        .append(fast_checkout);
    }
    if (invoices_add_on != null) {
      builder.append(", invoices_add_on=")
        .append(invoices_add_on);
    }
    if (invoices_app_onboarding_flow != null) {
      builder.append(", invoices_app_onboarding_flow=")
        .append(invoices_app_onboarding_flow);
    }
    if (onboarding_quota != null) {
      builder.append(", onboarding_quota=")
        .append(onboarding_quota);
    }
    if (rewards_add_on != null) {
      builder.append(", rewards_add_on=")
        .append(rewards_add_on);
    }
    if (rule_based_taxes != null) {
      builder.append(", rule_based_taxes=")
        .append(rule_based_taxes);
    }
    if (s2_hodor != null) {
      builder.append(", s2_hodor=")
        .append(s2_hodor);
    }
    if (use_launchpad != null) {
      builder.append(", use_launchpad=")
        .append(use_launchpad);
    }
    if (full_logo_branding != null) {
      builder.append(", full_logo_branding=")
        .append(full_logo_branding);
    }
    if (use_card_on_file_in_android_register != null) {
      builder.append(", use_card_on_file_in_android_register=")
        .append(use_card_on_file_in_android_register);
    }
    if (use_card_on_file_in_android_register_on_mobile != null) {
      builder.append(", use_card_on_file_in_android_register_on_mobile=")
        .append(use_card_on_file_in_android_register_on_mobile);
    }
    if (use_conditional_taxes != null) {
      builder.append(", use_conditional_taxes=")
        .append(use_conditional_taxes);
    }
    if (use_customer_directory_with_invoices != null) {
      builder.append(", use_customer_directory_with_invoices=")
        .append(use_customer_directory_with_invoices);
    }
    if (use_dining_options != null) {
      builder.append(", use_dining_options=")
        .append(use_dining_options);
    }
    if (employee_cancel_transaction != null) {
      builder.append(", employee_cancel_transaction=")
        .append(employee_cancel_transaction);
    }
    if (use_employee_filtering_for_open_tickets_android != null) {
      builder.append(", use_employee_filtering_for_open_tickets_android=")
        .append(use_employee_filtering_for_open_tickets_android);
    }
    if (use_employee_filtering_for_paper_signature_android != null) {
      builder.append(", use_employee_filtering_for_paper_signature_android=")
        .append(use_employee_filtering_for_paper_signature_android);
    }
    if (use_employee_timecards != null) {
      builder.append(", use_employee_timecards=")
        .append(use_employee_timecards);
    }
    if (use_enforce_location_fix != null) {
      builder.append(", use_enforce_location_fix=")
        .append(use_enforce_location_fix);
    }
    if (use_gift_cards_v2 != null) {
      builder.append(", use_gift_cards_v2=")
        .append(use_gift_cards_v2);
    }
    if (use_in_app_timecards != null) {
      builder.append(", use_in_app_timecards=")
        .append(use_in_app_timecards);
    }
    if (use_inventory_plus != null) {
      builder.append(", use_inventory_plus=")
        .append(use_inventory_plus);
    }
    if (use_invoice_applet_in_android != null) {
      builder.append(", use_invoice_applet_in_android=")
        .append(use_invoice_applet_in_android);
    }
    if (use_magstripe_only_readers != null) {
      builder.append(", use_magstripe_only_readers=")
        .append(use_magstripe_only_readers);
    }
    if (use_mobile_invoices != null) {
      builder.append(", use_mobile_invoices=")
        .append(use_mobile_invoices);
    }
    if (use_mobile_invoices_with_discounts != null) {
      builder.append(", use_mobile_invoices_with_discounts=")
        .append(use_mobile_invoices_with_discounts);
    }
    if (use_mobile_invoices_with_modifiers != null) {
      builder.append(", use_mobile_invoices_with_modifiers=")
        .append(use_mobile_invoices_with_modifiers);
    }
    if (use_open_tickets_android != null) {
      builder.append(", use_open_tickets_android=")
        .append(use_open_tickets_android);
    }
    if (use_open_tickets_mobile_android != null) {
      builder.append(", use_open_tickets_mobile_android=")
        .append(use_open_tickets_mobile_android);
    }
    if (use_predefined_tickets_android != null) {
      builder.append(", use_predefined_tickets_android=")
        .append(use_predefined_tickets_android);
    }
    if (use_r12 != null) {
      builder.append(", use_r12=")
        .append(use_r12);
    }
    if (use_r6 != null) {
      builder.append(", use_r6=")
        .append(use_r6);
    }
    if (use_safetynet != null) {
      builder.append(", use_safetynet=")
        .append(use_safetynet);
    }
    if (use_split_tickets_android != null) {
      builder.append(", use_split_tickets_android=")
        .append(use_split_tickets_android);
    }
    if (use_split_tender != null) {
      builder.append(", use_split_tender=")
        .append(use_split_tender);
    }
    if (use_v3_catalog != null) {
      builder.append(", use_v3_catalog=")
        .append(use_v3_catalog);
    }
    if (use_void_comp_android != null) {
      builder.append(", use_void_comp_android=")
        .append(use_void_comp_android);
    }
    if (use_zero_amount_tender != null) {
      builder.append(", use_zero_amount_tender=")
        .append(use_zero_amount_tender);
    }
    if (uses_device_profile != null) {
      builder.append(", uses_device_profile=")
        .append(uses_device_profile);
    }
    if (using_time_tracking != null) {
      builder.append(", using_time_tracking=")
        .append(using_time_tracking);
    }
    if (zero_amount_contactless_arqc_experiment != null) {
      builder.append(", zero_amount_contactless_arqc_experiment=")
        .append(zero_amount_contactless_arqc_experiment);
    }
    if (order_hub_sync_period_with_notifications != null) {
      builder.append(", order_hub_sync_period_with_notifications=")
        .append(order_hub_sync_period_with_notifications);
    }
    if (order_hub_sync_period_without_notifications != null) {
      builder.append(", order_hub_sync_period_without_notifications=")
        .append(order_hub_sync_period_without_notifications);
    }
    if (has_bazaar_online_store != null) {
      builder.append(", has_bazaar_online_store=")
        .append(has_bazaar_online_store);
    }
    if (display_learn_more_r4 != null) {
      builder.append(", display_learn_more_r4=")
        .append(display_learn_more_r4);
    }
    // From here on the values are nested messages. Each one adds whatever its own toString
    // returns, so the output nests.
    if (androidnavigationlogs != null) {
      builder.append(", androidnavigationlogs=")
        .append(androidnavigationlogs);
    }
    if (cardreaders != null) {
      builder.append(", cardreaders=")
        .append(cardreaders);
    }
    if (catalog != null) {
      builder.append(", catalog=")
        .append(catalog);
    }
    if (consent != null) {
      builder.append(", consent=")
        .append(consent);
    }
    if (conversations != null) {
      builder.append(", conversations=")
        .append(conversations);
    }
    if (crm != null) {
      builder.append(", crm=")
        .append(crm);
    }
    if (deposits != null) {
      builder.append(", deposits=")
        .append(deposits);
    }
    if (eventstream != null) {
      builder.append(", eventstream=")
        .append(eventstream);
    }
    if (giftcard != null) {
      builder.append(", giftcard=")
        .append(giftcard);
    }
    if (inventory != null) {
      builder.append(", inventory=")
        .append(inventory);
    }
    if (invoices != null) {
      builder.append(", invoices=")
        .append(invoices);
    }
    if (loyalty != null) {
      builder.append(", loyalty=")
        .append(loyalty);
    }
    if (onboard != null) {
      builder.append(", onboard=")
        .append(onboard);
    }
    if (paymentflow != null) {
      builder.append(", paymentflow=")
        .append(paymentflow);
    }
    if (pos != null) {
      builder.append(", pos=")
        .append(pos);
    }
    if (regex != null) {
      builder.append(", regex=")
        .append(regex);
    }
    if (reports != null) {
      builder.append(", reports=")
        .append(reports);
    }
    if (employee != null) {
      builder.append(", employee=")
        .append(employee);
    }
    if (terminal != null) {
      builder.append(", terminal=")
        .append(terminal);
    }
    if (timecards != null) {
      builder.append(", timecards=")
        .append(timecards);
    }
    if (devplatmobile != null) {
      builder.append(", devplatmobile=")
        .append(devplatmobile);
    }
    if (bizbank != null) {
      builder.append(", bizbank=")
        .append(bizbank);
    }
    if (fees != null) {
      builder.append(", fees=")
        .append(fees);
    }
    if (readerfw != null) {
      builder.append(", readerfw=")
        .append(readerfw);
    }
    if (support != null) {
      builder.append(", support=")
        .append(support);
    }
    if (billing != null) {
      builder.append(", billing=")
        .append(billing);
    }
    if (items != null) {
      builder.append(", items=")
        .append(items);
    }
    if (squaredevice != null) {
      builder.append(", squaredevice=")
        .append(squaredevice);
    }
    if (employeejobs != null) {
      builder.append(", employeejobs=")
        .append(employeejobs);
    }
    if (restaurants != null) {
      builder.append(", restaurants=")
        .append(restaurants);
    }
    if (appointments != null) {
      builder.append(", appointments=")
        .append(appointments);
    }
    if (discount != null) {
      builder.append(", discount=")
        .append(discount);
    }
    if (spoc != null) {
      builder.append(", spoc=")
        .append(spoc);
    }
    if (retailer != null) {
      builder.append(", retailer=")
        .append(retailer);
    }
    if (prices != null) {
      builder.append(", prices=")
        .append(prices);
    }
    if (orderhub != null) {
      builder.append(", orderhub=")
        .append(orderhub);
    }
    if (payments != null) {
      builder.append(", payments=")
        .append(payments);
    }
    if (ecom != null) {
      builder.append(", ecom=")
        .append(ecom);
    }
    if (printers != null) {
      builder.append(", printers=")
        .append(printers);
    }
    if (capital != null) {
      builder.append(", capital=")
        .append(capital);
    }
    if (marketing != null) {
      builder.append(", marketing=")
        .append(marketing);
    }
    if (auth != null) {
      builder.append(", auth=")
        .append(auth);
    }
    if (externalpayments != null) {
      builder.append(", externalpayments=")
        .append(externalpayments);
    }
    if (ackpush != null) {
      builder.append(", ackpush=")
        .append(ackpush);
    }
    if (kds != null) {
      builder.append(", kds=")
        .append(kds);
    }
    if (regis != null) {
      builder.append(", regis=")
        .append(regis);
    }
    if (coupons != null) {
      builder.append(", coupons=")
        .append(coupons);
    }
    if (identities != null) {
      builder.append(", identities=")
        .append(identities);
    }
    if (buyersubs != null) {
      builder.append(", buyersubs=")
        .append(buyersubs);
    }
    if (addons != null) {
      builder.append(", addons=")
        .append(addons);
    }
    if (banking != null) {
      builder.append(", banking=")
        .append(banking);
    }
    if (orderssdk != null) {
      builder.append(", orderssdk=")
        .append(orderssdk);
    }
    if (bbqualifier != null) {
      builder.append(", bbqualifier=")
        .append(bbqualifier);
    }
    // Replaces the first two characters, which are the leading ", " of the first entry, with the
    // class prefix. If no field is set the builder is empty. StringBuilder.replace then clamps the
    // end index 2 to the length 0, so the result is "FlagsAndPermissions{}" and no exception is
    // thrown.
    return builder.replace(0, 2, "FlagsAndPermissions{")
        .append('}')
        .toString();
  }

  /**
   * Must fold in every field that takes part in equality, so that equal messages hash alike.
   * Adding a field to the message means adding a line here.
   */
  @Override
  public int hashCode() {
    // Caches the result in the inherited hashCode field. Caching holds only because every field is
    // final, so the value cannot change after construction.
    int result = hashCode;
    // 0 doubles as "not yet computed", so a message whose hash really is 0 recomputes it on each
    // call. The answer is the same every time.
    if (result != 0) return result;
    // Seeding from unknownFields makes two messages that differ only in fields this class does not
    // declare hash differently.
    result = unknownFields().hashCode();
    // Each step is result * 37 plus the field hash, and int overflow wraps silently. A null field
    // adds 0, Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so absent, true and false all
    // contribute differently. For a seed s and TRUE here, the result is 37 * s + 1231.
    result = result * 37 + (accept_third_party_gift_cards != null ? accept_third_party_gift_cards.hashCode() : 0);
    // Order matters: swapping two lines changes the hash values, though equal messages still hash
    // alike.
    result = result * 37 + (activation_url != null ? activation_url.hashCode() : 0);
    result = result * 37 + (allow_payment_for_invoice_android != null ? allow_payment_for_invoice_android.hashCode() : 0);
    result = result * 37 + (auto_capture_payments != null ? auto_capture_payments.hashCode() : 0);
    result = result * 37 + (can_allow_swipe_for_chip_cards_android != null ? can_allow_swipe_for_chip_cards_android.hashCode() : 0);
    result = result * 37 + (can_bulk_delete_open_tickets_android != null ? can_bulk_delete_open_tickets_android.hashCode() : 0);
    result = result * 37 + (can_enable_tipping != null ? can_enable_tipping.hashCode() : 0);
    result = result * 37 + (can_onboard != null ? can_onboard.hashCode() : 0);
    result = result * 37 + (print_logo_on_paper_android != null ? print_logo_on_paper_android.hashCode() : 0);
    result = result * 37 + (can_publish_merchant_card != null ? can_publish_merchant_card.hashCode() : 0);
    result = result * 37 + (can_refer_friend_in_app != null ? can_refer_friend_in_app.hashCode() : 0);
    result = result * 37 + (can_skip_receipt_screen != null ? can_skip_receipt_screen.hashCode() : 0);
    result = result * 37 + (can_swipe_to_dismiss_notifications != null ? can_swipe_to_dismiss_notifications.hashCode() : 0);
    result = result * 37 + (collect_tip_before_authorization_preferred != null ? collect_tip_before_authorization_preferred.hashCode() : 0);
    result = result * 37 + (collect_tip_before_authorization_required != null ? collect_tip_before_authorization_required.hashCode() : 0);
    result = result * 37 + (contact_support_phone_number != null ? contact_support_phone_number.hashCode() : 0);
    result = result * 37 + (contact_support_twitter != null ? contact_support_twitter.hashCode() : 0);
    result = result * 37 + (country_prefers_contactless_cards != null ? country_prefers_contactless_cards.hashCode() : 0);
    result = result * 37 + (country_prefers_no_contactless_cards != null ? country_prefers_no_contactless_cards.hashCode() : 0);
    result = result * 37 + (country_prefers_emv != null ? country_prefers_emv.hashCode() : 0);
    result = result * 37 + (disable_item_editing != null ? disable_item_editing.hashCode() : 0);
    result = result * 37 + (disable_mobile_reports_applet_android != null ? disable_mobile_reports_applet_android.hashCode() : 0);
    result = result * 37 + (eligible_for_square_card_processing != null ? eligible_for_square_card_processing.hashCode() : 0);
    result = result * 37 + (eligible_for_third_party_card_processing != null ? eligible_for_third_party_card_processing.hashCode() : 0);
    result = result * 37 + (email_transaction_ledger != null ? email_transaction_ledger.hashCode() : 0);
    result = result * 37 + (help_center_url != null ? help_center_url.hashCode() : 0);
    result = result * 37 + (hide_modifiers_on_receipts_in_android != null ? hide_modifiers_on_receipts_in_android.hashCode() : 0);
    // Long.hashCode folds the high and low 32 bits together, so 100 hashes to 100 and 1L << 32
    // hashes to 1.
    result = result * 37 + (items_batch_size != null ? items_batch_size.hashCode() : 0);
    result = result * 37 + (login_type != null ? login_type.hashCode() : 0);
    result = result * 37 + (merge_open_tickets_android != null ? merge_open_tickets_android.hashCode() : 0);
    result = result * 37 + (opt_in_to_open_tickets_with_beta_ui_android != null ? opt_in_to_open_tickets_with_beta_ui_android.hashCode() : 0);
    result = result * 37 + (opt_in_to_store_and_forward_payments != null ? opt_in_to_store_and_forward_payments.hashCode() : 0);
    result = result * 37 + (payment_cards != null ? payment_cards.hashCode() : 0);
    result = result * 37 + (protect_edit_tax != null ? protect_edit_tax.hashCode() : 0);
    result = result * 37 + (privacy_policy_url != null ? privacy_policy_url.hashCode() : 0);
    result = result * 37 + (reduce_printing_waste_android != null ? reduce_printing_waste_android.hashCode() : 0);
    result = result * 37 + (require_secure_session_for_r6_swipe != null ? require_secure_session_for_r6_swipe.hashCode() : 0);
    result = result * 37 + (requires_track_2_if_not_amex != null ? requires_track_2_if_not_amex.hashCode() : 0);
    result = result * 37 + (rounding_type != null ? rounding_type.hashCode() : 0);
    result = result * 37 + (see_payroll_register_feature_tour != null ? see_payroll_register_feature_tour.hashCode() : 0);
    result = result * 37 + (see_payroll_register_learn_more_android != null ? see_payroll_register_learn_more_android.hashCode() : 0);
    result = result * 37 + (seller_agreement_url != null ? seller_agreement_url.hashCode() : 0);
    result = result * 37 + (skip_modifier_detail_screen_in_android != null ? skip_modifier_detail_screen_in_android.hashCode() : 0);
    result = result * 37 + (skip_signatures_for_small_payments != null ? skip_signatures_for_small_payments.hashCode() : 0);
    result = result * 37 + (show_inclusive_taxes_in_cart != null ? show_inclusive_taxes_in_cart.hashCode() : 0);
    result = result * 37 + (show_o1_jp_deprecation_warning_in_app != null ? show_o1_jp_deprecation_warning_in_app.hashCode() : 0);
    result = result * 37 + (show_items_library_after_login != null ? show_items_library_after_login.hashCode() : 0);
    result = result * 37 + (sms != null ? sms.hashCode() : 0);
    // No null guard: this value and supported_card_brands_online must never be null, or hashCode
    // throws NullPointerException.
    result = result * 37 + supported_card_brands_offline.hashCode();
    result = result * 37 + supported_card_brands_online.hashCode();
    result = result * 37 + (swipe_to_create_open_ticket_with_name != null ? swipe_to_create_open_ticket_with_name.hashCode() : 0);
    result = result * 37 + (transfer_open_tickets_android != null ? transfer_open_tickets_android.hashCode() : 0);
    result = result * 37 + (upload_support_ledger != null ? upload_support_ledger.hashCode() : 0);
    result = result * 37 + (use_android_barcode_scanning != null ? use_android_barcode_scanning.hashCode() : 0);
    result = result * 37 + (use_android_employee_management != null ? use_android_employee_management.hashCode() : 0);
    result = result * 37 + (use_card_associated_coupons != null ? use_card_associated_coupons.hashCode() : 0);
    result = result * 37 + (deposits_allow_check_deposit != null ? deposits_allow_check_deposit.hashCode() : 0);
    result = result * 37 + (fast_checkout != null ? fast_checkout.hashCode() : 0);
    result = result * 37 + (invoices_add_on != null ? invoices_add_on.hashCode() : 0);
    result = result * 37 + (invoices_app_onboarding_flow != null ? invoices_app_onboarding_flow.hashCode() : 0);
    result = result * 37 + (onboarding_quota != null ? onboarding_quota.hashCode() : 0);
    result = result * 37 + (rewards_add_on != null ? rewards_add_on.hashCode() : 0);
    result = result * 37 + (rule_based_taxes != null ? rule_based_taxes.hashCode() : 0);
    result = result * 37 + (s2_hodor != null ? s2_hodor.hashCode() : 0);
    result = result * 37 + (use_launchpad != null ? use_launchpad.hashCode() : 0);
    result = result * 37 + (full_logo_branding != null ? full_logo_branding.hashCode() : 0);
    result = result * 37 + (use_card_on_file_in_android_register != null ? use_card_on_file_in_android_register.hashCode() : 0);
    result = result * 37 + (use_card_on_file_in_android_register_on_mobile != null ? use_card_on_file_in_android_register_on_mobile.hashCode() : 0);
    result = result * 37 + (use_conditional_taxes != null ? use_conditional_taxes.hashCode() : 0);
    result = result * 37 + (use_customer_directory_with_invoices != null ? use_customer_directory_with_invoices.hashCode() : 0);
    result = result * 37 + (use_dining_options != null ? use_dining_options.hashCode() : 0);
    result = result * 37 + (employee_cancel_transaction != null ? employee_cancel_transaction.hashCode() : 0);
    result = result * 37 + (use_employee_filtering_for_open_tickets_android != null ? use_employee_filtering_for_open_tickets_android.hashCode() : 0);
    result = result * 37 + (use_employee_filtering_for_paper_signature_android != null ? use_employee_filtering_for_paper_signature_android.hashCode() : 0);
    result = result * 37 + (use_employee_timecards != null ? use_employee_timecards.hashCode() : 0);
    result = result * 37 + (use_enforce_location_fix != null ? use_enforce_location_fix.hashCode() : 0);
    result = result * 37 + (use_gift_cards_v2 != null ? use_gift_cards_v2.hashCode() : 0);
    result = result * 37 + (use_in_app_timecards != null ? use_in_app_timecards.hashCode() : 0);
    result = result * 37 + (use_inventory_plus != null ? use_inventory_plus.hashCode() : 0);
    result = result * 37 + (use_invoice_applet_in_android != null ? use_invoice_applet_in_android.hashCode() : 0);
    result = result * 37 + (use_magstripe_only_readers != null ? use_magstripe_only_readers.hashCode() : 0);
    result = result * 37 + (use_mobile_invoices != null ? use_mobile_invoices.hashCode() : 0);
    result = result * 37 + (use_mobile_invoices_with_discounts != null ? use_mobile_invoices_with_discounts.hashCode() : 0);
    result = result * 37 + (use_mobile_invoices_with_modifiers != null ? use_mobile_invoices_with_modifiers.hashCode() : 0);
    result = result * 37 + (use_open_tickets_android != null ? use_open_tickets_android.hashCode() : 0);
    result = result * 37 + (use_open_tickets_mobile_android != null ? use_open_tickets_mobile_android.hashCode() : 0);
    result = result * 37 + (use_predefined_tickets_android != null ? use_predefined_tickets_android.hashCode() : 0);
    result = result * 37 + (use_r12 != null ? use_r12.hashCode() : 0);
    result = result * 37 + (use_r6 != null ? use_r6.hashCode() : 0);
    result = result * 37 + (use_safetynet != null ? use_safetynet.hashCode() : 0);
    result = result * 37 + (use_split_tickets_android != null ? use_split_tickets_android.hashCode() : 0);
    result = result * 37 + (use_split_tender != null ? use_split_tender.hashCode() : 0);
    result = result * 37 + (use_v3_catalog != null ? use_v3_catalog.hashCode() : 0);
    result = result * 37 + (use_void_comp_android != null ? use_void_comp_android.hashCode() : 0);
    result = result * 37 + (use_zero_amount_tender != null ? use_zero_amount_tender.hashCode() : 0);
    result = result * 37 + (uses_device_profile != null ? uses_device_profile.hashCode() : 0);
    result = result * 37 + (using_time_tracking != null ? using_time_tracking.hashCode() : 0);
    result = result * 37 + (zero_amount_contactless_arqc_experiment != null ? zero_amount_contactless_arqc_experiment.hashCode() : 0);
    result = result * 37 + (order_hub_sync_period_with_notifications != null ? order_hub_sync_period_with_notifications.hashCode() : 0);
    result = result * 37 + (order_hub_sync_period_without_notifications != null ? order_hub_sync_period_without_notifications.hashCode() : 0);
    result = result * 37 + (has_bazaar_online_store != null ? has_bazaar_online_store.hashCode() : 0);
    result = result * 37 + (display_learn_more_r4 != null ? display_learn_more_r4.hashCode() : 0);
    result = result * 37 + (androidnavigationlogs != null ? androidnavigationlogs.hashCode() : 0);
    result = result * 37 + (cardreaders != null ? cardreaders.hashCode() : 0);
    result = result * 37 + (catalog != null ? catalog.hashCode() : 0);
    result = result * 37 + (consent != null ? consent.hashCode() : 0);
    result = result * 37 + (conversations != null ? conversations.hashCode() : 0);
    result = result * 37 + (crm != null ? crm.hashCode() : 0);
    result = result * 37 + (deposits != null ? deposits.hashCode() : 0);
    result = result * 37 + (eventstream != null ? eventstream.hashCode() : 0);
    result = result * 37 + (giftcard != null ? giftcard.hashCode() : 0);
    result = result * 37 + (inventory != null ? inventory.hashCode() : 0);
    result = result * 37 + (invoices != null ? invoices.hashCode() : 0);
    result = result * 37 + (loyalty != null ? loyalty.hashCode() : 0);
    result = result * 37 + (onboard != null ? onboard.hashCode() : 0);
    result = result * 37 + (paymentflow != null ? paymentflow.hashCode() : 0);
    result = result * 37 + (pos != null ? pos.hashCode() : 0);
    result = result * 37 + (regex != null ? regex.hashCode() : 0);
    result = result * 37 + (reports != null ? reports.hashCode() : 0);
    result = result * 37 + (employee != null ? employee.hashCode() : 0);
    result = result * 37 + (terminal != null ? terminal.hashCode() : 0);
    result = result * 37 + (timecards != null ? timecards.hashCode() : 0);
    result = result * 37 + (devplatmobile != null ? devplatmobile.hashCode() : 0);
    result = result * 37 + (bizbank != null ? bizbank.hashCode() : 0);
    result = result * 37 + (fees != null ? fees.hashCode() : 0);
    result = result * 37 + (readerfw != null ? readerfw.hashCode() : 0);
    result = result * 37 + (support != null ? support.hashCode() : 0);
    result = result * 37 + (billing != null ? billing.hashCode() : 0);
    result = result * 37 + (items != null ? items.hashCode() : 0);
    result = result * 37 + (squaredevice != null ? squaredevice.hashCode() : 0);
    result = result * 37 + (employeejobs != null ? employeejobs.hashCode() : 0);
    result = result * 37 + (restaurants != null ? restaurants.hashCode() : 0);
    result = result * 37 + (appointments != null ? appointments.hashCode() : 0);
    result = result * 37 + (discount != null ? discount.hashCode() : 0);
    result = result * 37 + (spoc != null ? spoc.hashCode() : 0);
    result = result * 37 + (retailer != null ? retailer.hashCode() : 0);
    result = result * 37 + (prices != null ? prices.hashCode() : 0);
    result = result * 37 + (orderhub != null ? orderhub.hashCode() : 0);
    result = result * 37 + (payments != null ? payments.hashCode() : 0);
    result = result * 37 + (ecom != null ? ecom.hashCode() : 0);
    result = result * 37 + (printers != null ? printers.hashCode() : 0);
    result = result * 37 + (capital != null ? capital.hashCode() : 0);
    result = result * 37 + (marketing != null ? marketing.hashCode() : 0);
    result = result * 37 + (auth != null ? auth.hashCode() : 0);
    result = result * 37 + (externalpayments != null ? externalpayments.hashCode() : 0);
    result = result * 37 + (ackpush != null ? ackpush.hashCode() : 0);
    result = result * 37 + (kds != null ? kds.hashCode() : 0);
    result = result * 37 + (regis != null ? regis.hashCode() : 0);
    result = result * 37 + (coupons != null ? coupons.hashCode() : 0);
    result = result * 37 + (identities != null ? identities.hashCode() : 0);
    result = result * 37 + (buyersubs != null ? buyersubs.hashCode() : 0);
    result = result * 37 + (addons != null ? addons.hashCode() : 0);
    result = result * 37 + (banking != null ? banking.hashCode() : 0);
    result = result * 37 + (orderssdk != null ? orderssdk.hashCode() : 0);
    result = result * 37 + (bbqualifier != null ? bbqualifier.hashCode() : 0);
    // Stored only after the full computation, so a concurrent reader sees either 0, and
    // recomputes, or the finished value, never a partial sum.
    hashCode = result;
    return result;
  }

    /**
     * Equality covers every declared field plus the unknown fields. A field left out of this chain
     * would let messages that differ only in that field compare equal. Java requires equal objects
     * to have equal hash codes, so any field compared here must also feed the hash.
     */
    @Override public boolean equals(Object other) {
        // This identity check is a shortcut past the long chain of field comparisons below. It
        // also makes equals reflexive even when unknownFields is large.
        if (other == this) return true;
        // Because the class is final, instanceof here means the exact same class, and it also
        // returns false for null.
        if (!(other instanceof FlagsAndPermissions)) return false;
        FlagsAndPermissions o = (FlagsAndPermissions) other;
        // Unknown fields are compared first, so two messages with identical known fields but
        // different unrecognised tags from the wire are not equal. Each nullable field goes
        // through Internal.equals, which treats two nulls as equal and a null against a value as
        // different. The two supported_card_brands lists are compared with plain equals, so they
        // must never be null on any instance.
        return unknownFields().equals(o.unknownFields())
                && Internal.equals(accept_third_party_gift_cards, o.accept_third_party_gift_cards)
                && Internal.equals(activation_url, o.activation_url)
                && Internal.equals(allow_payment_for_invoice_android, o.allow_payment_for_invoice_android)
                && Internal.equals(auto_capture_payments, o.auto_capture_payments)
                && Internal.equals(can_allow_swipe_for_chip_cards_android, o.can_allow_swipe_for_chip_cards_android)
                && Internal.equals(can_bulk_delete_open_tickets_android, o.can_bulk_delete_open_tickets_android)
                && Internal.equals(can_enable_tipping, o.can_enable_tipping)
                && Internal.equals(can_onboard, o.can_onboard)
                && Internal.equals(print_logo_on_paper_android, o.print_logo_on_paper_android)
                && Internal.equals(can_publish_merchant_card, o.can_publish_merchant_card)
                && Internal.equals(can_refer_friend_in_app, o.can_refer_friend_in_app)
                && Internal.equals(can_skip_receipt_screen, o.can_skip_receipt_screen)
                && Internal.equals(can_swipe_to_dismiss_notifications, o.can_swipe_to_dismiss_notifications)
                && Internal.equals(collect_tip_before_authorization_preferred, o.collect_tip_before_authorization_preferred)
                && Internal.equals(collect_tip_before_authorization_required, o.collect_tip_before_authorization_required)
                && Internal.equals(contact_support_phone_number, o.contact_support_phone_number)
                && Internal.equals(contact_support_twitter, o.contact_support_twitter)
                && Internal.equals(country_prefers_contactless_cards, o.country_prefers_contactless_cards)
                && Internal.equals(country_prefers_no_contactless_cards, o.country_prefers_no_contactless_cards)
                && Internal.equals(country_prefers_emv, o.country_prefers_emv)
                && Internal.equals(disable_item_editing, o.disable_item_editing)
                && Internal.equals(disable_mobile_reports_applet_android, o.disable_mobile_reports_applet_android)
                && Internal.equals(eligible_for_square_card_processing, o.eligible_for_square_card_processing)
                && Internal.equals(eligible_for_third_party_card_processing, o.eligible_for_third_party_card_processing)
                && Internal.equals(email_transaction_ledger, o.email_transaction_ledger)
                && Internal.equals(help_center_url, o.help_center_url)
                && Internal.equals(hide_modifiers_on_receipts_in_android, o.hide_modifiers_on_receipts_in_android)
                && Internal.equals(items_batch_size, o.items_batch_size)
                && Internal.equals(login_type, o.login_type)
                && Internal.equals(merge_open_tickets_android, o.merge_open_tickets_android)
                && Internal.equals(opt_in_to_open_tickets_with_beta_ui_android, o.opt_in_to_open_tickets_with_beta_ui_android)
                && Internal.equals(opt_in_to_store_and_forward_payments, o.opt_in_to_store_and_forward_payments)
                && Internal.equals(payment_cards, o.payment_cards)
                && Internal.equals(protect_edit_tax, o.protect_edit_tax)
                && Internal.equals(privacy_policy_url, o.privacy_policy_url)
                && Internal.equals(reduce_printing_waste_android, o.reduce_printing_waste_android)
                && Internal.equals(require_secure_session_for_r6_swipe, o.require_secure_session_for_r6_swipe)
                && Internal.equals(requires_track_2_if_not_amex, o.requires_track_2_if_not_amex)
                && Internal.equals(rounding_type, o.rounding_type)
                && Internal.equals(see_payroll_register_feature_tour, o.see_payroll_register_feature_tour)
                && Internal.equals(see_payroll_register_learn_more_android, o.see_payroll_register_learn_more_android)
                && Internal.equals(seller_agreement_url, o.seller_agreement_url)
                && Internal.equals(skip_modifier_detail_screen_in_android, o.skip_modifier_detail_screen_in_android)
                && Internal.equals(skip_signatures_for_small_payments, o.skip_signatures_for_small_payments)
                && Internal.equals(show_inclusive_taxes_in_cart, o.show_inclusive_taxes_in_cart)
                && Internal.equals(show_o1_jp_deprecation_warning_in_app, o.show_o1_jp_deprecation_warning_in_app)
                && Internal.equals(show_items_library_after_login, o.show_items_library_after_login)
                && Internal.equals(sms, o.sms)
                && supported_card_brands_offline.equals(o.supported_card_brands_offline)
                && supported_card_brands_online.equals(o.supported_card_brands_online)
                && Internal.equals(swipe_to_create_open_ticket_with_name, o.swipe_to_create_open_ticket_with_name)
                && Internal.equals(transfer_open_tickets_android, o.transfer_open_tickets_android)
                && Internal.equals(upload_support_ledger, o.upload_support_ledger)
                && Internal.equals(use_android_barcode_scanning, o.use_android_barcode_scanning)
                && Internal.equals(use_android_employee_management, o.use_android_employee_management)
                && Internal.equals(deposits_allow_check_deposit, o.deposits_allow_check_deposit)
                && Internal.equals(fast_checkout, o.fast_checkout)
                && Internal.equals(invoices_add_on, o.invoices_add_on)
                && Internal.equals(invoices_app_onboarding_flow, o.invoices_app_onboarding_flow)
                && Internal.equals(onboarding_quota, o.onboarding_quota)
                && Internal.equals(rewards_add_on, o.rewards_add_on)
                && Internal.equals(rule_based_taxes, o.rule_based_taxes)
                && Internal.equals(s2_hodor, o.s2_hodor)
                && Internal.equals(use_launchpad, o.use_launchpad)
                && Internal.equals(full_logo_branding, o.full_logo_branding)
                && Internal.equals(use_card_associated_coupons, o.use_card_associated_coupons)
                && Internal.equals(use_card_on_file_in_android_register, o.use_card_on_file_in_android_register)
                && Internal.equals(use_card_on_file_in_android_register_on_mobile, o.use_card_on_file_in_android_register_on_mobile)
                && Internal.equals(use_conditional_taxes, o.use_conditional_taxes)
                && Internal.equals(use_customer_directory_with_invoices, o.use_customer_directory_with_invoices)
                && Internal.equals(use_dining_options, o.use_dining_options)
                && Internal.equals(employee_cancel_transaction, o.employee_cancel_transaction)
                && Internal.equals(use_employee_filtering_for_open_tickets_android, o.use_employee_filtering_for_open_tickets_android)
                && Internal.equals(use_employee_filtering_for_paper_signature_android, o.use_employee_filtering_for_paper_signature_android)
                && Internal.equals(use_employee_timecards, o.use_employee_timecards)
                && Internal.equals(use_enforce_location_fix, o.use_enforce_location_fix)
                && Internal.equals(use_gift_cards_v2, o.use_gift_cards_v2)
                && Internal.equals(use_in_app_timecards, o.use_in_app_timecards)
                && Internal.equals(use_inventory_plus, o.use_inventory_plus)
                && Internal.equals(use_invoice_applet_in_android, o.use_invoice_applet_in_android)
                && Internal.equals(use_magstripe_only_readers, o.use_magstripe_only_readers)
                && Internal.equals(use_mobile_invoices, o.use_mobile_invoices)
                && Internal.equals(use_mobile_invoices_with_discounts, o.use_mobile_invoices_with_discounts)
                && Internal.equals(use_mobile_invoices_with_modifiers, o.use_mobile_invoices_with_modifiers)
                && Internal.equals(use_open_tickets_android, o.use_open_tickets_android)
                && Internal.equals(use_open_tickets_mobile_android, o.use_open_tickets_mobile_android)
                && Internal.equals(use_predefined_tickets_android, o.use_predefined_tickets_android)
                && Internal.equals(use_r12, o.use_r12)
                && Internal.equals(use_r6, o.use_r6)
                && Internal.equals(use_safetynet, o.use_safetynet)
                && Internal.equals(use_split_tickets_android, o.use_split_tickets_android)
                && Internal.equals(use_split_tender, o.use_split_tender)
                && Internal.equals(use_v3_catalog, o.use_v3_catalog)
                && Internal.equals(use_void_comp_android, o.use_void_comp_android)
                && Internal.equals(use_zero_amount_tender, o.use_zero_amount_tender)
                && Internal.equals(uses_device_profile, o.uses_device_profile)
                && Internal.equals(using_time_tracking, o.using_time_tracking)
                && Internal.equals(zero_amount_contactless_arqc_experiment, o.zero_amount_contactless_arqc_experiment)
                && Internal.equals(order_hub_sync_period_with_notifications, o.order_hub_sync_period_with_notifications)
                && Internal.equals(order_hub_sync_period_without_notifications, o.order_hub_sync_period_without_notifications)
                && Internal.equals(has_bazaar_online_store, o.has_bazaar_online_store)
                && Internal.equals(display_learn_more_r4, o.display_learn_more_r4)
                && Internal.equals(androidnavigationlogs, o.androidnavigationlogs)
                && Internal.equals(cardreaders, o.cardreaders)
                && Internal.equals(catalog, o.catalog)
                && Internal.equals(consent, o.consent)
                && Internal.equals(conversations, o.conversations)
                && Internal.equals(crm, o.crm)
                && Internal.equals(deposits, o.deposits)
                && Internal.equals(eventstream, o.eventstream)
                && Internal.equals(giftcard, o.giftcard)
                && Internal.equals(inventory, o.inventory)
                && Internal.equals(invoices, o.invoices)
                && Internal.equals(loyalty, o.loyalty)
                && Internal.equals(onboard, o.onboard)
                && Internal.equals(paymentflow, o.paymentflow)
                && Internal.equals(pos, o.pos)
                && Internal.equals(regex, o.regex)
                && Internal.equals(reports, o.reports)
                && Internal.equals(employee, o.employee)
                && Internal.equals(terminal, o.terminal)
                && Internal.equals(timecards, o.timecards)
                && Internal.equals(devplatmobile, o.devplatmobile)
                && Internal.equals(bizbank, o.bizbank)
                && Internal.equals(fees, o.fees)
                && Internal.equals(readerfw, o.readerfw)
                && Internal.equals(support, o.support)
                && Internal.equals(billing, o.billing)
                && Internal.equals(items, o.items)
                && Internal.equals(squaredevice, o.squaredevice)
                && Internal.equals(employeejobs, o.employeejobs)
                && Internal.equals(restaurants, o.restaurants)
                && Internal.equals(appointments, o.appointments)
                && Internal.equals(discount, o.discount)
                && Internal.equals(spoc, o.spoc)
                && Internal.equals(retailer, o.retailer)
                && Internal.equals(prices, o.prices)
                && Internal.equals(orderhub, o.orderhub)
                && Internal.equals(payments, o.payments)
                && Internal.equals(ecom, o.ecom)
                && Internal.equals(printers, o.printers)
                && Internal.equals(capital, o.capital)
                && Internal.equals(marketing, o.marketing)
                && Internal.equals(auth, o.auth)
                && Internal.equals(externalpayments, o.externalpayments)
                && Internal.equals(ackpush, o.ackpush)
                && Internal.equals(kds, o.kds)
                && Internal.equals(regis, o.regis)
                && Internal.equals(coupons, o.coupons)
                && Internal.equals(identities, o.identities)
                && Internal.equals(buyersubs, o.buyersubs)
                && Internal.equals(addons, o.addons)
                && Internal.equals(banking, o.banking)
                && Internal.equals(orderssdk, o.orderssdk)
                && Internal.equals(bbqualifier, o.bbqualifier);
    }

  /**
   * Tag 120 is declared between 28 and 29. Reordering declarations is harmless, but a new field
   * must not reuse any tag number already taken in this message.
   */
  @WireField(
      tag = 120,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean protect_edit_tax;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String privacy_policy_url;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean reduce_printing_waste_android;

  @WireField(
      tag = 106,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean require_secure_session_for_r6_swipe;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean requires_track_2_if_not_amex;

  /**
   * The adapter string names the nested enum with a $ separator, as a binary class name. Wire
   * resolves it by reflection, so renaming RoundingType or its ADAPTER field breaks encoding and
   * decoding at runtime, not at compile time.
   */
  @WireField(
      tag = 32,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$RoundingType#ADAPTER"
  )
  public final RoundingType rounding_type;

  @WireField(
      tag = 34,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean see_payroll_register_feature_tour;

  @WireField(
      tag = 35,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean see_payroll_register_learn_more_android;

  @WireField(
      tag = 36,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  public final String seller_agreement_url;

  @WireField(
      tag = 37,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_modifier_detail_screen_in_android;

  @WireField(
      tag = 38,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean skip_signatures_for_small_payments;

  @WireField(
      tag = 40,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_inclusive_taxes_in_cart;

  @WireField(
      tag = 41,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_o1_jp_deprecation_warning_in_app;

  @WireField(
      tag = 42,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean show_items_library_after_login;

  @WireField(
      tag = 44,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sms;

  /**
   * Repeated fields are lists rather than single values. An absent field decodes to an empty list,
   * and each element is one string in the order it was received. Duplicates are kept as sent.
   */
  @WireField(
      tag = 45,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> supported_card_brands_offline;

  /**
   * This list is kept separate from supported_card_brands_offline, and the two may hold different
   * entries.
   */
  @WireField(
      tag = 46,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
  )
  public final List<String> supported_card_brands_online;

  @WireField(
      tag = 47,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean swipe_to_create_open_ticket_with_name;

  @WireField(
      tag = 107,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean transfer_open_tickets_android;

  @WireField(
      tag = 48,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean upload_support_ledger;
    /**
     * Each tag is this flag's identity on the wire, so renumbering it or reusing it for another
     * field would make old and new encodings disagree. The source order does not follow tag order.
     * With the BOOL varint wire type, tag 50 gives a key of 50 << 3 = 400, which takes two bytes,
     * as does every tag from 16 to 2047.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 50)
    public final Boolean use_android_barcode_scanning;
    /**
     * Tags are not contiguous (50, 51, 55, 56, 63 and so on), so a gap does not mean a free
     * number; treat skipped values as taken unless the schema shows otherwise.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 51)
    public final Boolean use_android_employee_management;

  @WireField(
      tag = 55,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_card_associated_coupons;
  @WireField(
      tag = 301,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean deposits_allow_check_deposit;
  @WireField(
      tag = 302,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean fast_checkout;
  @WireField(
      tag = 303,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoices_add_on;
  @WireField(
      tag = 304,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean invoices_app_onboarding_flow;
  @WireField(
      tag = 305,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean onboarding_quota;
  @WireField(
      tag = 306,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean rewards_add_on;
  @WireField(
      tag = 307,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean rule_based_taxes;
  @WireField(
      tag = 308,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean s2_hodor;
  @WireField(
      tag = 309,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_launchpad;
  @WireField(
      tag = 310,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean full_logo_branding;

  @WireField(
      tag = 90,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_card_on_file_in_android_register;
    /**
     * Tag 119 sits well above its neighbours, so grouping by name says nothing about wire
     * position. Its key is 119 << 3 = 952, still a two-byte varint.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 119)
    public final Boolean use_card_on_file_in_android_register_on_mobile;

  @WireField(
      tag = 56,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_conditional_taxes;

  @WireField(
      tag = 109,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_customer_directory_with_invoices;

  @WireField(
      tag = 63,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_dining_options;
    /**
     * Unlike the flags around it, this one has no use_ prefix. Code that reads it must use this
     * exact name.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 112)
    public final Boolean employee_cancel_transaction;

  @WireField(
      tag = 93,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_employee_filtering_for_open_tickets_android;

  @WireField(
      tag = 65,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_employee_filtering_for_paper_signature_android;

  @WireField(
      tag = 66,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_employee_timecards;

  @WireField(
      tag = 67,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_enforce_location_fix;

  @WireField(
      tag = 68,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_gift_cards_v2;

  @WireField(
      tag = 115,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_in_app_timecards;
    /**
     * Tag 151 is the highest in this class. Its key is 151 << 3 = 1208, which still takes two
     * bytes, so high tags cost no more than 50 here.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 151)
    public final Boolean use_inventory_plus;

  @WireField(
      tag = 118,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_invoice_applet_in_android;

  @WireField(
      tag = 70,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_magstripe_only_readers;

  @WireField(
      tag = 71,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_mobile_invoices;

  @WireField(
      tag = 72,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_mobile_invoices_with_discounts;

  @WireField(
      tag = 73,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_mobile_invoices_with_modifiers;

  @WireField(
      tag = 75,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_open_tickets_android;

  @WireField(
      tag = 76,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_open_tickets_mobile_android;

  @WireField(
      tag = 78,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_predefined_tickets_android;

  @WireField(
      tag = 80,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_r12;

  @WireField(
      tag = 82,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_r6;

  @WireField(
      tag = 83,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_safetynet;

  @WireField(
      tag = 84,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_split_tickets_android;

  @WireField(
      tag = 85,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_split_tender;

  @WireField(
      tag = 87,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_v3_catalog;

  @WireField(
      tag = 88,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_void_comp_android;

  @WireField(
      tag = 89,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_zero_amount_tender;

  @WireField(
      tag = 163,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean uses_device_profile;

  @WireField(
      tag = 150,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean using_time_tracking;

  @WireField(
      tag = 104,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean zero_amount_contactless_arqc_experiment;

  /**
   * This is an int64 carried as a boxed Long, so null means the field was not sent, which is
   * distinct from 0. Nothing here states its unit.
   */
  @WireField(
      tag = 174,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long order_hub_sync_period_with_notifications;

  @WireField(
      tag = 175,
      adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  public final Long order_hub_sync_period_without_notifications;

  @WireField(
      tag = 186,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean has_bazaar_online_store;

  @WireField(
      tag = 191,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean display_learn_more_r4;

  /**
   * Nested messages are decoded by the adapter named in the string, which lives in another class.
   * A null reference means that whole group of settings was absent, not that every setting inside
   * it is false.
   */
  @WireField(
      tag = 207,
      adapter = "com.squareup.server.account.status.AndroidNavigationLogs#ADAPTER"
  )
  public final AndroidNavigationLogs androidnavigationlogs;

  @WireField(
      tag = 130,
      adapter = "com.squareup.server.account.status.features.Cardreaders#ADAPTER"
  )
  public final Cardreaders cardreaders;

  @WireField(
      tag = 127,
      adapter = "com.squareup.server.account.status.features.Catalog#ADAPTER"
  )
  public final Catalog catalog;

  @WireField(
      tag = 144,
      adapter = "com.squareup.server.account.status.features.Consent#ADAPTER"
  )
  public final Consent consent;

  @WireField(
      tag = 202,
      adapter = "com.squareup.server.account.status.features.Conversations#ADAPTER"
  )
  public final Conversations conversations;

  @WireField(
      tag = 133,
      adapter = "com.squareup.server.account.status.features.Crm#ADAPTER"
  )
  public final Crm crm;

  @WireField(
      tag = 137,
      adapter = "com.squareup.server.account.status.features.Deposits#ADAPTER"
  )
  public final Deposits deposits;

  @WireField(
      tag = 204,
      adapter = "com.squareup.server.account.status.Eventstream#ADAPTER"
  )
  public final Eventstream eventstream;

  @WireField(
      tag = 140,
      adapter = "com.squareup.server.account.status.features.Giftcard#ADAPTER"
  )
  public final Giftcard giftcard;

  @WireField(
      tag = 208,
      adapter = "com.squareup.server.account.status.features.Inventory#ADAPTER"
  )
  public final Inventory inventory;

  @WireField(
      tag = 136,
      adapter = "com.squareup.server.account.status.features.Invoices#ADAPTER"
  )
  public final Invoices invoices;

  @WireField(
      tag = 129,
      adapter = "com.squareup.server.account.status.features.Loyalty#ADAPTER"
  )
  public final Loyalty loyalty;

  @WireField(
      tag = 132,
      adapter = "com.squareup.server.account.status.features.Onboard#ADAPTER"
  )
  public final Onboard onboard;

  @WireField(
      tag = 141,
      adapter = "com.squareup.server.account.status.features.PaymentFlow#ADAPTER"
  )
  public final PaymentFlow paymentflow;

  @WireField(
      tag = 148,
      adapter = "com.squareup.server.account.status.features.Pos#ADAPTER"
  )
  public final Pos pos;

  @WireField(
      tag = 135,
      adapter = "com.squareup.server.account.status.features.RegEx#ADAPTER"
  )
  public final RegEx regex;

  @WireField(
      tag = 134,
      adapter = "com.squareup.server.account.status.features.Reports#ADAPTER"
  )
  public final Reports reports;

  /**
   * Adapter strings ending in FlagsAndPermissions$Name point at classes nested in this file. They
   * must stay in step with the nested class names, because the lookup happens reflectively when
   * the adapter is first used.
   */
  @WireField(
      tag = 142,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Employee#ADAPTER"
  )
  public final Employee employee;

  @WireField(
      tag = 145,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Terminal#ADAPTER"
  )
  public final Terminal terminal;

  @WireField(
      tag = 147,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Timecards#ADAPTER"
  )
  public final Timecards timecards;

    /**
     * Seven optional boolean flags. A null field means the flag was not sent. A null field is not
     * the same as false: populateDefaults and overlay both tell the two apart.
     */
    public static final class Timecards extends AndroidMessage<Timecards, Timecards.Builder>
            implements PopulatesDefaults<Timecards>, OverlaysMessage<Timecards> {
        public static final ProtoAdapter<Timecards> ADAPTER = new ProtoAdapter_Timecards();
        public static final Parcelable.Creator<Timecards> CREATOR = AndroidMessage.newCreator(Timecards.ADAPTER);
        private static final long serialVersionUID = 0L;
        /**
         * Each default below is assigned from the one before it, so every flag defaults to false.
         * Changing this first value changes all seven unless the chain is broken.
         */
        public static final Boolean DEFAULT_BREAK_TRACKING_ENABLED = false;
        public static final Boolean DEFAULT_RECEIPT_SUMMARY = DEFAULT_BREAK_TRACKING_ENABLED;
        public static final Boolean DEFAULT_MANDATORY_BREAK_COMPLETION = DEFAULT_RECEIPT_SUMMARY;
        public static final Boolean DEFAULT_TEAM_MEMBER_NOTES = DEFAULT_MANDATORY_BREAK_COMPLETION;
        public static final Boolean DEFAULT_ANDROID_WORKFLOW = DEFAULT_TEAM_MEMBER_NOTES;
        public static final Boolean DEFAULT_RESTRICT_EARLY_CLOCKIN = DEFAULT_ANDROID_WORKFLOW;
        public static final Boolean DEFAULT_SCHEDULE_ANY_JOB = DEFAULT_RESTRICT_EARLY_CLOCKIN;

        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean break_tracking_enabled;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean receipt_summary;

        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean mandatory_break_completion;

        @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean team_member_notes;

        @WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean android_workflow;

        @WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean restrict_early_clockin;

        @WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean schedule_any_job;

        /**
         * Convenience form that starts with no unknown fields.
         */
        public Timecards(
                Boolean break_tracking_enabled,
                Boolean receipt_summary,
                Boolean mandatory_break_completion,
                Boolean team_member_notes,
                Boolean android_workflow,
                Boolean restrict_early_clockin,
                Boolean schedule_any_job
        ) {
            this(
                    break_tracking_enabled,
                    receipt_summary,
                    mandatory_break_completion,
                    team_member_notes,
                    android_workflow,
                    restrict_early_clockin,
                    schedule_any_job,
                    ByteString.EMPTY
            );
        }

        public Timecards(
                Boolean break_tracking_enabled,
                Boolean receipt_summary,
                Boolean mandatory_break_completion,
                Boolean team_member_notes,
                Boolean android_workflow,
                Boolean restrict_early_clockin,
                Boolean schedule_any_job,
                ByteString unknownFields
        ) {
            super(ADAPTER, unknownFields);
            this.break_tracking_enabled = break_tracking_enabled;
            this.receipt_summary = receipt_summary;
            this.mandatory_break_completion = mandatory_break_completion;
            this.team_member_notes = team_member_notes;
            this.android_workflow = android_workflow;
            this.restrict_early_clockin = restrict_early_clockin;
            this.schedule_any_job = schedule_any_job;
        }

        /**
         * Unknown fields are copied as well, so bytes from a newer schema survive a rebuild.
         */
        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.break_tracking_enabled = break_tracking_enabled;
            builder.receipt_summary = receipt_summary;
            builder.mandatory_break_completion = mandatory_break_completion;
            builder.team_member_notes = team_member_notes;
            builder.android_workflow = android_workflow;
            builder.restrict_early_clockin = restrict_early_clockin;
            builder.schedule_any_job = schedule_any_job;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        /**
         * Unknown fields take part in equality. Two messages with the same seven flags but
         * different unknown bytes are not equal.
         */
        @Override
        public boolean equals(Object other) {
            if (other == this) return true;
            if (!(other instanceof Timecards)) return false;
            Timecards o = (Timecards) other;
            return unknownFields().equals(o.unknownFields())
                    && Internal.equals(break_tracking_enabled, o.break_tracking_enabled)
                    && Internal.equals(receipt_summary, o.receipt_summary)
                    && Internal.equals(mandatory_break_completion, o.mandatory_break_completion)
                    && Internal.equals(team_member_notes, o.team_member_notes)
                    && Internal.equals(android_workflow, o.android_workflow)
                    && Internal.equals(restrict_early_clockin, o.restrict_early_clockin)
                    && Internal.equals(schedule_any_job, o.schedule_any_job);
        }

        /**
         * The result is cached in hashCode, and 0 means "not yet computed". A message whose hash
         * really is 0 is recomputed on every call. A null flag adds 0, while Boolean adds 1231 for
         * true and 1237 for false, so null, true and false all hash differently.
         */
        @Override
        public int hashCode() {
            int result = hashCode;
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (break_tracking_enabled != null ? break_tracking_enabled.hashCode() : 0);
                result = result * 37 + (receipt_summary != null ? receipt_summary.hashCode() : 0);
                result = result * 37 + (mandatory_break_completion != null ? mandatory_break_completion.hashCode() : 0);
                result = result * 37 + (team_member_notes != null ? team_member_notes.hashCode() : 0);
                result = result * 37 + (android_workflow != null ? android_workflow.hashCode() : 0);
                result = result * 37 + (restrict_early_clockin != null ? restrict_early_clockin.hashCode() : 0);
                result = result * 37 + (schedule_any_job != null ? schedule_any_job.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            // Every present field is written with a leading ", ". The first two characters are
            // then replaced by the class name, so the output reads "Timecards{a=true, b=false}".
            // With no fields set, the replace only inserts the prefix and gives "Timecards{}".
            StringBuilder builder = new StringBuilder();
            if (break_tracking_enabled != null) builder.append(", break_tracking_enabled=").append(break_tracking_enabled);
            if (receipt_summary != null) builder.append(", receipt_summary=").append(receipt_summary);
            if (mandatory_break_completion != null) builder.append(", mandatory_break_completion=").append(mandatory_break_completion);
            if (team_member_notes != null) builder.append(", team_member_notes=").append(team_member_notes);
            if (android_workflow != null) builder.append(", android_workflow=").append(android_workflow);
            if (restrict_early_clockin != null) builder.append(", restrict_early_clockin=").append(restrict_early_clockin);
            if (schedule_any_job != null) builder.append(", schedule_any_job=").append(schedule_any_job);
            return builder.replace(0, 2, "Timecards{").append('}').toString();
        }

        /**
         * Fills each null flag with its default (false) and leaves set flags alone. Returns this
         * unchanged, with no new object, when nothing is null.
         */
        @Override
        public Timecards populateDefaults() {
            // The builder is created on the first null field only. Later fields reuse it through
            // requireBuilder.
            Builder b = null;
            if (break_tracking_enabled == null) b = requireBuilder(b).break_tracking_enabled(DEFAULT_BREAK_TRACKING_ENABLED);
            if (receipt_summary == null) b = requireBuilder(b).receipt_summary(DEFAULT_RECEIPT_SUMMARY);
            if (mandatory_break_completion == null) b = requireBuilder(b).mandatory_break_completion(DEFAULT_MANDATORY_BREAK_COMPLETION);
            if (team_member_notes == null) b = requireBuilder(b).team_member_notes(DEFAULT_TEAM_MEMBER_NOTES);
            if (android_workflow == null) b = requireBuilder(b).android_workflow(DEFAULT_ANDROID_WORKFLOW);
            if (restrict_early_clockin == null) b = requireBuilder(b).restrict_early_clockin(DEFAULT_RESTRICT_EARLY_CLOCKIN);
            if (schedule_any_job == null) b = requireBuilder(b).schedule_any_job(DEFAULT_SCHEDULE_ANY_JOB);
            return b == null ? this : b.build();
        }

        /**
         * Every non-null flag in diff replaces the one here, and a null in diff keeps the current
         * value. An all-null diff returns this. Unknown fields come from this message, not from
         * diff. A null diff throws.
         */
        @Override
        public Timecards overlay(Timecards diff) {
            Builder b = null;
            if (diff.break_tracking_enabled != null) b = requireBuilder(b).break_tracking_enabled(diff.break_tracking_enabled);
            if (diff.receipt_summary != null) b = requireBuilder(b).receipt_summary(diff.receipt_summary);
            if (diff.mandatory_break_completion != null) b = requireBuilder(b).mandatory_break_completion(diff.mandatory_break_completion);
            if (diff.team_member_notes != null) b = requireBuilder(b).team_member_notes(diff.team_member_notes);
            if (diff.android_workflow != null) b = requireBuilder(b).android_workflow(diff.android_workflow);
            if (diff.restrict_early_clockin != null) b = requireBuilder(b).restrict_early_clockin(diff.restrict_early_clockin);
            if (diff.schedule_any_job != null) b = requireBuilder(b).schedule_any_job(diff.schedule_any_job);
            return b == null ? this : b.build();
        }

        /**
         * Lazily starts one builder from this message's values, so all changes in one pass land on
         * the same copy.
         */
        private Builder requireBuilder(Builder b) {
            return b != null ? b : newBuilder();
        }

        /**
         * Length-delimited, because a message is written as a length-prefixed byte block when
         * nested in another.
         */
        private static final class ProtoAdapter_Timecards extends ProtoAdapter<Timecards> {
            public ProtoAdapter_Timecards() {
                super(FieldEncoding.LENGTH_DELIMITED, Timecards.class);
            }

            /**
             * Must stay in step with encode. A null flag adds 0 bytes because nothing is written
             * for it. Unknown fields count at their raw size.
             */
            @Override
            public int encodedSize(Timecards value) {
                return BOOL.encodedSizeWithTag(1, value.break_tracking_enabled)
                        + BOOL.encodedSizeWithTag(2, value.receipt_summary)
                        + BOOL.encodedSizeWithTag(3, value.mandatory_break_completion)
                        + BOOL.encodedSizeWithTag(4, value.team_member_notes)
                        + BOOL.encodedSizeWithTag(5, value.android_workflow)
                        + BOOL.encodedSizeWithTag(6, value.restrict_early_clockin)
                        + BOOL.encodedSizeWithTag(7, value.schedule_any_job)
                        + value.unknownFields().size();
            }

            /**
             * Null flags are skipped, so unset flags stay unset after a round trip. Unknown fields
             * are written last, as raw bytes.
             */
            @Override
            public void encode(ProtoWriter writer, Timecards value) throws IOException {
                BOOL.encodeWithTag(writer, 1, value.break_tracking_enabled);
                BOOL.encodeWithTag(writer, 2, value.receipt_summary);
                BOOL.encodeWithTag(writer, 3, value.mandatory_break_completion);
                BOOL.encodeWithTag(writer, 4, value.team_member_notes);
                BOOL.encodeWithTag(writer, 5, value.android_workflow);
                BOOL.encodeWithTag(writer, 6, value.restrict_early_clockin);
                BOOL.encodeWithTag(writer, 7, value.schedule_any_job);
                writer.writeBytes(value.unknownFields());
            }

            /**
             * A tag that appears twice overwrites the earlier value. A tag outside 1 to 7 is kept
             * as an unknown field and not dropped.
             */
            @Override
            public Timecards decode(ProtoReader reader) throws IOException {
                Builder b = new Builder();
                long eom = reader.beginMessage();
                for (int t; (t = reader.nextTag()) != -1; ) {
                    switch (t) {
                        case 1: b.break_tracking_enabled(BOOL.decode(reader)); break;
                        case 2: b.receipt_summary(BOOL.decode(reader)); break;
                        case 3: b.mandatory_break_completion(BOOL.decode(reader)); break;
                        case 4: b.team_member_notes(BOOL.decode(reader)); break;
                        case 5: b.android_workflow(BOOL.decode(reader)); break;
                        case 6: b.restrict_early_clockin(BOOL.decode(reader)); break;
                        case 7: b.schedule_any_job(BOOL.decode(reader)); break;
                        default: reader.readUnknownField(t);
                    }
                }
                // Must run after the loop, because it closes the message started by beginMessage
                // and returns the skipped bytes.
                b.addUnknownFields(reader.endMessageAndGetUnknownFields(eom));
                return b.build();
            }

            /**
             * No flag is marked as redacted, so all flag values are kept and only unknown fields
             * are removed.
             */
            @Override
            public Timecards redact(Timecards value) {
                Builder redacted = value.newBuilder();
                redacted.clearUnknownFields();
                return redacted.build();
            }
        }

        /**
         * Every field is nullable. Leaving one null builds a message where that flag is unset.
         */
        public static final class Builder extends Message.Builder<Timecards, Builder> {
            public Boolean break_tracking_enabled;
            public Boolean receipt_summary;
            public Boolean mandatory_break_completion;
            public Boolean team_member_notes;
            public Boolean android_workflow;
            public Boolean restrict_early_clockin;
            public Boolean schedule_any_job;

            public Builder break_tracking_enabled(Boolean break_tracking_enabled) { this.break_tracking_enabled = break_tracking_enabled; return this; }
            public Builder receipt_summary(Boolean receipt_summary) { this.receipt_summary = receipt_summary; return this; }
            public Builder mandatory_break_completion(Boolean mandatory_break_completion) { this.mandatory_break_completion = mandatory_break_completion; return this; }
            public Builder team_member_notes(Boolean team_member_notes) { this.team_member_notes = team_member_notes; return this; }
            public Builder android_workflow(Boolean android_workflow) { this.android_workflow = android_workflow; return this; }
            public Builder restrict_early_clockin(Boolean restrict_early_clockin) { this.restrict_early_clockin = restrict_early_clockin; return this; }
            public Builder schedule_any_job(Boolean schedule_any_job) { this.schedule_any_job = schedule_any_job; return this; }

            /**
             * The unknown fields gathered through addUnknownFields or in decode are attached here.
             */
            @Override
            public Timecards build() {
                return new Timecards(break_tracking_enabled, receipt_summary, mandatory_break_completion,
                        team_member_notes, android_workflow, restrict_early_clockin, schedule_any_job, super.buildUnknownFields());
            }
        }
    }

    /**
     * Optional boolean flags in the same form as Timecards. Null means not sent.
     */
    public static final class Terminal extends AndroidMessage<Terminal, Terminal.Builder>
            implements PopulatesDefaults<Terminal>, OverlaysMessage<Terminal> {

        /**
         * Codec used to encode and decode Terminal. The constructor passes it to the base message.
         */
        public static final ProtoAdapter<Terminal> ADAPTER = new ProtoAdapter_Terminal();
        public static final Parcelable.Creator<Terminal> CREATOR = AndroidMessage.newCreator(Terminal.ADAPTER);
        private static final long serialVersionUID = 0L;
        /**
         * Same chain as in Timecards: every default below resolves to false through this first
         * value.
         */
        public static final Boolean DEFAULT_APP_CAN_SHOW_CNP_FEES = false;
        public static final Boolean DEFAULT_APP_FEE_TUTORIAL = DEFAULT_APP_CAN_SHOW_CNP_FEES;
        public static final Boolean DEFAULT_CAN_SHOW_FEES = DEFAULT_APP_FEE_TUTORIAL;
        public static final Boolean DEFAULT_DIP_CARD_FOR_CUSTOMER_COF = DEFAULT_CAN_SHOW_FEES;
        public static final Boolean DEFAULT_APP_DIP_COF_POST_PAYMENT = DEFAULT_DIP_CARD_FOR_CUSTOMER_COF;
        public static final Boolean DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU = DEFAULT_APP_DIP_COF_POST_PAYMENT;
        public static final Boolean DEFAULT_APP_CAN_ORDER_R12 = DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU;
        public static final Boolean DEFAULT_APP_CAN_ORDER_R4 = DEFAULT_APP_CAN_ORDER_R12;
        public static final Boolean DEFAULT_APP_CAN_ORDER_R41 = DEFAULT_APP_CAN_ORDER_R4;
        public static final Boolean DEFAULT_APP_X2_DIP_CARD_FOR_CUSTOMER_COF = DEFAULT_APP_CAN_ORDER_R41;
        public static final Boolean DEFAULT_APP_FIRST_PAYMENT_TUTORIAL_V2 = DEFAULT_APP_X2_DIP_CARD_FOR_CUSTOMER_COF;
        public static final Boolean DEFAULT_APP_CAN_SHOW_DISPUTES = DEFAULT_APP_FIRST_PAYMENT_TUTORIAL_V2;
        public static final Boolean DEFAULT_APP_COLLECT_COF_POSTAL_CODE = DEFAULT_APP_CAN_SHOW_DISPUTES;
        public static final Boolean DEFAULT_APP_COLLECT_CNP_POSTAL_CODE = DEFAULT_APP_COLLECT_COF_POSTAL_CODE;
        public static final Boolean DEFAULT_APP_CAN_SHOW_CP_PRICING_CHANGE = DEFAULT_APP_COLLECT_CNP_POSTAL_CODE;
        public static final Boolean DEFAULT_APP_TERMINAL_API_SPM = DEFAULT_APP_CAN_SHOW_CP_PRICING_CHANGE;
        public static final Boolean DEFAULT_ENABLE_LINK_DIPPED_AMEX_FAILURE = DEFAULT_APP_TERMINAL_API_SPM;
        public static final Boolean DEFAULT_USE_DIP_ONLY_DEFINITION_OF_EMV_CAPABLE = DEFAULT_ENABLE_LINK_DIPPED_AMEX_FAILURE;

        /**
         * The tag number, not the field name, identifies this value on the wire. Renaming a field
         * is compatible, but changing or reusing a tag breaks decoding of data written with the
         * old number. The unused tags 13, 14 and 17 to 19 should stay unused for that reason.
         */
        @WireField(
                tag = 1,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_show_cnp_fees;

        @WireField(
                tag = 2,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_fee_tutorial;

        /**
         * Can we surface credit card fees?
         */
        @WireField(
                tag = 3,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_show_fees;

        /**
         * Should this customer dip the card for a customer on file?
         */
        @WireField(
                tag = 4,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean dip_card_for_customer_cof;

        @WireField(
                tag = 5,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_dip_cof_post_payment;

        /**
         * Whether or not to show the settings menu item to order a reader.
         */
        @WireField(
                tag = 6,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_show_order_reader_menu;

        /**
         * Whether or not to allow a merchant to order an R12 reader.
         */
        @WireField(
                tag = 7,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_order_r12;

        /**
         * Whether or not to allow a merchant to order an R4 reader.
         */
        @WireField(
                tag = 8,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_order_r4;

        /**
         * Whether or not to allow a merchant to order an R41 reader.
         */
        @WireField(
                tag = 9,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_order_r41;

        @WireField(
                tag = 10,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_x2_dip_card_for_customer_cof;

        @WireField(
                tag = 11,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_first_payment_tutorial_v2;

        @WireField(
                tag = 12,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_show_disputes;

        /**
         * Tags jump from 12 to 15 and from 16 to 20. The tag number, not the field order, is what
         * goes on the wire, so the numbers must stay as declared.
         */
        @WireField(
                tag = 15,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_collect_cof_postal_code;

        /**
         * Whether or not the app should collect and send the postal code
         * for CNP transactions.
         */
        @WireField(
                tag = 16,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_collect_cnp_postal_code;

        /**
         * Tags jump from 16 to 20 here. Fields are still listed in tag order, and that order is
         * kept in the constructor, newBuilder, equals, hashCode, toString and populateDefaults.
         */
        @WireField(
                tag = 20,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_can_show_cp_pricing_change;

        @WireField(
                tag = 21,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean app_terminal_api_spm;

        @WireField(
                tag = 22,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean enable_link_dipped_amex_failure;

        @WireField(
                tag = 23,
                adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_dip_only_definition_of_emv_capable;

    /**
     * Returns this instance untouched when every field of the overlay is null, so callers can
     * compare by identity to detect "no change". A non-null overlay field replaces the current
     * value; a null one keeps it. The overlay's own unknown fields are never read here, so they
     * are not carried into the result. A null overlay throws NullPointerException on the first
     * field check.
     */
    @Override public Terminal overlay(Terminal overlay) {
      Terminal.Builder builder = null;
      if (overlay.app_can_show_cnp_fees != null) {
        builder = requireBuilder(builder).app_can_show_cnp_fees(overlay.app_can_show_cnp_fees);
      }
      if (overlay.app_fee_tutorial != null) {
        builder = requireBuilder(builder).app_fee_tutorial(overlay.app_fee_tutorial);
      }
      if (overlay.can_show_fees != null) {
        builder = requireBuilder(builder).can_show_fees(overlay.can_show_fees);
      }
      if (overlay.dip_card_for_customer_cof != null) {
        builder = requireBuilder(builder).dip_card_for_customer_cof(overlay.dip_card_for_customer_cof);
      }
      if (overlay.app_dip_cof_post_payment != null) {
        builder = requireBuilder(builder).app_dip_cof_post_payment(overlay.app_dip_cof_post_payment);
      }
      if (overlay.app_can_show_order_reader_menu != null) {
        builder = requireBuilder(builder).app_can_show_order_reader_menu(overlay.app_can_show_order_reader_menu);
      }
      if (overlay.app_can_order_r12 != null) {
        builder = requireBuilder(builder).app_can_order_r12(overlay.app_can_order_r12);
      }
      if (overlay.app_can_order_r4 != null) {
        builder = requireBuilder(builder).app_can_order_r4(overlay.app_can_order_r4);
      }
      if (overlay.app_can_order_r41 != null) {
        builder = requireBuilder(builder).app_can_order_r41(overlay.app_can_order_r41);
      }
      if (overlay.app_x2_dip_card_for_customer_cof != null) {
        builder = requireBuilder(builder).app_x2_dip_card_for_customer_cof(overlay.app_x2_dip_card_for_customer_cof);
      }
      if (overlay.app_first_payment_tutorial_v2 != null) {
        builder = requireBuilder(builder).app_first_payment_tutorial_v2(overlay.app_first_payment_tutorial_v2);
      }
      if (overlay.app_can_show_disputes != null) {
        builder = requireBuilder(builder).app_can_show_disputes(overlay.app_can_show_disputes);
      }
      if (overlay.app_collect_cof_postal_code != null) {
        builder = requireBuilder(builder).app_collect_cof_postal_code(overlay.app_collect_cof_postal_code);
      }
      if (overlay.app_collect_cnp_postal_code != null) {
        builder = requireBuilder(builder).app_collect_cnp_postal_code(overlay.app_collect_cnp_postal_code);
      }
      if (overlay.app_can_show_cp_pricing_change != null) {
        builder = requireBuilder(builder).app_can_show_cp_pricing_change(overlay.app_can_show_cp_pricing_change);
      }
      if (overlay.app_terminal_api_spm != null) {
        builder = requireBuilder(builder).app_terminal_api_spm(overlay.app_terminal_api_spm);
      }
      if (overlay.enable_link_dipped_amex_failure != null) {
        builder = requireBuilder(builder).enable_link_dipped_amex_failure(overlay.enable_link_dipped_amex_failure);
      }
      if (overlay.use_dip_only_definition_of_emv_capable != null) {
        builder = requireBuilder(builder).use_dip_only_definition_of_emv_capable(overlay.use_dip_only_definition_of_emv_capable);
      }
      // A null builder means no field was overridden; building otherwise yields a new instance
      // while this one stays unchanged.
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder only on the first non-null overlay field, so at most one copy is made no
     * matter how many fields are set.
     */
    private Terminal.Builder requireBuilder(Terminal.Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Terminal extends ProtoAdapter<Terminal> {
      public ProtoAdapter_Terminal() {
        // LENGTH_DELIMITED because this type is encoded as an embedded message with a length
        // prefix.
        super(FieldEncoding.LENGTH_DELIMITED, Terminal.class);
      }

      @Override
      public int encodedSize(Terminal value) {
        // Must stay in step with encode(): the same tags, the same fields and the unknown-field
        // bytes, or the declared length of an enclosing message will not match what gets written.
        // Null fields add nothing to the size.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.app_can_show_cnp_fees)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.app_fee_tutorial)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_show_fees)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.dip_card_for_customer_cof)
            + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.app_dip_cof_post_payment)
            + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.app_can_show_order_reader_menu)
            + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.app_can_order_r12)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.app_can_order_r4)
            + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.app_can_order_r41)
            + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.app_x2_dip_card_for_customer_cof)
            + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.app_first_payment_tutorial_v2)
            + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.app_can_show_disputes)
            + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.app_collect_cof_postal_code)
            + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.app_collect_cnp_postal_code)
            + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.app_can_show_cp_pricing_change)
            + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.app_terminal_api_spm)
            + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.enable_link_dipped_amex_failure)
            + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.use_dip_only_definition_of_emv_capable)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Terminal value) throws IOException {
        // Write order follows ascending tag number; encoding with a null value writes nothing for
        // that tag.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.app_can_show_cnp_fees);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.app_fee_tutorial);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_show_fees);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.dip_card_for_customer_cof);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.app_dip_cof_post_payment);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.app_can_show_order_reader_menu);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.app_can_order_r12);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.app_can_order_r4);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.app_can_order_r41);
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.app_x2_dip_card_for_customer_cof);
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.app_first_payment_tutorial_v2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.app_can_show_disputes);
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.app_collect_cof_postal_code);
        ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.app_collect_cnp_postal_code);
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.app_can_show_cp_pricing_change);
        ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.app_terminal_api_spm);
        ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.enable_link_dipped_amex_failure);
        ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.use_dip_only_definition_of_emv_capable);
        // Unknown fields are written last and verbatim, so tags this version does not know survive
        // a decode/encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Terminal decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token must be passed back to endMessageAndGetUnknownFields so the reader can check
        // it has consumed exactly this message's bytes.
        long token = reader.beginMessage();
        // nextTag() returns -1 at the end of this message's bytes. A tag seen twice keeps its last
        // value, because each setter simply overwrites.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.app_can_show_cnp_fees(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.app_fee_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.can_show_fees(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.dip_card_for_customer_cof(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.app_dip_cof_post_payment(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.app_can_show_order_reader_menu(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.app_can_order_r12(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.app_can_order_r4(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.app_can_order_r41(ProtoAdapter.BOOL.decode(reader)); break;
            case 10: builder.app_x2_dip_card_for_customer_cof(ProtoAdapter.BOOL.decode(reader)); break;
            case 11: builder.app_first_payment_tutorial_v2(ProtoAdapter.BOOL.decode(reader)); break;
            case 12: builder.app_can_show_disputes(ProtoAdapter.BOOL.decode(reader)); break;
            case 15: builder.app_collect_cof_postal_code(ProtoAdapter.BOOL.decode(reader)); break;
            case 16: builder.app_collect_cnp_postal_code(ProtoAdapter.BOOL.decode(reader)); break;
            case 20: builder.app_can_show_cp_pricing_change(ProtoAdapter.BOOL.decode(reader)); break;
            case 21: builder.app_terminal_api_spm(ProtoAdapter.BOOL.decode(reader)); break;
            case 22: builder.enable_link_dipped_amex_failure(ProtoAdapter.BOOL.decode(reader)); break;
            case 23: builder.use_dip_only_definition_of_emv_capable(ProtoAdapter.BOOL.decode(reader)); break;
            // Unrecognised tags are read and kept rather than dropped, so they can be re-encoded
            // later.
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Ends the message with the token from beginMessage(); beginMessage and
        // endMessageAndGetUnknownFields must be paired.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Redaction only clears unknown fields; every known flag is kept as is, since none of them
       * is marked for redaction.
       */
      @Override
      public Terminal redact(Terminal value) {
        // newBuilder() starts from the current values, so only the unknown fields cleared below
        // differ in the result.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Setters take null to mean unset and return the builder for chaining. The builder itself
     * performs no validation.
     */
    public static final class Builder extends Message.Builder<Terminal, Builder> {
      public Boolean app_can_show_cnp_fees;

      public Boolean app_fee_tutorial;

      public Boolean can_show_fees;

      public Boolean dip_card_for_customer_cof;

      public Boolean app_dip_cof_post_payment;

      public Boolean app_can_show_order_reader_menu;

      public Boolean app_can_order_r12;

      public Boolean app_can_order_r4;

      public Boolean app_can_order_r41;

      public Boolean app_x2_dip_card_for_customer_cof;

      public Boolean app_first_payment_tutorial_v2;

      public Boolean app_can_show_disputes;

      public Boolean app_collect_cof_postal_code;

      public Boolean app_collect_cnp_postal_code;

      public Boolean app_can_show_cp_pricing_change;

      public Boolean app_terminal_api_spm;

      public Boolean enable_link_dipped_amex_failure;

      public Boolean use_dip_only_definition_of_emv_capable;

      public Builder app_can_show_cnp_fees(Boolean app_can_show_cnp_fees) {
        this.app_can_show_cnp_fees = app_can_show_cnp_fees;
        return this;
      }

      public Builder app_fee_tutorial(Boolean app_fee_tutorial) {
        this.app_fee_tutorial = app_fee_tutorial;
        return this;
      }

      public Builder can_show_fees(Boolean can_show_fees) {
        this.can_show_fees = can_show_fees;
        return this;
      }

      public Builder dip_card_for_customer_cof(Boolean dip_card_for_customer_cof) {
        this.dip_card_for_customer_cof = dip_card_for_customer_cof;
        return this;
      }

      public Builder app_dip_cof_post_payment(Boolean app_dip_cof_post_payment) {
        this.app_dip_cof_post_payment = app_dip_cof_post_payment;
        return this;
      }

      public Builder app_can_show_order_reader_menu(Boolean app_can_show_order_reader_menu) {
        this.app_can_show_order_reader_menu = app_can_show_order_reader_menu;
        return this;
      }

      public Builder app_can_order_r12(Boolean app_can_order_r12) {
        this.app_can_order_r12 = app_can_order_r12;
        return this;
      }

      public Builder app_can_order_r4(Boolean app_can_order_r4) {
        this.app_can_order_r4 = app_can_order_r4;
        return this;
      }

      public Builder app_can_order_r41(Boolean app_can_order_r41) {
        this.app_can_order_r41 = app_can_order_r41;
        return this;
      }

      public Builder app_x2_dip_card_for_customer_cof(Boolean app_x2_dip_card_for_customer_cof) {
        this.app_x2_dip_card_for_customer_cof = app_x2_dip_card_for_customer_cof;
        return this;
      }

      public Builder app_first_payment_tutorial_v2(Boolean app_first_payment_tutorial_v2) {
        this.app_first_payment_tutorial_v2 = app_first_payment_tutorial_v2;
        return this;
      }

      public Builder app_can_show_disputes(Boolean app_can_show_disputes) {
        this.app_can_show_disputes = app_can_show_disputes;
        return this;
      }

      public Builder app_collect_cof_postal_code(Boolean app_collect_cof_postal_code) {
        this.app_collect_cof_postal_code = app_collect_cof_postal_code;
        return this;
      }

      public Builder app_collect_cnp_postal_code(Boolean app_collect_cnp_postal_code) {
        this.app_collect_cnp_postal_code = app_collect_cnp_postal_code;
        return this;
      }

      public Builder app_can_show_cp_pricing_change(Boolean app_can_show_cp_pricing_change) {
        this.app_can_show_cp_pricing_change = app_can_show_cp_pricing_change;
        return this;
      }

      public Builder app_terminal_api_spm(Boolean app_terminal_api_spm) {
        this.app_terminal_api_spm = app_terminal_api_spm;
        return this;
      }

      public Builder enable_link_dipped_amex_failure(Boolean enable_link_dipped_amex_failure) {
        this.enable_link_dipped_amex_failure = enable_link_dipped_amex_failure;
        return this;
      }

      public Builder use_dip_only_definition_of_emv_capable(
          Boolean use_dip_only_definition_of_emv_capable) {
        this.use_dip_only_definition_of_emv_capable = use_dip_only_definition_of_emv_capable;
        return this;
      }

      /**
       * Attaches any unknown fields collected during decoding, or added through the builder, to
       * the built message.
       */
      @Override
      public Terminal build() {
        return new Terminal(this, super.buildUnknownFields());
      }
    }


        /**
         * Every field must be copied here from the builder. A field left out would always be null
         * on the built message and lost on re-encoding.
         */
        public Terminal(Builder builder, ByteString unknownFields) {
            // ADAPTER is handed to the base message so it can encode itself. Unknown fields are
            // kept alongside the declared ones and must not be dropped for re-encoding to stay
            // lossless.
            super(ADAPTER, unknownFields);
            // Values are copied from the builder as they are, with no validation. A null field
            // means the flag was absent on the wire, which is different from an explicit false.
            this.app_can_show_cnp_fees = builder.app_can_show_cnp_fees;
            this.app_fee_tutorial = builder.app_fee_tutorial;
            this.can_show_fees = builder.can_show_fees;
            this.dip_card_for_customer_cof = builder.dip_card_for_customer_cof;
            this.app_dip_cof_post_payment = builder.app_dip_cof_post_payment;
            this.app_can_show_order_reader_menu = builder.app_can_show_order_reader_menu;
            this.app_can_order_r12 = builder.app_can_order_r12;
            this.app_can_order_r4 = builder.app_can_order_r4;
            this.app_can_order_r41 = builder.app_can_order_r41;
            this.app_x2_dip_card_for_customer_cof = builder.app_x2_dip_card_for_customer_cof;
            this.app_first_payment_tutorial_v2 = builder.app_first_payment_tutorial_v2;
            this.app_can_show_disputes = builder.app_can_show_disputes;
            this.app_collect_cof_postal_code = builder.app_collect_cof_postal_code;
            this.app_collect_cnp_postal_code = builder.app_collect_cnp_postal_code;
            this.app_can_show_cp_pricing_change = builder.app_can_show_cp_pricing_change;
            this.app_terminal_api_spm = builder.app_terminal_api_spm;
            this.enable_link_dipped_amex_failure = builder.enable_link_dipped_amex_failure;
            this.use_dip_only_definition_of_emv_capable = builder.use_dip_only_definition_of_emv_capable;
        }

        /**
         * The returned builder starts with every field and the unknown fields of this instance.
         * Changing it does not affect this immutable message.
         */
        @Override
        public Builder newBuilder() {
            // Any field added to the class needs a matching line here, or it is silently reset
            // when a message is copied through its builder.
            Builder builder = new Builder();
            builder.app_can_show_cnp_fees = app_can_show_cnp_fees;
            builder.app_fee_tutorial = app_fee_tutorial;
            builder.can_show_fees = can_show_fees;
            builder.dip_card_for_customer_cof = dip_card_for_customer_cof;
            builder.app_dip_cof_post_payment = app_dip_cof_post_payment;
            builder.app_can_show_order_reader_menu = app_can_show_order_reader_menu;
            builder.app_can_order_r12 = app_can_order_r12;
            builder.app_can_order_r4 = app_can_order_r4;
            builder.app_can_order_r41 = app_can_order_r41;
            builder.app_x2_dip_card_for_customer_cof = app_x2_dip_card_for_customer_cof;
            builder.app_first_payment_tutorial_v2 = app_first_payment_tutorial_v2;
            builder.app_can_show_disputes = app_can_show_disputes;
            builder.app_collect_cof_postal_code = app_collect_cof_postal_code;
            builder.app_collect_cnp_postal_code = app_collect_cnp_postal_code;
            builder.app_can_show_cp_pricing_change = app_can_show_cp_pricing_change;
            builder.app_terminal_api_spm = app_terminal_api_spm;
            builder.enable_link_dipped_amex_failure = enable_link_dipped_amex_failure;
            builder.use_dip_only_definition_of_emv_capable = use_dip_only_definition_of_emv_capable;
            // Unknown fields are carried into the builder so that a modify-and-rebuild round trip
            // keeps data from tags this class does not declare.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object o) {
            // Terminal is final, so the instanceof test admits only true Terminal instances and
            // equality stays symmetric.
            if (o == this) return true;
            if (!(o instanceof Terminal)) return false;
            Terminal other = (Terminal) o;
            // Unknown fields take part in equality. Two messages with identical known flags but
            // different unrecognised wire data are not equal, which keeps equals consistent with
            // hashCode. Internal.equals treats two nulls as equal, so unset matches unset but not
            // false.
            return unknownFields().equals(other.unknownFields())
                    && Internal.equals(app_can_show_cnp_fees, other.app_can_show_cnp_fees)
                    && Internal.equals(app_fee_tutorial, other.app_fee_tutorial)
                    && Internal.equals(can_show_fees, other.can_show_fees)
                    && Internal.equals(dip_card_for_customer_cof, other.dip_card_for_customer_cof)
                    && Internal.equals(app_dip_cof_post_payment, other.app_dip_cof_post_payment)
                    && Internal.equals(app_can_show_order_reader_menu, other.app_can_show_order_reader_menu)
                    && Internal.equals(app_can_order_r12, other.app_can_order_r12)
                    && Internal.equals(app_can_order_r4, other.app_can_order_r4)
                    && Internal.equals(app_can_order_r41, other.app_can_order_r41)
                    && Internal.equals(app_x2_dip_card_for_customer_cof, other.app_x2_dip_card_for_customer_cof)
                    && Internal.equals(app_first_payment_tutorial_v2, other.app_first_payment_tutorial_v2)
                    && Internal.equals(app_can_show_disputes, other.app_can_show_disputes)
                    && Internal.equals(app_collect_cof_postal_code, other.app_collect_cof_postal_code)
                    && Internal.equals(app_collect_cnp_postal_code, other.app_collect_cnp_postal_code)
                    && Internal.equals(app_can_show_cp_pricing_change, other.app_can_show_cp_pricing_change)
                    && Internal.equals(app_terminal_api_spm, other.app_terminal_api_spm)
                    && Internal.equals(enable_link_dipped_amex_failure, other.enable_link_dipped_amex_failure)
                    && Internal.equals(use_dip_only_definition_of_emv_capable, other.use_dip_only_definition_of_emv_capable);
        }

        @Override
        public int hashCode() {
            // The result is cached in the inherited hashCode field, and 0 means "not yet
            // computed". A message whose hash really is 0 is recomputed on every call, which is
            // still correct because every field is final. Each step is result * 37 plus the
            // field's hash, and a null field adds 0. For example, if the unknown fields hash to h
            // and only app_can_show_cnp_fees is true, the first step gives h * 37 + 1231
            // (Boolean.TRUE hashes to 1231, FALSE to 1237). So an unset field and a field set to
            // false hash differently.
            int result = hashCode;
            // The order of the field steps decides the hash value. It must stay the same for any
            // single build, but it does not have to match equals.
            if (result == 0) {
                result = unknownFields().hashCode();
                result = result * 37 + (app_can_show_cnp_fees != null ? app_can_show_cnp_fees.hashCode() : 0);
                result = result * 37 + (app_fee_tutorial != null ? app_fee_tutorial.hashCode() : 0);
                result = result * 37 + (can_show_fees != null ? can_show_fees.hashCode() : 0);
                result = result * 37 + (dip_card_for_customer_cof != null ? dip_card_for_customer_cof.hashCode() : 0);
                result = result * 37 + (app_dip_cof_post_payment != null ? app_dip_cof_post_payment.hashCode() : 0);
                result = result * 37 + (app_can_show_order_reader_menu != null ? app_can_show_order_reader_menu.hashCode() : 0);
                result = result * 37 + (app_can_order_r12 != null ? app_can_order_r12.hashCode() : 0);
                result = result * 37 + (app_can_order_r4 != null ? app_can_order_r4.hashCode() : 0);
                result = result * 37 + (app_can_order_r41 != null ? app_can_order_r41.hashCode() : 0);
                result = result * 37 + (app_x2_dip_card_for_customer_cof != null ? app_x2_dip_card_for_customer_cof.hashCode() : 0);
                result = result * 37 + (app_first_payment_tutorial_v2 != null ? app_first_payment_tutorial_v2.hashCode() : 0);
                result = result * 37 + (app_can_show_disputes != null ? app_can_show_disputes.hashCode() : 0);
                result = result * 37 + (app_collect_cof_postal_code != null ? app_collect_cof_postal_code.hashCode() : 0);
                result = result * 37 + (app_collect_cnp_postal_code != null ? app_collect_cnp_postal_code.hashCode() : 0);
                result = result * 37 + (app_can_show_cp_pricing_change != null ? app_can_show_cp_pricing_change.hashCode() : 0);
                result = result * 37 + (app_terminal_api_spm != null ? app_terminal_api_spm.hashCode() : 0);
                result = result * 37 + (enable_link_dipped_amex_failure != null ? enable_link_dipped_amex_failure.hashCode() : 0);
                result = result * 37 + (use_dip_only_definition_of_emv_capable != null ? use_dip_only_definition_of_emv_capable.hashCode() : 0);
                hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (app_can_show_cnp_fees != null) builder.append(", app_can_show_cnp_fees=").append(app_can_show_cnp_fees);
            if (app_fee_tutorial != null) builder.append(", app_fee_tutorial=").append(app_fee_tutorial);
            if (can_show_fees != null) builder.append(", can_show_fees=").append(can_show_fees);
            if (dip_card_for_customer_cof != null) builder.append(", dip_card_for_customer_cof=").append(dip_card_for_customer_cof);
            if (app_dip_cof_post_payment != null) builder.append(", app_dip_cof_post_payment=").append(app_dip_cof_post_payment);
            if (app_can_show_order_reader_menu != null) builder.append(", app_can_show_order_reader_menu=").append(app_can_show_order_reader_menu);
            if (app_can_order_r12 != null) builder.append(", app_can_order_r12=").append(app_can_order_r12);
            if (app_can_order_r4 != null) builder.append(", app_can_order_r4=").append(app_can_order_r4);
            if (app_can_order_r41 != null) builder.append(", app_can_order_r41=").append(app_can_order_r41);
            if (app_x2_dip_card_for_customer_cof != null) builder.append(", app_x2_dip_card_for_customer_cof=").append(app_x2_dip_card_for_customer_cof);
            if (app_first_payment_tutorial_v2 != null) builder.append(", app_first_payment_tutorial_v2=").append(app_first_payment_tutorial_v2);
            if (app_can_show_disputes != null) builder.append(", app_can_show_disputes=").append(app_can_show_disputes);
            if (app_collect_cof_postal_code != null) builder.append(", app_collect_cof_postal_code=").append(app_collect_cof_postal_code);
            if (app_collect_cnp_postal_code != null) builder.append(", app_collect_cnp_postal_code=").append(app_collect_cnp_postal_code);
            if (app_can_show_cp_pricing_change != null) builder.append(", app_can_show_cp_pricing_change=").append(app_can_show_cp_pricing_change);
            if (app_terminal_api_spm != null) builder.append(", app_terminal_api_spm=").append(app_terminal_api_spm);
            if (enable_link_dipped_amex_failure != null) builder.append(", enable_link_dipped_amex_failure=").append(enable_link_dipped_amex_failure);
            if (use_dip_only_definition_of_emv_capable != null) builder.append(", use_dip_only_definition_of_emv_capable=").append(use_dip_only_definition_of_emv_capable);
            // Every present field is appended with a leading ", ", and the replace swaps that
            // first separator for "Terminal{". When no field is set the buffer is empty, so
            // replace clamps its end to 0 and only inserts the prefix, giving "Terminal{}".
            return builder.replace(0, 2, "Terminal{").append('}').toString();
        }

        @Override
        public Terminal populateDefaults() {
            // The builder stays null until the first unset field is found, so a fully populated
            // message allocates nothing.
            Builder arrayBuilder = null;
            // When no field is null, no builder is made and this same instance is returned
            // unchanged. Otherwise only the null fields are set to their defaults, and a new
            // instance is built.
            if (app_can_show_cnp_fees == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_show_cnp_fees(DEFAULT_APP_CAN_SHOW_CNP_FEES);
            }
            if (app_fee_tutorial == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_fee_tutorial(DEFAULT_APP_FEE_TUTORIAL);
            }
            if (can_show_fees == null) {
                arrayBuilder = requireBuilder(arrayBuilder).can_show_fees(DEFAULT_CAN_SHOW_FEES);
            }
            if (dip_card_for_customer_cof == null) {
                arrayBuilder = requireBuilder(arrayBuilder).dip_card_for_customer_cof(DEFAULT_DIP_CARD_FOR_CUSTOMER_COF);
            }
            if (app_dip_cof_post_payment == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_dip_cof_post_payment(DEFAULT_APP_DIP_COF_POST_PAYMENT);
            }
            if (app_can_show_order_reader_menu == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_show_order_reader_menu(DEFAULT_APP_CAN_SHOW_ORDER_READER_MENU);
            }
            if (app_can_order_r12 == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_order_r12(DEFAULT_APP_CAN_ORDER_R12);
            }
            if (app_can_order_r4 == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_order_r4(DEFAULT_APP_CAN_ORDER_R4);
            }
            if (app_can_order_r41 == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_order_r41(DEFAULT_APP_CAN_ORDER_R41);
            }
            if (app_x2_dip_card_for_customer_cof == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_x2_dip_card_for_customer_cof(DEFAULT_APP_X2_DIP_CARD_FOR_CUSTOMER_COF);
            }
            if (app_first_payment_tutorial_v2 == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_first_payment_tutorial_v2(DEFAULT_APP_FIRST_PAYMENT_TUTORIAL_V2);
            }
            if (app_can_show_disputes == null) {
                arrayBuilder = requireBuilder(arrayBuilder).app_can_show_disputes(DEFAULT_APP_CAN_SHOW_DISPUTES);
            }
            if (app_collect_cof_postal_code == null) {
              arrayBuilder = requireBuilder(arrayBuilder).app_collect_cof_postal_code(
                  DEFAULT_APP_COLLECT_COF_POSTAL_CODE);
            }
            if (app_collect_cnp_postal_code == null) {
              arrayBuilder = requireBuilder(arrayBuilder).app_collect_cnp_postal_code(
                  DEFAULT_APP_COLLECT_CNP_POSTAL_CODE);
            }
            if (app_can_show_cp_pricing_change == null) {
              arrayBuilder = requireBuilder(arrayBuilder).app_can_show_cp_pricing_change(
                  DEFAULT_APP_CAN_SHOW_CP_PRICING_CHANGE);
            }
            if (app_terminal_api_spm == null) {
              arrayBuilder = requireBuilder(arrayBuilder).app_terminal_api_spm(
                  DEFAULT_APP_TERMINAL_API_SPM);
            }
            if (enable_link_dipped_amex_failure == null) {
              arrayBuilder = requireBuilder(arrayBuilder).enable_link_dipped_amex_failure(
                  DEFAULT_ENABLE_LINK_DIPPED_AMEX_FAILURE);
            }
            if (use_dip_only_definition_of_emv_capable == null) {
              arrayBuilder = requireBuilder(arrayBuilder).use_dip_only_definition_of_emv_capable(
                  DEFAULT_USE_DIP_ONLY_DEFINITION_OF_EMV_CAPABLE);
            }
            // The result has every field non-null except where a default is itself null. Calling
            // it again on that result returns the same instance.
            return arrayBuilder != null ? arrayBuilder.build() : this;
        }
    }

  /**
   * Follows the same conventions as Terminal: nullable Boolean flags, a separate adapter, and
   * overlay support.
   */
  public static final class Employee
      extends AndroidMessage<Employee, Employee.Builder>
      implements PopulatesDefaults<Employee>, OverlaysMessage<Employee> {
    public static final ProtoAdapter<Employee> ADAPTER = new ProtoAdapter_Employee();

    /**
     * Serialization is versioned at 0; changing this breaks Java deserialization of instances
     * written earlier.
     */
    private static final long serialVersionUID = 0L;

    /**
     * The Parcelable form is produced through ADAPTER, so parcelling uses the same bytes as the
     * proto encoding, including unknown fields.
     */
    public static final Parcelable.Creator<Employee> CREATOR =
        AndroidMessage.newCreator(ADAPTER);

    /**
     * Every DEFAULT_ constant below is assigned from the one before it, so they all resolve to
     * false. Changing this value changes all of them. To give a later default a different value,
     * assign it directly instead of through the chain.
     */
    public static final Boolean DEFAULT_UPDATED_GUEST_ACCESS = false;

    /**
     * Same value as DEFAULT_UPDATED_GUEST_ACCESS, which is false.
     */
    public static final Boolean DEFAULT_TIME_TRACKING_DEVICE_LEVEL = DEFAULT_UPDATED_GUEST_ACCESS;

    public static final Boolean DEFAULT_USE_REPORTS_GRANULAR_PERMISSIONS = DEFAULT_TIME_TRACKING_DEVICE_LEVEL;

    public static final Boolean DEFAULT_USE_SETTINGS_GRANULAR_PERMISSIONS = DEFAULT_USE_REPORTS_GRANULAR_PERMISSIONS;

    public static final Boolean DEFAULT_USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION = DEFAULT_USE_SETTINGS_GRANULAR_PERMISSIONS;

    public static final Boolean DEFAULT_TEAM_APPLET = DEFAULT_USE_VIEW_DETAILED_SALES_REPORTS_PERMISSION;

    public static final Boolean DEFAULT_SHOW_PASSCODE_SCREEN_ON_STARTUP = DEFAULT_TEAM_APPLET;

    public static final Boolean DEFAULT_TEAM_ADD_ON = DEFAULT_SHOW_PASSCODE_SCREEN_ON_STARTUP;

    public static final Boolean DEFAULT_TEAM_MEMBER_BADGES = DEFAULT_TEAM_ADD_ON;

    /**
     * The end of the alias chain; it is still false.
     */
    public static final Boolean DEFAULT_X2_TEAM_BADGES_AUTH_REDESIGN = DEFAULT_TEAM_MEMBER_BADGES;

    /**
     * As in Terminal, these flags are nullable. A null value is not replaced by its DEFAULT_
     * constant at decode time; the constants are separate values for callers to fall back on.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean updated_guest_access;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean time_tracking_device_level;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_reports_granular_permissions;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_settings_granular_permissions;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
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

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean team_applet;
        /**
         * Field declaration order here is alphabetical, while the wire tags run from 1 to 10 in a
         * different order. The tag, not the position, fixes the encoding, and changing a tag
         * breaks compatibility with data that is already encoded.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 7)
        public final Boolean show_passcode_screen_on_startup;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean team_add_on;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean team_member_badges;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean x2_team_badges_auth_redesign;

  }

  /**
   * The adapter string names the nested class by its binary name with '$', so renaming or moving
   * Devplatmobile breaks this lookup.
   */
  @WireField(
      tag = 149,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Devplatmobile#ADAPTER"
  )
  public final Devplatmobile devplatmobile;

  @WireField(
      tag = 153,
      adapter = "com.squareup.server.account.status.features.Bizbank#ADAPTER"
  )
  public final Bizbank bizbank;

  @WireField(
      tag = 154,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Fees#ADAPTER"
  )
  public final Fees fees;

  /**
   * Message holding one optional flag. Null means the sender left it out, which is different from
   * false.
   */
  public static final class Devplatmobile extends AndroidMessage<Devplatmobile, Devplatmobile.Builder>
  implements PopulatesDefaults<Devplatmobile>,
  OverlaysMessage<Devplatmobile> {

    private static final long serialVersionUID = 0L;

    /**
     * Declared before CREATOR for the same static initialisation order reason as the outer
     * ADAPTER.
     */
    public static final ProtoAdapter<Devplatmobile> ADAPTER = new ProtoAdapter_Devplatmobile();

    public static final Parcelable.Creator<Devplatmobile> CREATOR = AndroidMessage.<Devplatmobile, Builder>newCreator(ADAPTER);

    public static final Boolean DEFAULT_USE_PAYSDK = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_paysdk;

    public Devplatmobile(Boolean use_paysdk) {
      this(use_paysdk, ByteString.EMPTY);
    }

    public Devplatmobile(Boolean use_paysdk, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.use_paysdk = use_paysdk;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.use_paysdk = use_paysdk;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Devplatmobile)) return false;
      Devplatmobile o = (Devplatmobile) other;
      // Unknown fields take part in equality, so two messages with the same flag but different
      // unknown bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(use_paysdk, o.use_paysdk);
    }

    @Override
    public int hashCode() {
      // A cached value of 0 means the hash has not been computed yet. A hash that really is 0 is
      // just recomputed on each call.
      int result = hashCode;
      if (result == 0) {
        int hashCode = unknownFields().hashCode();
        hashCode = hashCode * 37 + (use_paysdk != null ? use_paysdk.hashCode() : 0);
        result = hashCode;
        this.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (use_paysdk != null) builder.append(", use_paysdk=").append(use_paysdk);
      // Strips the leading ", " from the first field. With no field set, replace clamps to the
      // empty length and the result is "Devplatmobile{}".
      return builder.replace(0, 2, "Devplatmobile{").append('}').toString();
    }

    @Override
    public Devplatmobile populateDefaults() {
      // Returns this same instance when the flag is already set. Otherwise it returns a copy with
      // false that keeps this message's unknown fields.
      return use_paysdk == null
          ? requireBuilder(null).use_paysdk(DEFAULT_USE_PAYSDK).build()
          : this;
    }

    @Override
    public Devplatmobile overlay(Devplatmobile received) {
      return received.use_paysdk != null
          ? requireBuilder(null).use_paysdk(received.use_paysdk).build()
          : this;
    }

    /**
     * Every caller passes null, so this always starts a fresh builder copied from this message.
     */
    private Builder requireBuilder(Builder builder) {
      return builder != null ? builder : newBuilder();
    }

    public static final class Builder extends Message.Builder<Devplatmobile, Builder> {
      public Boolean use_paysdk;

      public Builder use_paysdk(Boolean use_paysdk) {
        this.use_paysdk = use_paysdk;
        return this;
      }

      @Override
      public Devplatmobile build() {
        return new Devplatmobile(use_paysdk, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Devplatmobile extends ProtoAdapter<Devplatmobile> {
      public ProtoAdapter_Devplatmobile() {
        super(FieldEncoding.LENGTH_DELIMITED, Devplatmobile.class);
      }

      @Override
      public int encodedSize(Devplatmobile value) {
        // Must agree byte for byte with encode. A null flag adds 0 bytes; a set flag adds 2 (one
        // tag byte, one value byte).
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_paysdk) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Devplatmobile value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_paysdk);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Devplatmobile decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // If tag 1 appears more than once, the last value read wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.use_paysdk(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognised tags are kept rather than dropped, so they survive re-encoding.
              reader.readUnknownField(tag);
            }
          }
        }
        // Must run after the loop: the unknown fields gathered while reading are only returned
        // when the message is ended.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Devplatmobile redact(Devplatmobile value) {
        // Only unknown fields are removed. The flag is not treated as sensitive and passes through
        // as is.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Same shape and rules as Devplatmobile. The single optional flag is null when absent and
   * defaults to false.
   */
  public static final class Fees extends AndroidMessage<Fees, Fees.Builder>
  implements PopulatesDefaults<Fees>,
  OverlaysMessage<Fees> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Fees> ADAPTER = new ProtoAdapter_Fees();

    public static final Parcelable.Creator<Fees> CREATOR = AndroidMessage.<Fees, Builder>newCreator(ADAPTER);

    public static final Boolean DEFAULT_TUTORIAL_SHOW_INTERAC_LIMIT = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean tutorial_show_interac_limit;

    public Fees(Boolean tutorial_show_interac_limit) {
      this(tutorial_show_interac_limit, ByteString.EMPTY);
    }

    public Fees(Boolean tutorial_show_interac_limit, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.tutorial_show_interac_limit = tutorial_show_interac_limit;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.tutorial_show_interac_limit = tutorial_show_interac_limit;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Fees)) return false;
      Fees o = (Fees) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(tutorial_show_interac_limit, o.tutorial_show_interac_limit);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        // Same lazy caching as Devplatmobile.hashCode. A hash of 0 is recomputed each time.
        int hashCode = unknownFields().hashCode();
        hashCode = hashCode * 37 + (tutorial_show_interac_limit != null ? tutorial_show_interac_limit.hashCode() : 0);
        result = hashCode;
        this.hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (tutorial_show_interac_limit != null) builder.append(", tutorial_show_interac_limit=").append(tutorial_show_interac_limit);
      // An empty builder yields "Fees{}". Otherwise the leading ", " is replaced.
      return builder.replace(0, 2, "Fees{").append('}').toString();
    }

    @Override
    public Fees populateDefaults() {
      return tutorial_show_interac_limit == null
          ? requireBuilder(null).tutorial_show_interac_limit(DEFAULT_TUTORIAL_SHOW_INTERAC_LIMIT).build()
          : this;
    }

    @Override
    public Fees overlay(Fees received) {
      // A non-null received flag replaces this one. Unknown fields are kept from this, and
      // received must not be null.
      return received.tutorial_show_interac_limit != null
          ? requireBuilder(null).tutorial_show_interac_limit(received.tutorial_show_interac_limit).build()
          : this;
    }

    private Builder requireBuilder(Builder builder) {
      return builder != null ? builder : newBuilder();
    }

    public static final class Builder extends Message.Builder<Fees, Builder> {
      public Boolean tutorial_show_interac_limit;

      public Builder tutorial_show_interac_limit(Boolean tutorial_show_interac_limit) {
        this.tutorial_show_interac_limit = tutorial_show_interac_limit;
        return this;
      }

      @Override
      public Fees build() {
        return new Fees(tutorial_show_interac_limit, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Fees extends ProtoAdapter<Fees> {
      public ProtoAdapter_Fees() {
        super(FieldEncoding.LENGTH_DELIMITED, Fees.class);
      }

      @Override
      public int encodedSize(Fees value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.tutorial_show_interac_limit) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Fees value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.tutorial_show_interac_limit);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Fees decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // If tag 1 repeats, the last value wins. Other tags are kept as unknown fields.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.tutorial_show_interac_limit(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Fees redact(Fees value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  @WireField(
      tag = 156,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$ReaderFw#ADAPTER"
  )
  public final ReaderFw readerfw;

  /**
   * Support is carried under tag 157 of the outer message. Changing the tag breaks decoding of
   * data written with this one.
   */
  @WireField(
      tag = 157,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Support#ADAPTER"
  )
  public final Support support;

  public static final class Support extends AndroidMessage<Support, Support.Builder>
      implements PopulatesDefaults<Support>, OverlaysMessage<Support> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<Support> ADAPTER = new ProtoAdapter_Support();

    /**
     * Parceling goes through ADAPTER, so the parcel holds the proto encoding, including unknown
     * fields.
     */
    public static final Parcelable.Creator<Support> CREATOR =
        AndroidMessage.newCreator(ADAPTER);

    public static final Boolean DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS = false;

    /**
     * Every default in this chain reads the one above it, so all are false except
     * DEFAULT_CAN_DISPLAY_SUPPORT_HELP. Changing DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS also
     * changes the three constants below it and DEFAULT_R12_TUTORIAL_NO_SWIPE_CARDS.
     */
    public static final Boolean DEFAULT_STREAMING_LEDGER_UPLOAD = DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS;

    public static final Boolean DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING = DEFAULT_STREAMING_LEDGER_UPLOAD;

    public static final Boolean DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING_ANDROID_TABLET = DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING;

    /**
     * This is the only true default in Support. DEFAULT_R12_TUTORIAL_NO_SWIPE_CARDS skips it and
     * chains from the tablet flag, so it stays false.
     */
    public static final Boolean DEFAULT_CAN_DISPLAY_SUPPORT_HELP = true;

    public static final Boolean DEFAULT_R12_TUTORIAL_NO_SWIPE_CARDS = DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING_ANDROID_TABLET;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean upload_ledger_and_diagnostics;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean streaming_ledger_upload;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_display_support_messaging;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_display_support_messaging_android_tablet;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_display_support_help;

    /**
     * Tags 5 to 7 are not used in Support. Reading data that holds them keeps them as unknown
     * fields.
     */
    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean r12_tutorial_no_swipe_cards;

    public Support(Boolean upload_ledger_and_diagnostics, Boolean streaming_ledger_upload,
        Boolean can_display_support_messaging, Boolean can_display_support_messaging_android_tablet,
        Boolean can_display_support_help, Boolean r12_tutorial_no_swipe_cards) {
      // With no unknown fields given, ByteString.EMPTY is used, so this instance re-encodes only
      // its declared fields.
      this(upload_ledger_and_diagnostics, streaming_ledger_upload, can_display_support_messaging, can_display_support_messaging_android_tablet, can_display_support_help, r12_tutorial_no_swipe_cards, ByteString.EMPTY);
    }

    public Support(Boolean upload_ledger_and_diagnostics, Boolean streaming_ledger_upload,
        Boolean can_display_support_messaging, Boolean can_display_support_messaging_android_tablet,
        Boolean can_display_support_help, Boolean r12_tutorial_no_swipe_cards, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.upload_ledger_and_diagnostics = upload_ledger_and_diagnostics;
      this.streaming_ledger_upload = streaming_ledger_upload;
      this.can_display_support_messaging = can_display_support_messaging;
      this.can_display_support_messaging_android_tablet = can_display_support_messaging_android_tablet;
      this.can_display_support_help = can_display_support_help;
      this.r12_tutorial_no_swipe_cards = r12_tutorial_no_swipe_cards;
    }

    /**
     * The builder starts from this message's values and unknown fields, so build() without changes
     * gives an equal message.
     */
    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.upload_ledger_and_diagnostics = upload_ledger_and_diagnostics;
      builder.streaming_ledger_upload = streaming_ledger_upload;
      builder.can_display_support_messaging = can_display_support_messaging;
      builder.can_display_support_messaging_android_tablet = can_display_support_messaging_android_tablet;
      builder.can_display_support_help = can_display_support_help;
      builder.r12_tutorial_no_swipe_cards = r12_tutorial_no_swipe_cards;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Unknown fields take part in equality. Two messages with equal known fields but different
     * unknown bytes are not equal.
     */
    @Override public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Support)) return false;
      Support o = (Support) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(upload_ledger_and_diagnostics, o.upload_ledger_and_diagnostics)
          && Internal.equals(streaming_ledger_upload, o.streaming_ledger_upload)
          && Internal.equals(can_display_support_messaging, o.can_display_support_messaging)
          && Internal.equals(can_display_support_messaging_android_tablet, o.can_display_support_messaging_android_tablet)
          && Internal.equals(can_display_support_help, o.can_display_support_help)
          && Internal.equals(r12_tutorial_no_swipe_cards, o.r12_tutorial_no_swipe_cards);
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning not yet computed. A
     * message whose hash really is 0 is recomputed on every call. Each field is folded in with
     * multiplier 37, and a null field counts as 0.
     */
    @Override public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (upload_ledger_and_diagnostics != null ? upload_ledger_and_diagnostics.hashCode() : 0);
        result = result * 37 + (streaming_ledger_upload != null ? streaming_ledger_upload.hashCode() : 0);
        result = result * 37 + (can_display_support_messaging != null ? can_display_support_messaging.hashCode() : 0);
        result = result * 37 + (can_display_support_messaging_android_tablet != null ? can_display_support_messaging_android_tablet.hashCode() : 0);
        result = result * 37 + (can_display_support_help != null ? can_display_support_help.hashCode() : 0);
        result = result * 37 + (r12_tutorial_no_swipe_cards != null ? r12_tutorial_no_swipe_cards.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (upload_ledger_and_diagnostics != null) builder.append(", upload_ledger_and_diagnostics=").append(upload_ledger_and_diagnostics);
      if (streaming_ledger_upload != null) builder.append(", streaming_ledger_upload=").append(streaming_ledger_upload);
      if (can_display_support_messaging != null) builder.append(", can_display_support_messaging=").append(can_display_support_messaging);
      if (can_display_support_messaging_android_tablet != null) builder.append(", can_display_support_messaging_android_tablet=").append(can_display_support_messaging_android_tablet);
      if (can_display_support_help != null) builder.append(", can_display_support_help=").append(can_display_support_help);
      if (r12_tutorial_no_swipe_cards != null) builder.append(", r12_tutorial_no_swipe_cards=").append(r12_tutorial_no_swipe_cards);
      // Each present field was appended with a leading ", ", so the first two characters are
      // swapped for the class name. With every field null the builder is empty, the replace clamps
      // to its length, and the result is "Support{}".
      return builder.replace(0, 2, "Support{").append('}').toString();
    }

    /**
     * Only null fields are filled, and set values are never replaced. If nothing is null, this
     * same instance is returned. Otherwise a single builder is made at the first null and reused,
     * and unknown fields carry over through newBuilder.
     */
    @Override public Support populateDefaults() {
      Builder builder = null;
      if (upload_ledger_and_diagnostics == null) builder = requireBuilder(builder).upload_ledger_and_diagnostics(DEFAULT_UPLOAD_LEDGER_AND_DIAGNOSTICS);
      if (streaming_ledger_upload == null) builder = requireBuilder(builder).streaming_ledger_upload(DEFAULT_STREAMING_LEDGER_UPLOAD);
      if (can_display_support_messaging == null) builder = requireBuilder(builder).can_display_support_messaging(DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING);
      if (can_display_support_messaging_android_tablet == null) builder = requireBuilder(builder).can_display_support_messaging_android_tablet(DEFAULT_CAN_DISPLAY_SUPPORT_MESSAGING_ANDROID_TABLET);
      if (can_display_support_help == null) builder = requireBuilder(builder).can_display_support_help(DEFAULT_CAN_DISPLAY_SUPPORT_HELP);
      if (r12_tutorial_no_swipe_cards == null) builder = requireBuilder(builder).r12_tutorial_no_swipe_cards(DEFAULT_R12_TUTORIAL_NO_SWIPE_CARDS);
      return builder == null ? this : builder.build();
    }

    /**
     * Fields that theirs sets override ours, and a null in theirs keeps our value. If theirs sets
     * nothing, this same instance is returned. The result keeps only our unknown fields. A null
     * theirs throws.
     */
    @Override public Support overlay(Support theirs) {
      Builder builder = null;
      if (theirs.upload_ledger_and_diagnostics != null) builder = requireBuilder(builder).upload_ledger_and_diagnostics(theirs.upload_ledger_and_diagnostics);
      if (theirs.streaming_ledger_upload != null) builder = requireBuilder(builder).streaming_ledger_upload(theirs.streaming_ledger_upload);
      if (theirs.can_display_support_messaging != null) builder = requireBuilder(builder).can_display_support_messaging(theirs.can_display_support_messaging);
      if (theirs.can_display_support_messaging_android_tablet != null) builder = requireBuilder(builder).can_display_support_messaging_android_tablet(theirs.can_display_support_messaging_android_tablet);
      if (theirs.can_display_support_help != null) builder = requireBuilder(builder).can_display_support_help(theirs.can_display_support_help);
      if (theirs.r12_tutorial_no_swipe_cards != null) builder = requireBuilder(builder).r12_tutorial_no_swipe_cards(theirs.r12_tutorial_no_swipe_cards);
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder lazily, so populateDefaults and overlay allocate nothing when no field
     * changes.
     */
    private Builder requireBuilder(Builder builder) {
      return builder != null ? builder : newBuilder();
    }

    public static final class Builder extends Message.Builder<Support, Builder> {

      public Boolean upload_ledger_and_diagnostics;

      public Boolean streaming_ledger_upload;

      public Boolean can_display_support_messaging;

      public Boolean can_display_support_messaging_android_tablet;

      public Boolean can_display_support_help;

      public Boolean r12_tutorial_no_swipe_cards;

      public Builder() {
      }

      public Builder upload_ledger_and_diagnostics(Boolean upload_ledger_and_diagnostics) {
        this.upload_ledger_and_diagnostics = upload_ledger_and_diagnostics;
        return this;
      }

      public Builder streaming_ledger_upload(Boolean streaming_ledger_upload) {
        this.streaming_ledger_upload = streaming_ledger_upload;
        return this;
      }

      public Builder can_display_support_messaging(Boolean can_display_support_messaging) {
        this.can_display_support_messaging = can_display_support_messaging;
        return this;
      }

      public Builder can_display_support_messaging_android_tablet(Boolean can_display_support_messaging_android_tablet) {
        this.can_display_support_messaging_android_tablet = can_display_support_messaging_android_tablet;
        return this;
      }

      public Builder can_display_support_help(Boolean can_display_support_help) {
        this.can_display_support_help = can_display_support_help;
        return this;
      }

      public Builder r12_tutorial_no_swipe_cards(Boolean r12_tutorial_no_swipe_cards) {
        this.r12_tutorial_no_swipe_cards = r12_tutorial_no_swipe_cards;
        return this;
      }

      /**
       * Fields left null stay unset. Call populateDefaults on the result to turn them into the
       * DEFAULT_ values.
       */
      @Override public Support build() {
        return new Support(upload_ledger_and_diagnostics, streaming_ledger_upload, can_display_support_messaging, can_display_support_messaging_android_tablet, can_display_support_help, r12_tutorial_no_swipe_cards, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Support extends ProtoAdapter<Support> {
      public ProtoAdapter_Support() {
        // Boolean flags are grouped into an embedded message, so the whole Support value travels
        // length-delimited.
        super(FieldEncoding.LENGTH_DELIMITED, Support.class);
      }

      /**
       * Must stay in step with encode: the same tags, and unknown fields counted last. Null fields
       * add nothing to the size.
       */
      @Override public int encodedSize(Support value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.upload_ledger_and_diagnostics)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.streaming_ledger_upload)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_display_support_messaging)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_display_support_messaging_android_tablet)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_display_support_help)
            + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.r12_tutorial_no_swipe_cards)
            + value.unknownFields().size();
      }

      /**
       * Null fields are left off the wire, so unset and default stay distinct after a round trip.
       * Unknown fields are written back unchanged after the known ones.
       */
      @Override public void encode(ProtoWriter writer, Support value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.upload_ledger_and_diagnostics);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.streaming_ledger_upload);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_display_support_messaging);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_display_support_messaging_android_tablet);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_display_support_help);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.r12_tutorial_no_swipe_cards);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * If a tag repeats, the last value wins because the setter overwrites. Tags not listed,
       * including 5 to 7, are kept as unknown fields rather than dropped.
       */
      @Override public Support decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.upload_ledger_and_diagnostics(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.streaming_ledger_upload(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.can_display_support_messaging(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.can_display_support_messaging_android_tablet(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.can_display_support_help(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.r12_tutorial_no_swipe_cards(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // Must come after the loop, since the unknown fields gathered under this token are only
        // complete once the message ends.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Only unknown fields are cleared. Every declared flag passes through unchanged.
       */
      @Override public Support redact(Support value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  /**
   * Holds Boolean flags in the same pattern as Support, and the same null-means-unset rules apply
   * to each.
   */
  public static final class ReaderFw extends AndroidMessage<ReaderFw, ReaderFw.Builder>
      implements PopulatesDefaults<ReaderFw>, OverlaysMessage<ReaderFw> {

    private static final long serialVersionUID = 0L;

    public static final ProtoAdapter<ReaderFw> ADAPTER = new ProtoAdapter_ReaderFw();

    public static final Parcelable.Creator<ReaderFw> CREATOR =
        AndroidMessage.newCreator(ADAPTER);
    /**
     * This is the root value for every other DEFAULT_ constant in this class.
     */
    public static final Boolean DEFAULT_QUICKCHIP_FW209030 = false;

    /**
     * Each ReaderFw default chains from the one above it, back to DEFAULT_QUICKCHIP_FW209030, so
     * all are false. Editing an early constant changes every later one unless that one is given
     * its own literal.
     */
    public static final Boolean DEFAULT_PINBLOCK_FORMAT_V2 = DEFAULT_QUICKCHIP_FW209030;

    public static final Boolean DEFAULT_ACCOUNT_TYPE_SELECTION = DEFAULT_PINBLOCK_FORMAT_V2;

    public static final Boolean DEFAULT_SPOC_PRNG_SEED = DEFAULT_ACCOUNT_TYPE_SELECTION;

    public static final Boolean DEFAULT_COMMON_DEBIT_SUPPORT = DEFAULT_SPOC_PRNG_SEED;

    public static final Boolean DEFAULT_SONIC_BRANDING = DEFAULT_COMMON_DEBIT_SUPPORT;

    public static final Boolean DEFAULT_FELICA_NOTIFICATION = DEFAULT_SONIC_BRANDING;

    public static final Boolean DEFAULT_COMMON_DEBIT_VISA = DEFAULT_FELICA_NOTIFICATION;

    public static final Boolean DEFAULT_COMMON_DEBIT_MASTERCARD = DEFAULT_COMMON_DEBIT_VISA;

    public static final Boolean DEFAULT_COMMON_DEBIT_DISCOVER = DEFAULT_COMMON_DEBIT_MASTERCARD;

    public static final Boolean DEFAULT_SHUTDOWN_TIMER_ADD_2HR_FW313033 = DEFAULT_COMMON_DEBIT_DISCOVER;

    public static final Boolean DEFAULT_SHUTDOWN_TIMER_ADD_4HR_FW313033 = DEFAULT_SHUTDOWN_TIMER_ADD_2HR_FW313033;

    public static final Boolean DEFAULT_SHUTDOWN_TIMER_EXTEND_DISCONNECT_FW313033 = DEFAULT_SHUTDOWN_TIMER_ADD_4HR_FW313033;

    public static final Boolean DEFAULT_LEAST_COST_ROUTING_BINLIST = DEFAULT_SHUTDOWN_TIMER_EXTEND_DISCONNECT_FW313033;

    public static final Boolean DEFAULT_ENABLE_TRANSACTION_RESPONSE_V2_FW316025 = DEFAULT_LEAST_COST_ROUTING_BINLIST;

    public static final Boolean DEFAULT_ENABLE_EARLY_RESET = DEFAULT_ENABLE_TRANSACTION_RESPONSE_V2_FW316025;

    public static final Boolean DEFAULT_EMV_RRR = DEFAULT_ENABLE_EARLY_RESET;

    public static final Boolean DEFAULT_DISABLE_SWIPE_PAN_MASKING = DEFAULT_EMV_RRR;

    public static final Boolean DEFAULT_ENABLE_EARLY_RESET_BLE_FW322000 = DEFAULT_DISABLE_SWIPE_PAN_MASKING;

    public static final Boolean DEFAULT_MULTIPLE_AUTH_REQUESTS = DEFAULT_ENABLE_EARLY_RESET_BLE_FW322000;

    public static final Boolean DEFAULT_PAIR_FROM_CONNECTED = DEFAULT_MULTIPLE_AUTH_REQUESTS;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_AMEX = DEFAULT_PAIR_FROM_CONNECTED;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_DISCOVER = DEFAULT_STORE_AND_FORWARD_AMEX;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_EFTPOS = DEFAULT_STORE_AND_FORWARD_DISCOVER;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_INTERAC = DEFAULT_STORE_AND_FORWARD_EFTPOS;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_JCB = DEFAULT_STORE_AND_FORWARD_INTERAC;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_MASTERCARD = DEFAULT_STORE_AND_FORWARD_JCB;

    public static final Boolean DEFAULT_STORE_AND_FORWARD_VISA = DEFAULT_STORE_AND_FORWARD_MASTERCARD;

    /**
     * The tag number, not the Java name, identifies the field on the wire. Tags 1 through 28 are
     * taken, so a new flag needs an unused number, and an existing tag must keep its meaning for
     * already-encoded data to decode correctly. The fields are boxed so that null can mean "not
     * sent", separately from false.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean quickchip_fw209030;

    /**
     * Only fields that are null get a default; an explicit false or true is kept. For example, a
     * message with just emv_rrr set to true comes back with emv_rrr true and every other flag
     * false. Calling this on an already populated message returns the same instance.
     */
    @Override
    public ReaderFw populateDefaults() {
      // A null builder means nothing has changed yet. This lets the method return this without
      // building a copy.
      Builder builder = null;
      // A null field is one that was absent from the decoded message. False is a real value and is
      // left as it is.
      if (quickchip_fw209030 == null) {
        builder = requireBuilder(builder).quickchip_fw209030(DEFAULT_QUICKCHIP_FW209030);
      }
      if (pinblock_format_v2 == null) {
        builder = requireBuilder(builder).pinblock_format_v2(DEFAULT_PINBLOCK_FORMAT_V2);
      }
      if (account_type_selection == null) {
        builder = requireBuilder(builder).account_type_selection(DEFAULT_ACCOUNT_TYPE_SELECTION);
      }
      if (spoc_prng_seed == null) {
        builder = requireBuilder(builder).spoc_prng_seed(DEFAULT_SPOC_PRNG_SEED);
      }
      if (common_debit_support == null) {
        builder = requireBuilder(builder).common_debit_support(DEFAULT_COMMON_DEBIT_SUPPORT);
      }
      if (sonic_branding == null) {
        builder = requireBuilder(builder).sonic_branding(DEFAULT_SONIC_BRANDING);
      }
      if (felica_notification == null) {
        builder = requireBuilder(builder).felica_notification(DEFAULT_FELICA_NOTIFICATION);
      }
      if (common_debit_visa == null) {
        builder = requireBuilder(builder).common_debit_visa(DEFAULT_COMMON_DEBIT_VISA);
      }
      if (common_debit_mastercard == null) {
        builder = requireBuilder(builder).common_debit_mastercard(DEFAULT_COMMON_DEBIT_MASTERCARD);
      }
      if (common_debit_discover == null) {
        builder = requireBuilder(builder).common_debit_discover(DEFAULT_COMMON_DEBIT_DISCOVER);
      }
      if (shutdown_timer_add_2hr_fw313033 == null) {
        builder =
            requireBuilder(builder).shutdown_timer_add_2hr_fw313033(
                DEFAULT_SHUTDOWN_TIMER_ADD_2HR_FW313033
            );
      }
      if (shutdown_timer_add_4hr_fw313033 == null) {
        builder =
            requireBuilder(builder).shutdown_timer_add_4hr_fw313033(
                DEFAULT_SHUTDOWN_TIMER_ADD_4HR_FW313033
            );
      }
      if (shutdown_timer_extend_disconnect_fw313033 == null) {
        builder =
            requireBuilder(builder).shutdown_timer_extend_disconnect_fw313033(
                DEFAULT_SHUTDOWN_TIMER_EXTEND_DISCONNECT_FW313033
            );
      }
      if (least_cost_routing_binlist == null) {
        builder =
            requireBuilder(builder).least_cost_routing_binlist(DEFAULT_LEAST_COST_ROUTING_BINLIST);
      }
      if (enable_transaction_response_v2_fw316025 == null) {
        builder =
            requireBuilder(builder).enable_transaction_response_v2_fw316025(
                DEFAULT_ENABLE_TRANSACTION_RESPONSE_V2_FW316025
            );
      }
      if (enable_early_reset == null) {
        builder =
            requireBuilder(builder).enable_early_reset(DEFAULT_ENABLE_EARLY_RESET);
      }
      if (emv_rrr == null) {
        builder = requireBuilder(builder).emv_rrr(DEFAULT_EMV_RRR);
      }
      if (disable_swipe_pan_masking == null) {
        builder = requireBuilder(builder).disable_swipe_pan_masking(DEFAULT_DISABLE_SWIPE_PAN_MASKING);
      }
      if (enable_early_reset_ble_fw322000 == null) {
        builder = requireBuilder(builder).enable_early_reset_ble_fw322000(
            DEFAULT_ENABLE_EARLY_RESET_BLE_FW322000);
      }
      if (multiple_auth_requests == null) {
        builder = requireBuilder(builder).multiple_auth_requests(DEFAULT_MULTIPLE_AUTH_REQUESTS);
      }
      if (pair_from_connected == null) {
        builder = requireBuilder(builder).pair_from_connected(DEFAULT_PAIR_FROM_CONNECTED);
      }
      if (store_and_forward_amex == null) {
        builder = requireBuilder(builder).store_and_forward_amex(DEFAULT_STORE_AND_FORWARD_AMEX);
      }
      if (store_and_forward_discover == null) {
        builder =
            requireBuilder(builder).store_and_forward_discover(DEFAULT_STORE_AND_FORWARD_DISCOVER);
      }
      if (store_and_forward_eftpos == null) {
        builder =
            requireBuilder(builder).store_and_forward_eftpos(DEFAULT_STORE_AND_FORWARD_EFTPOS);
      }
      if (store_and_forward_interac == null) {
        builder =
            requireBuilder(builder).store_and_forward_interac(DEFAULT_STORE_AND_FORWARD_INTERAC);
      }
      if (store_and_forward_jcb == null) {
        builder = requireBuilder(builder).store_and_forward_jcb(DEFAULT_STORE_AND_FORWARD_JCB);
      }
      if (store_and_forward_mastercard == null) {
        builder =
            requireBuilder(builder).store_and_forward_mastercard(DEFAULT_STORE_AND_FORWARD_MASTERCARD);
      }
      if (store_and_forward_visa == null) {
        builder = requireBuilder(builder).store_and_forward_visa(DEFAULT_STORE_AND_FORWARD_VISA);
      }
      // The same instance comes back when every field was already set, so there is no copy and no
      // allocation in that case.
      return builder == null ? this : builder.build();
    }

    /**
     * The fields set in other win, and a null field in other leaves this message's value alone.
     * For example, if this has quickchip_fw209030 true and pinblock_format_v2 true, and other has
     * quickchip_fw209030 false and pinblock_format_v2 unset, the result has quickchip_fw209030
     * false and pinblock_format_v2 true. other must not be null, since its fields are read
     * directly.
     */
    @Override
    public ReaderFw overlay(ReaderFw other) {
      // This stays null until the first field of other that is set. The checks are independent of
      // one another, so their order does not affect the result.
      Builder builder = null;
      // Only presence in other matters here. A false in other still replaces a true in this
      // message.
      if (other.quickchip_fw209030 != null) {
        builder = requireBuilder(builder).quickchip_fw209030(other.quickchip_fw209030);
      }
      if (other.pinblock_format_v2 != null) {
        builder = requireBuilder(builder).pinblock_format_v2(other.pinblock_format_v2);
      }
      if (other.account_type_selection != null) {
        builder = requireBuilder(builder).account_type_selection(other.account_type_selection);
      }
      if (other.spoc_prng_seed != null) {
        builder = requireBuilder(builder).spoc_prng_seed(other.spoc_prng_seed);
      }
      if (other.common_debit_support != null) {
        builder = requireBuilder(builder).common_debit_support(other.common_debit_support);
      }
      if (other.sonic_branding != null) {
        builder = requireBuilder(builder).sonic_branding(other.sonic_branding);
      }
      if (other.felica_notification != null) {
        builder = requireBuilder(builder).felica_notification(other.felica_notification);
      }
      if (other.common_debit_visa != null) {
        builder = requireBuilder(builder).common_debit_visa(other.common_debit_visa);
      }
      if (other.common_debit_mastercard != null) {
        builder = requireBuilder(builder).common_debit_mastercard(other.common_debit_mastercard);
      }
      if (other.common_debit_discover != null) {
        builder = requireBuilder(builder).common_debit_discover(other.common_debit_discover);
      }
      if (other.shutdown_timer_add_2hr_fw313033 != null) {
        builder =
            requireBuilder(builder).shutdown_timer_add_2hr_fw313033(
                other.shutdown_timer_add_2hr_fw313033
            );
      }
      if (other.shutdown_timer_add_4hr_fw313033 != null) {
        builder =
            requireBuilder(builder).shutdown_timer_add_4hr_fw313033(
                other.shutdown_timer_add_4hr_fw313033
            );
      }
      if (other.shutdown_timer_extend_disconnect_fw313033 != null) {
        builder =
            requireBuilder(builder).shutdown_timer_extend_disconnect_fw313033(
                other.shutdown_timer_extend_disconnect_fw313033
            );
      }
      if (other.least_cost_routing_binlist != null) {
        builder =
            requireBuilder(builder).least_cost_routing_binlist(other.least_cost_routing_binlist);
      }
      if (other.enable_transaction_response_v2_fw316025 != null) {
        builder =
            requireBuilder(builder).enable_transaction_response_v2_fw316025(
                other.enable_transaction_response_v2_fw316025
            );
      }
      if (other.enable_early_reset != null) {
        builder = requireBuilder(builder).enable_early_reset(other.enable_early_reset);
      }
      if (other.emv_rrr != null) {
        builder = requireBuilder(builder).emv_rrr(other.emv_rrr);
      }
      if (other.disable_swipe_pan_masking != null) {
        builder = requireBuilder(builder).disable_swipe_pan_masking(other.disable_swipe_pan_masking);
      }
      if (other.enable_early_reset_ble_fw322000 != null) {
        builder = requireBuilder(builder).enable_early_reset_ble_fw322000(
            other.enable_early_reset_ble_fw322000
        );
      }
      if (other.multiple_auth_requests != null) {
        builder = requireBuilder(builder).multiple_auth_requests(other.multiple_auth_requests);
      }
      if (other.pair_from_connected != null) {
        builder = requireBuilder(builder).pair_from_connected(other.pair_from_connected);
      }
      if (other.store_and_forward_amex != null) {
        builder = requireBuilder(builder).store_and_forward_amex(other.store_and_forward_amex);
      }
      if (other.store_and_forward_discover != null) {
        builder =
            requireBuilder(builder).store_and_forward_discover(other.store_and_forward_discover);
      }
      if (other.store_and_forward_eftpos != null) {
        builder =
            requireBuilder(builder).store_and_forward_eftpos(other.store_and_forward_eftpos);
      }
      if (other.store_and_forward_interac != null) {
        builder =
            requireBuilder(builder).store_and_forward_interac(other.store_and_forward_interac);
      }
      if (other.store_and_forward_jcb != null) {
        builder =
            requireBuilder(builder).store_and_forward_jcb(other.store_and_forward_jcb);
      }
      if (other.store_and_forward_mastercard != null) {
        builder =
            requireBuilder(builder).store_and_forward_mastercard(other.store_and_forward_mastercard);
      }
      if (other.store_and_forward_visa != null) {
        builder =
            requireBuilder(builder).store_and_forward_visa(other.store_and_forward_visa);
      }
      // The same instance comes back when other has no fields set.
      return builder == null ? this : builder.build();
    }

    // Starts a builder from this message only once a field actually has to change.
    private Builder requireBuilder(Builder builder) {
      // Each caller assigns the result back to its local builder, so every change lands on one
      // builder. If a call's result were dropped, a later call would start a new builder from this
      // message and the earlier changes would be lost.
      return builder == null ? newBuilder() : builder;
    }

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pinblock_format_v2;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean account_type_selection;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spoc_prng_seed;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean common_debit_support;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean sonic_branding;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean felica_notification;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean common_debit_visa;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 9)
    public final Boolean common_debit_mastercard;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 10)
    public final Boolean common_debit_discover;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 11)
    public final Boolean shutdown_timer_add_2hr_fw313033;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 12)
    public final Boolean shutdown_timer_add_4hr_fw313033;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 13)
    public final Boolean shutdown_timer_extend_disconnect_fw313033;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 14)
    public final Boolean least_cost_routing_binlist;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 15)
    public final Boolean enable_transaction_response_v2_fw316025;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 16)
    public final Boolean enable_early_reset;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 17)
    public final Boolean emv_rrr;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 18)
    public final Boolean disable_swipe_pan_masking;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 19)
    public final Boolean enable_early_reset_ble_fw322000;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 20)
    public final Boolean multiple_auth_requests;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 21)
    public final Boolean pair_from_connected;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 22)
    public final Boolean store_and_forward_amex;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 23)
    public final Boolean store_and_forward_discover;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 24)
    public final Boolean store_and_forward_eftpos;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 25)
    public final Boolean store_and_forward_interac;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 26)
    public final Boolean store_and_forward_jcb;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 27)
    public final Boolean store_and_forward_mastercard;

    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 28)
    public final Boolean store_and_forward_visa;

    /**
     * Setters only store the value and return this for chaining. Passing null clears a flag back
     * to absent. Nothing is validated before build.
     */
    public static final class Builder extends Message.Builder<ReaderFw, Builder> {
      public Boolean quickchip_fw209030;

      public Boolean pinblock_format_v2;

      public Boolean account_type_selection;

      public Boolean spoc_prng_seed;

      public Boolean common_debit_support;

      public Boolean sonic_branding;

      public Boolean felica_notification;

      public Boolean common_debit_visa;

      public Boolean common_debit_mastercard;

      public Boolean common_debit_discover;

      public Boolean shutdown_timer_add_2hr_fw313033;

      public Boolean shutdown_timer_add_4hr_fw313033;

      public Boolean shutdown_timer_extend_disconnect_fw313033;

      public Boolean least_cost_routing_binlist;

      public Boolean enable_transaction_response_v2_fw316025;

      public Boolean enable_early_reset;

      public Boolean emv_rrr;

      public Boolean disable_swipe_pan_masking;

      public Boolean enable_early_reset_ble_fw322000;

      public Boolean multiple_auth_requests;

      public Boolean pair_from_connected;

      public Boolean store_and_forward_amex;

      public Boolean store_and_forward_discover;

      public Boolean store_and_forward_eftpos;

      public Boolean store_and_forward_interac;

      public Boolean store_and_forward_jcb;

      public Boolean store_and_forward_mastercard;

      public Boolean store_and_forward_visa;

      public Builder quickchip_fw209030(Boolean quickchip_fw209030) {
        this.quickchip_fw209030 = quickchip_fw209030;
        return this;
      }

      public Builder pinblock_format_v2(Boolean pinblock_format_v2) {
        this.pinblock_format_v2 = pinblock_format_v2;
        return this;
      }

      public Builder account_type_selection(Boolean account_type_selection) {
        this.account_type_selection = account_type_selection;
        return this;
      }

      public Builder spoc_prng_seed(Boolean spoc_prng_seed) {
        this.spoc_prng_seed = spoc_prng_seed;
        return this;
      }

      public Builder common_debit_support(Boolean common_debit_support) {
        this.common_debit_support = common_debit_support;
        return this;
      }

      public Builder sonic_branding(Boolean sonic_branding) {
        this.sonic_branding = sonic_branding;
        return this;
      }

      public Builder felica_notification(Boolean felica_notification) {
        this.felica_notification = felica_notification;
        return this;
      }

      public Builder common_debit_visa(Boolean common_debit_visa) {
        this.common_debit_visa = common_debit_visa;
        return this;
      }

      public Builder common_debit_mastercard(Boolean common_debit_mastercard) {
        this.common_debit_mastercard = common_debit_mastercard;
        return this;
      }

      public Builder common_debit_discover(Boolean common_debit_discover) {
        this.common_debit_discover = common_debit_discover;
        return this;
      }

      public Builder shutdown_timer_add_2hr_fw313033(Boolean shutdown_timer_add_2hr_fw313033) {
        this.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033;
        return this;
      }

      public Builder shutdown_timer_add_4hr_fw313033(Boolean shutdown_timer_add_4hr_fw313033) {
        this.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033;
        return this;
      }

      public Builder shutdown_timer_extend_disconnect_fw313033(
          Boolean shutdown_timer_extend_disconnect_fw313033) {
        this.shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033;
        return this;
      }

      public Builder least_cost_routing_binlist(Boolean least_cost_routing_binlist) {
        this.least_cost_routing_binlist = least_cost_routing_binlist;
        return this;
      }

      public Builder enable_transaction_response_v2_fw316025(
          Boolean enable_transaction_response_v2_fw316025) {
        this.enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025;
        return this;
      }

      public Builder enable_early_reset(Boolean enable_early_reset) {
        this.enable_early_reset = enable_early_reset;
        return this;
      }

      public Builder emv_rrr(Boolean emv_rrr) {
        this.emv_rrr = emv_rrr;
        return this;
      }

      public Builder disable_swipe_pan_masking(Boolean disable_swipe_pan_masking) {
        this.disable_swipe_pan_masking = disable_swipe_pan_masking;
        return this;
      }

      public Builder enable_early_reset_ble_fw322000(Boolean enable_early_reset_ble_fw322000) {
        this.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000;
        return this;
      }

      public Builder multiple_auth_requests(Boolean multiple_auth_requests) {
        this.multiple_auth_requests = multiple_auth_requests;
        return this;
      }

      public Builder pair_from_connected(Boolean pair_from_connected) {
        this.pair_from_connected = pair_from_connected;
        return this;
      }

      public Builder store_and_forward_amex(Boolean store_and_forward_amex) {
        this.store_and_forward_amex = store_and_forward_amex;
        return this;
      }

      public Builder store_and_forward_discover(Boolean store_and_forward_discover) {
        this.store_and_forward_discover = store_and_forward_discover;
        return this;
      }

      public Builder store_and_forward_eftpos(Boolean store_and_forward_eftpos) {
        this.store_and_forward_eftpos = store_and_forward_eftpos;
        return this;
      }

      public Builder store_and_forward_interac(Boolean store_and_forward_interac) {
        this.store_and_forward_interac = store_and_forward_interac;
        return this;
      }

      public Builder store_and_forward_jcb(Boolean store_and_forward_jcb) {
        this.store_and_forward_jcb = store_and_forward_jcb;
        return this;
      }

      public Builder store_and_forward_mastercard(Boolean store_and_forward_mastercard) {
        this.store_and_forward_mastercard = store_and_forward_mastercard;
        return this;
      }

      public Builder store_and_forward_visa(Boolean store_and_forward_visa) {
        this.store_and_forward_visa = store_and_forward_visa;
        return this;
      }

      @Override
      public ReaderFw build() {
        // Unknown fields collected through addUnknownFields travel into the built message with the
        // set flags.
        return new ReaderFw(this, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ReaderFw extends ProtoAdapter<ReaderFw> {
      public ProtoAdapter_ReaderFw() {
        // LENGTH_DELIMITED because a message is embedded in its parent as a length-prefixed byte
        // run.
        super(FieldEncoding.LENGTH_DELIMITED, ReaderFw.class);
      }

      /**
       * Called before encode, so that a parent can write this message's length ahead of its bytes.
       */
      @Override
      public int encodedSize(ReaderFw value) {
        // Each present field costs one key byte plus one value byte for tags 1 to 15, and two key
        // bytes plus one value byte for tags 16 to 28, because the key (tag << 3 | wire type)
        // passes 127 at tag 16. With all 28 flags set, the size is 15 * 2 + 13 * 3 = 69 bytes plus
        // the retained unknown bytes. A null field adds 0. This sum must match exactly what encode
        // writes, or the length prefix a parent writes for this message will be wrong.
        return BOOL.encodedSizeWithTag(1, value.quickchip_fw209030)
            + BOOL.encodedSizeWithTag(2, value.pinblock_format_v2)
            + BOOL.encodedSizeWithTag(3, value.account_type_selection)
            + BOOL.encodedSizeWithTag(4, value.spoc_prng_seed)
            + BOOL.encodedSizeWithTag(5, value.common_debit_support)
            + BOOL.encodedSizeWithTag(6, value.sonic_branding)
            + BOOL.encodedSizeWithTag(7, value.felica_notification)
            + BOOL.encodedSizeWithTag(8, value.common_debit_visa)
            + BOOL.encodedSizeWithTag(9, value.common_debit_mastercard)
            + BOOL.encodedSizeWithTag(10, value.common_debit_discover)
            + BOOL.encodedSizeWithTag(11, value.shutdown_timer_add_2hr_fw313033)
            + BOOL.encodedSizeWithTag(12, value.shutdown_timer_add_4hr_fw313033)
            + BOOL.encodedSizeWithTag(13, value.shutdown_timer_extend_disconnect_fw313033)
            + BOOL.encodedSizeWithTag(14, value.least_cost_routing_binlist)
            + BOOL.encodedSizeWithTag(15, value.enable_transaction_response_v2_fw316025)
            + BOOL.encodedSizeWithTag(16, value.enable_early_reset)
            + BOOL.encodedSizeWithTag(17, value.emv_rrr)
            + BOOL.encodedSizeWithTag(18, value.disable_swipe_pan_masking)
            + BOOL.encodedSizeWithTag(19, value.enable_early_reset_ble_fw322000)
            + BOOL.encodedSizeWithTag(20, value.multiple_auth_requests)
            + BOOL.encodedSizeWithTag(21, value.pair_from_connected)
            + BOOL.encodedSizeWithTag(22, value.store_and_forward_amex)
            + BOOL.encodedSizeWithTag(23, value.store_and_forward_discover)
            + BOOL.encodedSizeWithTag(24, value.store_and_forward_eftpos)
            + BOOL.encodedSizeWithTag(25, value.store_and_forward_interac)
            + BOOL.encodedSizeWithTag(26, value.store_and_forward_jcb)
            + BOOL.encodedSizeWithTag(27, value.store_and_forward_mastercard)
            + BOOL.encodedSizeWithTag(28, value.store_and_forward_visa)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ReaderFw value) throws IOException {
        // A null field writes nothing, so an unset flag stays absent on the wire and is not sent
        // as false. Tags here must match the WireField annotations, encodedSize and decode, or
        // values will land in the wrong field.
        BOOL.encodeWithTag(writer, 1, value.quickchip_fw209030);
        BOOL.encodeWithTag(writer, 2, value.pinblock_format_v2);
        BOOL.encodeWithTag(writer, 3, value.account_type_selection);
        BOOL.encodeWithTag(writer, 4, value.spoc_prng_seed);
        BOOL.encodeWithTag(writer, 5, value.common_debit_support);
        BOOL.encodeWithTag(writer, 6, value.sonic_branding);
        BOOL.encodeWithTag(writer, 7, value.felica_notification);
        BOOL.encodeWithTag(writer, 8, value.common_debit_visa);
        BOOL.encodeWithTag(writer, 9, value.common_debit_mastercard);
        BOOL.encodeWithTag(writer, 10, value.common_debit_discover);
        BOOL.encodeWithTag(writer, 11, value.shutdown_timer_add_2hr_fw313033);
        BOOL.encodeWithTag(writer, 12, value.shutdown_timer_add_4hr_fw313033);
        BOOL.encodeWithTag(writer, 13, value.shutdown_timer_extend_disconnect_fw313033);
        BOOL.encodeWithTag(writer, 14, value.least_cost_routing_binlist);
        BOOL.encodeWithTag(writer, 15, value.enable_transaction_response_v2_fw316025);
        BOOL.encodeWithTag(writer, 16, value.enable_early_reset);
        BOOL.encodeWithTag(writer, 17, value.emv_rrr);
        BOOL.encodeWithTag(writer, 18, value.disable_swipe_pan_masking);
        BOOL.encodeWithTag(writer, 19, value.enable_early_reset_ble_fw322000 );
        BOOL.encodeWithTag(writer, 20, value.multiple_auth_requests);
        BOOL.encodeWithTag(writer, 21, value.pair_from_connected);
        BOOL.encodeWithTag(writer, 22, value.store_and_forward_amex);
        BOOL.encodeWithTag(writer, 23, value.store_and_forward_discover);
        BOOL.encodeWithTag(writer, 24, value.store_and_forward_eftpos);
        BOOL.encodeWithTag(writer, 25, value.store_and_forward_interac);
        BOOL.encodeWithTag(writer, 26, value.store_and_forward_jcb);
        BOOL.encodeWithTag(writer, 27, value.store_and_forward_mastercard);
        BOOL.encodeWithTag(writer, 28, value.store_and_forward_visa);
        // Unknown fields are written last, after all known tags. encodedSize adds their size in
        // the same way, so the two methods stay in step.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ReaderFw decode(ProtoReader reader) throws IOException {
        // The builder starts with every flag null. Any tag missing from the input therefore stays
        // null in the built message rather than becoming false.
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 once the bytes of this message are used up, which ends the loop. If a
        // tag repeats, its setter runs again and the last value read wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.quickchip_fw209030(BOOL.decode(reader)); break;
            case 2: builder.pinblock_format_v2(BOOL.decode(reader)); break;
            case 3: builder.account_type_selection(BOOL.decode(reader)); break;
            case 4: builder.spoc_prng_seed(BOOL.decode(reader)); break;
            case 5: builder.common_debit_support(BOOL.decode(reader)); break;
            case 6: builder.sonic_branding(BOOL.decode(reader)); break;
            case 7: builder.felica_notification(BOOL.decode(reader)); break;
            case 8: builder.common_debit_visa(BOOL.decode(reader)); break;
            case 9: builder.common_debit_mastercard(BOOL.decode(reader)); break;
            case 10: builder.common_debit_discover(BOOL.decode(reader)); break;
            case 11: builder.shutdown_timer_add_2hr_fw313033(BOOL.decode(reader)); break;
            case 12: builder.shutdown_timer_add_4hr_fw313033(BOOL.decode(reader)); break;
            case 13: builder.shutdown_timer_extend_disconnect_fw313033(BOOL.decode(reader)); break;
            case 14: builder.least_cost_routing_binlist(BOOL.decode(reader)); break;
            case 15: builder.enable_transaction_response_v2_fw316025(BOOL.decode(reader)); break;
            case 16: builder.enable_early_reset(BOOL.decode(reader)); break;
            case 17: builder.emv_rrr(BOOL.decode(reader)); break;
            case 18: builder.disable_swipe_pan_masking(BOOL.decode(reader)); break;
            case 19: builder.enable_early_reset_ble_fw322000(BOOL.decode(reader)); break;
            case 20: builder.multiple_auth_requests(BOOL.decode(reader)); break;
            case 21: builder.pair_from_connected(BOOL.decode(reader)); break;
            case 22: builder.store_and_forward_amex(BOOL.decode(reader)); break;
            case 23: builder.store_and_forward_discover(BOOL.decode(reader)); break;
            case 24: builder.store_and_forward_eftpos(BOOL.decode(reader)); break;
            case 25: builder.store_and_forward_interac(BOOL.decode(reader)); break;
            case 26: builder.store_and_forward_jcb(BOOL.decode(reader)); break;
            case 27: builder.store_and_forward_mastercard(BOOL.decode(reader)); break;
            case 28: builder.store_and_forward_visa(BOOL.decode(reader)); break;
            default: {
              // Tags this class does not know are skipped over but kept, so data from a newer
              // schema survives a decode and encode round trip.
              reader.readUnknownField(tag);
            }
          }
        }
        // The token from beginMessage must be handed back here to close this nested message. The
        // unknown fields gathered by readUnknownField are attached so that re-encoding writes them
        // out again unchanged.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        // No field is required, so an empty input builds a message with all 28 flags null.
        return builder.build();
      }

      @Override
      public ReaderFw redact(ReaderFw value) {
        // No field here is marked as redacted, so every flag value is kept. Only the unknown
        // fields are dropped, since their contents cannot be checked.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * The constructor copies each builder value one field at a time. A new flag must be added here
     * and also to newBuilder, equals, hashCode and toString. If one is left out of newBuilder, a
     * rebuilt copy silently drops it. If one is left out of equals, messages that differ only in
     * that flag compare equal.
     */
    public ReaderFw(Builder builder, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.quickchip_fw209030 = builder.quickchip_fw209030;
      this.pinblock_format_v2 = builder.pinblock_format_v2;
      this.account_type_selection = builder.account_type_selection;
      this.spoc_prng_seed = builder.spoc_prng_seed;
      this.common_debit_support = builder.common_debit_support;
      this.sonic_branding = builder.sonic_branding;
      this.felica_notification = builder.felica_notification;
      this.common_debit_visa = builder.common_debit_visa;
      this.common_debit_mastercard = builder.common_debit_mastercard;
      this.common_debit_discover = builder.common_debit_discover;
      this.shutdown_timer_add_2hr_fw313033 = builder.shutdown_timer_add_2hr_fw313033;
      this.shutdown_timer_add_4hr_fw313033 = builder.shutdown_timer_add_4hr_fw313033;
      this.shutdown_timer_extend_disconnect_fw313033 = builder.shutdown_timer_extend_disconnect_fw313033;
      this.least_cost_routing_binlist = builder.least_cost_routing_binlist;
      this.enable_transaction_response_v2_fw316025 = builder.enable_transaction_response_v2_fw316025;
      this.enable_early_reset = builder.enable_early_reset;
      this.emv_rrr = builder.emv_rrr;
      this.disable_swipe_pan_masking = builder.disable_swipe_pan_masking;
      this.enable_early_reset_ble_fw322000 = builder.enable_early_reset_ble_fw322000;
      this.multiple_auth_requests = builder.multiple_auth_requests;
      this.pair_from_connected = builder.pair_from_connected;
      this.store_and_forward_amex = builder.store_and_forward_amex;
      this.store_and_forward_discover = builder.store_and_forward_discover;
      this.store_and_forward_eftpos = builder.store_and_forward_eftpos;
      this.store_and_forward_interac = builder.store_and_forward_interac;
      this.store_and_forward_jcb = builder.store_and_forward_jcb;
      this.store_and_forward_mastercard = builder.store_and_forward_mastercard;
      this.store_and_forward_visa = builder.store_and_forward_visa;
    }

    @Override
    public Builder newBuilder() {
      // Each declared field is copied back into a fresh Builder, so modifying the builder never
      // touches this immutable instance.
      Builder builder = new Builder();
      builder.quickchip_fw209030 = quickchip_fw209030;
      builder.pinblock_format_v2 = pinblock_format_v2;
      builder.account_type_selection = account_type_selection;
      builder.spoc_prng_seed = spoc_prng_seed;
      builder.common_debit_support = common_debit_support;
      builder.sonic_branding = sonic_branding;
      builder.felica_notification = felica_notification;
      builder.common_debit_visa = common_debit_visa;
      builder.common_debit_mastercard = common_debit_mastercard;
      builder.common_debit_discover = common_debit_discover;
      builder.shutdown_timer_add_2hr_fw313033 = shutdown_timer_add_2hr_fw313033;
      builder.shutdown_timer_add_4hr_fw313033 = shutdown_timer_add_4hr_fw313033;
      builder.shutdown_timer_extend_disconnect_fw313033 = shutdown_timer_extend_disconnect_fw313033;
      builder.least_cost_routing_binlist = least_cost_routing_binlist;
      builder.enable_transaction_response_v2_fw316025 = enable_transaction_response_v2_fw316025;
      builder.enable_early_reset = enable_early_reset;
      builder.emv_rrr = emv_rrr;
      builder.disable_swipe_pan_masking = disable_swipe_pan_masking;
      builder.enable_early_reset_ble_fw322000 = enable_early_reset_ble_fw322000;
      builder.multiple_auth_requests = multiple_auth_requests;
      builder.pair_from_connected = pair_from_connected;
      builder.store_and_forward_amex = store_and_forward_amex;
      builder.store_and_forward_discover = store_and_forward_discover;
      builder.store_and_forward_eftpos = store_and_forward_eftpos;
      builder.store_and_forward_interac = store_and_forward_interac;
      builder.store_and_forward_jcb = store_and_forward_jcb;
      builder.store_and_forward_mastercard = store_and_forward_mastercard;
      builder.store_and_forward_visa = store_and_forward_visa;
      // Carrying the unknown fields into the builder means that a message rebuilt from this one
      // keeps wire fields this class does not declare instead of losing them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      // Identity is a quick exit. The instanceof check also rejects null, because null is never an
      // instance of any type.
      if (other == this) return true;
      if (!(other instanceof ReaderFw)) return false;
      ReaderFw o = (ReaderFw) other;
      // Unknown fields take part in equality. Two messages with identical declared flags therefore
      // differ if one of them carries extra wire fields this class does not declare. Null and
      // Boolean.FALSE are also unequal here, so "not sent" and "off" never compare equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(quickchip_fw209030, o.quickchip_fw209030)
          && Internal.equals(pinblock_format_v2, o.pinblock_format_v2)
          && Internal.equals(account_type_selection, o.account_type_selection)
          && Internal.equals(spoc_prng_seed, o.spoc_prng_seed)
          && Internal.equals(common_debit_support, o.common_debit_support)
          && Internal.equals(sonic_branding, o.sonic_branding)
          && Internal.equals(felica_notification, o.felica_notification)
          && Internal.equals(common_debit_visa, o.common_debit_visa)
          && Internal.equals(common_debit_mastercard, o.common_debit_mastercard)
          && Internal.equals(common_debit_discover, o.common_debit_discover)
          && Internal.equals(shutdown_timer_add_2hr_fw313033, o.shutdown_timer_add_2hr_fw313033)
          && Internal.equals(shutdown_timer_add_4hr_fw313033, o.shutdown_timer_add_4hr_fw313033)
          && Internal.equals(shutdown_timer_extend_disconnect_fw313033, o.shutdown_timer_extend_disconnect_fw313033)
          && Internal.equals(least_cost_routing_binlist, o.least_cost_routing_binlist)
          && Internal.equals(enable_transaction_response_v2_fw316025, o.enable_transaction_response_v2_fw316025)
          && Internal.equals(enable_early_reset, o.enable_early_reset)
          && Internal.equals(emv_rrr, o.emv_rrr)
          && Internal.equals(disable_swipe_pan_masking, o.disable_swipe_pan_masking)
          && Internal.equals(enable_early_reset_ble_fw322000, o.enable_early_reset_ble_fw322000)
          && Internal.equals(multiple_auth_requests, o.multiple_auth_requests)
          && Internal.equals(pair_from_connected, o.pair_from_connected)
          && Internal.equals(store_and_forward_amex, o.store_and_forward_amex)
          && Internal.equals(store_and_forward_discover, o.store_and_forward_discover)
          && Internal.equals(store_and_forward_eftpos, o.store_and_forward_eftpos)
          && Internal.equals(store_and_forward_interac, o.store_and_forward_interac)
          && Internal.equals(store_and_forward_jcb, o.store_and_forward_jcb)
          && Internal.equals(store_and_forward_mastercard, o.store_and_forward_mastercard)
          && Internal.equals(store_and_forward_visa, o.store_and_forward_visa);
    }

    @Override
    public int hashCode() {
      // The hash is cached in the inherited hashCode field, which works because every field is
      // final. Zero doubles as "not yet computed", so a message whose hash really is 0 recomputes
      // it on every call and gets the same value each time.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Each step is result * 37 plus the field's hash, in int arithmetic that wraps silently on
        // overflow. A null flag adds 0, Boolean.TRUE adds 1231 and Boolean.FALSE adds 1237, so
        // unset and false hash differently, in line with equals. For example, if result is h
        // before this line, a true quickchip_fw209030 makes it h * 37 + 1231.
        result = result * 37 + (quickchip_fw209030 != null ? quickchip_fw209030.hashCode() : 0);
        result = result * 37 + (pinblock_format_v2 != null ? pinblock_format_v2.hashCode() : 0);
        result = result * 37 + (account_type_selection != null ? account_type_selection.hashCode() : 0);
        result = result * 37 + (spoc_prng_seed != null ? spoc_prng_seed.hashCode() : 0);
        result = result * 37 + (common_debit_support != null ? common_debit_support.hashCode() : 0);
        result = result * 37 + (sonic_branding != null ? sonic_branding.hashCode() : 0);
        result = result * 37 + (felica_notification != null ? felica_notification.hashCode() : 0);
        result = result * 37 + (common_debit_visa != null ? common_debit_visa.hashCode() : 0);
        result = result * 37 + (common_debit_mastercard != null ? common_debit_mastercard.hashCode() : 0);
        result = result * 37 + (common_debit_discover != null ? common_debit_discover.hashCode() : 0);
        result = result * 37 + (shutdown_timer_add_2hr_fw313033 != null ? shutdown_timer_add_2hr_fw313033.hashCode() : 0);
        result = result * 37 + (shutdown_timer_add_4hr_fw313033 != null ? shutdown_timer_add_4hr_fw313033.hashCode() : 0);
        result = result * 37 + (shutdown_timer_extend_disconnect_fw313033 != null ? shutdown_timer_extend_disconnect_fw313033.hashCode() : 0);
        result = result * 37 + (least_cost_routing_binlist != null ? least_cost_routing_binlist.hashCode() : 0);
        result = result * 37 + (enable_transaction_response_v2_fw316025 != null ? enable_transaction_response_v2_fw316025.hashCode() : 0);
        result = result * 37 + (enable_early_reset != null ? enable_early_reset.hashCode() : 0);
        result = result * 37 + (emv_rrr != null ? emv_rrr.hashCode() : 0);
        result = result * 37 + (disable_swipe_pan_masking != null ? disable_swipe_pan_masking.hashCode() : 0);
        result = result * 37 + (enable_early_reset_ble_fw322000 != null ? enable_early_reset_ble_fw322000.hashCode() : 0);
        result = result * 37 + (multiple_auth_requests != null ? multiple_auth_requests.hashCode() : 0);
        result = result * 37 + (pair_from_connected != null ? pair_from_connected.hashCode() : 0);
        result = result * 37 + (store_and_forward_amex != null ? store_and_forward_amex.hashCode() : 0);
        result = result * 37 + (store_and_forward_discover != null ? store_and_forward_discover.hashCode() : 0);
        result = result * 37 + (store_and_forward_eftpos != null ? store_and_forward_eftpos.hashCode() : 0);
        result = result * 37 + (store_and_forward_interac != null ? store_and_forward_interac.hashCode() : 0);
        result = result * 37 + (store_and_forward_jcb != null ? store_and_forward_jcb.hashCode() : 0);
        result = result * 37 + (store_and_forward_mastercard != null ? store_and_forward_mastercard.hashCode() : 0);
        result = result * 37 + (store_and_forward_visa != null ? store_and_forward_visa.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // Null fields are skipped entirely, so the output lists only flags that are present. A flag
      // set to false still prints.
      if (quickchip_fw209030 != null) builder.append(", quickchip_fw209030=").append(quickchip_fw209030);
      if (pinblock_format_v2 != null) builder.append(", pinblock_format_v2=").append(pinblock_format_v2);
      if (account_type_selection != null) builder.append(", account_type_selection=").append(account_type_selection);
      if (spoc_prng_seed != null) builder.append(", spoc_prng_seed=").append(spoc_prng_seed);
      if (common_debit_support != null) builder.append(", common_debit_support=").append(common_debit_support);
      if (sonic_branding != null) builder.append(", sonic_branding=").append(sonic_branding);
      if (felica_notification != null) builder.append(", felica_notification=").append(felica_notification);
      if (common_debit_visa != null) builder.append(", common_debit_visa=").append(common_debit_visa);
      if (common_debit_mastercard != null) builder.append(", common_debit_mastercard=").append(common_debit_mastercard);
      if (common_debit_discover != null) builder.append(", common_debit_discover=").append(common_debit_discover);
      if (shutdown_timer_add_2hr_fw313033 != null) builder.append(", shutdown_timer_add_2hr_fw313033=").append(shutdown_timer_add_2hr_fw313033);
      if (shutdown_timer_add_4hr_fw313033 != null) builder.append(", shutdown_timer_add_4hr_fw313033=").append(shutdown_timer_add_4hr_fw313033);
      if (shutdown_timer_extend_disconnect_fw313033 != null) builder.append(", shutdown_timer_extend_disconnect_fw313033=").append(shutdown_timer_extend_disconnect_fw313033);
      if (least_cost_routing_binlist != null) builder.append(", least_cost_routing_binlist=").append(least_cost_routing_binlist);
      if (enable_transaction_response_v2_fw316025 != null) builder.append(", enable_transaction_response_v2_fw316025=").append(enable_transaction_response_v2_fw316025);
      if (enable_early_reset != null) builder.append(", enable_early_reset=").append(enable_early_reset);
      if (emv_rrr != null) builder.append(", emv_rrr=").append(emv_rrr);
      if (disable_swipe_pan_masking != null) builder.append(", disable_swipe_pan_masking=").append(disable_swipe_pan_masking);
      if (enable_early_reset_ble_fw322000 != null) builder.append(", enable_early_reset_ble_fw322000=").append(enable_early_reset_ble_fw322000);
      if (multiple_auth_requests != null) builder.append(", multiple_auth_requests=").append(multiple_auth_requests);
      if (pair_from_connected != null) builder.append(", pair_from_connected=").append(pair_from_connected);
      if (store_and_forward_amex != null) builder.append(", store_and_forward_amex=").append(store_and_forward_amex);
      if (store_and_forward_discover != null) builder.append(", store_and_forward_discover=").append(store_and_forward_discover);
      if (store_and_forward_eftpos != null) builder.append(", store_and_forward_eftpos=").append(store_and_forward_eftpos);
      if (store_and_forward_interac != null) builder.append(", store_and_forward_interac=").append(store_and_forward_interac);
      if (store_and_forward_jcb != null) builder.append(", store_and_forward_jcb=").append(store_and_forward_jcb);
      if (store_and_forward_mastercard != null) builder.append(", store_and_forward_mastercard=").append(store_and_forward_mastercard);
      if (store_and_forward_visa != null) builder.append(", store_and_forward_visa=").append(store_and_forward_visa);
      // Every appended field starts with ", ", so replacing the first two characters turns that
      // leading separator into "ReaderFw{". For example, ", quickchip_fw209030=true,
      // emv_rrr=false" becomes "ReaderFw{quickchip_fw209030=true, emv_rrr=false}". When no field
      // is set the buffer is empty, StringBuilder.replace clamps the end index to the length, and
      // the result is "ReaderFw{}".
      return builder.replace(0, 2, "ReaderFw{").append('}').toString();
    }

  }

  @WireField(
      tag = 158,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Billing#ADAPTER"
  )
  public final Billing billing;

  public static final class Items extends AndroidMessage<Items, Items.Builder> implements PopulatesDefaults<Items>, OverlaysMessage<Items> {
    public static final ProtoAdapter<Items> ADAPTER = new ProtoAdapter_Items();

    public static final Parcelable.Creator<Items> CREATOR = AndroidMessage.<Items, Builder>newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_USE_ITEMS_TUTORIAL = false;

    /**
     * Each default is chained to the one before it, so all four are false. Changing
     * DEFAULT_USE_ITEMS_TUTORIAL changes every later default with it.
     */
    public static final Boolean DEFAULT_LIBRARY_LIST_SHOW_SERVICES = DEFAULT_USE_ITEMS_TUTORIAL;

    public static final Boolean DEFAULT_USE_ITEMIZED_PAYMENTS_TUTORIAL = DEFAULT_LIBRARY_LIST_SHOW_SERVICES;

    public static final Boolean DEFAULT_USE_POS_INTENT_PAYMENTS_TUTORIAL = DEFAULT_USE_ITEMIZED_PAYMENTS_TUTORIAL;

    /**
     * Tags are 1, 2, 8 and 9. Tags 3 to 7 reaching decode are kept as unknown fields, not dropped.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_items_tutorial;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean library_list_show_services;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_itemized_payments_tutorial;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_pos_intent_payments_tutorial;

    public Items(Boolean use_items_tutorial, Boolean library_list_show_services, Boolean use_itemized_payments_tutorial, Boolean use_pos_intent_payments_tutorial) {
      this(use_items_tutorial, library_list_show_services, use_itemized_payments_tutorial, use_pos_intent_payments_tutorial, ByteString.EMPTY);
    }

    /**
     * A null field means the value was never set, and it is distinct from false. Call
     * populateDefaults to turn nulls into defaults.
     */
    public Items(Boolean use_items_tutorial, Boolean library_list_show_services, Boolean use_itemized_payments_tutorial, Boolean use_pos_intent_payments_tutorial, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.use_items_tutorial = use_items_tutorial;
      this.library_list_show_services = library_list_show_services;
      this.use_itemized_payments_tutorial = use_itemized_payments_tutorial;
      this.use_pos_intent_payments_tutorial = use_pos_intent_payments_tutorial;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.use_items_tutorial = use_items_tutorial;
      builder.library_list_show_services = library_list_show_services;
      builder.use_itemized_payments_tutorial = use_itemized_payments_tutorial;
      builder.use_pos_intent_payments_tutorial = use_pos_intent_payments_tutorial;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Items)) return false;
      Items o = (Items) other;
      // Unknown fields take part in equality, so two messages with equal flags but different
      // unread bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(use_items_tutorial, o.use_items_tutorial)
          && Internal.equals(library_list_show_services, o.library_list_show_services)
          && Internal.equals(use_itemized_payments_tutorial, o.use_itemized_payments_tutorial)
          && Internal.equals(use_pos_intent_payments_tutorial, o.use_pos_intent_payments_tutorial);
    }

    @Override
    public int hashCode() {
      // The hash is cached in hashCode, with 0 meaning not yet computed. A message whose real hash
      // is 0 is recomputed on every call. The cache stays valid only because every field is final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // A null field adds 0 but still multiplies by 37, so position matters. With only
        // use_items_tutorial set to true and unknown-field hash h, the result is h*37^4 +
        // 1231*37^3 = h*1874161 + 62353843, in int arithmetic that may wrap.
        result = result * 37 + (use_items_tutorial != null ? use_items_tutorial.hashCode() : 0);
        result = result * 37 + (library_list_show_services != null ? library_list_show_services.hashCode() : 0);
        result = result * 37 + (use_itemized_payments_tutorial != null ? use_itemized_payments_tutorial.hashCode() : 0);
        result = result * 37 + (use_pos_intent_payments_tutorial != null ? use_pos_intent_payments_tutorial.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (use_items_tutorial != null) builder.append(", use_items_tutorial=").append(use_items_tutorial);
      if (library_list_show_services != null) builder.append(", library_list_show_services=").append(library_list_show_services);
      if (use_itemized_payments_tutorial != null) builder.append(", use_itemized_payments_tutorial=").append(use_itemized_payments_tutorial);
      if (use_pos_intent_payments_tutorial != null) builder.append(", use_pos_intent_payments_tutorial=").append(use_pos_intent_payments_tutorial);
      // This strips the leading ", " of the first field. With no fields set, the builder is empty
      // and the result is "Items{}".
      return builder.replace(0, 2, "Items{").append('}').toString();
    }

    @Override
    public Items populateDefaults() {
      // The builder is made only at the first null field. When nothing is null the same instance
      // is returned, and otherwise a copy keeping this message's unknown fields.
      Builder builder = null;
      if (use_items_tutorial == null) {
        builder = requireBuilder(builder).use_items_tutorial(DEFAULT_USE_ITEMS_TUTORIAL);
      }
      if (library_list_show_services == null) {
        builder = requireBuilder(builder).library_list_show_services(DEFAULT_LIBRARY_LIST_SHOW_SERVICES);
      }
      if (use_itemized_payments_tutorial == null) {
        builder = requireBuilder(builder).use_itemized_payments_tutorial(DEFAULT_USE_ITEMIZED_PAYMENTS_TUTORIAL);
      }
      if (use_pos_intent_payments_tutorial == null) {
        builder = requireBuilder(builder).use_pos_intent_payments_tutorial(DEFAULT_USE_POS_INTENT_PAYMENTS_TUTORIAL);
      }
      if (builder == null) return this;
      return builder.build();
    }

    /**
     * This message's fields are treated as optional by this method. The output message will contain
     * fields from {@code this} overwritten by any non-null fields from {@code overlay}.
     */
    @Override
    public Items overlay(Items overlay) {
      // overlay must not be null, since its fields are read directly. Only this message's unknown
      // fields carry into the result, and those of overlay are ignored. An overlay with every
      // field null returns this unchanged.
      Builder builder = null;
      if (overlay.use_items_tutorial != null) {
        builder = requireBuilder(builder).use_items_tutorial(overlay.use_items_tutorial);
      }
      if (overlay.library_list_show_services != null) {
        builder = requireBuilder(builder).library_list_show_services(overlay.library_list_show_services);
      }
      if (overlay.use_itemized_payments_tutorial != null) {
        builder = requireBuilder(builder).use_itemized_payments_tutorial(overlay.use_itemized_payments_tutorial);
      }
      if (overlay.use_pos_intent_payments_tutorial != null) {
        builder = requireBuilder(builder).use_pos_intent_payments_tutorial(overlay.use_pos_intent_payments_tutorial);
      }
      if (builder == null) return this;
      return builder.build();
    }

    /**
     * The first call copies this message into a builder, and later calls reuse that builder so
     * every change lands in one copy.
     */
    private Builder requireBuilder(Builder builder) {
      if (builder == null) {
        builder = newBuilder();
      }
      return builder;
    }

    private static final class ProtoAdapter_Items extends ProtoAdapter<Items> {
      public ProtoAdapter_Items() {
        // LENGTH_DELIMITED is used because the message is embedded in its parent as a
        // length-prefixed field.
        super(FieldEncoding.LENGTH_DELIMITED, Items.class);
      }

      @Override
      public int encodedSize(Items value) {
        // This total must match the bytes encode writes. Null fields add nothing, just as encode
        // writes nothing for them.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_items_tutorial)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.library_list_show_services)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.use_itemized_payments_tutorial)
            + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.use_pos_intent_payments_tutorial)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Items value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_items_tutorial);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.library_list_show_services);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.use_itemized_payments_tutorial);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.use_pos_intent_payments_tutorial);
        // Unknown fields are written after all known fields, so re-encoding can move them from
        // where they first appeared.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Items decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. A tag seen twice keeps its last value
        // because the setter overwrites.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.use_items_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.library_list_show_services(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.use_itemized_payments_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.use_pos_intent_payments_tutorial(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognised tags are kept, so a message decoded and re-encoded here does not lose
              // fields it cannot read.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Items redact(Items value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Items, Builder> {
      public Boolean use_items_tutorial;

      public Boolean library_list_show_services;

      public Boolean use_itemized_payments_tutorial;

      public Boolean use_pos_intent_payments_tutorial;

      public Builder use_items_tutorial(Boolean use_items_tutorial) {
        this.use_items_tutorial = use_items_tutorial;
        return this;
      }

      public Builder library_list_show_services(Boolean library_list_show_services) {
        this.library_list_show_services = library_list_show_services;
        return this;
      }

      public Builder use_itemized_payments_tutorial(Boolean use_itemized_payments_tutorial) {
        this.use_itemized_payments_tutorial = use_itemized_payments_tutorial;
        return this;
      }

      public Builder use_pos_intent_payments_tutorial(Boolean use_pos_intent_payments_tutorial) {
        this.use_pos_intent_payments_tutorial = use_pos_intent_payments_tutorial;
        return this;
      }

      @Override
      public Items build() {
        // The unknown fields gathered by addUnknownFields are attached here, and the flags are
        // copied exactly as set, nulls included.
        return new Items(use_items_tutorial, library_list_show_services, use_itemized_payments_tutorial, use_pos_intent_payments_tutorial, super.buildUnknownFields());
      }
    }
  }

  /**
   * Billing follows the same rules as Items, with a single flag at tag 1.
   */
  public static final class Billing extends AndroidMessage<Billing, Billing.Builder> implements PopulatesDefaults<Billing>, OverlaysMessage<Billing> {
    public static final ProtoAdapter<Billing> ADAPTER = new ProtoAdapter_Billing();

    public static final Parcelable.Creator<Billing> CREATOR = AndroidMessage.<Billing, Builder>newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * A null pricing_engine_register_android becomes false only through populateDefaults.
     */
    public static final Boolean DEFAULT_PRICING_ENGINE_REGISTER_ANDROID = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pricing_engine_register_android;

    public Billing(Boolean pricing_engine_register_android) {
      this(pricing_engine_register_android, ByteString.EMPTY);
    }

    public Billing(Boolean pricing_engine_register_android, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.pricing_engine_register_android = pricing_engine_register_android;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.pricing_engine_register_android = pricing_engine_register_android;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Billing)) return false;
      Billing o = (Billing) other;
      // Unknown fields take part in equality here as in Items.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(pricing_engine_register_android, o.pricing_engine_register_android);
    }

    @Override
    public int hashCode() {
      // The hash is cached with 0 meaning not yet computed, so a real hash of 0 is recomputed on
      // every call.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (pricing_engine_register_android != null ? pricing_engine_register_android.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (pricing_engine_register_android != null) builder.append(", pricing_engine_register_android=").append(pricing_engine_register_android);
      // With the flag unset the result is "Billing{}".
      return builder.replace(0, 2, "Billing{").append('}').toString();
    }

    @Override
    public Billing populateDefaults() {
      // When the flag is already set the same instance is returned.
      Builder builder = null;
      if (pricing_engine_register_android == null) {
        builder = requireBuilder(builder).pricing_engine_register_android(DEFAULT_PRICING_ENGINE_REGISTER_ANDROID);
      }
      if (builder == null) return this;
      return builder.build();
    }

    /**
     * This message's fields are treated as optional by this method. The output message will contain
     * fields from {@code this} overwritten by any non-null fields from {@code overlay}.
     */
    @Override
    public Billing overlay(Billing overlay) {
      // overlay must not be null. With its flag null, this is returned unchanged, and its unknown
      // fields never carry over.
      Builder builder = null;
      if (overlay.pricing_engine_register_android != null) {
        builder = requireBuilder(builder).pricing_engine_register_android(overlay.pricing_engine_register_android);
      }
      if (builder == null) return this;
      return builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      if (builder == null) {
        builder = newBuilder();
      }
      return builder;
    }

    private static final class ProtoAdapter_Billing extends ProtoAdapter<Billing> {
      public ProtoAdapter_Billing() {
        super(FieldEncoding.LENGTH_DELIMITED, Billing.class);
      }

      @Override
      public int encodedSize(Billing value) {
        // The size must agree with encode. A null flag contributes nothing.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.pricing_engine_register_android)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Billing value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.pricing_engine_register_android);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Billing decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Unrecognised tags are kept as unknown fields. If tag 1 repeats, the last value wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.pricing_engine_register_android(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Billing redact(Billing value) {
        // Only unknown fields are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Billing, Builder> {
      public Boolean pricing_engine_register_android;

      public Builder pricing_engine_register_android(Boolean pricing_engine_register_android) {
        this.pricing_engine_register_android = pricing_engine_register_android;
        return this;
      }

      @Override
      public Billing build() {
        return new Billing(pricing_engine_register_android, super.buildUnknownFields());
      }
    }
  }

  /**
   * Tags 159 and 158 identify these fields on the wire. Renumbering one breaks reading of data
   * already encoded.
   */
  @WireField(
      tag = 159,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Items#ADAPTER"
  )
  public final Items items;

  @WireField(
      tag = 160,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$SquareDevice#ADAPTER"
  )
  public final SquareDevice squaredevice;

  @WireField(
      tag = 162,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$EmployeeJobs#ADAPTER"
  )
  public final EmployeeJobs employeejobs;

  @WireField(
      tag = 164,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Restaurants#ADAPTER"
  )
  public final Restaurants restaurants;

  @WireField(
      tag = 168,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Appointments#ADAPTER"
  )
  public final Appointments appointments;

    /**
     * Tag 169 identifies this field on the wire. Changing it stops older encoded data from landing
     * in this field.
     */
    @WireField(adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Discount#ADAPTER", tag = 169)
    public final Discount discount;

  /**
   * Feature flags for appointments, carried as a protocol buffer message. Every field is a
   * nullable Boolean, so null (not sent) stays distinct from an explicit false in equals, hashCode
   * and toString.
   */

    public static final class Appointments extends AndroidMessage<Appointments, Appointments.Builder>
            implements PopulatesDefaults<Appointments>, OverlaysMessage<Appointments> {
        private static final long serialVersionUID = 0;
        public static final ProtoAdapter<Appointments> ADAPTER = new ProtoAdapter_Appointments();
        public static final Parcelable.Creator<Appointments> CREATOR = AndroidMessage.newCreator(ADAPTER);
        public static final Boolean DEFAULT_ALLOW_JP_SIGNUP = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ANDROID_ENABLE_RECURRING_PERSONAL_EVENTS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ANDROID_IN_APP_RATING_PROMPT = Boolean.valueOf(false);
        public static final Boolean DEFAULT_AVAILABILITY_TIME_SLOTS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_BUYER_INTAKE_FORMS_M1 = Boolean.valueOf(false);
        public static final Boolean DEFAULT_DISMISS_REFERRALS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_DISMISS_TUTORIALS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_APPOINTMENTS_APP_REFRESH_TUTORIAL = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_CHECKOUTV2_APOS_TUTORIALS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_NTH_WEEKDAY_OF_MONTH = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_RATE_BASED_SERVICES = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_SERVICES_CATALOG_INTEGRATION = Boolean.valueOf(false);
        public static final Boolean DEFAULT_ENABLE_SEARCH_AND_FILTER_ON_CHECKOUT_V2 = Boolean.valueOf(false);
        public static final Boolean DEFAULT_MINISITE_DEPRECATED_FORCE = Boolean.valueOf(false);
        public static final Boolean DEFAULT_MULTI_STAFF_APPOINTMENTS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_SAAS_REPRICING = Boolean.valueOf(false);
        public static final Boolean DEFAULT_SUPPORT_COMMS_PLATFORM_CONTENT_MODAL = Boolean.valueOf(false);
        public static final Boolean DEFAULT_SUPPORTS_APPOINTMENTS_WITH_DELETED_STAFF_MOBILE = Boolean.valueOf(false);
        public static final Boolean DEFAULT_USE_CONVERSATIONS_SMS = Boolean.valueOf(false);
        public static final Boolean DEFAULT_WIRE_OBJECT_READS = Boolean.valueOf(false);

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
         * Mutable accumulator whose fields all start as null. Any flag left unset is passed
         * through as null by build().
         */
        public static final class Builder extends Message.Builder<Appointments, Appointments.Builder>
        {
            public Boolean dismiss_tutorials;

            public Boolean dismiss_referrals;

            public Boolean enable_services_catalog_integration;

            public Boolean enable_rate_based_services;

            public Boolean use_conversations_sms;

            public Boolean support_comms_platform_content_modal;

            public Boolean multi_staff_appointments;

            public Boolean android_enable_recurring_personal_events;

            public Boolean minisite_deprecated_force;

            public Boolean supports_appointments_with_deleted_staff_mobile;

            public Boolean android_in_app_rating_prompt;

            public Boolean enable_nth_weekday_of_month;

            public Boolean enable_search_and_filter_on_checkout_v2;

            public Boolean enable_checkoutv2_apos_tutorials;

            public Boolean saas_repricing;

            public Boolean wire_object_reads;

            public Boolean enable_appointments_app_refresh_tutorial;

            public Boolean availability_time_slots;

            public Boolean buyer_intake_forms_m1;

            public Boolean allow_jp_signup;

            /**
             * Setters return this so calls can be chained. Passing null clears a previously set
             * value rather than setting it to false.
             */
            public Builder dismiss_tutorials(final Boolean dismiss_tutorials) {
                this.dismiss_tutorials = dismiss_tutorials;
                return this;
            }

            public Builder dismiss_referrals(final Boolean dismiss_referrals) {
                this.dismiss_referrals = dismiss_referrals;
                return this;
            }

            public Builder enable_services_catalog_integration(
                final Boolean enable_services_catalog_integration
            ) {
                this.enable_services_catalog_integration = enable_services_catalog_integration;
                return this;
            }

            public Builder enable_rate_based_services(final Boolean enable_rate_based_services) {
                this.enable_rate_based_services = enable_rate_based_services;
                return this;
            }

            public Builder use_conversations_sms(final Boolean use_conversations_sms) {
                this.use_conversations_sms = use_conversations_sms;
                return this;
            }

            public Builder support_comms_platform_content_modal(
                final Boolean support_comms_platform_content_modal
            ) {
                this.support_comms_platform_content_modal = support_comms_platform_content_modal;
                return this;
            }

            public Builder multi_staff_appointments(final Boolean multi_staff_appointments) {
                this.multi_staff_appointments = multi_staff_appointments;
                return this;
            }

            public Builder android_enable_recurring_personal_events(
                final Boolean android_enable_recurring_personal_events
            ) {
                this.android_enable_recurring_personal_events =
                        android_enable_recurring_personal_events;
                return this;
            }

            public Builder minisite_deprecated_force(final Boolean minisite_deprecated_force) {
                this.minisite_deprecated_force = minisite_deprecated_force;
                return this;
            }

            public Builder supports_appointments_with_deleted_staff_mobile(
                final Boolean supports_appointments_with_deleted_staff_mobile
            ) {
                this.supports_appointments_with_deleted_staff_mobile =
                        supports_appointments_with_deleted_staff_mobile;
                return this;
            }

            public Builder android_in_app_rating_prompt(
                final Boolean android_in_app_rating_prompt
            ) {
                this.android_in_app_rating_prompt = android_in_app_rating_prompt;
                return this;
            }

            public Builder enable_nth_weekday_of_month(final Boolean enable_nth_weekday_of_month) {
                this.enable_nth_weekday_of_month = enable_nth_weekday_of_month;
                return this;
            }

            public Builder enable_search_and_filter_on_checkout_v2(
                final Boolean enable_search_and_filter_on_checkout_v2
            ) {
                this.enable_search_and_filter_on_checkout_v2 =
                        enable_search_and_filter_on_checkout_v2;
                return this;
            }

            public Builder enable_checkoutv2_apos_tutorials(
                final Boolean enable_checkoutv2_apos_tutorials
            ) {
                this.enable_checkoutv2_apos_tutorials = enable_checkoutv2_apos_tutorials;
                return this;
            }

            public Builder saas_repricing(final Boolean saas_repricing) {
                this.saas_repricing = saas_repricing;
                return this;
            }

            public Builder wire_object_reads(final Boolean wire_object_reads) {
                this.wire_object_reads = wire_object_reads;
                return this;
            }

            public Builder enable_appointments_app_refresh_tutorial(
                final Boolean enable_appointments_app_refresh_tutorial
            ) {
                this.enable_appointments_app_refresh_tutorial =
                        enable_appointments_app_refresh_tutorial;
                return this;
            }

            public Builder availability_time_slots(final Boolean availability_time_slots) {
                this.availability_time_slots = availability_time_slots;
                return this;
            }

            public Builder buyer_intake_forms_m1(final Boolean buyer_intake_forms_m1) {
                this.buyer_intake_forms_m1 = buyer_intake_forms_m1;
                return this;
            }

            public Builder allow_jp_signup(final Boolean allow_jp_signup) {
                this.allow_jp_signup = allow_jp_signup;
                return this;
            }

            /**
             * Produces an immutable snapshot. Later changes to this builder do not affect messages
             * already built.
             */
            @Override
            public FlagsAndPermissions.Appointments build() {
                // Passing the buffered unknown fields keeps tags that have no field in this class.
                // Re-encoding the result therefore does not lose them.
                return new FlagsAndPermissions.Appointments(this, super.buildUnknownFields());
            }
        }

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

    /**
     * Restaurant-area flags. Unlike Appointments, this class also declares DEFAULT_ constants that
     * give the value to assume for an unset flag.
     */
    public static final class Restaurants extends AndroidMessage<Restaurants, Restaurants.Builder>
            implements PopulatesDefaults<Restaurants>, OverlaysMessage<Restaurants>
    {
        /**
         * Fixed at 0L. Java serialization checks this number against the serialized stream, so
         * changing it makes previously serialized instances fail to deserialize.
         */
        private static final long serialVersionUID = 0L;

        /**
         * Must stay above CREATOR for the same reason as the outer ADAPTER. Static initialization
         * runs top to bottom, and CREATOR reads this field at that time.
         */
        public static final ProtoAdapter<Restaurants> ADAPTER = new ProtoAdapter_Restaurants();

        /**
         * The Parcelable entry point for Restaurants. It delegates to ADAPTER, so the parcel holds
         * the same bytes the protobuf encoding would.
         */
        public static final Parcelable.Creator<Restaurants> CREATOR =
                AndroidMessage.newCreator(Restaurants.ADAPTER);

        /**
         * All defaults are false, but nothing in this class applies them. For example, a message
         * built without calling use_rst_friendly_t2 has that field null.
         * DEFAULT_USE_RST_FRIENDLY_T2 is the false a reader should use in its place.
         */
        public static final Boolean DEFAULT_USE_RST_FRIENDLY_T2 = false;

        public static final Boolean DEFAULT_CAN_CHANGE_OT_DEFAULTS = false;

        public static final Boolean DEFAULT_CAN_CHANGE_EMPLOYEE_DEFAULTS = false;

        public static final Boolean DEFAULT_CAN_SEE_SEATING = false;

        public static final Boolean DEFAULT_CAN_SEE_COVER_COUNTS = false;

        public static final Boolean DEFAULT_USE_POWER_BAR_V2 = false;

        public static final Boolean DEFAULT_USE_BULK_EDIT = false;

        public static final Boolean DEFAULT_USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS = false;

        public static final Boolean DEFAULT_USE_FLOOR_PLAN_COLOR_INDICATORS = false;

        public static final Boolean DEFAULT_USE_POWER_BAR_ORDERS = false;

        public static final Boolean DEFAULT_USE_POWER_BAR_ITEM_AVAILABILITY = false;

        public static final Boolean DEFAULT_FORCE_MONITOR_TRANSITIONS = false;

        public static final Boolean DEFAULT_USE_CATEGORY_ROLLUPS_REPORTS_V2 = false;

        public static final Boolean DEFAULT_USE_POWER_BAR_TEAM_NOTE = false;

        public static final Boolean DEFAULT_CAN_SEE_LIVE_SALES = false;

        public static final Boolean DEFAULT_SAVE_CUSTOM_TICKET_AS_TEMPLATE = false;

        public static final Boolean DEFAULT_SOLD_OUT_WHEN_86ING = false;

        public static final Boolean DEFAULT_ADJUST_TIPS_DELAYED = false;

        public static final Boolean DEFAULT_USE_SHIFT_REPORTS = false;

        public static final Boolean DEFAULT_USE_LAUNCHPAD_APPLETS = false;

        public static final Boolean DEFAULT_USE_TEAM_APPLET = false;

    /**
     * The tag, not the field name or its position, is what identifies each value in encoded data.
     * Renumbering or reusing a tag makes already-encoded messages decode into the wrong field. The
     * tags here are not contiguous, so a new field needs a number not already used in this list.
     */
    @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
    public final Boolean use_rst_friendly_t2;

        @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_change_ot_defaults;

        @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_change_employee_defaults;

        @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_see_seating;

    /**
     * Tags jump from 4 to 6, and later skip 7 to 15 and 18. Payloads carrying any of those numbers
     * are not rejected; decode keeps them as unknown fields and encode writes them back out.
     */
    @WireField(
            adapter = "com.squareup.wire.ProtoAdapter#BOOL",
            tag = 6
    )
    public final Boolean can_see_cover_counts;

        @WireField(
            tag = 16,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_power_bar_v2;

        @WireField(
            tag = 17,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_bulk_edit;

        @WireField(
            tag = 19,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_paper_signature_tip_type_on_receipts;

        @WireField(
            tag = 20,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_floor_plan_color_indicators;

        @WireField(
            tag = 21,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_power_bar_orders;

        @WireField(
            tag = 22,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_power_bar_item_availability;

        @WireField(
            tag = 23,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean force_monitor_transitions;

        @WireField(
            tag = 24,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_category_rollups_reports_v2;

        @WireField(
            tag = 25,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_power_bar_team_note;

        @WireField(
            tag = 26,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean can_see_live_sales;

        @WireField(
            tag = 27,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean save_custom_ticket_as_template;

        @WireField(
            tag = 28,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean sold_out_when_86ing;

        @WireField(
            tag = 29,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean adjust_tips_delayed;

        @WireField(
            tag = 30,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_shift_reports;

        @WireField(
            tag = 31,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_launchpad_applets;

        @WireField(
            tag = 32,
            adapter = "com.squareup.wire.ProtoAdapter#BOOL"
        )
        public final Boolean use_team_applet;

    /**
     * Mutable builder; each setter returns this so calls can be chained. No setter validates its
     * argument, and passing null clears a flag back to absent.
     */
    public static final class Builder extends Message.Builder<Restaurants, Builder> {
      public Boolean use_rst_friendly_t2;

      public Boolean can_change_ot_defaults;

      public Boolean can_change_employee_defaults;

      public Boolean can_see_seating;

      public Boolean can_see_cover_counts;

      public Boolean use_power_bar_v2;

      public Boolean use_bulk_edit;

      public Boolean use_paper_signature_tip_type_on_receipts;

      public Boolean use_floor_plan_color_indicators;

      public Boolean use_power_bar_orders;

      public Boolean use_power_bar_item_availability;

      public Boolean force_monitor_transitions;

      public Boolean use_category_rollups_reports_v2;

      public Boolean use_power_bar_team_note;

      public Boolean can_see_live_sales;

      public Boolean save_custom_ticket_as_template;

      public Boolean sold_out_when_86ing;

      public Boolean adjust_tips_delayed;

      public Boolean use_shift_reports;

      public Boolean use_launchpad_applets;

      public Boolean use_team_applet;

      public Builder use_rst_friendly_t2(Boolean use_rst_friendly_t2) {
        this.use_rst_friendly_t2 = use_rst_friendly_t2;
        return this;
      }

      public Builder can_change_ot_defaults(Boolean can_change_ot_defaults) {
        this.can_change_ot_defaults = can_change_ot_defaults;
        return this;
      }

      public Builder can_change_employee_defaults(Boolean can_change_employee_defaults) {
        this.can_change_employee_defaults = can_change_employee_defaults;
        return this;
      }

      public Builder can_see_seating(Boolean can_see_seating) {
        this.can_see_seating = can_see_seating;
        return this;
      }

      public Builder can_see_cover_counts(Boolean can_see_cover_counts) {
        this.can_see_cover_counts = can_see_cover_counts;
        return this;
      }

      public Builder use_power_bar_v2(Boolean use_power_bar_v2) {
        this.use_power_bar_v2 = use_power_bar_v2;
        return this;
      }

      public Builder use_bulk_edit(Boolean use_bulk_edit) {
        this.use_bulk_edit = use_bulk_edit;
        return this;
      }

      public Builder use_paper_signature_tip_type_on_receipts(
          Boolean use_paper_signature_tip_type_on_receipts) {
        this.use_paper_signature_tip_type_on_receipts = use_paper_signature_tip_type_on_receipts;
        return this;
      }

      public Builder use_floor_plan_color_indicators(Boolean use_floor_plan_color_indicators) {
        this.use_floor_plan_color_indicators = use_floor_plan_color_indicators;
        return this;
      }

      public Builder use_power_bar_orders(Boolean use_power_bar_orders) {
        this.use_power_bar_orders = use_power_bar_orders;
        return this;
      }

      public Builder use_power_bar_item_availability(Boolean use_power_bar_item_availability) {
        this.use_power_bar_item_availability = use_power_bar_item_availability;
        return this;
      }

      public Builder force_monitor_transitions(Boolean force_monitor_transitions) {
        this.force_monitor_transitions = force_monitor_transitions;
        return this;
      }

      public Builder use_category_rollups_reports_v2(Boolean use_category_rollups_reports_v2) {
        this.use_category_rollups_reports_v2 = use_category_rollups_reports_v2;
        return this;
      }

      public Builder use_power_bar_team_note(Boolean use_power_bar_team_note) {
        this.use_power_bar_team_note = use_power_bar_team_note;
        return this;
      }

      public Builder can_see_live_sales(Boolean can_see_live_sales) {
        this.can_see_live_sales = can_see_live_sales;
        return this;
      }

      public Builder save_custom_ticket_as_template(Boolean save_custom_ticket_as_template) {
        this.save_custom_ticket_as_template = save_custom_ticket_as_template;
        return this;
      }

      public Builder sold_out_when_86ing(Boolean sold_out_when_86ing) {
        this.sold_out_when_86ing = sold_out_when_86ing;
        return this;
      }

      public Builder adjust_tips_delayed(Boolean adjust_tips_delayed) {
        this.adjust_tips_delayed = adjust_tips_delayed;
        return this;
      }

      public Builder use_shift_reports(Boolean use_shift_reports) {
        this.use_shift_reports = use_shift_reports;
        return this;
      }

      public Builder use_launchpad_applets(Boolean use_launchpad_applets) {
        this.use_launchpad_applets = use_launchpad_applets;
        return this;
      }

      public Builder use_team_applet(Boolean use_team_applet) {
        this.use_team_applet = use_team_applet;
        return this;
      }

      @Override
      public Restaurants build() {
        // The unknown fields gathered through addUnknownFields travel with the built message, so
        // encode can write them back.
        return new Restaurants(this, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Restaurants extends ProtoAdapter<Restaurants> {
      public ProtoAdapter_Restaurants() {
        // LENGTH_DELIMITED is the wire type an embedded message uses: its bytes are prefixed with
        // the size computed by encodedSize.
        super(FieldEncoding.LENGTH_DELIMITED, Restaurants.class);
      }

      @Override
      public int encodedSize(Restaurants value) {
        // This total must equal exactly the bytes encode writes, since a parent message uses it as
        // the length prefix. A mismatch corrupts every field that follows. Worked numbers:
        // use_rst_friendly_t2 = true costs 2 bytes, one key byte plus one value byte.
        // use_power_bar_v2 = true costs 3 bytes, because the key (16 << 3) = 128 no longer fits in
        // a single varint byte.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.use_rst_friendly_t2) + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.can_change_ot_defaults) + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_change_employee_defaults) + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.can_see_seating) + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.can_see_cover_counts) + ProtoAdapter.BOOL.encodedSizeWithTag(16, value.use_power_bar_v2) + ProtoAdapter.BOOL.encodedSizeWithTag(17, value.use_bulk_edit) + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.use_paper_signature_tip_type_on_receipts) + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.use_floor_plan_color_indicators) + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.use_power_bar_orders) + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.use_power_bar_item_availability) + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.force_monitor_transitions) + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.use_category_rollups_reports_v2) + ProtoAdapter.BOOL.encodedSizeWithTag(25, value.use_power_bar_team_note) + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.can_see_live_sales) + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.save_custom_ticket_as_template) + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.sold_out_when_86ing) + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.adjust_tips_delayed) + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.use_shift_reports) + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.use_launchpad_applets) + ProtoAdapter.BOOL.encodedSizeWithTag(32, value.use_team_applet) + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Restaurants value) throws IOException {
        // Known fields are written in ascending tag order, and unknown fields always go last. A
        // payload whose unknown fields were interleaved with known ones therefore re-encodes in a
        // different byte order, but it decodes to the same values.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.use_rst_friendly_t2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.can_change_ot_defaults);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_change_employee_defaults);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.can_see_seating);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.can_see_cover_counts);
        ProtoAdapter.BOOL.encodeWithTag(writer, 16, value.use_power_bar_v2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 17, value.use_bulk_edit);
        ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.use_paper_signature_tip_type_on_receipts);
        ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.use_floor_plan_color_indicators);
        ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.use_power_bar_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.use_power_bar_item_availability);
        ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.force_monitor_transitions);
        ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.use_category_rollups_reports_v2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 25, value.use_power_bar_team_note);
        ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.can_see_live_sales);
        ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.save_custom_ticket_as_template);
        ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.sold_out_when_86ing);
        ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.adjust_tips_delayed);
        ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.use_shift_reports);
        ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.use_launchpad_applets);
        ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.use_team_applet);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Restaurants decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // This token must be handed back to endMessageAndGetUnknownFields below. It marks where
        // this message's bytes end, so that nested reads stop at the right place.
        long token = reader.beginMessage();
        // nextTag returns -1 once this message's bytes are exhausted. An empty payload ends the
        // loop at once and builds a message with every flag null.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // If a tag appears more than once, each occurrence calls the setter again, so the last
            // value read wins.
            case 1: builder.use_rst_friendly_t2(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.can_change_ot_defaults(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.can_change_employee_defaults(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.can_see_seating(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.can_see_cover_counts(ProtoAdapter.BOOL.decode(reader)); break;
            case 16: builder.use_power_bar_v2(ProtoAdapter.BOOL.decode(reader)); break;
            case 17: builder.use_bulk_edit(ProtoAdapter.BOOL.decode(reader)); break;
            case 19: builder.use_paper_signature_tip_type_on_receipts(ProtoAdapter.BOOL.decode(reader)); break;
            case 20: builder.use_floor_plan_color_indicators(ProtoAdapter.BOOL.decode(reader)); break;
            case 21: builder.use_power_bar_orders(ProtoAdapter.BOOL.decode(reader)); break;
            case 22: builder.use_power_bar_item_availability(ProtoAdapter.BOOL.decode(reader)); break;
            case 23: builder.force_monitor_transitions(ProtoAdapter.BOOL.decode(reader)); break;
            case 24: builder.use_category_rollups_reports_v2(ProtoAdapter.BOOL.decode(reader)); break;
            case 25: builder.use_power_bar_team_note(ProtoAdapter.BOOL.decode(reader)); break;
            case 26: builder.can_see_live_sales(ProtoAdapter.BOOL.decode(reader)); break;
            case 27: builder.save_custom_ticket_as_template(ProtoAdapter.BOOL.decode(reader)); break;
            case 28: builder.sold_out_when_86ing(ProtoAdapter.BOOL.decode(reader)); break;
            case 29: builder.adjust_tips_delayed(ProtoAdapter.BOOL.decode(reader)); break;
            case 30: builder.use_shift_reports(ProtoAdapter.BOOL.decode(reader)); break;
            case 31: builder.use_launchpad_applets(ProtoAdapter.BOOL.decode(reader)); break;
            case 32: builder.use_team_applet(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognised tags, including the unused gaps in the numbering, are buffered rather
              // than dropped. This is what lets an older reader round-trip fields it does not
              // know.
              reader.readUnknownField(tag);
            }
          }
        }
        // This attaches the buffered unknown fields to the builder, and build() then passes them
        // into the new message. Skipping this step would silently lose them on re-encode.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Restaurants redact(Restaurants value) {
        // Redaction here removes only unknown fields. None of the declared flags is marked
        // redacted, so every known Boolean passes through unchanged.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    @Override public int hashCode() {
      // The hash is cached in hashCode, with 0 meaning "not computed yet". This only works because
      // every field is final. If the true hash happens to be 0, it is recomputed on every call,
      // with the same result.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // Null contributes 0, while Boolean.TRUE and FALSE hash to 1231 and 1237, so unset, true
        // and false all give different results. Field order matters. With only use_rst_friendly_t2
        // true and an unknown-fields hash h, this step gives h * 37 + 1231, and each later null
        // field multiplies that by 37 again.
        result = result * 37 + (use_rst_friendly_t2 != null ? use_rst_friendly_t2.hashCode() : 0);
        result = result * 37 + (can_change_ot_defaults != null ? can_change_ot_defaults.hashCode() : 0);
        result = result * 37 + (can_change_employee_defaults != null ? can_change_employee_defaults.hashCode() : 0);
        result = result * 37 + (can_see_seating != null ? can_see_seating.hashCode() : 0);
        result = result * 37 + (can_see_cover_counts != null ? can_see_cover_counts.hashCode() : 0);
        result = result * 37 + (use_power_bar_v2 != null ? use_power_bar_v2.hashCode() : 0);
        result = result * 37 + (use_bulk_edit != null ? use_bulk_edit.hashCode() : 0);
        result = result * 37 + (use_paper_signature_tip_type_on_receipts != null
            ? use_paper_signature_tip_type_on_receipts.hashCode() : 0);
        result = result * 37 + (use_floor_plan_color_indicators != null ? use_floor_plan_color_indicators.hashCode() : 0);
        result = result * 37 + (use_power_bar_orders != null ? use_power_bar_orders.hashCode() : 0);
        result = result * 37 + (use_power_bar_item_availability != null ? use_power_bar_item_availability.hashCode() : 0);
        result = result * 37 + (force_monitor_transitions != null ? force_monitor_transitions.hashCode() : 0);
        result = result * 37 + (use_category_rollups_reports_v2 != null ? use_category_rollups_reports_v2.hashCode() : 0);
        result = result * 37 + (use_power_bar_team_note != null ? use_power_bar_team_note.hashCode() : 0);
        result = result * 37 + (can_see_live_sales != null ? can_see_live_sales.hashCode() : 0);
        result = result * 37 + (save_custom_ticket_as_template != null ? save_custom_ticket_as_template.hashCode() : 0);
        result = result * 37 + (sold_out_when_86ing != null ? sold_out_when_86ing.hashCode() : 0);
        result = result * 37 + (adjust_tips_delayed != null ? adjust_tips_delayed.hashCode() : 0);
        result = result * 37 + (use_shift_reports != null ? use_shift_reports.hashCode() : 0);
        result = result * 37 + (use_launchpad_applets != null ? use_launchpad_applets.hashCode() : 0);
        result = result * 37 + (use_team_applet != null ? use_team_applet.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      // Each set field is appended with a leading ", ", and fields left null are left out of the
      // text entirely.
      if (use_rst_friendly_t2 != null) builder.append(", use_rst_friendly_t2=").append(use_rst_friendly_t2);
      if (can_change_ot_defaults != null) builder.append(", can_change_ot_defaults=").append(can_change_ot_defaults);
      if (can_change_employee_defaults != null) builder.append(", can_change_employee_defaults=").append(can_change_employee_defaults);
      if (can_see_seating != null) builder.append(", can_see_seating=").append(can_see_seating);
      if (can_see_cover_counts != null) builder.append(", can_see_cover_counts=").append(can_see_cover_counts);
      if (use_power_bar_v2 != null) builder.append(", use_power_bar_v2=").append(use_power_bar_v2);
      if (use_bulk_edit != null) builder.append(", use_bulk_edit=").append(use_bulk_edit);
      if (use_paper_signature_tip_type_on_receipts != null) builder.append(", use_paper_signature_tip_type_on_receipts=").append(use_paper_signature_tip_type_on_receipts);
      if (use_floor_plan_color_indicators != null) builder.append(", use_floor_plan_color_indicators=").append(use_floor_plan_color_indicators);
      if (use_power_bar_orders != null) builder.append(", use_power_bar_orders=").append(use_power_bar_orders);
      if (use_power_bar_item_availability != null) {
        builder.append(", use_power_bar_item_availability=").append(use_power_bar_item_availability);
      }
      if (force_monitor_transitions != null) builder.append(", force_monitor_transitions=").append(force_monitor_transitions);
      if (use_category_rollups_reports_v2 != null) {
        builder.append(", use_category_rollups_reports_v2=").append(use_category_rollups_reports_v2);
      }
      if (use_power_bar_team_note != null) builder.append(", use_power_bar_team_note=").append(use_power_bar_team_note);
      if (can_see_live_sales != null) builder.append(", can_see_live_sales=").append(can_see_live_sales);
      if (save_custom_ticket_as_template != null) builder.append(", save_custom_ticket_as_template=").append(save_custom_ticket_as_template);
      if (sold_out_when_86ing != null) builder.append(", sold_out_when_86ing=").append(sold_out_when_86ing);
      if (adjust_tips_delayed != null) builder.append(", adjust_tips_delayed=").append(adjust_tips_delayed);
      if (use_shift_reports != null) builder.append(", use_shift_reports=").append(use_shift_reports);
      if (use_launchpad_applets != null) builder.append(", use_launchpad_applets=").append(use_launchpad_applets);
      if (use_team_applet != null) builder.append(", use_team_applet=").append(use_team_applet);
      // The leading ", " of the first entry becomes "Restaurants{"; for example, only
      // can_see_seating true gives "Restaurants{can_see_seating=true}". With no field set the
      // buffer is empty, replace clamps its end to the length, and the result is "Restaurants{}".
      return builder.replace(0, 2, "Restaurants{").append('}').toString();
    }

    /** Fills every unset field with its default; returns this when nothing was unset. */
    @Override
    public Restaurants populateDefaults() {
      // The builder stays null until the first unset field is found, so a fully populated message
      // allocates nothing and callers can compare the result with this by identity. Fields already
      // set, including those set to false, keep their values.
      Builder builder = null;
      if (use_rst_friendly_t2 == null) {
        builder = requireBuilder(builder).use_rst_friendly_t2(DEFAULT_USE_RST_FRIENDLY_T2);
      }
      if (can_change_ot_defaults == null) {
        builder = requireBuilder(builder).can_change_ot_defaults(DEFAULT_CAN_CHANGE_OT_DEFAULTS);
      }
      if (can_change_employee_defaults == null) {
        builder = requireBuilder(builder).can_change_employee_defaults(DEFAULT_CAN_CHANGE_EMPLOYEE_DEFAULTS);
      }
      if (can_see_seating == null) {
        builder = requireBuilder(builder).can_see_seating(DEFAULT_CAN_SEE_SEATING);
      }
      if (can_see_cover_counts == null) {
        builder = requireBuilder(builder).can_see_cover_counts(DEFAULT_CAN_SEE_COVER_COUNTS);
      }
      if (use_power_bar_v2 == null) {
        builder = requireBuilder(builder).use_power_bar_v2(DEFAULT_USE_POWER_BAR_V2);
      }
      if (use_bulk_edit == null) {
        builder = requireBuilder(builder).use_bulk_edit(DEFAULT_USE_BULK_EDIT);
      }
      if (use_paper_signature_tip_type_on_receipts == null) {
        builder = requireBuilder(builder).use_paper_signature_tip_type_on_receipts(
            DEFAULT_USE_PAPER_SIGNATURE_TIP_TYPE_ON_RECEIPTS);
      }
      if (use_floor_plan_color_indicators == null) {
        builder = requireBuilder(builder).use_floor_plan_color_indicators(
            DEFAULT_USE_FLOOR_PLAN_COLOR_INDICATORS);
      }
      if (use_power_bar_orders == null) {
        builder = requireBuilder(builder).use_power_bar_orders(DEFAULT_USE_POWER_BAR_ORDERS);
      }
      if (use_power_bar_item_availability == null) {
        builder = requireBuilder(builder).use_power_bar_item_availability(
            DEFAULT_USE_POWER_BAR_ITEM_AVAILABILITY);
      }
      if (force_monitor_transitions == null) {
        builder = requireBuilder(builder).force_monitor_transitions(DEFAULT_FORCE_MONITOR_TRANSITIONS);
      }
      if (use_category_rollups_reports_v2 == null) {
        builder = requireBuilder(builder).use_category_rollups_reports_v2(
            DEFAULT_USE_CATEGORY_ROLLUPS_REPORTS_V2);
      }
      if (use_power_bar_team_note == null) {
        builder = requireBuilder(builder).use_power_bar_team_note(DEFAULT_USE_POWER_BAR_TEAM_NOTE);
      }
      if (can_see_live_sales == null) {
        builder = requireBuilder(builder).can_see_live_sales(DEFAULT_CAN_SEE_LIVE_SALES);
      }
      if (save_custom_ticket_as_template == null) {
        builder = requireBuilder(builder).save_custom_ticket_as_template(DEFAULT_SAVE_CUSTOM_TICKET_AS_TEMPLATE);
      }
      if (sold_out_when_86ing == null) {
        builder = requireBuilder(builder).sold_out_when_86ing(DEFAULT_SOLD_OUT_WHEN_86ING);
      }
      if (adjust_tips_delayed == null) {
        builder = requireBuilder(builder).adjust_tips_delayed(DEFAULT_ADJUST_TIPS_DELAYED);
      }
      if (use_shift_reports == null) {
        builder = requireBuilder(builder).use_shift_reports(DEFAULT_USE_SHIFT_REPORTS);
      }
      if (use_launchpad_applets == null) {
        builder = requireBuilder(builder).use_launchpad_applets(DEFAULT_USE_LAUNCHPAD_APPLETS);
      }
      if (use_team_applet == null) {
        builder = requireBuilder(builder).use_team_applet(DEFAULT_USE_TEAM_APPLET);
      }
      return builder != null ? builder.build() : this;
    }

    /** Copies every field that is set in the given message over this one. */
    @Override
    public Restaurants overlay(Restaurants value) {
      // value must be non-null, since each of its fields is read directly. A field set to false in
      // value replaces true here, while a null field leaves this message's value in place. Only
      // the fields listed below are copied; unknown fields of value are not carried over.
      Builder builder = null;
      if (value.use_rst_friendly_t2 != null) {
        builder = requireBuilder(builder).use_rst_friendly_t2(value.use_rst_friendly_t2);
      }
      if (value.can_change_ot_defaults != null) {
        builder = requireBuilder(builder).can_change_ot_defaults(value.can_change_ot_defaults);
      }
      if (value.can_change_employee_defaults != null) {
        builder = requireBuilder(builder).can_change_employee_defaults(value.can_change_employee_defaults);
      }
      if (value.can_see_seating != null) {
        builder = requireBuilder(builder).can_see_seating(value.can_see_seating);
      }
      if (value.can_see_cover_counts != null) {
        builder = requireBuilder(builder).can_see_cover_counts(value.can_see_cover_counts);
      }
      if (value.use_power_bar_v2 != null) {
        builder = requireBuilder(builder).use_power_bar_v2(value.use_power_bar_v2);
      }
      if (value.use_bulk_edit != null) {
        builder = requireBuilder(builder).use_bulk_edit(value.use_bulk_edit);
      }
      if (value.use_paper_signature_tip_type_on_receipts != null) {
        builder = requireBuilder(builder).use_paper_signature_tip_type_on_receipts(
            value.use_paper_signature_tip_type_on_receipts);
      }
      if (value.use_floor_plan_color_indicators != null) {
        builder = requireBuilder(builder).use_floor_plan_color_indicators(
            value.use_floor_plan_color_indicators);
      }
      if (value.use_power_bar_orders != null) {
        builder = requireBuilder(builder).use_power_bar_orders(value.use_power_bar_orders);
      }
      if (value.use_power_bar_item_availability != null) {
        builder = requireBuilder(builder).use_power_bar_item_availability(
            value.use_power_bar_item_availability);
      }
      if (value.force_monitor_transitions != null) {
        builder = requireBuilder(builder).force_monitor_transitions(value.force_monitor_transitions);
      }
      if (value.use_category_rollups_reports_v2 != null) {
        builder = requireBuilder(builder).use_category_rollups_reports_v2(
            value.use_category_rollups_reports_v2);
      }
      if (value.use_power_bar_team_note != null) {
        builder = requireBuilder(builder).use_power_bar_team_note(value.use_power_bar_team_note);
      }
      if (value.can_see_live_sales != null) {
        builder = requireBuilder(builder).can_see_live_sales(value.can_see_live_sales);
      }
      if (value.save_custom_ticket_as_template != null) {
        builder = requireBuilder(builder).save_custom_ticket_as_template(value.save_custom_ticket_as_template);
      }
      if (value.sold_out_when_86ing != null) {
        builder = requireBuilder(builder).sold_out_when_86ing(value.sold_out_when_86ing);
      }
      if (value.adjust_tips_delayed != null) {
        builder = requireBuilder(builder).adjust_tips_delayed(value.adjust_tips_delayed);
      }
      if (value.use_shift_reports != null) {
        builder = requireBuilder(builder).use_shift_reports(value.use_shift_reports);
      }
      if (value.use_launchpad_applets != null) {
        builder = requireBuilder(builder).use_launchpad_applets(value.use_launchpad_applets);
      }
      if (value.use_team_applet != null) {
        builder = requireBuilder(builder).use_team_applet(value.use_team_applet);
      }
      // When value has no field set, this same instance is returned, not an equal copy.
      return builder != null ? builder.build() : this;
    }

    /**
     * Creates the builder on first use and then hands back the same one. Each populateDefaults or
     * overlay call therefore copies this message into at most one builder and builds at most one
     * new message.
     */
    private Builder requireBuilder(Builder builder) {
      return builder != null ? builder : newBuilder();
    }

        /**
         * Copies builder values as they are, without substituting the DEFAULT_ constants. A flag
         * the builder never set stays null here. Every field assigned here must also be copied in
         * newBuilder and compared in equals. Otherwise a copy or a comparison silently ignores it.
         */
        public Restaurants(final Restaurants.Builder builder, final ByteString unknownFields) {
            // Hands the adapter and unknown fields to the superclass before any field is assigned.
            // Encoding this message later uses exactly this adapter.
            super(ADAPTER, unknownFields);
            this.use_rst_friendly_t2 = builder.use_rst_friendly_t2;
            this.can_change_ot_defaults = builder.can_change_ot_defaults;
            this.can_change_employee_defaults = builder.can_change_employee_defaults;
            this.can_see_seating = builder.can_see_seating;
            this.can_see_cover_counts = builder.can_see_cover_counts;
            this.use_power_bar_v2 = builder.use_power_bar_v2;
            this.use_bulk_edit = builder.use_bulk_edit;
            this.use_paper_signature_tip_type_on_receipts =
                    builder.use_paper_signature_tip_type_on_receipts;
            this.use_floor_plan_color_indicators = builder.use_floor_plan_color_indicators;
            this.use_power_bar_orders = builder.use_power_bar_orders;
            this.use_power_bar_item_availability = builder.use_power_bar_item_availability;
            this.force_monitor_transitions = builder.force_monitor_transitions;
            this.use_category_rollups_reports_v2 = builder.use_category_rollups_reports_v2;
            this.use_power_bar_team_note = builder.use_power_bar_team_note;
            this.can_see_live_sales = builder.can_see_live_sales;
            this.save_custom_ticket_as_template = builder.save_custom_ticket_as_template;
            this.sold_out_when_86ing = builder.sold_out_when_86ing;
            this.adjust_tips_delayed = builder.adjust_tips_delayed;
            this.use_shift_reports = builder.use_shift_reports;
            this.use_launchpad_applets = builder.use_launchpad_applets;
            this.use_team_applet = builder.use_team_applet;
        }

        /**
         * Carries over every known flag and the unknown fields. Calling build() on an unmodified
         * copy therefore yields a message equal to this one, undeclared tags included.
         */
        @Override
        public Restaurants.Builder newBuilder() {
            // A fresh builder is created on every call. Changing it never alters this message,
            // which stays immutable.
            Restaurants.Builder builder = new Restaurants.Builder();
            builder.use_rst_friendly_t2 = use_rst_friendly_t2;
            builder.can_change_ot_defaults = can_change_ot_defaults;
            builder.can_change_employee_defaults = can_change_employee_defaults;
            builder.can_see_seating = can_see_seating;
            builder.can_see_cover_counts = can_see_cover_counts;
            builder.use_power_bar_v2 = use_power_bar_v2;
            builder.use_bulk_edit = use_bulk_edit;
            builder.use_paper_signature_tip_type_on_receipts = use_paper_signature_tip_type_on_receipts;
            builder.use_floor_plan_color_indicators = use_floor_plan_color_indicators;
            builder.use_power_bar_orders = use_power_bar_orders;
            builder.use_power_bar_item_availability = use_power_bar_item_availability;
            builder.force_monitor_transitions = force_monitor_transitions;
            builder.use_category_rollups_reports_v2 = use_category_rollups_reports_v2;
            builder.use_power_bar_team_note = use_power_bar_team_note;
            builder.can_see_live_sales = can_see_live_sales;
            builder.save_custom_ticket_as_template = save_custom_ticket_as_template;
            builder.sold_out_when_86ing = sold_out_when_86ing;
            builder.adjust_tips_delayed = adjust_tips_delayed;
            builder.use_shift_reports = use_shift_reports;
            builder.use_launchpad_applets = use_launchpad_applets;
            builder.use_team_applet = use_team_applet;
            // Without this step, any copy made through the builder would drop tags this class does
            // not declare. That copy would then compare unequal to the original.
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(final Object other) {
            // Identity shortcut that skips comparing the unknown fields and all the flags when
            // both references are the same object.
            if (other == this) {
                return true;
            }
            // instanceof is false for null, so equals(null) returns false without a separate
            // check.
            if (!(other instanceof Restaurants)) {
                return false;
            }
            // The cast cannot fail, because the instanceof check above has already returned false
            // for any other type.
            final Restaurants that = (Restaurants) other;
            // Unknown fields are compared first. Two messages with identical known flags are still
            // unequal if one carried tags this class does not declare. Internal.equals treats null
            // as a value of its own, so an unset flag (null) does not equal one set to false.
            return unknownFields().equals(that.unknownFields())
                    && Internal.equals(use_rst_friendly_t2, that.use_rst_friendly_t2)
                    && Internal.equals(can_change_ot_defaults, that.can_change_ot_defaults)
                    && Internal.equals(can_change_employee_defaults, that.can_change_employee_defaults)
                    && Internal.equals(can_see_seating, that.can_see_seating)
                    && Internal.equals(can_see_cover_counts, that.can_see_cover_counts)
                    && Internal.equals(use_power_bar_v2, that.use_power_bar_v2)
                    && Internal.equals(use_bulk_edit, that.use_bulk_edit)
                    && Internal.equals(use_paper_signature_tip_type_on_receipts,
                            that.use_paper_signature_tip_type_on_receipts)
                    && Internal.equals(use_floor_plan_color_indicators, that.use_floor_plan_color_indicators)
                    && Internal.equals(use_power_bar_orders, that.use_power_bar_orders)
                    && Internal.equals(use_power_bar_item_availability, that.use_power_bar_item_availability)
                    && Internal.equals(force_monitor_transitions, that.force_monitor_transitions)
                    && Internal.equals(use_category_rollups_reports_v2, that.use_category_rollups_reports_v2)
                    && Internal.equals(use_power_bar_team_note, that.use_power_bar_team_note)
                    && Internal.equals(can_see_live_sales, that.can_see_live_sales)
                    && Internal.equals(save_custom_ticket_as_template, that.save_custom_ticket_as_template)
                    && Internal.equals(sold_out_when_86ing, that.sold_out_when_86ing)
                    && Internal.equals(adjust_tips_delayed, that.adjust_tips_delayed)
                    && Internal.equals(use_shift_reports, that.use_shift_reports)
                    && Internal.equals(use_launchpad_applets, that.use_launchpad_applets)
                    && Internal.equals(use_team_applet, that.use_team_applet);
        }
    }

    public static final class Discount extends AndroidMessage<Discount, Discount.Builder>
            implements PopulatesDefaults<Discount>, OverlaysMessage<Discount> {
        private static final long serialVersionUID = 0;
        public static final ProtoAdapter<Discount> ADAPTER = new ProtoAdapter_Discount();
        public static final Parcelable.Creator<Discount> CREATOR = AndroidMessage.newCreator(ADAPTER);
        /**
         * Written by populateDefaults only when the field is null. A null field means the sender
         * left it unset.
         */
        public static final Boolean DEFAULT_ALLOW_STACKING_COUPONS_OF_SAME_DISCOUNT = Boolean.valueOf(false);
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean allow_stacking_coupons_of_same_discount;

        public Discount(Boolean allow_stacking_coupons_of_same_discount) {
            // A message built this way carries no unknown fields.
            this(allow_stacking_coupons_of_same_discount, ByteString.EMPTY);
        }

        public Discount(Boolean allow_stacking_coupons_of_same_discount, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.allow_stacking_coupons_of_same_discount = allow_stacking_coupons_of_same_discount;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.allow_stacking_coupons_of_same_discount = this.allow_stacking_coupons_of_same_discount;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof Discount)) {
                return false;
            }
            Discount discount = (Discount) other;
            // Unknown fields take part in equality, so two messages with the same flag but
            // different unrecognized bytes are not equal. An unset flag and an explicit false are
            // also unequal.
            return unknownFields().equals(discount.unknownFields())
                    && Internal.equals(this.allow_stacking_coupons_of_same_discount,
                    discount.allow_stacking_coupons_of_same_discount);
        }

        @Override
        public int hashCode() {
            // The hash is cached in the inherited hashCode field, where 0 means "not yet
            // computed". A message whose hash really is 0 is simply recomputed on each call.
            // Example: with unknown-field hash h and the flag TRUE, the result is h * 37 + 1231.
            int result = this.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode() * 37
                        + (this.allow_stacking_coupons_of_same_discount != null
                        ? this.allow_stacking_coupons_of_same_discount.hashCode() : 0);
                this.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.allow_stacking_coupons_of_same_discount != null) {
                builder.append(", allow_stacking_coupons_of_same_discount=");
                builder.append(this.allow_stacking_coupons_of_same_discount);
            }
            // Every appended part starts with ", ", so replacing the first two characters turns
            // that leading separator into the "Discount{" prefix. With no field set the buffer is
            // empty and replace clamps the end, giving "Discount{}".
            return builder.replace(0, 2, "Discount{").append('}').toString();
        }

        @Override
        public Discount populateDefaults() {
            Builder builder = null;
            if (this.allow_stacking_coupons_of_same_discount == null) {
                builder = requireBuilder(null)
                        .allow_stacking_coupons_of_same_discount(DEFAULT_ALLOW_STACKING_COUPONS_OF_SAME_DISCOUNT);
            }
            return builder == null ? this : builder.build();
        }

        @Override
        public Discount overlay(Discount overlay) {
            Builder builder = null;
            if (overlay.allow_stacking_coupons_of_same_discount != null) {
                builder = requireBuilder(null)
                        .allow_stacking_coupons_of_same_discount(overlay.allow_stacking_coupons_of_same_discount);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Creates the copy on first need and reuses it afterwards, so several unset fields would
         * share one copy. Every caller here passes null.
         */
        private Builder requireBuilder(Builder builder) {
            return builder == null ? newBuilder() : builder;
        }

        private static final class ProtoAdapter_Discount extends ProtoAdapter<Discount> {
            public ProtoAdapter_Discount() {
                // Length-delimited because this message travels inside its parent as a nested
                // field with a byte-length prefix.
                super(FieldEncoding.LENGTH_DELIMITED, Discount.class);
            }

            @Override
            public int encodedSize(Discount value) {
                // Must agree byte for byte with encode. An unset flag adds 0 bytes. A set one adds
                // 2: one key byte for tag 1 and one varint byte for the value. The raw unknown
                // bytes come on top.
                return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.allow_stacking_coupons_of_same_discount) + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, Discount value) throws IOException {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allow_stacking_coupons_of_same_discount);
                // Unknown fields are written back after the known ones, so tags this class does
                // not recognize survive a decode and re-encode.
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public Discount decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                // The token marks where this message began. endMessageAndGetUnknownFields needs it
                // to return the unknown bytes read since then.
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    int tag = nextTag;
                    // nextTag returns -1 at the end of this message, which is the only way out of
                    // the loop.
                    if (nextTag != -1) {
                        switch (tag) {
                            case 1:
                                // A repeated tag 1 overwrites the earlier value, so the last
                                // occurrence wins.
                                builder.allow_stacking_coupons_of_same_discount(ProtoAdapter.BOOL.decode(reader));
                                break;
                            default:
                                // Unrecognized tags are kept rather than dropped, and are returned
                                // as unknown fields when the message ends.
                                reader.readUnknownField(tag);
                                break;
                        }
                    } else {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }
                }
            }

            @Override
            public Discount redact(Discount value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<Discount, Builder> {
            public Boolean allow_stacking_coupons_of_same_discount;

            public Builder allow_stacking_coupons_of_same_discount(Boolean allow_stacking_coupons_of_same_discount) {
                this.allow_stacking_coupons_of_same_discount = allow_stacking_coupons_of_same_discount;
                return this;
            }

            @Override
            public Discount build() {
                return new Discount(this.allow_stacking_coupons_of_same_discount, super.buildUnknownFields());
            }
        }

    }

  @WireField(
      tag = 176,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$SPoC#ADAPTER"
  )
  public final SPoC spoc;

  @WireField(
      tag = 177,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Retailer#ADAPTER"
  )
  public final Retailer retailer;

  @WireField(
      tag = 178,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Prices#ADAPTER"
  )
  public final Prices prices;

  @WireField(
      tag = 181,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$OrderHub#ADAPTER"
  )
  public final OrderHub orderhub;

  /**
   * On the wire this nested message sits under tag 187 of the enclosing message; changing the tag
   * breaks compatibility with existing data.
   */
  @WireField(
      tag = 187,
      adapter = "com.squareup.server.account.status.features.Payments#ADAPTER"
  )
  public final Payments payments;

  public static final class ExternalPayments extends AndroidMessage<ExternalPayments, ExternalPayments.Builder>
      implements PopulatesDefaults<ExternalPayments>, OverlaysMessage<ExternalPayments> {
    public static final ProtoAdapter<ExternalPayments> ADAPTER = new ProtoAdapter_ExternalPayments();

    /**
     * Parcelling goes through ADAPTER, so a parcel holds the proto encoding, unknown fields
     * included.
     */
    public static final Parcelable.Creator<ExternalPayments> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * These defaults are applied only by populateDefaults. A decoded or built message leaves an
     * absent flag null, so callers must tell null apart from false.
     */
    public static final Boolean DEFAULT_PAY_WITH_CASH_APP = false;

    public static final Boolean DEFAULT_PWC_ANDROID_PREAUTH_TIP = false;

    public static final Boolean DEFAULT_AUTO_ADVANCE_BUYER_AUTH = false;

    public static final Boolean DEFAULT_PWC_ENABLE_SPLIT_PAYMENTS = false;

    public static final Boolean DEFAULT_SHOW_BRAN_QR_CODE_BUYER_INCENTIVE = false;

    public static final Boolean DEFAULT_INCLUDE_AMOUNT_IN_QR_SPOS = false;

    public static final Boolean DEFAULT_POLL_ON_TENDER_SELECTION_X2 = false;

    public static final Boolean DEFAULT_USE_SQUARE_DOTS_IN_QR = false;

    /**
     * Tag numbers 1 to 8 are the wire identity of each flag. They must stay in step with encode,
     * decode and encodedSize, and must not be reused.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pay_with_cash_app;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pwc_android_preauth_tip;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean auto_advance_buyer_auth;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean pwc_enable_split_payments;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_bran_qr_code_buyer_incentive;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean include_amount_in_qr_spos;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean poll_on_tender_selection_x2;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_square_dots_in_qr;

    /**
     * This constructor starts with no unknown fields. Use the other constructor to carry preserved
     * bytes.
     */
    public ExternalPayments(Boolean pay_with_cash_app, Boolean pwc_android_preauth_tip,
        Boolean auto_advance_buyer_auth, Boolean pwc_enable_split_payments,
        Boolean show_bran_qr_code_buyer_incentive, Boolean include_amount_in_qr_spos,
        Boolean poll_on_tender_selection_x2, Boolean use_square_dots_in_qr) {
      this(pay_with_cash_app, pwc_android_preauth_tip, auto_advance_buyer_auth, pwc_enable_split_payments, show_bran_qr_code_buyer_incentive, include_amount_in_qr_spos, poll_on_tender_selection_x2, use_square_dots_in_qr, ByteString.EMPTY);
    }

    public ExternalPayments(Boolean pay_with_cash_app, Boolean pwc_android_preauth_tip,
        Boolean auto_advance_buyer_auth, Boolean pwc_enable_split_payments,
        Boolean show_bran_qr_code_buyer_incentive, Boolean include_amount_in_qr_spos,
        Boolean poll_on_tender_selection_x2, Boolean use_square_dots_in_qr, ByteString unknownFields) {
      // The adapter passed here is what the message uses to serialise itself, including for
      // Parcelable.
      super(ADAPTER, unknownFields);
      this.pay_with_cash_app = pay_with_cash_app;
      this.pwc_android_preauth_tip = pwc_android_preauth_tip;
      this.auto_advance_buyer_auth = auto_advance_buyer_auth;
      this.pwc_enable_split_payments = pwc_enable_split_payments;
      this.show_bran_qr_code_buyer_incentive = show_bran_qr_code_buyer_incentive;
      this.include_amount_in_qr_spos = include_amount_in_qr_spos;
      this.poll_on_tender_selection_x2 = poll_on_tender_selection_x2;
      this.use_square_dots_in_qr = use_square_dots_in_qr;
    }

    @Override
    public Builder newBuilder() {
      // Unknown fields are copied too, so a rebuilt message encodes the same extra tags as the
      // original.
      Builder builder = new Builder();
      builder.pay_with_cash_app = pay_with_cash_app;
      builder.pwc_android_preauth_tip = pwc_android_preauth_tip;
      builder.auto_advance_buyer_auth = auto_advance_buyer_auth;
      builder.pwc_enable_split_payments = pwc_enable_split_payments;
      builder.show_bran_qr_code_buyer_incentive = show_bran_qr_code_buyer_incentive;
      builder.include_amount_in_qr_spos = include_amount_in_qr_spos;
      builder.poll_on_tender_selection_x2 = poll_on_tender_selection_x2;
      builder.use_square_dots_in_qr = use_square_dots_in_qr;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof ExternalPayments)) return false;
      ExternalPayments o = (ExternalPayments) other;
      // The unknown fields take part in equality. Two messages with identical flags but different
      // preserved unknown bytes are not equal. Internal.equals treats two nulls as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(pay_with_cash_app, o.pay_with_cash_app)
          && Internal.equals(pwc_android_preauth_tip, o.pwc_android_preauth_tip)
          && Internal.equals(auto_advance_buyer_auth, o.auto_advance_buyer_auth)
          && Internal.equals(pwc_enable_split_payments, o.pwc_enable_split_payments)
          && Internal.equals(show_bran_qr_code_buyer_incentive, o.show_bran_qr_code_buyer_incentive)
          && Internal.equals(include_amount_in_qr_spos, o.include_amount_in_qr_spos)
          && Internal.equals(poll_on_tender_selection_x2, o.poll_on_tender_selection_x2)
          && Internal.equals(use_square_dots_in_qr, o.use_square_dots_in_qr);
    }

    @Override
    public int hashCode() {
      // A zero in the cached field means the hash has not been computed yet. A message whose real
      // hash is 0 is therefore recomputed on every call, which is still correct.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (pay_with_cash_app != null ? pay_with_cash_app.hashCode() : 0);
        result = result * 37 + (pwc_android_preauth_tip != null ? pwc_android_preauth_tip.hashCode() : 0);
        result = result * 37 + (auto_advance_buyer_auth != null ? auto_advance_buyer_auth.hashCode() : 0);
        result = result * 37 + (pwc_enable_split_payments != null ? pwc_enable_split_payments.hashCode() : 0);
        result = result * 37 + (show_bran_qr_code_buyer_incentive != null ? show_bran_qr_code_buyer_incentive.hashCode() : 0);
        result = result * 37 + (include_amount_in_qr_spos != null ? include_amount_in_qr_spos.hashCode() : 0);
        result = result * 37 + (poll_on_tender_selection_x2 != null ? poll_on_tender_selection_x2.hashCode() : 0);
        result = result * 37 + (use_square_dots_in_qr != null ? use_square_dots_in_qr.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (pay_with_cash_app != null) builder.append(", pay_with_cash_app=").append(pay_with_cash_app);
      if (pwc_android_preauth_tip != null) builder.append(", pwc_android_preauth_tip=").append(pwc_android_preauth_tip);
      if (auto_advance_buyer_auth != null) builder.append(", auto_advance_buyer_auth=").append(auto_advance_buyer_auth);
      if (pwc_enable_split_payments != null) builder.append(", pwc_enable_split_payments=").append(pwc_enable_split_payments);
      if (show_bran_qr_code_buyer_incentive != null) builder.append(", show_bran_qr_code_buyer_incentive=").append(show_bran_qr_code_buyer_incentive);
      if (include_amount_in_qr_spos != null) builder.append(", include_amount_in_qr_spos=").append(include_amount_in_qr_spos);
      if (poll_on_tender_selection_x2 != null) builder.append(", poll_on_tender_selection_x2=").append(poll_on_tender_selection_x2);
      if (use_square_dots_in_qr != null) builder.append(", use_square_dots_in_qr=").append(use_square_dots_in_qr);
      // Each present field adds a leading ", ", and the first two characters are swapped for the
      // type name. With only pay_with_cash_app=true this gives
      // "ExternalPayments{pay_with_cash_app=true}". With every field null the buffer is empty, the
      // replace just inserts, and the result is "ExternalPayments{}".
      return builder.replace(0, 2, "ExternalPayments{").append('}').toString();
    }

    @Override
    public ExternalPayments populateDefaults() {
      // The builder is created only on the first field that needs a default. When nothing is null,
      // the same instance is returned with no allocation.
      Builder _builder = null;
      if (pay_with_cash_app == null) _builder = requireBuilder(_builder).pay_with_cash_app(DEFAULT_PAY_WITH_CASH_APP);
      if (pwc_android_preauth_tip == null) _builder = requireBuilder(_builder).pwc_android_preauth_tip(DEFAULT_PWC_ANDROID_PREAUTH_TIP);
      if (auto_advance_buyer_auth == null) _builder = requireBuilder(_builder).auto_advance_buyer_auth(DEFAULT_AUTO_ADVANCE_BUYER_AUTH);
      if (pwc_enable_split_payments == null) _builder = requireBuilder(_builder).pwc_enable_split_payments(DEFAULT_PWC_ENABLE_SPLIT_PAYMENTS);
      if (show_bran_qr_code_buyer_incentive == null) _builder = requireBuilder(_builder).show_bran_qr_code_buyer_incentive(DEFAULT_SHOW_BRAN_QR_CODE_BUYER_INCENTIVE);
      if (include_amount_in_qr_spos == null) _builder = requireBuilder(_builder).include_amount_in_qr_spos(DEFAULT_INCLUDE_AMOUNT_IN_QR_SPOS);
      if (poll_on_tender_selection_x2 == null) _builder = requireBuilder(_builder).poll_on_tender_selection_x2(DEFAULT_POLL_ON_TENDER_SELECTION_X2);
      if (use_square_dots_in_qr == null) _builder = requireBuilder(_builder).use_square_dots_in_qr(DEFAULT_USE_SQUARE_DOTS_IN_QR);
      // Fields that were already set, and the unknown fields, are carried over unchanged, because
      // the builder starts from newBuilder().
      return _builder == null ? this : _builder.build();
    }

    @Override
    public ExternalPayments overlay(ExternalPayments other) {
      Builder _builder = null;
      if (other.pay_with_cash_app != null) _builder = requireBuilder(_builder).pay_with_cash_app(other.pay_with_cash_app);
      if (other.pwc_android_preauth_tip != null) _builder = requireBuilder(_builder).pwc_android_preauth_tip(other.pwc_android_preauth_tip);
      if (other.auto_advance_buyer_auth != null) _builder = requireBuilder(_builder).auto_advance_buyer_auth(other.auto_advance_buyer_auth);
      if (other.pwc_enable_split_payments != null) _builder = requireBuilder(_builder).pwc_enable_split_payments(other.pwc_enable_split_payments);
      if (other.show_bran_qr_code_buyer_incentive != null) _builder = requireBuilder(_builder).show_bran_qr_code_buyer_incentive(other.show_bran_qr_code_buyer_incentive);
      if (other.include_amount_in_qr_spos != null) _builder = requireBuilder(_builder).include_amount_in_qr_spos(other.include_amount_in_qr_spos);
      if (other.poll_on_tender_selection_x2 != null) _builder = requireBuilder(_builder).poll_on_tender_selection_x2(other.poll_on_tender_selection_x2);
      if (other.use_square_dots_in_qr != null) _builder = requireBuilder(_builder).use_square_dots_in_qr(other.use_square_dots_in_qr);
      return _builder == null ? this : _builder.build();
    }

    /**
     * This lazy creation lets populateDefaults and overlay return this unchanged when no field
     * differs, and share one builder otherwise.
     */
    private Builder requireBuilder(Builder _builder) {
      return _builder == null ? newBuilder() : _builder;
    }

    public static final class Builder extends Message.Builder<ExternalPayments, Builder> {
      public Boolean pay_with_cash_app;

      public Boolean pwc_android_preauth_tip;

      public Boolean auto_advance_buyer_auth;

      public Boolean pwc_enable_split_payments;

      public Boolean show_bran_qr_code_buyer_incentive;

      public Boolean include_amount_in_qr_spos;

      public Boolean poll_on_tender_selection_x2;

      public Boolean use_square_dots_in_qr;

      public Builder() {
      }

      public Builder pay_with_cash_app(Boolean pay_with_cash_app) {
        this.pay_with_cash_app = pay_with_cash_app;
        return this;
      }

      public Builder pwc_android_preauth_tip(Boolean pwc_android_preauth_tip) {
        this.pwc_android_preauth_tip = pwc_android_preauth_tip;
        return this;
      }

      public Builder auto_advance_buyer_auth(Boolean auto_advance_buyer_auth) {
        this.auto_advance_buyer_auth = auto_advance_buyer_auth;
        return this;
      }

      public Builder pwc_enable_split_payments(Boolean pwc_enable_split_payments) {
        this.pwc_enable_split_payments = pwc_enable_split_payments;
        return this;
      }

      public Builder show_bran_qr_code_buyer_incentive(Boolean show_bran_qr_code_buyer_incentive) {
        this.show_bran_qr_code_buyer_incentive = show_bran_qr_code_buyer_incentive;
        return this;
      }

      public Builder include_amount_in_qr_spos(Boolean include_amount_in_qr_spos) {
        this.include_amount_in_qr_spos = include_amount_in_qr_spos;
        return this;
      }

      public Builder poll_on_tender_selection_x2(Boolean poll_on_tender_selection_x2) {
        this.poll_on_tender_selection_x2 = poll_on_tender_selection_x2;
        return this;
      }

      public Builder use_square_dots_in_qr(Boolean use_square_dots_in_qr) {
        this.use_square_dots_in_qr = use_square_dots_in_qr;
        return this;
      }

      @Override
      public ExternalPayments build() {
        // Fields left unset stay null; no default is applied at build time.
        return new ExternalPayments(pay_with_cash_app, pwc_android_preauth_tip, auto_advance_buyer_auth, pwc_enable_split_payments, show_bran_qr_code_buyer_incentive, include_amount_in_qr_spos, poll_on_tender_selection_x2, use_square_dots_in_qr, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_ExternalPayments extends ProtoAdapter<ExternalPayments> {
      public ProtoAdapter_ExternalPayments() {
        // The message is length-delimited because it is nested inside a parent message.
        super(FieldEncoding.LENGTH_DELIMITED, ExternalPayments.class);
      }

      @Override
      public int encodedSize(ExternalPayments value) {
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.pay_with_cash_app)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.pwc_android_preauth_tip)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.auto_advance_buyer_auth)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.pwc_enable_split_payments)
            + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.show_bran_qr_code_buyer_incentive)
            + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.include_amount_in_qr_spos)
            + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.poll_on_tender_selection_x2)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.use_square_dots_in_qr)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, ExternalPayments value) throws IOException {
        // A null field produces no bytes, so absent flags stay absent on the wire and do not
        // become false.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.pay_with_cash_app);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.pwc_android_preauth_tip);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.auto_advance_buyer_auth);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.pwc_enable_split_payments);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.show_bran_qr_code_buyer_incentive);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.include_amount_in_qr_spos);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.poll_on_tender_selection_x2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.use_square_dots_in_qr);
        // Unknown fields are written after the known ones, so a re-encoded message keeps every tag
        // it was decoded with.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public ExternalPayments decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. If a tag repeats, the builder
        // setter keeps the last value read.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.pay_with_cash_app(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.pwc_android_preauth_tip(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.auto_advance_buyer_auth(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.pwc_enable_split_payments(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.show_bran_qr_code_buyer_incentive(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.include_amount_in_qr_spos(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.poll_on_tender_selection_x2(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.use_square_dots_in_qr(ProtoAdapter.BOOL.decode(reader)); break;
            // Unrecognised tags are kept, not discarded, so a newer sender's fields survive a
            // decode and re-encode here.
            default: reader.readUnknownField(tag); break;
          }
        }
        // This must run after the loop. The token ties the collected unknown bytes to this nested
        // message and not to an enclosing one.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public ExternalPayments redact(ExternalPayments value) {
        // No field here is marked redacted, so all eight flags are kept. Only the unknown fields
        // are removed.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  @WireField(
      tag = 188,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Ecom#ADAPTER"
  )
  public final Ecom ecom;

  @WireField(
      tag = 189,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Printers#ADAPTER"
  )
  public final Printers printers;

  /**
   * Tag 190 is this field's identity on the wire. Renumbering it would make older payloads decode
   * into the wrong field or be kept as unknown bytes.
   */
  @WireField(
      tag = 190,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Capital#ADAPTER"
  )
  public final Capital capital;

  /**
   * Nested message holding one nullable flag. It supports filling defaults for unset fields and
   * overlaying another instance onto this one.
   */
  public static final class Capital extends AndroidMessage<Capital, Capital.Builder> implements PopulatesDefaults<Capital>, OverlaysMessage<Capital> {
    public static final ProtoAdapter<Capital> ADAPTER = new ProtoAdapter_Capital();

    public static final Parcelable.Creator<Capital> CREATOR = AndroidMessage.newCreator(Capital.ADAPTER);

    /**
     * Used only by populateDefaults, and only when the field is null. Changing it changes what
     * "unset" turns into, not what was decoded.
     */
    public static final Boolean DEFAULT_CAN_MANAGE_FLEX_OFFER_IN_POS_ANDROID = false;

    private static final long serialVersionUID = 0L;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_manage_flex_offer_in_pos_android;

    /**
     * Creates a message with no unknown fields, as if it were built locally rather than decoded.
     */
    public Capital(Boolean can_manage_flex_offer_in_pos_android) {
      this(can_manage_flex_offer_in_pos_android, ByteString.EMPTY);
    }

    /**
     * unknownFields holds raw bytes for tags this class does not know. They are re-emitted on
     * encode and take part in equals and hashCode.
     */
    public Capital(Boolean can_manage_flex_offer_in_pos_android, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.can_manage_flex_offer_in_pos_android = can_manage_flex_offer_in_pos_android;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.can_manage_flex_offer_in_pos_android = can_manage_flex_offer_in_pos_android;
      // Unknown fields are carried into the builder so a copy made through newBuilder().build()
      // still encodes the same bytes.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Capital)) return false;
      Capital o = (Capital) other;
      // Unknown fields are compared too. Two instances with the same flag but different
      // unrecognized bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(can_manage_flex_offer_in_pos_android, o.can_manage_flex_offer_in_pos_android);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // A cached value of 0 means "not computed yet". If the real hash is 0, it is recomputed on
      // every call, which still gives the same result.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (can_manage_flex_offer_in_pos_android != null ? can_manage_flex_offer_in_pos_android.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (can_manage_flex_offer_in_pos_android != null) builder.append(", can_manage_flex_offer_in_pos_android=").append(can_manage_flex_offer_in_pos_android);
      // Each field appends a leading ", ", and replace(0, 2) swaps the first one for the prefix.
      // With no field set the buffer is empty, the range is clamped, and the result is
      // "Capital{}".
      return builder.replace(0, 2, "Capital{").append('}').toString();
    }

    @Override
    public Capital populateDefaults() {
      // The builder is created only when a change is needed, so a fully populated instance returns
      // itself without allocating.
      Builder builder = null;

      if (can_manage_flex_offer_in_pos_android == null) {
        builder = requireBuilder(builder).can_manage_flex_offer_in_pos_android(DEFAULT_CAN_MANAGE_FLEX_OFFER_IN_POS_ANDROID);
      }
      // Returns this (the same reference) when every field was already set, and a new instance
      // otherwise.
      return builder == null ? this : builder.build();
    }

    /**
     * Non-null fields of other replace this instance's values, while null fields in other leave
     * them alone. Unknown fields always come from this instance and never from other. A null other
     * throws NullPointerException.
     */
    @Override
    public Capital overlay(Capital other) {
      Builder builder = null;

      if (other.can_manage_flex_offer_in_pos_android != null) {
        builder = requireBuilder(builder).can_manage_flex_offer_in_pos_android(other.can_manage_flex_offer_in_pos_android);
      }
      // If other sets nothing, this instance itself is returned.
      return builder == null ? this : builder.build();
    }

    /**
     * Makes sure at most one builder is created across several field updates. Each update keeps
     * the values of earlier ones.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? this.newBuilder() : builder;
    }

    private static final class ProtoAdapter_Capital extends ProtoAdapter<Capital> {
      public ProtoAdapter_Capital() {
        // LENGTH_DELIMITED is how this message is written when embedded in a parent: as a length
        // prefix followed by its fields.
        super(FieldEncoding.LENGTH_DELIMITED, Capital.class);
      }

      @Override
      public int encodedSize(Capital value) {
        // Must add up exactly what encode writes. A mismatch corrupts the length prefix used when
        // this message is nested.
        int size = 0;
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.can_manage_flex_offer_in_pos_android);
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, Capital value) throws IOException {
        // A null flag writes no bytes, so "unset" survives a round trip instead of becoming false.
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.can_manage_flex_offer_in_pos_android);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Capital decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. A repeated tag 1 overwrites the
        // earlier value, so the last one wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.can_manage_flex_offer_in_pos_android(ProtoAdapter.BOOL.decode(reader));
              break;
            }
            default: {
              // Unrecognized tags are read and buffered rather than rejected. This lets newer
              // server fields pass through this client intact.
              reader.readUnknownField(tag);
            }
          }
        }
        // Must run after the loop. The token closes this message's bounds and returns the unknown
        // bytes collected inside them.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Capital redact(Capital value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Mutable counterpart used by newBuilder, populateDefaults and overlay. Setters return this so
     * they can be chained.
     */
    public static final class Builder extends Message.Builder<Capital, Builder> {
      public Boolean can_manage_flex_offer_in_pos_android;

      public Builder can_manage_flex_offer_in_pos_android(Boolean can_manage_flex_offer_in_pos_android) {
        this.can_manage_flex_offer_in_pos_android = can_manage_flex_offer_in_pos_android;
        return this;
      }

      @Override
      public Capital build() {
        // buildUnknownFields includes whatever was added through addUnknownFields, such as bytes
        // copied from a decoded instance.
        return new Capital(can_manage_flex_offer_in_pos_android, super.buildUnknownFields());
      }
    }
  }

  /**
   * Printer-related flags. There are fifteen nullable booleans with tags 1 to 15, and each has a
   * false default used when filling unset values.
   */
  public static final class Printers extends AndroidMessage<Printers, Printers.Builder> implements PopulatesDefaults<Printers>, OverlaysMessage<Printers> {
    public static final ProtoAdapter<Printers> ADAPTER = new ProtoAdapter_Printers();

    public static final Parcelable.Creator<Printers> CREATOR = AndroidMessage.newCreator(Printers.ADAPTER);
    // Every default is false; each is chained from the one before it.
    public static final Boolean DEFAULT_ENABLE_EPSON_PRINTERS = false;

    public static final Boolean DEFAULT_EPSON_DEBUGGING = false;

    public static final Boolean DEFAULT_CAN_PRINT_COMPACT_TICKETS = false;

    public static final Boolean DEFAULT_RETAIN_PRINTER_CONNECTION = false;

    public static final Boolean DEFAULT_PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS = false;

    public static final Boolean DEFAULT_ENABLE_NEW_PRINTER_STATION_UI = false;

    public static final Boolean DEFAULT_ENABLE_ONLINE_ORDERS_IN_NEW_STATION_UI = false;

    public static final Boolean DEFAULT_ENABLE_DINING_OPTIONS = false;

    public static final Boolean DEFAULT_ENABLE_EPSON_IMPACT_PRINTER_LARGE_TEXT = false;

    public static final Boolean DEFAULT_ENABLE_PRINT_JOB_STORAGE_V2 = false;

    public static final Boolean DEFAULT_USE_V2_PRINTER_DISCOVERY_API = false;

    public static final Boolean DEFAULT_EPSON_BLUETOOTH_PRINTERS_ENABLED = false;

    public static final Boolean DEFAULT_STAR_BLUETOOTH_PRINTERS_ENABLED = false;

    public static final Boolean DEFAULT_PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS = false;

    public static final Boolean DEFAULT_PRINT_FULFILLMENT_ON_RECEIPTS = false;

    private static final long serialVersionUID = 0L;

    /**
     * Each tag number is shared by the annotation, encode, encodedSize and decode, and all four
     * must change together. Reusing a number would make data written under the old meaning decode
     * into the wrong flag.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean enable_epson_printers;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean epson_debugging;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_print_compact_tickets;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean retain_printer_connection;

    /** Whether to print itemization discounts alongside their itemizations. */
    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean prints_itemization_discounts_alongside_itemizations;

    /** Whether to show the new Printer station UI. */
    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean enable_new_printer_station_ui;

    /** Whether to show online orders in the new Printer station UI. */
    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean enable_online_orders_in_new_station_ui;

    /** Whether to enable dining options. */
    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean enable_dining_options;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_epson_impact_printer_large_text;

    /** Whether to enable the print job storage V2 codepath */
    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean enable_print_job_storage_v2;

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_v2_printer_discovery_api;

    /** Whether Epson Bluetooth printers are enabled */
    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean epson_bluetooth_printers_enabled;

    /** Whether Star Bluetooth printers are enabled */
    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean star_bluetooth_printers_enabled;

    /** Whether to print cart discounts alongside their itemizations. */
    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean print_cart_discounts_alongside_itemizations;

    /** Whether printers can print fulfillment details on printed receipts */
    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    ) public final Boolean print_fulfillment_on_receipts;

    /**
     * Every builder field starts as null and stays null unless its setter is called. Each setter
     * returns this, so calls can be chained before build().
     */
    public static final class Builder extends Message.Builder<Printers, Builder> {
      public Boolean enable_epson_printers;

      public Boolean epson_debugging;

      public Boolean can_print_compact_tickets;

      public Boolean retain_printer_connection;

      public Boolean prints_itemization_discounts_alongside_itemizations;

      public Boolean enable_new_printer_station_ui;

      public Boolean enable_online_orders_in_new_station_ui;

      public Boolean enable_dining_options;

      public Boolean enable_epson_impact_printer_large_text;

      public Boolean enable_print_job_storage_v2;

      public Boolean use_v2_printer_discovery_api;

      public Boolean epson_bluetooth_printers_enabled;

      public Boolean star_bluetooth_printers_enabled;

      public Boolean print_cart_discounts_alongside_itemizations;

      public Boolean print_fulfillment_on_receipts;

      public Builder enable_epson_printers(Boolean enable_epson_printers) {
        this.enable_epson_printers = enable_epson_printers;
        return this;
      }

      public Builder epson_debugging(Boolean epson_debugging) {
        this.epson_debugging = epson_debugging;
        return this;
      }

      public Builder can_print_compact_tickets(Boolean can_print_compact_tickets) {
        this.can_print_compact_tickets = can_print_compact_tickets;
        return this;
      }

      public Builder retain_printer_connection(Boolean retain_printer_connection) {
        this.retain_printer_connection = retain_printer_connection;
        return this;
      }

      public Builder prints_itemization_discounts_alongside_itemizations(
          Boolean prints_itemization_discounts_alongside_itemizations) {
        this.prints_itemization_discounts_alongside_itemizations = prints_itemization_discounts_alongside_itemizations;
        return this;
      }

      public Builder enable_new_printer_station_ui(Boolean enable_new_printer_station_ui) {
        this.enable_new_printer_station_ui = enable_new_printer_station_ui;
        return this;
      }

      public Builder enable_online_orders_in_new_station_ui(
          Boolean enable_online_orders_in_new_station_ui) {
        this.enable_online_orders_in_new_station_ui = enable_online_orders_in_new_station_ui;
        return this;
      }

      public Builder enable_dining_options(Boolean enable_dining_options) {
        this.enable_dining_options = enable_dining_options;
        return this;
      }

      public Builder enable_epson_impact_printer_large_text(
          Boolean enable_epson_impact_printer_large_text) {
        this.enable_epson_impact_printer_large_text = enable_epson_impact_printer_large_text;
        return this;
      }

      public Builder enable_print_job_storage_v2(Boolean enable_print_job_storage_v2) {
        this.enable_print_job_storage_v2 = enable_print_job_storage_v2;
        return this;
      }

      public Builder use_v2_printer_discovery_api(Boolean use_v2_printer_discovery_api) {
        this.use_v2_printer_discovery_api = use_v2_printer_discovery_api;
        return this;
      }

      public Builder epson_bluetooth_printers_enabled(Boolean epson_bluetooth_printers_enabled) {
        this.epson_bluetooth_printers_enabled = epson_bluetooth_printers_enabled;
        return this;
      }

      public Builder star_bluetooth_printers_enabled(Boolean star_bluetooth_printers_enabled) {
        this.star_bluetooth_printers_enabled = star_bluetooth_printers_enabled;
        return this;
      }

      public Builder print_cart_discounts_alongside_itemizations(
          Boolean print_cart_discounts_alongside_itemizations) {
        this.print_cart_discounts_alongside_itemizations = print_cart_discounts_alongside_itemizations;
        return this;
      }

      public Builder print_fulfillment_on_receipts(Boolean print_fulfillment_on_receipts) {
        this.print_fulfillment_on_receipts = print_fulfillment_on_receipts;
        return this;
      }

      /**
       * The constructor arguments are positional and all of the same type, so the compiler cannot
       * catch a swap. This list must stay in the same order as the Printers constructor
       * parameters, or flags land in the wrong fields. The unknown fields collected by the builder
       * are passed last.
       */
      @Override public Printers build() {
        return new Printers(enable_epson_printers, epson_debugging, can_print_compact_tickets, retain_printer_connection, prints_itemization_discounts_alongside_itemizations, enable_new_printer_station_ui, enable_online_orders_in_new_station_ui, enable_dining_options, enable_epson_impact_printer_large_text, enable_print_job_storage_v2, use_v2_printer_discovery_api, epson_bluetooth_printers_enabled, star_bluetooth_printers_enabled, print_cart_discounts_alongside_itemizations, print_fulfillment_on_receipts, super.buildUnknownFields());
      }
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (enable_epson_printers != null) {
        builder.append(", enable_epson_printers=");
        builder.append(enable_epson_printers);
      }
      if (epson_debugging != null) {
        builder.append(", epson_debugging=");
        builder.append(epson_debugging);
      }
      if (can_print_compact_tickets != null) {
        builder.append(", can_print_compact_tickets=");
        builder.append(can_print_compact_tickets);
      }
      if (retain_printer_connection != null) {
        builder.append(", retain_printer_connection=");
        builder.append(retain_printer_connection);
      }
      if (prints_itemization_discounts_alongside_itemizations != null) {
        builder.append(", prints_itemization_discounts_alongside_itemizations=");
        builder.append(prints_itemization_discounts_alongside_itemizations);
      }
      if (enable_new_printer_station_ui != null) {
        builder.append(", enable_new_printer_station_ui=");
        builder.append(enable_new_printer_station_ui);
      }
      if (enable_online_orders_in_new_station_ui != null) {
        builder.append(", enable_online_orders_in_new_station_ui=");
        builder.append(enable_online_orders_in_new_station_ui);
      }
      if (enable_dining_options != null) {
        builder.append(", enable_dining_options=");
        builder.append(enable_dining_options);
      }
      if (enable_epson_impact_printer_large_text != null) {
        builder.append(", enable_epson_impact_printer_large_text=");
        builder.append(enable_epson_impact_printer_large_text);
      }
      if (enable_print_job_storage_v2 != null) {
        builder.append(", enable_print_job_storage_v2=");
        builder.append(enable_print_job_storage_v2);
      }
      if (use_v2_printer_discovery_api != null) {
        builder.append(", use_v2_printer_discovery_api=");
        builder.append(use_v2_printer_discovery_api);
      }
      if (epson_bluetooth_printers_enabled != null) {
        builder.append(", epson_bluetooth_printers_enabled=");
        builder.append(epson_bluetooth_printers_enabled);
      }
      if (star_bluetooth_printers_enabled != null) {
        builder.append(", star_bluetooth_printers_enabled=");
        builder.append(star_bluetooth_printers_enabled);
      }
      if (print_cart_discounts_alongside_itemizations != null) {
        builder.append(", print_cart_discounts_alongside_itemizations=");
        builder.append(print_cart_discounts_alongside_itemizations);
      }
      if (print_fulfillment_on_receipts != null) {
        builder.append(", print_fulfillment_on_receipts=");
        builder.append(print_fulfillment_on_receipts);
      }
      // Every appended field starts with ", ", so replacing the first two characters turns that
      // separator into the opening "Printers{". With only enable_epson_printers=true set, this
      // gives "Printers{enable_epson_printers=true}". With no field set the buffer is empty,
      // replace only inserts the prefix, and the result is "Printers{}".
      return builder.replace(0, 2, "Printers{")
          .append('}')
          .toString();
    }

    /**
     * Only null fields are filled; values already present are left as they are. For the flags
     * whose defaults above are false, a false that was sent and a flag that was missing look the
     * same afterwards. When no field is null, no builder is made and this same instance is
     * returned.
     */
    @Override public Printers populateDefaults() {
      Builder builder = null;
      if (enable_epson_printers == null) {
        builder = requireBuilder(builder).enable_epson_printers(DEFAULT_ENABLE_EPSON_PRINTERS);
      }
      if (epson_debugging == null) {
        builder = requireBuilder(builder).epson_debugging(DEFAULT_EPSON_DEBUGGING);
      }
      if (can_print_compact_tickets == null) {
        builder = requireBuilder(builder).can_print_compact_tickets(DEFAULT_CAN_PRINT_COMPACT_TICKETS);
      }
      if (retain_printer_connection == null) {
        builder = requireBuilder(builder).retain_printer_connection(DEFAULT_RETAIN_PRINTER_CONNECTION);
      }
      if (prints_itemization_discounts_alongside_itemizations == null) {
        builder = requireBuilder(builder).prints_itemization_discounts_alongside_itemizations(DEFAULT_PRINTS_ITEMIZATION_DISCOUNTS_ALONGSIDE_ITEMIZATIONS);
      }
      if (enable_new_printer_station_ui == null) {
        builder = requireBuilder(builder).enable_new_printer_station_ui(DEFAULT_ENABLE_NEW_PRINTER_STATION_UI);
      }
      if (enable_online_orders_in_new_station_ui == null) {
        builder = requireBuilder(builder).enable_online_orders_in_new_station_ui(DEFAULT_ENABLE_ONLINE_ORDERS_IN_NEW_STATION_UI);
      }
      if (enable_dining_options == null) {
        builder = requireBuilder(builder).enable_dining_options(DEFAULT_ENABLE_DINING_OPTIONS);
      }
      if (enable_epson_impact_printer_large_text == null) {
        builder = requireBuilder(builder).enable_epson_impact_printer_large_text(DEFAULT_ENABLE_EPSON_IMPACT_PRINTER_LARGE_TEXT);
      }
      if (enable_print_job_storage_v2 == null) {
        builder = requireBuilder(builder).enable_print_job_storage_v2(DEFAULT_ENABLE_PRINT_JOB_STORAGE_V2);
      }
      if (use_v2_printer_discovery_api == null) {
        builder = requireBuilder(builder).use_v2_printer_discovery_api(DEFAULT_USE_V2_PRINTER_DISCOVERY_API);
      }
      if (epson_bluetooth_printers_enabled == null) {
        builder = requireBuilder(builder).epson_bluetooth_printers_enabled(DEFAULT_EPSON_BLUETOOTH_PRINTERS_ENABLED);
      }
      if (star_bluetooth_printers_enabled == null) {
        builder = requireBuilder(builder).star_bluetooth_printers_enabled(DEFAULT_STAR_BLUETOOTH_PRINTERS_ENABLED);
      }
      if (print_cart_discounts_alongside_itemizations == null) {
        builder = requireBuilder(builder).print_cart_discounts_alongside_itemizations(DEFAULT_PRINT_CART_DISCOUNTS_ALONGSIDE_ITEMIZATIONS);
      }
      if (print_fulfillment_on_receipts == null) {
        builder = requireBuilder(builder).print_fulfillment_on_receipts(DEFAULT_PRINT_FULFILLMENT_ON_RECEIPTS);
      }
      // Returning this when nothing was null lets callers compare by identity to see that no
      // default was applied.
      return builder == null ? this : builder.build();
    }

    /**
     * A field set in remote wins, and a null in remote keeps this message's value. If this has
     * enable_dining_options=true and remote sets only epson_debugging=false, the result carries
     * both values. Only the listed fields are copied, so remote's unknown fields are not carried
     * over. A null remote throws NullPointerException at the first read.
     */
    @Override public Printers overlay(Printers remote) {
      Builder builder = null;
      if (remote.enable_epson_printers != null) builder = requireBuilder(builder).enable_epson_printers(remote.enable_epson_printers);
      if (remote.epson_debugging != null) builder = requireBuilder(builder).epson_debugging(remote.epson_debugging);
      if (remote.can_print_compact_tickets != null) builder = requireBuilder(builder).can_print_compact_tickets(remote.can_print_compact_tickets);
      if (remote.retain_printer_connection != null) builder = requireBuilder(builder).retain_printer_connection(remote.retain_printer_connection);
      if (remote.prints_itemization_discounts_alongside_itemizations != null) builder = requireBuilder(builder).prints_itemization_discounts_alongside_itemizations(remote.prints_itemization_discounts_alongside_itemizations);
      if (remote.enable_new_printer_station_ui != null) builder = requireBuilder(builder).enable_new_printer_station_ui(remote.enable_new_printer_station_ui);
      if (remote.enable_online_orders_in_new_station_ui != null) builder = requireBuilder(builder).enable_online_orders_in_new_station_ui(remote.enable_online_orders_in_new_station_ui);
      if (remote.enable_dining_options != null) builder = requireBuilder(builder).enable_dining_options(remote.enable_dining_options);
      if (remote.enable_epson_impact_printer_large_text != null) builder = requireBuilder(builder).enable_epson_impact_printer_large_text(remote.enable_epson_impact_printer_large_text);
      if (remote.enable_print_job_storage_v2 != null) builder = requireBuilder(builder).enable_print_job_storage_v2(remote.enable_print_job_storage_v2);
      if (remote.use_v2_printer_discovery_api != null) builder = requireBuilder(builder).use_v2_printer_discovery_api(remote.use_v2_printer_discovery_api);
      if (remote.epson_bluetooth_printers_enabled != null) builder = requireBuilder(builder).epson_bluetooth_printers_enabled(remote.epson_bluetooth_printers_enabled);
      if (remote.star_bluetooth_printers_enabled != null) builder = requireBuilder(builder).star_bluetooth_printers_enabled(remote.star_bluetooth_printers_enabled);
      if (remote.print_cart_discounts_alongside_itemizations != null) builder = requireBuilder(builder).print_cart_discounts_alongside_itemizations(remote.print_cart_discounts_alongside_itemizations);
      if (remote.print_fulfillment_on_receipts != null) builder = requireBuilder(builder).print_fulfillment_on_receipts(remote.print_fulfillment_on_receipts);
      // Returning this when remote sets no field lets callers compare by identity to see that the
      // overlay changed nothing.
      return builder == null ? this : builder.build();
    }

    /**
     * The builder is created only on the first change, and the same one is handed back afterwards.
     * Later setters add to it, and a call with nothing to change never allocates.
     */
    private Builder requireBuilder(Builder builder) {
      if (builder == null) {
        return newBuilder();
      }

      return builder;
    }

    /**
     * LENGTH_DELIMITED because a Printers value is written as a nested message, prefixed by its
     * encoded length.
     */
    private static final class ProtoAdapter_Printers extends ProtoAdapter<Printers> {
      public ProtoAdapter_Printers() {
        super(FieldEncoding.LENGTH_DELIMITED, Printers.class);
      }

      /**
       * This must agree byte for byte with encode, or the length written ahead of an enclosing
       * message will be wrong. A null field adds 0. A set flag with a tag from 1 to 15 costs 2
       * bytes: one for the key and one for the value. So three set flags and no unknown fields
       * give 6. A tag of 16 or more would need a two-byte key.
       */
      @Override public int encodedSize(Printers value) {
        int size = 0;
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_epson_printers);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.epson_debugging);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.can_print_compact_tickets);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.retain_printer_connection);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.prints_itemization_discounts_alongside_itemizations);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.enable_new_printer_station_ui);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.enable_online_orders_in_new_station_ui);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(8, value.enable_dining_options);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.enable_epson_impact_printer_large_text);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(10, value.enable_print_job_storage_v2);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(11, value.use_v2_printer_discovery_api);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(12, value.epson_bluetooth_printers_enabled);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(13, value.star_bluetooth_printers_enabled);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(14, value.print_cart_discounts_alongside_itemizations);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(15, value.print_fulfillment_on_receipts);
        // Unknown fields count toward the size because encode writes them back as they were read.
        size += value.unknownFields().size();
        return size;
      }

      /**
       * Fields are written in ascending tag order with unknown fields last. encodeWithTag skips
       * null values, so an unset flag produces no bytes rather than an encoded false.
       */
      @Override public void encode(ProtoWriter writer, Printers value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_epson_printers);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.epson_debugging);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.can_print_compact_tickets);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.retain_printer_connection);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.prints_itemization_discounts_alongside_itemizations);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.enable_new_printer_station_ui);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.enable_online_orders_in_new_station_ui);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.enable_dining_options);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.enable_epson_impact_printer_large_text);
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.enable_print_job_storage_v2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.use_v2_printer_discovery_api);
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.epson_bluetooth_printers_enabled);
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.star_bluetooth_printers_enabled);
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.print_cart_discounts_alongside_itemizations);
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.print_fulfillment_on_receipts);
        writer.writeBytes(value.unknownFields());
      }

      /**
       * Tags are read until nextTag reports -1 at the end of this message. Tags this class does
       * not know are kept through readUnknownField and attached to the result, so encode writes
       * them back out. A tag seen twice is passed to its setter twice.
       */
      @Override public Printers decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.enable_epson_printers(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.epson_debugging(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.can_print_compact_tickets(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.retain_printer_connection(ProtoAdapter.BOOL.decode(reader)); break;
            case 5: builder.prints_itemization_discounts_alongside_itemizations(ProtoAdapter.BOOL.decode(reader)); break;
            case 6: builder.enable_new_printer_station_ui(ProtoAdapter.BOOL.decode(reader)); break;
            case 7: builder.enable_online_orders_in_new_station_ui(ProtoAdapter.BOOL.decode(reader)); break;
            case 8: builder.enable_dining_options(ProtoAdapter.BOOL.decode(reader)); break;
            case 9: builder.enable_epson_impact_printer_large_text(ProtoAdapter.BOOL.decode(reader)); break;
            case 10: builder.enable_print_job_storage_v2(ProtoAdapter.BOOL.decode(reader)); break;
            case 11: builder.use_v2_printer_discovery_api(ProtoAdapter.BOOL.decode(reader)); break;
            case 12: builder.epson_bluetooth_printers_enabled(ProtoAdapter.BOOL.decode(reader)); break;
            case 13: builder.star_bluetooth_printers_enabled(ProtoAdapter.BOOL.decode(reader)); break;
            case 14: builder.print_cart_discounts_alongside_itemizations(ProtoAdapter.BOOL.decode(reader)); break;
            case 15: builder.print_fulfillment_on_receipts(ProtoAdapter.BOOL.decode(reader)); break;
            default: reader.readUnknownField(tag); break;
          }
        }
        // The token must be the one beginMessage returned for this same message; ending it
        // collects the unknown fields read in the loop.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * No field here is handled as redactable, so every flag is kept and only the unknown fields
       * are dropped.
       */
      @Override public Printers redact(Printers value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    /**
     * Parameters are positional and all Boolean, so swapping two compiles but silently assigns
     * values to the wrong flags.
     */
    public Printers(
        Boolean enable_epson_printers,
        Boolean epson_debugging,
        Boolean can_print_compact_tickets,
        Boolean retain_printer_connection,
        Boolean prints_itemization_discounts_alongside_itemizations,
        Boolean enable_new_printer_station_ui,
        Boolean enable_online_orders_in_new_station_ui,
        Boolean enable_dining_options,
        Boolean enable_epson_impact_printer_large_text,
        Boolean enable_print_job_storage_v2,
        Boolean use_v2_printer_discovery_api,
        Boolean epson_bluetooth_printers_enabled,
        Boolean star_bluetooth_printers_enabled,
        Boolean print_cart_discounts_alongside_itemizations,
        Boolean print_fulfillment_on_receipts
    ) {
      this(enable_epson_printers, epson_debugging, can_print_compact_tickets, retain_printer_connection, prints_itemization_discounts_alongside_itemizations, enable_new_printer_station_ui, enable_online_orders_in_new_station_ui, enable_dining_options, enable_epson_impact_printer_large_text, enable_print_job_storage_v2, use_v2_printer_discovery_api, epson_bluetooth_printers_enabled, star_bluetooth_printers_enabled, print_cart_discounts_alongside_itemizations, print_fulfillment_on_receipts, ByteString.EMPTY);
    }

    public Printers(
        Boolean enable_epson_printers,
        Boolean epson_debugging,
        Boolean can_print_compact_tickets,
        Boolean retain_printer_connection,
        Boolean prints_itemization_discounts_alongside_itemizations,
        Boolean enable_new_printer_station_ui,
        Boolean enable_online_orders_in_new_station_ui,
        Boolean enable_dining_options,
        Boolean enable_epson_impact_printer_large_text,
        Boolean enable_print_job_storage_v2,
        Boolean use_v2_printer_discovery_api,
        Boolean epson_bluetooth_printers_enabled,
        Boolean star_bluetooth_printers_enabled,
        Boolean print_cart_discounts_alongside_itemizations,
        Boolean print_fulfillment_on_receipts,
        ByteString unknownFields
    ) {
      // The superclass keeps the adapter and the unknown bytes. The fields below are final and
      // never change after this point.
      super(ADAPTER, unknownFields);
      this.enable_epson_printers = enable_epson_printers;
      this.epson_debugging = epson_debugging;
      this.can_print_compact_tickets = can_print_compact_tickets;
      this.retain_printer_connection = retain_printer_connection;
      this.prints_itemization_discounts_alongside_itemizations = prints_itemization_discounts_alongside_itemizations;
      this.enable_new_printer_station_ui = enable_new_printer_station_ui;
      this.enable_online_orders_in_new_station_ui = enable_online_orders_in_new_station_ui;
      this.enable_dining_options = enable_dining_options;
      this.enable_epson_impact_printer_large_text = enable_epson_impact_printer_large_text;
      this.enable_print_job_storage_v2 = enable_print_job_storage_v2;
      this.use_v2_printer_discovery_api = use_v2_printer_discovery_api;
      this.epson_bluetooth_printers_enabled = epson_bluetooth_printers_enabled;
      this.star_bluetooth_printers_enabled = star_bluetooth_printers_enabled;
      this.print_cart_discounts_alongside_itemizations = print_cart_discounts_alongside_itemizations;
      this.print_fulfillment_on_receipts = print_fulfillment_on_receipts;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.enable_epson_printers = enable_epson_printers;
      builder.epson_debugging = epson_debugging;
      builder.can_print_compact_tickets = can_print_compact_tickets;
      builder.retain_printer_connection = retain_printer_connection;
      builder.prints_itemization_discounts_alongside_itemizations = prints_itemization_discounts_alongside_itemizations;
      builder.enable_new_printer_station_ui = enable_new_printer_station_ui;
      builder.enable_online_orders_in_new_station_ui = enable_online_orders_in_new_station_ui;
      builder.enable_dining_options = enable_dining_options;
      builder.enable_epson_impact_printer_large_text = enable_epson_impact_printer_large_text;
      builder.enable_print_job_storage_v2 = enable_print_job_storage_v2;
      builder.use_v2_printer_discovery_api = use_v2_printer_discovery_api;
      builder.epson_bluetooth_printers_enabled = epson_bluetooth_printers_enabled;
      builder.star_bluetooth_printers_enabled = star_bluetooth_printers_enabled;
      builder.print_cart_discounts_alongside_itemizations = print_cart_discounts_alongside_itemizations;
      builder.print_fulfillment_on_receipts = print_fulfillment_on_receipts;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Printers)) return false;
      Printers o = (Printers) other;
      // Unknown fields are compared first, so payloads that differ only in unrecognized tags are
      // not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(enable_epson_printers, o.enable_epson_printers)
          && Internal.equals(epson_debugging, o.epson_debugging)
          && Internal.equals(can_print_compact_tickets, o.can_print_compact_tickets)
          && Internal.equals(retain_printer_connection, o.retain_printer_connection)
          && Internal.equals(prints_itemization_discounts_alongside_itemizations, o.prints_itemization_discounts_alongside_itemizations)
          && Internal.equals(enable_new_printer_station_ui, o.enable_new_printer_station_ui)
          && Internal.equals(enable_online_orders_in_new_station_ui, o.enable_online_orders_in_new_station_ui)
          && Internal.equals(enable_dining_options, o.enable_dining_options)
          && Internal.equals(enable_epson_impact_printer_large_text, o.enable_epson_impact_printer_large_text)
          && Internal.equals(enable_print_job_storage_v2, o.enable_print_job_storage_v2)
          && Internal.equals(use_v2_printer_discovery_api, o.use_v2_printer_discovery_api)
          && Internal.equals(epson_bluetooth_printers_enabled, o.epson_bluetooth_printers_enabled)
          && Internal.equals(star_bluetooth_printers_enabled, o.star_bluetooth_printers_enabled)
          && Internal.equals(print_cart_discounts_alongside_itemizations, o.print_cart_discounts_alongside_itemizations)
          && Internal.equals(print_fulfillment_on_receipts, o.print_fulfillment_on_receipts);
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      // Fields are folded in declaration order with multiplier 37, and null counts as 0.
      // Reordering the lines changes hash values but keeps them consistent with equals.
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (enable_epson_printers != null ? enable_epson_printers.hashCode() : 0);
        result = result * 37 + (epson_debugging != null ? epson_debugging.hashCode() : 0);
        result = result * 37 + (can_print_compact_tickets != null ? can_print_compact_tickets.hashCode() : 0);
        result = result * 37 + (retain_printer_connection != null ? retain_printer_connection.hashCode() : 0);
        result = result * 37 + (prints_itemization_discounts_alongside_itemizations != null ? prints_itemization_discounts_alongside_itemizations.hashCode() : 0);
        result = result * 37 + (enable_new_printer_station_ui != null ? enable_new_printer_station_ui.hashCode() : 0);
        result = result * 37 + (enable_online_orders_in_new_station_ui != null ? enable_online_orders_in_new_station_ui.hashCode() : 0);
        result = result * 37 + (enable_dining_options != null ? enable_dining_options.hashCode() : 0);
        result = result * 37 + (enable_epson_impact_printer_large_text != null ? enable_epson_impact_printer_large_text.hashCode() : 0);
        result = result * 37 + (enable_print_job_storage_v2 != null ? enable_print_job_storage_v2.hashCode() : 0);
        result = result * 37 + (use_v2_printer_discovery_api != null ? use_v2_printer_discovery_api.hashCode() : 0);
        result = result * 37 + (epson_bluetooth_printers_enabled != null ? epson_bluetooth_printers_enabled.hashCode() : 0);
        result = result * 37 + (star_bluetooth_printers_enabled != null ? star_bluetooth_printers_enabled.hashCode() : 0);
        result = result * 37 + (print_cart_discounts_alongside_itemizations != null ? print_cart_discounts_alongside_itemizations.hashCode() : 0);
        result = result * 37 + (print_fulfillment_on_receipts != null ? print_fulfillment_on_receipts.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }
  }

  /**
   * Tags 192 and 194 are what appears on the wire. Renumbering them breaks decoding of data
   * written with the old tags.
   */
  @WireField(
      tag = 192,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Marketing#ADAPTER"
  )
  public final Marketing marketing;

  @WireField(
      tag = 194,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Auth#ADAPTER"
  )
  public final Auth auth;

  public static final class Marketing extends AndroidMessage<Marketing, Marketing.Builder> implements PopulatesDefaults<Marketing>, OverlaysMessage<Marketing> {

    public static final ProtoAdapter<Marketing> ADAPTER = new ProtoAdapter_Marketing();

    private static final long serialVersionUID = 0L;

    /**
     * Parcels the message through ADAPTER, so the parcel holds the protobuf encoding and keeps the
     * unknown fields.
     */
    public static final Parcelable.Creator<Marketing> CREATOR = AndroidMessage.newCreator(ADAPTER);

    public static final Boolean DEFAULT_SHOW_MARKETING = false;

    /**
     * Field tags 1 to 3 are fixed on the wire. A new field needs an unused tag, and it also has to
     * be added to encode, encodedSize, decode, equals, hashCode, toString, populateDefaults and
     * overlay.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_marketing;

    /**
     * This default is chained to DEFAULT_SHOW_MARKETING, so it is false, and changing that
     * constant silently changes this default and DEFAULT_SHOW_SMS_MARKETING_ADDON with it.
     */
    public static final Boolean DEFAULT_ALLOW_SMS_MARKETING_OPT_IN_X2 = DEFAULT_SHOW_MARKETING;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_sms_marketing_opt_in_x2;

    public static final Boolean DEFAULT_SHOW_SMS_MARKETING_ADDON = DEFAULT_ALLOW_SMS_MARKETING_OPT_IN_X2;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean show_sms_marketing_addon;

    public Marketing(Boolean show_marketing, Boolean allow_sms_marketing_opt_in_x2, Boolean show_sms_marketing_addon) {
      // Starts with no unknown fields. Use the other constructor when decoded bytes must be kept.
      this(show_marketing, allow_sms_marketing_opt_in_x2, show_sms_marketing_addon, ByteString.EMPTY);
    }

    public Marketing(Boolean show_marketing, Boolean allow_sms_marketing_opt_in_x2, Boolean show_sms_marketing_addon, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.show_marketing = show_marketing;
      this.allow_sms_marketing_opt_in_x2 = allow_sms_marketing_opt_in_x2;
      this.show_sms_marketing_addon = show_sms_marketing_addon;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.show_marketing = show_marketing;
      builder.allow_sms_marketing_opt_in_x2 = allow_sms_marketing_opt_in_x2;
      builder.show_sms_marketing_addon = show_sms_marketing_addon;
      // Carries unknown fields into the builder so that a rebuilt message still re-encodes them.
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Marketing)) return false;
      Marketing o = (Marketing) other;
      // Unknown fields take part in equality, so two messages with the same flags but different
      // unrecognized bytes are not equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(show_marketing, o.show_marketing)
          && Internal.equals(allow_sms_marketing_opt_in_x2, o.allow_sms_marketing_opt_in_x2)
          && Internal.equals(show_sms_marketing_addon, o.show_sms_marketing_addon);
    }

    @Override
    public int hashCode() {
      // A cached value of zero means "not yet computed". A message whose hash really is zero is
      // recomputed on every call, which is slower but still correct, since all fields are final.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (show_marketing != null ? show_marketing.hashCode() : 0);
        result = result * 37 + (allow_sms_marketing_opt_in_x2 != null ? allow_sms_marketing_opt_in_x2.hashCode() : 0);
        result = result * 37 + (show_sms_marketing_addon != null ? show_sms_marketing_addon.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (show_marketing != null) builder.append(", show_marketing=").append(show_marketing);
      if (allow_sms_marketing_opt_in_x2 != null) builder.append(", allow_sms_marketing_opt_in_x2=").append(allow_sms_marketing_opt_in_x2);
      if (show_sms_marketing_addon != null) builder.append(", show_sms_marketing_addon=").append(show_sms_marketing_addon);
      // Each present field is prefixed with ", ", and the first two characters are swapped for the
      // class name. With no fields set the buffer is empty and the result is "Marketing{}".
      return builder.replace(0, 2, "Marketing{").append('}').toString();
    }

    @Override
    public Marketing populateDefaults() {
      Builder builder = null;
      if (show_marketing == null) {
        builder = requireBuilder(builder).show_marketing(DEFAULT_SHOW_MARKETING);
      }
      if (allow_sms_marketing_opt_in_x2 == null) {
        builder = requireBuilder(builder).allow_sms_marketing_opt_in_x2(DEFAULT_ALLOW_SMS_MARKETING_OPT_IN_X2);
      }
      if (show_sms_marketing_addon == null) {
        builder = requireBuilder(builder).show_sms_marketing_addon(DEFAULT_SHOW_SMS_MARKETING_ADDON);
      }
      return builder == null ? this : builder.build();
    }

    @Override
    public Marketing overlay(Marketing child) {
      Builder builder = null;
      if (child.show_marketing != null) {
        builder = requireBuilder(builder).show_marketing(child.show_marketing);
      }
      if (child.allow_sms_marketing_opt_in_x2 != null) {
        builder = requireBuilder(builder).allow_sms_marketing_opt_in_x2(child.allow_sms_marketing_opt_in_x2);
      }
      if (child.show_sms_marketing_addon != null) {
        builder = requireBuilder(builder).show_sms_marketing_addon(child.show_sms_marketing_addon);
      }
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      // Creates the copy on the first field that needs a change and reuses it for the rest, so at
      // most one builder is made per call.
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<Marketing, Builder> {
      public Boolean show_marketing;

      public Boolean allow_sms_marketing_opt_in_x2;

      public Boolean show_sms_marketing_addon;

      public Builder() {
      }

      public Builder show_marketing(Boolean show_marketing) {
        this.show_marketing = show_marketing;
        return this;
      }

      public Builder allow_sms_marketing_opt_in_x2(Boolean allow_sms_marketing_opt_in_x2) {
        this.allow_sms_marketing_opt_in_x2 = allow_sms_marketing_opt_in_x2;
        return this;
      }

      public Builder show_sms_marketing_addon(Boolean show_sms_marketing_addon) {
        this.show_sms_marketing_addon = show_sms_marketing_addon;
        return this;
      }

      @Override
      public Marketing build() {
        return new Marketing(show_marketing, allow_sms_marketing_opt_in_x2, show_sms_marketing_addon, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Marketing extends ProtoAdapter<Marketing> {
      public ProtoAdapter_Marketing() {
        // A nested message is length-prefixed on the wire, which is why the encoding is
        // LENGTH_DELIMITED rather than varint.
        super(FieldEncoding.LENGTH_DELIMITED, Marketing.class);
      }

      @Override
      public int encodedSize(Marketing value) {
        // This must count exactly what encode writes. A null field adds nothing here, just as it
        // writes nothing there.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_marketing)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.allow_sms_marketing_opt_in_x2)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.show_sms_marketing_addon)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Marketing value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_marketing);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.allow_sms_marketing_opt_in_x2);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.show_sms_marketing_addon);
        // Unknown fields are appended after the known ones so that bytes from a newer schema
        // survive a decode and re-encode.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Marketing decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // A tag that occurs twice overwrites the earlier value, so the last one wins. Tags other
        // than 1 to 3 are kept as unknown fields and written back out unchanged on encode.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.show_marketing(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.allow_sms_marketing_opt_in_x2(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.show_sms_marketing_addon(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Marketing redact(Marketing value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  public static final class Auth extends AndroidMessage<Auth, Auth.Builder> implements PopulatesDefaults<Auth>, OverlaysMessage<Auth> {

    public static final ProtoAdapter<Auth> ADAPTER = new ProtoAdapter_Auth();

    private static final long serialVersionUID = 0L;

    public static final Parcelable.Creator<Auth> CREATOR = AndroidMessage.newCreator(ADAPTER);

    public static final Boolean DEFAULT_CLIENT_VALIDATE_SESSION_ON_START = true;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean client_validate_session_on_start;

    public static final Boolean DEFAULT_CLIENT_ATTEMPT_DEVICE_ID_UPDATES = false;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean client_attempt_device_id_updates;

    /**
     * This default is chained to DEFAULT_CLIENT_ATTEMPT_DEVICE_ID_UPDATES, so it is false, and the
     * next default in turn follows this one. DEFAULT_CLIENT_VALIDATE_SESSION_ON_START is true and
     * is not in the chain.
     */
    public static final Boolean DEFAULT_ANDROID_USE_GATEKEEPER_JAIL = DEFAULT_CLIENT_ATTEMPT_DEVICE_ID_UPDATES;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean android_use_gatekeeper_jail;

    public static final Boolean DEFAULT_CLIENT_CAN_SWITCH_UNITS = DEFAULT_ANDROID_USE_GATEKEEPER_JAIL;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean client_can_switch_units;

    public Auth(Boolean client_validate_session_on_start, Boolean client_attempt_device_id_updates, Boolean android_use_gatekeeper_jail, Boolean client_can_switch_units) {
      this(client_validate_session_on_start, client_attempt_device_id_updates, android_use_gatekeeper_jail, client_can_switch_units, ByteString.EMPTY);
    }

    public Auth(Boolean client_validate_session_on_start, Boolean client_attempt_device_id_updates, Boolean android_use_gatekeeper_jail, Boolean client_can_switch_units, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.client_validate_session_on_start = client_validate_session_on_start;
      this.client_attempt_device_id_updates = client_attempt_device_id_updates;
      this.android_use_gatekeeper_jail = android_use_gatekeeper_jail;
      this.client_can_switch_units = client_can_switch_units;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.client_validate_session_on_start = client_validate_session_on_start;
      builder.client_attempt_device_id_updates = client_attempt_device_id_updates;
      builder.android_use_gatekeeper_jail = android_use_gatekeeper_jail;
      builder.client_can_switch_units = client_can_switch_units;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Auth)) return false;
      Auth o = (Auth) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(client_validate_session_on_start, o.client_validate_session_on_start)
          && Internal.equals(client_attempt_device_id_updates, o.client_attempt_device_id_updates)
          && Internal.equals(android_use_gatekeeper_jail, o.android_use_gatekeeper_jail)
          && Internal.equals(client_can_switch_units, o.client_can_switch_units);
    }

    @Override
    public int hashCode() {
      // As in Marketing, zero means "not computed yet", so a true hash of zero is simply computed
      // again each time.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (client_validate_session_on_start != null ? client_validate_session_on_start.hashCode() : 0);
        result = result * 37 + (client_attempt_device_id_updates != null ? client_attempt_device_id_updates.hashCode() : 0);
        result = result * 37 + (android_use_gatekeeper_jail != null ? android_use_gatekeeper_jail.hashCode() : 0);
        result = result * 37 + (client_can_switch_units != null ? client_can_switch_units.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (client_validate_session_on_start != null) builder.append(", client_validate_session_on_start=").append(client_validate_session_on_start);
      if (client_attempt_device_id_updates != null) builder.append(", client_attempt_device_id_updates=").append(client_attempt_device_id_updates);
      if (android_use_gatekeeper_jail != null) builder.append(", android_use_gatekeeper_jail=").append(android_use_gatekeeper_jail);
      if (client_can_switch_units != null) builder.append(", client_can_switch_units=").append(client_can_switch_units);
      // With every field null the buffer is empty, and the output is "Auth{}".
      return builder.replace(0, 2, "Auth{").append('}').toString();
    }

    @Override
    public Auth populateDefaults() {
      Builder builder = null;
      if (client_validate_session_on_start == null) {
        builder = requireBuilder(builder).client_validate_session_on_start(DEFAULT_CLIENT_VALIDATE_SESSION_ON_START);
      }
      if (client_attempt_device_id_updates == null) {
        builder = requireBuilder(builder).client_attempt_device_id_updates(DEFAULT_CLIENT_ATTEMPT_DEVICE_ID_UPDATES);
      }
      if (android_use_gatekeeper_jail == null) {
        builder = requireBuilder(builder).android_use_gatekeeper_jail(DEFAULT_ANDROID_USE_GATEKEEPER_JAIL);
      }
      if (client_can_switch_units == null) {
        builder = requireBuilder(builder).client_can_switch_units(DEFAULT_CLIENT_CAN_SWITCH_UNITS);
      }
      return builder == null ? this : builder.build();
    }

    @Override
    public Auth overlay(Auth child) {
      Builder builder = null;
      if (child.client_validate_session_on_start != null) {
        builder = requireBuilder(builder).client_validate_session_on_start(child.client_validate_session_on_start);
      }
      if (child.client_attempt_device_id_updates != null) {
        builder = requireBuilder(builder).client_attempt_device_id_updates(child.client_attempt_device_id_updates);
      }
      if (child.android_use_gatekeeper_jail != null) {
        builder = requireBuilder(builder).android_use_gatekeeper_jail(child.android_use_gatekeeper_jail);
      }
      if (child.client_can_switch_units != null) {
        builder = requireBuilder(builder).client_can_switch_units(child.client_can_switch_units);
      }
      return builder == null ? this : builder.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    public static final class Builder extends Message.Builder<Auth, Builder> {
      public Boolean client_validate_session_on_start;

      public Boolean client_attempt_device_id_updates;

      public Boolean android_use_gatekeeper_jail;

      public Boolean client_can_switch_units;

      public Builder() {
      }

      public Builder client_validate_session_on_start(Boolean client_validate_session_on_start) {
        this.client_validate_session_on_start = client_validate_session_on_start;
        return this;
      }

      public Builder client_attempt_device_id_updates(Boolean client_attempt_device_id_updates) {
        this.client_attempt_device_id_updates = client_attempt_device_id_updates;
        return this;
      }

      public Builder android_use_gatekeeper_jail(Boolean android_use_gatekeeper_jail) {
        this.android_use_gatekeeper_jail = android_use_gatekeeper_jail;
        return this;
      }

      public Builder client_can_switch_units(Boolean client_can_switch_units) {
        this.client_can_switch_units = client_can_switch_units;
        return this;
      }

      @Override
      public Auth build() {
        return new Auth(client_validate_session_on_start, client_attempt_device_id_updates, android_use_gatekeeper_jail, client_can_switch_units, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_Auth extends ProtoAdapter<Auth> {
      public ProtoAdapter_Auth() {
        super(FieldEncoding.LENGTH_DELIMITED, Auth.class);
      }

      @Override
      public int encodedSize(Auth value) {
        // This must match encode field for field, or the length prefix written for the enclosing
        // message will be wrong.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.client_validate_session_on_start)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.client_attempt_device_id_updates)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.android_use_gatekeeper_jail)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.client_can_switch_units)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Auth value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.client_validate_session_on_start);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.client_attempt_device_id_updates);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.android_use_gatekeeper_jail);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.client_can_switch_units);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Auth decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // Tags other than 1 to 4 are stored as unknown fields, and a repeated tag keeps its last
        // value.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.client_validate_session_on_start(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.client_attempt_device_id_updates(ProtoAdapter.BOOL.decode(reader)); break;
            case 3: builder.android_use_gatekeeper_jail(ProtoAdapter.BOOL.decode(reader)); break;
            case 4: builder.client_can_switch_units(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Auth redact(Auth value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  @WireField(
      tag = 195,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$ExternalPayments#ADAPTER"
  )
  public final ExternalPayments externalpayments;

  @WireField(
      tag = 196,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$AckPush#ADAPTER"
  )
  public final AckPush ackpush;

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
     * Each default below aliases the one before it, so all six resolve to false. Changing this
     * first value changes every one of them.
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
         * The tag number, not the field name, identifies each flag on the wire. Renaming a field
         * keeps compatibility with already encoded data, but changing or reusing a tag makes old
         * bytes decode into the wrong flag. Each flag is a boxed Boolean, so null means the flag
         * was absent and is distinct from an explicit false.
         */
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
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

  @WireField(
      tag = 199,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Regis#ADAPTER"
  )
  public final Regis regis;

  @WireField(
      tag = 200,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Coupons#ADAPTER"
  )
  public final Coupons coupons;

  @WireField(
      tag = 201,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Identities#ADAPTER"
  )
  public final Identities identities;

  public static final class Identities
      extends AndroidMessage<Identities, Identities.Builder>
      implements PopulatesDefaults<Identities>, OverlaysMessage<Identities> {

    public static final ProtoAdapter<Identities> ADAPTER = new ProtoAdapter_Identities();

    public static final Parcelable.Creator<Identities> CREATOR =
        AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_ENABLE_FULL_LOGO_BRANDING = false;

    /**
     * Aliases the other default, so both start false and stay equal unless this line changes.
     */
    public static final Boolean DEFAULT_ENABLE_BUSINESS_INFORMATION_WORKFLOW_ANDROID =
        DEFAULT_ENABLE_FULL_LOGO_BRANDING;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_full_logo_branding;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_business_information_workflow_android;

    public Identities(
        Boolean enable_full_logo_branding,
        Boolean enable_business_information_workflow_android
    ) {
      // A message built this way carries no unknown fields.
      this(enable_full_logo_branding,
          enable_business_information_workflow_android,
          ByteString.EMPTY);
    }

    public Identities(
        Boolean enable_full_logo_branding,
        Boolean enable_business_information_workflow_android,
        ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.enable_full_logo_branding = enable_full_logo_branding;
      this.enable_business_information_workflow_android =
          enable_business_information_workflow_android;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.enable_full_logo_branding = enable_full_logo_branding;
      builder.enable_business_information_workflow_android = enable_business_information_workflow_android;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Identities)) return false;
      Identities o = (Identities) other;
      // Unknown fields take part in equality, so two messages with equal known fields but
      // different unknown bytes are not equal. Internal.equals treats two nulls as equal.
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(enable_full_logo_branding, o.enable_full_logo_branding)
          && Internal.equals(enable_business_information_workflow_android, o.enable_business_information_workflow_android);
    }

    @Override
    public int hashCode() {
      // A cached value of 0 means "not computed yet"; a message whose real hash is 0 is simply
      // recomputed on each call, which gives the same result.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (enable_full_logo_branding != null ? enable_full_logo_branding.hashCode() : 0);
        result = result * 37 + (enable_business_information_workflow_android != null ? enable_business_information_workflow_android.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (enable_full_logo_branding != null) builder.append(", enable_full_logo_branding=").append(enable_full_logo_branding);
      if (enable_business_information_workflow_android != null) builder.append(", enable_business_information_workflow_android=").append(enable_business_information_workflow_android);
      // Each present field is appended with a leading ", ", and the first two characters are
      // swapped for the prefix. With no fields set the builder is empty, so the replace only
      // inserts the prefix, giving "Identities{}".
      return builder.replace(0, 2, "Identities{").append('}').toString();
    }

    @Override public Identities populateDefaults() {
      // The builder is made only once a field turns out to be null, so a fully set message is
      // returned as is, with no allocation.
      Builder result = null;
      if (enable_full_logo_branding == null) {
        result = requireBuilder(result).enable_full_logo_branding(DEFAULT_ENABLE_FULL_LOGO_BRANDING);
      }
      if (enable_business_information_workflow_android == null) {
        result = requireBuilder(result).enable_business_information_workflow_android(DEFAULT_ENABLE_BUSINESS_INFORMATION_WORKFLOW_ANDROID);
      }
      return result == null ? this : result.build();
    }

    /**
     * Returns a copy whose fields take the value set in {@code other}, otherwise the value of
     * this instance.
     */
    @Override
    public Identities overlay(Identities other) {
      // Other's fields that are null leave this instance's value in place. The copy keeps this
      // instance's unknown fields, and other's unknown fields are dropped. A null other throws
      // NullPointerException on the first field read.
      Builder result = null;
      if (other.enable_full_logo_branding != null) {
        result = requireBuilder(result).enable_full_logo_branding(other.enable_full_logo_branding);
      }
      if (other.enable_business_information_workflow_android != null) {
        result = requireBuilder(result).enable_business_information_workflow_android(other.enable_business_information_workflow_android);
      }
      // When other sets nothing, this same instance is returned rather than an equal copy.
      return result == null ? this : result.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Identities extends ProtoAdapter<Identities> {
      public ProtoAdapter_Identities() {
        super(FieldEncoding.LENGTH_DELIMITED, Identities.class);
      }

      @Override
      public int encodedSize(Identities value) {
        int size = 0;
        // This must count exactly what encode writes, in the same fields. A null field adds 0
        // bytes and is also skipped by encode.
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.enable_full_logo_branding);
        size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.enable_business_information_workflow_android);
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, Identities value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.enable_full_logo_branding);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.enable_business_information_workflow_android);
        // Unknown fields are written last, after the known tags, so fields this class does not
        // know survive a decode/encode round trip.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Identities decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message. A tag that appears twice ends with the
        // last value, because the builder setter overwrites.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.enable_full_logo_branding(ProtoAdapter.BOOL.decode(reader)); break;
            case 2: builder.enable_business_information_workflow_android(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              // Unrecognised tags are kept rather than discarded, so they can be attached below
              // and written back out by encode.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Identities redact(Identities value) {
        // Only unknown fields are cleared; both known flags are kept.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Identities, Builder> {

      public Boolean enable_full_logo_branding;

      public Boolean enable_business_information_workflow_android;

      public Builder() {
      }

      public Builder enable_full_logo_branding(Boolean enable_full_logo_branding) {
        this.enable_full_logo_branding = enable_full_logo_branding;
        return this;
      }

      public Builder enable_business_information_workflow_android(
          Boolean enable_business_information_workflow_android) {
        this.enable_business_information_workflow_android = enable_business_information_workflow_android;
        return this;
      }

      @Override
      public Identities build() {
        // Unknown fields added through newBuilder or decode are carried into the built message.
        return new Identities(enable_full_logo_branding,
                enable_business_information_workflow_android,
                super.buildUnknownFields());
      }
    }
  }

  public static final class Coupons
      extends AndroidMessage<Coupons, Coupons.Builder>
      implements PopulatesDefaults<Coupons>, OverlaysMessage<Coupons> {

    public static final ProtoAdapter<Coupons> ADAPTER = new ProtoAdapter_Coupons();

    public static final Parcelable.Creator<Coupons> CREATOR =
        AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_ALLOW_VANITY_CODES = false;

    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean allow_vanity_codes;

    public Coupons(Boolean allow_vanity_codes) {
      this(allow_vanity_codes, ByteString.EMPTY);
    }

    public Coupons(Boolean allow_vanity_codes, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.allow_vanity_codes = allow_vanity_codes;
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.allow_vanity_codes = allow_vanity_codes;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Coupons)) return false;
      Coupons o = (Coupons) other;
      return unknownFields().equals(o.unknownFields())
          && Internal.equals(allow_vanity_codes, o.allow_vanity_codes);
    }

    /**
     * Same caching rule as in Identities: 0 means the hash has not been stored yet.
     */
    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        result = result * 37 + (allow_vanity_codes != null ? allow_vanity_codes.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      if (allow_vanity_codes != null) builder.append(", allow_vanity_codes=").append(allow_vanity_codes);
      return builder.replace(0, 2, "Coupons{").append('}').toString();
    }

    @Override public Coupons populateDefaults() {
      Builder result = null;
      // Returns this unchanged when the flag is already set.
      if (allow_vanity_codes == null) {
        result = requireBuilder(result).allow_vanity_codes(DEFAULT_ALLOW_VANITY_CODES);
      }
      return result == null ? this : result.build();
    }

    /**
     * Returns a copy whose fields take the value set in {@code other}, otherwise the value of
     * this instance.
     */
    @Override
    public Coupons overlay(Coupons other) {
      Builder result = null;
      // A null in other keeps this instance's value. If other sets nothing, this instance is
      // returned.
      if (other.allow_vanity_codes != null) {
        result = requireBuilder(result).allow_vanity_codes(other.allow_vanity_codes);
      }
      return result == null ? this : result.build();
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Coupons extends ProtoAdapter<Coupons> {
      public ProtoAdapter_Coupons() {
        super(FieldEncoding.LENGTH_DELIMITED, Coupons.class);
      }

      @Override
      public int encodedSize(Coupons value) {
        int size = 0;
        size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.allow_vanity_codes);
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, Coupons value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.allow_vanity_codes);
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Coupons decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: builder.allow_vanity_codes(ProtoAdapter.BOOL.decode(reader)); break;
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * Clears only unknown fields; allow_vanity_codes is kept.
       */
      @Override
      public Coupons redact(Coupons value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Coupons, Builder> {

      public Boolean allow_vanity_codes;

      public Builder() {
      }

      public Builder allow_vanity_codes(Boolean allow_vanity_codes) {
        this.allow_vanity_codes = allow_vanity_codes;
        return this;
      }

      @Override
      public Coupons build() {
        return new Coupons(allow_vanity_codes,
                super.buildUnknownFields());
      }
    }
  }

  public static final class Regis
      extends AndroidMessage<Regis, Regis.Builder>
      implements PopulatesDefaults<Regis>, OverlaysMessage<Regis> {

    public static final ProtoAdapter<Regis> ADAPTER = new ProtoAdapter_Regis();

    public static final Parcelable.Creator<Regis> CREATOR =
        AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    /**
     * Regis declares no fields, so its only content is whatever unknown fields it was given.
     */
    public Regis() {
      this(ByteString.EMPTY);
    }

    public Regis(ByteString unknownFields) {
      super(ADAPTER, unknownFields);
    }

    @Override
    public Builder newBuilder() {
      Builder builder = new Builder();
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      if (other == this) return true;
      if (!(other instanceof Regis)) return false;
      Regis o = (Regis) other;
      // With no declared fields, equality rests only on the unknown bytes.
      return unknownFields().equals(o.unknownFields());
    }

    @Override
    public int hashCode() {
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        hashCode = result;
      }
      return result;
    }

    @Override
    public String toString() {
      StringBuilder builder = new StringBuilder();
      // The builder is always empty here, so the replace only inserts the prefix and the result is
      // always "Regis{}".
      return builder.replace(0, 2, "Regis{").append('}').toString();
    }

    // No fields to fill in.
    @Override public Regis populateDefaults() {
      return this;
    }

    // No fields to overlay.
    @Override
    public Regis overlay(Regis other) {
      return this;
    }

    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    private static final class ProtoAdapter_Regis extends ProtoAdapter<Regis> {
      public ProtoAdapter_Regis() {
        super(FieldEncoding.LENGTH_DELIMITED, Regis.class);
      }

      @Override
      public int encodedSize(Regis value) {
        // The encoded size is exactly the byte length of the unknown fields.
        int size = 0;
        size += value.unknownFields().size();
        return size;
      }

      @Override
      public void encode(ProtoWriter writer, Regis value) throws IOException {
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Regis decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          // Every tag is unknown to Regis, so each is kept as an unknown field and written back
          // unchanged by encode.
          switch (tag) {
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Regis redact(Regis value) {
        // Clearing unknown fields leaves a Regis with no content, equal to new Regis().
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    public static final class Builder extends Message.Builder<Regis, Builder> {
      public Builder() {
      }

      @Override
      public Regis build() {
        return new Regis(super.buildUnknownFields());
      }
    }
  }

  @WireField(
      tag = 203,
      adapter = "com.squareup.server.account.status.features.BuyerSubscriptions#ADAPTER"
  )
  public final BuyerSubscriptions buyersubs;

  @WireField(
      tag = 205,
      adapter = "com.squareup.server.account.status.features.FlagsAndPermissions$Addons#ADAPTER"
  )
  public final Addons addons;

  @WireField(
      tag = 206,
      adapter = "com.squareup.server.account.status.features.Banking#ADAPTER"
  )
  public final Banking banking;

  @WireField(
      tag = 209,
      adapter = "com.squareup.server.account.status.features.OrdersSdk#ADAPTER"
  )
  public final OrdersSdk orderssdk;

  @WireField(
      tag = 210,
      adapter = "com.squareup.server.account.status.features.BbQualifier#ADAPTER"
  )
  public final BbQualifier bbqualifier;

  /**
   * Every field is a nullable wrapper, and null means "not set". populateDefaults() fills the gaps
   * with the DEFAULT_ constants, and overlay() merges in another instance's set fields.
   */
  public static final class Prices extends AndroidMessage<Prices, Prices.Builder> implements PopulatesDefaults<Prices>, OverlaysMessage<Prices> {
    public static final ProtoAdapter<Prices> ADAPTER = new ProtoAdapter_Prices();

    /** Parcelling a Prices encodes it with ADAPTER, so it must be declared below ADAPTER. */
    public static final Parcelable.Creator<Prices> CREATOR = AndroidMessage.newCreator(ADAPTER);

    private static final long serialVersionUID = 0L;

    public static final Boolean DEFAULT_ENABLE_TAX_BASIS              = false;
    /**
     * Each default below copies the one before it, so all twelve Boolean defaults equal
     * DEFAULT_ENABLE_TAX_BASIS (false). Changing that first value changes every later one unless
     * the chain is broken.
     */
    public static final Boolean DEFAULT_ENABLE_TAX_ENGINE             = DEFAULT_ENABLE_TAX_BASIS;
    public static final Boolean DEFAULT_ENABLE_SERVICE_CHARGES_POS    = DEFAULT_ENABLE_TAX_ENGINE;
    public static final Boolean DEFAULT_ENABLE_INVOICING_SERVICE_CHARGE_CART = DEFAULT_ENABLE_SERVICE_CHARGES_POS;
    public static final Boolean DEFAULT_ENABLE_MANUAL_TAXES           = DEFAULT_ENABLE_INVOICING_SERVICE_CHARGE_CART;
    public static final Boolean DEFAULT_ENABLE_SERVICE_CHARGES_QUANTITY_POS = DEFAULT_ENABLE_MANUAL_TAXES;
    public static final Boolean DEFAULT_ENABLE_SERVICE_CHARGES_VARIABLE_POS = DEFAULT_ENABLE_SERVICE_CHARGES_QUANTITY_POS;
    public static final Boolean DEFAULT_USE_PRODUCT_SET_BASED_TAX_EXEMPTIONS = DEFAULT_ENABLE_SERVICE_CHARGES_VARIABLE_POS;
    public static final Boolean DEFAULT_ENABLE_PRICING_ENGINE_INFLIGHT_CRASH = DEFAULT_USE_PRODUCT_SET_BASED_TAX_EXEMPTIONS;
    public static final Boolean DEFAULT_ENABLE_CALCULATOR_DISCOUNT_QUANTITY = DEFAULT_ENABLE_PRICING_ENGINE_INFLIGHT_CRASH;
    public static final Boolean DEFAULT_ENABLE_SPOS_CHECKOUT_V2_LOCKING  = DEFAULT_ENABLE_CALCULATOR_DISCOUNT_QUANTITY;
    public static final Boolean DEFAULT_ENABLE_SPOS_CHECKOUT_V1_LOCKING = DEFAULT_ENABLE_SPOS_CHECKOUT_V2_LOCKING;
    /**
     * This default stands alone, outside the Boolean chain. Per the field name it is in
     * milliseconds, so 1000L is one second.
     */
    public static final Long DEFAULT_CHECKOUT_LOCKING_SPINNER_DELAY_MS = 1000L;

    /**
     * The tag is the field's identity on the wire. Renaming the field keeps encoded data readable;
     * changing the tag does not.
     */
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_tax_basis;

    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_tax_engine;

    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_service_charges_pos;

    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_invoicing_service_charge_cart;

    @WireField(tag = 8, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_manual_taxes;

    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_service_charges_quantity_pos;

    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_service_charges_variable_pos;

    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean use_product_set_based_tax_exemptions;

    @WireField(tag = 12, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_pricing_engine_inflight_crash;

    @WireField(tag = 13, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_calculator_discount_quantity;

    @WireField(tag = 14, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_spos_checkout_v2_locking;

    @WireField(tag = 15, adapter = "com.squareup.wire.ProtoAdapter#BOOL")
    public final Boolean enable_spos_checkout_v1_locking;

    /**
     * INT64 is written as a plain varint. A negative delay therefore takes the full 10-byte varint
     * form instead of being rejected.
     */
    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#INT64"
    )
    public final Long checkout_locking_spinner_delay_ms;

    public Prices(Boolean enable_tax_basis, Boolean enable_tax_engine, Boolean enable_service_charges_pos, Boolean enable_invoicing_service_charge_cart, Boolean enable_manual_taxes, Boolean enable_service_charges_quantity_pos, Boolean enable_service_charges_variable_pos, Boolean use_product_set_based_tax_exemptions, Boolean enable_pricing_engine_inflight_crash, Boolean enable_calculator_discount_quantity, Boolean enable_spos_checkout_v2_locking, Boolean enable_spos_checkout_v1_locking, Long checkout_locking_spinner_delay_ms) {
      this(enable_tax_basis, enable_tax_engine, enable_service_charges_pos, enable_invoicing_service_charge_cart, enable_manual_taxes, enable_service_charges_quantity_pos, enable_service_charges_variable_pos, use_product_set_based_tax_exemptions, enable_pricing_engine_inflight_crash, enable_calculator_discount_quantity, enable_spos_checkout_v2_locking, enable_spos_checkout_v1_locking, checkout_locking_spinner_delay_ms, ByteString.EMPTY);
    }

    public Prices(Boolean enable_tax_basis, Boolean enable_tax_engine, Boolean enable_service_charges_pos, Boolean enable_invoicing_service_charge_cart, Boolean enable_manual_taxes, Boolean enable_service_charges_quantity_pos, Boolean enable_service_charges_variable_pos, Boolean use_product_set_based_tax_exemptions, Boolean enable_pricing_engine_inflight_crash, Boolean enable_calculator_discount_quantity, Boolean enable_spos_checkout_v2_locking, Boolean enable_spos_checkout_v1_locking, Long checkout_locking_spinner_delay_ms, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.enable_tax_basis = enable_tax_basis;
      this.enable_tax_engine = enable_tax_engine;
      this.enable_service_charges_pos = enable_service_charges_pos;
      this.enable_invoicing_service_charge_cart = enable_invoicing_service_charge_cart;
      this.enable_manual_taxes = enable_manual_taxes;
      this.enable_service_charges_quantity_pos = enable_service_charges_quantity_pos;
      this.enable_service_charges_variable_pos = enable_service_charges_variable_pos;
      this.use_product_set_based_tax_exemptions = use_product_set_based_tax_exemptions;
      this.enable_pricing_engine_inflight_crash = enable_pricing_engine_inflight_crash;
      this.enable_calculator_discount_quantity = enable_calculator_discount_quantity;
      this.enable_spos_checkout_v2_locking = enable_spos_checkout_v2_locking;
      this.enable_spos_checkout_v1_locking = enable_spos_checkout_v1_locking;
      this.checkout_locking_spinner_delay_ms = checkout_locking_spinner_delay_ms;
    }

    @Override public Builder newBuilder() {
      Builder builder = new Builder();
      builder.enable_tax_basis = enable_tax_basis;
      builder.enable_tax_engine = enable_tax_engine;
      builder.enable_service_charges_pos = enable_service_charges_pos;
      builder.enable_invoicing_service_charge_cart = enable_invoicing_service_charge_cart;
      builder.enable_manual_taxes = enable_manual_taxes;
      builder.enable_service_charges_quantity_pos = enable_service_charges_quantity_pos;
      builder.enable_service_charges_variable_pos = enable_service_charges_variable_pos;
      builder.use_product_set_based_tax_exemptions = use_product_set_based_tax_exemptions;
      builder.enable_pricing_engine_inflight_crash = enable_pricing_engine_inflight_crash;
      builder.enable_calculator_discount_quantity = enable_calculator_discount_quantity;
      builder.enable_spos_checkout_v2_locking = enable_spos_checkout_v2_locking;
      builder.enable_spos_checkout_v1_locking = enable_spos_checkout_v1_locking;
      builder.checkout_locking_spinner_delay_ms = checkout_locking_spinner_delay_ms;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    /**
     * Every builder field starts as null. Fields left unset stay null in the built Prices and are
     * skipped on encode.
     */
    public static final class Builder extends Message.Builder<Prices, Builder> {
      public Boolean enable_tax_basis;

      public Boolean enable_tax_engine;

      public Boolean enable_service_charges_pos;

      public Boolean enable_invoicing_service_charge_cart;

      public Boolean enable_manual_taxes;

      public Boolean enable_service_charges_quantity_pos;

      public Boolean enable_service_charges_variable_pos;

      public Boolean use_product_set_based_tax_exemptions;

      public Boolean enable_pricing_engine_inflight_crash;

      public Boolean enable_calculator_discount_quantity;

      public Boolean enable_spos_checkout_v2_locking;

      public Boolean enable_spos_checkout_v1_locking;

      public Long checkout_locking_spinner_delay_ms;

      @Override
      public Prices build() {
        // Unknown fields collected during decode are passed on, so they survive into the built
        // message.
        return new Prices(enable_tax_basis, enable_tax_engine, enable_service_charges_pos, enable_invoicing_service_charge_cart, enable_manual_taxes, enable_service_charges_quantity_pos, enable_service_charges_variable_pos, use_product_set_based_tax_exemptions, enable_pricing_engine_inflight_crash, enable_calculator_discount_quantity, enable_spos_checkout_v2_locking, enable_spos_checkout_v1_locking, checkout_locking_spinner_delay_ms, super.buildUnknownFields());
      }

      /**
       * Passing null clears the field, so it will not be encoded.
       */
      public Builder enable_tax_basis(Boolean enable_tax_basis) {
        this.enable_tax_basis = enable_tax_basis;
        return this;
      }

      public Builder enable_tax_engine(Boolean enable_tax_engine) {
        this.enable_tax_engine = enable_tax_engine;
        return this;
      }

      public Builder enable_service_charges_pos(Boolean enable_service_charges_pos) {
        this.enable_service_charges_pos = enable_service_charges_pos;
        return this;
      }

      public Builder enable_invoicing_service_charge_cart(Boolean enable_invoicing_service_charge_cart) {
        this.enable_invoicing_service_charge_cart = enable_invoicing_service_charge_cart;
        return this;
      }

      public Builder enable_manual_taxes(Boolean enable_manual_taxes) {
        this.enable_manual_taxes = enable_manual_taxes;
        return this;
      }

      public Builder enable_service_charges_quantity_pos(Boolean enable_service_charges_quantity_pos) {
        this.enable_service_charges_quantity_pos = enable_service_charges_quantity_pos;
        return this;
      }

      public Builder enable_service_charges_variable_pos(Boolean enable_service_charges_variable_pos) {
        this.enable_service_charges_variable_pos = enable_service_charges_variable_pos;
        return this;
      }

      public Builder use_product_set_based_tax_exemptions(Boolean use_product_set_based_tax_exemptions) {
        this.use_product_set_based_tax_exemptions = use_product_set_based_tax_exemptions;
        return this;
      }

      public Builder enable_pricing_engine_inflight_crash(Boolean enable_pricing_engine_inflight_crash) {
        this.enable_pricing_engine_inflight_crash = enable_pricing_engine_inflight_crash;
        return this;
      }

      public Builder enable_calculator_discount_quantity(Boolean enable_calculator_discount_quantity) {
        this.enable_calculator_discount_quantity = enable_calculator_discount_quantity;
        return this;
      }

      public Builder enable_spos_checkout_v2_locking(Boolean enable_spos_checkout_v2_locking) {
        this.enable_spos_checkout_v2_locking = enable_spos_checkout_v2_locking;
        return this;
      }

      public Builder enable_spos_checkout_v1_locking(Boolean enable_spos_checkout_v1_locking) {
        this.enable_spos_checkout_v1_locking = enable_spos_checkout_v1_locking;
        return this;
      }

      public Builder checkout_locking_spinner_delay_ms(Long checkout_locking_spinner_delay_ms) {
        this.checkout_locking_spinner_delay_ms = checkout_locking_spinner_delay_ms;
        return this;
      }
    }

    private static final class ProtoAdapter_Prices extends ProtoAdapter<Prices> {
      public ProtoAdapter_Prices() {
        // LENGTH_DELIMITED because Prices travels as an embedded message. Its bytes are prefixed
        // with the size that encodedSize returns.
        super(FieldEncoding.LENGTH_DELIMITED, Prices.class);
      }

      @Override
      public int encodedSize(Prices value) {
        // The sum must match exactly what encode writes, tag for tag, because the writer sizes the
        // length prefix from it. A null field adds 0 bytes and is omitted. Worked example: a true
        // flag at tag 2 costs 2 bytes (a 1-byte key of 16 plus a 1-byte value). Tag 16 is the
        // first tag whose key (16 << 3 = 128) needs 2 bytes, so a delay of 500 ms costs 4 bytes.
        return BOOL.encodedSizeWithTag(2, value.enable_tax_basis)
            + BOOL.encodedSizeWithTag(4, value.enable_tax_engine)
            + BOOL.encodedSizeWithTag(5, value.enable_service_charges_pos)
            + BOOL.encodedSizeWithTag(7, value.enable_invoicing_service_charge_cart)
            + BOOL.encodedSizeWithTag(8, value.enable_manual_taxes)
            + BOOL.encodedSizeWithTag(9, value.enable_service_charges_quantity_pos)
            + BOOL.encodedSizeWithTag(10, value.enable_service_charges_variable_pos)
            + BOOL.encodedSizeWithTag(11, value.use_product_set_based_tax_exemptions)
            + BOOL.encodedSizeWithTag(12, value.enable_pricing_engine_inflight_crash)
            + BOOL.encodedSizeWithTag(13, value.enable_calculator_discount_quantity)
            + BOOL.encodedSizeWithTag(14, value.enable_spos_checkout_v2_locking)
            + BOOL.encodedSizeWithTag(15, value.enable_spos_checkout_v1_locking)
            + INT64.encodedSizeWithTag(16, value.checkout_locking_spinner_delay_ms)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, Prices value) throws IOException {
        BOOL.encodeWithTag(writer, 2, value.enable_tax_basis);
        BOOL.encodeWithTag(writer, 4, value.enable_tax_engine);
        BOOL.encodeWithTag(writer, 5, value.enable_service_charges_pos);
        BOOL.encodeWithTag(writer, 7, value.enable_invoicing_service_charge_cart);
        BOOL.encodeWithTag(writer, 8, value.enable_manual_taxes);
        BOOL.encodeWithTag(writer, 9, value.enable_service_charges_quantity_pos);
        BOOL.encodeWithTag(writer, 10, value.enable_service_charges_variable_pos);
        BOOL.encodeWithTag(writer, 11, value.use_product_set_based_tax_exemptions);
        BOOL.encodeWithTag(writer, 12, value.enable_pricing_engine_inflight_crash);
        BOOL.encodeWithTag(writer, 13, value.enable_calculator_discount_quantity);
        BOOL.encodeWithTag(writer, 14, value.enable_spos_checkout_v2_locking);
        BOOL.encodeWithTag(writer, 15, value.enable_spos_checkout_v1_locking);
        INT64.encodeWithTag(writer, 16, value.checkout_locking_spinner_delay_ms);
        // Unknown fields are written last and verbatim, after every known tag. encodedSize counts
        // their raw byte length for the same reason.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public Prices decode(ProtoReader reader) throws IOException {
        // Decoding fills a fresh builder. Fields whose tags are absent from the input keep their
        // null default.
        Builder builder = new Builder();
        long token = reader.beginMessage();
        // nextTag returns -1 at the end of this message's bytes. If the same tag appears twice,
        // the setter overwrites the earlier value, so the last value read wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 2: builder.enable_tax_basis(BOOL.decode(reader)); break;
            case 4: builder.enable_tax_engine(BOOL.decode(reader)); break;
            case 5: builder.enable_service_charges_pos(BOOL.decode(reader)); break;
            case 7: builder.enable_invoicing_service_charge_cart(BOOL.decode(reader)); break;
            case 8: builder.enable_manual_taxes(BOOL.decode(reader)); break;
            case 9: builder.enable_service_charges_quantity_pos(BOOL.decode(reader)); break;
            case 10: builder.enable_service_charges_variable_pos(BOOL.decode(reader)); break;
            case 11: builder.use_product_set_based_tax_exemptions(BOOL.decode(reader)); break;
            case 12: builder.enable_pricing_engine_inflight_crash(BOOL.decode(reader)); break;
            case 13: builder.enable_calculator_discount_quantity(BOOL.decode(reader)); break;
            case 14: builder.enable_spos_checkout_v2_locking(BOOL.decode(reader)); break;
            case 15: builder.enable_spos_checkout_v1_locking(BOOL.decode(reader)); break;
            case 16: builder.checkout_locking_spinner_delay_ms(INT64.decode(reader)); break;
            // Tags not listed here, including 1, 3 and 6, are captured as unknown fields rather
            // than dropped. Encode writes them back unchanged, so data from a newer schema
            // survives a decode and re-encode round trip.
            default: {
              reader.readUnknownField(tag);
            }
          }
        }
        // This must run after the loop. It closes the nested message started by beginMessage and
        // returns the bytes that readUnknownField buffered.
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      @Override
      public Prices redact(Prices value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    @Override public boolean equals(Object o) {
      if (o == this) return true;
      if (!(o instanceof Prices)) return false;
      Prices that = (Prices) o;
      // Unknown fields take part, so two messages with equal known fields can still differ. A null
      // field equals only null, and never false, so a message before and after populateDefaults()
      // can compare unequal.
      return Internal.equals(this.unknownFields(), that.unknownFields())
             && Internal.equals(this.enable_tax_basis, that.enable_tax_basis)
             && Internal.equals(this.enable_tax_engine, that.enable_tax_engine)
             && Internal.equals(this.enable_service_charges_pos, that.enable_service_charges_pos)
             && Internal.equals(this.enable_invoicing_service_charge_cart, that.enable_invoicing_service_charge_cart)
             && Internal.equals(this.enable_manual_taxes, that.enable_manual_taxes)
             && Internal.equals(this.enable_service_charges_quantity_pos, that.enable_service_charges_quantity_pos)
             && Internal.equals(this.enable_service_charges_variable_pos, that.enable_service_charges_variable_pos)
             && Internal.equals(this.use_product_set_based_tax_exemptions, that.use_product_set_based_tax_exemptions)
             && Internal.equals(this.enable_pricing_engine_inflight_crash, that.enable_pricing_engine_inflight_crash)
             && Internal.equals(this.enable_calculator_discount_quantity, that.enable_calculator_discount_quantity)
             && Internal.equals(this.enable_spos_checkout_v2_locking, that.enable_spos_checkout_v2_locking)
             && Internal.equals(this.enable_spos_checkout_v1_locking, that.enable_spos_checkout_v1_locking)
             && Internal.equals(this.checkout_locking_spinner_delay_ms, that.checkout_locking_spinner_delay_ms);
    }

    @Override public int hashCode() {
      // The hash is cached in hashCode, with 0 meaning "not yet computed". This is valid only
      // because every field is final. A message whose real hash is 0 is recomputed on each call,
      // which costs time but not correctness.
      int result = hashCode;
      if (result == 0) {
        result = unknownFields().hashCode();
        // The running value is multiplied by 37 before each field is added, and a null field adds
        // 0. For example, unknown hash 5 and enable_tax_basis=true give 5*37 + 1231 = 1416.
        result = result * 37 + (enable_tax_basis != null ? enable_tax_basis.hashCode() : 0);
        result = result * 37 + (enable_tax_engine != null ? enable_tax_engine.hashCode() : 0);
        result = result * 37 + (enable_service_charges_pos != null ? enable_service_charges_pos.hashCode() : 0);
        result = result * 37 + (enable_invoicing_service_charge_cart != null ? enable_invoicing_service_charge_cart.hashCode() : 0);
        result = result * 37 + (enable_manual_taxes != null ? enable_manual_taxes.hashCode() : 0);
        result = result * 37 + (enable_service_charges_quantity_pos != null ? enable_service_charges_quantity_pos.hashCode() : 0);
        result = result * 37 + (enable_service_charges_variable_pos != null ? enable_service_charges_variable_pos.hashCode() : 0);
        result = result * 37 + (use_product_set_based_tax_exemptions != null ? use_product_set_based_tax_exemptions.hashCode() : 0);
        result = result * 37 + (enable_pricing_engine_inflight_crash != null ? enable_pricing_engine_inflight_crash.hashCode() : 0);
        result = result * 37 + (enable_calculator_discount_quantity != null ? enable_calculator_discount_quantity.hashCode() : 0);
        result = result * 37 + (enable_spos_checkout_v2_locking != null ? enable_spos_checkout_v2_locking.hashCode() : 0);
        result = result * 37 + (enable_spos_checkout_v1_locking != null ? enable_spos_checkout_v1_locking.hashCode() : 0);
        result = result * 37 + (checkout_locking_spinner_delay_ms != null ? checkout_locking_spinner_delay_ms.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (enable_tax_basis != null) builder.append(", enable_tax_basis=").append(enable_tax_basis);
      if (enable_tax_engine != null) builder.append(", enable_tax_engine=").append(enable_tax_engine);
      if (enable_service_charges_pos != null) builder.append(", enable_service_charges_pos=").append(enable_service_charges_pos);
      if (enable_invoicing_service_charge_cart != null) builder.append(", enable_invoicing_service_charge_cart=").append(enable_invoicing_service_charge_cart);
      if (enable_manual_taxes != null) builder.append(", enable_manual_taxes=").append(enable_manual_taxes);
      if (enable_service_charges_quantity_pos != null) builder.append(", enable_service_charges_quantity_pos=").append(enable_service_charges_quantity_pos);
      if (enable_service_charges_variable_pos != null) builder.append(", enable_service_charges_variable_pos=").append(enable_service_charges_variable_pos);
      if (use_product_set_based_tax_exemptions != null) builder.append(", use_product_set_based_tax_exemptions=").append(use_product_set_based_tax_exemptions);
      if (enable_pricing_engine_inflight_crash != null) builder.append(", enable_pricing_engine_inflight_crash=").append(enable_pricing_engine_inflight_crash);
      if (enable_calculator_discount_quantity != null) builder.append(", enable_calculator_discount_quantity=").append(enable_calculator_discount_quantity);
      if (enable_spos_checkout_v2_locking != null) builder.append(", enable_spos_checkout_v2_locking=").append(enable_spos_checkout_v2_locking);
      if (enable_spos_checkout_v1_locking != null) builder.append(", enable_spos_checkout_v1_locking=").append(enable_spos_checkout_v1_locking);
      if (checkout_locking_spinner_delay_ms != null) builder.append(", checkout_locking_spinner_delay_ms=").append(checkout_locking_spinner_delay_ms);
      // Each present field appends ", name=value", and this swaps the first ", " for the type
      // name. With no fields set, the builder is empty, replace clamps the end to length 0, and
      // the result is "Prices{}".
      return builder.replace(0, 2, "Prices{").append('}').toString();
    }

    /**
     * This returns a copy in which every field is non-null. Fields already set keep their values,
     * including values equal to the default.
     */
    @Override public Prices populateDefaults() {
      // The builder stays null until a field is missing, so a fully set message returns itself
      // with no allocation.
      Prices.Builder builder = null;
      if (enable_tax_basis == null) builder = requireBuilder(builder).enable_tax_basis(DEFAULT_ENABLE_TAX_BASIS);
      if (enable_tax_engine == null) builder = requireBuilder(builder).enable_tax_engine(DEFAULT_ENABLE_TAX_ENGINE);
      if (enable_service_charges_pos == null) builder = requireBuilder(builder).enable_service_charges_pos(DEFAULT_ENABLE_SERVICE_CHARGES_POS);
      if (enable_invoicing_service_charge_cart == null) builder = requireBuilder(builder).enable_invoicing_service_charge_cart(DEFAULT_ENABLE_INVOICING_SERVICE_CHARGE_CART);
      if (enable_manual_taxes == null) builder = requireBuilder(builder).enable_manual_taxes(DEFAULT_ENABLE_MANUAL_TAXES);
      if (enable_service_charges_quantity_pos == null) builder = requireBuilder(builder).enable_service_charges_quantity_pos(DEFAULT_ENABLE_SERVICE_CHARGES_QUANTITY_POS);
      if (enable_service_charges_variable_pos == null) builder = requireBuilder(builder).enable_service_charges_variable_pos(DEFAULT_ENABLE_SERVICE_CHARGES_VARIABLE_POS);
      if (use_product_set_based_tax_exemptions == null) builder = requireBuilder(builder).use_product_set_based_tax_exemptions(DEFAULT_USE_PRODUCT_SET_BASED_TAX_EXEMPTIONS);
      if (enable_pricing_engine_inflight_crash == null) builder = requireBuilder(builder).enable_pricing_engine_inflight_crash(DEFAULT_ENABLE_PRICING_ENGINE_INFLIGHT_CRASH);
      if (enable_calculator_discount_quantity == null) builder = requireBuilder(builder).enable_calculator_discount_quantity(DEFAULT_ENABLE_CALCULATOR_DISCOUNT_QUANTITY);
      if (enable_spos_checkout_v2_locking == null) builder = requireBuilder(builder).enable_spos_checkout_v2_locking(DEFAULT_ENABLE_SPOS_CHECKOUT_V2_LOCKING);
      if (enable_spos_checkout_v1_locking == null) builder = requireBuilder(builder).enable_spos_checkout_v1_locking(DEFAULT_ENABLE_SPOS_CHECKOUT_V1_LOCKING);
      if (checkout_locking_spinner_delay_ms == null) builder = requireBuilder(builder).checkout_locking_spinner_delay_ms(DEFAULT_CHECKOUT_LOCKING_SPINNER_DELAY_MS);
      // If nothing was missing, this is the same instance, so callers must not rely on getting a
      // new object.
      return builder == null ? this : builder.build();
    }

    /**
     * A set field in other wins, and a null field in other keeps this message's value. Other must
     * be non-null, since each line reads its fields directly.
     */
    @Override public Prices overlay(Prices other) {
      Prices.Builder builder = null;
      // The checks touch distinct fields, so their order does not change the result.
      if (other.enable_tax_basis != null) builder = requireBuilder(builder).enable_tax_basis(other.enable_tax_basis);
      if (other.enable_tax_engine != null) builder = requireBuilder(builder).enable_tax_engine(other.enable_tax_engine);
      if (other.enable_service_charges_pos != null) builder = requireBuilder(builder).enable_service_charges_pos(other.enable_service_charges_pos);
      if (other.enable_invoicing_service_charge_cart != null) builder = requireBuilder(builder).enable_invoicing_service_charge_cart(other.enable_invoicing_service_charge_cart);
      if (other.enable_manual_taxes != null) builder = requireBuilder(builder).enable_manual_taxes(other.enable_manual_taxes);
      if (other.enable_service_charges_quantity_pos != null) builder = requireBuilder(builder).enable_service_charges_quantity_pos(other.enable_service_charges_quantity_pos);
      if (other.enable_service_charges_variable_pos != null) builder = requireBuilder(builder).enable_service_charges_variable_pos(other.enable_service_charges_variable_pos);
      if (other.use_product_set_based_tax_exemptions != null) builder = requireBuilder(builder).use_product_set_based_tax_exemptions(other.use_product_set_based_tax_exemptions);
      if (other.enable_pricing_engine_inflight_crash != null) builder = requireBuilder(builder).enable_pricing_engine_inflight_crash(other.enable_pricing_engine_inflight_crash);
      if (other.enable_calculator_discount_quantity != null) builder = requireBuilder(builder).enable_calculator_discount_quantity(other.enable_calculator_discount_quantity);
      if (other.enable_spos_checkout_v2_locking != null) builder = requireBuilder(builder).enable_spos_checkout_v2_locking(other.enable_spos_checkout_v2_locking);
      if (other.enable_spos_checkout_v1_locking != null) builder = requireBuilder(builder).enable_spos_checkout_v1_locking(other.enable_spos_checkout_v1_locking);
      if (other.checkout_locking_spinner_delay_ms != null) builder = requireBuilder(builder).checkout_locking_spinner_delay_ms(other.checkout_locking_spinner_delay_ms);
      // If other has no fields set, this instance is returned unchanged.
      return builder == null ? this : builder.build();
    }

    /**
     * The builder is created from this message on first use and the same one is passed back
     * afterwards, so every change in one populateDefaults() or overlay() call lands on a single
     * copy.
     */
    private Prices.Builder requireBuilder(Prices.Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

  }

  /**
   * Retail-related flags, each optional. The DEFAULT_ constants below give the value to assume
   * when a field is null.
   */
  public static final class Retailer extends AndroidMessage<Retailer, Retailer.Builder> implements PopulatesDefaults<Retailer>, OverlaysMessage<Retailer> {

    /**
     * Retailer has its own adapter so it can be encoded standalone or nested inside another
     * message.
     */
    public static final ProtoAdapter<Retailer> ADAPTER = new ProtoAdapter_Retailer();

    public static final Parcelable.Creator<Retailer> CREATOR = AndroidMessage.newCreator(ADAPTER);

    /**
     * Kept fixed at 0 so that Java-serialised instances stay readable across builds of this class.
     */
    private static final long serialVersionUID = 0L;

    /**
     * These defaults are never applied by the constructors or the builder. An unset field stays
     * null, and readers must substitute the default themselves.
     */
    public static final Boolean DEFAULT_ADJUST_INVENTORY_AFTER_ORDER_CANCELLATION = false;

    public static final Boolean DEFAULT_INVENTORY_APPLET = false;

    public static final Boolean DEFAULT_GTIN_SUPPORT = false;

    public static final Boolean DEFAULT_STOCK_OVERVIEW = false;

    public static final Boolean DEFAULT_CAN_PERFORM_CROSS_LOCATION_RETURN = false;

    public static final Boolean DEFAULT_PURCHASE_ORDERS = false;

    public static final Boolean DEFAULT_CUSTOMER_CHEATSHEET = false;

    public static final Boolean DEFAULT_CAN_OPT_IN_TO_ORDER_NOTIFICATIONS = false;

    public static final Boolean DEFAULT_STOCK_OVERVIEW_SORT = false;

    public static final Boolean DEFAULT_VISUAL_BROWSE = false;

    public static final Boolean DEFAULT_AUTO_CREATE_SKUS = false;

    public static final Boolean DEFAULT_CAN_CREATE_ORDER_NOTES = false;

    public static final Boolean DEFAULT_EDIT_VISUAL_BROWSE = false;

    public static final Boolean DEFAULT_CAN_SHOW_QUICK_CREATE = false;

    public static final Boolean DEFAULT_CAN_SHOW_ORDER_TICKETS_SETTING = false;

    /**
     * This convenience form is for messages built in code that carry no unknown fields.
     */
    public Retailer(Boolean adjust_inventory_after_order_cancellation, Boolean inventory_applet, Boolean gtin_support, Boolean stock_overview, Boolean can_perform_cross_location_return, Boolean purchase_orders, Boolean customer_cheatsheet, Boolean can_opt_in_to_order_notifications, Boolean stock_overview_sort, Boolean visual_browse, Boolean auto_create_skus, Boolean can_create_order_notes, Boolean edit_visual_browse, Boolean can_show_quick_create, Boolean can_show_order_tickets_setting) {
      // Passes an empty unknown-field buffer. A Retailer built this way encodes only the fifteen
      // known tags.
      this(adjust_inventory_after_order_cancellation, inventory_applet, gtin_support, stock_overview, can_perform_cross_location_return, purchase_orders, customer_cheatsheet, can_opt_in_to_order_notifications, stock_overview_sort, visual_browse, auto_create_skus, can_create_order_notes, edit_visual_browse, can_show_quick_create, can_show_order_tickets_setting, ByteString.EMPTY);
    }

    public Retailer(Boolean adjust_inventory_after_order_cancellation, Boolean inventory_applet, Boolean gtin_support, Boolean stock_overview, Boolean can_perform_cross_location_return, Boolean purchase_orders, Boolean customer_cheatsheet, Boolean can_opt_in_to_order_notifications, Boolean stock_overview_sort, Boolean visual_browse, Boolean auto_create_skus, Boolean can_create_order_notes, Boolean edit_visual_browse, Boolean can_show_quick_create, Boolean can_show_order_tickets_setting, ByteString unknownFields) {
      // The adapter is handed to the base class, which uses it for encoding and parceling this
      // instance.
      super(ADAPTER, unknownFields);
      this.adjust_inventory_after_order_cancellation = adjust_inventory_after_order_cancellation;
      this.inventory_applet = inventory_applet;
      this.gtin_support = gtin_support;
      this.stock_overview = stock_overview;
      this.can_perform_cross_location_return = can_perform_cross_location_return;
      this.purchase_orders = purchase_orders;
      this.customer_cheatsheet = customer_cheatsheet;
      this.can_opt_in_to_order_notifications = can_opt_in_to_order_notifications;
      this.stock_overview_sort = stock_overview_sort;
      this.visual_browse = visual_browse;
      this.auto_create_skus = auto_create_skus;
      this.can_create_order_notes = can_create_order_notes;
      this.edit_visual_browse = edit_visual_browse;
      this.can_show_quick_create = can_show_quick_create;
      this.can_show_order_tickets_setting = can_show_order_tickets_setting;
    }

    /**
     * Tag numbers are the wire contract. Renumbering a field makes previously encoded data decode
     * into the wrong flag. Every flag is an optional Boolean, where null means the field was
     * absent from the wire.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean adjust_inventory_after_order_cancellation;

    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean inventory_applet;

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean gtin_support;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean stock_overview;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_perform_cross_location_return;

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean purchase_orders;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean customer_cheatsheet;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_opt_in_to_order_notifications;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean stock_overview_sort;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean visual_browse;

        public static final class Builder extends Message.Builder<Retailer, Builder> {
            public Boolean adjust_inventory_after_order_cancellation;
            public Boolean auto_create_skus;
            public Boolean can_perform_cross_location_return;
            public Boolean can_create_order_notes;
            public Boolean can_opt_in_to_order_notifications;
            public Boolean can_show_order_tickets_setting;
            public Boolean can_show_quick_create;
            public Boolean customer_cheatsheet;
            public Boolean edit_visual_browse;
            public Boolean gtin_support;
            public Boolean inventory_applet;
            public Boolean purchase_orders;
            public Boolean stock_overview;
            public Boolean stock_overview_sort;
            public Boolean visual_browse;

            public Builder adjust_inventory_after_order_cancellation(Boolean adjust_inventory_after_order_cancellation) {
                this.adjust_inventory_after_order_cancellation = adjust_inventory_after_order_cancellation;
                return this;
            }

            public Builder inventory_applet(Boolean inventory_applet) {
                this.inventory_applet = inventory_applet;
                return this;
            }

            public Builder gtin_support(Boolean gtin_support) {
                this.gtin_support = gtin_support;
                return this;
            }

            public Builder stock_overview(Boolean stock_overview) {
                this.stock_overview = stock_overview;
                return this;
            }

            public Builder can_perform_cross_location_return(Boolean can_perform_cross_location_return) {
                this.can_perform_cross_location_return = can_perform_cross_location_return;
                return this;
            }

            public Builder purchase_orders(Boolean purchase_orders) {
                this.purchase_orders = purchase_orders;
                return this;
            }

            public Builder customer_cheatsheet(Boolean customer_cheatsheet) {
                this.customer_cheatsheet = customer_cheatsheet;
                return this;
            }

            public Builder can_opt_in_to_order_notifications(Boolean can_opt_in_to_order_notifications) {
                this.can_opt_in_to_order_notifications = can_opt_in_to_order_notifications;
                return this;
            }

            public Builder stock_overview_sort(Boolean stock_overview_sort) {
                this.stock_overview_sort = stock_overview_sort;
                return this;
            }

            public Builder visual_browse(Boolean visual_browse) {
                this.visual_browse = visual_browse;
                return this;
            }

            public Builder auto_create_skus(Boolean auto_create_skus) {
                this.auto_create_skus = auto_create_skus;
                return this;
            }

            public Builder can_create_order_notes(Boolean can_create_order_notes) {
                this.can_create_order_notes = can_create_order_notes;
                return this;
            }

            public Builder edit_visual_browse(Boolean edit_visual_browse) {
                this.edit_visual_browse = edit_visual_browse;
                return this;
            }

            public Builder can_show_quick_create(Boolean can_show_quick_create) {
                this.can_show_quick_create = can_show_quick_create;
                return this;
            }

            public Builder can_show_order_tickets_setting(Boolean can_show_order_tickets_setting) {
                this.can_show_order_tickets_setting = can_show_order_tickets_setting;
                return this;
            }

            @Override
            public Retailer build() {
                // Arguments go in tag order 1 to 15, not in the order the fields or builder
                // members are declared. All are Boolean, so swapping two still compiles and
                // silently moves one flag onto another.
                Retailer retailer = new Retailer(this.adjust_inventory_after_order_cancellation, this.inventory_applet, this.gtin_support, this.stock_overview, this.can_perform_cross_location_return, this.purchase_orders, this.customer_cheatsheet, this.can_opt_in_to_order_notifications, this.stock_overview_sort, this.visual_browse, this.auto_create_skus, this.can_create_order_notes, this.edit_visual_browse, this.can_show_quick_create, this.can_show_order_tickets_setting, super.buildUnknownFields());
                return retailer;
            }
        }

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean auto_create_skus;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_create_order_notes;

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean edit_visual_browse;

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_quick_create;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_order_tickets_setting;

    @Override public int hashCode() {
      // The computed hash is cached in the inherited hashCode field, where 0 means "not computed
      // yet". A message whose hash really comes out as 0 is recomputed on every call, which is
      // still correct, only slower.
      int result = hashCode;
      if (result == 0) {
        // Unknown fields are part of the hash. Two messages with the same flags but different
        // unrecognized wire data therefore hash differently.
        result = unknownFields().hashCode();
        // A null flag adds 0, while Boolean.hashCode gives 1231 for true and 1237 for false. An
        // unset flag and a false flag therefore never contribute the same amount. For example, if
        // the running result is r, a true flag here gives r * 37 + 1231.
        result = result * 37 + (adjust_inventory_after_order_cancellation != null ? adjust_inventory_after_order_cancellation.hashCode() : 0);
        result = result * 37 + (inventory_applet != null ? inventory_applet.hashCode() : 0);
        result = result * 37 + (gtin_support != null ? gtin_support.hashCode() : 0);
        result = result * 37 + (stock_overview != null ? stock_overview.hashCode() : 0);
        result = result * 37 + (can_perform_cross_location_return != null ? can_perform_cross_location_return.hashCode() : 0);
        result = result * 37 + (purchase_orders != null ? purchase_orders.hashCode() : 0);
        result = result * 37 + (customer_cheatsheet != null ? customer_cheatsheet.hashCode() : 0);
        result = result * 37 + (can_opt_in_to_order_notifications != null ? can_opt_in_to_order_notifications.hashCode() : 0);
        result = result * 37 + (stock_overview_sort != null ? stock_overview_sort.hashCode() : 0);
        result = result * 37 + (visual_browse != null ? visual_browse.hashCode() : 0);
        result = result * 37 + (auto_create_skus != null ? auto_create_skus.hashCode() : 0);
        result = result * 37 + (can_create_order_notes != null ? can_create_order_notes.hashCode() : 0);
        result = result * 37 + (edit_visual_browse != null ? edit_visual_browse.hashCode() : 0);
        result = result * 37 + (can_show_quick_create != null ? can_show_quick_create.hashCode() : 0);
        result = result * 37 + (can_show_order_tickets_setting != null ? can_show_order_tickets_setting.hashCode() : 0);
        hashCode = result;
      }
      return result;
    }

    @Override public String toString() {
      StringBuilder builder = new StringBuilder();
      if (adjust_inventory_after_order_cancellation != null) builder.append(", adjust_inventory_after_order_cancellation=").append(adjust_inventory_after_order_cancellation);
      if (inventory_applet != null) builder.append(", inventory_applet=").append(inventory_applet);
      if (gtin_support != null) builder.append(", gtin_support=").append(gtin_support);
      if (stock_overview != null) builder.append(", stock_overview=").append(stock_overview);
      if (can_perform_cross_location_return != null) builder.append(", can_perform_cross_location_return=").append(can_perform_cross_location_return);
      if (purchase_orders != null) builder.append(", purchase_orders=").append(purchase_orders);
      if (customer_cheatsheet != null) builder.append(", customer_cheatsheet=").append(customer_cheatsheet);
      if (can_opt_in_to_order_notifications != null) builder.append(", can_opt_in_to_order_notifications=").append(can_opt_in_to_order_notifications);
      if (stock_overview_sort != null) builder.append(", stock_overview_sort=").append(stock_overview_sort);
      if (visual_browse != null) builder.append(", visual_browse=").append(visual_browse);
      if (auto_create_skus != null) builder.append(", auto_create_skus=").append(auto_create_skus);
      if (can_create_order_notes != null) builder.append(", can_create_order_notes=").append(can_create_order_notes);
      if (edit_visual_browse != null) builder.append(", edit_visual_browse=").append(edit_visual_browse);
      if (can_show_quick_create != null) builder.append(", can_show_quick_create=").append(can_show_quick_create);
      if (can_show_order_tickets_setting != null) builder.append(", can_show_order_tickets_setting=").append(can_show_order_tickets_setting);
      // Each present field is appended with a leading ", ", and this replace swaps the first two
      // characters for the "Retailer{" prefix. When every field is null the builder is empty,
      // StringBuilder.replace clamps the end index to the length, and the result is "Retailer{}".
      return builder.replace(0, 2, "Retailer{").append('}').toString();
    }

    /**
     * Returns a copy in which every null flag is replaced by its default. When no flag is null, no
     * builder is ever created and this same instance is returned.
     */
    @Override public Retailer populateDefaults() {
      Builder builder = null;
      if (adjust_inventory_after_order_cancellation == null) {
        builder = requireBuilder(builder).adjust_inventory_after_order_cancellation(DEFAULT_ADJUST_INVENTORY_AFTER_ORDER_CANCELLATION);
      }
      if (inventory_applet == null) {
        builder = requireBuilder(builder).inventory_applet(DEFAULT_INVENTORY_APPLET);
      }
      if (gtin_support == null) {
        builder = requireBuilder(builder).gtin_support(DEFAULT_GTIN_SUPPORT);
      }
      if (stock_overview == null) {
        builder = requireBuilder(builder).stock_overview(DEFAULT_STOCK_OVERVIEW);
      }
      if (can_perform_cross_location_return == null) {
        builder = requireBuilder(builder).can_perform_cross_location_return(DEFAULT_CAN_PERFORM_CROSS_LOCATION_RETURN);
      }
      if (purchase_orders == null) {
        builder = requireBuilder(builder).purchase_orders(DEFAULT_PURCHASE_ORDERS);
      }
      if (customer_cheatsheet == null) {
        builder = requireBuilder(builder).customer_cheatsheet(DEFAULT_CUSTOMER_CHEATSHEET);
      }
      if (can_opt_in_to_order_notifications == null) {
        builder = requireBuilder(builder).can_opt_in_to_order_notifications(DEFAULT_CAN_OPT_IN_TO_ORDER_NOTIFICATIONS);
      }
      if (stock_overview_sort == null) {
        builder = requireBuilder(builder).stock_overview_sort(DEFAULT_STOCK_OVERVIEW_SORT);
      }
      if (visual_browse == null) {
        builder = requireBuilder(builder).visual_browse(DEFAULT_VISUAL_BROWSE);
      }
      if (auto_create_skus == null) {
        builder = requireBuilder(builder).auto_create_skus(DEFAULT_AUTO_CREATE_SKUS);
      }
      if (can_create_order_notes == null) {
        builder = requireBuilder(builder).can_create_order_notes(DEFAULT_CAN_CREATE_ORDER_NOTES);
      }
      if (edit_visual_browse == null) {
        builder = requireBuilder(builder).edit_visual_browse(DEFAULT_EDIT_VISUAL_BROWSE);
      }
      if (can_show_quick_create == null) {
        builder = requireBuilder(builder).can_show_quick_create(DEFAULT_CAN_SHOW_QUICK_CREATE);
      }
      if (can_show_order_tickets_setting == null) {
        builder = requireBuilder(builder).can_show_order_tickets_setting(DEFAULT_CAN_SHOW_ORDER_TICKETS_SETTING);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Fields that are non-null in the overlay win, and null fields leave this message's value in
     * place. The overlay's unknown fields are never read, so they are not carried over. Passing
     * null throws NullPointerException on the first field access. When the overlay has no field
     * set, this same instance is returned.
     */
    @Override public Retailer overlay(Retailer overlay) {
      Builder builder = null;
      if (overlay.adjust_inventory_after_order_cancellation != null) {
        builder = requireBuilder(builder).adjust_inventory_after_order_cancellation(overlay.adjust_inventory_after_order_cancellation);
      }
      if (overlay.inventory_applet != null) {
        builder = requireBuilder(builder).inventory_applet(overlay.inventory_applet);
      }
      if (overlay.gtin_support != null) {
        builder = requireBuilder(builder).gtin_support(overlay.gtin_support);
      }
      if (overlay.stock_overview != null) {
        builder = requireBuilder(builder).stock_overview(overlay.stock_overview);
      }
      if (overlay.can_perform_cross_location_return != null) {
        builder = requireBuilder(builder).can_perform_cross_location_return(overlay.can_perform_cross_location_return);
      }
      if (overlay.purchase_orders != null) {
        builder = requireBuilder(builder).purchase_orders(overlay.purchase_orders);
      }
      if (overlay.customer_cheatsheet != null) {
        builder = requireBuilder(builder).customer_cheatsheet(overlay.customer_cheatsheet);
      }
      if (overlay.can_opt_in_to_order_notifications != null) {
        builder = requireBuilder(builder).can_opt_in_to_order_notifications(overlay.can_opt_in_to_order_notifications);
      }
      if (overlay.stock_overview_sort != null) {
        builder = requireBuilder(builder).stock_overview_sort(overlay.stock_overview_sort);
      }
      if (overlay.visual_browse != null) {
        builder = requireBuilder(builder).visual_browse(overlay.visual_browse);
      }
      if (overlay.auto_create_skus != null) {
        builder = requireBuilder(builder).auto_create_skus(overlay.auto_create_skus);
      }
      if (overlay.can_create_order_notes != null) {
        builder = requireBuilder(builder).can_create_order_notes(overlay.can_create_order_notes);
      }
      if (overlay.edit_visual_browse != null) {
        builder = requireBuilder(builder).edit_visual_browse(overlay.edit_visual_browse);
      }
      if (overlay.can_show_quick_create != null) {
        builder = requireBuilder(builder).can_show_quick_create(overlay.can_show_quick_create);
      }
      if (overlay.can_show_order_tickets_setting != null) {
        builder = requireBuilder(builder).can_show_order_tickets_setting(overlay.can_show_order_tickets_setting);
      }
      return builder == null ? this : builder.build();
    }

    /**
     * Creates the builder only on the first change, so populateDefaults and overlay allocate
     * nothing when there is nothing to change.
     */
    private Builder requireBuilder(Builder builder) {
      return builder == null ? newBuilder() : builder;
    }

    /**
     * Nested messages are embedded as length-delimited fields, hence this encoding. encodedSize
     * and encode must list the same tags with the same adapters, or the computed length prefix
     * will not match the bytes written.
     */
    private static final class ProtoAdapter_Retailer extends ProtoAdapter<Retailer> {
      public ProtoAdapter_Retailer() {
        super(FieldEncoding.LENGTH_DELIMITED, Retailer.class);
      }

      @Override public int encodedSize(Retailer value) {
        // A null flag adds nothing here. A set flag costs two bytes: a one-byte key, because tags
        // 1 to 15 fit in a single byte (tag 15 gives key 15 << 3 = 120, below 128), plus one byte
        // of value. With all fifteen flags set the size is 30 plus the unknown-field bytes. A
        // field numbered 16 or higher would need a two-byte key.
        return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.adjust_inventory_after_order_cancellation)
            + ProtoAdapter.BOOL.encodedSizeWithTag(2, value.inventory_applet)
            + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.gtin_support)
            + ProtoAdapter.BOOL.encodedSizeWithTag(4, value.stock_overview)
            + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.can_perform_cross_location_return)
            + ProtoAdapter.BOOL.encodedSizeWithTag(6, value.purchase_orders)
            + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.customer_cheatsheet)
            + ProtoAdapter.BOOL.encodedSizeWithTag(8, value.can_opt_in_to_order_notifications)
            + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.stock_overview_sort)
            + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.visual_browse)
            + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.auto_create_skus)
            + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.can_create_order_notes)
            + ProtoAdapter.BOOL.encodedSizeWithTag(13, value.edit_visual_browse)
            + ProtoAdapter.BOOL.encodedSizeWithTag(14, value.can_show_quick_create)
            + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.can_show_order_tickets_setting)
            + value.unknownFields().size();
      }

      @Override public void encode(ProtoWriter writer, Retailer value) throws IOException {
        ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.adjust_inventory_after_order_cancellation);
        ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.inventory_applet);
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.gtin_support);
        ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.stock_overview);
        ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.can_perform_cross_location_return);
        ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.purchase_orders);
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.customer_cheatsheet);
        ProtoAdapter.BOOL.encodeWithTag(writer, 8, value.can_opt_in_to_order_notifications);
        ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.stock_overview_sort);
        ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.visual_browse);
        ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.auto_create_skus);
        ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.can_create_order_notes);
        ProtoAdapter.BOOL.encodeWithTag(writer, 13, value.edit_visual_browse);
        ProtoAdapter.BOOL.encodeWithTag(writer, 14, value.can_show_quick_create);
        ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.can_show_order_tickets_setting);
        // Unknown fields are written after the known ones, so data captured while decoding
        // survives a round trip through this message.
        writer.writeBytes(value.unknownFields());
      }

      @Override public Retailer decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        // The token from beginMessage has to be handed back to endMessageAndGetUnknownFields to
        // close this message and collect what was skipped.
        long token = reader.beginMessage();
        // nextTag returns -1 once the message ends. If a tag appears more than once, each
        // occurrence calls the setter again, so the last value read wins.
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            case 1: {
              builder.adjust_inventory_after_order_cancellation(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 2: {
              builder.inventory_applet(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 3: {
              builder.gtin_support(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 4: {
              builder.stock_overview(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 5: {
              builder.can_perform_cross_location_return(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 6: {
              builder.purchase_orders(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 7: {
              builder.customer_cheatsheet(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 8: {
              builder.can_opt_in_to_order_notifications(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 9: {
              builder.stock_overview_sort(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 10: {
              builder.visual_browse(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 11: {
              builder.auto_create_skus(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 12: {
              builder.can_create_order_notes(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 13: {
              builder.edit_visual_browse(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 14: {
              builder.can_show_quick_create(ProtoAdapter.BOOL.decode(reader)); break;
            }
            case 15: {
              builder.can_show_order_tickets_setting(ProtoAdapter.BOOL.decode(reader)); break;
            }
            default: {
              // Tags not listed above are kept rather than dropped, and they end up in the unknown
              // fields added below.
              reader.readUnknownField(tag);
            }
          }
        }
        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
        return builder.build();
      }

      /**
       * No flag here is treated as sensitive, so redaction keeps every known value and only strips
       * the unknown fields.
       */
      @Override public Retailer redact(Retailer value) {
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }

    @Override
    public Builder newBuilder() {
      // Unknown fields are copied along with the known ones, so newBuilder().build() gives a
      // message equal to this one.
      Builder builder = new Builder();
      builder.adjust_inventory_after_order_cancellation = adjust_inventory_after_order_cancellation;
      builder.inventory_applet = inventory_applet;
      builder.gtin_support = gtin_support;
      builder.stock_overview = stock_overview;
      builder.can_perform_cross_location_return = can_perform_cross_location_return;
      builder.purchase_orders = purchase_orders;
      builder.customer_cheatsheet = customer_cheatsheet;
      builder.can_opt_in_to_order_notifications = can_opt_in_to_order_notifications;
      builder.stock_overview_sort = stock_overview_sort;
      builder.visual_browse = visual_browse;
      builder.auto_create_skus = auto_create_skus;
      builder.can_create_order_notes = can_create_order_notes;
      builder.edit_visual_browse = edit_visual_browse;
      builder.can_show_quick_create = can_show_quick_create;
      builder.can_show_order_tickets_setting = can_show_order_tickets_setting;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    @Override
    public boolean equals(Object other) {
      // Identity check short-circuits before the fifteen field comparisons.
      if (other == this) {
        return true;
      }
      // Uses instanceof, so null and objects of other types are never equal to a Retailer.
      if (!(other instanceof Retailer)) {
        return false;
      }
      Retailer retailer = (Retailer) other;
      // Unknown fields are compared first. Two Retailers with identical flags but different
      // unrecognised bytes are not equal. Internal.equals treats two nulls as equal, but null and
      // false differ, so an unset flag never equals an explicit false.
      return unknownFields().equals(retailer.unknownFields())
          && Internal.equals(adjust_inventory_after_order_cancellation, retailer.adjust_inventory_after_order_cancellation)
          && Internal.equals(inventory_applet, retailer.inventory_applet)
          && Internal.equals(gtin_support, retailer.gtin_support)
          && Internal.equals(stock_overview, retailer.stock_overview)
          && Internal.equals(can_perform_cross_location_return, retailer.can_perform_cross_location_return)
          && Internal.equals(purchase_orders, retailer.purchase_orders)
          && Internal.equals(customer_cheatsheet, retailer.customer_cheatsheet)
          && Internal.equals(can_opt_in_to_order_notifications, retailer.can_opt_in_to_order_notifications)
          && Internal.equals(stock_overview_sort, retailer.stock_overview_sort)
          && Internal.equals(visual_browse, retailer.visual_browse)
          && Internal.equals(auto_create_skus, retailer.auto_create_skus)
          && Internal.equals(can_create_order_notes, retailer.can_create_order_notes)
          && Internal.equals(edit_visual_browse, retailer.edit_visual_browse)
          && Internal.equals(can_show_quick_create, retailer.can_show_quick_create)
          && Internal.equals(can_show_order_tickets_setting, retailer.can_show_order_tickets_setting);
    }
  }

    public static final class SPoC extends AndroidMessage<SPoC, SPoC.Builder>
            implements PopulatesDefaults<SPoC>, OverlaysMessage<SPoC> {
        private static final long serialVersionUID = 0;
        public static final ProtoAdapter<SPoC> ADAPTER = new ProtoAdapter_SPoC();
        public static final Parcelable.Creator<SPoC> CREATOR = AndroidMessage.newCreator(ADAPTER);
        /**
         * Used only by populateDefaults to replace a null flag. An explicit value is never
         * overwritten.
         */
        public static final Boolean DEFAULT_SHOW_SPOC_VERSION_NUMBER = Boolean.valueOf(false);
        @WireField(adapter = "com.squareup.wire.ProtoAdapter#BOOL", tag = 1)
        public final Boolean show_spoc_version_number;

        public SPoC(Boolean show_spoc_version_number) {
            this(show_spoc_version_number, ByteString.EMPTY);
        }

        public SPoC(Boolean show_spoc_version_number, ByteString unknownFields) {
            super(ADAPTER, unknownFields);
            this.show_spoc_version_number = show_spoc_version_number;
        }

        @Override
        public Builder newBuilder() {
            Builder builder = new Builder();
            builder.show_spoc_version_number = this.show_spoc_version_number;
            builder.addUnknownFields(unknownFields());
            return builder;
        }

        @Override
        public boolean equals(Object other) {
            if (other == this) {
                return true;
            }
            if (!(other instanceof SPoC)) {
                return false;
            }
            SPoC spoc = (SPoC) other;
            return unknownFields().equals(spoc.unknownFields())
                    && Internal.equals(this.show_spoc_version_number, spoc.show_spoc_version_number);
        }

        @Override
        public int hashCode() {
            // Cached the same way as in Discount. A FALSE flag contributes 1237, and an unset one
            // contributes 0.
            int result = this.hashCode;
            if (result == 0) {
                result = unknownFields().hashCode() * 37
                        + (this.show_spoc_version_number != null ? this.show_spoc_version_number.hashCode() : 0);
                this.hashCode = result;
            }
            return result;
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            if (this.show_spoc_version_number != null) {
                builder.append(", show_spoc_version_number=");
                builder.append(this.show_spoc_version_number);
            }
            // Same trick as the other toString: the first ", " becomes "SPoC{", and an unset flag
            // yields "SPoC{}".
            return builder.replace(0, 2, "SPoC{").append('}').toString();
        }

        /**
         * Fills the flag only when it is null. Otherwise this instance is returned unchanged.
         */
        @Override
        public SPoC populateDefaults() {
            Builder builder = null;
            if (this.show_spoc_version_number == null) {
                builder = requireBuilder(null).show_spoc_version_number(DEFAULT_SHOW_SPOC_VERSION_NUMBER);
            }
            return builder == null ? this : builder.build();
        }

        /**
         * Same rule as Discount.overlay: a non-null flag in overlay wins, a null one leaves this
         * value, and no change returns this instance.
         */
        @Override
        public SPoC overlay(SPoC overlay) {
            Builder builder = null;
            if (overlay.show_spoc_version_number != null) {
                builder = requireBuilder(null).show_spoc_version_number(overlay.show_spoc_version_number);
            }
            return builder == null ? this : builder.build();
        }

        private Builder requireBuilder(Builder builder) {
            return builder == null ? newBuilder() : builder;
        }

        private static final class ProtoAdapter_SPoC extends ProtoAdapter<SPoC> {
            public ProtoAdapter_SPoC() {
                super(FieldEncoding.LENGTH_DELIMITED, SPoC.class);
            }

            @Override
            public int encodedSize(SPoC value) {
                // Same size rule: 0 bytes when unset, 2 when set, plus the unknown bytes.
                return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.show_spoc_version_number) + value.unknownFields().size();
            }

            @Override
            public void encode(ProtoWriter writer, SPoC value) throws IOException {
                ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.show_spoc_version_number);
                writer.writeBytes(value.unknownFields());
            }

            @Override
            public SPoC decode(ProtoReader reader) throws IOException {
                Builder builder = new Builder();
                long token = reader.beginMessage();
                while (true) {
                    int nextTag = reader.nextTag();
                    int tag = nextTag;
                    if (nextTag != -1) {
                        switch (tag) {
                            case 1:
                                // As in Discount, a repeated tag 1 leaves the last value, and any
                                // other tag is kept as an unknown field.
                                builder.show_spoc_version_number(ProtoAdapter.BOOL.decode(reader));
                                break;
                            default:
                                reader.readUnknownField(tag);
                                break;
                        }
                    } else {
                        builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
                        return builder.build();
                    }
                }
            }

            @Override
            public SPoC redact(SPoC value) {
                Builder builder = value.newBuilder();
                builder.clearUnknownFields();
                return builder.build();
            }
        }

        public static final class Builder extends Message.Builder<SPoC, Builder> {
            public Boolean show_spoc_version_number;

            public Builder show_spoc_version_number(Boolean show_spoc_version_number) {
                this.show_spoc_version_number = show_spoc_version_number;
                return this;
            }

            @Override
            public SPoC build() {
                return new SPoC(this.show_spoc_version_number, super.buildUnknownFields());
            }
        }
    }

    /**
     * Mutable builder whose fields are public, so a field without a setter below can still be
     * assigned directly. Every setter returns this so calls can be chained. A setter given null
     * clears its field back to absent.
     */
    public static final class Builder extends Message.Builder<FlagsAndPermissions, Builder> {
        public Boolean accept_third_party_gift_cards;
        public AckPush ackpush;
        public String activation_url;
        public Addons addons;
        public Boolean allow_payment_for_invoice_android;
        public AndroidNavigationLogs androidnavigationlogs;
        public Appointments appointments;
        public Auth auth;
        public Boolean auto_capture_payments;
        public Banking banking;
        public BbQualifier bbqualifier;
        public Billing billing;
        public Bizbank bizbank;
        public BuyerSubscriptions buyersubs;
        public Boolean can_allow_swipe_for_chip_cards_android;
        public Boolean can_bulk_delete_open_tickets_android;
        public Boolean can_enable_tipping;
        public Boolean can_onboard;
        public Boolean can_publish_merchant_card;
        public Boolean can_refer_friend_in_app;
        public Boolean can_skip_receipt_screen;
        public Boolean can_swipe_to_dismiss_notifications;
        public Capital capital;
        public Cardreaders cardreaders;
        public Catalog catalog;
        public Boolean collect_tip_before_authorization_preferred;
        public Boolean collect_tip_before_authorization_required;
        /**
         * Holds a nested section rather than a flag. It is declared ahead of the booleans, but its
         * setter sits with the other section setters further down.
         */
        public Consent consent;
        public String contact_support_phone_number;
        public String contact_support_twitter;
        public Conversations conversations;
        public Boolean country_prefers_contactless_cards;
        public Boolean country_prefers_emv;
        public Boolean country_prefers_no_contactless_cards;
        public Coupons coupons;
        public Crm crm;
        public Deposits deposits;
        public Devplatmobile devplatmobile;
        public Boolean disable_item_editing;
        public Boolean disable_mobile_reports_applet_android;
        public Discount discount;
        public Boolean display_learn_more_r4;
        public Ecom ecom;
        public Boolean eligible_for_square_card_processing;
        public Boolean eligible_for_third_party_card_processing;
        public Boolean email_transaction_ledger;
        public Employee employee;
        public Boolean employee_cancel_transaction;
        public EmployeeJobs employeejobs;
        public Eventstream eventstream;
        public ExternalPayments externalpayments;
        public Fees fees;
        public Giftcard giftcard;
        public Boolean has_bazaar_online_store;
        public String help_center_url;
        public Boolean hide_modifiers_on_receipts_in_android;
        public Identities identities;
        public Inventory inventory;
        public Invoices invoices;
        public Items items;
        public Long items_batch_size;
        public Kds kds;
        public String login_type;
        public Loyalty loyalty;
        public Marketing marketing;
        public Boolean merge_open_tickets_android;
        public Onboard onboard;
        public Boolean opt_in_to_open_tickets_with_beta_ui_android;
        public Boolean opt_in_to_store_and_forward_payments;
        public Long order_hub_sync_period_with_notifications;
        public Long order_hub_sync_period_without_notifications;
        public OrderHub orderhub;
        public OrdersSdk orderssdk;
        public Boolean payment_cards;
        public PaymentFlow paymentflow;
        public Payments payments;
        public Pos pos;
        public Prices prices;
        public Boolean print_logo_on_paper_android;
        public Printers printers;
        public String privacy_policy_url;
        public Boolean protect_edit_tax;
        public ReaderFw readerfw;
        public Boolean reduce_printing_waste_android;
        public RegEx regex;
        public Regis regis;
        public Reports reports;
        public Boolean require_secure_session_for_r6_swipe;
        public Boolean requires_track_2_if_not_amex;
        public Restaurants restaurants;
        public Retailer retailer;
        public RoundingType rounding_type;
        public Boolean see_payroll_register_feature_tour;
        public Boolean see_payroll_register_learn_more_android;
        public String seller_agreement_url;
        public Boolean show_inclusive_taxes_in_cart;
        public Boolean show_items_library_after_login;
        public Boolean show_o1_jp_deprecation_warning_in_app;
        public Boolean skip_modifier_detail_screen_in_android;
        public Boolean skip_signatures_for_small_payments;
        public Boolean sms;
        public SPoC spoc;
        public SquareDevice squaredevice;
        public Support support;
        public Boolean swipe_to_create_open_ticket_with_name;
        public Terminal terminal;
        public Timecards timecards;
        public Boolean transfer_open_tickets_android;
        public Boolean upload_support_ledger;
        /**
         * The booleans are boxed so that null can mean "not set". Null is distinct from false, and
         * this distinction is kept through build().
         */
        public Boolean use_android_barcode_scanning;
        public Boolean use_android_employee_management;
        public Boolean use_card_associated_coupons;
        public Boolean deposits_allow_check_deposit;
        public Boolean fast_checkout;
        public Boolean invoices_add_on;
        public Boolean invoices_app_onboarding_flow;
        public Boolean onboarding_quota;
        public Boolean rewards_add_on;
        public Boolean rule_based_taxes;
        public Boolean s2_hodor;
        public Boolean use_launchpad;
        public Boolean full_logo_branding;
        public Boolean use_card_on_file_in_android_register;
        public Boolean use_card_on_file_in_android_register_on_mobile;
        public Boolean use_conditional_taxes;
        public Boolean use_customer_directory_with_invoices;
        public Boolean use_dining_options;
        public Boolean use_employee_filtering_for_open_tickets_android;
        public Boolean use_employee_filtering_for_paper_signature_android;
        public Boolean use_employee_timecards;
        public Boolean use_enforce_location_fix;
        public Boolean use_gift_cards_v2;
        public Boolean use_in_app_timecards;
        public Boolean use_inventory_plus;
        public Boolean use_invoice_applet_in_android;
        public Boolean use_magstripe_only_readers;
        public Boolean use_mobile_invoices;
        public Boolean use_mobile_invoices_with_discounts;
        public Boolean use_mobile_invoices_with_modifiers;
        public Boolean use_open_tickets_android;
        public Boolean use_open_tickets_mobile_android;
        public Boolean use_predefined_tickets_android;
        public Boolean use_r12;
        public Boolean use_r6;
        public Boolean use_safetynet;

        /**
         * Like every setter here, this stores the argument as given and returns the same builder,
         * so calls can be chained. Passing null clears an earlier value, and when the same setter
         * is called twice the last call wins.
         */
        public Builder use_android_barcode_scanning(Boolean use_android_barcode_scanning) {
            this.use_android_barcode_scanning = use_android_barcode_scanning;
            return this;
        }

        public Builder use_android_employee_management(Boolean use_android_employee_management) {
            this.use_android_employee_management = use_android_employee_management;
            return this;
        }

        public Builder use_card_associated_coupons(Boolean use_card_associated_coupons) {
            this.use_card_associated_coupons = use_card_associated_coupons;
            return this;
        }
        public Builder deposits_allow_check_deposit(Boolean deposits_allow_check_deposit) {
            this.deposits_allow_check_deposit = deposits_allow_check_deposit;
            return this;
        }
        public Builder fast_checkout(Boolean fast_checkout) {
            this.fast_checkout = fast_checkout;
            return this;
        }
        public Builder invoices_add_on(Boolean invoices_add_on) {
            this.invoices_add_on = invoices_add_on;
            return this;
        }
        public Builder invoices_app_onboarding_flow(Boolean invoices_app_onboarding_flow) {
            this.invoices_app_onboarding_flow = invoices_app_onboarding_flow;
            return this;
        }
        public Builder onboarding_quota(Boolean onboarding_quota) {
            this.onboarding_quota = onboarding_quota;
            return this;
        }
        public Builder rewards_add_on(Boolean rewards_add_on) {
            this.rewards_add_on = rewards_add_on;
            return this;
        }
        public Builder rule_based_taxes(Boolean rule_based_taxes) {
            this.rule_based_taxes = rule_based_taxes;
            return this;
        }
        public Builder s2_hodor(Boolean s2_hodor) {
            this.s2_hodor = s2_hodor;
            return this;
        }
        public Builder use_launchpad(Boolean use_launchpad) {
            this.use_launchpad = use_launchpad;
            return this;
        }
        public Builder full_logo_branding(Boolean full_logo_branding) {
            this.full_logo_branding = full_logo_branding;
            return this;
        }

        public Builder use_card_on_file_in_android_register(Boolean use_card_on_file_in_android_register) {
            this.use_card_on_file_in_android_register = use_card_on_file_in_android_register;
            return this;
        }

        public Builder use_card_on_file_in_android_register_on_mobile(Boolean use_card_on_file_in_android_register_on_mobile) {
            this.use_card_on_file_in_android_register_on_mobile = use_card_on_file_in_android_register_on_mobile;
            return this;
        }

        public Builder use_conditional_taxes(Boolean use_conditional_taxes) {
            this.use_conditional_taxes = use_conditional_taxes;
            return this;
        }

        public Builder use_customer_directory_with_invoices(Boolean use_customer_directory_with_invoices) {
            this.use_customer_directory_with_invoices = use_customer_directory_with_invoices;
            return this;
        }

        public Builder use_dining_options(Boolean use_dining_options) {
            this.use_dining_options = use_dining_options;
            return this;
        }

        /**
         * The setter name matches the field name exactly, without the use_ prefix. Callers
         * chaining setters must spell it this way.
         */
        public Builder employee_cancel_transaction(Boolean employee_cancel_transaction) {
            this.employee_cancel_transaction = employee_cancel_transaction;
            return this;
        }

        public Builder use_employee_filtering_for_open_tickets_android(Boolean use_employee_filtering_for_open_tickets_android) {
            this.use_employee_filtering_for_open_tickets_android = use_employee_filtering_for_open_tickets_android;
            return this;
        }

        public Builder use_employee_filtering_for_paper_signature_android(Boolean use_employee_filtering_for_paper_signature_android) {
            this.use_employee_filtering_for_paper_signature_android = use_employee_filtering_for_paper_signature_android;
            return this;
        }

        public Builder use_employee_timecards(Boolean use_employee_timecards) {
            this.use_employee_timecards = use_employee_timecards;
            return this;
        }

        public Builder use_enforce_location_fix(Boolean use_enforce_location_fix) {
            this.use_enforce_location_fix = use_enforce_location_fix;
            return this;
        }

        public Builder use_gift_cards_v2(Boolean use_gift_cards_v2) {
            this.use_gift_cards_v2 = use_gift_cards_v2;
            return this;
        }

        public Builder use_in_app_timecards(Boolean use_in_app_timecards) {
            this.use_in_app_timecards = use_in_app_timecards;
            return this;
        }

        public Builder use_inventory_plus(Boolean use_inventory_plus) {
            this.use_inventory_plus = use_inventory_plus;
            return this;
        }

        public Builder use_invoice_applet_in_android(Boolean use_invoice_applet_in_android) {
            this.use_invoice_applet_in_android = use_invoice_applet_in_android;
            return this;
        }

        public Builder use_magstripe_only_readers(Boolean use_magstripe_only_readers) {
            this.use_magstripe_only_readers = use_magstripe_only_readers;
            return this;
        }

        public Builder use_mobile_invoices(Boolean use_mobile_invoices) {
            this.use_mobile_invoices = use_mobile_invoices;
            return this;
        }

        public Builder use_mobile_invoices_with_discounts(Boolean use_mobile_invoices_with_discounts) {
            this.use_mobile_invoices_with_discounts = use_mobile_invoices_with_discounts;
            return this;
        }

        public Builder use_mobile_invoices_with_modifiers(Boolean use_mobile_invoices_with_modifiers) {
            this.use_mobile_invoices_with_modifiers = use_mobile_invoices_with_modifiers;
            return this;
        }

        public Builder use_open_tickets_android(Boolean use_open_tickets_android) {
            this.use_open_tickets_android = use_open_tickets_android;
            return this;
        }

        public Builder use_open_tickets_mobile_android(Boolean use_open_tickets_mobile_android) {
            this.use_open_tickets_mobile_android = use_open_tickets_mobile_android;
            return this;
        }

        public Builder use_predefined_tickets_android(Boolean use_predefined_tickets_android) {
            this.use_predefined_tickets_android = use_predefined_tickets_android;
            return this;
        }

        /**
         * The r12, r6 and safetynet names are used as they stand. Their meaning is not defined
         * anywhere in this class.
         */
        public Builder use_r12(Boolean use_r12) {
            this.use_r12 = use_r12;
            return this;
        }

        public Builder use_r6(Boolean use_r6) {
            this.use_r6 = use_r6;
            return this;
        }

        public Builder use_safetynet(Boolean use_safetynet) {
            this.use_safetynet = use_safetynet;
            return this;
        }

        public Builder use_split_tickets_android(Boolean use_split_tickets_android) {
            this.use_split_tickets_android = use_split_tickets_android;
            return this;
        }

        public Builder use_split_tender(Boolean use_split_tender) {
            this.use_split_tender = use_split_tender;
            return this;
        }

        public Builder use_v3_catalog(Boolean use_v3_catalog) {
            this.use_v3_catalog = use_v3_catalog;
            return this;
        }

        public Builder use_void_comp_android(Boolean use_void_comp_android) {
            this.use_void_comp_android = use_void_comp_android;
            return this;
        }

        public Builder use_zero_amount_tender(Boolean use_zero_amount_tender) {
            this.use_zero_amount_tender = use_zero_amount_tender;
            return this;
        }

        public Builder uses_device_profile(Boolean uses_device_profile) {
            this.uses_device_profile = uses_device_profile;
            return this;
        }

        public Builder using_time_tracking(Boolean using_time_tracking) {
            this.using_time_tracking = using_time_tracking;
            return this;
        }

        /**
         * The last of the boolean setters. The two setters after it take Long values, so boxed
         * null again means "not set" and 0 is a real value.
         */
        public Builder zero_amount_contactless_arqc_experiment(Boolean zero_amount_contactless_arqc_experiment) {
            this.zero_amount_contactless_arqc_experiment = zero_amount_contactless_arqc_experiment;
            return this;
        }

        /**
         * The period is stored as passed: no unit conversion and no range check. Negative or zero
         * values are accepted unchanged.
         */
        public Builder order_hub_sync_period_with_notifications(Long order_hub_sync_period_with_notifications) {
            this.order_hub_sync_period_with_notifications = order_hub_sync_period_with_notifications;
            return this;
        }

        /**
         * The companion to the setter above. The two periods are independent, and nothing here
         * makes one depend on the other.
         */
        public Builder order_hub_sync_period_without_notifications(Long order_hub_sync_period_without_notifications) {
            this.order_hub_sync_period_without_notifications = order_hub_sync_period_without_notifications;
            return this;
        }

        public Builder has_bazaar_online_store(Boolean has_bazaar_online_store) {
            this.has_bazaar_online_store = has_bazaar_online_store;
            return this;
        }

        public Builder display_learn_more_r4(Boolean display_learn_more_r4) {
            this.display_learn_more_r4 = display_learn_more_r4;
            return this;
        }

        /**
         * From here on, setters take whole nested section messages. The reference is stored as
         * given, and null removes the section from the built message.
         */
        public Builder androidnavigationlogs(AndroidNavigationLogs androidnavigationlogs) {
            this.androidnavigationlogs = androidnavigationlogs;
            return this;
        }

        public Builder cardreaders(Cardreaders cardreaders) {
            this.cardreaders = cardreaders;
            return this;
        }

        public Builder catalog(Catalog catalog) {
            this.catalog = catalog;
            return this;
        }

        /**
         * This assigns the consent field declared first in the builder, so the section can be set
         * with a chained call like the others.
         */
        public Builder consent(Consent consent) {
            this.consent = consent;
            return this;
        }

        public Builder conversations(Conversations conversations) {
            this.conversations = conversations;
            return this;
        }

        public Builder crm(Crm crm) {
            this.crm = crm;
            return this;
        }

        public Builder deposits(Deposits deposits) {
            this.deposits = deposits;
            return this;
        }

        /**
         * Eventstream comes from the parent status package rather than this features package, as
         * does AndroidNavigationLogs. Moving either type means updating the imports.
         */
        public Builder eventstream(Eventstream eventstream) {
            this.eventstream = eventstream;
            return this;
        }

        public Builder giftcard(Giftcard giftcard) {
            this.giftcard = giftcard;
            return this;
        }

        public Builder inventory(Inventory inventory) {
            this.inventory = inventory;
            return this;
        }

        public Builder invoices(Invoices invoices) {
            this.invoices = invoices;
            return this;
        }

        public Builder loyalty(Loyalty loyalty) {
            this.loyalty = loyalty;
            return this;
        }

        public Builder onboard(Onboard onboard) {
            this.onboard = onboard;
            return this;
        }

        public Builder paymentflow(PaymentFlow paymentflow) {
            this.paymentflow = paymentflow;
            return this;
        }

        public Builder pos(Pos pos) {
            this.pos = pos;
            return this;
        }

        public Builder regex(RegEx regex) {
            this.regex = regex;
            return this;
        }

        public Builder reports(Reports reports) {
            this.reports = reports;
            return this;
        }

        public Builder employee(Employee employee) {
            this.employee = employee;
            return this;
        }

        public Builder terminal(Terminal terminal) {
            this.terminal = terminal;
            return this;
        }

        public Builder timecards(Timecards timecards) {
            this.timecards = timecards;
            return this;
        }

        public Builder devplatmobile(Devplatmobile devplatmobile) {
            this.devplatmobile = devplatmobile;
            return this;
        }

        public Builder bizbank(Bizbank bizbank) {
            this.bizbank = bizbank;
            return this;
        }

        public Builder fees(Fees fees) {
            this.fees = fees;
            return this;
        }

        public Builder readerfw(ReaderFw readerfw) {
            this.readerfw = readerfw;
            return this;
        }

        public Builder support(Support support) {
            this.support = support;
            return this;
        }

        public Builder billing(Billing billing) {
            this.billing = billing;
            return this;
        }

        public Builder items(Items items) {
            this.items = items;
            return this;
        }

        public Builder squaredevice(SquareDevice squaredevice) {
            this.squaredevice = squaredevice;
            return this;
        }

        public Builder employeejobs(EmployeeJobs employeejobs) {
            this.employeejobs = employeejobs;
            return this;
        }

        public Builder restaurants(Restaurants restaurants) {
            this.restaurants = restaurants;
            return this;
        }

        public Builder appointments(Appointments appointments) {
            this.appointments = appointments;
            return this;
        }

        public Builder discount(Discount discount) {
            this.discount = discount;
            return this;
        }

        /**
         * SPoC is used as it stands; its contents are defined outside this class.
         */
        public Builder spoc(SPoC spoc) {
            this.spoc = spoc;
            return this;
        }

        public Builder retailer(Retailer retailer) {
            this.retailer = retailer;
            return this;
        }

        public Builder prices(Prices prices) {
            this.prices = prices;
            return this;
        }

        public Builder orderhub(OrderHub orderhub) {
            this.orderhub = orderhub;
            return this;
        }

        public Builder payments(Payments payments) {
            this.payments = payments;
            return this;
        }

        public Builder ecom(Ecom ecom) {
            this.ecom = ecom;
            return this;
        }

        public Builder printers(Printers printers) {
            this.printers = printers;
            return this;
        }

        public Builder capital(Capital capital) {
            this.capital = capital;
            return this;
        }

        public Builder marketing(Marketing marketing) {
            this.marketing = marketing;
            return this;
        }

        public Builder auth(Auth auth) {
            this.auth = auth;
            return this;
        }

        public Builder externalpayments(ExternalPayments externalpayments) {
            this.externalpayments = externalpayments;
            return this;
        }

        public Builder ackpush(AckPush ackpush) {
            this.ackpush = ackpush;
            return this;
        }

        public Builder kds(Kds kds) {
            this.kds = kds;
            return this;
        }

        public Builder regis(Regis regis) {
            this.regis = regis;
            return this;
        }

        public Builder coupons(Coupons coupons) {
            this.coupons = coupons;
            return this;
        }

        public Builder identities(Identities identities) {
            this.identities = identities;
            return this;
        }

        public Builder buyersubs(BuyerSubscriptions buyersubs) {
            this.buyersubs = buyersubs;
            return this;
        }

        public Builder addons(Addons addons) {
            this.addons = addons;
            return this;
        }

        public Builder banking(Banking banking) {
            this.banking = banking;
            return this;
        }

        public Builder orderssdk(OrdersSdk orderssdk) {
            this.orderssdk = orderssdk;
            return this;
        }

        /**
         * The last of the section setters. All of them follow the same pattern: assign, then
         * return this.
         */
        public Builder bbqualifier(BbQualifier bbqualifier) {
            this.bbqualifier = bbqualifier;
            return this;
        }

        /**
         * Each call creates a new message from the builder's current state, so the builder can be
         * changed and built again without affecting messages already returned.
         */
        @Override
        public FlagsAndPermissions build() {
            // Passing the unknown fields collected by the builder keeps tags this class does not
            // declare. Without this, decoding a newer payload and encoding it again would silently
            // drop those fields.
            return new FlagsAndPermissions(this, super.buildUnknownFields());
        }
        public Boolean use_split_tender;
        public Boolean use_split_tickets_android;
        public Boolean use_v3_catalog;
        public Boolean use_void_comp_android;
        public Boolean use_zero_amount_tender;
        public Boolean uses_device_profile;
        public Boolean using_time_tracking;
        public Boolean zero_amount_contactless_arqc_experiment;
        /**
         * The repeated fields start as empty mutable lists rather than null, so adding to them
         * works on a fresh builder. An empty list and a list that was never set look the same.
         */
        public List<String> supported_card_brands_offline = Internal.newMutableList();
        public List<String> supported_card_brands_online = Internal.newMutableList();

        public Builder accept_third_party_gift_cards(Boolean accept_third_party_gift_cards) {
            this.accept_third_party_gift_cards = accept_third_party_gift_cards;
            return this;
        }

        public Builder activation_url(String activation_url) {
            this.activation_url = activation_url;
            return this;
        }

        public Builder allow_payment_for_invoice_android(Boolean allow_payment_for_invoice_android) {
            this.allow_payment_for_invoice_android = allow_payment_for_invoice_android;
            return this;
        }

        public Builder auto_capture_payments(Boolean auto_capture_payments) {
            this.auto_capture_payments = auto_capture_payments;
            return this;
        }

        public Builder can_allow_swipe_for_chip_cards_android(Boolean can_allow_swipe_for_chip_cards_android) {
            this.can_allow_swipe_for_chip_cards_android = can_allow_swipe_for_chip_cards_android;
            return this;
        }

        public Builder can_bulk_delete_open_tickets_android(Boolean can_bulk_delete_open_tickets_android) {
            this.can_bulk_delete_open_tickets_android = can_bulk_delete_open_tickets_android;
            return this;
        }

        public Builder can_enable_tipping(Boolean can_enable_tipping) {
            this.can_enable_tipping = can_enable_tipping;
            return this;
        }

        public Builder can_onboard(Boolean can_onboard) {
            this.can_onboard = can_onboard;
            return this;
        }

        public Builder print_logo_on_paper_android(Boolean print_logo_on_paper_android) {
            this.print_logo_on_paper_android = print_logo_on_paper_android;
            return this;
        }

        public Builder can_publish_merchant_card(Boolean can_publish_merchant_card) {
            this.can_publish_merchant_card = can_publish_merchant_card;
            return this;
        }

        public Builder can_refer_friend_in_app(Boolean can_refer_friend_in_app) {
            this.can_refer_friend_in_app = can_refer_friend_in_app;
            return this;
        }

        public Builder can_skip_receipt_screen(Boolean can_skip_receipt_screen) {
            this.can_skip_receipt_screen = can_skip_receipt_screen;
            return this;
        }

        public Builder can_swipe_to_dismiss_notifications(Boolean can_swipe_to_dismiss_notifications) {
            this.can_swipe_to_dismiss_notifications = can_swipe_to_dismiss_notifications;
            return this;
        }

        public Builder collect_tip_before_authorization_preferred(Boolean collect_tip_before_authorization_preferred) {
            this.collect_tip_before_authorization_preferred = collect_tip_before_authorization_preferred;
            return this;
        }

        public Builder collect_tip_before_authorization_required(Boolean collect_tip_before_authorization_required) {
            this.collect_tip_before_authorization_required = collect_tip_before_authorization_required;
            return this;
        }

        public Builder contact_support_phone_number(String contact_support_phone_number) {
            this.contact_support_phone_number = contact_support_phone_number;
            return this;
        }

        public Builder contact_support_twitter(String contact_support_twitter) {
            this.contact_support_twitter = contact_support_twitter;
            return this;
        }

        public Builder country_prefers_contactless_cards(Boolean country_prefers_contactless_cards) {
            this.country_prefers_contactless_cards = country_prefers_contactless_cards;
            return this;
        }

        public Builder country_prefers_no_contactless_cards(Boolean country_prefers_no_contactless_cards) {
            this.country_prefers_no_contactless_cards = country_prefers_no_contactless_cards;
            return this;
        }

        public Builder country_prefers_emv(Boolean country_prefers_emv) {
            this.country_prefers_emv = country_prefers_emv;
            return this;
        }

        public Builder disable_item_editing(Boolean disable_item_editing) {
            this.disable_item_editing = disable_item_editing;
            return this;
        }

        public Builder disable_mobile_reports_applet_android(Boolean disable_mobile_reports_applet_android) {
            this.disable_mobile_reports_applet_android = disable_mobile_reports_applet_android;
            return this;
        }

        public Builder eligible_for_square_card_processing(Boolean eligible_for_square_card_processing) {
            this.eligible_for_square_card_processing = eligible_for_square_card_processing;
            return this;
        }

        public Builder eligible_for_third_party_card_processing(Boolean eligible_for_third_party_card_processing) {
            this.eligible_for_third_party_card_processing = eligible_for_third_party_card_processing;
            return this;
        }

        public Builder email_transaction_ledger(Boolean email_transaction_ledger) {
            this.email_transaction_ledger = email_transaction_ledger;
            return this;
        }

        public Builder help_center_url(String help_center_url) {
            this.help_center_url = help_center_url;
            return this;
        }

        public Builder hide_modifiers_on_receipts_in_android(Boolean hide_modifiers_on_receipts_in_android) {
            this.hide_modifiers_on_receipts_in_android = hide_modifiers_on_receipts_in_android;
            return this;
        }

        /**
         * No range check here. Zero, negative values and null are all stored as they are, so any
         * limit on the batch size has to be applied by whoever reads it.
         */
        public Builder items_batch_size(Long items_batch_size) {
            this.items_batch_size = items_batch_size;
            return this;
        }

        public Builder login_type(String login_type) {
            this.login_type = login_type;
            return this;
        }

        public Builder merge_open_tickets_android(Boolean merge_open_tickets_android) {
            this.merge_open_tickets_android = merge_open_tickets_android;
            return this;
        }

        public Builder opt_in_to_open_tickets_with_beta_ui_android(Boolean opt_in_to_open_tickets_with_beta_ui_android) {
            this.opt_in_to_open_tickets_with_beta_ui_android = opt_in_to_open_tickets_with_beta_ui_android;
            return this;
        }

        public Builder opt_in_to_store_and_forward_payments(Boolean opt_in_to_store_and_forward_payments) {
            this.opt_in_to_store_and_forward_payments = opt_in_to_store_and_forward_payments;
            return this;
        }

        public Builder payment_cards(Boolean payment_cards) {
            this.payment_cards = payment_cards;
            return this;
        }

        public Builder protect_edit_tax(Boolean protect_edit_tax) {
            this.protect_edit_tax = protect_edit_tax;
            return this;
        }

        public Builder privacy_policy_url(String privacy_policy_url) {
            this.privacy_policy_url = privacy_policy_url;
            return this;
        }

        public Builder reduce_printing_waste_android(Boolean reduce_printing_waste_android) {
            this.reduce_printing_waste_android = reduce_printing_waste_android;
            return this;
        }

        public Builder require_secure_session_for_r6_swipe(Boolean require_secure_session_for_r6_swipe) {
            this.require_secure_session_for_r6_swipe = require_secure_session_for_r6_swipe;
            return this;
        }

        public Builder requires_track_2_if_not_amex(Boolean requires_track_2_if_not_amex) {
            this.requires_track_2_if_not_amex = requires_track_2_if_not_amex;
            return this;
        }

        /**
         * Takes the enum constant, not its wire number. Null clears the field, which is different
         * from choosing BANKERS, the value numbered 0.
         */
        public Builder rounding_type(RoundingType rounding_type) {
            this.rounding_type = rounding_type;
            return this;
        }

        public Builder see_payroll_register_feature_tour(Boolean see_payroll_register_feature_tour) {
            this.see_payroll_register_feature_tour = see_payroll_register_feature_tour;
            return this;
        }

        public Builder see_payroll_register_learn_more_android(Boolean see_payroll_register_learn_more_android) {
            this.see_payroll_register_learn_more_android = see_payroll_register_learn_more_android;
            return this;
        }

        public Builder seller_agreement_url(String seller_agreement_url) {
            this.seller_agreement_url = seller_agreement_url;
            return this;
        }

        public Builder skip_modifier_detail_screen_in_android(Boolean skip_modifier_detail_screen_in_android) {
            this.skip_modifier_detail_screen_in_android = skip_modifier_detail_screen_in_android;
            return this;
        }

        public Builder skip_signatures_for_small_payments(Boolean skip_signatures_for_small_payments) {
            this.skip_signatures_for_small_payments = skip_signatures_for_small_payments;
            return this;
        }

        public Builder show_inclusive_taxes_in_cart(Boolean show_inclusive_taxes_in_cart) {
            this.show_inclusive_taxes_in_cart = show_inclusive_taxes_in_cart;
            return this;
        }

        public Builder show_o1_jp_deprecation_warning_in_app(Boolean show_o1_jp_deprecation_warning_in_app) {
            this.show_o1_jp_deprecation_warning_in_app = show_o1_jp_deprecation_warning_in_app;
            return this;
        }

        public Builder show_items_library_after_login(Boolean show_items_library_after_login) {
            this.show_items_library_after_login = show_items_library_after_login;
            return this;
        }

        public Builder sms(Boolean sms) {
            this.sms = sms;
            return this;
        }

        public Builder supported_card_brands_offline(List<String> supported_card_brands_offline) {
            // Wire's check throws NullPointerException for a null list or any null element. An
            // empty list passes. The list is stored as given, not copied, so later changes by the
            // caller show up in this builder.
            Internal.checkElementsNotNull(supported_card_brands_offline);
            this.supported_card_brands_offline = supported_card_brands_offline;
            return this;
        }

        public Builder supported_card_brands_online(List<String> supported_card_brands_online) {
            // Same rule as the offline list: the list and its elements must be non-null, and the
            // reference is kept as passed.
            Internal.checkElementsNotNull(supported_card_brands_online);
            this.supported_card_brands_online = supported_card_brands_online;
            return this;
        }

        public Builder swipe_to_create_open_ticket_with_name(Boolean swipe_to_create_open_ticket_with_name) {
            this.swipe_to_create_open_ticket_with_name = swipe_to_create_open_ticket_with_name;
            return this;
        }

        public Builder transfer_open_tickets_android(Boolean transfer_open_tickets_android) {
            this.transfer_open_tickets_android = transfer_open_tickets_android;
            return this;
        }

        public Builder upload_support_ledger(Boolean upload_support_ledger) {
            this.upload_support_ledger = upload_support_ledger;
            return this;
        }
    }
}
