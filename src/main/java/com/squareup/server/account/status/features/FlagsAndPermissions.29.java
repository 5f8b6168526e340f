package com.squareup.server.account.status.features;
import com.squareup.wire.AndroidMessage;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;
import com.squareup.wired.OverlaysMessage;
import com.squareup.wired.PopulatesDefaults;

public final class FlagsAndPermissions extends AndroidMessage<FlagsAndPermissions, FlagsAndPermissions.Builder> implements PopulatesDefaults<FlagsAndPermissions>, OverlaysMessage<FlagsAndPermissions> {

  /**
   * Every field is a nullable wrapper, and null means "not set". populateDefaults() fills the gaps
   * with the DEFAULT_ constants, and overlay() merges in another instance's set fields.
   */
  public static final class Prices extends AndroidMessage<Prices, Prices.Builder> implements PopulatesDefaults<Prices>, OverlaysMessage<Prices> {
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

    @WireField(tag = 16, adapter = "com.squareup.wire.ProtoAdapter#INT64")
    public final Long checkout_locking_spinner_delay_ms;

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
}
