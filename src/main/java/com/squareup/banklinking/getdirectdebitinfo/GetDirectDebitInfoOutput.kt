/*
 * Result of the direct-debit step: success with an idempotence key, or cancel.
 */
package com.squareup.banklinking.getdirectdebitinfo

sealed class GetDirectDebitInfoOutput {
  data class Success(val idempotenceKey: String) : GetDirectDebitInfoOutput()
  object Cancel : GetDirectDebitInfoOutput()
}
