/*
 * Maps each e-money display message between the POS enum and the native CrsTmnMessage, in both
 * directions. Each constant pairs with exactly one on the other side, so a round trip returns the
 * same constant.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsTmnMessage
import kotlinx.serialization.Serializable

/** The message an e-money transaction asks the app to show. Each constant matches the native one of the same name. */
@Serializable
enum class TmnMessage {
  NONE,
  WAITING,
  PROCESSING_TRANSACTION,
  ONLINE_PROCESSING,
  RETAP_WAITING,
  COMPLETE_NORMAL,
  COMPLETE_NORMAL_CHECK_BAL,
  MIRYO_RESULT_SUCCESS,
  MIRYO_RESULT_FAILURE,
  INSUFFICIENT_BALANCE,
  CARD_ERROR;

  /**
   * The when has no else, so adding a constant here fails to compile until it gets a native
   * counterpart.
   */
  fun toSwigEnum(): CrsTmnMessage = when (this) {
    NONE -> CrsTmnMessage.TMN_MSG_NONE
    WAITING -> CrsTmnMessage.TMN_MSG_WAITING
    PROCESSING_TRANSACTION -> CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION
    ONLINE_PROCESSING -> CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING
    RETAP_WAITING -> CrsTmnMessage.TMN_MSG_RETAP_WAITING
    COMPLETE_NORMAL -> CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL
    COMPLETE_NORMAL_CHECK_BAL -> CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_CHECK_BAL
    MIRYO_RESULT_SUCCESS -> CrsTmnMessage.TMN_MSG_MIRYO_RESULT_SUCCESS
    MIRYO_RESULT_FAILURE -> CrsTmnMessage.TMN_MSG_MIRYO_RESULT_FAILURE
    INSUFFICIENT_BALANCE -> CrsTmnMessage.TMN_MSG_INSUFFICIENT_BALANCE
    CARD_ERROR -> CrsTmnMessage.TMN_MSG_CARD_ERROR
  }
}

/**
 * The inverse of toSwigEnum. As an exhaustive when over the native enum, it stops compiling if
 * that enum gains a value left unmapped here.
 */
fun CrsTmnMessage.toPosEnum(): TmnMessage = when (this) {
  CrsTmnMessage.TMN_MSG_NONE -> TmnMessage.NONE
  CrsTmnMessage.TMN_MSG_WAITING -> TmnMessage.WAITING
  CrsTmnMessage.TMN_MSG_PROCESSING_TRANSACTION -> TmnMessage.PROCESSING_TRANSACTION
  CrsTmnMessage.TMN_MSG_ONLINE_PROCESSING -> TmnMessage.ONLINE_PROCESSING
  CrsTmnMessage.TMN_MSG_RETAP_WAITING -> TmnMessage.RETAP_WAITING
  // COMPLETE_NORMAL_CHECK_BAL stays distinct from COMPLETE_NORMAL;
  // TMN_MSG_COMPLETE_NORMAL_CHECK_BAL never collapses into the plain one.
  CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL -> TmnMessage.COMPLETE_NORMAL
  CrsTmnMessage.TMN_MSG_COMPLETE_NORMAL_CHECK_BAL -> TmnMessage.COMPLETE_NORMAL_CHECK_BAL
  CrsTmnMessage.TMN_MSG_MIRYO_RESULT_SUCCESS -> TmnMessage.MIRYO_RESULT_SUCCESS
  CrsTmnMessage.TMN_MSG_MIRYO_RESULT_FAILURE -> TmnMessage.MIRYO_RESULT_FAILURE
  CrsTmnMessage.TMN_MSG_INSUFFICIENT_BALANCE -> TmnMessage.INSUFFICIENT_BALANCE
  CrsTmnMessage.TMN_MSG_CARD_ERROR -> TmnMessage.CARD_ERROR
}
