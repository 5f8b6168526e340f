/*
 * Converts Money to MoneyInput; a null amount or currency throws NullPointerException.
 */
@file:JvmName("MoneyInputKt")

package com.squareup.messages.graphql

import com.squareup.protos.connect.v2.common.Money

fun Money.toMoneyInput() = MoneyInput(amount!!, currency!!.name)
