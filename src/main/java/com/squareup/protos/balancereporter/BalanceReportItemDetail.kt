/*
 * Models the detail view of one balance report row as a tree of immutable proto2 messages. At the
 * root sits a required BalanceReportItem, with an optional PillDetail, a repeated list of line
 * items that each may hold a Description, an ExpenseType and a Timestamp, and an optional Footer
 * with text, a FooterLink and a ButtonAction. Each class pairs a Builder, a copy function and a
 * companion ADAPTER; decode runs from the outer adapter down through every nested one, and redact
 * walks the same tree. Required fields are enforced in both Builder.build and decode, which throw
 * when such a field is missing.
 */
package com.squareup.protos.balancereporter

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
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.missingRequiredFields
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.protos.common.time.DateTime


/**
 * The details of one balance report row.
 */
class BalanceReportItemDetail(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.balancereporter.BalanceReportItem#ADAPTER",
    label = WireField.Label.REQUIRED,
  )
  @JvmField
  val balance_report_item: BalanceReportItem,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.balancereporter.BalanceReportItemDetail\$PillDetail#ADAPTER",
  )
  @JvmField
  val pill_detail: PillDetail? = null,
  line_items: List<BalanceReportItemDetailLineItem> = emptyList(),
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.balancereporter.BalanceReportItemDetail\$Footer#ADAPTER",
  )
  @JvmField
  val footer: Footer? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<BalanceReportItemDetail, BalanceReportItemDetail.Builder>(ADAPTER, unknownFields) {
  /**
   * Tag 3 may appear many times on the wire, one element per occurrence, and the order of arrival
   * becomes the list order. The field defaults to an empty list, so a detail without line items
   * reads as empty rather than null. In that case toString leaves it out and encode writes nothing
   * for it.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.balancereporter.BalanceReportItemDetail\$BalanceReportItemDetailLineItem#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val line_items: List<BalanceReportItemDetailLineItem> = immutableCopyOf("line_items", line_items)

  /**
   * Copies all four fields and the unknown bytes, so build() on the result gives back an equal
   * detail.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.balance_report_item = balance_report_item
    builder.pill_detail = pill_detail
    builder.line_items = line_items
    builder.footer = footer
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is BalanceReportItemDetail) return false
    // Unknown bytes take part in equality. line_items is compared as a list, so order matters: a
    // detail with items [a, b] is not equal to one with [b, a] even when everything else matches.
    if (unknownFields != other.unknownFields) return false
    if (balance_report_item != other.balance_report_item) return false
    if (pill_detail != other.pill_detail) return false
    if (line_items != other.line_items) return false
    if (footer != other.footer) return false
    return true
  }

  override fun hashCode(): Int {
    // Caches in the inherited field, with 0 meaning not computed. The required item always
    // contributes its own hash, and an empty line_items list contributes 1, the hash the List
    // contract gives an empty list. A null pill_detail or footer adds 0.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + balance_report_item.hashCode()
      result = result * 37 + (pill_detail?.hashCode() ?: 0)
      result = result * 37 + line_items.hashCode()
      result = result * 37 + (footer?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // The required item is always printed, while line_items appears only when non-empty. A detail
    // with just its item therefore prints as BalanceReportItemDetail{balance_report_item=...}.
    result += """balance_report_item=${balance_report_item}"""
    if (pill_detail != null) result += """pill_detail=${pill_detail}"""
    if (line_items.isNotEmpty()) result += """line_items=${line_items}"""
    if (footer != null) result += """footer=${footer}"""
    return result.joinToString(prefix = "BalanceReportItemDetail{", separator = ", ", postfix = "}")
  }

  /**
   * Each default is the current value, so copy(footer = null) keeps the item, the pill and the
   * line items and only removes the footer.
   */
  fun copy(
    balance_report_item: BalanceReportItem = this.balance_report_item,
    pill_detail: PillDetail? = this.pill_detail,
    line_items: List<BalanceReportItemDetailLineItem> = this.line_items,
    footer: Footer? = this.footer,
    unknownFields: ByteString = this.unknownFields,
  ): BalanceReportItemDetail = BalanceReportItemDetail(balance_report_item, pill_detail, line_items, footer, unknownFields)

  /**
   * The builder keeps balance_report_item nullable so fields can be filled in any order; the
   * required check waits until build().
   */
  class Builder : Message.Builder<BalanceReportItemDetail, Builder>() {
    @JvmField
    var balance_report_item: BalanceReportItem? = null

    @JvmField
    var pill_detail: PillDetail? = null

    @JvmField
    var line_items: List<BalanceReportItemDetailLineItem> = emptyList()

    @JvmField
    var footer: Footer? = null

    fun balance_report_item(balance_report_item: BalanceReportItem?): Builder {
      this.balance_report_item = balance_report_item
      return this
    }

    fun pill_detail(pill_detail: PillDetail?): Builder {
      this.pill_detail = pill_detail
      return this
    }

    // checkElementsNotNull rejects a list that holds null before the list is stored, so the
    // failure surfaces at this call.
    fun line_items(line_items: List<BalanceReportItemDetailLineItem>): Builder {
      checkElementsNotNull(line_items)
      this.line_items = line_items
      return this
    }

    fun footer(footer: Footer?): Builder {
      this.footer = footer
      return this
    }

    // A builder without balance_report_item fails here: missingRequiredFields supplies the
    // exception and it is thrown. Every other field may stay unset, and line_items defaults to
    // empty.
    override fun build(): BalanceReportItemDetail = BalanceReportItemDetail(
      balance_report_item = balance_report_item ?: throw missingRequiredFields(balance_report_item, "balance_report_item"),
      pill_detail = pill_detail,
      line_items = line_items,
      footer = footer,
      unknownFields = buildUnknownFields()
    )
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<BalanceReportItemDetail> = object : ProtoAdapter<BalanceReportItemDetail>(
      FieldEncoding.LENGTH_DELIMITED,
      BalanceReportItemDetail::class,
      "type.googleapis.com/squareup.balancereporter.BalanceReportItemDetail",
      Syntax.PROTO_2,
      null
    ) {
      // The required item always counts and the null optional parts count 0. The repeated adapter
      // adds one tagged, length-prefixed entry per line item, so an empty list adds 0. The total
      // must match encode because an enclosing message uses it as this detail's length prefix.
      override fun encodedSize(value: BalanceReportItemDetail): Int {
        var size = value.unknownFields.size
        size += BalanceReportItem.ADAPTER.encodedSizeWithTag(1, value.balance_report_item)
        size += PillDetail.ADAPTER.encodedSizeWithTag(2, value.pill_detail)
        size += BalanceReportItemDetailLineItem.ADAPTER.asRepeated().encodedSizeWithTag(3, value.line_items)
        size += Footer.ADAPTER.encodedSizeWithTag(4, value.footer)
        return size
      }

      // Writes tags 1 to 4 in order, with tag 3 once per line item in list order and the unknown
      // bytes last. Decoding the output therefore rebuilds the same list order.
      override fun encode(writer: ProtoWriter, value: BalanceReportItemDetail) {
        BalanceReportItem.ADAPTER.encodeWithTag(writer, 1, value.balance_report_item)
        PillDetail.ADAPTER.encodeWithTag(writer, 2, value.pill_detail)
        BalanceReportItemDetailLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.line_items)
        Footer.ADAPTER.encodeWithTag(writer, 4, value.footer)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): BalanceReportItemDetail {
        var balance_report_item: BalanceReportItem? = null
        var pill_detail: PillDetail? = null
        // Line items are appended in arrival order; tag 3 entries need not sit next to each other
        // on the wire, and each one adds a separate element.
        val line_items = mutableListOf<BalanceReportItemDetailLineItem>()
        var footer: Footer? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // A second tag 1 replaces the first item rather than merging with it, so the last one
            // read wins.
            1 -> balance_report_item = BalanceReportItem.ADAPTER.decode(reader)
            2 -> pill_detail = PillDetail.ADAPTER.decode(reader)
            3 -> line_items.add(BalanceReportItemDetailLineItem.ADAPTER.decode(reader))
            4 -> footer = Footer.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        // Without tag 1 anywhere in the bytes, decode throws instead of building a detail without
        // its item, even when every other field decoded; an empty buffer therefore fails here.
        return BalanceReportItemDetail(
          balance_report_item = balance_report_item ?: throw missingRequiredFields(balance_report_item, "balance_report_item"),
          pill_detail = pill_detail,
          line_items = line_items,
          footer = footer,
          unknownFields = unknownFields
        )
      }

      // Redaction walks the whole tree: the required item always, the pill and footer only when
      // present, and each line item through redactElements. Unknown bytes at this level become the
      // empty ByteString, and each nested adapter clears its own in the same way.
      override fun redact(value: BalanceReportItemDetail): BalanceReportItemDetail = value.copy(
        balance_report_item = value.balance_report_item.let(BalanceReportItem.ADAPTER::redact),
        pill_detail = value.pill_detail?.let(PillDetail.ADAPTER::redact),
        line_items = value.line_items.redactElements(BalanceReportItemDetailLineItem.ADAPTER),
        footer = value.footer?.let(Footer.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelable support built on ADAPTER; each nested class below declares its own CREATOR the
     * same way.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<BalanceReportItemDetail> = AndroidMessage.newCreator<BalanceReportItemDetail, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }

  /**
   * The label of the pill shown beside the activity.
   */
  class PillDetail(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
      label = WireField.Label.REQUIRED,
    )
    @JvmField
    val translated_label: String,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<PillDetail, PillDetail.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the label and unknown bytes into a fresh builder, where the label becomes nullable
     * again until build() checks it.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.translated_label = translated_label
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is PillDetail) return false
      // Equal only when the labels match and the unknown bytes match too.
      if (unknownFields != other.unknownFields) return false
      if (translated_label != other.translated_label) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // With label "a", for example, the hash is unknownFields.hashCode() * 37 + 97, since
        // "a".hashCode() is 97. No null branch is needed because the label is required.
        result = result * 37 + translated_label.hashCode()
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The label always exists, so this list always holds exactly one entry, passed through
      // sanitize.
      result += """translated_label=${sanitize(translated_label)}"""
      return result.joinToString(prefix = "PillDetail{", separator = ", ", postfix = "}")
    }

    fun copy(
      translated_label: String = this.translated_label,
      unknownFields: ByteString = this.unknownFields,
    ): PillDetail = PillDetail(translated_label, unknownFields)

    class Builder : Message.Builder<PillDetail, Builder>() {
      @JvmField
      var translated_label: String? = null

      fun translated_label(translated_label: String?): Builder {
        this.translated_label = translated_label
        return this
      }

      // PillDetail.Builder().build() throws because translated_label was never set; any non-null
      // string passes, since only null is checked.
      override fun build(): PillDetail = PillDetail(
        translated_label = translated_label ?: throw missingRequiredFields(translated_label, "translated_label"),
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<PillDetail> = object : ProtoAdapter<PillDetail>(
        FieldEncoding.LENGTH_DELIMITED,
        PillDetail::class,
        "type.googleapis.com/squareup.balancereporter.BalanceReportItemDetail.PillDetail",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: PillDetail): Int {
          var size = value.unknownFields.size
          // The label is non-null, so its tag-1 entry is always written and always counted.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.translated_label)
          return size
        }

        override fun encode(writer: ProtoWriter, value: PillDetail) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.translated_label)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): PillDetail {
          var translated_label: String? = null
          // Tags other than 1 are kept as unknown bytes; bytes without tag 1 make the check below
          // throw rather than return a pill without a label.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> translated_label = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return PillDetail(
            translated_label = translated_label ?: throw missingRequiredFields(translated_label, "translated_label"),
            unknownFields = unknownFields
          )
        }

        // Only the unknown bytes go; the label text comes back unchanged.
        override fun redact(value: PillDetail): PillDetail = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<PillDetail> = AndroidMessage.newCreator<PillDetail, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * One line of the details: one of a description, an expense type or a timestamp.
   */
  class BalanceReportItemDetailLineItem(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.balancereporter.BalanceReportItemDetail\$BalanceReportItemDetailLineItem\$Description#ADAPTER",
    )
    @JvmField
    val description: Description? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.balancereporter.BalanceReportItemDetail\$BalanceReportItemDetailLineItem\$ExpenseType#ADAPTER",
    )
    @JvmField
    val expense_type: ExpenseType? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.balancereporter.BalanceReportItemDetail\$BalanceReportItemDetailLineItem\$Timestamp#ADAPTER",
    )
    @JvmField
    val timestamp: Timestamp? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<BalanceReportItemDetailLineItem, BalanceReportItemDetailLineItem.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies the three optional parts and the unknown bytes into a new builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.description = description
      builder.expense_type = expense_type
      builder.timestamp = timestamp
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Compares the unknown bytes and then each part. Nothing in this class limits an item to a
     * single part: build, decode and this comparison all accept any mix of the three, including
     * none.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BalanceReportItemDetailLineItem) return false
      if (unknownFields != other.unknownFields) return false
      if (description != other.description) return false
      if (expense_type != other.expense_type) return false
      if (timestamp != other.timestamp) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        // With only a Description d set, the hash works out to (unknownFields.hashCode() * 37 +
        // d.hashCode()) * 37 * 37. Each of the two null parts multiplies by 37 and adds 0.
        result = result * 37 + (description?.hashCode() ?: 0)
        result = result * 37 + (expense_type?.hashCode() ?: 0)
        result = result * 37 + (timestamp?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (description != null) result += """description=${description}"""
      if (expense_type != null) result += """expense_type=${expense_type}"""
      if (timestamp != null) result += """timestamp=${timestamp}"""
      // An item with no parts set prints as BalanceReportItemDetailLineItem{}.
      return result.joinToString(prefix = "BalanceReportItemDetailLineItem{", separator = ", ", postfix = "}")
    }

    fun copy(
      description: Description? = this.description,
      expense_type: ExpenseType? = this.expense_type,
      timestamp: Timestamp? = this.timestamp,
      unknownFields: ByteString = this.unknownFields,
    ): BalanceReportItemDetailLineItem = BalanceReportItemDetailLineItem(description, expense_type, timestamp, unknownFields)

    class Builder : Message.Builder<BalanceReportItemDetailLineItem, Builder>() {
      @JvmField
      var description: Description? = null

      @JvmField
      var expense_type: ExpenseType? = null

      @JvmField
      var timestamp: Timestamp? = null

      fun description(description: Description?): Builder {
        this.description = description
        return this
      }

      fun expense_type(expense_type: ExpenseType?): Builder {
        this.expense_type = expense_type
        return this
      }

      fun timestamp(timestamp: Timestamp?): Builder {
        this.timestamp = timestamp
        return this
      }

      // Never throws, since all three parts are optional.
      override fun build(): BalanceReportItemDetailLineItem = BalanceReportItemDetailLineItem(
        description = description,
        expense_type = expense_type,
        timestamp = timestamp,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<BalanceReportItemDetailLineItem> = object : ProtoAdapter<BalanceReportItemDetailLineItem>(
        FieldEncoding.LENGTH_DELIMITED,
        BalanceReportItemDetailLineItem::class,
        "type.googleapis.com/squareup.balancereporter.BalanceReportItemDetail.BalanceReportItemDetailLineItem",
        Syntax.PROTO_2,
        null
      ) {
        // Each absent part adds 0. A present part adds its tag, length prefix and body, as its own
        // adapter computes them.
        override fun encodedSize(value: BalanceReportItemDetailLineItem): Int {
          var size = value.unknownFields.size
          size += Description.ADAPTER.encodedSizeWithTag(1, value.description)
          size += ExpenseType.ADAPTER.encodedSizeWithTag(2, value.expense_type)
          size += Timestamp.ADAPTER.encodedSizeWithTag(3, value.timestamp)
          return size
        }

        override fun encode(writer: ProtoWriter, value: BalanceReportItemDetailLineItem) {
          Description.ADAPTER.encodeWithTag(writer, 1, value.description)
          ExpenseType.ADAPTER.encodeWithTag(writer, 2, value.expense_type)
          Timestamp.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
          writer.writeBytes(value.unknownFields)
        }

        // Each part is read by its own adapter, which throws when that part lacks a required
        // field. One broken Description, ExpenseType or Timestamp therefore fails this item, and
        // with it the decode of the enclosing detail.
        override fun decode(reader: ProtoReader): BalanceReportItemDetailLineItem {
          var description: Description? = null
          var expense_type: ExpenseType? = null
          var timestamp: Timestamp? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> description = Description.ADAPTER.decode(reader)
              2 -> expense_type = ExpenseType.ADAPTER.decode(reader)
              3 -> timestamp = Timestamp.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BalanceReportItemDetailLineItem(
            description = description,
            expense_type = expense_type,
            timestamp = timestamp,
            unknownFields = unknownFields
          )
        }

        // Redacts each present part through its adapter, leaves absent ones null, and drops this
        // level's unknown bytes.
        override fun redact(value: BalanceReportItemDetailLineItem): BalanceReportItemDetailLineItem = value.copy(
          description = value.description?.let(Description.ADAPTER::redact),
          expense_type = value.expense_type?.let(ExpenseType.ADAPTER::redact),
          timestamp = value.timestamp?.let(Timestamp.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<BalanceReportItemDetailLineItem> = AndroidMessage.newCreator<BalanceReportItemDetailLineItem, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }

    /**
     * A labelled text value.
     */
    class Description(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
      )
      @JvmField
      val translated_label: String,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
      )
      @JvmField
      val translated_value: String,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Description, Description.Builder>(ADAPTER, unknownFields) {
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.translated_label = translated_label
        builder.translated_value = translated_value
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Description) return false
        // Both strings and the unknown bytes must match; label and value are compared separately,
        // so swapping them makes a different Description.
        if (unknownFields != other.unknownFields) return false
        if (translated_label != other.translated_label) return false
        if (translated_value != other.translated_value) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Two required strings mean no null checks: for label "a" and value "b" the hash is
          // (unknownFields.hashCode() * 37 + 97) * 37 + 98.
          result = result * 37 + translated_label.hashCode()
          result = result * 37 + translated_value.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // Both strings are always printed, and each goes through sanitize.
        result += """translated_label=${sanitize(translated_label)}"""
        result += """translated_value=${sanitize(translated_value)}"""
        return result.joinToString(prefix = "Description{", separator = ", ", postfix = "}")
      }

      fun copy(
        translated_label: String = this.translated_label,
        translated_value: String = this.translated_value,
        unknownFields: ByteString = this.unknownFields,
      ): Description = Description(translated_label, translated_value, unknownFields)

      class Builder : Message.Builder<Description, Builder>() {
        @JvmField
        var translated_label: String? = null

        @JvmField
        var translated_value: String? = null

        fun translated_label(translated_label: String?): Builder {
          this.translated_label = translated_label
          return this
        }

        fun translated_value(translated_value: String?): Builder {
          this.translated_value = translated_value
          return this
        }

        // Checks the label before the value, so a builder missing both fails on the label first;
        // either one missing throws.
        override fun build(): Description = Description(
          translated_label = translated_label ?: throw missingRequiredFields(translated_label, "translated_label"),
          translated_value = translated_value ?: throw missingRequiredFields(translated_value, "translated_value"),
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Description> = object : ProtoAdapter<Description>(
          FieldEncoding.LENGTH_DELIMITED,
          Description::class,
          "type.googleapis.com/squareup.balancereporter.BalanceReportItemDetail.BalanceReportItemDetailLineItem.Description",
          Syntax.PROTO_2,
          null
        ) {
          // Both strings are non-null, so both tags are always written and counted.
          override fun encodedSize(value: Description): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.translated_label)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.translated_value)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Description) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.translated_label)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.translated_value)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Description {
            var translated_label: String? = null
            var translated_value: String? = null
            // Either tag may come first on the wire; values are gathered in locals and checked
            // only after the loop, so their order does not matter.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> translated_label = ProtoAdapter.STRING.decode(reader)
                2 -> translated_value = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // A missing label or value makes decode throw.
            return Description(
              translated_label = translated_label ?: throw missingRequiredFields(translated_label, "translated_label"),
              translated_value = translated_value ?: throw missingRequiredFields(translated_value, "translated_value"),
              unknownFields = unknownFields
            )
          }

          // The text stays as it is; only the unknown bytes are removed.
          override fun redact(value: Description): Description = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Description> = AndroidMessage.newCreator<Description, Builder>(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * Whether the activity is a personal or a business expense.
     */
    class ExpenseType(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
      )
      @JvmField
      val translated_label: String,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BOOL",
        label = WireField.Label.REQUIRED,
      )
      @JvmField
      val is_personal_expense: Boolean,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<ExpenseType, ExpenseType.Builder>(ADAPTER, unknownFields) {
      /**
       * is_personal_expense goes from a plain Boolean into the builder's nullable Boolean?.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.translated_label = translated_label
        builder.is_personal_expense = is_personal_expense
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ExpenseType) return false
        if (unknownFields != other.unknownFields) return false
        if (translated_label != other.translated_label) return false
        if (is_personal_expense != other.is_personal_expense) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + translated_label.hashCode()
          // Boolean.hashCode gives 1231 for true and 1237 for false. With label "a" and a personal
          // expense, the hash is therefore (unknownFields.hashCode() * 37 + 97) * 37 + 1231.
          result = result * 37 + is_personal_expense.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """translated_label=${sanitize(translated_label)}"""
        // The flag prints as true or false without sanitize; only the label is sanitized.
        result += """is_personal_expense=${is_personal_expense}"""
        return result.joinToString(prefix = "ExpenseType{", separator = ", ", postfix = "}")
      }

      fun copy(
        translated_label: String = this.translated_label,
        is_personal_expense: Boolean = this.is_personal_expense,
        unknownFields: ByteString = this.unknownFields,
      ): ExpenseType = ExpenseType(translated_label, is_personal_expense, unknownFields)

      class Builder : Message.Builder<ExpenseType, Builder>() {
        @JvmField
        var translated_label: String? = null

        // Nullable so that "not set" differs from false; the required check in build() looks only
        // for null.
        @JvmField
        var is_personal_expense: Boolean? = null

        fun translated_label(translated_label: String?): Builder {
          this.translated_label = translated_label
          return this
        }

        fun is_personal_expense(is_personal_expense: Boolean?): Builder {
          this.is_personal_expense = is_personal_expense
          return this
        }

        // is_personal_expense(false) satisfies the check, since false is a real value; only a flag
        // that was never set, or was set to null, throws.
        override fun build(): ExpenseType = ExpenseType(
          translated_label = translated_label ?: throw missingRequiredFields(translated_label, "translated_label"),
          is_personal_expense = is_personal_expense ?: throw missingRequiredFields(is_personal_expense, "is_personal_expense"),
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ExpenseType> = object : ProtoAdapter<ExpenseType>(
          FieldEncoding.LENGTH_DELIMITED,
          ExpenseType::class,
          "type.googleapis.com/squareup.balancereporter.BalanceReportItemDetail.BalanceReportItemDetailLineItem.ExpenseType",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: ExpenseType): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.translated_label)
            // The flag is non-null, so tag 2 is written even when false: one byte of key and one
            // byte of value, 2 bytes in all.
            size += ProtoAdapter.BOOL.encodedSizeWithTag(2, value.is_personal_expense)
            return size
          }

          override fun encode(writer: ProtoWriter, value: ExpenseType) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.translated_label)
            ProtoAdapter.BOOL.encodeWithTag(writer, 2, value.is_personal_expense)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): ExpenseType {
            var translated_label: String? = null
            var is_personal_expense: Boolean? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> translated_label = ProtoAdapter.STRING.decode(reader)
                // A flag that appears twice keeps the last value read; a missing flag makes the
                // check below throw.
                2 -> is_personal_expense = ProtoAdapter.BOOL.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ExpenseType(
              translated_label = translated_label ?: throw missingRequiredFields(translated_label, "translated_label"),
              is_personal_expense = is_personal_expense ?: throw missingRequiredFields(is_personal_expense, "is_personal_expense"),
              unknownFields = unknownFields
            )
          }

          // Label and flag stay unchanged; only the unknown bytes are removed.
          override fun redact(value: ExpenseType): ExpenseType = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ExpenseType> = AndroidMessage.newCreator<ExpenseType, Builder>(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * A labelled point in time.
     */
    class Timestamp(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
      )
      @JvmField
      val translated_label: String,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.protos.balancereporter.BalanceReportItemDetail\$BalanceReportItemDetailLineItem\$Timestamp\$DisplayFormat#ADAPTER",
        label = WireField.Label.REQUIRED,
      )
      @JvmField
      val display_format: DisplayFormat,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.protos.common.time.DateTime#ADAPTER",
        label = WireField.Label.REQUIRED,
      )
      @JvmField
      val timestamp: DateTime,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<Timestamp, Timestamp.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies the three required fields and the unknown bytes into the builder, where each
       * becomes nullable again.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.translated_label = translated_label
        builder.display_format = display_format
        builder.timestamp = timestamp
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is Timestamp) return false
        // All three required fields and the unknown bytes take part; none of them can be null
        // here.
        if (unknownFields != other.unknownFields) return false
        if (translated_label != other.translated_label) return false
        if (display_format != other.display_format) return false
        if (timestamp != other.timestamp) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + translated_label.hashCode()
          // Enum hashCode comes from object identity, so this part of the hash can differ between
          // runs of the process, unlike the string parts.
          result = result * 37 + display_format.hashCode()
          result = result * 37 + timestamp.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        result += """translated_label=${sanitize(translated_label)}"""
        // The format prints by its constant name and the DateTime by its own toString; only the
        // label is sanitized.
        result += """display_format=${display_format}"""
        result += """timestamp=${timestamp}"""
        return result.joinToString(prefix = "Timestamp{", separator = ", ", postfix = "}")
      }

      fun copy(
        translated_label: String = this.translated_label,
        display_format: DisplayFormat = this.display_format,
        timestamp: DateTime = this.timestamp,
        unknownFields: ByteString = this.unknownFields,
      ): Timestamp = Timestamp(translated_label, display_format, timestamp, unknownFields)

      class Builder : Message.Builder<Timestamp, Builder>() {
        @JvmField
        var translated_label: String? = null

        @JvmField
        var display_format: DisplayFormat? = null

        @JvmField
        var timestamp: DateTime? = null

        fun translated_label(translated_label: String?): Builder {
          this.translated_label = translated_label
          return this
        }

        fun display_format(display_format: DisplayFormat?): Builder {
          this.display_format = display_format
          return this
        }

        fun timestamp(timestamp: DateTime?): Builder {
          this.timestamp = timestamp
          return this
        }

        // Checks label, then format, then time, passing the name of the first missing field to
        // missingRequiredFields, and throws.
        override fun build(): Timestamp = Timestamp(
          translated_label = translated_label ?: throw missingRequiredFields(translated_label, "translated_label"),
          display_format = display_format ?: throw missingRequiredFields(display_format, "display_format"),
          timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Timestamp> = object : ProtoAdapter<Timestamp>(
          FieldEncoding.LENGTH_DELIMITED,
          Timestamp::class,
          "type.googleapis.com/squareup.balancereporter.BalanceReportItemDetail.BalanceReportItemDetailLineItem.Timestamp",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: Timestamp): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.translated_label)
            // The format is written as a varint of its value, so DATE_AND_TIME (3) adds one key
            // byte and one value byte.
            size += DisplayFormat.ADAPTER.encodedSizeWithTag(2, value.display_format)
            size += DateTime.ADAPTER.encodedSizeWithTag(3, value.timestamp)
            return size
          }

          override fun encode(writer: ProtoWriter, value: Timestamp) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.translated_label)
            DisplayFormat.ADAPTER.encodeWithTag(writer, 2, value.display_format)
            DateTime.ADAPTER.encodeWithTag(writer, 3, value.timestamp)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): Timestamp {
            var translated_label: String? = null
            var display_format: DisplayFormat? = null
            var timestamp: DateTime? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> translated_label = ProtoAdapter.STRING.decode(reader)
                // A number DisplayFormat does not list, say 0, throws inside the enum adapter. The
                // 0 is kept as an unknown varint under tag 2, and display_format stays null unless
                // an earlier tag 2 set it. If no valid format ever arrives, the required check
                // below throws, so such a Timestamp never decodes.
                2 -> try {
                  display_format = DisplayFormat.ADAPTER.decode(reader)
                } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                  reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                }
                // A second tag 3 replaces the first time read.
                3 -> timestamp = DateTime.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return Timestamp(
              translated_label = translated_label ?: throw missingRequiredFields(translated_label, "translated_label"),
              display_format = display_format ?: throw missingRequiredFields(display_format, "display_format"),
              timestamp = timestamp ?: throw missingRequiredFields(timestamp, "timestamp"),
              unknownFields = unknownFields
            )
          }

          // The required time always goes through DateTime's redaction; let needs no null check
          // here because the field cannot be null. Label and format stay unchanged.
          override fun redact(value: Timestamp): Timestamp = value.copy(
            timestamp = value.timestamp.let(DateTime.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<Timestamp> = AndroidMessage.newCreator<Timestamp, Builder>(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }

      /**
       * How a timestamp line shows its time: the time of day, the date, or both.
       */
      enum class DisplayFormat(
        override val value: Int
      ) : WireEnum {
        /**
         * Numbering starts at 1, so no constant stands for 0, and a 0 on the wire counts as an
         * unknown number.
         */
        TIME(1),
        DATE(2),
        DATE_AND_TIME(3),
        ;

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<DisplayFormat> = object : EnumAdapter<DisplayFormat>(
            DisplayFormat::class,
            Syntax.PROTO_2,
            null
          ) {
            // Delegates to the static fromValue below; a null result is what the adapter reports
            // as an unknown constant.
            override fun fromValue(value: Int): DisplayFormat? = DisplayFormat.fromValue(value)
          }

          @JvmStatic
          fun fromValue(value: Int): DisplayFormat? = when (value) {
          1 -> TIME
          2 -> DATE
          3 -> DATE_AND_TIME
            else -> null
          }
        }
      }
    }
  }

  /**
   * The text and action under the details.
   */
  class Footer(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING",
    )
    @JvmField
    val footer: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.balancereporter.BalanceReportItemDetail\$Footer\$FooterLink#ADAPTER",
    )
    @JvmField
    val footer_links: FooterLink? = null,
    @field:WireField(
      tag = 3,
      adapter = "com.squareup.protos.balancereporter.BalanceReportItemDetail\$Footer\$ButtonAction#ADAPTER",
    )
    @JvmField
    val button_action: ButtonAction? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<Footer, Footer.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies text, link, action and the unknown bytes into a new builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.footer = footer
      builder.footer_links = footer_links
      builder.button_action = button_action
      builder.addUnknownFields(unknownFields)
      return builder
    }

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Footer) return false
      // Unknown bytes and all three optional parts must match, with null equal only to null.
      if (unknownFields != other.unknownFields) return false
      if (footer != other.footer) return false
      if (footer_links != other.footer_links) return false
      if (button_action != other.button_action) return false
      return true
    }

    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (footer?.hashCode() ?: 0)
        result = result * 37 + (footer_links?.hashCode() ?: 0)
        // With nothing set, the hash is unknownFields.hashCode() * 37 * 37 * 37, since each of the
        // three null parts multiplies by 37 and adds 0.
        result = result * 37 + (button_action?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      // The footer text goes through sanitize; the link and action print through their own
      // toString.
      if (footer != null) result += """footer=${sanitize(footer)}"""
      if (footer_links != null) result += """footer_links=${footer_links}"""
      if (button_action != null) result += """button_action=${button_action}"""
      return result.joinToString(prefix = "Footer{", separator = ", ", postfix = "}")
    }

    fun copy(
      footer: String? = this.footer,
      footer_links: FooterLink? = this.footer_links,
      button_action: ButtonAction? = this.button_action,
      unknownFields: ByteString = this.unknownFields,
    ): Footer = Footer(footer, footer_links, button_action, unknownFields)

    class Builder : Message.Builder<Footer, Builder>() {
      @JvmField
      var footer: String? = null

      @JvmField
      var footer_links: FooterLink? = null

      @JvmField
      var button_action: ButtonAction? = null

      fun footer(footer: String?): Builder {
        this.footer = footer
        return this
      }

      fun footer_links(footer_links: FooterLink?): Builder {
        this.footer_links = footer_links
        return this
      }

      fun button_action(button_action: ButtonAction?): Builder {
        this.button_action = button_action
        return this
      }

      // Never throws: text, link and action are all optional.
      override fun build(): Footer = Footer(
        footer = footer,
        footer_links = footer_links,
        button_action = button_action,
        unknownFields = buildUnknownFields()
      )
    }

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Footer> = object : ProtoAdapter<Footer>(
        FieldEncoding.LENGTH_DELIMITED,
        Footer::class,
        "type.googleapis.com/squareup.balancereporter.BalanceReportItemDetail.Footer",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: Footer): Int {
          var size = value.unknownFields.size
          // Each absent part adds 0 bytes; present ones add their tagged, length-prefixed size.
          size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.footer)
          size += FooterLink.ADAPTER.encodedSizeWithTag(2, value.footer_links)
          size += ButtonAction.ADAPTER.encodedSizeWithTag(3, value.button_action)
          return size
        }

        override fun encode(writer: ProtoWriter, value: Footer) {
          ProtoAdapter.STRING.encodeWithTag(writer, 1, value.footer)
          FooterLink.ADAPTER.encodeWithTag(writer, 2, value.footer_links)
          ButtonAction.ADAPTER.encodeWithTag(writer, 3, value.button_action)
          writer.writeBytes(value.unknownFields)
        }

        override fun decode(reader: ProtoReader): Footer {
          var footer: String? = null
          var footer_links: FooterLink? = null
          var button_action: ButtonAction? = null
          // Text, link and action may arrive in any order. A FooterLink or RedirectToTransactions
          // missing a required string makes its own adapter throw, which fails this footer too.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> footer = ProtoAdapter.STRING.decode(reader)
              2 -> footer_links = FooterLink.ADAPTER.decode(reader)
              3 -> button_action = ButtonAction.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return Footer(
            footer = footer,
            footer_links = footer_links,
            button_action = button_action,
            unknownFields = unknownFields
          )
        }

        // The footer text is kept; the link and the action are redacted when present, and the
        // unknown bytes are dropped.
        override fun redact(value: Footer): Footer = value.copy(
          footer_links = value.footer_links?.let(FooterLink.ADAPTER::redact),
          button_action = value.button_action?.let(ButtonAction.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<Footer> = AndroidMessage.newCreator<Footer, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }

    /**
     * A link placed in the footer text where its token stands.
     */
    class FooterLink(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
      )
      @JvmField
      val token: String,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
      )
      @JvmField
      val label: String,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REQUIRED,
      )
      @JvmField
      val url: String,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<FooterLink, FooterLink.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies token, label, url and the unknown bytes into a new builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.token = token
        builder.label = label
        builder.url = url
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is FooterLink) return false
        // All three strings plus the unknown bytes must match.
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (label != other.label) return false
        if (url != other.url) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // Three required strings: for token "a", label "b" and url "c", the hash is
          // ((unknownFields.hashCode() * 37 + 97) * 37 + 98) * 37 + 99.
          result = result * 37 + token.hashCode()
          result = result * 37 + label.hashCode()
          result = result * 37 + url.hashCode()
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        // All three strings print through sanitize.
        result += """token=${sanitize(token)}"""
        result += """label=${sanitize(label)}"""
        result += """url=${sanitize(url)}"""
        return result.joinToString(prefix = "FooterLink{", separator = ", ", postfix = "}")
      }

      fun copy(
        token: String = this.token,
        label: String = this.label,
        url: String = this.url,
        unknownFields: ByteString = this.unknownFields,
      ): FooterLink = FooterLink(token, label, url, unknownFields)

      class Builder : Message.Builder<FooterLink, Builder>() {
        @JvmField
        var token: String? = null

        @JvmField
        var label: String? = null

        @JvmField
        var url: String? = null

        fun token(token: String?): Builder {
          this.token = token
          return this
        }

        fun label(label: String?): Builder {
          this.label = label
          return this
        }

        fun url(url: String?): Builder {
          this.url = url
          return this
        }

        // Checks token, label and url in that order; the first one found null throws.
        override fun build(): FooterLink = FooterLink(
          token = token ?: throw missingRequiredFields(token, "token"),
          label = label ?: throw missingRequiredFields(label, "label"),
          url = url ?: throw missingRequiredFields(url, "url"),
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<FooterLink> = object : ProtoAdapter<FooterLink>(
          FieldEncoding.LENGTH_DELIMITED,
          FooterLink::class,
          "type.googleapis.com/squareup.balancereporter.BalanceReportItemDetail.Footer.FooterLink",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: FooterLink): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.label)
            // All three tags are always written, since none can be null.
            size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.url)
            return size
          }

          override fun encode(writer: ProtoWriter, value: FooterLink) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.label)
            ProtoAdapter.STRING.encodeWithTag(writer, 3, value.url)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): FooterLink {
            var token: String? = null
            var label: String? = null
            var url: String? = null
            // Values may arrive in any order into locals; the required checks run only after the
            // whole message has been read.
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> token = ProtoAdapter.STRING.decode(reader)
                2 -> label = ProtoAdapter.STRING.decode(reader)
                3 -> url = ProtoAdapter.STRING.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            // A missing token, label or url makes decode throw.
            return FooterLink(
              token = token ?: throw missingRequiredFields(token, "token"),
              label = label ?: throw missingRequiredFields(label, "label"),
              url = url ?: throw missingRequiredFields(url, "url"),
              unknownFields = unknownFields
            )
          }

          // The url and texts stay as they are; only the unknown bytes go.
          override fun redact(value: FooterLink): FooterLink = value.copy(
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<FooterLink> = AndroidMessage.newCreator<FooterLink, Builder>(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    /**
     * What the footer button does.
     */
    class ButtonAction(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.protos.balancereporter.BalanceReportItemDetail\$Footer\$ButtonAction\$RedirectToTransactions#ADAPTER",
      )
      @JvmField
      val redirect_to_transactions: RedirectToTransactions? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<ButtonAction, ButtonAction.Builder>(ADAPTER, unknownFields) {
      /**
       * Copies the optional redirect and the unknown bytes into a new builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.redirect_to_transactions = redirect_to_transactions
        builder.addUnknownFields(unknownFields)
        return builder
      }

      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ButtonAction) return false
        if (unknownFields != other.unknownFields) return false
        // Equal when both the unknown bytes and the redirect match, with null equal only to null.
        if (redirect_to_transactions != other.redirect_to_transactions) return false
        return true
      }

      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          // With no redirect the hash is unknownFields.hashCode() * 37; a redirect r adds
          // r.hashCode() on top.
          result = result * 37 + (redirect_to_transactions?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      override fun toString(): String {
        val result = mutableListOf<String>()
        if (redirect_to_transactions != null) result += """redirect_to_transactions=${redirect_to_transactions}"""
        // Without a redirect the output is ButtonAction{}.
        return result.joinToString(prefix = "ButtonAction{", separator = ", ", postfix = "}")
      }

      fun copy(
        redirect_to_transactions: RedirectToTransactions? = this.redirect_to_transactions,
        unknownFields: ByteString = this.unknownFields,
      ): ButtonAction = ButtonAction(redirect_to_transactions, unknownFields)

      class Builder : Message.Builder<ButtonAction, Builder>() {
        @JvmField
        var redirect_to_transactions: RedirectToTransactions? = null

        fun redirect_to_transactions(redirect_to_transactions: RedirectToTransactions?): Builder {
          this.redirect_to_transactions = redirect_to_transactions
          return this
        }

        // Never throws; an action without a redirect is allowed.
        override fun build(): ButtonAction = ButtonAction(
          redirect_to_transactions = redirect_to_transactions,
          unknownFields = buildUnknownFields()
        )
      }

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<ButtonAction> = object : ProtoAdapter<ButtonAction>(
          FieldEncoding.LENGTH_DELIMITED,
          ButtonAction::class,
          "type.googleapis.com/squareup.balancereporter.BalanceReportItemDetail.Footer.ButtonAction",
          Syntax.PROTO_2,
          null
        ) {
          override fun encodedSize(value: ButtonAction): Int {
            var size = value.unknownFields.size
            // An absent redirect adds 0 bytes.
            size += RedirectToTransactions.ADAPTER.encodedSizeWithTag(1, value.redirect_to_transactions)
            return size
          }

          override fun encode(writer: ProtoWriter, value: ButtonAction) {
            RedirectToTransactions.ADAPTER.encodeWithTag(writer, 1, value.redirect_to_transactions)
            writer.writeBytes(value.unknownFields)
          }

          override fun decode(reader: ProtoReader): ButtonAction {
            var redirect_to_transactions: RedirectToTransactions? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                // The redirect's adapter throws when its text or token is missing, which fails
                // this action and every message above it.
                1 -> redirect_to_transactions = RedirectToTransactions.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return ButtonAction(
              redirect_to_transactions = redirect_to_transactions,
              unknownFields = unknownFields
            )
          }

          // Redacts the redirect when present and drops the unknown bytes.
          override fun redact(value: ButtonAction): ButtonAction = value.copy(
            redirect_to_transactions = value.redirect_to_transactions?.let(RedirectToTransactions.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<ButtonAction> = AndroidMessage.newCreator<ButtonAction, Builder>(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }

      /**
       * A button that opens the payment in the transactions list.
       */
      class RedirectToTransactions(
        @field:WireField(
          tag = 1,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REQUIRED,
        )
        @JvmField
        val button_text: String,
        @field:WireField(
          tag = 2,
          adapter = "com.squareup.wire.ProtoAdapter#STRING",
          label = WireField.Label.REQUIRED,
        )
        @JvmField
        val payment_token: String,
        unknownFields: ByteString = ByteString.EMPTY,
      ) : AndroidMessage<RedirectToTransactions, RedirectToTransactions.Builder>(ADAPTER, unknownFields) {
        /**
         * Copies both required strings and the unknown bytes into a new builder.
         */
        override fun newBuilder(): Builder {
          val builder = Builder()
          builder.button_text = button_text
          builder.payment_token = payment_token
          builder.addUnknownFields(unknownFields)
          return builder
        }

        override fun equals(other: Any?): Boolean {
          if (other === this) return true
          if (other !is RedirectToTransactions) return false
          // Both strings plus the unknown bytes must match.
          if (unknownFields != other.unknownFields) return false
          if (button_text != other.button_text) return false
          if (payment_token != other.payment_token) return false
          return true
        }

        override fun hashCode(): Int {
          var result = hashCode
          if (result == 0) {
            result = unknownFields.hashCode()
            // For text "a" and token "b", the hash is (unknownFields.hashCode() * 37 + 97) * 37 +
            // 98.
            result = result * 37 + button_text.hashCode()
            result = result * 37 + payment_token.hashCode()
            hashCode = result
          }
          return result
        }

        override fun toString(): String {
          val result = mutableListOf<String>()
          // Both strings print through sanitize.
          result += """button_text=${sanitize(button_text)}"""
          result += """payment_token=${sanitize(payment_token)}"""
          return result.joinToString(prefix = "RedirectToTransactions{", separator = ", ", postfix = "}")
        }

        fun copy(
          button_text: String = this.button_text,
          payment_token: String = this.payment_token,
          unknownFields: ByteString = this.unknownFields,
        ): RedirectToTransactions = RedirectToTransactions(button_text, payment_token, unknownFields)

        class Builder : Message.Builder<RedirectToTransactions, Builder>() {
          @JvmField
          var button_text: String? = null

          @JvmField
          var payment_token: String? = null

          fun button_text(button_text: String?): Builder {
            this.button_text = button_text
            return this
          }

          fun payment_token(payment_token: String?): Builder {
            this.payment_token = payment_token
            return this
          }

          // Checks button_text before payment_token; leaving either unset throws.
          override fun build(): RedirectToTransactions = RedirectToTransactions(
            button_text = button_text ?: throw missingRequiredFields(button_text, "button_text"),
            payment_token = payment_token ?: throw missingRequiredFields(payment_token, "payment_token"),
            unknownFields = buildUnknownFields()
          )
        }

        companion object {
          @JvmField
          val ADAPTER: ProtoAdapter<RedirectToTransactions> = object : ProtoAdapter<RedirectToTransactions>(
            FieldEncoding.LENGTH_DELIMITED,
            RedirectToTransactions::class,
            "type.googleapis.com/squareup.balancereporter.BalanceReportItemDetail.Footer.ButtonAction.RedirectToTransactions",
            Syntax.PROTO_2,
            null
          ) {
            override fun encodedSize(value: RedirectToTransactions): Int {
              var size = value.unknownFields.size
              // Both tags are always written and counted, since neither string can be null.
              size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.button_text)
              size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.payment_token)
              return size
            }

            override fun encode(writer: ProtoWriter, value: RedirectToTransactions) {
              ProtoAdapter.STRING.encodeWithTag(writer, 1, value.button_text)
              ProtoAdapter.STRING.encodeWithTag(writer, 2, value.payment_token)
              writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): RedirectToTransactions {
              var button_text: String? = null
              var payment_token: String? = null
              // Tags may arrive in any order; any tag other than 1 or 2 is kept as unknown bytes.
              val unknownFields = reader.forEachTag { tag ->
                when (tag) {
                  1 -> button_text = ProtoAdapter.STRING.decode(reader)
                  2 -> payment_token = ProtoAdapter.STRING.decode(reader)
                  else -> reader.readUnknownField(tag)
                }
              }
              // A missing text or token makes decode throw.
              return RedirectToTransactions(
                button_text = button_text ?: throw missingRequiredFields(button_text, "button_text"),
                payment_token = payment_token ?: throw missingRequiredFields(payment_token, "payment_token"),
                unknownFields = unknownFields
              )
            }

            // Only the unknown bytes are removed here; the button text and the payment_token come
            // back as they were.
            override fun redact(value: RedirectToTransactions): RedirectToTransactions = value.copy(
              unknownFields = ByteString.EMPTY
            )
          }

          /**
           * Parcelable support for this innermost message, built on its ADAPTER.
           */
          @JvmField
          val CREATOR: Parcelable.Creator<RedirectToTransactions> = AndroidMessage.newCreator<RedirectToTransactions, Builder>(ADAPTER)

          private const val serialVersionUID: Long = 0L
        }
      }
    }
  }
}
