/*
 * Defines a Wire protocol-buffer message for a filter, plus its nested Option value/label message
 * and its Type enum, together with the adapters that size, write, read, redact and parcel them.
 * Every path that produces a Filter ends in the primary constructor: direct calls, copy,
 * Builder.build and ADAPTER.decode. That constructor runs each repeated field through
 * immutableCopyOf. Field tags 1 to 37 appear in five places that must agree: the WireField
 * annotations, encodedSize, encode, decode, and equals/hashCode/toString. Every Option-typed field
 * is also listed in redact. Tags decode does not know, and enum numbers Type does not know, are
 * kept in unknownFields and written back after the known fields.
 */
package com.squareup.protos.client.rolodex

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * A condition a customer list or smart group is narrowed by. Each type reads its own fields,
 * named by the type's initials (mg_ manual group, xpilyd_ x payments in last y days, and so on);
 * the *_options fields list the values the back end offers for it.
 */
class Filter(
  type: Filter.Type? = null,
  display_name: String? = null,
  allow_multiples_in_conjunction: Boolean? = null,
  mg_group_tokens: List<String> = emptyList(),
  xpilyd_x_payments: Int? = null,
  xpilyd_y_days: Filter.Option? = null,
  xpilyd_y_days_options: List<Filter.Option> = emptyList(),
  xpilyd_x_payments_field_name: String? = null,
  xpilyd_y_days_field_name: String? = null,
  lpilyd_y_days: Filter.Option? = null,
  lpilyd_y_days_options: List<Filter.Option> = emptyList(),
  npilyd_y_days: Filter.Option? = null,
  npilyd_y_days_options: List<Filter.Option> = emptyList(),
  hcof_has_card_on_file: Filter.Option? = null,
  hcof_has_card_on_file_options: List<Filter.Option> = emptyList(),
  hl_has_loyalty: Filter.Option? = null,
  hl_has_loyalty_options: List<Filter.Option> = emptyList(),
  iip_is_instant_profile: Filter.Option? = null,
  iip_is_instant_profile_options: List<Filter.Option> = emptyList(),
  fb_sentiment_type: Filter.Option? = null,
  fb_sentiment_type_options: List<Filter.Option> = emptyList(),
  hvl_locations: List<Filter.Option> = emptyList(),
  hvl_locations_options: List<Filter.Option> = emptyList(),
  cs_creation_source_types: List<Filter.Option> = emptyList(),
  cs_creation_source_types_options: List<Filter.Option> = emptyList(),
  caen_attribute_values: List<Filter.Option> = emptyList(),
  caen_attribute_options: List<Filter.Option> = emptyList(),
  cab_attribute_value: Filter.Option? = null,
  cab_attribute_options: List<Filter.Option> = emptyList(),
  cat_attribute_value: String? = null,
  cap_attribute_value: String? = null,
  cae_attribute_value: String? = null,
  cat_attribute_token: String? = null,
  cap_attribute_token: String? = null,
  cae_attribute_token: String? = null,
  cab_attribute_token: String? = null,
  caen_attribute_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Filter, Filter.Builder>(ADAPTER, unknownFields) {
  // Tag 1 is the only enum-valued field, and both this annotation and the hand-written ADAPTER
  // below point at Type.ADAPTER. It defaults to null, so a Filter with no tag 1 on the wire is
  // distinct from one that explicitly carries Type.UNKNOWN, which is the wire number 0.
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Type#ADAPTER"
  )
  // @JvmField exposes each val as a plain public Java field rather than through a getter, so Java
  // callers read filter.type directly; every field below does the same.
  @JvmField
  val type: Filter.Type? = type

  // display_name is a free-form string, so toString routes it through sanitize before printing,
  // while redact leaves it exactly as it is.
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val display_name: String? = display_name

  // Boolean? gives three states: null for not set, true and false. toString prints the field for
  // true and for false and leaves it out only for null.
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val allow_multiples_in_conjunction: Boolean? = allow_multiples_in_conjunction

  // Tag 4 is REPEATED: on the wire each token is a separate tag-4 record. decode appends them in
  // the order read, so ["a", "b"] comes back in that same order.
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  // The constructor stores the list returned by immutableCopyOf, called with the field name,
  // rather than the caller's list reference. Every repeated field below follows the same pattern,
  // including the lists decode collects in mutable form.
  @JvmField
  val mg_group_tokens: List<String> = immutableCopyOf("mg_group_tokens", mg_group_tokens)

  // INT32 field held as Int?; null means it was not set, which is a different state from an
  // explicit 0, and toString prints 0 but omits null.
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#INT32"
  )
  @JvmField
  val xpilyd_x_payments: Int? = xpilyd_x_payments

  // Single Option chosen for this filter, paired with the Option list at tag 7. The two are
  // independent fields, and nothing in this class checks that the chosen Option appears in the
  // list.
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER"
  )
  @JvmField
  val xpilyd_y_days: Filter.Option? = xpilyd_y_days

  // Repeated Option that keeps the order given at construction or read by decode. The same
  // single-plus-list pairing repeats for tags 10/11, 12/13, 14/15, 16/17, 18/19, 20/21 and 28/29.
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val xpilyd_y_days_options: List<Filter.Option> = immutableCopyOf("xpilyd_y_days_options", xpilyd_y_days_options)

  // Tags 8 and 9 are plain strings beside the INT32 at tag 5 and the Option at tag 6; like
  // display_name they pass through sanitize in toString and survive redact unchanged.
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val xpilyd_x_payments_field_name: String? = xpilyd_x_payments_field_name

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val xpilyd_y_days_field_name: String? = xpilyd_y_days_field_name

  // Tags 10 and 11 share the Option-plus-list shape of tags 6 and 7, but without the INT32 count
  // and the two name strings that sit beside those.
  @field:WireField(
    tag = 10,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER"
  )
  @JvmField
  val lpilyd_y_days: Filter.Option? = lpilyd_y_days

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val lpilyd_y_days_options: List<Filter.Option> = immutableCopyOf("lpilyd_y_days_options", lpilyd_y_days_options)

  // Tag 12, like every Option-typed field, is rebuilt by redact through Option.ADAPTER.redact, so
  // the unknown bytes inside the nested Option are dropped there.
  @field:WireField(
    tag = 12,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER"
  )
  @JvmField
  val npilyd_y_days: Filter.Option? = npilyd_y_days

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val npilyd_y_days_options: List<Filter.Option> = immutableCopyOf("npilyd_y_days_options", npilyd_y_days_options)

  // Tags 14 to 21 form four more Option-plus-list pairs. A new pair needs fresh tags above 37
  // rather than any number already used here, because the tag is what identifies a field on the
  // wire.
  @field:WireField(
    tag = 14,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER"
  )
  @JvmField
  val hcof_has_card_on_file: Filter.Option? = hcof_has_card_on_file

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val hcof_has_card_on_file_options: List<Filter.Option> = immutableCopyOf("hcof_has_card_on_file_options", hcof_has_card_on_file_options)

  // hl_has_loyalty (16) and its list (17) have the same shape; the single stays null until a
  // caller sets it or decode reads a tag-16 record.
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER"
  )
  @JvmField
  val hl_has_loyalty: Filter.Option? = hl_has_loyalty

  @field:WireField(
    tag = 17,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val hl_has_loyalty_options: List<Filter.Option> = immutableCopyOf("hl_has_loyalty_options", hl_has_loyalty_options)

  // iip_is_instant_profile (18), with its list at 19, repeats the shape; toString prints it
  // through Option.toString, so its value and label are sanitized there rather than here.
  @field:WireField(
    tag = 18,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER"
  )
  @JvmField
  val iip_is_instant_profile: Filter.Option? = iip_is_instant_profile

  @field:WireField(
    tag = 19,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val iip_is_instant_profile_options: List<Filter.Option> = immutableCopyOf("iip_is_instant_profile_options", iip_is_instant_profile_options)

  // fb_sentiment_type holds one Option like the pairs before it. An Option whose value and label
  // are both null still counts as set here, because toString and equals only look at whether the
  // reference is null.
  @field:WireField(
    tag = 20,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER"
  )
  @JvmField
  val fb_sentiment_type: Filter.Option? = fb_sentiment_type

  @field:WireField(
    tag = 21,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val fb_sentiment_type_options: List<Filter.Option> = immutableCopyOf("fb_sentiment_type_options", fb_sentiment_type_options)

  // From tag 22 on, the chosen side is itself a list: hvl_locations holds zero or more Options
  // rather than a single one, alongside the hvl_locations_options list at tag 23.
  @field:WireField(
    tag = 22,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val hvl_locations: List<Filter.Option> = immutableCopyOf("hvl_locations", hvl_locations)

  @field:WireField(
    tag = 23,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val hvl_locations_options: List<Filter.Option> = immutableCopyOf("hvl_locations_options", hvl_locations_options)

  // cs_creation_source_types and its list at tag 25 follow the same list-plus-list shape as tags
  // 22 and 23.
  @field:WireField(
    tag = 24,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val cs_creation_source_types: List<Filter.Option> = immutableCopyOf("cs_creation_source_types", cs_creation_source_types)

  @field:WireField(
    tag = 25,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val cs_creation_source_types_options: List<Filter.Option> = immutableCopyOf("cs_creation_source_types_options", cs_creation_source_types_options)

  // caen_attribute_values (26) and caen_attribute_options (27) are again list-plus-list. Note that
  // the second is named caen_attribute_options, not caen_attribute_values_options, which matters
  // when searching for the pair.
  @field:WireField(
    tag = 26,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val caen_attribute_values: List<Filter.Option> = immutableCopyOf("caen_attribute_values", caen_attribute_values)

  @field:WireField(
    tag = 27,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val caen_attribute_options: List<Filter.Option> = immutableCopyOf("caen_attribute_options", caen_attribute_options)

  // cab_attribute_value returns to a single Option, paired with the cab_attribute_options list at
  // tag 29; it is the last Option-typed field.
  @field:WireField(
    tag = 28,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER"
  )
  @JvmField
  val cab_attribute_value: Filter.Option? = cab_attribute_value

  @field:WireField(
    tag = 29,
    adapter = "com.squareup.protos.client.rolodex.Filter\$Option#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val cab_attribute_options: List<Filter.Option> = immutableCopyOf("cab_attribute_options", cab_attribute_options)

  // Tags 30 to 32 carry the cat, cap and cae values as plain strings with no Option list beside
  // them. They are therefore sanitized in toString and left alone by redact.
  @field:WireField(
    tag = 30,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cat_attribute_value: String? = cat_attribute_value

  @field:WireField(
    tag = 31,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cap_attribute_value: String? = cap_attribute_value

  @field:WireField(
    tag = 32,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cae_attribute_value: String? = cae_attribute_value

  // Tags 33 to 37 hold one token string each for cat, cap, cae, cab and caen; like the other
  // strings, they pass through sanitize in toString and survive redact unchanged.
  @field:WireField(
    tag = 33,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cat_attribute_token: String? = cat_attribute_token

  @field:WireField(
    tag = 34,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cap_attribute_token: String? = cap_attribute_token

  @field:WireField(
    tag = 35,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cae_attribute_token: String? = cae_attribute_token

  @field:WireField(
    tag = 36,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val cab_attribute_token: String? = cab_attribute_token

  @field:WireField(
    tag = 37,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  // Tag 37 is the highest known tag. A record with a higher tag, such as 38, falls through to
  // readUnknownField in decode and is carried in unknownFields instead.
  @JvmField
  val caen_attribute_token: String? = caen_attribute_token

  // Returns a mutable Builder seeded with every field and the unknown bytes, so
  // newBuilder().build() yields a message equal to this one. Changing one field means calling the
  // matching setter before build().
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.type = type
    builder.display_name = display_name
    builder.allow_multiples_in_conjunction = allow_multiples_in_conjunction
    // The Builder receives this message's own list objects. To change a repeated field, assign a
    // new list through the setter rather than altering the list handed over here.
    builder.mg_group_tokens = mg_group_tokens
    builder.xpilyd_x_payments = xpilyd_x_payments
    builder.xpilyd_y_days = xpilyd_y_days
    builder.xpilyd_y_days_options = xpilyd_y_days_options
    builder.xpilyd_x_payments_field_name = xpilyd_x_payments_field_name
    builder.xpilyd_y_days_field_name = xpilyd_y_days_field_name
    builder.lpilyd_y_days = lpilyd_y_days
    builder.lpilyd_y_days_options = lpilyd_y_days_options
    builder.npilyd_y_days = npilyd_y_days
    builder.npilyd_y_days_options = npilyd_y_days_options
    builder.hcof_has_card_on_file = hcof_has_card_on_file
    builder.hcof_has_card_on_file_options = hcof_has_card_on_file_options
    builder.hl_has_loyalty = hl_has_loyalty
    builder.hl_has_loyalty_options = hl_has_loyalty_options
    builder.iip_is_instant_profile = iip_is_instant_profile
    builder.iip_is_instant_profile_options = iip_is_instant_profile_options
    builder.fb_sentiment_type = fb_sentiment_type
    builder.fb_sentiment_type_options = fb_sentiment_type_options
    builder.hvl_locations = hvl_locations
    builder.hvl_locations_options = hvl_locations_options
    builder.cs_creation_source_types = cs_creation_source_types
    builder.cs_creation_source_types_options = cs_creation_source_types_options
    builder.caen_attribute_values = caen_attribute_values
    builder.caen_attribute_options = caen_attribute_options
    builder.cab_attribute_value = cab_attribute_value
    builder.cab_attribute_options = cab_attribute_options
    builder.cat_attribute_value = cat_attribute_value
    builder.cap_attribute_value = cap_attribute_value
    builder.cae_attribute_value = cae_attribute_value
    builder.cat_attribute_token = cat_attribute_token
    builder.cap_attribute_token = cap_attribute_token
    builder.cae_attribute_token = cae_attribute_token
    builder.cab_attribute_token = cab_attribute_token
    builder.caen_attribute_token = caen_attribute_token
    // Unknown fields are carried over too, so bytes for tags that decode did not recognise survive
    // a builder round trip and are written out again on encode.
    builder.addUnknownFields(unknownFields())
    return builder
  }

  // Structural equality over the unknown bytes and all 37 fields, returning false at the first
  // mismatch. It must cover the same fields as hashCode, so a field added to one needs adding to
  // the other.
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Filter) return false
    // Unknown bytes are compared first, so two filters with identical known fields are still
    // unequal if one of them decoded extra tags the other did not.
    if (unknownFields() != other.unknownFields()) return false
    if (type != other.type) return false
    if (display_name != other.display_name) return false
    if (allow_multiples_in_conjunction != other.allow_multiples_in_conjunction) return false
    // List fields use List equality, which compares element by element and is order-sensitive: [a,
    // b] and [b, a] are not equal.
    if (mg_group_tokens != other.mg_group_tokens) return false
    if (xpilyd_x_payments != other.xpilyd_x_payments) return false
    if (xpilyd_y_days != other.xpilyd_y_days) return false
    if (xpilyd_y_days_options != other.xpilyd_y_days_options) return false
    if (xpilyd_x_payments_field_name != other.xpilyd_x_payments_field_name) return false
    if (xpilyd_y_days_field_name != other.xpilyd_y_days_field_name) return false
    if (lpilyd_y_days != other.lpilyd_y_days) return false
    if (lpilyd_y_days_options != other.lpilyd_y_days_options) return false
    if (npilyd_y_days != other.npilyd_y_days) return false
    if (npilyd_y_days_options != other.npilyd_y_days_options) return false
    if (hcof_has_card_on_file != other.hcof_has_card_on_file) return false
    if (hcof_has_card_on_file_options != other.hcof_has_card_on_file_options) return false
    if (hl_has_loyalty != other.hl_has_loyalty) return false
    if (hl_has_loyalty_options != other.hl_has_loyalty_options) return false
    if (iip_is_instant_profile != other.iip_is_instant_profile) return false
    if (iip_is_instant_profile_options != other.iip_is_instant_profile_options) return false
    if (fb_sentiment_type != other.fb_sentiment_type) return false
    if (fb_sentiment_type_options != other.fb_sentiment_type_options) return false
    if (hvl_locations != other.hvl_locations) return false
    if (hvl_locations_options != other.hvl_locations_options) return false
    if (cs_creation_source_types != other.cs_creation_source_types) return false
    if (cs_creation_source_types_options != other.cs_creation_source_types_options) return false
    if (caen_attribute_values != other.caen_attribute_values) return false
    if (caen_attribute_options != other.caen_attribute_options) return false
    if (cab_attribute_value != other.cab_attribute_value) return false
    if (cab_attribute_options != other.cab_attribute_options) return false
    if (cat_attribute_value != other.cat_attribute_value) return false
    if (cap_attribute_value != other.cap_attribute_value) return false
    if (cae_attribute_value != other.cae_attribute_value) return false
    if (cat_attribute_token != other.cat_attribute_token) return false
    if (cap_attribute_token != other.cap_attribute_token) return false
    if (cae_attribute_token != other.cae_attribute_token) return false
    if (cab_attribute_token != other.cab_attribute_token) return false
    if (caen_attribute_token != other.caen_attribute_token) return false
    return true
  }

  // Hashes the unknown bytes and then every field, in the same order equals checks them, folding
  // each in with multiply-by-37-and-add. The result is cached in the hashCode slot inherited from
  // the message base class.
  override fun hashCode(): Int {
    // A stored 0 means the hash has not been computed yet. Since every field is a val, the
    // computed value does not need refreshing once it has been stored.
    var result = super.hashCode
    // If the folded result itself happens to be 0, it is stored as 0 and so recomputed on every
    // call; the answer stays correct, it just is not cached.
    if (result == 0) {
      result = unknownFields().hashCode()
      // A null single adds 0, while an empty list adds its List hash, which is 1 by the
      // java.util.List contract. So an absent Option and an empty list weigh differently. With
      // unknown-bytes hash u and type hash t, the first two steps give u, then u*37 + t; Int
      // multiplication wraps on overflow, which only scrambles the hash further.
      result = result * 37 + (type?.hashCode() ?: 0)
      result = result * 37 + (display_name?.hashCode() ?: 0)
      result = result * 37 + (allow_multiples_in_conjunction?.hashCode() ?: 0)
      result = result * 37 + mg_group_tokens.hashCode()
      result = result * 37 + (xpilyd_x_payments?.hashCode() ?: 0)
      result = result * 37 + (xpilyd_y_days?.hashCode() ?: 0)
      result = result * 37 + xpilyd_y_days_options.hashCode()
      result = result * 37 + (xpilyd_x_payments_field_name?.hashCode() ?: 0)
      result = result * 37 + (xpilyd_y_days_field_name?.hashCode() ?: 0)
      result = result * 37 + (lpilyd_y_days?.hashCode() ?: 0)
      result = result * 37 + lpilyd_y_days_options.hashCode()
      result = result * 37 + (npilyd_y_days?.hashCode() ?: 0)
      result = result * 37 + npilyd_y_days_options.hashCode()
      result = result * 37 + (hcof_has_card_on_file?.hashCode() ?: 0)
      result = result * 37 + hcof_has_card_on_file_options.hashCode()
      result = result * 37 + (hl_has_loyalty?.hashCode() ?: 0)
      result = result * 37 + hl_has_loyalty_options.hashCode()
      result = result * 37 + (iip_is_instant_profile?.hashCode() ?: 0)
      result = result * 37 + iip_is_instant_profile_options.hashCode()
      result = result * 37 + (fb_sentiment_type?.hashCode() ?: 0)
      result = result * 37 + fb_sentiment_type_options.hashCode()
      result = result * 37 + hvl_locations.hashCode()
      result = result * 37 + hvl_locations_options.hashCode()
      result = result * 37 + cs_creation_source_types.hashCode()
      result = result * 37 + cs_creation_source_types_options.hashCode()
      result = result * 37 + caen_attribute_values.hashCode()
      result = result * 37 + caen_attribute_options.hashCode()
      result = result * 37 + (cab_attribute_value?.hashCode() ?: 0)
      result = result * 37 + cab_attribute_options.hashCode()
      result = result * 37 + (cat_attribute_value?.hashCode() ?: 0)
      result = result * 37 + (cap_attribute_value?.hashCode() ?: 0)
      result = result * 37 + (cae_attribute_value?.hashCode() ?: 0)
      result = result * 37 + (cat_attribute_token?.hashCode() ?: 0)
      result = result * 37 + (cap_attribute_token?.hashCode() ?: 0)
      result = result * 37 + (cae_attribute_token?.hashCode() ?: 0)
      result = result * 37 + (cab_attribute_token?.hashCode() ?: 0)
      result = result * 37 + (caen_attribute_token?.hashCode() ?: 0)
      // Writes the folded value back into the inherited slot so that later calls return it at
      // once.
      super.hashCode = result
    }
    return result
  }

  // Builds a one-line description listing, in tag order, only the fields that are set; null
  // singles and empty lists are skipped entirely.
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (type != null) result += """type=$type"""
    // Strings go through sanitize before being embedded, while the enum, the Int, the Boolean and
    // Options are interpolated with their own toString.
    if (display_name != null) result += """display_name=${sanitize(display_name)}"""
    if (allow_multiples_in_conjunction != null) result += """allow_multiples_in_conjunction=$allow_multiples_in_conjunction"""
    // mg_group_tokens is the only list passed to sanitize as a whole. The Option lists are printed
    // with List's toString, which calls Option.toString on each element, and that in turn
    // sanitizes value and label.
    if (mg_group_tokens.isNotEmpty()) result += """mg_group_tokens=${sanitize(mg_group_tokens)}"""
    if (xpilyd_x_payments != null) result += """xpilyd_x_payments=$xpilyd_x_payments"""
    if (xpilyd_y_days != null) result += """xpilyd_y_days=$xpilyd_y_days"""
    if (xpilyd_y_days_options.isNotEmpty()) result += """xpilyd_y_days_options=$xpilyd_y_days_options"""
    if (xpilyd_x_payments_field_name != null) result += """xpilyd_x_payments_field_name=${sanitize(xpilyd_x_payments_field_name)}"""
    if (xpilyd_y_days_field_name != null) result += """xpilyd_y_days_field_name=${sanitize(xpilyd_y_days_field_name)}"""
    if (lpilyd_y_days != null) result += """lpilyd_y_days=$lpilyd_y_days"""
    if (lpilyd_y_days_options.isNotEmpty()) result += """lpilyd_y_days_options=$lpilyd_y_days_options"""
    if (npilyd_y_days != null) result += """npilyd_y_days=$npilyd_y_days"""
    if (npilyd_y_days_options.isNotEmpty()) result += """npilyd_y_days_options=$npilyd_y_days_options"""
    if (hcof_has_card_on_file != null) result += """hcof_has_card_on_file=$hcof_has_card_on_file"""
    if (hcof_has_card_on_file_options.isNotEmpty()) result += """hcof_has_card_on_file_options=$hcof_has_card_on_file_options"""
    if (hl_has_loyalty != null) result += """hl_has_loyalty=$hl_has_loyalty"""
    if (hl_has_loyalty_options.isNotEmpty()) result += """hl_has_loyalty_options=$hl_has_loyalty_options"""
    if (iip_is_instant_profile != null) result += """iip_is_instant_profile=$iip_is_instant_profile"""
    if (iip_is_instant_profile_options.isNotEmpty()) result += """iip_is_instant_profile_options=$iip_is_instant_profile_options"""
    if (fb_sentiment_type != null) result += """fb_sentiment_type=$fb_sentiment_type"""
    if (fb_sentiment_type_options.isNotEmpty()) result += """fb_sentiment_type_options=$fb_sentiment_type_options"""
    if (hvl_locations.isNotEmpty()) result += """hvl_locations=$hvl_locations"""
    if (hvl_locations_options.isNotEmpty()) result += """hvl_locations_options=$hvl_locations_options"""
    if (cs_creation_source_types.isNotEmpty()) result += """cs_creation_source_types=$cs_creation_source_types"""
    if (cs_creation_source_types_options.isNotEmpty()) result += """cs_creation_source_types_options=$cs_creation_source_types_options"""
    if (caen_attribute_values.isNotEmpty()) result += """caen_attribute_values=$caen_attribute_values"""
    if (caen_attribute_options.isNotEmpty()) result += """caen_attribute_options=$caen_attribute_options"""
    if (cab_attribute_value != null) result += """cab_attribute_value=$cab_attribute_value"""
    if (cab_attribute_options.isNotEmpty()) result += """cab_attribute_options=$cab_attribute_options"""
    if (cat_attribute_value != null) result += """cat_attribute_value=${sanitize(cat_attribute_value)}"""
    if (cap_attribute_value != null) result += """cap_attribute_value=${sanitize(cap_attribute_value)}"""
    if (cae_attribute_value != null) result += """cae_attribute_value=${sanitize(cae_attribute_value)}"""
    if (cat_attribute_token != null) result += """cat_attribute_token=${sanitize(cat_attribute_token)}"""
    if (cap_attribute_token != null) result += """cap_attribute_token=${sanitize(cap_attribute_token)}"""
    if (cae_attribute_token != null) result += """cae_attribute_token=${sanitize(cae_attribute_token)}"""
    if (cab_attribute_token != null) result += """cab_attribute_token=${sanitize(cab_attribute_token)}"""
    if (caen_attribute_token != null) result += """caen_attribute_token=${sanitize(caen_attribute_token)}"""
    // With nothing set the result is "Filter{}". With only type = HAS_LOYALTY and
    // allow_multiples_in_conjunction = true it is "Filter{type=HAS_LOYALTY,
    // allow_multiples_in_conjunction=true}", because an enum prints its constant name.
    return result.joinToString(prefix = "Filter{", separator = ", ", postfix = "}")
  }

  // Returns a new Filter that takes each argument named in the call and keeps this message's
  // value, unknown bytes included, for everything else. Because it calls the primary constructor,
  // every list passes through immutableCopyOf again.
  fun copy(
    type: Filter.Type? = this.type,
    display_name: String? = this.display_name,
    allow_multiples_in_conjunction: Boolean? = this.allow_multiples_in_conjunction,
    mg_group_tokens: List<String> = this.mg_group_tokens,
    xpilyd_x_payments: Int? = this.xpilyd_x_payments,
    xpilyd_y_days: Filter.Option? = this.xpilyd_y_days,
    xpilyd_y_days_options: List<Filter.Option> = this.xpilyd_y_days_options,
    xpilyd_x_payments_field_name: String? = this.xpilyd_x_payments_field_name,
    xpilyd_y_days_field_name: String? = this.xpilyd_y_days_field_name,
    lpilyd_y_days: Filter.Option? = this.lpilyd_y_days,
    lpilyd_y_days_options: List<Filter.Option> = this.lpilyd_y_days_options,
    npilyd_y_days: Filter.Option? = this.npilyd_y_days,
    npilyd_y_days_options: List<Filter.Option> = this.npilyd_y_days_options,
    hcof_has_card_on_file: Filter.Option? = this.hcof_has_card_on_file,
    hcof_has_card_on_file_options: List<Filter.Option> = this.hcof_has_card_on_file_options,
    hl_has_loyalty: Filter.Option? = this.hl_has_loyalty,
    hl_has_loyalty_options: List<Filter.Option> = this.hl_has_loyalty_options,
    iip_is_instant_profile: Filter.Option? = this.iip_is_instant_profile,
    iip_is_instant_profile_options: List<Filter.Option> = this.iip_is_instant_profile_options,
    fb_sentiment_type: Filter.Option? = this.fb_sentiment_type,
    fb_sentiment_type_options: List<Filter.Option> = this.fb_sentiment_type_options,
    hvl_locations: List<Filter.Option> = this.hvl_locations,
    hvl_locations_options: List<Filter.Option> = this.hvl_locations_options,
    cs_creation_source_types: List<Filter.Option> = this.cs_creation_source_types,
    cs_creation_source_types_options: List<Filter.Option> = this.cs_creation_source_types_options,
    caen_attribute_values: List<Filter.Option> = this.caen_attribute_values,
    caen_attribute_options: List<Filter.Option> = this.caen_attribute_options,
    cab_attribute_value: Filter.Option? = this.cab_attribute_value,
    cab_attribute_options: List<Filter.Option> = this.cab_attribute_options,
    cat_attribute_value: String? = this.cat_attribute_value,
    cap_attribute_value: String? = this.cap_attribute_value,
    cae_attribute_value: String? = this.cae_attribute_value,
    cat_attribute_token: String? = this.cat_attribute_token,
    cap_attribute_token: String? = this.cap_attribute_token,
    cae_attribute_token: String? = this.cae_attribute_token,
    cab_attribute_token: String? = this.cab_attribute_token,
    caen_attribute_token: String? = this.caen_attribute_token,
    unknownFields: ByteString = this.unknownFields()
  ): Filter = Filter(type, display_name, allow_multiples_in_conjunction, mg_group_tokens, xpilyd_x_payments, xpilyd_y_days, xpilyd_y_days_options, xpilyd_x_payments_field_name, xpilyd_y_days_field_name, lpilyd_y_days, lpilyd_y_days_options, npilyd_y_days, npilyd_y_days_options, hcof_has_card_on_file, hcof_has_card_on_file_options, hl_has_loyalty, hl_has_loyalty_options, iip_is_instant_profile, iip_is_instant_profile_options, fb_sentiment_type, fb_sentiment_type_options, hvl_locations, hvl_locations_options, cs_creation_source_types, cs_creation_source_types_options, caen_attribute_values, caen_attribute_options, cab_attribute_value, cab_attribute_options, cat_attribute_value, cap_attribute_value, cae_attribute_value, cat_attribute_token, cap_attribute_token, cae_attribute_token, cab_attribute_token, caen_attribute_token, unknownFields)

  // Mutable counterpart used by Java callers and by newBuilder: fields can be assigned directly or
  // through chained setters, and build() turns them into a Filter.
  class Builder : Message.Builder<Filter, Builder>() {
    @JvmField
    var type: Filter.Type? = null

    @JvmField
    var display_name: String? = null

    @JvmField
    var allow_multiples_in_conjunction: Boolean? = null

    // Repeated fields start as emptyList() and singles as null, matching the constructor's
    // defaults, so a field left untouched builds to the same value as an omitted constructor
    // argument.
    @JvmField
    var mg_group_tokens: List<String> = emptyList()

    @JvmField
    var xpilyd_x_payments: Int? = null

    @JvmField
    var xpilyd_y_days: Filter.Option? = null

    @JvmField
    var xpilyd_y_days_options: List<Filter.Option> = emptyList()

    @JvmField
    var xpilyd_x_payments_field_name: String? = null

    @JvmField
    var xpilyd_y_days_field_name: String? = null

    @JvmField
    var lpilyd_y_days: Filter.Option? = null

    @JvmField
    var lpilyd_y_days_options: List<Filter.Option> = emptyList()

    @JvmField
    var npilyd_y_days: Filter.Option? = null

    @JvmField
    var npilyd_y_days_options: List<Filter.Option> = emptyList()

    @JvmField
    var hcof_has_card_on_file: Filter.Option? = null

    @JvmField
    var hcof_has_card_on_file_options: List<Filter.Option> = emptyList()

    @JvmField
    var hl_has_loyalty: Filter.Option? = null

    @JvmField
    var hl_has_loyalty_options: List<Filter.Option> = emptyList()

    @JvmField
    var iip_is_instant_profile: Filter.Option? = null

    @JvmField
    var iip_is_instant_profile_options: List<Filter.Option> = emptyList()

    @JvmField
    var fb_sentiment_type: Filter.Option? = null

    @JvmField
    var fb_sentiment_type_options: List<Filter.Option> = emptyList()

    @JvmField
    var hvl_locations: List<Filter.Option> = emptyList()

    @JvmField
    var hvl_locations_options: List<Filter.Option> = emptyList()

    @JvmField
    var cs_creation_source_types: List<Filter.Option> = emptyList()

    @JvmField
    var cs_creation_source_types_options: List<Filter.Option> = emptyList()

    @JvmField
    var caen_attribute_values: List<Filter.Option> = emptyList()

    @JvmField
    var caen_attribute_options: List<Filter.Option> = emptyList()

    @JvmField
    var cab_attribute_value: Filter.Option? = null

    @JvmField
    var cab_attribute_options: List<Filter.Option> = emptyList()

    @JvmField
    var cat_attribute_value: String? = null

    @JvmField
    var cap_attribute_value: String? = null

    @JvmField
    var cae_attribute_value: String? = null

    @JvmField
    var cat_attribute_token: String? = null

    @JvmField
    var cap_attribute_token: String? = null

    @JvmField
    var cae_attribute_token: String? = null

    @JvmField
    var cab_attribute_token: String? = null

    @JvmField
    var caen_attribute_token: String? = null

    // Each setter assigns one field and returns this Builder so calls chain, for example
    // Builder().type(Filter.Type.HAS_LOYALTY).allow_multiples_in_conjunction(true).build().
    fun type(type: Filter.Type?): Builder {
      this.type = type
      return this
    }

    fun display_name(display_name: String?): Builder {
      this.display_name = display_name
      return this
    }

    fun allow_multiples_in_conjunction(allow_multiples_in_conjunction: Boolean?): Builder {
      this.allow_multiples_in_conjunction = allow_multiples_in_conjunction
      return this
    }

    // List setters pass the list to checkElementsNotNull before storing it; assigning the
    // @JvmField directly skips that call.
    fun mg_group_tokens(mg_group_tokens: List<String>): Builder {
      checkElementsNotNull(mg_group_tokens)
      this.mg_group_tokens = mg_group_tokens
      return this
    }

    // Scalar setters accept null, which clears the field so that build() leaves it unset.
    fun xpilyd_x_payments(xpilyd_x_payments: Int?): Builder {
      this.xpilyd_x_payments = xpilyd_x_payments
      return this
    }

    fun xpilyd_y_days(xpilyd_y_days: Filter.Option?): Builder {
      this.xpilyd_y_days = xpilyd_y_days
      return this
    }

    // Option lists go through the same checkElementsNotNull step as mg_group_tokens. The Builder
    // then keeps the reference it was given until build() passes it to the constructor.
    fun xpilyd_y_days_options(xpilyd_y_days_options: List<Filter.Option>): Builder {
      checkElementsNotNull(xpilyd_y_days_options)
      this.xpilyd_y_days_options = xpilyd_y_days_options
      return this
    }

    fun xpilyd_x_payments_field_name(xpilyd_x_payments_field_name: String?): Builder {
      this.xpilyd_x_payments_field_name = xpilyd_x_payments_field_name
      return this
    }

    fun xpilyd_y_days_field_name(xpilyd_y_days_field_name: String?): Builder {
      this.xpilyd_y_days_field_name = xpilyd_y_days_field_name
      return this
    }

    fun lpilyd_y_days(lpilyd_y_days: Filter.Option?): Builder {
      this.lpilyd_y_days = lpilyd_y_days
      return this
    }

    fun lpilyd_y_days_options(lpilyd_y_days_options: List<Filter.Option>): Builder {
      checkElementsNotNull(lpilyd_y_days_options)
      this.lpilyd_y_days_options = lpilyd_y_days_options
      return this
    }

    fun npilyd_y_days(npilyd_y_days: Filter.Option?): Builder {
      this.npilyd_y_days = npilyd_y_days
      return this
    }

    fun npilyd_y_days_options(npilyd_y_days_options: List<Filter.Option>): Builder {
      checkElementsNotNull(npilyd_y_days_options)
      this.npilyd_y_days_options = npilyd_y_days_options
      return this
    }

    fun hcof_has_card_on_file(hcof_has_card_on_file: Filter.Option?): Builder {
      this.hcof_has_card_on_file = hcof_has_card_on_file
      return this
    }

    fun hcof_has_card_on_file_options(hcof_has_card_on_file_options: List<Filter.Option>): Builder {
      checkElementsNotNull(hcof_has_card_on_file_options)
      this.hcof_has_card_on_file_options = hcof_has_card_on_file_options
      return this
    }

    fun hl_has_loyalty(hl_has_loyalty: Filter.Option?): Builder {
      this.hl_has_loyalty = hl_has_loyalty
      return this
    }

    fun hl_has_loyalty_options(hl_has_loyalty_options: List<Filter.Option>): Builder {
      checkElementsNotNull(hl_has_loyalty_options)
      this.hl_has_loyalty_options = hl_has_loyalty_options
      return this
    }

    fun iip_is_instant_profile(iip_is_instant_profile: Filter.Option?): Builder {
      this.iip_is_instant_profile = iip_is_instant_profile
      return this
    }

    fun iip_is_instant_profile_options(iip_is_instant_profile_options: List<Filter.Option>): Builder {
      checkElementsNotNull(iip_is_instant_profile_options)
      this.iip_is_instant_profile_options = iip_is_instant_profile_options
      return this
    }

    fun fb_sentiment_type(fb_sentiment_type: Filter.Option?): Builder {
      this.fb_sentiment_type = fb_sentiment_type
      return this
    }

    fun fb_sentiment_type_options(fb_sentiment_type_options: List<Filter.Option>): Builder {
      checkElementsNotNull(fb_sentiment_type_options)
      this.fb_sentiment_type_options = fb_sentiment_type_options
      return this
    }

    // hvl_locations gets a list setter like the option lists, since it holds several Options
    // rather than one.
    fun hvl_locations(hvl_locations: List<Filter.Option>): Builder {
      checkElementsNotNull(hvl_locations)
      this.hvl_locations = hvl_locations
      return this
    }

    fun hvl_locations_options(hvl_locations_options: List<Filter.Option>): Builder {
      checkElementsNotNull(hvl_locations_options)
      this.hvl_locations_options = hvl_locations_options
      return this
    }

    fun cs_creation_source_types(cs_creation_source_types: List<Filter.Option>): Builder {
      checkElementsNotNull(cs_creation_source_types)
      this.cs_creation_source_types = cs_creation_source_types
      return this
    }

    fun cs_creation_source_types_options(cs_creation_source_types_options: List<Filter.Option>): Builder {
      checkElementsNotNull(cs_creation_source_types_options)
      this.cs_creation_source_types_options = cs_creation_source_types_options
      return this
    }

    fun caen_attribute_values(caen_attribute_values: List<Filter.Option>): Builder {
      checkElementsNotNull(caen_attribute_values)
      this.caen_attribute_values = caen_attribute_values
      return this
    }

    fun caen_attribute_options(caen_attribute_options: List<Filter.Option>): Builder {
      checkElementsNotNull(caen_attribute_options)
      this.caen_attribute_options = caen_attribute_options
      return this
    }

    // cab_attribute_value takes a single Option? and, unlike the list setters, runs no check
    // before assigning.
    fun cab_attribute_value(cab_attribute_value: Filter.Option?): Builder {
      this.cab_attribute_value = cab_attribute_value
      return this
    }

    fun cab_attribute_options(cab_attribute_options: List<Filter.Option>): Builder {
      checkElementsNotNull(cab_attribute_options)
      this.cab_attribute_options = cab_attribute_options
      return this
    }

    fun cat_attribute_value(cat_attribute_value: String?): Builder {
      this.cat_attribute_value = cat_attribute_value
      return this
    }

    fun cap_attribute_value(cap_attribute_value: String?): Builder {
      this.cap_attribute_value = cap_attribute_value
      return this
    }

    fun cae_attribute_value(cae_attribute_value: String?): Builder {
      this.cae_attribute_value = cae_attribute_value
      return this
    }

    // Token setters, like every scalar setter here, just assign the field and return the Builder.
    fun cat_attribute_token(cat_attribute_token: String?): Builder {
      this.cat_attribute_token = cat_attribute_token
      return this
    }

    fun cap_attribute_token(cap_attribute_token: String?): Builder {
      this.cap_attribute_token = cap_attribute_token
      return this
    }

    fun cae_attribute_token(cae_attribute_token: String?): Builder {
      this.cae_attribute_token = cae_attribute_token
      return this
    }

    fun cab_attribute_token(cab_attribute_token: String?): Builder {
      this.cab_attribute_token = cab_attribute_token
      return this
    }

    fun caen_attribute_token(caen_attribute_token: String?): Builder {
      this.caen_attribute_token = caen_attribute_token
      return this
    }

    // Passes every field by name to the primary constructor, together with the unknown bytes
    // gathered through addUnknownFields. The built message therefore gets the same list copying as
    // any other construction.
    override fun build(): Filter = Filter(
      type = type,
      display_name = display_name,
      allow_multiples_in_conjunction = allow_multiples_in_conjunction,
      mg_group_tokens = mg_group_tokens,
      xpilyd_x_payments = xpilyd_x_payments,
      xpilyd_y_days = xpilyd_y_days,
      xpilyd_y_days_options = xpilyd_y_days_options,
      xpilyd_x_payments_field_name = xpilyd_x_payments_field_name,
      xpilyd_y_days_field_name = xpilyd_y_days_field_name,
      lpilyd_y_days = lpilyd_y_days,
      lpilyd_y_days_options = lpilyd_y_days_options,
      npilyd_y_days = npilyd_y_days,
      npilyd_y_days_options = npilyd_y_days_options,
      hcof_has_card_on_file = hcof_has_card_on_file,
      hcof_has_card_on_file_options = hcof_has_card_on_file_options,
      hl_has_loyalty = hl_has_loyalty,
      hl_has_loyalty_options = hl_has_loyalty_options,
      iip_is_instant_profile = iip_is_instant_profile,
      iip_is_instant_profile_options = iip_is_instant_profile_options,
      fb_sentiment_type = fb_sentiment_type,
      fb_sentiment_type_options = fb_sentiment_type_options,
      hvl_locations = hvl_locations,
      hvl_locations_options = hvl_locations_options,
      cs_creation_source_types = cs_creation_source_types,
      cs_creation_source_types_options = cs_creation_source_types_options,
      caen_attribute_values = caen_attribute_values,
      caen_attribute_options = caen_attribute_options,
      cab_attribute_value = cab_attribute_value,
      cab_attribute_options = cab_attribute_options,
      cat_attribute_value = cat_attribute_value,
      cap_attribute_value = cap_attribute_value,
      cae_attribute_value = cae_attribute_value,
      cat_attribute_token = cat_attribute_token,
      cap_attribute_token = cap_attribute_token,
      cae_attribute_token = cae_attribute_token,
      cab_attribute_token = cab_attribute_token,
      caen_attribute_token = caen_attribute_token,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * Hand-written ProtoAdapter for Filter, declared with a type URL and PROTO_2 syntax. It is
     * LENGTH_DELIMITED because a Filter nested in another message is written as a length-prefixed
     * record. encodedSize, encode, decode and redact each list the fields by tag, and they must be
     * kept in step with one another.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Filter> = object : ProtoAdapter<Filter>(
      FieldEncoding.LENGTH_DELIMITED,
      Filter::class,
      "type.googleapis.com/squareup.client.rolodex.Filter",
      Syntax.PROTO_2,
      null
    ) {
      // Computes the byte length that encode will write: the unknown bytes plus, for each field,
      // the size its adapter reports with its tag. A repeated field's size covers all of its
      // records.
      override fun encodedSize(value: Filter): Int {
        // Starting from the unknown bytes' size keeps them counted, since encode appends them
        // after the known fields.
        var size = value.unknownFields().size
        size += Filter.Type.ADAPTER.encodedSizeWithTag(1, value.type)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.allow_multiples_in_conjunction)
        // asRepeated() wraps the element adapter so that each list element is sized as its own
        // tagged record.
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(4, value.mg_group_tokens)
        size += ProtoAdapter.INT32.encodedSizeWithTag(5, value.xpilyd_x_payments)
        size += Filter.Option.ADAPTER.encodedSizeWithTag(6, value.xpilyd_y_days)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(7, value.xpilyd_y_days_options)
        size += ProtoAdapter.STRING.encodedSizeWithTag(8, value.xpilyd_x_payments_field_name)
        size += ProtoAdapter.STRING.encodedSizeWithTag(9, value.xpilyd_y_days_field_name)
        size += Filter.Option.ADAPTER.encodedSizeWithTag(10, value.lpilyd_y_days)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(11, value.lpilyd_y_days_options)
        size += Filter.Option.ADAPTER.encodedSizeWithTag(12, value.npilyd_y_days)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(13, value.npilyd_y_days_options)
        size += Filter.Option.ADAPTER.encodedSizeWithTag(14, value.hcof_has_card_on_file)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(15, value.hcof_has_card_on_file_options)
        size += Filter.Option.ADAPTER.encodedSizeWithTag(16, value.hl_has_loyalty)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(17, value.hl_has_loyalty_options)
        size += Filter.Option.ADAPTER.encodedSizeWithTag(18, value.iip_is_instant_profile)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(19, value.iip_is_instant_profile_options)
        size += Filter.Option.ADAPTER.encodedSizeWithTag(20, value.fb_sentiment_type)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(21, value.fb_sentiment_type_options)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(22, value.hvl_locations)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(23, value.hvl_locations_options)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(24, value.cs_creation_source_types)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(25, value.cs_creation_source_types_options)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(26, value.caen_attribute_values)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(27, value.caen_attribute_options)
        size += Filter.Option.ADAPTER.encodedSizeWithTag(28, value.cab_attribute_value)
        size += Filter.Option.ADAPTER.asRepeated().encodedSizeWithTag(29, value.cab_attribute_options)
        size += ProtoAdapter.STRING.encodedSizeWithTag(30, value.cat_attribute_value)
        size += ProtoAdapter.STRING.encodedSizeWithTag(31, value.cap_attribute_value)
        size += ProtoAdapter.STRING.encodedSizeWithTag(32, value.cae_attribute_value)
        size += ProtoAdapter.STRING.encodedSizeWithTag(33, value.cat_attribute_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(34, value.cap_attribute_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(35, value.cae_attribute_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(36, value.cab_attribute_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(37, value.caen_attribute_token)
        return size
      }

      // Writes fields in ascending tag order using the same adapter and tag as encodedSize. If the
      // two ever disagree, the length prefix written for a nested Filter would not match the bytes
      // that follow it.
      override fun encode(writer: ProtoWriter, value: Filter) {
        // Tag 1 goes through Type.ADAPTER, which writes the constant's value number rather than
        // its name.
        Filter.Type.ADAPTER.encodeWithTag(writer, 1, value.type)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name)
        ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.allow_multiples_in_conjunction)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 4, value.mg_group_tokens)
        ProtoAdapter.INT32.encodeWithTag(writer, 5, value.xpilyd_x_payments)
        Filter.Option.ADAPTER.encodeWithTag(writer, 6, value.xpilyd_y_days)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.xpilyd_y_days_options)
        ProtoAdapter.STRING.encodeWithTag(writer, 8, value.xpilyd_x_payments_field_name)
        ProtoAdapter.STRING.encodeWithTag(writer, 9, value.xpilyd_y_days_field_name)
        Filter.Option.ADAPTER.encodeWithTag(writer, 10, value.lpilyd_y_days)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 11, value.lpilyd_y_days_options)
        Filter.Option.ADAPTER.encodeWithTag(writer, 12, value.npilyd_y_days)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.npilyd_y_days_options)
        Filter.Option.ADAPTER.encodeWithTag(writer, 14, value.hcof_has_card_on_file)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 15, value.hcof_has_card_on_file_options)
        Filter.Option.ADAPTER.encodeWithTag(writer, 16, value.hl_has_loyalty)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 17, value.hl_has_loyalty_options)
        Filter.Option.ADAPTER.encodeWithTag(writer, 18, value.iip_is_instant_profile)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 19, value.iip_is_instant_profile_options)
        Filter.Option.ADAPTER.encodeWithTag(writer, 20, value.fb_sentiment_type)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 21, value.fb_sentiment_type_options)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 22, value.hvl_locations)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 23, value.hvl_locations_options)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 24, value.cs_creation_source_types)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 25, value.cs_creation_source_types_options)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 26, value.caen_attribute_values)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 27, value.caen_attribute_options)
        Filter.Option.ADAPTER.encodeWithTag(writer, 28, value.cab_attribute_value)
        Filter.Option.ADAPTER.asRepeated().encodeWithTag(writer, 29, value.cab_attribute_options)
        ProtoAdapter.STRING.encodeWithTag(writer, 30, value.cat_attribute_value)
        ProtoAdapter.STRING.encodeWithTag(writer, 31, value.cap_attribute_value)
        ProtoAdapter.STRING.encodeWithTag(writer, 32, value.cae_attribute_value)
        ProtoAdapter.STRING.encodeWithTag(writer, 33, value.cat_attribute_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 34, value.cap_attribute_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 35, value.cae_attribute_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 36, value.cab_attribute_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 37, value.caen_attribute_token)
        // Unknown bytes go last. After a decode/encode round trip, any unrecognised tags therefore
        // end up after tag 37, wherever they sat in the input.
        writer.writeBytes(value.unknownFields())
      }

      // Reads one Filter. Every single starts at null and every list empty; each is updated per
      // tag in whatever order the tags arrive, and the Filter is built once all tags are read.
      override fun decode(reader: ProtoReader): Filter {
        // One local var per singular field, in tag order; the forEachTag block captures and
        // reassigns them.
        var type: Filter.Type? = null
        var display_name: String? = null
        var allow_multiples_in_conjunction: Boolean? = null
        // Repeated fields are gathered in mutable lists here, and the constructor then stores them
        // through immutableCopyOf.
        val mg_group_tokens = mutableListOf<String>()
        var xpilyd_x_payments: Int? = null
        var xpilyd_y_days: Filter.Option? = null
        val xpilyd_y_days_options = mutableListOf<Filter.Option>()
        var xpilyd_x_payments_field_name: String? = null
        var xpilyd_y_days_field_name: String? = null
        var lpilyd_y_days: Filter.Option? = null
        val lpilyd_y_days_options = mutableListOf<Filter.Option>()
        var npilyd_y_days: Filter.Option? = null
        val npilyd_y_days_options = mutableListOf<Filter.Option>()
        var hcof_has_card_on_file: Filter.Option? = null
        val hcof_has_card_on_file_options = mutableListOf<Filter.Option>()
        var hl_has_loyalty: Filter.Option? = null
        val hl_has_loyalty_options = mutableListOf<Filter.Option>()
        var iip_is_instant_profile: Filter.Option? = null
        val iip_is_instant_profile_options = mutableListOf<Filter.Option>()
        var fb_sentiment_type: Filter.Option? = null
        val fb_sentiment_type_options = mutableListOf<Filter.Option>()
        val hvl_locations = mutableListOf<Filter.Option>()
        val hvl_locations_options = mutableListOf<Filter.Option>()
        val cs_creation_source_types = mutableListOf<Filter.Option>()
        val cs_creation_source_types_options = mutableListOf<Filter.Option>()
        val caen_attribute_values = mutableListOf<Filter.Option>()
        val caen_attribute_options = mutableListOf<Filter.Option>()
        var cab_attribute_value: Filter.Option? = null
        val cab_attribute_options = mutableListOf<Filter.Option>()
        var cat_attribute_value: String? = null
        var cap_attribute_value: String? = null
        var cae_attribute_value: String? = null
        var cat_attribute_token: String? = null
        var cap_attribute_token: String? = null
        var cae_attribute_token: String? = null
        var cab_attribute_token: String? = null
        var caen_attribute_token: String? = null
        // forEachTag calls the block once per tag in the record. It returns the bytes recorded by
        // readUnknownField and addUnknownField, which become the message's unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Tag 1 may carry an enum number that Type does not know. That decode failure is
            // caught here instead of aborting the whole Filter.
            1 -> try {
              type = Filter.Type.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              // The raw number is saved as a VARINT unknown field under tag 1, so encode re-emits
              // it. type keeps whatever an earlier tag-1 record set, or null. For example, a wire
              // number of 17 leaves type null and keeps 17 in unknownFields.
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Singular fields are assigned, so if a tag repeats the last record wins: two tag-2
            // records "a" then "b" leave display_name = "b".
            2 -> display_name = ProtoAdapter.STRING.decode(reader)
            3 -> allow_multiples_in_conjunction = ProtoAdapter.BOOL.decode(reader)
            // Repeated fields append instead, so the same two records under tag 4 give
            // mg_group_tokens = ["a", "b"].
            4 -> mg_group_tokens.add(ProtoAdapter.STRING.decode(reader))
            5 -> xpilyd_x_payments = ProtoAdapter.INT32.decode(reader)
            // A singular Option is decoded whole and replaces any earlier tag-6 value; the value
            // and label of the two records are not merged.
            6 -> xpilyd_y_days = Filter.Option.ADAPTER.decode(reader)
            7 -> xpilyd_y_days_options.add(Filter.Option.ADAPTER.decode(reader))
            8 -> xpilyd_x_payments_field_name = ProtoAdapter.STRING.decode(reader)
            9 -> xpilyd_y_days_field_name = ProtoAdapter.STRING.decode(reader)
            10 -> lpilyd_y_days = Filter.Option.ADAPTER.decode(reader)
            11 -> lpilyd_y_days_options.add(Filter.Option.ADAPTER.decode(reader))
            12 -> npilyd_y_days = Filter.Option.ADAPTER.decode(reader)
            13 -> npilyd_y_days_options.add(Filter.Option.ADAPTER.decode(reader))
            14 -> hcof_has_card_on_file = Filter.Option.ADAPTER.decode(reader)
            15 -> hcof_has_card_on_file_options.add(Filter.Option.ADAPTER.decode(reader))
            16 -> hl_has_loyalty = Filter.Option.ADAPTER.decode(reader)
            17 -> hl_has_loyalty_options.add(Filter.Option.ADAPTER.decode(reader))
            18 -> iip_is_instant_profile = Filter.Option.ADAPTER.decode(reader)
            19 -> iip_is_instant_profile_options.add(Filter.Option.ADAPTER.decode(reader))
            20 -> fb_sentiment_type = Filter.Option.ADAPTER.decode(reader)
            21 -> fb_sentiment_type_options.add(Filter.Option.ADAPTER.decode(reader))
            22 -> hvl_locations.add(Filter.Option.ADAPTER.decode(reader))
            23 -> hvl_locations_options.add(Filter.Option.ADAPTER.decode(reader))
            24 -> cs_creation_source_types.add(Filter.Option.ADAPTER.decode(reader))
            25 -> cs_creation_source_types_options.add(Filter.Option.ADAPTER.decode(reader))
            26 -> caen_attribute_values.add(Filter.Option.ADAPTER.decode(reader))
            27 -> caen_attribute_options.add(Filter.Option.ADAPTER.decode(reader))
            28 -> cab_attribute_value = Filter.Option.ADAPTER.decode(reader)
            29 -> cab_attribute_options.add(Filter.Option.ADAPTER.decode(reader))
            30 -> cat_attribute_value = ProtoAdapter.STRING.decode(reader)
            31 -> cap_attribute_value = ProtoAdapter.STRING.decode(reader)
            32 -> cae_attribute_value = ProtoAdapter.STRING.decode(reader)
            33 -> cat_attribute_token = ProtoAdapter.STRING.decode(reader)
            34 -> cap_attribute_token = ProtoAdapter.STRING.decode(reader)
            35 -> cae_attribute_token = ProtoAdapter.STRING.decode(reader)
            36 -> cab_attribute_token = ProtoAdapter.STRING.decode(reader)
            // Tag 37 is the last known case. Any other number goes to readUnknownField, which
            // keeps its bytes rather than failing the decode.
            37 -> caen_attribute_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Every field is passed by name. A field added to the locals and the when branches but not
        // here would be read and then silently dropped.
        return Filter(
          type = type,
          display_name = display_name,
          allow_multiples_in_conjunction = allow_multiples_in_conjunction,
          mg_group_tokens = mg_group_tokens,
          xpilyd_x_payments = xpilyd_x_payments,
          xpilyd_y_days = xpilyd_y_days,
          xpilyd_y_days_options = xpilyd_y_days_options,
          xpilyd_x_payments_field_name = xpilyd_x_payments_field_name,
          xpilyd_y_days_field_name = xpilyd_y_days_field_name,
          lpilyd_y_days = lpilyd_y_days,
          lpilyd_y_days_options = lpilyd_y_days_options,
          npilyd_y_days = npilyd_y_days,
          npilyd_y_days_options = npilyd_y_days_options,
          hcof_has_card_on_file = hcof_has_card_on_file,
          hcof_has_card_on_file_options = hcof_has_card_on_file_options,
          hl_has_loyalty = hl_has_loyalty,
          hl_has_loyalty_options = hl_has_loyalty_options,
          iip_is_instant_profile = iip_is_instant_profile,
          iip_is_instant_profile_options = iip_is_instant_profile_options,
          fb_sentiment_type = fb_sentiment_type,
          fb_sentiment_type_options = fb_sentiment_type_options,
          hvl_locations = hvl_locations,
          hvl_locations_options = hvl_locations_options,
          cs_creation_source_types = cs_creation_source_types,
          cs_creation_source_types_options = cs_creation_source_types_options,
          caen_attribute_values = caen_attribute_values,
          caen_attribute_options = caen_attribute_options,
          cab_attribute_value = cab_attribute_value,
          cab_attribute_options = cab_attribute_options,
          cat_attribute_value = cat_attribute_value,
          cap_attribute_value = cap_attribute_value,
          cae_attribute_value = cae_attribute_value,
          cat_attribute_token = cat_attribute_token,
          cap_attribute_token = cap_attribute_token,
          cae_attribute_token = cae_attribute_token,
          cab_attribute_token = cab_attribute_token,
          caen_attribute_token = caen_attribute_token,
          unknownFields = unknownFields
        )
      }

      // Returns a copy with unknownFields cleared and every Option-typed field, single or list,
      // run through Option.ADAPTER.redact; null singles stay null through ?.let. type, the
      // strings, the Int, the Boolean and mg_group_tokens are kept as they are. Given Option's own
      // redact, the only thing removed is unknown bytes, at both levels.
      override fun redact(value: Filter): Filter = value.copy(
        xpilyd_y_days = value.xpilyd_y_days?.let(Filter.Option.ADAPTER::redact),
        xpilyd_y_days_options = value.xpilyd_y_days_options.redactElements(Filter.Option.ADAPTER),
        lpilyd_y_days = value.lpilyd_y_days?.let(Filter.Option.ADAPTER::redact),
        lpilyd_y_days_options = value.lpilyd_y_days_options.redactElements(Filter.Option.ADAPTER),
        npilyd_y_days = value.npilyd_y_days?.let(Filter.Option.ADAPTER::redact),
        npilyd_y_days_options = value.npilyd_y_days_options.redactElements(Filter.Option.ADAPTER),
        hcof_has_card_on_file = value.hcof_has_card_on_file?.let(Filter.Option.ADAPTER::redact),
        hcof_has_card_on_file_options = value.hcof_has_card_on_file_options.redactElements(Filter.Option.ADAPTER),
        hl_has_loyalty = value.hl_has_loyalty?.let(Filter.Option.ADAPTER::redact),
        hl_has_loyalty_options = value.hl_has_loyalty_options.redactElements(Filter.Option.ADAPTER),
        iip_is_instant_profile = value.iip_is_instant_profile?.let(Filter.Option.ADAPTER::redact),
        iip_is_instant_profile_options = value.iip_is_instant_profile_options.redactElements(Filter.Option.ADAPTER),
        fb_sentiment_type = value.fb_sentiment_type?.let(Filter.Option.ADAPTER::redact),
        fb_sentiment_type_options = value.fb_sentiment_type_options.redactElements(Filter.Option.ADAPTER),
        hvl_locations = value.hvl_locations.redactElements(Filter.Option.ADAPTER),
        hvl_locations_options = value.hvl_locations_options.redactElements(Filter.Option.ADAPTER),
        cs_creation_source_types = value.cs_creation_source_types.redactElements(Filter.Option.ADAPTER),
        cs_creation_source_types_options = value.cs_creation_source_types_options.redactElements(Filter.Option.ADAPTER),
        caen_attribute_values = value.caen_attribute_values.redactElements(Filter.Option.ADAPTER),
        caen_attribute_options = value.caen_attribute_options.redactElements(Filter.Option.ADAPTER),
        cab_attribute_value = value.cab_attribute_value?.let(Filter.Option.ADAPTER::redact),
        cab_attribute_options = value.cab_attribute_options.redactElements(Filter.Option.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable creator built from ADAPTER, for handing a Filter between Android components. It
     * depends on ADAPTER just like every other path into and out of bytes.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Filter> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Java serialization version for the class, fixed at 0.
     */
    private const val serialVersionUID: Long = 0L
  }

  // Wire enum naming the kind of filter. Each constant carries its wire number in value, and
  // fromValue is the reverse map that the adapter uses.
  enum class Type(
    override val value: Int
  ) : WireEnum {
    /**
     * 0 is an explicit constant, but a Filter whose tag 1 is absent has type null, not UNKNOWN.
     */
    UNKNOWN(0),
    MANUAL_GROUP(1),
    X_PAYMENTS_IN_LAST_Y_DAYS(2),
    LAST_PAYMENT_IN_LAST_Y_DAYS(3),
    NO_PAYMENT_IN_LAST_Y_DAYS(4),
    HAS_CARD_ON_FILE(5),
    HAS_LOYALTY(6),
    IS_INSTANT_PROFILE(7),
    FEEDBACK(8),
    HAS_VISITED_LOCATION(9),
    CREATION_SOURCE_FILTER(10),
    REACHABLE(11),
    CUSTOM_ATTRIBUTE_TEXT(12),
    CUSTOM_ATTRIBUTE_PHONE(13),
    CUSTOM_ATTRIBUTE_EMAIL(14),
    CUSTOM_ATTRIBUTE_BOOLEAN(15),
    CUSTOM_ATTRIBUTE_ENUM(16),
    /**
     * The numbers 0 to 16 are what travel on the wire. Renumbering or reusing one would make
     * filters already encoded decode as a different type.
     */
    ;

    companion object {
      /**
       * EnumAdapter for Type under PROTO_2; the number lookup is delegated to fromValue below.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_2,
        null
      ) {
        // Routes the adapter's lookups to the companion fromValue, so that when expression is the
        // single number-to-constant table.
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      /**
       * Maps a wire number to its constant and returns null for anything outside 0 to 16, such as
       * -1 or 17. Filter's decode catches the resulting failure and keeps the number as an unknown
       * field.
       */
      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> UNKNOWN
        1 -> MANUAL_GROUP
        2 -> X_PAYMENTS_IN_LAST_Y_DAYS
        3 -> LAST_PAYMENT_IN_LAST_Y_DAYS
        4 -> NO_PAYMENT_IN_LAST_Y_DAYS
        5 -> HAS_CARD_ON_FILE
        6 -> HAS_LOYALTY
        7 -> IS_INSTANT_PROFILE
        8 -> FEEDBACK
        9 -> HAS_VISITED_LOCATION
        10 -> CREATION_SOURCE_FILTER
        11 -> REACHABLE
        12 -> CUSTOM_ATTRIBUTE_TEXT
        13 -> CUSTOM_ATTRIBUTE_PHONE
        14 -> CUSTOM_ATTRIBUTE_EMAIL
        15 -> CUSTOM_ATTRIBUTE_BOOLEAN
        16 -> CUSTOM_ATTRIBUTE_ENUM
        else -> null
      }
    }
  }

  /**
   * One value a filter can take: what is sent and what is shown.
   */
  class Option(
    value: String? = null,
    label: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Option, Option.Builder>(ADAPTER, unknownFields) {
    /**
     * value and label are both optional strings with tags 1 and 2; either may be null
     * independently of the other.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val value: String? = value

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val label: String? = label

    /**
     * Seeds a Builder with value, label and the unknown bytes, so newBuilder().build() reproduces
     * this Option.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.value = value
      builder.label = label
      builder.addUnknownFields(unknownFields())
      return builder
    }

    /**
     * Equal only when unknown bytes, value and label all match; two Options with the same label
     * but a different value are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Option) return false
      if (unknownFields() != other.unknownFields()) return false
      if (value != other.value) return false
      if (label != other.label) return false
      return true
    }

    /**
     * Same caching as Filter.hashCode. With unknown-bytes hash u, value hash v and label null, the
     * result is (u*37 + v)*37 + 0 = 1369u + 37v, stored unless it comes out as 0.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (value?.hashCode() ?: 0)
        result = result * 37 + (label?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Lists only non-null fields, both sanitized. An empty Option prints as "Option{}", and one
     * with only label set prints a single label= entry.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (value != null) result += """value=${sanitize(value)}"""
      if (label != null) result += """label=${sanitize(label)}"""
      return result.joinToString(prefix = "Option{", separator = ", ", postfix = "}")
    }

    /**
     * New Option keeping this one's value, label and unknown bytes unless overridden. Option's
     * redact below is built on this copy.
     */
    fun copy(
      value: String? = this.value,
      label: String? = this.label,
      unknownFields: ByteString = this.unknownFields()
    ): Option = Option(value, label, unknownFields)

    /**
     * Mutable builder for Option; both fields start null and the setters chain.
     */
    class Builder : Message.Builder<Option, Builder>() {
      @JvmField
      var value: String? = null

      @JvmField
      var label: String? = null

      fun value(value: String?): Builder {
        this.value = value
        return this
      }

      fun label(label: String?): Builder {
        this.label = label
        return this
      }

      // Builds an Option from the two fields and the unknown bytes collected through
      // addUnknownFields.
      override fun build(): Option = Option(
        value = value,
        label = label,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      /**
       * ProtoAdapter for Option, also LENGTH_DELIMITED, which is how Filter writes each Option
       * field as a nested record.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<Option> = object : ProtoAdapter<Option>(
        FieldEncoding.LENGTH_DELIMITED,
        Option::class,
        "type.googleapis.com/squareup.client.rolodex.Filter.Option",
        Syntax.PROTO_2,
        null
      ) {
        // Unknown bytes plus the tagged size of each string; this must match what encode writes,
        // byte for byte.
        override fun encodedSize(value: Option): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.value)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
          return size
        }

        // Writes tag 1, then tag 2, then the unknown bytes, in the same order that Filter.encode
        // uses.
        override fun encode(writer: ProtoWriter, value: Option) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.value)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
          writer.writeBytes(value.unknownFields())
        }

        // The last record wins for each of tags 1 and 2; any other tag is kept rather than failing
        // the decode.
        override fun decode(reader: ProtoReader): Option {
          var value: String? = null
          var label: String? = null
          // As in Filter.decode, forEachTag returns the bytes of unrecognised tags, and these
          // become this Option's unknownFields.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> value = ProtoAdapter.STRING.decode(reader)
              2 -> label = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Option(
            value = value,
            label = label,
            unknownFields = unknownFields
          )
        }

        // Clears only the unknown bytes; value and label are kept, so a redacted Option still
        // prints and compares by both.
        override fun redact(value: Option): Option = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcelable creator for a standalone Option, built from Option's own ADAPTER.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<Option> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }
}
