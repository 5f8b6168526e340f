/*
 * Models a tender as eleven tagged fields: five strings, two Money amounts, a Type and three
 * nested messages with enums of their own. Every message class here takes its ADAPTER from
 * newMessageAdapter, which reads the WireField annotations. Each annotation names its adapter by
 * class name, with $ between outer and nested class, so renaming a nested class or its ADAPTER
 * must be matched in those strings. Each enum's ADAPTER is handed the enum's class, proto2 syntax
 * and its member numbered 0. equals, hashCode and toString reach nested messages through those
 * messages' own methods.
 */
package pelvirix.com.squareup.protos.connect.v2.resources

import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.Syntax
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import okio.ByteString
import pelvirix.com.squareup.protos.connect.v2.common.Money


/**
 * A payment applied to an order. The committed enum adapters beside this file (TenderTypeAdapter
 * and the rest) read and write its enums. Only the fields listed are modelled; other tags are kept
 * in unknownFields.
 */
class Tender(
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
  val created_at: String? = null,
  @field:WireField(
    tag = 5,
    adapter = "com.squareup.wire.ProtoAdapter#STRING"
  )
  val note: String? = null,
  @field:WireField(
    tag = 6,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val amount_money: Money? = null,
  @field:WireField(
    tag = 7,
    adapter = "pelvirix.com.squareup.protos.connect.v2.common.Money#ADAPTER"
  )
  val tip_money: Money? = null,
  @field:WireField(
    tag = 8,
    adapter = "pelvirix.com.squareup.protos.connect.v2.resources.Tender\$Type#ADAPTER"
  )
  val type: Type? = null,
  @field:WireField(
    tag = 9,
    adapter = "pelvirix.com.squareup.protos.connect.v2.resources.Tender\$CardDetails#ADAPTER"
  )
  val card_details: CardDetails? = null,
  @field:WireField(
    tag = 10,
    adapter = "pelvirix.com.squareup.protos.connect.v2.resources.Tender\$DigitalWalletDetails#ADAPTER"
  )
  val digital_wallet_details: DigitalWalletDetails? = null,
  @field:WireField(
    tag = 11,
    adapter = "pelvirix.com.squareup.protos.connect.v2.resources.Tender\$RiskEvaluation#ADAPTER"
  )
  val risk_evaluation: RiskEvaluation? = null,
  unknownFields: ByteString = ByteString.EMPTY
) : Message<Tender, Nothing>(ADAPTER, unknownFields) {
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  // The builder type is Nothing, so this throws if called and is hidden from Kotlin, leaving the
  // constructor as the only way to make a Tender.
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is Tender) return false
    // Unknown bytes are compared first. Nested messages use their own equals, which also compares
    // their unknown bytes, so two tenders whose CardDetails differ only in an unmodelled tag are
    // not equal.
    return unknownFields == other.unknownFields &&
      id == other.id &&
      location_id == other.location_id &&
      transaction_id == other.transaction_id &&
      created_at == other.created_at &&
      note == other.note &&
      amount_money == other.amount_money &&
      tip_money == other.tip_money &&
      type == other.type &&
      card_details == other.card_details &&
      digital_wallet_details == other.digital_wallet_details &&
      risk_evaluation == other.risk_evaluation
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // A cached 0 means not yet computed. Fields fold in with factor 37 in declaration order, null
    // ones as 0, and nested messages bring their own cached hashes. A total that lands on 0 is
    // recomputed on each call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + id.hashCode()
      result = result * 37 + location_id.hashCode()
      result = result * 37 + transaction_id.hashCode()
      result = result * 37 + created_at.hashCode()
      result = result * 37 + note.hashCode()
      result = result * 37 + amount_money.hashCode()
      result = result * 37 + tip_money.hashCode()
      result = result * 37 + type.hashCode()
      result = result * 37 + card_details.hashCode()
      result = result * 37 + digital_wallet_details.hashCode()
      result = result * 37 + risk_evaluation.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // Only non-null fields are listed, with strings passed through sanitize. A tender holding just
    // type CASH and amount_money of 100 USD prints Tender{amount_money=Money{amount=100,
    // currency=USD}, type=CASH}.
    if (id != null) result += """id=${sanitize(id)}"""
    if (location_id != null) result += """location_id=${sanitize(location_id)}"""
    if (transaction_id != null) result += """transaction_id=${sanitize(transaction_id)}"""
    if (created_at != null) result += """created_at=${sanitize(created_at)}"""
    if (note != null) result += """note=${sanitize(note)}"""
    if (amount_money != null) result += """amount_money=$amount_money"""
    if (tip_money != null) result += """tip_money=$tip_money"""
    if (type != null) result += """type=$type"""
    if (card_details != null) result += """card_details=$card_details"""
    if (digital_wallet_details != null) result += """digital_wallet_details=$digital_wallet_details"""
    if (risk_evaluation != null) result += """risk_evaluation=$risk_evaluation"""
    return result.joinToString(prefix = "Tender{", separator = ", ", postfix = "}")
  }

  companion object {
    /** Built from the WireField annotations above. */
    @JvmField
    val ADAPTER: ProtoAdapter<Tender> = ProtoAdapter.newMessageAdapter(Tender::class.java)

    /**
     * Pins the Java serialization version at 0 rather than one computed from the class's members.
     */
    private const val serialVersionUID: Long = 0L
  }

  // Tender kinds by wire number. UNKNOWN_TYPE at 0 is the member handed to the adapter below, and
  // a number not listed here has no constant.
  enum class Type(
    override val value: Int
  ) : WireEnum {
    UNKNOWN_TYPE(0),
    CARD(1),
    CASH(2),
    THIRD_PARTY_CARD(3),
    SQUARE_GIFT_CARD(4),
    NO_SALE(5),
    OTHER(6),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<Type> = TenderTypeAdapter(Type::class, Syntax.PROTO_2, UNKNOWN_TYPE)

      @JvmStatic
      fun fromValue(value: Int): Type? = values().firstOrNull { it.value == value }
    }
  }

  // Card part of a tender, on tags 1 and 2: a free-form status string and an EntryMethod. Other
  // tags go to unknownFields.
  class CardDetails(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val status: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "pelvirix.com.squareup.protos.connect.v2.resources.Tender\$CardDetails\$EntryMethod#ADAPTER"
    )
    val entry_method: EntryMethod? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<CardDetails, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is CardDetails) return false
      return unknownFields == other.unknownFields &&
        status == other.status &&
        entry_method == other.entry_method
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      // Same cached scheme as Tender: 0 means not yet computed, and null fields add 0.
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + status.hashCode()
        result = result * 37 + entry_method.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * status is sanitized as free text, and entry_method prints its constant name. With status
     * null this gives CardDetails{entry_method=EMV}.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (status != null) result += """status=${sanitize(status)}"""
      if (entry_method != null) result += """entry_method=$entry_method"""
      return result.joinToString(prefix = "CardDetails{", separator = ", ", postfix = "}")
    }

    companion object {
      /** Built from the WireField annotations above. */
      @JvmField
      val ADAPTER: ProtoAdapter<CardDetails> = ProtoAdapter.newMessageAdapter(Tender.CardDetails::class.java)

      private const val serialVersionUID: Long = 0L
    }

    /**
     * DO_NOT_USE at 0 is the member handed to the adapter. The real entry methods run from SWIPED
     * at 1 to CONTACTLESS at 5.
     */
    enum class EntryMethod(
      override val value: Int
    ) : WireEnum {
      DO_NOT_USE(0),
      SWIPED(1),
      KEYED(2),
      EMV(3),
      ON_FILE(4),
      CONTACTLESS(5),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<EntryMethod> = CardDetailsEntryMethodAdapter(EntryMethod::class, Syntax.PROTO_2, DO_NOT_USE)

        @JvmStatic
        fun fromValue(value: Int): EntryMethod? = values().firstOrNull { it.value == value }
      }
    }
  }

  // Digital wallet part of a tender, on tags 1 and 2: a status string and a Brand.
  class DigitalWalletDetails(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val status: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "pelvirix.com.squareup.protos.connect.v2.resources.Tender\$DigitalWalletDetails\$Brand#ADAPTER"
    )
    val brand: Brand? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<DigitalWalletDetails, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is DigitalWalletDetails) return false
      return unknownFields == other.unknownFields &&
        status == other.status &&
        brand == other.brand
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + status.hashCode()
        result = result * 37 + brand.hashCode()
        super.hashCode = result
      }
      return result
    }

    /**
     * With both fields null this prints DigitalWalletDetails{}, because joinToString still adds
     * the prefix and postfix to an empty list.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (status != null) result += """status=${sanitize(status)}"""
      if (brand != null) result += """brand=$brand"""
      return result.joinToString(prefix = "DigitalWalletDetails{", separator = ", ", postfix = "}")
    }

    companion object {
      /** Built from the WireField annotations above. */
      @JvmField
      val ADAPTER: ProtoAdapter<DigitalWalletDetails> = ProtoAdapter.newMessageAdapter(Tender.DigitalWalletDetails::class.java)

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Only two brands are listed, so fromValue gives null for any number other than 0 or 1.
     */
    enum class Brand(
      override val value: Int
    ) : WireEnum {
      UNKNOWN_BRAND(0),
      CASH_APP(1),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Brand> = DigitalWalletDetailsBrandAdapter(Brand::class, Syntax.PROTO_2, UNKNOWN_BRAND)

        @JvmStatic
        fun fromValue(value: Int): Brand? = values().firstOrNull { it.value == value }
      }
    }
  }

  // Risk result of a tender, on tags 1 to 3: a created_at string, a Level and a Status. Other tags
  // go to unknownFields.
  class RiskEvaluation(
    @field:WireField(
      tag = 1,
      adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val created_at: String? = null,
    @field:WireField(
      tag = 2,
      adapter = "pelvirix.com.squareup.protos.connect.v2.resources.Tender\$RiskEvaluation\$Level#ADAPTER"
    )
    val risk_level: Level? = null,
    @field:WireField(
      tag = 3,
      adapter = "pelvirix.com.squareup.protos.connect.v2.resources.Tender\$RiskEvaluation\$Status#ADAPTER"
    )
    val status: Status? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<RiskEvaluation, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    /**
     * No builder here either; a RiskEvaluation is made only through its constructor.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is RiskEvaluation) return false
      // All three fields and the unknown bytes must match. risk_level and status are enum
      // constants, so each has a single instance per value.
      return unknownFields == other.unknownFields &&
        created_at == other.created_at &&
        risk_level == other.risk_level &&
        status == other.status
    }

    override fun hashCode(): Int {
      var result = super.hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + created_at.hashCode()
        result = result * 37 + risk_level.hashCode()
        result = result * 37 + status.hashCode()
        super.hashCode = result
      }
      return result
    }

    override fun toString(): String {
      val result = mutableListOf<String>()
      if (created_at != null) result += """created_at=${sanitize(created_at)}"""
      if (risk_level != null) result += """risk_level=$risk_level"""
      // risk_level and status are enums and print by name without sanitize, unlike the string
      // status fields of CardDetails and DigitalWalletDetails.
      if (status != null) result += """status=$status"""
      return result.joinToString(prefix = "RiskEvaluation{", separator = ", ", postfix = "}")
    }

    companion object {
      /** Built from the WireField annotations above. */
      @JvmField
      val ADAPTER: ProtoAdapter<RiskEvaluation> = ProtoAdapter.newMessageAdapter(Tender.RiskEvaluation::class.java)

      private const val serialVersionUID: Long = 0L
    }

    /**
     * Risk levels by wire number, with UNKNOWN_RISK_LEVEL at 0 handed to the adapter. This PENDING
     * is a separate constant from Status.PENDING even though both are numbered 1, so the two never
     * compare equal.
     */
    enum class Level(
      override val value: Int
    ) : WireEnum {
      UNKNOWN_RISK_LEVEL(0),
      PENDING(1),
      NORMAL(2),
      MODERATE(3),
      HIGH(4),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Level> = RiskEvaluationLevelAdapter(Level::class, Syntax.PROTO_2, UNKNOWN_RISK_LEVEL)

        @JvmStatic
        fun fromValue(value: Int): Level? = values().firstOrNull { it.value == value }
      }
    }

    /**
     * Whether the evaluation has finished. UNKNOWN_STATUS at 0 is the member handed to
     * RiskEvaluationStatusAdapter.
     */
    enum class Status(
      override val value: Int
    ) : WireEnum {
      UNKNOWN_STATUS(0),
      PENDING(1),
      COMPLETED(2),
      ;

      companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<Status> = RiskEvaluationStatusAdapter(Status::class, Syntax.PROTO_2, UNKNOWN_STATUS)

        @JvmStatic
        fun fromValue(value: Int): Status? = values().firstOrNull { it.value == value }
      }
    }
  }
}
