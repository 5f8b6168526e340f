package com.squareup.server.account.status.features;

import android.os.Parcelable;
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

public final class FlagsAndPermissions
    extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {
  /**
   * A single shared adapter instance; CREATOR below depends on it being initialised first, which
   * static initialisation order ensures.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Parcels are written and read through ADAPTER, so the parcel layout follows the proto field
   * tags and not Java field order.
   */
  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR =
      AndroidMessage.newCreator(ADAPTER);

  /**
   * All flags are nullable Booleans. Null means "not sent", which is different from false, and
   * overlay() depends on that difference.
   */
  public static final class Terminal
      extends AndroidMessage<Terminal, Terminal.Builder>
      implements PopulatesDefaults<Terminal>, OverlaysMessage<Terminal> {
    /**
     * Tags 13, 14 and 17 to 19 are not used by any field. A new field must not reuse an existing
     * tag, or older encoded data will be read into the wrong flag.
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

    @WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean can_show_fees;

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

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_show_order_reader_menu;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_order_r12;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_can_order_r4;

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

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_collect_cof_postal_code;

    @WireField(
        tag = 16,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean app_collect_cnp_postal_code;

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

    @WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean team_applet;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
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
}
