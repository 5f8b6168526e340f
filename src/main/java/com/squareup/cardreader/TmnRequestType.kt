/*
 * Maps each e-money request type between the POS enum and the native CrsTmnRequestType, in both
 * directions.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsTmnRequestType
import kotlinx.serialization.Serializable

/** The kind of e-money transaction asked of the reader. Each constant matches the native one of the same name. */
@Serializable
enum class TmnRequestType {
  PAYMENT,
  CHECK_BALANCE,
  REFUND,
  HISTORY,
  MIRYO;

  /**
   * An exhaustive when without else: a new constant must be mapped before the file compiles.
   */
  fun toSwigEnum(): CrsTmnRequestType = when (this) {
    PAYMENT -> CrsTmnRequestType.TMN_REQUEST_TYPE_PAYMENT
    CHECK_BALANCE -> CrsTmnRequestType.TMN_REQUEST_TYPE_CHECK_BALANCE
    REFUND -> CrsTmnRequestType.TMN_REQUEST_TYPE_REFUND
    HISTORY -> CrsTmnRequestType.TMN_REQUEST_TYPE_HISTORY
    MIRYO -> CrsTmnRequestType.TMN_REQUEST_TYPE_MIRYO
  }
}

/**
 * The inverse of toSwigEnum: TMN_REQUEST_TYPE_REFUND gives REFUND, and back again.
 */
fun CrsTmnRequestType.toPosEnum(): TmnRequestType = when (this) {
  CrsTmnRequestType.TMN_REQUEST_TYPE_PAYMENT -> TmnRequestType.PAYMENT
  CrsTmnRequestType.TMN_REQUEST_TYPE_CHECK_BALANCE -> TmnRequestType.CHECK_BALANCE
  CrsTmnRequestType.TMN_REQUEST_TYPE_REFUND -> TmnRequestType.REFUND
  CrsTmnRequestType.TMN_REQUEST_TYPE_HISTORY -> TmnRequestType.HISTORY
  CrsTmnRequestType.TMN_REQUEST_TYPE_MIRYO -> TmnRequestType.MIRYO
}
