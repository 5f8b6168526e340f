/*
 * Describes a savings account as a protobuf message: an optional Category plus optional total and
 * pending Money balances. The companion ADAPTER writes the category under tag 1 and the two
 * balances under tags 2 and 3, then the unknown bytes, and decode reverses this. Category numbers
 * that the nested enum does not list are kept in the unknown bytes instead of failing the decode.
 * Builder and copy give changed instances. Redaction passes both balances through Money.ADAPTER
 * and keeps the category.
 */
package com.squareup.protos.banking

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
import com.squareup.protos.common.time.DateTime
import com.squareup.protos.connect.v2.common.Money


/**
 * What a savings account holds and what it is for.
 */
class SavingsAccountMetadata(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.banking.SavingsAccountMetadata${'$'}Category#ADAPTER",
  )
  @JvmField
  val category: Category? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
  )
  @JvmField
  val total_balance: Money? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.connect.v2.common.Money#ADAPTER",
  )
  @JvmField
  val pending_balance: Money? = null,
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<SavingsAccountMetadata, SavingsAccountMetadata.Builder>(ADAPTER, unknownFields) {
  /**
   * Copies every field and the unknown bytes into a new builder, so build with no changes yields
   * an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.category = category
    builder.total_balance = total_balance
    builder.pending_balance = pending_balance
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * All three fields and the unknown bytes must match, and the Money values compare with Money's
   * own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is SavingsAccountMetadata) return false
    if (unknownFields != other.unknownFields) return false
    if (category != other.category) return false
    if (total_balance != other.total_balance) return false
    if (pending_balance != other.pending_balance) return false
    return true
  }

  /**
   * Cached in the inherited hashCode field, with 0 as unset. Each null field adds 0, so with all
   * fields null and an unknownFields hash u the result is u * 37 * 37 * 37.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (category?.hashCode() ?: 0)
      result = result * 37 + (total_balance?.hashCode() ?: 0)
      result = result * 37 + (pending_balance?.hashCode() ?: 0)
      hashCode = result
    }
    return result
  }

  /**
   * Null fields are skipped, and the balances print through Money's toString.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (category != null) result += """category=${category}"""
    if (total_balance != null) result += """total_balance=${total_balance}"""
    if (pending_balance != null) result += """pending_balance=${pending_balance}"""
    return result.joinToString(prefix = "SavingsAccountMetadata{", separator = ", ", postfix = "}")
  }

  fun copy(
    category: Category? = this.category,
    total_balance: Money? = this.total_balance,
    pending_balance: Money? = this.pending_balance,
    unknownFields: ByteString = this.unknownFields,
  ): SavingsAccountMetadata = SavingsAccountMetadata(category, total_balance, pending_balance, unknownFields)

  class Builder : Message.Builder<SavingsAccountMetadata, Builder>() {
    @JvmField
    var category: Category? = null

    @JvmField
    var total_balance: Money? = null

    @JvmField
    var pending_balance: Money? = null

    fun category(category: Category?): Builder {
      this.category = category
      return this
    }

    fun total_balance(total_balance: Money?): Builder {
      this.total_balance = total_balance
      return this
    }

    fun pending_balance(pending_balance: Money?): Builder {
      this.pending_balance = pending_balance
      return this
    }

    override fun build(): SavingsAccountMetadata = SavingsAccountMetadata(category = category, total_balance = total_balance, pending_balance = pending_balance, unknownFields = buildUnknownFields())
  }

  /**
   * Numbers start at 1, so a category of 0 on the wire is not a listed constant and is handled
   * like any other unknown number.
   */
  enum class Category(
    override val value: Int
  ) : WireEnum {
    CUSTOM(1),
    TAX(2),
    RAINY_DAY(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Category> = object : EnumAdapter<Category>(
        Category::class,
        Syntax.PROTO_2,
        null
      ) {
        override fun fromValue(value: Int): Category? = Category.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): Category? = when (value) {
        1 -> CUSTOM
        2 -> TAX
        3 -> RAINY_DAY
        else -> null
      }
    }
  }

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<SavingsAccountMetadata> = object : ProtoAdapter<SavingsAccountMetadata>(
      FieldEncoding.LENGTH_DELIMITED,
      SavingsAccountMetadata::class,
      "type.googleapis.com/squareup.banking.SavingsAccountMetadata",
      Syntax.PROTO_2,
      null
    ) {
      // Each null field adds 0 bytes, and the total must equal what encode writes.
      override fun encodedSize(value: SavingsAccountMetadata): Int {
        var size = value.unknownFields.size
        size += Category.ADAPTER.encodedSizeWithTag(1, value.category)
        size += Money.ADAPTER.encodedSizeWithTag(2, value.total_balance)
        size += Money.ADAPTER.encodedSizeWithTag(3, value.pending_balance)
        return size
      }

      override fun encode(writer: ProtoWriter, value: SavingsAccountMetadata) {
        // Writes in tag order 1, 2, 3, then the unknown bytes.
        Category.ADAPTER.encodeWithTag(writer, 1, value.category)
        Money.ADAPTER.encodeWithTag(writer, 2, value.total_balance)
        Money.ADAPTER.encodeWithTag(writer, 3, value.pending_balance)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): SavingsAccountMetadata {
        var category: Category? = null
        var total_balance: Money? = null
        var pending_balance: Money? = null
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unlisted category number, for example 4, leaves category null and is saved as a
            // varint unknown field on tag 1, so encode writes it back.
            1 -> try {
              category = Category.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Each balance is decoded as a nested Money message; if a tag repeats, the later value
            // replaces the earlier one.
            2 -> total_balance = Money.ADAPTER.decode(reader)
            3 -> pending_balance = Money.ADAPTER.decode(reader)
            else -> reader.readUnknownField(tag)
          }
        }
        return SavingsAccountMetadata(category = category, total_balance = total_balance, pending_balance = pending_balance, unknownFields = unknownFields)
      }

      // Both balances are redacted through Money.ADAPTER and the unknown bytes are dropped, while
      // the category is kept. Null balances stay null through ?.let.
      override fun redact(value: SavingsAccountMetadata): SavingsAccountMetadata = value.copy(
        total_balance = value.total_balance?.let(Money.ADAPTER::redact),
        pending_balance = value.pending_balance?.let(Money.ADAPTER::redact),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcelling reuses ADAPTER, so parcels follow the same encode and decode rules.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<SavingsAccountMetadata> = AndroidMessage.newCreator<SavingsAccountMetadata, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
