/*
 * Describes the merchant's profile fields as a proto2 message: a list of field definitions, a
 * separate list of field keys giving their display order, and a version string. ADAPTER converts
 * it to and from protobuf bytes, calling AttributeDefinition.ADAPTER for each definition, and
 * CREATOR parcels it through the same adapter. The nested Type enum gives each definition's data
 * type, and a type number that does not match a constant is kept as an unknown field rather than
 * dropped. Both lists are taken through immutableCopyOf, and the schema, like its definitions, is
 * replaced through newBuilder or copy rather than changed.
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
 * The fields of the merchant's customer profiles: each field's definition and the order the fields
 * show in. Field and enum numbers follow the order the callers name them; nothing else is known of
 * them.
 */
class AttributeSchema(
  attribute_definitions: List<AttributeDefinition> = emptyList(),
  attribute_keys_in_order: List<String> = emptyList(),
  version: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<AttributeSchema, AttributeSchema.Builder>(ADAPTER, unknownFields) {

  /**
   * Repeated: each definition is written as its own tag-1 entry in list order, and an empty list
   * writes nothing.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.client.rolodex.AttributeSchema\$AttributeDefinition#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf makes an unmodifiable copy of the caller's list, so later changes to that list
   * do not reach this message.
   */
  @JvmField
  val attribute_definitions: List<AttributeDefinition> = immutableCopyOf("attribute_definitions", attribute_definitions)

  /**
   * Protobuf cannot pack strings, so each key becomes its own tag-2 entry, and list order is kept
   * through encode and decode.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val attribute_keys_in_order: List<String> = immutableCopyOf("attribute_keys_in_order", attribute_keys_in_order)

  /** The schema's version; a contact names the version it was last saved under. */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val version: String? = version

  /**
   * The builder receives the same immutable lists. Lists passed to the setters go through
   * checkElementsNotNull, while lists assigned to the public fields directly do not.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.attribute_definitions = attribute_definitions
    builder.attribute_keys_in_order = attribute_keys_in_order
    builder.version = version
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Lists compare element by element and in order, so the same keys in a different order make the
   * two schemas unequal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is AttributeSchema) return false
    if (unknownFields() != other.unknownFields()) return false
    if (attribute_definitions != other.attribute_definitions) return false
    if (attribute_keys_in_order != other.attribute_keys_in_order) return false
    if (version != other.version) return false
    return true
  }

  /**
   * Lists add their own order-dependent hashCode, and an empty list still contributes 1 rather
   * than 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + attribute_definitions.hashCode()
      result = result * 37 + attribute_keys_in_order.hashCode()
      result = result * 37 + (version?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Empty lists are omitted like null fields, and definitions print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (attribute_definitions.isNotEmpty()) result += """attribute_definitions=$attribute_definitions"""
    if (attribute_keys_in_order.isNotEmpty()) result += """attribute_keys_in_order=${sanitize(attribute_keys_in_order)}"""
    if (version != null) result += """version=${sanitize(version)}"""
    return result.joinToString(prefix = "AttributeSchema{", separator = ", ", postfix = "}")
  }

  /**
   * A new list passed here goes through the constructor's immutableCopyOf, so the copy never
   * shares a mutable list with the caller.
   */
  fun copy(
    attribute_definitions: List<AttributeDefinition> = this.attribute_definitions,
    attribute_keys_in_order: List<String> = this.attribute_keys_in_order,
    version: String? = this.version,
    unknownFields: ByteString = this.unknownFields()
  ): AttributeSchema = AttributeSchema(attribute_definitions, attribute_keys_in_order, version, unknownFields)

  /**
   * Lists default to empty, never null, matching the constructor's defaults.
   */
  class Builder : Message.Builder<AttributeSchema, Builder>() {
    @JvmField
    var attribute_definitions: List<AttributeDefinition> = emptyList()

    @JvmField
    var attribute_keys_in_order: List<String> = emptyList()

    @JvmField
    var version: String? = null

    // Rejects a list with any null element before storing it.
    fun attribute_definitions(attribute_definitions: List<AttributeDefinition>): Builder {
      checkElementsNotNull(attribute_definitions)
      this.attribute_definitions = attribute_definitions
      return this
    }

    fun attribute_keys_in_order(attribute_keys_in_order: List<String>): Builder {
      checkElementsNotNull(attribute_keys_in_order)
      this.attribute_keys_in_order = attribute_keys_in_order
      return this
    }

    fun version(version: String?): Builder {
      this.version = version
      return this
    }

    // build() hands the lists to the constructor, which copies them.
    override fun build(): AttributeSchema = AttributeSchema(
      attribute_definitions = attribute_definitions,
      attribute_keys_in_order = attribute_keys_in_order,
      version = version,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<AttributeSchema> = object : ProtoAdapter<AttributeSchema>(
      FieldEncoding.LENGTH_DELIMITED,
      AttributeSchema::class,
      "type.googleapis.com/squareup.client.rolodex.AttributeSchema",
      Syntax.PROTO_2,
      null
    ) {
      // The repeated adapters sum a key, a length prefix and a body for each element. Keys "a" and
      // "bc" add 3 + 4 = 7 bytes.
      override fun encodedSize(value: AttributeSchema): Int {
        var size = value.unknownFields().size
        size += AttributeDefinition.ADAPTER.asRepeated().encodedSizeWithTag(1, value.attribute_definitions)
        size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(2, value.attribute_keys_in_order)
        size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
        return size
      }

      // Writes definitions, then keys, then version, then the unknown bytes, and this must stay
      // consistent with encodedSize.
      override fun encode(writer: ProtoWriter, value: AttributeSchema) {
        AttributeDefinition.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.attribute_definitions)
        ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 2, value.attribute_keys_in_order)
        ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
        writer.writeBytes(value.unknownFields())
      }

      // Each tag 1 or tag 2 entry appends to its list, so entries accumulate in wire order, while
      // a tag 3 seen twice keeps the later version.
      override fun decode(reader: ProtoReader): AttributeSchema {
        val attribute_definitions = mutableListOf<AttributeDefinition>()
        val attribute_keys_in_order = mutableListOf<String>()
        var version: String? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> attribute_definitions.add(AttributeDefinition.ADAPTER.decode(reader))
            2 -> attribute_keys_in_order.add(ProtoAdapter.STRING.decode(reader))
            3 -> version = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists filled while decoding go to the constructor, which stores unmodifiable
        // copies.
        return AttributeSchema(
          attribute_definitions = attribute_definitions,
          attribute_keys_in_order = attribute_keys_in_order,
          version = version,
          unknownFields = unknownFields
        )
      }

      // Each definition is redacted through its own adapter and the unknown fields are dropped;
      // the keys and the version are kept.
      override fun redact(value: AttributeSchema): AttributeSchema = value.copy(
        attribute_definitions = value.attribute_definitions.redactElements(AttributeDefinition.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    @JvmField
    val CREATOR: Parcelable.Creator<AttributeSchema> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * Data type of one profile field. UNKNOWN has wire value 0 and is a real constant, distinct from
   * a null type, which is not written at all.
   */
  enum class Type(
    override val value: Int
  ) : WireEnum {
    UNKNOWN(0),
    TEXT(1),
    NUMBER(2),
    BOOLEAN(3),
    EMAIL(4),
    PHONE(5),
    ADDRESS(6),
    DATE(7),
    ENUM(8),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = object : EnumAdapter<Type>(
        Type::class,
        Syntax.PROTO_2,
        null
      ) {
        // Returns null for numbers with no constant, which EnumAdapter reports by throwing
        // EnumConstantNotFoundException.
        override fun fromValue(value: Int): Type? = Type.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Type? = when (value) {
        0 -> UNKNOWN
        1 -> TEXT
        2 -> NUMBER
        3 -> BOOLEAN
        4 -> EMAIL
        5 -> PHONE
        6 -> ADDRESS
        7 -> DATE
        8 -> ENUM
        else -> null
      }
    }
  }

  /**
   * One profile field: its key and name, its type, whether it shows in the profile, may be edited,
   * is one of the defaults and may be configured, and for a choice field its choices and whether
   * several may be picked.
   */
  class AttributeDefinition(
    key: String? = null,
    name: String? = null,
    type: Type? = null,
    is_visible_in_profile: Boolean? = null,
    is_read_only: Boolean? = null,
    is_default: Boolean? = null,
    is_configurable: Boolean? = null,
    enum_values: List<String> = emptyList(),
    enum_allow_multiple: Boolean? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<AttributeDefinition, AttributeDefinition.Builder>(ADAPTER, unknownFields) {

    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val key: String? = key

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = name

    /**
     * Left null when the tag is absent or when its number matches no constant.
     */
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.rolodex.AttributeSchema\$Type#ADAPTER"
    )
    @JvmField
    val type: Type? = type

    /**
     * The flags are nullable Booleans: null means the field was not on the wire, which differs
     * from false, and a null flag is not written.
     */
    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_visible_in_profile: Boolean? = is_visible_in_profile

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_read_only: Boolean? = is_read_only

    @field:WireField(
      tag = 6,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_default: Boolean? = is_default

    @field:WireField(
      tag = 7,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val is_configurable: Boolean? = is_configurable

    /**
     * The choices are stored as an unmodifiable copy and keep the order they were given or decoded
     * in.
     */
    @field:WireField(
      tag = 8,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REPEATED
    )
    @JvmField
    val enum_values: List<String> = immutableCopyOf("enum_values", enum_values)

    @field:WireField(
      tag = 9,
      adapter = "com.squareup.wire.ProtoAdapter#BOOL"
    )
    @JvmField
    val enum_allow_multiple: Boolean? = enum_allow_multiple

    /**
     * Hands over all nine fields and the unknown bytes, so build() on an untouched builder yields
     * an equal definition.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.key = key
      builder.name = name
      builder.type = type
      builder.is_visible_in_profile = is_visible_in_profile
      builder.is_read_only = is_read_only
      builder.is_default = is_default
      builder.is_configurable = is_configurable
      builder.enum_values = enum_values
      builder.enum_allow_multiple = enum_allow_multiple
      builder.addUnknownFields(unknownFields())
      return builder
    }

    /**
     * Flags compare as nullable values, so null and false are not equal.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is AttributeDefinition) return false
      if (unknownFields() != other.unknownFields()) return false
      if (key != other.key) return false
      if (name != other.name) return false
      if (type != other.type) return false
      if (is_visible_in_profile != other.is_visible_in_profile) return false
      if (is_read_only != other.is_read_only) return false
      if (is_default != other.is_default) return false
      if (is_configurable != other.is_configurable) return false
      if (enum_values != other.enum_values) return false
      if (enum_allow_multiple != other.enum_allow_multiple) return false
      return true
    }

    /**
     * Each of the nine fields folds in as result * 37 + its hash, with nulls counting as 0. A true
     * flag adds 1231 and a false one 1237, so null, false and true all hash differently.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (key?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (is_visible_in_profile?.hashCode() ?: 0)
        result = result * 37 + (is_read_only?.hashCode() ?: 0)
        result = result * 37 + (is_default?.hashCode() ?: 0)
        result = result * 37 + (is_configurable?.hashCode() ?: 0)
        result = result * 37 + enum_values.hashCode()
        result = result * 37 + (enum_allow_multiple?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Flags print as true or false, and enum_values passes through sanitize as one list.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (key != null) result += """key=${sanitize(key)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (type != null) result += """type=$type"""
      if (is_visible_in_profile != null) result += """is_visible_in_profile=$is_visible_in_profile"""
      if (is_read_only != null) result += """is_read_only=$is_read_only"""
      if (is_default != null) result += """is_default=$is_default"""
      if (is_configurable != null) result += """is_configurable=$is_configurable"""
      if (enum_values.isNotEmpty()) result += """enum_values=${sanitize(enum_values)}"""
      if (enum_allow_multiple != null) result += """enum_allow_multiple=$enum_allow_multiple"""
      return result.joinToString(prefix = "AttributeDefinition{", separator = ", ", postfix = "}")
    }

    /**
     * Omitted arguments keep the current values, so copy(is_read_only = true) changes only that
     * flag.
     */
    fun copy(
      key: String? = this.key,
      name: String? = this.name,
      type: Type? = this.type,
      is_visible_in_profile: Boolean? = this.is_visible_in_profile,
      is_read_only: Boolean? = this.is_read_only,
      is_default: Boolean? = this.is_default,
      is_configurable: Boolean? = this.is_configurable,
      enum_values: List<String> = this.enum_values,
      enum_allow_multiple: Boolean? = this.enum_allow_multiple,
      unknownFields: ByteString = this.unknownFields()
    ): AttributeDefinition = AttributeDefinition(key, name, type, is_visible_in_profile, is_read_only, is_default, is_configurable, enum_values, enum_allow_multiple, unknownFields)

    /**
     * Public fields with chainable setters; of these, only enum_values is checked, for null
     * elements.
     */
    class Builder : Message.Builder<AttributeDefinition, Builder>() {
      @JvmField
      var key: String? = null

      @JvmField
      var name: String? = null

      @JvmField
      var type: Type? = null

      @JvmField
      var is_visible_in_profile: Boolean? = null

      @JvmField
      var is_read_only: Boolean? = null

      @JvmField
      var is_default: Boolean? = null

      @JvmField
      var is_configurable: Boolean? = null

      @JvmField
      var enum_values: List<String> = emptyList()

      @JvmField
      var enum_allow_multiple: Boolean? = null

      fun key(key: String?): Builder {
        this.key = key
        return this
      }

      fun name(name: String?): Builder {
        this.name = name
        return this
      }

      fun type(type: Type?): Builder {
        this.type = type
        return this
      }

      fun is_visible_in_profile(is_visible_in_profile: Boolean?): Builder {
        this.is_visible_in_profile = is_visible_in_profile
        return this
      }

      fun is_read_only(is_read_only: Boolean?): Builder {
        this.is_read_only = is_read_only
        return this
      }

      fun is_default(is_default: Boolean?): Builder {
        this.is_default = is_default
        return this
      }

      fun is_configurable(is_configurable: Boolean?): Builder {
        this.is_configurable = is_configurable
        return this
      }

      // Rejects a list with any null element before storing it.
      fun enum_values(enum_values: List<String>): Builder {
        checkElementsNotNull(enum_values)
        this.enum_values = enum_values
        return this
      }

      fun enum_allow_multiple(enum_allow_multiple: Boolean?): Builder {
        this.enum_allow_multiple = enum_allow_multiple
        return this
      }

      // Unknown fields collected on the builder become the definition's unknownFields.
      override fun build(): AttributeDefinition = AttributeDefinition(
        key = key,
        name = name,
        type = type,
        is_visible_in_profile = is_visible_in_profile,
        is_read_only = is_read_only,
        is_default = is_default,
        is_configurable = is_configurable,
        enum_values = enum_values,
        enum_allow_multiple = enum_allow_multiple,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AttributeDefinition> = object : ProtoAdapter<AttributeDefinition>(
        FieldEncoding.LENGTH_DELIMITED,
        AttributeDefinition::class,
        "type.googleapis.com/squareup.client.rolodex.AttributeSchema.AttributeDefinition",
        Syntax.PROTO_2,
        null
      ) {
        // A set BOOL under tags 4 to 9 adds 2 bytes, one key byte and one varint byte, and a null
        // one adds 0.
        override fun encodedSize(value: AttributeDefinition): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += Type.ADAPTER.encodedSizeWithTag(3, value.type)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(4, value.is_visible_in_profile)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(5, value.is_read_only)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(6, value.is_default)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.is_configurable)
          size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(8, value.enum_values)
          size += ProtoAdapter.BOOL.encodedSizeWithTag(9, value.enum_allow_multiple)
          return size
        }

        // Writes tags 1 to 9 in order, then the unknown bytes, and this must match encodedSize.
        override fun encode(writer: ProtoWriter, value: AttributeDefinition) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          Type.ADAPTER.encodeWithTag(writer, 3, value.type)
          ProtoAdapter.BOOL.encodeWithTag(writer, 4, value.is_visible_in_profile)
          ProtoAdapter.BOOL.encodeWithTag(writer, 5, value.is_read_only)
          ProtoAdapter.BOOL.encodeWithTag(writer, 6, value.is_default)
          ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.is_configurable)
          ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 8, value.enum_values)
          ProtoAdapter.BOOL.encodeWithTag(writer, 9, value.enum_allow_multiple)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): AttributeDefinition {
          var key: String? = null
          var name: String? = null
          var type: Type? = null
          var is_visible_in_profile: Boolean? = null
          var is_read_only: Boolean? = null
          var is_default: Boolean? = null
          var is_configurable: Boolean? = null
          val enum_values = mutableListOf<String>()
          var enum_allow_multiple: Boolean? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> key = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              // A type number that matches no constant, say 12, leaves type null and is stored as
              // a varint unknown field under tag 3, so encode writes it back.
              3 -> try {
                type = Type.ADAPTER.decode(reader)
              } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
              }
              4 -> is_visible_in_profile = ProtoAdapter.BOOL.decode(reader)
              5 -> is_read_only = ProtoAdapter.BOOL.decode(reader)
              6 -> is_default = ProtoAdapter.BOOL.decode(reader)
              7 -> is_configurable = ProtoAdapter.BOOL.decode(reader)
              // Each tag-8 entry appends one choice, so the list keeps wire order.
              8 -> enum_values.add(ProtoAdapter.STRING.decode(reader))
              9 -> enum_allow_multiple = ProtoAdapter.BOOL.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // The decoded choices list goes to the constructor, which stores an unmodifiable copy.
          return AttributeDefinition(
            key = key,
            name = name,
            type = type,
            is_visible_in_profile = is_visible_in_profile,
            is_read_only = is_read_only,
            is_default = is_default,
            is_configurable = is_configurable,
            enum_values = enum_values,
            enum_allow_multiple = enum_allow_multiple,
            unknownFields = unknownFields
          )
        }

        // Only the unknown fields are dropped; the key, the name and the choices are kept as they
        // are.
        override fun redact(value: AttributeDefinition): AttributeDefinition = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      /**
       * Parcels by encoding with ADAPTER and unparcels by decoding with it.
       */
      @JvmField
      val CREATOR: Parcelable.Creator<AttributeDefinition> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }
}
