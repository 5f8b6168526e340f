/*
 * Copies the state with a newly generated random UUID string as its card reader key and keeps
 * every other field.
 */
@file:JvmName("PromptForSquareCardInfoStateKt")

package com.squareup.balance.squarecard.activate.cardinfo.prompt

import java.util.UUID

fun PromptForSquareCardInfoState.withNewKey(): PromptForSquareCardInfoState =
  copy(cardReaderKey = UUID.randomUUID().toString())
