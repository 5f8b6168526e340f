/*
 * Converts a reset PIN state to a snapshot and back again. A snapshot first holds the state's
 * class name, prefixed with its length. For SettingPinError only, the weak-password flag follows
 * as an int. Restoring reads the name, loads that class and maps it to a state, so both methods
 * must handle fields in the same order.
 */
package com.squareup.balance.squarecard.resetpin

import com.squareup.balance.squarecard.resetpin.SquareCardResetPinState.PromptingForPin
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinState.SettingPin
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinState.SettingPinError
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinState.SettingPinSuccess
import com.squareup.balance.squarecard.resetpin.SquareCardResetPinState.StartTwoFactorAuth
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.readBooleanFromInt
import com.squareup.workflow1.readUtf8WithLength
import com.squareup.workflow1.writeBooleanAsInt
import com.squareup.workflow1.writeUtf8WithLength
import okio.Buffer

object SquareCardResetPinSerializer  {
  fun snapshotState(state: SquareCardResetPinState): Snapshot {
    return Snapshot.write { sink ->
      sink.writeUtf8WithLength(state::class.java.name)

      when (state) {
        is SquareCardResetPinState.StartTwoFactorAuth -> Unit
        is SquareCardResetPinState.PromptingForPin -> Unit
        is SquareCardResetPinState.SettingPin -> Unit
        is SquareCardResetPinState.SettingPinError -> sink.writeBooleanAsInt(state.isWeakPassword)
        is SquareCardResetPinState.SettingPinSuccess -> Unit
      }
    }
  }

  fun deserializeState(snapshot: Snapshot): SquareCardResetPinState {
    val bufferedSource = Buffer().write(snapshot.bytes)
    val className = bufferedSource.readUtf8WithLength()

    // If no class by that name can be loaded, Class.forName throws before the else branch is
    // reached.
    return when (Class.forName(className).kotlin) {
      StartTwoFactorAuth::class -> StartTwoFactorAuth
      // A PIN that was being set is not kept; the user is prompted again.
      PromptingForPin::class, SettingPin::class -> PromptingForPin
      SettingPinSuccess::class -> SettingPinSuccess
      // The flag is read only here, right after the name, in the same order that snapshotState
      // wrote it.
      SettingPinError::class -> SettingPinError(bufferedSource.readBooleanFromInt())
      else -> throw IllegalStateException("Unrecognized state $className while deserializing SquareCardResetPinSerializer")
    }
  }
}
