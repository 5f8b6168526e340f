/*
 * Holds a set of fourteen optional true/false settings as an immutable protocol-buffer message
 * that can also be passed between Android components as a Parcelable. ADAPTER turns instances into
 * bytes and back, and CREATOR parcels through that same adapter, so both paths share one format.
 * Changes go through the nested Builder: newBuilder copies every field plus the unknown bytes, and
 * build produces a fresh message. populateDefaults fills unset fields with false, and overlay lets
 * a second message's set fields win. Both of these return the same instance when nothing changes.
 * Any bytes the decoder does not recognize are kept and written back out, and they count toward
 * equality and hashing.
 */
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

public final class Crm extends AndroidMessage<Crm, Crm.Builder> implements PopulatesDefaults<Crm>, OverlaysMessage<Crm> {
  /**
   * Single shared codec for this message type. The constructors pass it to the superclass, and
   * CREATOR reuses it, so any change to the encoding applies to both the byte form and the parcel
   * form.
   */
  public static final ProtoAdapter<Crm> ADAPTER = new ProtoAdapter_Crm();

  /**
   * Parcels by encoding the message with ADAPTER and rebuilds it by decoding, so a parceled copy
   * carries unknown fields too.
   */
  public static final Parcelable.Creator<Crm> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Every DEFAULT_ constant is false. In this class they are read only by populateDefaults, which
   * substitutes them for fields left null, so a decoded message never shows them unless that
   * method is called.
   */
  public static final Boolean DEFAULT_BUYER_EMAIL_COLLECTION = false;

  public static final Boolean DEFAULT_MERGE_IN_REGISTER = false;

  public static final Boolean DEFAULT_USE_FILTER_MANUAL_GROUP = false;

  public static final Boolean DEFAULT_USE_FILTER_LOCATION = false;

  public static final Boolean DEFAULT_USE_FILTER_VISIT_FREQUENCY = false;

  public static final Boolean DEFAULT_ALLOWS_COUPONS_IN_DIRECT_MESSAGE = false;

  public static final Boolean DEFAULT_DISABLE_BUYER_PROFILE = false;

  public static final Boolean DEFAULT_CAN_COLLECT_CUSTOM_CONTACT_INFO_AFTER_SALE = false;

  public static final Boolean DEFAULT_CAN_ADD_CUSTOMER_BY_REFERENCE_ID = false;

  public static final Boolean DEFAULT_GRANULAR_DIRECTORY_PERMISSIONS_V1 = false;

  public static final Boolean DEFAULT_GRANULAR_DIRECTORY_PERMISSIONS_V2 = false;

  public static final Boolean DEFAULT_USE_EMBEDDED_CUSTOMER_SEARCH_IN_CHECKOUT = false;

  public static final Boolean DEFAULT_USE_MIGRATED_ES2_LOGGING = false;

  public static final Boolean DEFAULT_USE_PROFILE_IN_CART = false;

  /**
   * Wire tags for this message are 1, 3, 9, 10, 11, 15, 21, 23, 24, 26, 27, 28, 30 and 32. The
   * tag, not the Java name, identifies a field on the wire, so renaming a field keeps old bytes
   * readable but changing a tag does not. Tags outside this list end up in unknownFields. A null
   * value here means the field was never set, which is distinct from false.
   */
  @WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean buyer_email_collection;

  @WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean merge_in_register;

  @WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_filter_manual_group;

  @WireField(
      tag = 10,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_filter_location;

  @WireField(
      tag = 11,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_filter_visit_frequency;

  @WireField(
      tag = 15,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean allows_coupons_in_direct_message;

  @WireField(
      tag = 21,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean disable_buyer_profile;

  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_collect_custom_contact_info_after_sale;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean can_add_customer_by_reference_id;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean granular_directory_permissions_v1;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean granular_directory_permissions_v2;

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_embedded_customer_search_in_checkout;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_migrated_es2_logging;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_profile_in_cart;

  /**
   * Convenience constructor for messages built in code, where there are no unknown bytes to keep.
   */
  public Crm(Boolean buyer_email_collection, Boolean merge_in_register,
      Boolean use_filter_manual_group, Boolean use_filter_location,
      Boolean use_filter_visit_frequency, Boolean allows_coupons_in_direct_message,
      Boolean disable_buyer_profile, Boolean can_collect_custom_contact_info_after_sale,
      Boolean can_add_customer_by_reference_id, Boolean granular_directory_permissions_v1,
      Boolean granular_directory_permissions_v2, Boolean use_embedded_customer_search_in_checkout,
      Boolean use_migrated_es2_logging, Boolean use_profile_in_cart) {
    // Passing ByteString.EMPTY means a message made this way compares equal to a decoded one only
    // if the decoded one also had no unrecognized fields.
    this(buyer_email_collection, merge_in_register, use_filter_manual_group, use_filter_location, use_filter_visit_frequency, allows_coupons_in_direct_message, disable_buyer_profile, can_collect_custom_contact_info_after_sale, can_add_customer_by_reference_id, granular_directory_permissions_v1, granular_directory_permissions_v2, use_embedded_customer_search_in_checkout, use_migrated_es2_logging, use_profile_in_cart, ByteString.EMPTY);
  }

  /**
   * Main constructor, reached through Builder.build and the other constructor. Null arguments are
   * stored as they are and mean "not set". Nothing is copied or checked beyond the assignments.
   */
  public Crm(Boolean buyer_email_collection, Boolean merge_in_register,
      Boolean use_filter_manual_group, Boolean use_filter_location,
      Boolean use_filter_visit_frequency, Boolean allows_coupons_in_direct_message,
      Boolean disable_buyer_profile, Boolean can_collect_custom_contact_info_after_sale,
      Boolean can_add_customer_by_reference_id, Boolean granular_directory_permissions_v1,
      Boolean granular_directory_permissions_v2, Boolean use_embedded_customer_search_in_checkout,
      Boolean use_migrated_es2_logging, Boolean use_profile_in_cart, ByteString unknownFields) {
    // The superclass keeps the adapter and the unknown bytes, which unknownFields() later returns
    // for equals, hashCode, encoding and newBuilder.
    super(ADAPTER, unknownFields);
    this.buyer_email_collection = buyer_email_collection;
    this.merge_in_register = merge_in_register;
    this.use_filter_manual_group = use_filter_manual_group;
    this.use_filter_location = use_filter_location;
    this.use_filter_visit_frequency = use_filter_visit_frequency;
    this.allows_coupons_in_direct_message = allows_coupons_in_direct_message;
    this.disable_buyer_profile = disable_buyer_profile;
    this.can_collect_custom_contact_info_after_sale = can_collect_custom_contact_info_after_sale;
    this.can_add_customer_by_reference_id = can_add_customer_by_reference_id;
    this.granular_directory_permissions_v1 = granular_directory_permissions_v1;
    this.granular_directory_permissions_v2 = granular_directory_permissions_v2;
    this.use_embedded_customer_search_in_checkout = use_embedded_customer_search_in_checkout;
    this.use_migrated_es2_logging = use_migrated_es2_logging;
    this.use_profile_in_cart = use_profile_in_cart;
  }

  /**
   * Produces a mutable copy for editing. The message itself stays unchanged, and populateDefaults,
   * overlay and redact all begin from this copy.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.buyer_email_collection = buyer_email_collection;
    builder.merge_in_register = merge_in_register;
    builder.use_filter_manual_group = use_filter_manual_group;
    builder.use_filter_location = use_filter_location;
    builder.use_filter_visit_frequency = use_filter_visit_frequency;
    builder.allows_coupons_in_direct_message = allows_coupons_in_direct_message;
    builder.disable_buyer_profile = disable_buyer_profile;
    builder.can_collect_custom_contact_info_after_sale = can_collect_custom_contact_info_after_sale;
    builder.can_add_customer_by_reference_id = can_add_customer_by_reference_id;
    builder.granular_directory_permissions_v1 = granular_directory_permissions_v1;
    builder.granular_directory_permissions_v2 = granular_directory_permissions_v2;
    builder.use_embedded_customer_search_in_checkout = use_embedded_customer_search_in_checkout;
    builder.use_migrated_es2_logging = use_migrated_es2_logging;
    builder.use_profile_in_cart = use_profile_in_cart;
    // Carries the unrecognized bytes across, so a message rebuilt from this builder re-encodes
    // them and still compares equal if no field was changed.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only when the unknown bytes and all fourteen fields match. A field set
   * to false is not equal to the same field left null.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Crm)) return false;
    Crm o = (Crm) other;
    // Unknown bytes are compared first and can decide the result alone. Internal.equals treats two
    // nulls as equal, so unset fields on both sides match.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(buyer_email_collection, o.buyer_email_collection)
        && Internal.equals(merge_in_register, o.merge_in_register)
        && Internal.equals(use_filter_manual_group, o.use_filter_manual_group)
        && Internal.equals(use_filter_location, o.use_filter_location)
        && Internal.equals(use_filter_visit_frequency, o.use_filter_visit_frequency)
        && Internal.equals(allows_coupons_in_direct_message, o.allows_coupons_in_direct_message)
        && Internal.equals(disable_buyer_profile, o.disable_buyer_profile)
        && Internal.equals(can_collect_custom_contact_info_after_sale, o.can_collect_custom_contact_info_after_sale)
        && Internal.equals(can_add_customer_by_reference_id, o.can_add_customer_by_reference_id)
        && Internal.equals(granular_directory_permissions_v1, o.granular_directory_permissions_v1)
        && Internal.equals(granular_directory_permissions_v2, o.granular_directory_permissions_v2)
        && Internal.equals(use_embedded_customer_search_in_checkout, o.use_embedded_customer_search_in_checkout)
        && Internal.equals(use_migrated_es2_logging, o.use_migrated_es2_logging)
        && Internal.equals(use_profile_in_cart, o.use_profile_in_cart);
  }

  /**
   * Lazily computes and caches the hash in the inherited hashCode field, which is safe because
   * every field is final.
   */
  @Override
  public int hashCode() {
    // A cached value of 0 doubles as "not yet computed", so a message whose real hash is 0
    // recomputes it on every call; the result is the same, only the caching is lost.
    int result = hashCode;
    if (result == 0) {
      // Starts from the unknown bytes' hash, then folds in each field in declaration order as
      // result*37 plus the field hash. A null field adds 0, and Boolean hashes are 1231 for true
      // and 1237 for false. Example: with unknown hash u and only buyer_email_collection set to
      // true, the first step gives u*37+1231, and each later null field multiplies by 37 and adds
      // 0.
      result = unknownFields().hashCode();
      result = result * 37 + (buyer_email_collection != null ? buyer_email_collection.hashCode() : 0);
      result = result * 37 + (merge_in_register != null ? merge_in_register.hashCode() : 0);
      result = result * 37 + (use_filter_manual_group != null ? use_filter_manual_group.hashCode() : 0);
      result = result * 37 + (use_filter_location != null ? use_filter_location.hashCode() : 0);
      result = result * 37 + (use_filter_visit_frequency != null ? use_filter_visit_frequency.hashCode() : 0);
      result = result * 37 + (allows_coupons_in_direct_message != null ? allows_coupons_in_direct_message.hashCode() : 0);
      result = result * 37 + (disable_buyer_profile != null ? disable_buyer_profile.hashCode() : 0);
      result = result * 37 + (can_collect_custom_contact_info_after_sale != null ? can_collect_custom_contact_info_after_sale.hashCode() : 0);
      result = result * 37 + (can_add_customer_by_reference_id != null ? can_add_customer_by_reference_id.hashCode() : 0);
      result = result * 37 + (granular_directory_permissions_v1 != null ? granular_directory_permissions_v1.hashCode() : 0);
      result = result * 37 + (granular_directory_permissions_v2 != null ? granular_directory_permissions_v2.hashCode() : 0);
      result = result * 37 + (use_embedded_customer_search_in_checkout != null ? use_embedded_customer_search_in_checkout.hashCode() : 0);
      result = result * 37 + (use_migrated_es2_logging != null ? use_migrated_es2_logging.hashCode() : 0);
      result = result * 37 + (use_profile_in_cart != null ? use_profile_in_cart.hashCode() : 0);
      // Stores the result so later calls skip the loop. Reordering the lines above would change
      // the hash, but not equality.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the fields that are set, in declaration order, and never prints the unknown bytes.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Each entry starts with ", " so that the first two characters can be swapped for the prefix
    // at the end, without tracking which field came first.
    if (buyer_email_collection != null) builder.append(", buyer_email_collection=").append(buyer_email_collection);
    if (merge_in_register != null) builder.append(", merge_in_register=").append(merge_in_register);
    if (use_filter_manual_group != null) builder.append(", use_filter_manual_group=").append(use_filter_manual_group);
    if (use_filter_location != null) builder.append(", use_filter_location=").append(use_filter_location);
    if (use_filter_visit_frequency != null) builder.append(", use_filter_visit_frequency=").append(use_filter_visit_frequency);
    if (allows_coupons_in_direct_message != null) builder.append(", allows_coupons_in_direct_message=").append(allows_coupons_in_direct_message);
    if (disable_buyer_profile != null) builder.append(", disable_buyer_profile=").append(disable_buyer_profile);
    if (can_collect_custom_contact_info_after_sale != null) builder.append(", can_collect_custom_contact_info_after_sale=").append(can_collect_custom_contact_info_after_sale);
    if (can_add_customer_by_reference_id != null) builder.append(", can_add_customer_by_reference_id=").append(can_add_customer_by_reference_id);
    if (granular_directory_permissions_v1 != null) builder.append(", granular_directory_permissions_v1=").append(granular_directory_permissions_v1);
    if (granular_directory_permissions_v2 != null) builder.append(", granular_directory_permissions_v2=").append(granular_directory_permissions_v2);
    if (use_embedded_customer_search_in_checkout != null) builder.append(", use_embedded_customer_search_in_checkout=").append(use_embedded_customer_search_in_checkout);
    if (use_migrated_es2_logging != null) builder.append(", use_migrated_es2_logging=").append(use_migrated_es2_logging);
    if (use_profile_in_cart != null) builder.append(", use_profile_in_cart=").append(use_profile_in_cart);
    // Replaces the leading ", " with "Crm{". Example: with only merge_in_register=true the text is
    // ", merge_in_register=true", which becomes "Crm{merge_in_register=true}". With no fields set
    // the builder is empty; replace clamps its end index to the length 0, so the result is
    // "Crm{}".
    return builder.replace(0, 2, "Crm{").append('}').toString();
  }

  /**
   * Fills every null field with its false default and leaves fields that are already set as they
   * are, including those set to false. If no field is null, it returns this same instance and
   * allocates nothing. Otherwise it builds one new message that keeps the unknown bytes.
   */
  @Override
  public Crm populateDefaults() {
    // The builder stays null until the first field needs filling; requireBuilder then creates it
    // once, and the later checks reuse it.
    Builder builder = null;
    if (buyer_email_collection == null) {
      builder = requireBuilder(builder).buyer_email_collection(DEFAULT_BUYER_EMAIL_COLLECTION);
    }
    if (merge_in_register == null) {
      builder = requireBuilder(builder).merge_in_register(DEFAULT_MERGE_IN_REGISTER);
    }
    if (use_filter_manual_group == null) {
      builder = requireBuilder(builder).use_filter_manual_group(DEFAULT_USE_FILTER_MANUAL_GROUP);
    }
    if (use_filter_location == null) {
      builder = requireBuilder(builder).use_filter_location(DEFAULT_USE_FILTER_LOCATION);
    }
    if (use_filter_visit_frequency == null) {
      builder = requireBuilder(builder).use_filter_visit_frequency(DEFAULT_USE_FILTER_VISIT_FREQUENCY);
    }
    if (allows_coupons_in_direct_message == null) {
      builder = requireBuilder(builder).allows_coupons_in_direct_message(DEFAULT_ALLOWS_COUPONS_IN_DIRECT_MESSAGE);
    }
    if (disable_buyer_profile == null) {
      builder = requireBuilder(builder).disable_buyer_profile(DEFAULT_DISABLE_BUYER_PROFILE);
    }
    if (can_collect_custom_contact_info_after_sale == null) {
      builder = requireBuilder(builder).can_collect_custom_contact_info_after_sale(DEFAULT_CAN_COLLECT_CUSTOM_CONTACT_INFO_AFTER_SALE);
    }
    if (can_add_customer_by_reference_id == null) {
      builder = requireBuilder(builder).can_add_customer_by_reference_id(DEFAULT_CAN_ADD_CUSTOMER_BY_REFERENCE_ID);
    }
    if (granular_directory_permissions_v1 == null) {
      builder = requireBuilder(builder).granular_directory_permissions_v1(DEFAULT_GRANULAR_DIRECTORY_PERMISSIONS_V1);
    }
    if (granular_directory_permissions_v2 == null) {
      builder = requireBuilder(builder).granular_directory_permissions_v2(DEFAULT_GRANULAR_DIRECTORY_PERMISSIONS_V2);
    }
    if (use_embedded_customer_search_in_checkout == null) {
      builder = requireBuilder(builder).use_embedded_customer_search_in_checkout(DEFAULT_USE_EMBEDDED_CUSTOMER_SEARCH_IN_CHECKOUT);
    }
    if (use_migrated_es2_logging == null) {
      builder = requireBuilder(builder).use_migrated_es2_logging(DEFAULT_USE_MIGRATED_ES2_LOGGING);
    }
    if (use_profile_in_cart == null) {
      builder = requireBuilder(builder).use_profile_in_cart(DEFAULT_USE_PROFILE_IN_CART);
    }
    // A null builder here means all fourteen fields were already set, so the original object can
    // be shared.
    return builder == null ? this : builder.build();
  }

  /**
   * Merges another message over this one field by field. A field set in specificBuffer, even to
   * false, replaces this message's value, while a null there keeps this message's value. The
   * unknown bytes come only from this message, never from specificBuffer. A null specificBuffer
   * throws NullPointerException on the first field read. Example: this has merge_in_register=true
   * and use_filter_location=false, and the argument has only use_filter_location=true; the result
   * has both set to true.
   */
  @Override
  public Crm overlay(Crm specificBuffer) {
    Builder builder = null;
    // Each check tests the argument, not this message, so this message's values survive wherever
    // the argument is unset.
    if (specificBuffer.buyer_email_collection != null) {
      builder = requireBuilder(builder).buyer_email_collection(specificBuffer.buyer_email_collection);
    }
    if (specificBuffer.merge_in_register != null) {
      builder = requireBuilder(builder).merge_in_register(specificBuffer.merge_in_register);
    }
    if (specificBuffer.use_filter_manual_group != null) {
      builder = requireBuilder(builder).use_filter_manual_group(specificBuffer.use_filter_manual_group);
    }
    if (specificBuffer.use_filter_location != null) {
      builder = requireBuilder(builder).use_filter_location(specificBuffer.use_filter_location);
    }
    if (specificBuffer.use_filter_visit_frequency != null) {
      builder = requireBuilder(builder).use_filter_visit_frequency(specificBuffer.use_filter_visit_frequency);
    }
    if (specificBuffer.allows_coupons_in_direct_message != null) {
      builder = requireBuilder(builder).allows_coupons_in_direct_message(specificBuffer.allows_coupons_in_direct_message);
    }
    if (specificBuffer.disable_buyer_profile != null) {
      builder = requireBuilder(builder).disable_buyer_profile(specificBuffer.disable_buyer_profile);
    }
    if (specificBuffer.can_collect_custom_contact_info_after_sale != null) {
      builder = requireBuilder(builder).can_collect_custom_contact_info_after_sale(specificBuffer.can_collect_custom_contact_info_after_sale);
    }
    if (specificBuffer.can_add_customer_by_reference_id != null) {
      builder = requireBuilder(builder).can_add_customer_by_reference_id(specificBuffer.can_add_customer_by_reference_id);
    }
    if (specificBuffer.granular_directory_permissions_v1 != null) {
      builder = requireBuilder(builder).granular_directory_permissions_v1(specificBuffer.granular_directory_permissions_v1);
    }
    if (specificBuffer.granular_directory_permissions_v2 != null) {
      builder = requireBuilder(builder).granular_directory_permissions_v2(specificBuffer.granular_directory_permissions_v2);
    }
    if (specificBuffer.use_embedded_customer_search_in_checkout != null) {
      builder = requireBuilder(builder).use_embedded_customer_search_in_checkout(specificBuffer.use_embedded_customer_search_in_checkout);
    }
    if (specificBuffer.use_migrated_es2_logging != null) {
      builder = requireBuilder(builder).use_migrated_es2_logging(specificBuffer.use_migrated_es2_logging);
    }
    if (specificBuffer.use_profile_in_cart != null) {
      builder = requireBuilder(builder).use_profile_in_cart(specificBuffer.use_profile_in_cart);
    }
    // If the argument has no field set, the result is this same instance, not a copy.
    return builder == null ? this : builder.build();
  }

  /**
   * Creates the builder on first need and returns the existing one after that. The callers rely on
   * this so that every field change lands in the same builder.
   */
  private Builder requireBuilder(Builder builder) {
    return builder == null ? newBuilder() : builder;
  }

  /**
   * Mutable collector for the fourteen fields. It is not tied to any message after creation, so it
   * can be changed and built again. build does not reset it, so each later build sees the earlier
   * settings.
   */
  public static final class Builder extends Message.Builder<Crm, Builder> {
    /**
     * Builder fields are public and may be assigned directly; the setter methods below do the same
     * assignment and return the builder for chaining.
     */
    public Boolean buyer_email_collection;

    public Boolean merge_in_register;

    public Boolean use_filter_manual_group;

    public Boolean use_filter_location;

    public Boolean use_filter_visit_frequency;

    public Boolean allows_coupons_in_direct_message;

    public Boolean disable_buyer_profile;

    public Boolean can_collect_custom_contact_info_after_sale;

    public Boolean can_add_customer_by_reference_id;

    public Boolean granular_directory_permissions_v1;

    public Boolean granular_directory_permissions_v2;

    public Boolean use_embedded_customer_search_in_checkout;

    public Boolean use_migrated_es2_logging;

    public Boolean use_profile_in_cart;

    /**
     * A new builder has every field null and no unknown bytes, which is the same as a message with
     * nothing set.
     */
    public Builder() {
    }

    /**
     * Every setter accepts null, which clears the field back to "not set" instead of setting it to
     * false.
     */
    public Builder buyer_email_collection(Boolean buyer_email_collection) {
      this.buyer_email_collection = buyer_email_collection;
      return this;
    }

    public Builder merge_in_register(Boolean merge_in_register) {
      this.merge_in_register = merge_in_register;
      return this;
    }

    public Builder use_filter_manual_group(Boolean use_filter_manual_group) {
      this.use_filter_manual_group = use_filter_manual_group;
      return this;
    }

    public Builder use_filter_location(Boolean use_filter_location) {
      this.use_filter_location = use_filter_location;
      return this;
    }

    public Builder use_filter_visit_frequency(Boolean use_filter_visit_frequency) {
      this.use_filter_visit_frequency = use_filter_visit_frequency;
      return this;
    }

    public Builder allows_coupons_in_direct_message(Boolean allows_coupons_in_direct_message) {
      this.allows_coupons_in_direct_message = allows_coupons_in_direct_message;
      return this;
    }

    public Builder disable_buyer_profile(Boolean disable_buyer_profile) {
      this.disable_buyer_profile = disable_buyer_profile;
      return this;
    }

    public Builder can_collect_custom_contact_info_after_sale(
        Boolean can_collect_custom_contact_info_after_sale) {
      this.can_collect_custom_contact_info_after_sale = can_collect_custom_contact_info_after_sale;
      return this;
    }

    public Builder can_add_customer_by_reference_id(Boolean can_add_customer_by_reference_id) {
      this.can_add_customer_by_reference_id = can_add_customer_by_reference_id;
      return this;
    }

    public Builder granular_directory_permissions_v1(Boolean granular_directory_permissions_v1) {
      this.granular_directory_permissions_v1 = granular_directory_permissions_v1;
      return this;
    }

    public Builder granular_directory_permissions_v2(Boolean granular_directory_permissions_v2) {
      this.granular_directory_permissions_v2 = granular_directory_permissions_v2;
      return this;
    }

    public Builder use_embedded_customer_search_in_checkout(
        Boolean use_embedded_customer_search_in_checkout) {
      this.use_embedded_customer_search_in_checkout = use_embedded_customer_search_in_checkout;
      return this;
    }

    public Builder use_migrated_es2_logging(Boolean use_migrated_es2_logging) {
      this.use_migrated_es2_logging = use_migrated_es2_logging;
      return this;
    }

    public Builder use_profile_in_cart(Boolean use_profile_in_cart) {
      this.use_profile_in_cart = use_profile_in_cart;
      return this;
    }

    /**
     * Each call creates a new message from the builder's current state. The builder itself is not
     * cleared.
     */
    @Override
    public Crm build() {
      // The argument order must match the main constructor exactly: all fourteen parameters are
      // the same Boolean type, so a swap would still compile but would put values in the wrong
      // fields.
      return new Crm(buyer_email_collection, merge_in_register, use_filter_manual_group, use_filter_location, use_filter_visit_frequency, allows_coupons_in_direct_message, disable_buyer_profile, can_collect_custom_contact_info_after_sale, can_add_customer_by_reference_id, granular_directory_permissions_v1, granular_directory_permissions_v2, use_embedded_customer_search_in_checkout, use_migrated_es2_logging, use_profile_in_cart, super.buildUnknownFields());
    }
  }

  /**
   * Binds the fourteen fields to their wire tags for sizing, writing, reading and redaction. Its
   * tag numbers must stay the same as those in the WireField annotations.
   */
  private static final class ProtoAdapter_Crm extends ProtoAdapter<Crm> {
    public ProtoAdapter_Crm() {
      // Declares the message as length-delimited, so when it sits inside another message it is
      // written with a byte-count prefix.
      super(FieldEncoding.LENGTH_DELIMITED, Crm.class);
    }

    /**
     * Must give exactly the byte count that encode writes, because length-prefixed embedding
     * writes this number before the bytes. A field that is changed in only one of the two methods
     * would corrupt the output.
     */
    @Override
    public int encodedSize(Crm value) {
      // The BOOL tagged size is 0 for a null field, so unset fields take no space. A set boolean
      // with a tag below 16 takes 2 bytes (one tag byte and one value byte), and tags 21 to 32
      // need a two-byte tag, so 3 bytes. The unknown bytes are added at their stored length.
      return ProtoAdapter.BOOL.encodedSizeWithTag(1, value.buyer_email_collection)
          + ProtoAdapter.BOOL.encodedSizeWithTag(3, value.merge_in_register)
          + ProtoAdapter.BOOL.encodedSizeWithTag(9, value.use_filter_manual_group)
          + ProtoAdapter.BOOL.encodedSizeWithTag(10, value.use_filter_location)
          + ProtoAdapter.BOOL.encodedSizeWithTag(11, value.use_filter_visit_frequency)
          + ProtoAdapter.BOOL.encodedSizeWithTag(15, value.allows_coupons_in_direct_message)
          + ProtoAdapter.BOOL.encodedSizeWithTag(21, value.disable_buyer_profile)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.can_collect_custom_contact_info_after_sale)
          + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.can_add_customer_by_reference_id)
          + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.granular_directory_permissions_v1)
          + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.granular_directory_permissions_v2)
          + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.use_embedded_customer_search_in_checkout)
          + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.use_migrated_es2_logging)
          + ProtoAdapter.BOOL.encodedSizeWithTag(32, value.use_profile_in_cart)
          + value.unknownFields().size();
    }

    /**
     * Writes the set fields in rising tag order, then appends the unknown bytes as they were read.
     * Null fields are skipped, so false and unset stay distinguishable after a round trip.
     */
    @Override
    public void encode(ProtoWriter writer, Crm value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.buyer_email_collection);
      ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.merge_in_register);
      ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.use_filter_manual_group);
      ProtoAdapter.BOOL.encodeWithTag(writer, 10, value.use_filter_location);
      ProtoAdapter.BOOL.encodeWithTag(writer, 11, value.use_filter_visit_frequency);
      ProtoAdapter.BOOL.encodeWithTag(writer, 15, value.allows_coupons_in_direct_message);
      ProtoAdapter.BOOL.encodeWithTag(writer, 21, value.disable_buyer_profile);
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.can_collect_custom_contact_info_after_sale);
      ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.can_add_customer_by_reference_id);
      ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.granular_directory_permissions_v1);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.granular_directory_permissions_v2);
      ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.use_embedded_customer_search_in_checkout);
      ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.use_migrated_es2_logging);
      ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.use_profile_in_cart);
      // Writing the kept unknown bytes last lets fields added by newer producers pass through this
      // code unchanged.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads fields in any order until the message ends and feeds each known tag into a builder. If
     * a tag appears twice, the later value overwrites the earlier one because the setters assign
     * directly.
     */
    @Override
    public Crm decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message began. It must be passed to
      // endMessageAndGetUnknownFields below so the reader can close the right nesting level and
      // return the unknown bytes it saved.
      long token = reader.beginMessage();
      // nextTag returns -1 once this message's bytes are used up, which ends the loop without
      // reading into a parent message.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: builder.buyer_email_collection(ProtoAdapter.BOOL.decode(reader)); break;
          case 3: builder.merge_in_register(ProtoAdapter.BOOL.decode(reader)); break;
          case 9: builder.use_filter_manual_group(ProtoAdapter.BOOL.decode(reader)); break;
          case 10: builder.use_filter_location(ProtoAdapter.BOOL.decode(reader)); break;
          case 11: builder.use_filter_visit_frequency(ProtoAdapter.BOOL.decode(reader)); break;
          case 15: builder.allows_coupons_in_direct_message(ProtoAdapter.BOOL.decode(reader)); break;
          case 21: builder.disable_buyer_profile(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.can_collect_custom_contact_info_after_sale(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.can_add_customer_by_reference_id(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.granular_directory_permissions_v1(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.granular_directory_permissions_v2(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.use_embedded_customer_search_in_checkout(ProtoAdapter.BOOL.decode(reader)); break;
          case 30: builder.use_migrated_es2_logging(ProtoAdapter.BOOL.decode(reader)); break;
          case 32: builder.use_profile_in_cart(ProtoAdapter.BOOL.decode(reader)); break;
          default: {
            // Unrecognized tags are read and saved rather than rejected, so data from a newer
            // producer decodes without error and keeps its extra fields.
            reader.readUnknownField(tag);
            break;
          }
        }
      }
      // Attaches the saved unknown bytes before building, which lets equals and re-encoding see
      // the extra fields.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Returns a copy with the unknown bytes removed and all fourteen fields kept, since no field
     * here is marked for redaction.
     */
    @Override
    public Crm redact(Crm value) {
      Builder builder = value.newBuilder();
      // Dropping the unknown fields is the only change. Without this line, redact would return a
      // message equal to its input.
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
