/*
 * Defines an immutable protobuf message made of sixteen optional Boolean feature flags. Each flag
 * has its own wire tag and can be unset (null). The nested builder collects values, the
 * constructor copies them into final fields, and the private adapter turns the message into
 * protobuf bytes and back, keeping any tags it does not know. populateDefaults fills unset flags
 * from the DEFAULT_ constants, and overlay lays another message's set flags over this one. Both
 * methods create a builder lazily, so when nothing changes they return the same instance.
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

/**
 * Message type with null-able flags; a null field means the flag was absent on the wire, which
 * populateDefaults and overlay treat differently from an explicit false.
 */
public final class Catalog extends AndroidMessage<Catalog, Catalog.Builder> implements PopulatesDefaults<Catalog>, OverlaysMessage<Catalog> {
  /**
   * Single shared codec used by the constructor, the Parcelable creator and every encode or decode
   * of this type; it is stateless, so one instance serves all messages.
   */
  public static final ProtoAdapter<Catalog> ADAPTER = new ProtoAdapter_Catalog();

  /**
   * Parcel support goes through ADAPTER, so parcelling writes and reads the same protobuf bytes as
   * network encoding, unknown fields included.
   */
  public static final Parcelable.Creator<Catalog> CREATOR = AndroidMessage.newCreator(ADAPTER);

  private static final long serialVersionUID = 0L;

  /**
   * Defaults are used only by populateDefaults; they are never applied automatically on decode, so
   * a decoded message keeps null for absent flags.
   */
  public static final Boolean DEFAULT_SHOULD_DISALLOW_ITEMSFE_INVENTORY_API = false;

  /**
   * Each default from here on is copied from the one before it, so this chain resolves to false;
   * changing the first constant silently changes every chained default except
   * enforce_catalog_main_thread.
   */
  public static final Boolean DEFAULT_X2_PERFORM_BACKGROUND_SYNC_AFTER_TRANSACTION = DEFAULT_SHOULD_DISALLOW_ITEMSFE_INVENTORY_API;

  public static final Boolean DEFAULT_DUPLICATE_SKU_ITEMS_APPLET = DEFAULT_X2_PERFORM_BACKGROUND_SYNC_AFTER_TRANSACTION;

  public static final Boolean DEFAULT_LIMIT_VARIATIONS_PER_ITEM = DEFAULT_DUPLICATE_SKU_ITEMS_APPLET;

  public static final Boolean DEFAULT_CI_RELEASE1_CONVERSIONS_SELL_BY = DEFAULT_LIMIT_VARIATIONS_PER_ITEM;

  public static final Boolean DEFAULT_CI_RELEASE1_POS_SYNC = DEFAULT_CI_RELEASE1_CONVERSIONS_SELL_BY;

  public static final Boolean DEFAULT_MARK_VARIATION_AS_SOLD_OUT = DEFAULT_CI_RELEASE1_POS_SYNC;

  public static final Boolean DEFAULT_SYNC_CONNECT_CATEGORY = DEFAULT_MARK_VARIATION_AS_SOLD_OUT;

  public static final Boolean DEFAULT_MIGRATE_CATEGORY_TO_CONNECT = DEFAULT_SYNC_CONNECT_CATEGORY;

  public static final Boolean DEFAULT_STOP_DEFAULTING_VARIATION_NAME = DEFAULT_MIGRATE_CATEGORY_TO_CONNECT;

  public static final Boolean DEFAULT_USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS_MASTER_FLAG = DEFAULT_STOP_DEFAULTING_VARIATION_NAME;

  public static final Boolean DEFAULT_USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS_POS = DEFAULT_USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS_MASTER_FLAG;

  /**
   * The only default in the class that is true; it stands outside the chain, and the next constant
   * links back to the false chain rather than to this one.
   */
  public static final Boolean DEFAULT_ENFORCE_CATALOG_MAIN_THREAD = true;

  /**
   * Resolves to false because it copies DEFAULT_USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS_POS, not
   * the true value declared just above.
   */
  public static final Boolean DEFAULT_VERBOSE_POS_SYNC_ANALYTICS = DEFAULT_USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS_POS;

  public static final Boolean DEFAULT_CI_RELEASE2_SELLABLE_NONSELLABLE = DEFAULT_VERBOSE_POS_SYNC_ANALYTICS;

  public static final Boolean DEFAULT_USE_COGS_PAGINATION = DEFAULT_CI_RELEASE2_SELLABLE_NONSELLABLE;

  /**
   * Tag numbers are the wire identity of each flag; renaming a field is safe, but changing or
   * reusing a tag breaks compatibility with bytes already written under the old number.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean should_disallow_itemsfe_inventory_api;

  @WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean x2_perform_background_sync_after_transaction;

  @WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean duplicate_sku_items_applet;

  @WireField(
      tag = 12,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean limit_variations_per_item;

  @WireField(
      tag = 19,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ci_release1_conversions_sell_by;

  @WireField(
      tag = 20,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ci_release1_pos_sync;

  /**
   * Tags are not in declaration order here (23 comes before 22); encode and encodedSize follow
   * declaration order, which protobuf readers accept because fields may arrive in any order.
   */
  @WireField(
      tag = 23,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean mark_variation_as_sold_out;

  @WireField(
      tag = 22,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean sync_connect_category;

  @WireField(
      tag = 24,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean migrate_category_to_connect;

  @WireField(
      tag = 26,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean stop_defaulting_variation_name;

  @WireField(
      tag = 27,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_alternate_sort_for_japanese_merchants_master_flag;

  @WireField(
      tag = 28,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_alternate_sort_for_japanese_merchants_pos;

  @WireField(
      tag = 29,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean enforce_catalog_main_thread;

  @WireField(
      tag = 30,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean verbose_pos_sync_analytics;

  @WireField(
      tag = 31,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean ci_release2_sellable_nonsellable;

  @WireField(
      tag = 32,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  public final Boolean use_cogs_pagination;

  /**
   * Copies each builder field into a final field; Boolean values are immutable, so reusing or
   * changing the builder afterwards does not affect this message.
   */
  public Catalog(Builder builder, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.should_disallow_itemsfe_inventory_api = builder.should_disallow_itemsfe_inventory_api;
    this.x2_perform_background_sync_after_transaction = builder.x2_perform_background_sync_after_transaction;
    this.duplicate_sku_items_applet = builder.duplicate_sku_items_applet;
    this.limit_variations_per_item = builder.limit_variations_per_item;
    this.ci_release1_conversions_sell_by = builder.ci_release1_conversions_sell_by;
    this.ci_release1_pos_sync = builder.ci_release1_pos_sync;
    this.mark_variation_as_sold_out = builder.mark_variation_as_sold_out;
    this.sync_connect_category = builder.sync_connect_category;
    this.migrate_category_to_connect = builder.migrate_category_to_connect;
    this.stop_defaulting_variation_name = builder.stop_defaulting_variation_name;
    this.use_alternate_sort_for_japanese_merchants_master_flag = builder.use_alternate_sort_for_japanese_merchants_master_flag;
    this.use_alternate_sort_for_japanese_merchants_pos = builder.use_alternate_sort_for_japanese_merchants_pos;
    this.enforce_catalog_main_thread = builder.enforce_catalog_main_thread;
    this.verbose_pos_sync_analytics = builder.verbose_pos_sync_analytics;
    this.ci_release2_sellable_nonsellable = builder.ci_release2_sellable_nonsellable;
    this.use_cogs_pagination = builder.use_cogs_pagination;
  }

  /**
   * Produces a builder holding the current values and unknown fields, so building it unchanged
   * gives a message equal to this one; populateDefaults and overlay rely on this to keep fields
   * they do not touch.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.should_disallow_itemsfe_inventory_api = should_disallow_itemsfe_inventory_api;
    builder.x2_perform_background_sync_after_transaction = x2_perform_background_sync_after_transaction;
    builder.duplicate_sku_items_applet = duplicate_sku_items_applet;
    builder.limit_variations_per_item = limit_variations_per_item;
    builder.ci_release1_conversions_sell_by = ci_release1_conversions_sell_by;
    builder.ci_release1_pos_sync = ci_release1_pos_sync;
    builder.mark_variation_as_sold_out = mark_variation_as_sold_out;
    builder.sync_connect_category = sync_connect_category;
    builder.migrate_category_to_connect = migrate_category_to_connect;
    builder.stop_defaulting_variation_name = stop_defaulting_variation_name;
    builder.use_alternate_sort_for_japanese_merchants_master_flag = use_alternate_sort_for_japanese_merchants_master_flag;
    builder.use_alternate_sort_for_japanese_merchants_pos = use_alternate_sort_for_japanese_merchants_pos;
    builder.enforce_catalog_main_thread = enforce_catalog_main_thread;
    builder.verbose_pos_sync_analytics = verbose_pos_sync_analytics;
    builder.ci_release2_sellable_nonsellable = ci_release2_sellable_nonsellable;
    builder.use_cogs_pagination = use_cogs_pagination;
    // Carrying unknown fields over keeps tags from a newer schema alive through a copy-and-modify
    // round trip.
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  /**
   * Two messages are equal only if their unknown-field bytes match as well as all sixteen flags,
   * so the same flags with different unrecognised data compare unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof Catalog)) return false;
    Catalog o = (Catalog) other;
    // Unknown fields are compared first; Internal.equals treats two nulls as equal, so an unset
    // flag equals only another unset flag, not false.
    return unknownFields().equals(o.unknownFields())
        && Internal.equals(should_disallow_itemsfe_inventory_api, o.should_disallow_itemsfe_inventory_api)
        && Internal.equals(x2_perform_background_sync_after_transaction, o.x2_perform_background_sync_after_transaction)
        && Internal.equals(duplicate_sku_items_applet, o.duplicate_sku_items_applet)
        && Internal.equals(limit_variations_per_item, o.limit_variations_per_item)
        && Internal.equals(ci_release1_conversions_sell_by, o.ci_release1_conversions_sell_by)
        && Internal.equals(ci_release1_pos_sync, o.ci_release1_pos_sync)
        && Internal.equals(mark_variation_as_sold_out, o.mark_variation_as_sold_out)
        && Internal.equals(sync_connect_category, o.sync_connect_category)
        && Internal.equals(migrate_category_to_connect, o.migrate_category_to_connect)
        && Internal.equals(stop_defaulting_variation_name, o.stop_defaulting_variation_name)
        && Internal.equals(use_alternate_sort_for_japanese_merchants_master_flag, o.use_alternate_sort_for_japanese_merchants_master_flag)
        && Internal.equals(use_alternate_sort_for_japanese_merchants_pos, o.use_alternate_sort_for_japanese_merchants_pos)
        && Internal.equals(enforce_catalog_main_thread, o.enforce_catalog_main_thread)
        && Internal.equals(verbose_pos_sync_analytics, o.verbose_pos_sync_analytics)
        && Internal.equals(ci_release2_sellable_nonsellable, o.ci_release2_sellable_nonsellable)
        && Internal.equals(use_cogs_pagination, o.use_cogs_pagination);
  }

  /**
   * Computes the hash once and caches it in the inherited hashCode field, which is safe because
   * every field is final.
   */
  @Override
  public int hashCode() {
    int result = hashCode;
    // Zero marks "not computed yet"; if the real hash happens to be zero, it is simply recomputed
    // on each call, with the same result.
    if (result == 0) {
      result = unknownFields().hashCode();
      // Each step multiplies the running value by 37 and adds the field's hash, or 0 when null;
      // for example, with unknown-field hash h and this flag TRUE, the result here is h*37 + 1231,
      // and every later null field then multiplies it by 37 again.
      result = result * 37 + (should_disallow_itemsfe_inventory_api != null ? should_disallow_itemsfe_inventory_api.hashCode() : 0);
      result = result * 37 + (x2_perform_background_sync_after_transaction != null ? x2_perform_background_sync_after_transaction.hashCode() : 0);
      result = result * 37 + (duplicate_sku_items_applet != null ? duplicate_sku_items_applet.hashCode() : 0);
      result = result * 37 + (limit_variations_per_item != null ? limit_variations_per_item.hashCode() : 0);
      result = result * 37 + (ci_release1_conversions_sell_by != null ? ci_release1_conversions_sell_by.hashCode() : 0);
      result = result * 37 + (ci_release1_pos_sync != null ? ci_release1_pos_sync.hashCode() : 0);
      result = result * 37 + (mark_variation_as_sold_out != null ? mark_variation_as_sold_out.hashCode() : 0);
      result = result * 37 + (sync_connect_category != null ? sync_connect_category.hashCode() : 0);
      result = result * 37 + (migrate_category_to_connect != null ? migrate_category_to_connect.hashCode() : 0);
      result = result * 37 + (stop_defaulting_variation_name != null ? stop_defaulting_variation_name.hashCode() : 0);
      result = result * 37 + (use_alternate_sort_for_japanese_merchants_master_flag != null ? use_alternate_sort_for_japanese_merchants_master_flag.hashCode() : 0);
      result = result * 37 + (use_alternate_sort_for_japanese_merchants_pos != null ? use_alternate_sort_for_japanese_merchants_pos.hashCode() : 0);
      result = result * 37 + (enforce_catalog_main_thread != null ? enforce_catalog_main_thread.hashCode() : 0);
      result = result * 37 + (verbose_pos_sync_analytics != null ? verbose_pos_sync_analytics.hashCode() : 0);
      result = result * 37 + (ci_release2_sellable_nonsellable != null ? ci_release2_sellable_nonsellable.hashCode() : 0);
      result = result * 37 + (use_cogs_pagination != null ? use_cogs_pagination.hashCode() : 0);
      // Stores the result so later calls return it straight from the cache check above.
      hashCode = result;
    }
    return result;
  }

  /**
   * Lists only the flags that are set, each prefixed with ", ", in declaration order; null flags
   * are left out entirely.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    if (should_disallow_itemsfe_inventory_api != null) builder.append(", should_disallow_itemsfe_inventory_api=").append(should_disallow_itemsfe_inventory_api);
    if (x2_perform_background_sync_after_transaction != null) builder.append(", x2_perform_background_sync_after_transaction=").append(x2_perform_background_sync_after_transaction);
    if (duplicate_sku_items_applet != null) builder.append(", duplicate_sku_items_applet=").append(duplicate_sku_items_applet);
    if (limit_variations_per_item != null) builder.append(", limit_variations_per_item=").append(limit_variations_per_item);
    if (ci_release1_conversions_sell_by != null) builder.append(", ci_release1_conversions_sell_by=").append(ci_release1_conversions_sell_by);
    if (ci_release1_pos_sync != null) builder.append(", ci_release1_pos_sync=").append(ci_release1_pos_sync);
    if (mark_variation_as_sold_out != null) builder.append(", mark_variation_as_sold_out=").append(mark_variation_as_sold_out);
    if (sync_connect_category != null) builder.append(", sync_connect_category=").append(sync_connect_category);
    if (migrate_category_to_connect != null) builder.append(", migrate_category_to_connect=").append(migrate_category_to_connect);
    if (stop_defaulting_variation_name != null) builder.append(", stop_defaulting_variation_name=").append(stop_defaulting_variation_name);
    if (use_alternate_sort_for_japanese_merchants_master_flag != null) builder.append(", use_alternate_sort_for_japanese_merchants_master_flag=").append(use_alternate_sort_for_japanese_merchants_master_flag);
    if (use_alternate_sort_for_japanese_merchants_pos != null) builder.append(", use_alternate_sort_for_japanese_merchants_pos=").append(use_alternate_sort_for_japanese_merchants_pos);
    if (enforce_catalog_main_thread != null) builder.append(", enforce_catalog_main_thread=").append(enforce_catalog_main_thread);
    if (verbose_pos_sync_analytics != null) builder.append(", verbose_pos_sync_analytics=").append(verbose_pos_sync_analytics);
    if (ci_release2_sellable_nonsellable != null) builder.append(", ci_release2_sellable_nonsellable=").append(ci_release2_sellable_nonsellable);
    if (use_cogs_pagination != null) builder.append(", use_cogs_pagination=").append(use_cogs_pagination);
    // Swaps the first two characters (the leading ", ") for "Catalog{". With no flags set the
    // buffer is empty, the end index is clamped to length 0, and the result is "Catalog{}".
    return builder.replace(0, 2, "Catalog{").append('}').toString();
  }

  /**
   * Returns a message where every null flag takes its DEFAULT_ value and flags already set,
   * including explicit false, stay as they are. For example, if only enforce_catalog_main_thread
   * is null, the result copies everything else and sets that flag to true.
   */
  @Override
  public Catalog populateDefaults() {
    // Stays null until a flag actually needs filling, so a fully populated message allocates
    // nothing.
    Builder result = null;
    if (should_disallow_itemsfe_inventory_api == null) {
      result = requireBuilder(result);
      result.should_disallow_itemsfe_inventory_api(DEFAULT_SHOULD_DISALLOW_ITEMSFE_INVENTORY_API);
    }
    if (x2_perform_background_sync_after_transaction == null) {
      result = requireBuilder(result);
      result.x2_perform_background_sync_after_transaction(DEFAULT_X2_PERFORM_BACKGROUND_SYNC_AFTER_TRANSACTION);
    }
    if (duplicate_sku_items_applet == null) {
      result = requireBuilder(result);
      result.duplicate_sku_items_applet(DEFAULT_DUPLICATE_SKU_ITEMS_APPLET);
    }
    if (limit_variations_per_item == null) {
      result = requireBuilder(result);
      result.limit_variations_per_item(DEFAULT_LIMIT_VARIATIONS_PER_ITEM);
    }
    if (ci_release1_conversions_sell_by == null) {
      result = requireBuilder(result);
      result.ci_release1_conversions_sell_by(DEFAULT_CI_RELEASE1_CONVERSIONS_SELL_BY);
    }
    if (ci_release1_pos_sync == null) {
      result = requireBuilder(result);
      result.ci_release1_pos_sync(DEFAULT_CI_RELEASE1_POS_SYNC);
    }
    if (mark_variation_as_sold_out == null) {
      result = requireBuilder(result);
      result.mark_variation_as_sold_out(DEFAULT_MARK_VARIATION_AS_SOLD_OUT);
    }
    if (sync_connect_category == null) {
      result = requireBuilder(result);
      result.sync_connect_category(DEFAULT_SYNC_CONNECT_CATEGORY);
    }
    if (migrate_category_to_connect == null) {
      result = requireBuilder(result);
      result.migrate_category_to_connect(DEFAULT_MIGRATE_CATEGORY_TO_CONNECT);
    }
    if (stop_defaulting_variation_name == null) {
      result = requireBuilder(result);
      result.stop_defaulting_variation_name(DEFAULT_STOP_DEFAULTING_VARIATION_NAME);
    }
    if (use_alternate_sort_for_japanese_merchants_master_flag == null) {
      result = requireBuilder(result);
      result.use_alternate_sort_for_japanese_merchants_master_flag(DEFAULT_USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS_MASTER_FLAG);
    }
    if (use_alternate_sort_for_japanese_merchants_pos == null) {
      result = requireBuilder(result);
      result.use_alternate_sort_for_japanese_merchants_pos(DEFAULT_USE_ALTERNATE_SORT_FOR_JAPANESE_MERCHANTS_POS);
    }
    if (enforce_catalog_main_thread == null) {
      result = requireBuilder(result);
      result.enforce_catalog_main_thread(DEFAULT_ENFORCE_CATALOG_MAIN_THREAD);
    }
    if (verbose_pos_sync_analytics == null) {
      result = requireBuilder(result);
      result.verbose_pos_sync_analytics(DEFAULT_VERBOSE_POS_SYNC_ANALYTICS);
    }
    if (ci_release2_sellable_nonsellable == null) {
      result = requireBuilder(result);
      result.ci_release2_sellable_nonsellable(DEFAULT_CI_RELEASE2_SELLABLE_NONSELLABLE);
    }
    if (use_cogs_pagination == null) {
      result = requireBuilder(result);
      result.use_cogs_pagination(DEFAULT_USE_COGS_PAGINATION);
    }
    // No flag was null, so the same instance is returned; callers can compare by reference to see
    // whether anything changed.
    if (result == null) return this;
    return result.build();
  }

  /**
   * Starts from this message and replaces each flag that is set in other, so a set flag in other
   * wins over this one and null in other leaves this one's value. Unknown fields come only from
   * this message, because the builder is made by this.newBuilder(). A null other throws
   * NullPointerException at the first field access.
   */
  @Override
  public Catalog overlay(Catalog other) {
    Builder result = null;
    // Only non-null values override, so an explicit false in other clears a true here, while an
    // absent flag does not.
    if (other.should_disallow_itemsfe_inventory_api != null) {
      result = requireBuilder(result);
      result.should_disallow_itemsfe_inventory_api(other.should_disallow_itemsfe_inventory_api);
    }
    if (other.x2_perform_background_sync_after_transaction != null) {
      result = requireBuilder(result);
      result.x2_perform_background_sync_after_transaction(other.x2_perform_background_sync_after_transaction);
    }
    if (other.duplicate_sku_items_applet != null) {
      result = requireBuilder(result);
      result.duplicate_sku_items_applet(other.duplicate_sku_items_applet);
    }
    if (other.limit_variations_per_item != null) {
      result = requireBuilder(result);
      result.limit_variations_per_item(other.limit_variations_per_item);
    }
    if (other.ci_release1_conversions_sell_by != null) {
      result = requireBuilder(result);
      result.ci_release1_conversions_sell_by(other.ci_release1_conversions_sell_by);
    }
    if (other.ci_release1_pos_sync != null) {
      result = requireBuilder(result);
      result.ci_release1_pos_sync(other.ci_release1_pos_sync);
    }
    if (other.mark_variation_as_sold_out != null) {
      result = requireBuilder(result);
      result.mark_variation_as_sold_out(other.mark_variation_as_sold_out);
    }
    if (other.sync_connect_category != null) {
      result = requireBuilder(result);
      result.sync_connect_category(other.sync_connect_category);
    }
    if (other.migrate_category_to_connect != null) {
      result = requireBuilder(result);
      result.migrate_category_to_connect(other.migrate_category_to_connect);
    }
    if (other.stop_defaulting_variation_name != null) {
      result = requireBuilder(result);
      result.stop_defaulting_variation_name(other.stop_defaulting_variation_name);
    }
    if (other.use_alternate_sort_for_japanese_merchants_master_flag != null) {
      result = requireBuilder(result);
      result.use_alternate_sort_for_japanese_merchants_master_flag(other.use_alternate_sort_for_japanese_merchants_master_flag);
    }
    if (other.use_alternate_sort_for_japanese_merchants_pos != null) {
      result = requireBuilder(result);
      result.use_alternate_sort_for_japanese_merchants_pos(other.use_alternate_sort_for_japanese_merchants_pos);
    }
    if (other.enforce_catalog_main_thread != null) {
      result = requireBuilder(result);
      result.enforce_catalog_main_thread(other.enforce_catalog_main_thread);
    }
    if (other.verbose_pos_sync_analytics != null) {
      result = requireBuilder(result);
      result.verbose_pos_sync_analytics(other.verbose_pos_sync_analytics);
    }
    if (other.ci_release2_sellable_nonsellable != null) {
      result = requireBuilder(result);
      result.ci_release2_sellable_nonsellable(other.ci_release2_sellable_nonsellable);
    }
    if (other.use_cogs_pagination != null) {
      result = requireBuilder(result);
      result.use_cogs_pagination(other.use_cogs_pagination);
    }
    // If other has no flags set, this instance is returned unchanged, even when other carries
    // unknown fields.
    if (result == null) return this;
    return result.build();
  }

  /**
   * Creates the builder only on first need and then passes the same one back, so populateDefaults
   * and overlay gather all changes into a single copy.
   */
  private Builder requireBuilder(Builder builder) {
    if (builder == null) {
      return newBuilder();
    }
    return builder;
  }

  /**
   * Codec for the message; encodedSize and encode must cover the same fields with the same tags,
   * or the length prefix written for an embedded message will not match its bytes.
   */
  private static final class ProtoAdapter_Catalog extends ProtoAdapter<Catalog> {
    public ProtoAdapter_Catalog() {
      // LENGTH_DELIMITED because a nested message is written as a length prefix followed by its
      // bytes.
      super(FieldEncoding.LENGTH_DELIMITED, Catalog.class);
    }

    /**
     * Adds up the tagged size of each flag plus the raw unknown-field bytes. In Wire, a null value
     * contributes zero bytes, so unset flags cost nothing.
     */
    @Override
    public int encodedSize(Catalog value) {
      // Must stay in step with encode: any field added there needs its size added here with the
      // same tag.
      return ProtoAdapter.BOOL.encodedSizeWithTag(2, value.should_disallow_itemsfe_inventory_api)
          + ProtoAdapter.BOOL.encodedSizeWithTag(5, value.x2_perform_background_sync_after_transaction)
          + ProtoAdapter.BOOL.encodedSizeWithTag(7, value.duplicate_sku_items_applet)
          + ProtoAdapter.BOOL.encodedSizeWithTag(12, value.limit_variations_per_item)
          + ProtoAdapter.BOOL.encodedSizeWithTag(19, value.ci_release1_conversions_sell_by)
          + ProtoAdapter.BOOL.encodedSizeWithTag(20, value.ci_release1_pos_sync)
          + ProtoAdapter.BOOL.encodedSizeWithTag(23, value.mark_variation_as_sold_out)
          + ProtoAdapter.BOOL.encodedSizeWithTag(22, value.sync_connect_category)
          + ProtoAdapter.BOOL.encodedSizeWithTag(24, value.migrate_category_to_connect)
          + ProtoAdapter.BOOL.encodedSizeWithTag(26, value.stop_defaulting_variation_name)
          + ProtoAdapter.BOOL.encodedSizeWithTag(27, value.use_alternate_sort_for_japanese_merchants_master_flag)
          + ProtoAdapter.BOOL.encodedSizeWithTag(28, value.use_alternate_sort_for_japanese_merchants_pos)
          + ProtoAdapter.BOOL.encodedSizeWithTag(29, value.enforce_catalog_main_thread)
          + ProtoAdapter.BOOL.encodedSizeWithTag(30, value.verbose_pos_sync_analytics)
          + ProtoAdapter.BOOL.encodedSizeWithTag(31, value.ci_release2_sellable_nonsellable)
          + ProtoAdapter.BOOL.encodedSizeWithTag(32, value.use_cogs_pagination)
          + value.unknownFields().size();
    }

    /**
     * Writes each set flag with its tag; in Wire, encodeWithTag writes nothing for a null value,
     * so an unset flag is absent from the output rather than written as false.
     */
    @Override
    public void encode(ProtoWriter writer, Catalog value) throws IOException {
      ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.should_disallow_itemsfe_inventory_api);
      ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.x2_perform_background_sync_after_transaction);
      ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.duplicate_sku_items_applet);
      ProtoAdapter.BOOL.encodeWithTag(writer, 12, value.limit_variations_per_item);
      ProtoAdapter.BOOL.encodeWithTag(writer, 19, value.ci_release1_conversions_sell_by);
      ProtoAdapter.BOOL.encodeWithTag(writer, 20, value.ci_release1_pos_sync);
      // Tag 23 is written before tag 22 because encoding follows field declaration order; the
      // decoder matches by tag, so the order does not matter on read.
      ProtoAdapter.BOOL.encodeWithTag(writer, 23, value.mark_variation_as_sold_out);
      ProtoAdapter.BOOL.encodeWithTag(writer, 22, value.sync_connect_category);
      ProtoAdapter.BOOL.encodeWithTag(writer, 24, value.migrate_category_to_connect);
      ProtoAdapter.BOOL.encodeWithTag(writer, 26, value.stop_defaulting_variation_name);
      ProtoAdapter.BOOL.encodeWithTag(writer, 27, value.use_alternate_sort_for_japanese_merchants_master_flag);
      ProtoAdapter.BOOL.encodeWithTag(writer, 28, value.use_alternate_sort_for_japanese_merchants_pos);
      ProtoAdapter.BOOL.encodeWithTag(writer, 29, value.enforce_catalog_main_thread);
      ProtoAdapter.BOOL.encodeWithTag(writer, 30, value.verbose_pos_sync_analytics);
      ProtoAdapter.BOOL.encodeWithTag(writer, 31, value.ci_release2_sellable_nonsellable);
      ProtoAdapter.BOOL.encodeWithTag(writer, 32, value.use_cogs_pagination);
      // Unknown fields are appended last, as raw bytes, so tags this class does not recognise go
      // back out unchanged.
      writer.writeBytes(value.unknownFields());
    }

    /**
     * Reads tag by tag until the message ends and sets the matching builder field. When a tag
     * repeats, the later value overwrites the earlier, and absent tags leave the field null.
     */
    @Override
    public Catalog decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // The token marks where this message starts, so nested reads stop at its end and unknown
      // fields can be collected for just this message.
      long token = reader.beginMessage();
      // nextTag returns -1 when the bytes of this message are used up, which ends the loop.
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 2: builder.should_disallow_itemsfe_inventory_api(ProtoAdapter.BOOL.decode(reader)); break;
          case 5: builder.x2_perform_background_sync_after_transaction(ProtoAdapter.BOOL.decode(reader)); break;
          case 7: builder.duplicate_sku_items_applet(ProtoAdapter.BOOL.decode(reader)); break;
          case 12: builder.limit_variations_per_item(ProtoAdapter.BOOL.decode(reader)); break;
          case 19: builder.ci_release1_conversions_sell_by(ProtoAdapter.BOOL.decode(reader)); break;
          case 20: builder.ci_release1_pos_sync(ProtoAdapter.BOOL.decode(reader)); break;
          case 23: builder.mark_variation_as_sold_out(ProtoAdapter.BOOL.decode(reader)); break;
          case 22: builder.sync_connect_category(ProtoAdapter.BOOL.decode(reader)); break;
          case 24: builder.migrate_category_to_connect(ProtoAdapter.BOOL.decode(reader)); break;
          case 26: builder.stop_defaulting_variation_name(ProtoAdapter.BOOL.decode(reader)); break;
          case 27: builder.use_alternate_sort_for_japanese_merchants_master_flag(ProtoAdapter.BOOL.decode(reader)); break;
          case 28: builder.use_alternate_sort_for_japanese_merchants_pos(ProtoAdapter.BOOL.decode(reader)); break;
          case 29: builder.enforce_catalog_main_thread(ProtoAdapter.BOOL.decode(reader)); break;
          case 30: builder.verbose_pos_sync_analytics(ProtoAdapter.BOOL.decode(reader)); break;
          case 31: builder.ci_release2_sellable_nonsellable(ProtoAdapter.BOOL.decode(reader)); break;
          case 32: builder.use_cogs_pagination(ProtoAdapter.BOOL.decode(reader)); break;
          // Unrecognised tags are not dropped: readUnknownField keeps them so they can be returned
          // by endMessageAndGetUnknownFields below.
          default: {
            reader.readUnknownField(tag);
          }
        }
      }
      // Attaches the collected unknown fields to the builder; they take part in equals, hashCode
      // and re-encoding.
      builder.addUnknownFields(reader.endMessageAndGetUnknownFields(token));
      return builder.build();
    }

    /**
     * Removes only the unknown fields; no flag here is marked for redaction, so all sixteen values
     * are kept.
     */
    @Override
    public Catalog redact(Catalog value) {
      Builder builder = value.newBuilder();
      // Unknown data is cleared because its content cannot be inspected for sensitive values.
      builder.clearUnknownFields();
      return builder.build();
    }
  }

  /**
   * Mutable collector for a Catalog. Fields may be set directly or through the chained setters,
   * and there is no validation, so null is always allowed and means the flag is unset.
   */
  public static final class Builder extends Message.Builder<Catalog, Builder> {
    /**
     * Starts as null, which build passes through as "flag absent" rather than false.
     */
    public Boolean should_disallow_itemsfe_inventory_api;

    public Boolean x2_perform_background_sync_after_transaction;

    public Boolean duplicate_sku_items_applet;

    public Boolean limit_variations_per_item;

    public Boolean ci_release1_conversions_sell_by;

    public Boolean ci_release1_pos_sync;

    public Boolean mark_variation_as_sold_out;

    public Boolean sync_connect_category;

    public Boolean migrate_category_to_connect;

    public Boolean stop_defaulting_variation_name;

    public Boolean use_alternate_sort_for_japanese_merchants_master_flag;

    public Boolean use_alternate_sort_for_japanese_merchants_pos;

    public Boolean enforce_catalog_main_thread;

    public Boolean verbose_pos_sync_analytics;

    public Boolean ci_release2_sellable_nonsellable;

    public Boolean use_cogs_pagination;

    /**
     * Every flag starts unset; use Catalog.newBuilder to start from an existing message instead.
     */
    public Builder() {
    }

    /**
     * Each setter stores the value as given, null included, and returns this so calls can be
     * chained.
     */
    public Builder should_disallow_itemsfe_inventory_api(Boolean should_disallow_itemsfe_inventory_api) {
      this.should_disallow_itemsfe_inventory_api = should_disallow_itemsfe_inventory_api;
      return this;
    }

    public Builder x2_perform_background_sync_after_transaction(Boolean x2_perform_background_sync_after_transaction) {
      this.x2_perform_background_sync_after_transaction = x2_perform_background_sync_after_transaction;
      return this;
    }

    public Builder duplicate_sku_items_applet(Boolean duplicate_sku_items_applet) {
      this.duplicate_sku_items_applet = duplicate_sku_items_applet;
      return this;
    }

    public Builder limit_variations_per_item(Boolean limit_variations_per_item) {
      this.limit_variations_per_item = limit_variations_per_item;
      return this;
    }

    public Builder ci_release1_conversions_sell_by(Boolean ci_release1_conversions_sell_by) {
      this.ci_release1_conversions_sell_by = ci_release1_conversions_sell_by;
      return this;
    }

    public Builder ci_release1_pos_sync(Boolean ci_release1_pos_sync) {
      this.ci_release1_pos_sync = ci_release1_pos_sync;
      return this;
    }

    public Builder mark_variation_as_sold_out(Boolean mark_variation_as_sold_out) {
      this.mark_variation_as_sold_out = mark_variation_as_sold_out;
      return this;
    }

    public Builder sync_connect_category(Boolean sync_connect_category) {
      this.sync_connect_category = sync_connect_category;
      return this;
    }

    public Builder migrate_category_to_connect(Boolean migrate_category_to_connect) {
      this.migrate_category_to_connect = migrate_category_to_connect;
      return this;
    }

    public Builder stop_defaulting_variation_name(Boolean stop_defaulting_variation_name) {
      this.stop_defaulting_variation_name = stop_defaulting_variation_name;
      return this;
    }

    public Builder use_alternate_sort_for_japanese_merchants_master_flag(Boolean use_alternate_sort_for_japanese_merchants_master_flag) {
      this.use_alternate_sort_for_japanese_merchants_master_flag = use_alternate_sort_for_japanese_merchants_master_flag;
      return this;
    }

    public Builder use_alternate_sort_for_japanese_merchants_pos(Boolean use_alternate_sort_for_japanese_merchants_pos) {
      this.use_alternate_sort_for_japanese_merchants_pos = use_alternate_sort_for_japanese_merchants_pos;
      return this;
    }

    public Builder enforce_catalog_main_thread(Boolean enforce_catalog_main_thread) {
      this.enforce_catalog_main_thread = enforce_catalog_main_thread;
      return this;
    }

    public Builder verbose_pos_sync_analytics(Boolean verbose_pos_sync_analytics) {
      this.verbose_pos_sync_analytics = verbose_pos_sync_analytics;
      return this;
    }

    public Builder ci_release2_sellable_nonsellable(Boolean ci_release2_sellable_nonsellable) {
      this.ci_release2_sellable_nonsellable = ci_release2_sellable_nonsellable;
      return this;
    }

    public Builder use_cogs_pagination(Boolean use_cogs_pagination) {
      this.use_cogs_pagination = use_cogs_pagination;
      return this;
    }

    /**
     * Creates the immutable message from the current fields plus any unknown fields added through
     * addUnknownFields; the builder can keep being used afterwards.
     */
    @Override
    public Catalog build() {
      return new Catalog(this, super.buildUnknownFields());
    }
  }
}
