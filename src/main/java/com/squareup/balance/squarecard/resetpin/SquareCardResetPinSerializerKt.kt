/*
 * Lets any reset PIN state produce its snapshot through a call on itself.
 */
@file:JvmName("SquareCardResetPinSerializerKt")

package com.squareup.balance.squarecard.resetpin

import com.squareup.workflow1.Snapshot

fun SquareCardResetPinState.toSnapshot(): Snapshot = SquareCardResetPinSerializer.snapshotState(this)
