/*
 * Holds the relative service date being edited as an Optional<Int> in a MutableStateFlow and
 * exposes it as an Observable. toByteString and fromByteString give the same tagged snapshot
 * layout as the recurrence rule editor. Unlike that editor, the state starts as Empty, so
 * toByteString works before any value is set.
 */
package com.squareup.invoices.editv2

import com.squareup.dagger.SingleIn
import com.squareup.util.Optional
import com.squareup.util.Optional.Empty
import com.squareup.util.Optional.Present
import com.squareup.workflow1.readUtf8WithLength
import com.squareup.workflow1.writeUtf8WithLength
import io.reactivex.Observable
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.rx2.asObservable
import okio.Buffer
import okio.ByteString

@SingleIn(EditInvoiceScopeV2::class)
class WorkingRelativeServiceDateEditor @Inject constructor() {
  /**
   * Starting at Empty means a snapshot taken before any set encodes just the Empty tag.
   */
  private val relativeServiceDateFlow = MutableStateFlow<Optional<Int>>(Optional.Empty)

  fun set(relativeServiceDate: Int?) {
    relativeServiceDateFlow.value = Optional.ofNullable(relativeServiceDate)
  }

  fun serviceDate(): Observable<Optional<Int>> {
    // A StateFlow emits its current value to each new subscriber and skips updates equal to the
    // value it already holds.
    return relativeServiceDateFlow.asObservable()
  }

  /**
   * Encode the relativeServiceDate value as a byte string for serialization. This writes out the
   * type of Optional and then encodes it as a byte string.
   */
  fun toByteString(): ByteString {
    val optional = relativeServiceDateFlow.value
    val buffer = Buffer()
    buffer.apply {
      writeUtf8WithLength(optional.javaClass.name)
      when (optional) {
        is Present -> writeUtf8WithLength(optional.value.toString())
        Empty -> Unit
      }
    }

    return buffer.readByteString()
  }

  /** Restore a relativeServiceDate from a snapshot bytestring. */
  fun fromByteString(byteString: ByteString) {
    Buffer().write(byteString).apply {
      val optional = when (readUtf8WithLength()) {
        Empty::class.java.name -> Empty
        Present::class.java.name -> Present(readUtf8WithLength().toInt())
        else -> throw IllegalStateException("Not an optional type.")
      }

      relativeServiceDateFlow.value = optional
    }
  }
}
