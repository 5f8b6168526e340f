/*
 * Models one customer record as a protobuf message with 17 fields, 6 of them lists, plus two
 * nested messages, Attribute and its Data, which together carry one custom profile value. All
 * three classes follow the same pattern. Read-only fields are set by the constructor, a Builder
 * collects values and calls the constructor, and copy and newBuilder start from an existing
 * message. A companion ADAPTER sizes, writes, reads and redacts the wire form, and CREATOR parcels
 * through it. Contact's adapter calls Attribute's, which calls Data's, so a change to an inner
 * layout shows in the outer bytes.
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
import com.squareup.protos.client.instruments.InstrumentsOnFile
import com.squareup.protos.common.location.GlobalAddress
import okio.ByteString

/**
 * A customer in the merchant's directory: its token, the name it shows under, its profile, when
 * it was made, its groups, notes, attachments and purchase summary, the payment instruments kept
 * on file for it, the data other apps keep on it, and the values of the merchant's own profile
 * fields. Field numbers are this project's own (see README); they agree with the back end stand-
 * in.
 */
class Contact(
  contact_token: String? = null,
  display_name: String? = null,
  profile: CustomerProfile? = null,
  created_at_ms: Long? = null,
  group: List<Group> = emptyList(),
  note: List<Note> = emptyList(),
  attachments: List<Attachment> = emptyList(),
  frequent_items: List<FrequentItem> = emptyList(),
  buyer_summary: BuyerSummary? = null,
  creation_source: String? = null,
  schema_version: String? = null,
  instruments_on_file: InstrumentsOnFile? = null,
  app_fields: List<AppField> = emptyList(),
  attributes: List<Contact.Attribute> = emptyList(),
  email_subscriptions: EmailSubscriptions? = null,
  phone_token: String? = null,
  email_token: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Contact, Contact.Builder>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Printed through sanitize in toString and kept unchanged by redact.
   */
  @JvmField
  val contact_token: String? = contact_token

  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val display_name: String? = display_name

  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.client.rolodex.CustomerProfile#ADAPTER"
  )
  /**
   * A nested message under tag 3. redact passes it through CustomerProfile's adapter.
   */
  @JvmField
  val profile: CustomerProfile? = profile

  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#INT64"
  )
  /**
   * Nothing here checks its range. A value of 0 is still written, since only null is left out.
   */
  @JvmField
  val created_at_ms: Long? = created_at_ms

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.client.rolodex.Group#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf copies the given list into one that can't be changed afterward, so later
   * changes to the caller's list don't reach this message.
   */
  @JvmField
  val group: List<Group> = immutableCopyOf("group", group)

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.client.rolodex.Note#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val note: List<Note> = immutableCopyOf("note", note)

  @field:WireField(
    tag = 7,
    adapter = "com.squareup.protos.client.rolodex.Attachment#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val attachments: List<Attachment> = immutableCopyOf("attachments", attachments)

  @field:WireField(
    tag = 8,
    adapter = "com.squareup.protos.client.rolodex.FrequentItem#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val frequent_items: List<FrequentItem> = immutableCopyOf("frequent_items", frequent_items)

  @field:WireField(
    tag = 9,
    adapter = "com.squareup.protos.client.rolodex.BuyerSummary#ADAPTER"
  )
  /**
   * The BuyerSummary message, nested under tag 9 and redacted through its own adapter.
   */
  @JvmField
  val buyer_summary: BuyerSummary? = buyer_summary

  @field:WireField(
    tag = 10,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Free text, sanitized in toString and kept by redact.
   */
  @JvmField
  val creation_source: String? = creation_source

  @field:WireField(
    tag = 11,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Only carried, compared and printed; nothing in this class reads its value.
   */
  @JvmField
  val schema_version: String? = schema_version

  @field:WireField(
    tag = 12,
    adapter = "com.squareup.protos.client.instruments.InstrumentsOnFile#ADAPTER"
  )
  /**
   * A nested message from another package, sized, written, read and redacted through its own
   * ADAPTER.
   */
  @JvmField
  val instruments_on_file: InstrumentsOnFile? = instruments_on_file

  @field:WireField(
    tag = 13,
    adapter = "com.squareup.protos.client.rolodex.AppField#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Under tag 13. redact passes each element through AppField's adapter.
   */
  @JvmField
  val app_fields: List<AppField> = immutableCopyOf("app_fields", app_fields)

  @field:WireField(
    tag = 14,
    adapter = "com.squareup.protos.client.rolodex.Contact\$Attribute#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * Each element is a Contact.Attribute, defined below. Order is kept, and list equality depends
   * on it.
   */
  @JvmField
  val attributes: List<Contact.Attribute> = immutableCopyOf("attributes", attributes)

  @field:WireField(
    tag = 15,
    adapter = "com.squareup.protos.client.rolodex.EmailSubscriptions#ADAPTER"
  )
  /**
   * A nested message that redact leaves as it is.
   */
  @JvmField
  val email_subscriptions: EmailSubscriptions? = email_subscriptions

  /** The token of the contact's phone number, as texted receipts and marketing name it. */
  @field:WireField(
    tag = 16,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val phone_token: String? = phone_token

  @field:WireField(
    tag = 17,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  /**
   * Written under tag 17, the highest tag here. Tag numbers, not declaration order, fix the wire
   * layout.
   */
  @JvmField
  val email_token: String? = email_token

  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.contact_token = contact_token
    builder.display_name = display_name
    builder.profile = profile
    builder.created_at_ms = created_at_ms
    // The builder gets the same read-only list. Its list setters replace the list rather than
    // adding to it, and build copies it again.
    builder.group = group
    builder.note = note
    builder.attachments = attachments
    builder.frequent_items = frequent_items
    builder.buyer_summary = buyer_summary
    builder.creation_source = creation_source
    builder.schema_version = schema_version
    builder.instruments_on_file = instruments_on_file
    builder.app_fields = app_fields
    builder.attributes = attributes
    builder.email_subscriptions = email_subscriptions
    builder.phone_token = phone_token
    builder.email_token = email_token
    builder.addUnknownFields(unknownFields())
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Contact) return false
    // Unknown bytes are compared first, so messages that differ only in unrecognized tags are
    // unequal. Lists compare element by element, in order.
    if (unknownFields() != other.unknownFields()) return false
    if (contact_token != other.contact_token) return false
    if (display_name != other.display_name) return false
    if (profile != other.profile) return false
    if (created_at_ms != other.created_at_ms) return false
    if (group != other.group) return false
    if (note != other.note) return false
    if (attachments != other.attachments) return false
    if (frequent_items != other.frequent_items) return false
    if (buyer_summary != other.buyer_summary) return false
    if (creation_source != other.creation_source) return false
    if (schema_version != other.schema_version) return false
    if (instruments_on_file != other.instruments_on_file) return false
    if (app_fields != other.app_fields) return false
    if (attributes != other.attributes) return false
    if (email_subscriptions != other.email_subscriptions) return false
    if (phone_token != other.phone_token) return false
    if (email_token != other.email_token) return false
    return true
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Caching works because every field is read-only. A computed 0 can't be told apart from "not
    // yet computed", so it is recomputed on each call. Each list adds its list hash, which is 1
    // for an empty list, rather than 0.
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (contact_token?.hashCode() ?: 0)
      result = result * 37 + (display_name?.hashCode() ?: 0)
      result = result * 37 + (profile?.hashCode() ?: 0)
      result = result * 37 + (created_at_ms?.hashCode() ?: 0)
      result = result * 37 + group.hashCode()
      result = result * 37 + note.hashCode()
      result = result * 37 + attachments.hashCode()
      result = result * 37 + frequent_items.hashCode()
      result = result * 37 + (buyer_summary?.hashCode() ?: 0)
      result = result * 37 + (creation_source?.hashCode() ?: 0)
      result = result * 37 + (schema_version?.hashCode() ?: 0)
      result = result * 37 + (instruments_on_file?.hashCode() ?: 0)
      result = result * 37 + app_fields.hashCode()
      result = result * 37 + attributes.hashCode()
      result = result * 37 + (email_subscriptions?.hashCode() ?: 0)
      result = result * 37 + (phone_token?.hashCode() ?: 0)
      result = result * 37 + (email_token?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (contact_token != null) result += """contact_token=${sanitize(contact_token)}"""
    if (display_name != null) result += """display_name=${sanitize(display_name)}"""
    if (profile != null) result += """profile=$profile"""
    if (created_at_ms != null) result += """created_at_ms=$created_at_ms"""
    // Empty lists and nulls are left out, so an all-default contact prints Contact{}. Nested
    // messages print through their own toString.
    if (group.isNotEmpty()) result += """group=$group"""
    if (note.isNotEmpty()) result += """note=$note"""
    if (attachments.isNotEmpty()) result += """attachments=$attachments"""
    if (frequent_items.isNotEmpty()) result += """frequent_items=$frequent_items"""
    if (buyer_summary != null) result += """buyer_summary=$buyer_summary"""
    if (creation_source != null) result += """creation_source=${sanitize(creation_source)}"""
    if (schema_version != null) result += """schema_version=${sanitize(schema_version)}"""
    if (instruments_on_file != null) result += """instruments_on_file=$instruments_on_file"""
    if (app_fields.isNotEmpty()) result += """app_fields=$app_fields"""
    if (attributes.isNotEmpty()) result += """attributes=$attributes"""
    if (email_subscriptions != null) result += """email_subscriptions=$email_subscriptions"""
    if (phone_token != null) result += """phone_token=${sanitize(phone_token)}"""
    if (email_token != null) result += """email_token=${sanitize(email_token)}"""
    return result.joinToString(prefix = "Contact{", separator = ", ", postfix = "}")
  }

  /**
   * Lists passed here go through immutableCopyOf again in the constructor.
   */
  fun copy(
    contact_token: String? = this.contact_token,
    display_name: String? = this.display_name,
    profile: CustomerProfile? = this.profile,
    created_at_ms: Long? = this.created_at_ms,
    group: List<Group> = this.group,
    note: List<Note> = this.note,
    attachments: List<Attachment> = this.attachments,
    frequent_items: List<FrequentItem> = this.frequent_items,
    buyer_summary: BuyerSummary? = this.buyer_summary,
    creation_source: String? = this.creation_source,
    schema_version: String? = this.schema_version,
    instruments_on_file: InstrumentsOnFile? = this.instruments_on_file,
    app_fields: List<AppField> = this.app_fields,
    attributes: List<Contact.Attribute> = this.attributes,
    email_subscriptions: EmailSubscriptions? = this.email_subscriptions,
    phone_token: String? = this.phone_token,
    email_token: String? = this.email_token,
    unknownFields: ByteString = this.unknownFields()
  ): Contact = Contact(contact_token, display_name, profile, created_at_ms, group, note, attachments, frequent_items, buyer_summary, creation_source, schema_version, instruments_on_file, app_fields, attributes, email_subscriptions, phone_token, email_token, unknownFields)

  /**
   * A mutable collector for Contact's values. Scalar setters accept null to clear a field. List
   * setters reject lists that contain a null element, and they keep the exact list given, so
   * changes made to it before build still show up.
   */
  class Builder : Message.Builder<Contact, Builder>() {
    @JvmField
    var contact_token: String? = null

    @JvmField
    var display_name: String? = null

    @JvmField
    var profile: CustomerProfile? = null

    @JvmField
    var created_at_ms: Long? = null

    @JvmField
    var group: List<Group> = emptyList()

    @JvmField
    var note: List<Note> = emptyList()

    @JvmField
    var attachments: List<Attachment> = emptyList()

    @JvmField
    var frequent_items: List<FrequentItem> = emptyList()

    @JvmField
    var buyer_summary: BuyerSummary? = null

    @JvmField
    var creation_source: String? = null

    @JvmField
    var schema_version: String? = null

    @JvmField
    var instruments_on_file: InstrumentsOnFile? = null

    @JvmField
    var app_fields: List<AppField> = emptyList()

    @JvmField
    var attributes: List<Contact.Attribute> = emptyList()

    @JvmField
    var email_subscriptions: EmailSubscriptions? = null

    @JvmField
    var phone_token: String? = null

    @JvmField
    var email_token: String? = null

    fun contact_token(contact_token: String?): Builder {
      this.contact_token = contact_token
      return this
    }

    fun display_name(display_name: String?): Builder {
      this.display_name = display_name
      return this
    }

    fun profile(profile: CustomerProfile?): Builder {
      this.profile = profile
      return this
    }

    fun created_at_ms(created_at_ms: Long?): Builder {
      this.created_at_ms = created_at_ms
      return this
    }

    fun group(group: List<Group>): Builder {
      // Throws when an element is null, so a bad list fails at set time rather than at build.
      checkElementsNotNull(group)
      this.group = group
      return this
    }

    fun note(note: List<Note>): Builder {
      checkElementsNotNull(note)
      this.note = note
      return this
    }

    fun attachments(attachments: List<Attachment>): Builder {
      checkElementsNotNull(attachments)
      this.attachments = attachments
      return this
    }

    fun frequent_items(frequent_items: List<FrequentItem>): Builder {
      checkElementsNotNull(frequent_items)
      this.frequent_items = frequent_items
      return this
    }

    fun buyer_summary(buyer_summary: BuyerSummary?): Builder {
      this.buyer_summary = buyer_summary
      return this
    }

    fun creation_source(creation_source: String?): Builder {
      this.creation_source = creation_source
      return this
    }

    fun schema_version(schema_version: String?): Builder {
      this.schema_version = schema_version
      return this
    }

    fun instruments_on_file(instruments_on_file: InstrumentsOnFile?): Builder {
      this.instruments_on_file = instruments_on_file
      return this
    }

    fun app_fields(app_fields: List<AppField>): Builder {
      checkElementsNotNull(app_fields)
      this.app_fields = app_fields
      return this
    }

    fun attributes(attributes: List<Contact.Attribute>): Builder {
      checkElementsNotNull(attributes)
      this.attributes = attributes
      return this
    }

    fun email_subscriptions(email_subscriptions: EmailSubscriptions?): Builder {
      this.email_subscriptions = email_subscriptions
      return this
    }

    fun phone_token(phone_token: String?): Builder {
      this.phone_token = phone_token
      return this
    }

    fun email_token(email_token: String?): Builder {
      this.email_token = email_token
      return this
    }

    // Each call makes a new Contact from the current values, so the builder can be changed and
    // built again.
    override fun build(): Contact = Contact(
      contact_token = contact_token,
      display_name = display_name,
      profile = profile,
      created_at_ms = created_at_ms,
      group = group,
      note = note,
      attachments = attachments,
      frequent_items = frequent_items,
      buyer_summary = buyer_summary,
      creation_source = creation_source,
      schema_version = schema_version,
      instruments_on_file = instruments_on_file,
      app_fields = app_fields,
      attributes = attributes,
      email_subscriptions = email_subscriptions,
      phone_token = phone_token,
      email_token = email_token,
      unknownFields = buildUnknownFields()
    )
  }

  /**
   * The value of one of the merchant's own profile fields on this contact: the field's key, name
   * and type, and its value.
   */
  class Attribute(
    key: String? = null,
    name: String? = null,
    type: AttributeSchema.Type? = null,
    data_: Contact.Attribute.Data? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Attribute, Attribute.Builder>(ADAPTER, unknownFields) {
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    /**
     * Printed through sanitize and kept unchanged by redact.
     */
    @JvmField
    val key: String? = key

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = name

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.client.rolodex.AttributeSchema\$Type#ADAPTER"
    )
    /**
     * Null both when the tag is absent and when the wire carried a number that
     * AttributeSchema.Type has no constant for. In the second case, decode keeps the number in the
     * unknown bytes.
     */
    @JvmField
    val type: AttributeSchema.Type? = type

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.protos.client.rolodex.Contact\$Attribute\$Data#ADAPTER"
    )
    /**
     * Holds the value itself, as a Data message. redact passes it through Data's adapter.
     */
    @JvmField
    val data_: Contact.Attribute.Data? = data_

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.key = key
      builder.name = name
      builder.type = type
      builder.data_ = data_
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Attribute) return false
      if (unknownFields() != other.unknownFields()) return false
      if (key != other.key) return false
      if (name != other.name) return false
      if (type != other.type) return false
      if (data_ != other.data_) return false
      return true
    }

    /**
     * The same cached mix as Contact's, over key, name, type and data_ in that order. An enum's
     * hash is its identity hash, so the result can differ between runs of the program.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (key?.hashCode() ?: 0)
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (type?.hashCode() ?: 0)
        result = result * 37 + (data_?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (key != null) result += """key=${sanitize(key)}"""
      if (name != null) result += """name=${sanitize(name)}"""
      if (type != null) result += """type=$type"""
      if (data_ != null) result += """data_=$data_"""
      return result.joinToString(prefix = "Attribute{", separator = ", ", postfix = "}")
    }

    fun copy(
      key: String? = this.key,
      name: String? = this.name,
      type: AttributeSchema.Type? = this.type,
      data_: Contact.Attribute.Data? = this.data_,
      unknownFields: ByteString = this.unknownFields()
    ): Attribute = Attribute(key, name, type, data_, unknownFields)

    /**
     * Unlike Contact's builder, this one has no list fields, so no setter checks its input.
     */
    class Builder : Message.Builder<Attribute, Builder>() {
      @JvmField
      var key: String? = null

      @JvmField
      var name: String? = null

      @JvmField
      var type: AttributeSchema.Type? = null

      @JvmField
      var data_: Contact.Attribute.Data? = null

      fun key(key: String?): Builder {
        this.key = key
        return this
      }

      fun name(name: String?): Builder {
        this.name = name
        return this
      }

      fun type(type: AttributeSchema.Type?): Builder {
        this.type = type
        return this
      }

      fun data_(data_: Contact.Attribute.Data?): Builder {
        this.data_ = data_
        return this
      }

      override fun build(): Attribute = Attribute(
        key = key,
        name = name,
        type = type,
        data_ = data_,
        unknownFields = buildUnknownFields()
      )
    }

    /**
     * A profile field's value, in the form of its type.
     */
    class Data(
      text: String? = null,
      number: String? = null,
      boolean_: Boolean? = null,
      address: GlobalAddress? = null,
      enum_values: List<String> = emptyList(),
      unknownFields: ByteString = ByteString.EMPTY
    ) : AndroidMessage<Data, Data.Builder>(ADAPTER, unknownFields) {
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      @JvmField
      val text: String? = text

      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING"
      )
      /**
       * Kept as a string, not parsed. toString sanitizes it just like text.
       */
      @JvmField
      val number: String? = number

      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL"
      )
      /**
       * Nullable, so false and absent stay distinct. False is written as tag 3 with value 0, while
       * null writes nothing.
       */
      @JvmField
      val boolean_: Boolean? = boolean_

      @field:WireField(
        tag = 4,
        adapter = "com.squareup.protos.common.location.GlobalAddress#ADAPTER"
      )
      @JvmField
      val address: GlobalAddress? = address

      @field:WireField(
        tag = 5,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED
      )
      /**
       * Each value is written as its own tag 5 entry, in list order, and decode appends them back
       * in the order read.
       */
      @JvmField
      val enum_values: List<String> = immutableCopyOf("enum_values", enum_values)

      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.text = text
        builder.number = number
        builder.boolean_ = boolean_
        builder.address = address
        builder.enum_values = enum_values
        builder.addUnknownFields(unknownFields())
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Data) return false
        if (unknownFields() != other.unknownFields()) return false
        if (text != other.text) return false
        if (number != other.number) return false
        if (boolean_ != other.boolean_) return false
        if (address != other.address) return false
        if (enum_values != other.enum_values) return false
        return true
      }

      override fun hashCode(): Int {
        var result = super.hashCode
        if (result == 0) {
          result = unknownFields().hashCode()
          result = result * 37 + (text?.hashCode() ?: 0)
          result = result * 37 + (number?.hashCode() ?: 0)
          result = result * 37 + (boolean_?.hashCode() ?: 0)
          result = result * 37 + (address?.hashCode() ?: 0)
          result = result * 37 + enum_values.hashCode()
          super.hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (text != null) result += """text=${sanitize(text)}"""
        if (number != null) result += """number=${sanitize(number)}"""
        if (boolean_ != null) result += """boolean_=$boolean_"""
        if (address != null) result += """address=$address"""
        // Prints as a plain list, without sanitize on its elements.
        if (enum_values.isNotEmpty()) result += """enum_values=$enum_values"""
        return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
      }

      fun copy(
        text: String? = this.text,
        number: String? = this.number,
        boolean_: Boolean? = this.boolean_,
        address: GlobalAddress? = this.address,
        enum_values: List<String> = this.enum_values,
        unknownFields: ByteString = this.unknownFields()
      ): Data = Data(text, number, boolean_, address, enum_values, unknownFields)

      /**
       * Of this builder's setters, only enum_values checks its input, rejecting null elements.
       */
      class Builder : Message.Builder<Data, Builder>() {
        @JvmField
        var text: String? = null

        @JvmField
        var number: String? = null

        @JvmField
        var boolean_: Boolean? = null

        @JvmField
        var address: GlobalAddress? = null

        @JvmField
        var enum_values: List<String> = emptyList()

        fun text(text: String?): Builder {
          this.text = text
          return this
        }

        fun number(number: String?): Builder {
          this.number = number
          return this
        }

        fun boolean_(boolean_: Boolean?): Builder {
          this.boolean_ = boolean_
          return this
        }

        fun address(address: GlobalAddress?): Builder {
          this.address = address
          return this
        }

        fun enum_values(enum_values: List<String>): Builder {
          checkElementsNotNull(enum_values)
          this.enum_values = enum_values
          return this
        }

        override fun build(): Data = Data(
          text = text,
          number = number,
          boolean_ = boolean_,
          address = address,
          enum_values = enum_values,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        /**
         * Declared before CREATOR, which reads it during the same companion initialization.
         * Swapping the two would hand CREATOR a null adapter.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<Data> = object : ProtoAdapter<Data>(
          FieldEncoding.LENGTH_DELIMITED,
          Data::class,
          "type.googleapis.com/squareup.client.rolodex.Contact.Attribute.Data",
          Syntax.PROTO_2,
          null
        ) {
          // Example: with text hi and boolean_ true and nothing else set, the size is 6 bytes plus
          // the unknown bytes. Text takes 4: tag, length 2 and two bytes. The boolean takes 2: a
          // tag and one varint byte.
          override fun encodedSize(value: Data): Int {
            var size = value.unknownFields().size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.text)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.number)
            size += ProtoAdapter.BOOL.encodedSizeWithTag(3, value.boolean_)
            size += GlobalAddress.ADAPTER.encodedSizeWithTag(4, value.address)
            // Sums a tag, a length and the bytes for each element. An empty list adds 0, but an
            // empty string in the list still costs 2 bytes.
            size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(5, value.enum_values)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Data) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.text)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.number)
            ProtoAdapter.BOOL.encodeWithTag(writer, 3, value.boolean_)
            GlobalAddress.ADAPTER.encodeWithTag(writer, 4, value.address)
            ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 5, value.enum_values)
            // Unknown bytes go last, after all known tags.
            writer.writeBytes(value.unknownFields())
          }

          override fun decode(reader: ProtoReader): Data {
            var text: String? = null
            var number: String? = null
            var boolean_: Boolean? = null
            var address: GlobalAddress? = null
            // Starts empty, so an absent tag 5 yields an empty list, never null. Tags 1 to 4 below
            // overwrite their locals, while tag 5 appends.
            val enum_values = mutableListOf<String>()
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> text = ProtoAdapter.STRING.decode(reader)
                2 -> number = ProtoAdapter.STRING.decode(reader)
                3 -> boolean_ = ProtoAdapter.BOOL.decode(reader)
                4 -> address = GlobalAddress.ADAPTER.decode(reader)
                5 -> enum_values.add(ProtoAdapter.STRING.decode(reader))
                else -> reader.readUnknownField(tag)
              }
            }
            return Data(
              text = text,
              number = number,
              boolean_ = boolean_,
              address = address,
              enum_values = enum_values,
              unknownFields = unknownFields
            )
          }

          // Redacts only the address and drops the unknown bytes. text, number, boolean_ and
          // enum_values stay as they are.
          override fun redact(value: Data): Data = value.copy(
            address = value.address?.let(GlobalAddress.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Data> = AndroidMessage.newCreator(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Attribute> = object : ProtoAdapter<Attribute>(
        FieldEncoding.LENGTH_DELIMITED,
        Attribute::class,
        "type.googleapis.com/squareup.client.rolodex.Contact.Attribute",
        Syntax.PROTO_2,
        null
      ) {
        // A null type or data_ adds 0. A set type costs its tag byte plus the varint of the enum's
        // number.
        override fun encodedSize(value: Attribute): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.key)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.name)
          size += AttributeSchema.Type.ADAPTER.encodedSizeWithTag(3, value.type)
          // Data's own size covers its fields. encodedSizeWithTag adds the tag and the length
          // prefix around it.
          size += Contact.Attribute.Data.ADAPTER.encodedSizeWithTag(4, value.data_)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Attribute) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.key)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.name)
          AttributeSchema.Type.ADAPTER.encodeWithTag(writer, 3, value.type)
          Contact.Attribute.Data.ADAPTER.encodeWithTag(writer, 4, value.data_)
          writer.writeBytes(value.unknownFields())
        }

        override fun decode(reader: ProtoReader): Attribute {
          var key: String? = null
          var name: String? = null
          var type: AttributeSchema.Type? = null
          var data_: Contact.Attribute.Data? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> key = ProtoAdapter.STRING.decode(reader)
              2 -> name = ProtoAdapter.STRING.decode(reader)
              // A number with no AttributeSchema.Type constant raises
              // EnumConstantNotFoundException. The catch stores that number as an unknown varint
              // under tag 3, so type stays null while encode still writes the number back with the
              // unknown bytes. For example, number 99 decodes to type null and re-encodes as tag
              // 3, value 99, after key, name and data_.
              3 -> try { type = AttributeSchema.Type.ADAPTER.decode(reader) } catch (e: ProtoAdapter.EnumConstantNotFoundException) { reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong()) }
              4 -> data_ = Contact.Attribute.Data.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Attribute(
            key = key,
            name = name,
            type = type,
            data_ = data_,
            unknownFields = unknownFields
          )
        }

        // Redacts data_ through Data's adapter and drops the unknown bytes, which also drops any
        // unrecognized type number kept by decode. key, name and type are kept.
        override fun redact(value: Attribute): Attribute = value.copy(
          data_ = value.data_?.let(Contact.Attribute.Data.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Attribute> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * Read by CREATOR during the same companion initialization, so it must stay declared first.
     * The type URL names the message when it is packed into a protobuf Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Contact> = object : ProtoAdapter<Contact>(
      FieldEncoding.LENGTH_DELIMITED,
      Contact::class,
      "type.googleapis.com/squareup.client.rolodex.Contact",
      Syntax.PROTO_2,
      null
    ) {
      // Must equal what encode writes, since an enclosing message or writer uses it as the length
      // prefix. A null single field adds 0. Each list element adds its own tag and length prefix,
      // so three groups cost three tags.
      override fun encodedSize(value: Contact): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.contact_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.display_name)
        size += CustomerProfile.ADAPTER.encodedSizeWithTag(3, value.profile)
        size += ProtoAdapter.INT64.encodedSizeWithTag(4, value.created_at_ms)
        // asRepeated sizes each group as a separate tag 5 entry, because message elements are
        // never packed.
        size += Group.ADAPTER.asRepeated().encodedSizeWithTag(5, value.group)
        size += Note.ADAPTER.asRepeated().encodedSizeWithTag(6, value.note)
        size += Attachment.ADAPTER.asRepeated().encodedSizeWithTag(7, value.attachments)
        size += FrequentItem.ADAPTER.asRepeated().encodedSizeWithTag(8, value.frequent_items)
        size += BuyerSummary.ADAPTER.encodedSizeWithTag(9, value.buyer_summary)
        size += ProtoAdapter.STRING.encodedSizeWithTag(10, value.creation_source)
        size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.schema_version)
        size += InstrumentsOnFile.ADAPTER.encodedSizeWithTag(12, value.instruments_on_file)
        size += AppField.ADAPTER.asRepeated().encodedSizeWithTag(13, value.app_fields)
        size += Contact.Attribute.ADAPTER.asRepeated().encodedSizeWithTag(14, value.attributes)
        size += EmailSubscriptions.ADAPTER.encodedSizeWithTag(15, value.email_subscriptions)
        size += ProtoAdapter.STRING.encodedSizeWithTag(16, value.phone_token)
        size += ProtoAdapter.STRING.encodedSizeWithTag(17, value.email_token)
        return size
      }

      // Writes tags 1 through 17 in order, then the unknown bytes. Re-encoding a decoded message
      // can therefore reorder tags relative to the input while keeping their values.
      override fun encode(writer: ProtoWriter, value: Contact) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.contact_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.display_name)
        CustomerProfile.ADAPTER.encodeWithTag(writer, 3, value.profile)
        ProtoAdapter.INT64.encodeWithTag(writer, 4, value.created_at_ms)
        Group.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.group)
        Note.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.note)
        Attachment.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.attachments)
        FrequentItem.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.frequent_items)
        BuyerSummary.ADAPTER.encodeWithTag(writer, 9, value.buyer_summary)
        ProtoAdapter.STRING.encodeWithTag(writer, 10, value.creation_source)
        ProtoAdapter.STRING.encodeWithTag(writer, 11, value.schema_version)
        InstrumentsOnFile.ADAPTER.encodeWithTag(writer, 12, value.instruments_on_file)
        AppField.ADAPTER.asRepeated().encodeWithTag(writer, 13, value.app_fields)
        Contact.Attribute.ADAPTER.asRepeated().encodeWithTag(writer, 14, value.attributes)
        EmailSubscriptions.ADAPTER.encodeWithTag(writer, 15, value.email_subscriptions)
        ProtoAdapter.STRING.encodeWithTag(writer, 16, value.phone_token)
        ProtoAdapter.STRING.encodeWithTag(writer, 17, value.email_token)
        writer.writeBytes(value.unknownFields())
      }

      override fun decode(reader: ProtoReader): Contact {
        var contact_token: String? = null
        var display_name: String? = null
        var profile: CustomerProfile? = null
        var created_at_ms: Long? = null
        val group = mutableListOf<Group>()
        val note = mutableListOf<Note>()
        val attachments = mutableListOf<Attachment>()
        val frequent_items = mutableListOf<FrequentItem>()
        var buyer_summary: BuyerSummary? = null
        var creation_source: String? = null
        var schema_version: String? = null
        var instruments_on_file: InstrumentsOnFile? = null
        val app_fields = mutableListOf<AppField>()
        val attributes = mutableListOf<Contact.Attribute>()
        var email_subscriptions: EmailSubscriptions? = null
        var phone_token: String? = null
        var email_token: String? = null
        // Repeated tags append to their lists in arrival order. Single-valued tags overwrite, so
        // the last occurrence wins. Unmatched tags are saved and returned as unknownFields.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> contact_token = ProtoAdapter.STRING.decode(reader)
            2 -> display_name = ProtoAdapter.STRING.decode(reader)
            // A second tag 3 replaces the earlier profile rather than merging into it.
            3 -> profile = CustomerProfile.ADAPTER.decode(reader)
            4 -> created_at_ms = ProtoAdapter.INT64.decode(reader)
            5 -> group.add(Group.ADAPTER.decode(reader))
            6 -> note.add(Note.ADAPTER.decode(reader))
            7 -> attachments.add(Attachment.ADAPTER.decode(reader))
            8 -> frequent_items.add(FrequentItem.ADAPTER.decode(reader))
            9 -> buyer_summary = BuyerSummary.ADAPTER.decode(reader)
            10 -> creation_source = ProtoAdapter.STRING.decode(reader)
            11 -> schema_version = ProtoAdapter.STRING.decode(reader)
            12 -> instruments_on_file = InstrumentsOnFile.ADAPTER.decode(reader)
            13 -> app_fields.add(AppField.ADAPTER.decode(reader))
            14 -> attributes.add(Contact.Attribute.ADAPTER.decode(reader))
            15 -> email_subscriptions = EmailSubscriptions.ADAPTER.decode(reader)
            16 -> phone_token = ProtoAdapter.STRING.decode(reader)
            17 -> email_token = ProtoAdapter.STRING.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // The constructor copies the mutable lists built above into read-only ones.
        return Contact(
          contact_token = contact_token,
          display_name = display_name,
          profile = profile,
          created_at_ms = created_at_ms,
          group = group,
          note = note,
          attachments = attachments,
          frequent_items = frequent_items,
          buyer_summary = buyer_summary,
          creation_source = creation_source,
          schema_version = schema_version,
          instruments_on_file = instruments_on_file,
          app_fields = app_fields,
          attributes = attributes,
          email_subscriptions = email_subscriptions,
          phone_token = phone_token,
          email_token = email_token,
          unknownFields = unknownFields
        )
      }

      // Redacts each nested message and every list element through their adapters, and drops the
      // unknown bytes. The strings, created_at_ms and email_subscriptions are copied unchanged.
      override fun redact(value: Contact): Contact = value.copy(
        profile = value.profile?.let(CustomerProfile.ADAPTER::redact),
        group = value.group.redactElements(Group.ADAPTER),
        note = value.note.redactElements(Note.ADAPTER),
        attachments = value.attachments.redactElements(Attachment.ADAPTER),
        frequent_items = value.frequent_items.redactElements(FrequentItem.ADAPTER),
        buyer_summary = value.buyer_summary?.let(BuyerSummary.ADAPTER::redact),
        instruments_on_file = value.instruments_on_file?.let(InstrumentsOnFile.ADAPTER::redact),
        app_fields = value.app_fields.redactElements(AppField.ADAPTER),
        attributes = value.attributes.redactElements(Contact.Attribute.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels by encoding through ADAPTER, and unparceling decodes. So unknown bytes survive the
     * round trip, along with every known field.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Contact> = AndroidMessage.newCreator(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
