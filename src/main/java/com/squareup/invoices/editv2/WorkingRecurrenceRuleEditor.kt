/*
 * Holds the recurrence rule being edited as an Optional in a BehaviorRelay, which replays the
 * latest value to each new subscriber of rule(). set wraps a nullable rule into that Optional.
 * ruleToByteString writes the Optional's class name and, when present, the rule's own bytes.
 * ruleFromByteString reads that same layout back and pushes the result into the relay.
 */
package com.squareup.invoices.editv2

import com.jakewharton.rxrelay2.BehaviorRelay
import com.squareup.dagger.SingleIn
import com.squareup.invoices.recurrence.RecurrenceRule
import com.squareup.util.Optional
import com.squareup.util.Optional.Empty
import com.squareup.util.Optional.Present
import com.squareup.workflow1.readByteStringWithLength
import com.squareup.workflow1.readUtf8WithLength
import com.squareup.workflow1.writeByteStringWithLength
import com.squareup.workflow1.writeUtf8WithLength
import io.reactivex.Observable
import javax.inject.Inject
import okio.Buffer
import okio.ByteString

@SingleIn(EditInvoiceScopeV2::class)
class WorkingRecurrenceRuleEditor @Inject constructor() {
  /**
   * The relay starts with no value, so rule() emits nothing until set or ruleFromByteString is
   * called.
   */
  private val ruleRelay = BehaviorRelay.create<Optional<RecurrenceRule>>()

  fun set(recurrenceRule: RecurrenceRule?) {
    ruleRelay.accept(Optional.ofNullable(recurrenceRule))
  }

  fun rule(): Observable<Optional<RecurrenceRule>> {
    return ruleRelay
  }

  /**
   * Encode the recurrence rule as a byte string for serialization. This writes out the type of
   * Optional and then encodes it as a byte string
   */
  fun ruleToByteString(): ByteString {
    // The relay has no initial value, so this throws if neither set nor ruleFromByteString has run
    // yet.
    val optional = ruleRelay.value!!

    val buffer = Buffer()
    buffer.apply {
      // The class name is the tag that ruleFromByteString matches on, so renaming or moving the
      // Optional subclasses would stop earlier snapshots from restoring.
      writeUtf8WithLength(optional.javaClass.name)
      when (optional) {
        is Present -> writeByteStringWithLength(optional.value.toByteString())
        Empty -> Unit
      }
    }

    return buffer.readByteString()
  }

  /** Restore a recurrence rule from a snapshot bytestring */
  fun ruleFromByteString(byteString: ByteString) {
    Buffer().write(byteString).apply {
      val optional = when (readUtf8WithLength()) {
        Empty::class.java.name -> Empty
        // A Present tag is always followed by a length-prefixed rule, while an Empty tag carries
        // nothing after it.
        Present::class.java.name -> Present(RecurrenceRule.fromByteString(readByteStringWithLength()))
        else -> throw IllegalStateException("Not an optional type.")
      }

      ruleRelay.accept(optional)
    }
  }
}
