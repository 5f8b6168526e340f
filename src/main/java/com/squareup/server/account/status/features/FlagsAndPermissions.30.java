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
 * Holds feature flags and permission values as nullable fields. Null means the field was not sent,
 * which is distinct from an explicit false.
 */
public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder>
    implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Shared adapter used for encoding, decoding and parceling every FlagsAndPermissions instance.
   */
  public static final ProtoAdapter<FlagsAndPermissions> ADAPTER = new ProtoAdapter_FlagsAndPermissions();

  /**
   * Parceling goes through ADAPTER. The Parcel payload is therefore the protobuf encoding, and any
   * tag change affects both forms alike.
   */
  public static final Parcelable.Creator<FlagsAndPermissions> CREATOR = AndroidMessage.newCreator(ADAPTER);

  /**
   * Pricing-related flags plus one millisecond delay value. All fields are optional and may be
   * null.
   */
  public static final class Prices extends AndroidMessage<Prices, Prices.Builder> implements PopulatesDefaults<Prices>, OverlaysMessage<Prices> {

    /**
     * Each tag number here must stay identical in encodedSize, encode and decode. A mismatch makes
     * values land in the wrong field or end up in unknown fields.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_tax_basis;

    @WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_tax_engine;

    @WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_service_charges_pos;

    @WireField(
        tag = 7,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_invoicing_service_charge_cart;

    @WireField(
        tag = 8,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_manual_taxes;

    @WireField(
        tag = 9,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_service_charges_quantity_pos;

    @WireField(
        tag = 10,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_service_charges_variable_pos;

    @WireField(
        tag = 11,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean use_product_set_based_tax_exemptions;

    @WireField(
        tag = 12,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_pricing_engine_inflight_crash;

    @WireField(
        tag = 13,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_calculator_discount_quantity;

    @WireField(
        tag = 14,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    public final Boolean enable_spos_checkout_v2_locking;

    @WireField(
        tag = 15,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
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
}
