/*
 * Holds a list of balance report rows together with a pagination token string and a list of Error
 * messages, and gives each level its own proto2 adapter, Builder and parcel creator. A row is a
 * BalanceReportLineItem holding an optional single BalanceReportItem and an optional
 * BalanceReportBundle; a bundle groups several items with a DisplayData describing the combined
 * row. Decoding walks down the nesting: the top adapter passes each tag 1 payload to
 * BalanceReportLineItem.ADAPTER, which passes tag 2 to BalanceReportBundle.ADAPTER, which passes
 * tag 2 to DisplayData.ADAPTER. Sizing, encoding and redaction follow the same tree, and every
 * level keeps unrecognized tags as raw bytes.
 */
package com.squareup.protos.balancereporter.service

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
import com.squareup.protos.connect.v2.common.Money
import com.squareup.protos.connect.v2.resources.Error
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.balancereporter.BalanceReportItem
import com.squareup.protos.balancereporter.BalanceReportItemDetail


/**
 * One page of the balance report, or the errors that kept it back.
 */
class GetBalanceReportResponse(
  balance_report_line_items: List<BalanceReportLineItem> = emptyList(),
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING",
  )
  @JvmField
  val pagination_token: String? = null,
  errors: List<Error> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<GetBalanceReportResponse, GetBalanceReportResponse.Builder>(ADAPTER, unknownFields) {
  /**
   * Declared in the body so that the constructor argument goes through immutableCopyOf. In the
   * adapter string, ${'$'} yields a literal dollar sign, giving the nested class's binary name
   * GetBalanceReportResponse$BalanceReportLineItem.
   */
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.balancereporter.service.GetBalanceReportResponse${'$'}BalanceReportLineItem#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val balance_report_line_items: List<BalanceReportLineItem> = immutableCopyOf("balance_report_line_items", balance_report_line_items)

  /**
   * Handled the same way as the row list, under tag 3; each Error is a separate tag 3 entry on the
   * wire.
   */
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.resources.Error#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val errors: List<Error> = immutableCopyOf("errors", errors)

  /**
   * Transfers all three fields and the unknown bytes, so an unchanged Builder builds a message
   * equal to this one.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.balance_report_line_items = balance_report_line_items
    builder.pagination_token = pagination_token
    builder.errors = errors
    builder.addUnknownFields(unknownFields)
    return builder
  }

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is GetBalanceReportResponse) return false
    // Unknown bytes are compared first and count toward equality; the lists compare element by
    // element through each element's equals.
    if (unknownFields != other.unknownFields) return false
    if (balance_report_line_items != other.balance_report_line_items) return false
    if (pagination_token != other.pagination_token) return false
    if (errors != other.errors) return false
    return true
  }

  override fun hashCode(): Int {
    // Cached in the inherited hashCode field, where 0 means not computed. With hashes u, l, p and
    // e for the unknown bytes, the rows, the token (0 when null) and the errors, the value is u ×
    // 37³ + l × 37² + p × 37 + e in Int arithmetic, which wraps on overflow. A total of exactly 0
    // is recomputed on each call.
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + balance_report_line_items.hashCode()
      result = result * 37 + (pagination_token?.hashCode() ?: 0)
      result = result * 37 + errors.hashCode()
      hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    if (balance_report_line_items.isNotEmpty()) result += """balance_report_line_items=${balance_report_line_items}"""
    // The token goes through sanitize, while rows and errors print through their own toString, so
    // nested bundles and display data appear inline. A response with only the token "abc" set
    // prints GetBalanceReportResponse{pagination_token=abc}.
    if (pagination_token != null) result += """pagination_token=${sanitize(pagination_token)}"""
    if (errors.isNotEmpty()) result += """errors=${errors}"""
    return result.joinToString(prefix = "GetBalanceReportResponse{", separator = ", ", postfix = "}")
  }

  fun copy(
    balance_report_line_items: List<BalanceReportLineItem> = this.balance_report_line_items,
    pagination_token: String? = this.pagination_token,
    errors: List<Error> = this.errors,
    unknownFields: ByteString = this.unknownFields,
  ): GetBalanceReportResponse = GetBalanceReportResponse(balance_report_line_items, pagination_token, errors, unknownFields)

  /**
   * The fields are public and mutable. The list setters below add null-element checks, and build()
   * hands the lists to the constructor, which applies immutableCopyOf.
   */
  class Builder : Message.Builder<GetBalanceReportResponse, Builder>() {
    @JvmField
    var balance_report_line_items: List<BalanceReportLineItem> = emptyList()

    @JvmField
    var pagination_token: String? = null

    @JvmField
    var errors: List<Error> = emptyList()

    fun balance_report_line_items(balance_report_line_items: List<BalanceReportLineItem>): Builder {
      checkElementsNotNull(balance_report_line_items)
      this.balance_report_line_items = balance_report_line_items
      return this
    }

    fun pagination_token(pagination_token: String?): Builder {
      this.pagination_token = pagination_token
      return this
    }

    fun errors(errors: List<Error>): Builder {
      checkElementsNotNull(errors)
      this.errors = errors
      return this
    }

    // Unknown bytes come from addUnknownFields calls, such as the one newBuilder makes.
    override fun build(): GetBalanceReportResponse = GetBalanceReportResponse(balance_report_line_items = balance_report_line_items, pagination_token = pagination_token, errors = errors, unknownFields = buildUnknownFields())
  }

  /**
   * A row of the report: a single item or a bundle of items.
   */
  class BalanceReportLineItem(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.balancereporter.BalanceReportItem#ADAPTER",
    )
    @JvmField
    val balance_report_item: BalanceReportItem? = null,
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.balancereporter.service.GetBalanceReportResponse${'$'}BalanceReportBundle#ADAPTER",
    )
    @JvmField
    val balance_report_item_bundle: BalanceReportBundle? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<BalanceReportLineItem, BalanceReportLineItem.Builder>(ADAPTER, unknownFields) {
    /**
     * Copies both optional fields and the unknown bytes into a fresh Builder.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.balance_report_item = balance_report_item
      builder.balance_report_item_bundle = balance_report_item_bundle
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Both fields are compared even when null, so a row holding only an item differs from one
     * holding the same item plus a bundle.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BalanceReportLineItem) return false
      if (unknownFields != other.unknownFields) return false
      if (balance_report_item != other.balance_report_item) return false
      if (balance_report_item_bundle != other.balance_report_item_bundle) return false
      return true
    }

    /**
     * Same caching as the outer hashCode: u × 37² + i × 37 + b, where a null item or bundle
     * contributes 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (balance_report_item?.hashCode() ?: 0)
        result = result * 37 + (balance_report_item_bundle?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * Prints whichever of the two fields are set. A row with both lists the item first, and a row
     * with neither prints BalanceReportLineItem{}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (balance_report_item != null) result += """balance_report_item=${balance_report_item}"""
      if (balance_report_item_bundle != null) result += """balance_report_item_bundle=${balance_report_item_bundle}"""
      return result.joinToString(prefix = "BalanceReportLineItem{", separator = ", ", postfix = "}")
    }

    fun copy(
      balance_report_item: BalanceReportItem? = this.balance_report_item,
      balance_report_item_bundle: BalanceReportBundle? = this.balance_report_item_bundle,
      unknownFields: ByteString = this.unknownFields,
    ): BalanceReportLineItem = BalanceReportLineItem(balance_report_item, balance_report_item_bundle, unknownFields)

    /**
     * Neither this Builder nor build() limits a row to one of the two fields, so both or neither
     * may be set.
     */
    class Builder : Message.Builder<BalanceReportLineItem, Builder>() {
      @JvmField
      var balance_report_item: BalanceReportItem? = null

      @JvmField
      var balance_report_item_bundle: BalanceReportBundle? = null

      fun balance_report_item(balance_report_item: BalanceReportItem?): Builder {
        this.balance_report_item = balance_report_item
        return this
      }

      fun balance_report_item_bundle(balance_report_item_bundle: BalanceReportBundle?): Builder {
        this.balance_report_item_bundle = balance_report_item_bundle
        return this
      }

      // Builds the row from both fields as they stand, plus the unknown bytes added through the
      // Builder.
      override fun build(): BalanceReportLineItem = BalanceReportLineItem(balance_report_item = balance_report_item, balance_report_item_bundle = balance_report_item_bundle, unknownFields = buildUnknownFields())
    }

    companion object {
      /**
       * This type URL spells the nested path with dots, unlike the $-separated binary name used in
       * WireField adapter strings.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<BalanceReportLineItem> = object : ProtoAdapter<BalanceReportLineItem>(
        FieldEncoding.LENGTH_DELIMITED,
        BalanceReportLineItem::class,
        "type.googleapis.com/squareup.balancereporter.service.GetBalanceReportResponse.BalanceReportLineItem",
        Syntax.PROTO_2,
        null
      ) {
        // Each null field adds 0, so a row with only an item costs that item's tagged size plus
        // the unknown bytes.
        override fun encodedSize(value: BalanceReportLineItem): Int {
          var size = value.unknownFields.size
          size += BalanceReportItem.ADAPTER.encodedSizeWithTag(1, value.balance_report_item)
          size += BalanceReportBundle.ADAPTER.encodedSizeWithTag(2, value.balance_report_item_bundle)
          return size
        }

        // Writes tag 1, then tag 2, then the unknown bytes; encodedSize above must count the same
        // fields.
        override fun encode(writer: ProtoWriter, value: BalanceReportLineItem) {
          BalanceReportItem.ADAPTER.encodeWithTag(writer, 1, value.balance_report_item)
          BalanceReportBundle.ADAPTER.encodeWithTag(writer, 2, value.balance_report_item_bundle)
          writer.writeBytes(value.unknownFields)
        }

        // A repeated tag 1 or tag 2 replaces the earlier value, and when both tags arrive both
        // fields are kept.
        override fun decode(reader: ProtoReader): BalanceReportLineItem {
          var balance_report_item: BalanceReportItem? = null
          var balance_report_item_bundle: BalanceReportBundle? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> balance_report_item = BalanceReportItem.ADAPTER.decode(reader)
              2 -> balance_report_item_bundle = BalanceReportBundle.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BalanceReportLineItem(balance_report_item = balance_report_item, balance_report_item_bundle = balance_report_item_bundle, unknownFields = unknownFields)
        }

        // Redacts the item and the bundle through their own adapters when present and drops the
        // unknown bytes.
        override fun redact(value: BalanceReportLineItem): BalanceReportLineItem = value.copy(
          balance_report_item = value.balance_report_item?.let(BalanceReportItem.ADAPTER::redact),
          balance_report_item_bundle = value.balance_report_item_bundle?.let(BalanceReportBundle.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<BalanceReportLineItem> = AndroidMessage.newCreator<BalanceReportLineItem, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  /**
   * Items shown together as one row.
   */
  class BalanceReportBundle(
    balance_report_items: List<BalanceReportItem> = emptyList(),
    @field:WireField(
      tag = 2,
      adapter = "com.squareup.protos.balancereporter.service.GetBalanceReportResponse${'$'}BalanceReportBundle${'$'}DisplayData#ADAPTER",
    )
    @JvmField
    val display_data: DisplayData? = null,
    unknownFields: ByteString = ByteString.EMPTY,
  ) : AndroidMessage<BalanceReportBundle, BalanceReportBundle.Builder>(ADAPTER, unknownFields) {
    /**
     * Each element is its own tag 1 entry; the constructor argument passes through immutableCopyOf
     * before it is stored.
     */
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.protos.balancereporter.BalanceReportItem#ADAPTER",
      label = WireField.Label.REPEATED,
    )
    @JvmField
    val balance_report_items: List<BalanceReportItem> = immutableCopyOf("balance_report_items", balance_report_items)

    /**
     * Carries the items, the display data and the unknown bytes over, so build() reproduces an
     * equal bundle.
     */
    override fun newBuilder(): Builder {
      val builder = Builder()
      builder.balance_report_items = balance_report_items
      builder.display_data = display_data
      builder.addUnknownFields(unknownFields)
      return builder
    }

    /**
     * Item order matters for equality, because lists compare position by position.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is BalanceReportBundle) return false
      if (unknownFields != other.unknownFields) return false
      if (balance_report_items != other.balance_report_items) return false
      if (display_data != other.display_data) return false
      return true
    }

    /**
     * Cached like the others: u × 37² + items × 37 + display. An empty item list still contributes
     * its list hash, and null display data contributes 0.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + balance_report_items.hashCode()
        result = result * 37 + (display_data?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * An empty item list and null display data are both left out; display data prints through
     * DisplayData.toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (balance_report_items.isNotEmpty()) result += """balance_report_items=${balance_report_items}"""
      if (display_data != null) result += """display_data=${display_data}"""
      return result.joinToString(prefix = "BalanceReportBundle{", separator = ", ", postfix = "}")
    }

    fun copy(
      balance_report_items: List<BalanceReportItem> = this.balance_report_items,
      display_data: DisplayData? = this.display_data,
      unknownFields: ByteString = this.unknownFields,
    ): BalanceReportBundle = BalanceReportBundle(balance_report_items, display_data, unknownFields)

    class Builder : Message.Builder<BalanceReportBundle, Builder>() {
      @JvmField
      var balance_report_items: List<BalanceReportItem> = emptyList()

      @JvmField
      var display_data: DisplayData? = null

      // Rejects a list containing null before it is stored; the same list reference is then held
      // until build().
      fun balance_report_items(balance_report_items: List<BalanceReportItem>): Builder {
        checkElementsNotNull(balance_report_items)
        this.balance_report_items = balance_report_items
        return this
      }

      fun display_data(display_data: DisplayData?): Builder {
        this.display_data = display_data
        return this
      }

      override fun build(): BalanceReportBundle = BalanceReportBundle(balance_report_items = balance_report_items, display_data = display_data, unknownFields = buildUnknownFields())
    }

    /**
     * What the bundle's row shows.
     */
    class DisplayData(
      @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      val title: String? = null,
      @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
      )
      @JvmField
      val description: String? = null,
      @field:WireField(
        tag = 3,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
      )
      @JvmField
      val amount: Money? = null,
      @field:WireField(
        tag = 4,
        adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
      )
      @JvmField
      val balance: Money? = null,
      @field:WireField(
        tag = 5,
        adapter = "com.squareup.protos.common.time.DateTime#ADAPTER",
      )
      @JvmField
      val display_date: DateTime? = null,
      unknownFields: ByteString = ByteString.EMPTY,
    ) : AndroidMessage<DisplayData, DisplayData.Builder>(ADAPTER, unknownFields) {
      /**
       * Moves all five display fields and the unknown bytes into a new Builder.
       */
      override fun newBuilder(): Builder {
        val builder = Builder()
        builder.title = title
        builder.description = description
        builder.amount = amount
        builder.balance = balance
        builder.display_date = display_date
        builder.addUnknownFields(unknownFields)
        return builder
      }

      /**
       * All five fields and the unknown bytes must match; amounts and the date compare through
       * Money and DateTime equals.
       */
      override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is DisplayData) return false
        if (unknownFields != other.unknownFields) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (amount != other.amount) return false
        if (balance != other.balance) return false
        if (display_date != other.display_date) return false
        return true
      }

      /**
       * Cached like the others: u × 37⁵ + t × 37⁴ + d × 37³ + a × 37² + b × 37 + dt, over the
       * hashes of the unknown bytes, title, description, amount, balance and display date. Each
       * null counts as 0, and the arithmetic wraps in Int.
       */
      override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
          result = unknownFields.hashCode()
          result = result * 37 + (title?.hashCode() ?: 0)
          result = result * 37 + (description?.hashCode() ?: 0)
          result = result * 37 + (amount?.hashCode() ?: 0)
          result = result * 37 + (balance?.hashCode() ?: 0)
          result = result * 37 + (display_date?.hashCode() ?: 0)
          hashCode = result
        }
        return result
      }

      /**
       * Title and description go through sanitize, amounts and the date print through their own
       * toString, and null fields are skipped.
       */
      override fun toString(): String {
        val result = mutableListOf<String>()
        if (title != null) result += """title=${sanitize(title)}"""
        if (description != null) result += """description=${sanitize(description)}"""
        if (amount != null) result += """amount=${amount}"""
        if (balance != null) result += """balance=${balance}"""
        if (display_date != null) result += """display_date=${display_date}"""
        return result.joinToString(prefix = "DisplayData{", separator = ", ", postfix = "}")
      }

      fun copy(
        title: String? = this.title,
        description: String? = this.description,
        amount: Money? = this.amount,
        balance: Money? = this.balance,
        display_date: DateTime? = this.display_date,
        unknownFields: ByteString = this.unknownFields,
      ): DisplayData = DisplayData(title, description, amount, balance, display_date, unknownFields)

      /**
       * Every field is nullable and unchecked, so any combination of the five may be built.
       */
      class Builder : Message.Builder<DisplayData, Builder>() {
        @JvmField
        var title: String? = null

        @JvmField
        var description: String? = null

        @JvmField
        var amount: Money? = null

        @JvmField
        var balance: Money? = null

        @JvmField
        var display_date: DateTime? = null

        fun title(title: String?): Builder {
          this.title = title
          return this
        }

        fun description(description: String?): Builder {
          this.description = description
          return this
        }

        fun amount(amount: Money?): Builder {
          this.amount = amount
          return this
        }

        fun balance(balance: Money?): Builder {
          this.balance = balance
          return this
        }

        fun display_date(display_date: DateTime?): Builder {
          this.display_date = display_date
          return this
        }

        override fun build(): DisplayData = DisplayData(title = title, description = description, amount = amount, balance = balance, display_date = display_date, unknownFields = buildUnknownFields())
      }

      companion object {
        /**
         * Adapter for the innermost level; the bundle adapter calls its decode for each tag 2
         * payload.
         */
        @JvmField
        val ADAPTER: ProtoAdapter<DisplayData> = object : ProtoAdapter<DisplayData>(
          FieldEncoding.LENGTH_DELIMITED,
          DisplayData::class,
          "type.googleapis.com/squareup.balancereporter.service.GetBalanceReportResponse.BalanceReportBundle.DisplayData",
          Syntax.PROTO_2,
          null
        ) {
          // A null field adds nothing, so a DisplayData with only a title costs that title's
          // tagged string size plus the unknown bytes.
          override fun encodedSize(value: DisplayData): Int {
            var size = value.unknownFields.size
            size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.title)
            size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.description)
            size += Money.ADAPTER.encodedSizeWithTag(3, value.amount)
            size += Money.ADAPTER.encodedSizeWithTag(4, value.balance)
            size += DateTime.ADAPTER.encodedSizeWithTag(5, value.display_date)
            return size
          }

          // Writes tags 1 to 5 in order, then the unknown bytes; null fields are skipped.
          override fun encode(writer: ProtoWriter, value: DisplayData) {
            ProtoAdapter.STRING.encodeWithTag(writer, 1, value.title)
            ProtoAdapter.STRING.encodeWithTag(writer, 2, value.description)
            Money.ADAPTER.encodeWithTag(writer, 3, value.amount)
            Money.ADAPTER.encodeWithTag(writer, 4, value.balance)
            DateTime.ADAPTER.encodeWithTag(writer, 5, value.display_date)
            writer.writeBytes(value.unknownFields)
          }

          // Each tag overwrites its variable, so a repeated tag keeps the last value; tags outside
          // 1 to 5 go to the unknown bytes.
          override fun decode(reader: ProtoReader): DisplayData {
            var title: String? = null
            var description: String? = null
            var amount: Money? = null
            var balance: Money? = null
            var display_date: DateTime? = null
            val unknownFields = reader.forEachTag { tag ->
              when (tag) {
                1 -> title = ProtoAdapter.STRING.decode(reader)
                2 -> description = ProtoAdapter.STRING.decode(reader)
                3 -> amount = Money.ADAPTER.decode(reader)
                4 -> balance = Money.ADAPTER.decode(reader)
                5 -> display_date = DateTime.ADAPTER.decode(reader)
                else -> reader.readUnknownField(tag)
              }
            }
            return DisplayData(title = title, description = description, amount = amount, balance = balance, display_date = display_date, unknownFields = unknownFields)
          }

          // Title and description keep their values because copy defaults them to the current
          // ones. Amount, balance and display date go through their own adapters' redact, and the
          // unknown bytes are dropped.
          override fun redact(value: DisplayData): DisplayData = value.copy(
            amount = value.amount?.let(Money.ADAPTER::redact),
            balance = value.balance?.let(Money.ADAPTER::redact),
            display_date = value.display_date?.let(DateTime.ADAPTER::redact),
            unknownFields = ByteString.EMPTY
          )
        }

        /**
         * Parcels through ADAPTER's byte encoding, the same path the other creators in this file
         * use.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DisplayData> = AndroidMessage.newCreator<DisplayData, Builder>(ADAPTER)

        private const val serialVersionUID: Long = 0L
      }
    }

    companion object {
      /**
       * Called by BalanceReportLineItem.ADAPTER for each tag 2 payload of a row.
       */
      @JvmField
      val ADAPTER: ProtoAdapter<BalanceReportBundle> = object : ProtoAdapter<BalanceReportBundle>(
        FieldEncoding.LENGTH_DELIMITED,
        BalanceReportBundle::class,
        "type.googleapis.com/squareup.balancereporter.service.GetBalanceReportResponse.BalanceReportBundle",
        Syntax.PROTO_2,
        null
      ) {
        override fun encodedSize(value: BalanceReportBundle): Int {
          var size = value.unknownFields.size
          // Sizes every item with its own tag 1 prefix, so an empty list adds 0.
          size += BalanceReportItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.balance_report_items)
          size += DisplayData.ADAPTER.encodedSizeWithTag(2, value.display_data)
          return size
        }

        // Items go out in list order before the display data, followed by the unknown bytes.
        override fun encode(writer: ProtoWriter, value: BalanceReportBundle) {
          BalanceReportItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.balance_report_items)
          DisplayData.ADAPTER.encodeWithTag(writer, 2, value.display_data)
          writer.writeBytes(value.unknownFields)
        }

        // Each tag 1 appends an item in arrival order, while a repeated tag 2 replaces the display
        // data.
        override fun decode(reader: ProtoReader): BalanceReportBundle {
          val balance_report_items = mutableListOf<BalanceReportItem>()
          var display_data: DisplayData? = null
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> balance_report_items.add(BalanceReportItem.ADAPTER.decode(reader))
              2 -> display_data = DisplayData.ADAPTER.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          return BalanceReportBundle(balance_report_items = balance_report_items, display_data = display_data, unknownFields = unknownFields)
        }

        // Redacts every item and the display data through their adapters and drops the unknown
        // bytes.
        override fun redact(value: BalanceReportBundle): BalanceReportBundle = value.copy(
          balance_report_items = value.balance_report_items.redactElements(BalanceReportItem.ADAPTER),
          display_data = value.display_data?.let(DisplayData.ADAPTER::redact),
          unknownFields = ByteString.EMPTY
        )
      }

      @JvmField
      val CREATOR: Parcelable.Creator<BalanceReportBundle> = AndroidMessage.newCreator<BalanceReportBundle, Builder>(ADAPTER)

      private const val serialVersionUID: Long = 0L
    }
  }

  companion object {
    /**
     * The type URL has the type.googleapis.com/package.Message form used when this message is
     * packed into a google.protobuf.Any.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<GetBalanceReportResponse> = object : ProtoAdapter<GetBalanceReportResponse>(
      FieldEncoding.LENGTH_DELIMITED,
      GetBalanceReportResponse::class,
      "type.googleapis.com/squareup.balancereporter.service.GetBalanceReportResponse",
      Syntax.PROTO_2,
      null
    ) {
      // Sums the tagged sizes of every row, the token and every error, plus the unknown bytes,
      // matching what encode writes.
      override fun encodedSize(value: GetBalanceReportResponse): Int {
        var size = value.unknownFields.size
        size += BalanceReportLineItem.ADAPTER.asRepeated().encodedSizeWithTag(1, value.balance_report_line_items)
        size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.pagination_token)
        size += Error.ADAPTER.asRepeated().encodedSizeWithTag(3, value.errors)
        return size
      }

      // Rows go first, then the token, then the errors, and finally the unknown bytes; an empty
      // list or a null token writes nothing.
      override fun encode(writer: ProtoWriter, value: GetBalanceReportResponse) {
        BalanceReportLineItem.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.balance_report_line_items)
        ProtoAdapter.STRING.encodeWithTag(writer, 2, value.pagination_token)
        Error.ADAPTER.asRepeated().encodeWithTag(writer, 3, value.errors)
        writer.writeBytes(value.unknownFields)
      }

      // Rows and errors append in arrival order, and a repeated tag 2 keeps the last token.
      // forEachTag returns the unrecognized tags as the unknown bytes.
      override fun decode(reader: ProtoReader): GetBalanceReportResponse {
        val balance_report_line_items = mutableListOf<BalanceReportLineItem>()
        var pagination_token: String? = null
        val errors = mutableListOf<Error>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> balance_report_line_items.add(BalanceReportLineItem.ADAPTER.decode(reader))
            2 -> pagination_token = ProtoAdapter.STRING.decode(reader)
            3 -> errors.add(Error.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return GetBalanceReportResponse(balance_report_line_items = balance_report_line_items, pagination_token = pagination_token, errors = errors, unknownFields = unknownFields)
      }

      // pagination_token is kept as is through copy's default, while each row and each error is
      // redacted by its adapter and the unknown bytes are dropped.
      override fun redact(value: GetBalanceReportResponse): GetBalanceReportResponse = value.copy(
        balance_report_line_items = value.balance_report_line_items.redactElements(BalanceReportLineItem.ADAPTER),
        errors = value.errors.redactElements(Error.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Unparcels by decoding ADAPTER's bytes, so the parcel contents follow the proto encoding.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<GetBalanceReportResponse> = AndroidMessage.newCreator<GetBalanceReportResponse, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
