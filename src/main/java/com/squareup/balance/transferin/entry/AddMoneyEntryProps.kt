/*
 * Input to the entry step, carrying the linked card's information.
 */
package com.squareup.balance.transferin.entry

import com.squareup.balance.transferin.LinkedCardInfo

data class AddMoneyEntryProps(val linkedCard: LinkedCardInfo)
