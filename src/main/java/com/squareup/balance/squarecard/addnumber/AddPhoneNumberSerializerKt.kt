/*
 * Extension shorthand that delegates state snapshotting to AddPhoneNumberSerializer.
 */
package com.squareup.balance.squarecard.addnumber

import com.squareup.workflow1.Snapshot

fun AddPhoneNumberState.toSnapshot(): Snapshot = AddPhoneNumberSerializer.snapshotState(this)
