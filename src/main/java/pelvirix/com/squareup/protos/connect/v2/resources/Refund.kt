/*
 * Models a refund record with eight tagged fields: six free strings for ids, time, reason and
 * status, plus a tender id and the refunded amount as a nested Money. Reading and writing run
 * through the annotation-driven ADAPTER, which hands tag 7 to Money.ADAPTER, so Money's keeping of
 * unlisted currency numbers applies inside a refund too. There is no builder, so instances come
 * only from the constructor.
 */
package pelvirix.com.squareup.protos.connect.v2.resources

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money


/**
 * A refund of a tender of an order. Only the fields listed are modelled; other tags are kept in
 * unknownFields.
 */
class Refund(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val id: String? = null,
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val location_id: String? = null,
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val transaction_id: String? = null,
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val tender_id: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val created_at: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val reason: String? = null,
  @field:WireField(
    tag = 7,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val amount_money: Money? = null,
  @field:WireField(
    tag = 8,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val status: String? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Refund, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Refund) return false
    // Unknown bytes are compared first, then every field in order. amount_money uses Money.equals,
    // so two refunds holding separate but equal Money objects are equal.
    return unknownFields == other.unknownFields &&
      id == other.id &&
      location_id == other.location_id &&
      transaction_id == other.transaction_id &&
      tender_id == other.tender_id &&
      created_at == other.created_at &&
      reason == other.reason &&
      amount_money == other.amount_money &&
      status == other.status
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Each field folds in with factor 37 in declaration order, and null ones add 0. The nested
    // amount brings its own cached Money hash.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + location_id.hashCode()
      result = result * 37 + transaction_id.hashCode()
      result = result * 37 + tender_id.hashCode()
      result = result * 37 + created_at.hashCode()
      result = result * 37 + reason.hashCode()
      result = result * 37 + amount_money.hashCode()
      result = result * 37 + status.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed and strings are sanitized. A refund holding just
    // amount_money of 500 USD prints Refund{amount_money=Money{amount=500, currency=USD}}, and one
    // with no fields prints Refund{}.
    if (id != null) result += """id=${sanitize(id)}"""
    if (location_id != null) result += """location_id=${sanitize(location_id)}"""
    if (transaction_id != null) result += """transaction_id=${sanitize(transaction_id)}"""
    if (tender_id != null) result += """tender_id=${sanitize(tender_id)}"""
    if (created_at != null) result += """created_at=${sanitize(created_at)}"""
    if (reason != null) result += """reason=${sanitize(reason)}"""
    if (amount_money != null) result += """amount_money=$amount_money"""
    if (status != null) result += """status=${sanitize(status)}"""
    return result.joinToString(prefix = "Refund{", separator = ", ", postfix = "}")
  }

  companion object {
    /** Built from the WireField annotations above. */
    @JvmField
    val ADAPTER: ProtoAdapter<Refund> = ProtoAdapter.newMessageAdapter(Refund::class.java)

    /**
     * Pins the Java serialization version at 0 rather than one computed from the class's members.
     */
    private const val serialVersionUID: Long = 0L
  }
}
