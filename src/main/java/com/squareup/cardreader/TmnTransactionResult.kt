/*
 * Maps each e-money transaction result between the POS enum and the native one, in both
 * directions.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.TmnTransactionResult as LcrTmnTransactionResult
import kotlinx.serialization.Serializable

/** How an e-money transaction ended. Each constant matches the native one of the same name. */
@Serializable
enum class TmnTransactionResult {
  SUCCESS,
  FAILURE,
  CANCELED,
  TIMEOUT,
  MIRYO,
  INSUFFICIENT_BALANCE;

  /**
   * LcrTmnTransactionResult is the native enum, imported under an alias because it has the same
   * simple name as this class.
   */
  fun toSwigEnum(): LcrTmnTransactionResult = when (this) {
    SUCCESS -> LcrTmnTransactionResult.TMN_RESULT_SUCCESS
    FAILURE -> LcrTmnTransactionResult.TMN_RESULT_FAILURE
    CANCELED -> LcrTmnTransactionResult.TMN_RESULT_CANCELED
    TIMEOUT -> LcrTmnTransactionResult.TMN_RESULT_TIMEOUT
    MIRYO -> LcrTmnTransactionResult.TMN_RESULT_MIRYO
    INSUFFICIENT_BALANCE -> LcrTmnTransactionResult.TMN_RESULT_INSUFFICIENT_BALANCE
  }
}

/**
 * The inverse of toSwigEnum, exhaustive with no else: TMN_RESULT_TIMEOUT gives TIMEOUT, and
 * TIMEOUT.toSwigEnum() gives TMN_RESULT_TIMEOUT back.
 */
fun LcrTmnTransactionResult.toPosEnum(): TmnTransactionResult = when (this) {
  LcrTmnTransactionResult.TMN_RESULT_SUCCESS -> TmnTransactionResult.SUCCESS
  LcrTmnTransactionResult.TMN_RESULT_FAILURE -> TmnTransactionResult.FAILURE
  LcrTmnTransactionResult.TMN_RESULT_CANCELED -> TmnTransactionResult.CANCELED
  LcrTmnTransactionResult.TMN_RESULT_TIMEOUT -> TmnTransactionResult.TIMEOUT
  LcrTmnTransactionResult.TMN_RESULT_MIRYO -> TmnTransactionResult.MIRYO
  LcrTmnTransactionResult.TMN_RESULT_INSUFFICIENT_BALANCE -> TmnTransactionResult.INSUFFICIENT_BALANCE
}
