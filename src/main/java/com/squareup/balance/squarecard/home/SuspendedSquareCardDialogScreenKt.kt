/*
 * Gives SuspendedSquareCardDialogScreen a dismiss call that forwards DialogDismissed to its
 * onEvent callback.
 */
@file:JvmName("SuspendedSquareCardDialogScreenKt")

package com.squareup.balance.squarecard.home

import com.squareup.balance.squarecard.home.SuspendedSquareCardDialogScreen.DialogDismissed

fun SuspendedSquareCardDialogScreen.dismiss() = onEvent(DialogDismissed)
