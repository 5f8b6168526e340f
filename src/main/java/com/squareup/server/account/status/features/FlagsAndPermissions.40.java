package com.squareup.server.account.status.features;

import com.squareup.wire.AndroidMessage;
import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

import java.io.IOException;

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions>
{
  /**
   * Fields are boxed Booleans, so null means "not sent" and stays distinct from an explicit false.
   * The tag number in each annotation is the field's identity on the wire. Renaming a field leaves
   * the encoding alone, but changing a tag breaks compatibility with data already written.
   */
  public static final class SquareDevice extends AndroidMessage<SquareDevice, SquareDevice.Builder>
      implements PopulatesDefaults<SquareDevice>, OverlaysMessage<SquareDevice>
  {
    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean printer_dithering_t2;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spe_fwup_without_matching_tms;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean jumbotron_service_key_t2;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spe_fwup_crq;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spm;

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean check_pts_compliance;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean spe_tms_login_check;

    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean bran_multiple_images;

    @WireField(
        tag = 19,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_buyer_display_settings_v2_x2;

    @WireField(
        tag = 20,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean diagnostic_data_reporter_2_finger_bug_reports;

    @WireField(
        tag = 21,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_accessible_pin_tutorial;

    @WireField(
        tag = 22,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean t2_buyer_checkout_defaults_to_us_english;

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
  }
}
