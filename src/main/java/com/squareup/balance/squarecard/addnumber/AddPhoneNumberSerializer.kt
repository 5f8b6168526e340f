/*
 * Converts AddPhoneNumberState to and from a workflow Snapshot. Each snapshot starts with the
 * state's JVM class name as a length-prefixed UTF-8 tag. Only the error state adds more fields,
 * written as title then message. On restore, the tag picks which state to rebuild.
 */
package com.squareup.balance.squarecard.addnumber

import com.squareup.balance.squarecard.addnumber.AddPhoneNumberState.AddPhoneNumberError
import com.squareup.balance.squarecard.addnumber.AddPhoneNumberState.EnterPhoneNumber
import com.squareup.balance.squarecard.addnumber.AddPhoneNumberState.SubmittingPhoneNumber
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.readUtf8WithLength
import com.squareup.workflow1.writeUtf8WithLength
import okio.Buffer

object AddPhoneNumberSerializer {
  fun snapshotState(state: AddPhoneNumberState): Snapshot =
    Snapshot.write { sink ->
      sink.writeUtf8WithLength(state::class.java.name)

      when (state) {
        is AddPhoneNumberError -> {
          // The order title then message must match the two reads in the AddPhoneNumberError
          // branch below.
          sink.writeUtf8WithLength(state.title)
          sink.writeUtf8WithLength(state.message)
        }
        is EnterPhoneNumber,
        is SubmittingPhoneNumber -> Unit
      }
    }

  fun deserializeState(snapshot: Snapshot): AddPhoneNumberState {
    val source = Buffer().apply { write(snapshot.bytes) }
    val className = source.readUtf8WithLength()

    // This compares the restored KClass against each subtype, for example
    // "…AddPhoneNumberState$AddPhoneNumberError" maps to AddPhoneNumberError::class.
    return when (Class.forName(className).kotlin) {
      // A submission in progress is restored as EnterPhoneNumber.
      EnterPhoneNumber::class,
      SubmittingPhoneNumber::class -> EnterPhoneNumber
      AddPhoneNumberError::class -> {
        // Kotlin evaluates arguments left to right, so the first read is the title and the second
        // is the message.
        AddPhoneNumberError(source.readUtf8WithLength(), source.readUtf8WithLength())
      }
      else -> {
        throw IllegalStateException(
          "Unrecognized state $className while deserializing AddPhoneNumberState"
        )
      }
    }
  }
}
