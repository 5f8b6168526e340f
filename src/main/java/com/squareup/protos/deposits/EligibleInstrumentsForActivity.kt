/*
 * Models one balance activity type as a Wire proto2 message, with the instruments for that
 * activity, whether they can be used, and the actions the seller may take, and converts it to and
 * from bytes. Instances are immutable: changes go through copy, or through newBuilder, which loads
 * a Builder whose build constructs a fresh message. The companion ADAPTER is the single codec, and
 * it is handed to the AndroidMessage base and to CREATOR. Its encodedSize, encode and decode all
 * walk tags 1 to 4 in the same order. Enum numbers this code does not know are kept as unknown
 * fields rather than dropped, so they survive a decode and re-encode.
 */
package com.squareup.protos.deposits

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
import com.squareup.protos.simple_instrument_store.model.Brand
import com.squareup.protos.ledger.service.GetInstantDepositAccountResponse.CardStatus


/**
 * The instruments of one activity type, and what the seller may do with them.
 */
class EligibleInstrumentsForActivity(
  @field:WireField(
    tag = 1,
    adapter = "com.squareup.protos.deposits.BalanceActivityType#ADAPTER",
  )
  @JvmField
  val activity_type: BalanceActivityType? = null,
  instrument: List<InstrumentView> = emptyList(),
  @field:WireField(
    tag = 3,
    adapter = "com.squareup.protos.deposits.EligibleInstrumentsForActivity${'$'}EligibleInstrumentActionState#ADAPTER",
  )
  @JvmField
  val eligible_instrument_action_state: EligibleInstrumentActionState? = null,
  available_action: List<AvailableInstrumentAction> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY,
) : AndroidMessage<EligibleInstrumentsForActivity, EligibleInstrumentsForActivity.Builder>(ADAPTER, unknownFields) {
  /**
   * Repeated tag 2. It is declared in the body rather than the constructor so that the constructor
   * argument can be replaced by an immutable copy, which makes the caller's list and this message
   * independent.
   */
  @field:WireField(
    tag = 2,
    adapter = "com.squareup.protos.deposits.InstrumentView#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val instrument: List<InstrumentView> = immutableCopyOf("instrument", instrument)

  /**
   * Repeated enum field at tag 4, held as an immutable copy in the same way as instrument. An
   * empty list means no actions and is left out of toString.
   */
  @field:WireField(
    tag = 4,
    adapter = "com.squareup.protos.deposits.EligibleInstrumentsForActivity${'$'}AvailableInstrumentAction#ADAPTER",
    label = WireField.Label.REPEATED,
  )
  @JvmField
  val available_action: List<AvailableInstrumentAction> = immutableCopyOf("available_action", available_action)

  /**
   * Loads every field and the retained unknown bytes into a new Builder, so that calling build
   * without changes gives back an equal message.
   */
  override fun newBuilder(): Builder {
    val builder = Builder()
    builder.activity_type = activity_type
    builder.instrument = instrument
    builder.eligible_instrument_action_state = eligible_instrument_action_state
    builder.available_action = available_action
    builder.addUnknownFields(unknownFields)
    return builder
  }

  /**
   * Unknown fields take part in equality, so two messages with the same known fields but different
   * unrecognised wire data are not equal. Lists compare element by element, in order.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is EligibleInstrumentsForActivity) return false
    if (unknownFields != other.unknownFields) return false
    if (activity_type != other.activity_type) return false
    if (instrument != other.instrument) return false
    if (eligible_instrument_action_state != other.eligible_instrument_action_state) return false
    if (available_action != other.available_action) return false
    return true
  }

  /**
   * The result is cached in the base class's hashCode field, where 0 means not yet computed. Each
   * step multiplies by 37 and adds the next field's hash, with null counting as 0. For example, if
   * the running value is 5 and activity_type is null, the step gives 5*37+0 = 185. A message whose
   * true hash is 0 is recomputed on every call.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + (activity_type?.hashCode() ?: 0)
      result = result * 37 + instrument.hashCode()
      result = result * 37 + (eligible_instrument_action_state?.hashCode() ?: 0)
      result = result * 37 + available_action.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * Lists only the fields that are set; null values and empty lists are skipped. A message with
   * nothing set prints as EligibleInstrumentsForActivity{}, and one with only the state set prints
   * as EligibleInstrumentsForActivity{eligible_instrument_action_state=ELIGIBLE}.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (activity_type != null) result += """activity_type=${activity_type}"""
    if (instrument.isNotEmpty()) result += """instrument=${instrument}"""
    if (eligible_instrument_action_state != null) result += """eligible_instrument_action_state=${eligible_instrument_action_state}"""
    if (available_action.isNotEmpty()) result += """available_action=${available_action}"""
    return result.joinToString(prefix = "EligibleInstrumentsForActivity{", separator = ", ", postfix = "}")
  }

  /**
   * Each parameter defaults to the current value, so only the named fields change. The lists pass
   * through the constructor again and are copied anew.
   */
  fun copy(
    activity_type: BalanceActivityType? = this.activity_type,
    instrument: List<InstrumentView> = this.instrument,
    eligible_instrument_action_state: EligibleInstrumentActionState? = this.eligible_instrument_action_state,
    available_action: List<AvailableInstrumentAction> = this.available_action,
    unknownFields: ByteString = this.unknownFields,
  ): EligibleInstrumentsForActivity = EligibleInstrumentsForActivity(activity_type, instrument, eligible_instrument_action_state, available_action, unknownFields)

  /**
   * Mutable staging area for a message. The list fields are public, so assigning them directly
   * skips the null-element check that the setter methods perform.
   */
  class Builder : Message.Builder<EligibleInstrumentsForActivity, Builder>() {
    @JvmField
    var activity_type: BalanceActivityType? = null

    @JvmField
    var instrument: List<InstrumentView> = emptyList()

    @JvmField
    var eligible_instrument_action_state: EligibleInstrumentActionState? = null

    @JvmField
    var available_action: List<AvailableInstrumentAction> = emptyList()

    fun activity_type(activity_type: BalanceActivityType?): Builder {
      this.activity_type = activity_type
      return this
    }

    // Rejects a list that contains a null element before storing it. The list is stored as given,
    // and it is only copied when build calls the constructor.
    fun instrument(instrument: List<InstrumentView>): Builder {
      checkElementsNotNull(instrument)
      this.instrument = instrument
      return this
    }

    fun eligible_instrument_action_state(eligible_instrument_action_state: EligibleInstrumentActionState?): Builder {
      this.eligible_instrument_action_state = eligible_instrument_action_state
      return this
    }

    // Applies the same null-element check as instrument to the list of actions.
    fun available_action(available_action: List<AvailableInstrumentAction>): Builder {
      checkElementsNotNull(available_action)
      this.available_action = available_action
      return this
    }

    // The constructor takes immutable copies of both lists, so later changes to this builder do
    // not reach the built message. Unknown fields gathered by the builder are attached as well.
    override fun build(): EligibleInstrumentsForActivity = EligibleInstrumentsForActivity(activity_type = activity_type, instrument = instrument, eligible_instrument_action_state = eligible_instrument_action_state, available_action = available_action, unknownFields = buildUnknownFields())
  }

  /**
   * Whether instruments can be used for the activity.
   */
  enum class EligibleInstrumentActionState(
    override val value: Int
  ) : WireEnum {
    /**
     * Wire numbers start at 1, and fromValue maps any other number, including 0, to null.
     */
    UNSUPPORTED(1),
    ELIGIBLE(2),
    ACTION_REQUIRED(3),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<EligibleInstrumentActionState> = object : EnumAdapter<EligibleInstrumentActionState>(
        EligibleInstrumentActionState::class,
        Syntax.PROTO_2,
        null
      ) {
        // Delegates to the companion fromValue, where a null result makes the Wire EnumAdapter
        // raise EnumConstantNotFoundException during decode.
        override fun fromValue(value: Int): EligibleInstrumentActionState? = EligibleInstrumentActionState.fromValue(value)
      }

      /**
       * Maps a wire number to its constant. For example, 3 gives ACTION_REQUIRED, and 4 or any
       * number outside 1 to 3 gives null.
       */
      @JvmStatic
      fun fromValue(value: Int): EligibleInstrumentActionState? = when (value) {
        1 -> UNSUPPORTED
        2 -> ELIGIBLE
        3 -> ACTION_REQUIRED
        else -> null
      }
    }
  }

  /**
   * What the seller may do with the activity's instruments.
   */
  enum class AvailableInstrumentAction(
    override val value: Int
  ) : WireEnum {
    /**
     * Numbered 1 to 5. LINK is a separate value from LINK_BANK_ACCOUNT and LINK_DEBIT_CARD.
     */
    LINK(1),
    LINK_BANK_ACCOUNT(2),
    LINK_DEBIT_CARD(3),
    CANCEL_VERIFICATION(4),
    RESEND_CONFIRMATION_MESSAGE(5),
    ;

    companion object {
      @JvmField
      val ADAPTER: ProtoAdapter<AvailableInstrumentAction> = object : EnumAdapter<AvailableInstrumentAction>(
        AvailableInstrumentAction::class,
        Syntax.PROTO_2,
        null
      ) {
        // Same lookup path as the state enum: a number outside 1 to 5 gives null, so the adapter
        // throws and decode keeps the raw number.
        override fun fromValue(value: Int): AvailableInstrumentAction? = AvailableInstrumentAction.fromValue(value)
      }

      @JvmStatic
      fun fromValue(value: Int): AvailableInstrumentAction? = when (value) {
        1 -> LINK
        2 -> LINK_BANK_ACCOUNT
        3 -> LINK_DEBIT_CARD
        4 -> CANCEL_VERIFICATION
        5 -> RESEND_CONFIRMATION_MESSAGE
        else -> null
      }
    }
  }

  companion object {
    /**
     * The type URL string identifies this message when it is packed into an Any. The
     * LENGTH_DELIMITED encoding means it is written as a nested byte block when embedded in
     * another message.
     */
    @JvmField
    val ADAPTER: ProtoAdapter<EligibleInstrumentsForActivity> = object : ProtoAdapter<EligibleInstrumentsForActivity>(
      FieldEncoding.LENGTH_DELIMITED,
      EligibleInstrumentsForActivity::class,
      "type.googleapis.com/squareup.deposits.EligibleInstrumentsForActivity",
      Syntax.PROTO_2,
      null
    ) {
      // Must add up exactly what encode writes. Each WithTag call counts nothing for a null value
      // or an empty list, and the retained unknown bytes are counted as they are.
      override fun encodedSize(value: EligibleInstrumentsForActivity): Int {
        var size = value.unknownFields.size
        size += BalanceActivityType.ADAPTER.encodedSizeWithTag(1, value.activity_type)
        size += InstrumentView.ADAPTER.asRepeated().encodedSizeWithTag(2, value.instrument)
        size += EligibleInstrumentActionState.ADAPTER.encodedSizeWithTag(3, value.eligible_instrument_action_state)
        size += AvailableInstrumentAction.ADAPTER.asRepeated().encodedSizeWithTag(4, value.available_action)
        return size
      }

      // Writes the known fields in tag order, then appends the retained unknown bytes unchanged,
      // so fields this code cannot read are passed through.
      override fun encode(writer: ProtoWriter, value: EligibleInstrumentsForActivity) {
        BalanceActivityType.ADAPTER.encodeWithTag(writer, 1, value.activity_type)
        InstrumentView.ADAPTER.asRepeated().encodeWithTag(writer, 2, value.instrument)
        EligibleInstrumentActionState.ADAPTER.encodeWithTag(writer, 3, value.eligible_instrument_action_state)
        AvailableInstrumentAction.ADAPTER.asRepeated().encodeWithTag(writer, 4, value.available_action)
        writer.writeBytes(value.unknownFields)
      }

      // Each repeated tag appends one element per occurrence. If tag 1 or tag 3 appears more than
      // once, the last value read wins.
      override fun decode(reader: ProtoReader): EligibleInstrumentsForActivity {
        var activity_type: BalanceActivityType? = null
        val instrument = mutableListOf<InstrumentView>()
        var eligible_instrument_action_state: EligibleInstrumentActionState? = null
        val available_action = mutableListOf<AvailableInstrumentAction>()
        // forEachTag loops until the message ends and returns the bytes recorded by
        // readUnknownField and addUnknownField as the unknownFields value.
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // An unrecognised enum number, say 9, is not lost: it is re-recorded as a varint under
            // tag 1, activity_type keeps its earlier value, and 9 is written back out on encode.
            1 -> try {
              activity_type = BalanceActivityType.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // Decodes one nested InstrumentView from its length-delimited bytes and appends it.
            2 -> instrument.add(InstrumentView.ADAPTER.decode(reader))
            3 -> try {
              eligible_instrument_action_state = EligibleInstrumentActionState.ADAPTER.decode(reader)
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            // An unknown action number is kept under tag 4 as an unknown varint. The list then
            // holds only the known actions, in the order they were read.
            4 -> try {
              available_action.add(AvailableInstrumentAction.ADAPTER.decode(reader))
            } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
              reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
            }
            else -> reader.readUnknownField(tag)
          }
        }
        // The mutable lists built above are copied by the constructor, so the message does not
        // share them.
        return EligibleInstrumentsForActivity(activity_type = activity_type, instrument = instrument, eligible_instrument_action_state = eligible_instrument_action_state, available_action = available_action, unknownFields = unknownFields)
      }

      // Redacts each InstrumentView using that type's own adapter and drops the unknown bytes. The
      // enum fields are kept as they are.
      override fun redact(value: EligibleInstrumentsForActivity): EligibleInstrumentsForActivity = value.copy(
        instrument = value.instrument.redactElements(InstrumentView.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    /**
     * Parcels the message by encoding it with ADAPTER and rebuilds it by decoding, so it crosses
     * Android process boundaries in its proto form.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<EligibleInstrumentsForActivity> = AndroidMessage.newCreator<EligibleInstrumentsForActivity, Builder>(ADAPTER)

    private const val serialVersionUID: Long = 0L
  }
}
