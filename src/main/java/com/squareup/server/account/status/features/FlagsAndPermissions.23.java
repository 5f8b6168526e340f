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

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Online checkout and sales flags.
   */
  public static final class Ecom extends AndroidMessage<Ecom, Ecom.Builder> implements PopulatesDefaults<Ecom>, OverlaysMessage<Ecom> {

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

    /**
     * A null flag means the sender did not set it, which is distinct from false. populateDefaults
     * turns null into the default.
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
     * Tag 6 is skipped here, as is 13 below. The wire format identifies fields by tag number, not
     * by field order, so an existing tag must not be renumbered or reused for another meaning. The
     * same tags must appear in encodedSize, encode and decode.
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
  }
}
