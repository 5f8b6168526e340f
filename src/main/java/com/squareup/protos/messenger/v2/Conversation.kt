/*
 * Models a seller's conversation with customers as an immutable proto2 message, with two nested
 * messages, DisplayName and Customer, that follow the same pattern. A value comes from the
 * constructor, from copy, or from a Builder obtained through newBuilder. The companion ADAPTER
 * reads and writes the wire format, and it also backs Android parceling through CREATOR. Decoding
 * gathers tags into locals and then calls the constructor, so every instance passes through the
 * same constructor checks; encoding writes fields in tag order and then appends any unknown fields
 * it carried in. Equality and hashing cover unknown fields but toString leaves them out, so adding
 * a field means updating those methods, copy, the Builder and the adapter together.
 */
package com.squareup.protos.messenger.v2

import android.os.Parcelable
import com.squareup.wire.AndroidMessage
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import com.squareup.wire.internal.checkElementsNotNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString

/**
 * The seller's conversation with one or more customers, over their transcripts.
 */
class Conversation(
  id: String? = null,
  display_name: DisplayName? = null,
  conversation_customers: List<Customer> = emptyList(),
  owned_transcripts: List<Transcript> = emptyList(),
  shared_transcripts: List<Transcript> = emptyList(),
  preview_utterance: Utterance? = null,
  read: Boolean? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : AndroidMessage<Conversation, Conversation.Builder>(ADAPTER, unknownFields) {

  /**
   * Tag 1 is read and written as a proto string; null means the field was absent on the wire, and
   * a null id is not encoded at all.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  @JvmField
  val id: String? = id

  /**
   * Tag 2 holds a nested DisplayName encoded through that class's ADAPTER; the adapter string uses
   * an escaped dollar sign because that is the nested class's JVM binary name.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.messenger.v2.Conversation\$DisplayName#ADAPTER"
  )
  @JvmField
  val display_name: DisplayName? = display_name

  /**
   * Tag 3 is repeated, so each Customer is written as its own tagged entry; the list itself is
   * never null and defaults to empty.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.messenger.v2.Conversation\$Customer#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * immutableCopyOf is given the field name, which it uses in its error when the list holds a null
   * element.
   */
  @JvmField
  val conversation_customers: List<Customer> = immutableCopyOf("conversation_customers", conversation_customers)

  /**
   * Tags 4 and 5 both carry Transcript messages through the same adapter, so only the tag number
   * tells owned from shared; swapping the numbers would move transcripts between the two lists on
   * decode without any error.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.messenger.v2.Transcript#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val owned_transcripts: List<Transcript> = immutableCopyOf("owned_transcripts", owned_transcripts)

  @field:WireField(
    tag = 5,
    adapter = "com.squareup.protos.messenger.v2.Transcript#ADAPTER",
    label = WireField.Label.REPEATED
  )
  @JvmField
  val shared_transcripts: List<Transcript> = immutableCopyOf("shared_transcripts", shared_transcripts)

  @field:WireField(
    tag = 6,
    adapter = "com.squareup.protos.messenger.v2.Utterance#ADAPTER"
  )
  @JvmField
  val preview_utterance: Utterance? = preview_utterance

  /**
   * A nullable Boolean, so an absent flag (null) stays distinct from an explicit false both in
   * memory and on the wire.
   */
  @field:WireField(
    tag = 7,
    adapter = "com.squareup.wire.ProtoAdapter#BOOL"
  )
  @JvmField
  val read: Boolean? = read

  /**
   * Seeds a fresh Builder with every current field, including the unknown fields, so build() on an
   * unchanged builder gives a message equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.id = id
    builder.display_name = display_name
    builder.conversation_customers = conversation_customers
    builder.owned_transcripts = owned_transcripts
    builder.shared_transcripts = shared_transcripts
    builder.preview_utterance = preview_utterance
    builder.read = read
    builder.addUnknownFields(unknownFields())
    return builder
  }

  /**
   * Unknown fields are compared first, so two messages that differ only in fields this class
   * doesn't know are unequal. List fields compare element by element in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Conversation) return false
    if (unknownFields() != other.unknownFields()) return false
    if (id != other.id) return false
    if (display_name != other.display_name) return false
    if (conversation_customers != other.conversation_customers) return false
    if (owned_transcripts != other.owned_transcripts) return false
    if (shared_transcripts != other.shared_transcripts) return false
    if (preview_utterance != other.preview_utterance) return false
    if (read != other.read) return false
    return true
  }

  /**
   * The hash is cached in the base class's hashCode slot, where 0 means not yet computed; a
   * message whose hash is really 0 is recomputed on each call, which stays correct because the
   * fields never change. Each step multiplies by 37 and adds the next field's hash, with null
   * counting as 0.
   */
  override fun hashCode(): Int {
    var result = super.hashCode
    if (result == 0) {
      result = unknownFields().hashCode()
      result = result * 37 + (id?.hashCode() ?: 0)
      result = result * 37 + (display_name?.hashCode() ?: 0)
      result = result * 37 + conversation_customers.hashCode()
      result = result * 37 + owned_transcripts.hashCode()
      result = result * 37 + shared_transcripts.hashCode()
      result = result * 37 + (preview_utterance?.hashCode() ?: 0)
      result = result * 37 + (read?.hashCode() ?: 0)
      super.hashCode = result
    }
    return result
  }

  /**
   * Only set fields are listed: nulls and empty lists are skipped and unknown fields never appear,
   * so a message with nothing set prints as Conversation{}. The id goes through sanitize, while
   * nested messages and lists print through their own toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (id != null) result += """id=${sanitize(id)}"""
    if (display_name != null) result += """display_name=$display_name"""
    if (conversation_customers.isNotEmpty()) result += """conversation_customers=$conversation_customers"""
    if (owned_transcripts.isNotEmpty()) result += """owned_transcripts=$owned_transcripts"""
    if (shared_transcripts.isNotEmpty()) result += """shared_transcripts=$shared_transcripts"""
    if (preview_utterance != null) result += """preview_utterance=$preview_utterance"""
    if (read != null) result += """read=$read"""
    return result.joinToString(prefix = "Conversation{", separator = ", ", postfix = "}")
  }

  /**
   * Every argument defaults to the current value, so copy(read = true) changes only that flag and
   * keeps the unknown fields; the result goes through the constructor, so list arguments get the
   * same null-element check.
   */
  fun copy(
    id: String? = this.id,
    display_name: DisplayName? = this.display_name,
    conversation_customers: List<Customer> = this.conversation_customers,
    owned_transcripts: List<Transcript> = this.owned_transcripts,
    shared_transcripts: List<Transcript> = this.shared_transcripts,
    preview_utterance: Utterance? = this.preview_utterance,
    read: Boolean? = this.read,
    unknownFields: ByteString = this.unknownFields()
  ): Conversation = Conversation(id, display_name, conversation_customers, owned_transcripts, shared_transcripts, preview_utterance, read, unknownFields)

  /**
   * A mutable staging area with one public field and one chaining setter per message field; values
   * are checked only by the list setters and by build().
   */
  class Builder : Message.Builder<Conversation, Builder>() {
    @JvmField
    var id: String? = null

    @JvmField
    var display_name: DisplayName? = null

    @JvmField
    var conversation_customers: List<Customer> = emptyList()

    @JvmField
    var owned_transcripts: List<Transcript> = emptyList()

    @JvmField
    var shared_transcripts: List<Transcript> = emptyList()

    @JvmField
    var preview_utterance: Utterance? = null

    @JvmField
    var read: Boolean? = null

    fun id(id: String?): Builder {
      this.id = id
      return this
    }

    fun display_name(display_name: DisplayName?): Builder {
      this.display_name = display_name
      return this
    }

    // Rejects a list with a null element as soon as it is set, earlier than the constructor would.
    // Assigning the public field directly skips this check and leaves it to build().
    fun conversation_customers(conversation_customers: List<Customer>): Builder {
      checkElementsNotNull(conversation_customers)
      this.conversation_customers = conversation_customers
      return this
    }

    fun owned_transcripts(owned_transcripts: List<Transcript>): Builder {
      checkElementsNotNull(owned_transcripts)
      this.owned_transcripts = owned_transcripts
      return this
    }

    fun shared_transcripts(shared_transcripts: List<Transcript>): Builder {
      checkElementsNotNull(shared_transcripts)
      this.shared_transcripts = shared_transcripts
      return this
    }

    fun preview_utterance(preview_utterance: Utterance?): Builder {
      this.preview_utterance = preview_utterance
      return this
    }

    fun read(read: Boolean?): Builder {
      this.read = read
      return this
    }

    // Combines the staged values with any unknown fields added through addUnknownFields, such as
    // those newBuilder carries over.
    override fun build(): Conversation = Conversation(
      id = id,
      display_name = display_name,
      conversation_customers = conversation_customers,
      owned_transcripts = owned_transcripts,
      shared_transcripts = shared_transcripts,
      preview_utterance = preview_utterance,
      read = read,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    /**
     * The one codec for this message. It is LENGTH_DELIMITED because a message nested inside
     * another is framed by its byte length, and the type URL identifies the message when it is
     * packed into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<Conversation> = object : ProtoAdapter<Conversation>(
      FieldEncoding.LENGTH_DELIMITED,
      Conversation::class,
      "type.googleapis.com/squareup.messenger.v2.Conversation",
      Syntax.PROTO_2,
      null
    ) {
      // Sums the bytes that encode() will write, field by field in the same tag order plus the raw
      // unknown fields; null and empty fields add 0. The two methods must change together, or the
      // length prefix a parent message writes will not match the bytes that follow.
      override fun encodedSize(value: Conversation): Int {
        var size = value.unknownFields().size
        size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.id)
        size += DisplayName.ADAPTER.encodedSizeWithTag(2, value.display_name)
        size += Customer.ADAPTER.asRepeated().encodedSizeWithTag(3, value.conversation_customers)
        size += Transcript.ADAPTER.asRepeated().encodedSizeWithTag(4, value.owned_transcripts)
        size += Transcript.ADAPTER.asRepeated().encodedSizeWithTag(5, value.shared_transcripts)
        size += Utterance.ADAPTER.encodedSizeWithTag(6, value.preview_utterance)
        size += ProtoAdapter.BOOL.encodedSizeWithTag(7, value.read)
        return size
      }

      // Known fields are written in ascending tag order and the unknown-field bytes last, so
      // fields from a newer sender survive a decode and encode round trip; null values and empty
      // lists write nothing.
      override fun encode(writer: ProtoWriter, value: Conversation) {
        ProtoAdapter.STRING.encodeWithTag(writer, 1, value.id)
        DisplayName.ADAPTER.encodeWithTag(writer, 2, value.display_name)
        Customer.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.conversation_customers)
        Transcript.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.owned_transcripts)
        Transcript.ADAPTER.asRepeated().encodeWithTag(writer, 5, value.shared_transcripts)
        Utterance.ADAPTER.encodeWithTag(writer, 6, value.preview_utterance)
        ProtoAdapter.BOOL.encodeWithTag(writer, 7, value.read)
        writer.writeBytes(value.unknownFields())
      }

      // Starts every singular field at null and every list empty, so a field missing from the
      // stream stays absent in the result.
      override fun decode(reader: ProtoReader): Conversation {
        var id: String? = null
        var display_name: DisplayName? = null
        val conversation_customers = mutableListOf<Customer>()
        val owned_transcripts = mutableListOf<Transcript>()
        val shared_transcripts = mutableListOf<Transcript>()
        var preview_utterance: Utterance? = null
        var read: Boolean? = null
        // forEachTag runs the block once per field on the wire and returns the bytes of every
        // field sent to readUnknownField. A singular tag seen twice keeps the later value, while a
        // repeated tag appends: three tag-3 entries give a list of three customers in wire order.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> id = ProtoAdapter.STRING.decode(reader)
            2 -> display_name = DisplayName.ADAPTER.decode(reader)
            3 -> conversation_customers.add(Customer.ADAPTER.decode(reader))
            4 -> owned_transcripts.add(Transcript.ADAPTER.decode(reader))
            5 -> shared_transcripts.add(Transcript.ADAPTER.decode(reader))
            6 -> preview_utterance = Utterance.ADAPTER.decode(reader)
            7 -> read = ProtoAdapter.BOOL.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return Conversation(
          id = id,
          display_name = display_name,
          conversation_customers = conversation_customers,
          owned_transcripts = owned_transcripts,
          shared_transcripts = shared_transcripts,
          preview_utterance = preview_utterance,
          read = read,
          unknownFields = unknownFields
        )
      }

      // Nested messages and every list element go through their own adapter's redact, and unknown
      // fields are dropped because their content can't be checked; id and read are kept because no
      // field here is marked for redaction.
      override fun redact(value: Conversation): Conversation = value.copy(
        display_name = value.display_name?.let(DisplayName.ADAPTER::redact),
        conversation_customers = value.conversation_customers.redactElements(Customer.ADAPTER),
        owned_transcripts = value.owned_transcripts.redactElements(Transcript.ADAPTER),
        shared_transcripts = value.shared_transcripts.redactElements(Transcript.ADAPTER),
        preview_utterance = value.preview_utterance?.let(Utterance.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Lets Android rebuild the message from a Parcel; AndroidMessage parcels it as ADAPTER bytes,
     * so parceling follows the same wire format as encode and decode.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Conversation> = AndroidMessage.newCreator(ADAPTER)

    /**
     * Fixes the Java serialization version of the class.
     */
    private const val serialVersionUID: Long = 0L
  }

  /**
   * The name the conversation is shown under, and its initials.
   */
  class DisplayName(
    name: String? = null,
    initials: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<DisplayName, DisplayName.Builder>(ADAPTER, unknownFields) {

    /**
     * Tag 1 and tag 2 are both optional strings, told apart on the wire only by their tag numbers.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val name: String? = name

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val initials: String? = initials

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.name = name
      builder.initials = initials
      builder.addUnknownFields(unknownFields())
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DisplayName) return false
      if (unknownFields() != other.unknownFields()) return false
      if (name != other.name) return false
      if (initials != other.initials) return false
      return true
    }

    /**
     * Uses the same cached 37-multiplier scheme as the outer class. With unknown-field hash u and
     * both strings null, the result is (u*37+0)*37+0 = 1369u.
     */
    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (name?.hashCode() ?: 0)
        result = result * 37 + (initials?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Both strings go through sanitize, and a DisplayName with neither set prints as
     * DisplayName{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (name != null) result += """name=${sanitize(name)}"""
      if (initials != null) result += """initials=${sanitize(initials)}"""
      return result.joinToString(prefix = "DisplayName{", separator = ", ", postfix = "}")
    }

    fun copy(
      name: String? = this.name,
      initials: String? = this.initials,
      unknownFields: ByteString = this.unknownFields()
    ): DisplayName = DisplayName(name, initials, unknownFields)

    /**
     * Staging builder whose build() uses whatever unknown fields were added to it, so one obtained
     * from newBuilder keeps them.
     */
    class Builder : Message.Builder<DisplayName, Builder>() {
      @JvmField
      var name: String? = null

      @JvmField
      var initials: String? = null

      fun name(name: String?): Builder {
        this.name = name
        return this
      }

      fun initials(initials: String?): Builder {
        this.initials = initials
        return this
      }

      override fun build(): DisplayName = DisplayName(
        name = name,
        initials = initials,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<DisplayName> = object : ProtoAdapter<DisplayName>(
        FieldEncoding.LENGTH_DELIMITED,
        DisplayName::class,
        "type.googleapis.com/squareup.messenger.v2.Conversation.DisplayName",
        Syntax.PROTO_2,
        null
      ) {
        // Must match encode byte for byte, because the Conversation adapter relies on this size
        // when it frames a nested DisplayName under tag 2.
        override fun encodedSize(value: DisplayName): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.initials)
          return size
        }

        override fun encode(writer: ProtoWriter, value: DisplayName) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.name)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.initials)
          writer.writeBytes(value.unknownFields())
        }

        // If a tag repeats, the later string replaces the earlier one; any other tag is kept as an
        // unknown field.
        override fun decode(reader: ProtoReader): DisplayName {
          var name: String? = null
          var initials: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> name = ProtoAdapter.STRING.decode(reader)
              2 -> initials = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return DisplayName(
            name = name,
            initials = initials,
            unknownFields = unknownFields
          )
        }

        // Keeps name and initials as they are and clears only the unknown fields, since neither
        // field is marked for redaction.
        override fun redact(value: DisplayName): DisplayName = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<DisplayName> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * A customer in the conversation.
   */
  class Customer(
    token: String? = null,
    given_name: String? = null,
    surname: String? = null,
    phone_number: String? = null,
    email_address: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : AndroidMessage<Customer, Customer.Builder>(ADAPTER, unknownFields) {

    /**
     * The five Customer fields are optional strings that only tags 1 to 5 tell apart, so
     * reordering the tags would swap values such as phone number and email address on decode.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val token: String? = token

    @field:WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val given_name: String? = given_name

    @field:WireField(
      tag = 3,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val surname: String? = surname

    @field:WireField(
      tag = 4,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val phone_number: String? = phone_number

    @field:WireField(
      tag = 5,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    @JvmField
    val email_address: String? = email_address

    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.token = token
      builder.given_name = given_name
      builder.surname = surname
      builder.phone_number = phone_number
      builder.email_address = email_address
      builder.addUnknownFields(unknownFields())
      return builder
    }

    /**
     * Both messages must match in their unknown fields and in all five strings; a null field
     * equals only another null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Customer) return false
      if (unknownFields() != other.unknownFields()) return false
      if (token != other.token) return false
      if (given_name != other.given_name) return false
      if (surname != other.surname) return false
      if (phone_number != other.phone_number) return false
      if (email_address != other.email_address) return false
      return true
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields().hashCode()
        result = result * 37 + (token?.hashCode() ?: 0)
        result = result * 37 + (given_name?.hashCode() ?: 0)
        result = result * 37 + (surname?.hashCode() ?: 0)
        result = result * 37 + (phone_number?.hashCode() ?: 0)
        result = result * 37 + (email_address?.hashCode() ?: 0)
        super.hashCode = result
      }
      return result
    }

    /**
     * Each set string goes through sanitize. Null fields are left out, so a customer with only a
     * token prints with just that one entry.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (token != null) result += """token=${sanitize(token)}"""
      if (given_name != null) result += """given_name=${sanitize(given_name)}"""
      if (surname != null) result += """surname=${sanitize(surname)}"""
      if (phone_number != null) result += """phone_number=${sanitize(phone_number)}"""
      if (email_address != null) result += """email_address=${sanitize(email_address)}"""
      return result.joinToString(prefix = "Customer{", separator = ", ", postfix = "}")
    }

    fun copy(
      token: String? = this.token,
      given_name: String? = this.given_name,
      surname: String? = this.surname,
      phone_number: String? = this.phone_number,
      email_address: String? = this.email_address,
      unknownFields: ByteString = this.unknownFields()
    ): Customer = Customer(token, given_name, surname, phone_number, email_address, unknownFields)

    /**
     * Plain setters with no checks, since every field is a nullable string.
     */
    class Builder : Message.Builder<Customer, Builder>() {
      @JvmField
      var token: String? = null

      @JvmField
      var given_name: String? = null

      @JvmField
      var surname: String? = null

      @JvmField
      var phone_number: String? = null

      @JvmField
      var email_address: String? = null

      fun token(token: String?): Builder {
        this.token = token
        return this
      }

      fun given_name(given_name: String?): Builder {
        this.given_name = given_name
        return this
      }

      fun surname(surname: String?): Builder {
        this.surname = surname
        return this
      }

      fun phone_number(phone_number: String?): Builder {
        this.phone_number = phone_number
        return this
      }

      fun email_address(email_address: String?): Builder {
        this.email_address = email_address
        return this
      }

      override fun build(): Customer = Customer(
        token = token,
        given_name = given_name,
        surname = surname,
        phone_number = phone_number,
        email_address = email_address,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Customer> = object : ProtoAdapter<Customer>(
        FieldEncoding.LENGTH_DELIMITED,
        Customer::class,
        "type.googleapis.com/squareup.messenger.v2.Conversation.Customer",
        Syntax.PROTO_2,
        null
      ) {
        // Must match encode exactly, because it sets the length prefix of each tag-3 entry in a
        // Conversation.
        override fun encodedSize(value: Customer): Int {
          var size = value.unknownFields().size
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
          size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.given_name)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.surname)
          size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.phone_number)
          size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.email_address)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Customer) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
          ProtoAdapter.STRING.encodeWithTag(writer, 2, value.given_name)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.surname)
          ProtoAdapter.STRING.encodeWithTag(writer, 4, value.phone_number)
          ProtoAdapter.STRING.encodeWithTag(writer, 5, value.email_address)
          writer.writeBytes(value.unknownFields())
        }

        // Any tag outside 1 to 5 is kept as an unknown field, and a repeated tag keeps its last
        // value.
        override fun decode(reader: ProtoReader): Customer {
          var token: String? = null
          var given_name: String? = null
          var surname: String? = null
          var phone_number: String? = null
          var email_address: String? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> token = ProtoAdapter.STRING.decode(reader)
              2 -> given_name = ProtoAdapter.STRING.decode(reader)
              3 -> surname = ProtoAdapter.STRING.decode(reader)
              4 -> phone_number = ProtoAdapter.STRING.decode(reader)
              5 -> email_address = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Customer(
            token = token,
            given_name = given_name,
            surname = surname,
            phone_number = phone_number,
            email_address = email_address,
            unknownFields = unknownFields
          )
        }

        // Returns the customer with all five strings unchanged, phone number and email address
        // included, and clears only unknown fields, since no field here is marked for redaction.
        override fun redact(value: Customer): Customer = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Customer> = AndroidMessage.newCreator(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }
}
