/*
 * Input to bank selection, carrying an optional bank code string.
 */
package com.squareup.banklinking.selectbank

data class SelectBankProps(val bankCode: String?)
