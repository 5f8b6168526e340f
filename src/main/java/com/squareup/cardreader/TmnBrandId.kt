/*
 * Maps each e-money brand between the POS enum and the native CrsTmnBrandId, in both directions.
 */
package com.squareup.cardreader

import com.squareup.cardreader.lcr.CrsTmnBrandId
import kotlinx.serialization.Serializable

/** The e-money brand a transaction runs on. Each constant matches the native one of the same name. */
@Serializable
enum class TmnBrandId {
  UNKNOWN,
  SUICA,
  ID,
  QUICPAY,
  EDY,
  WAON,
  NANACO;

  /**
   * The when has no else, so a new constant here will not compile until it is mapped.
   */
  fun toSwigEnum(): CrsTmnBrandId = when (this) {
    UNKNOWN -> CrsTmnBrandId.TMN_BRAND_ID_UNKNOWN
    SUICA -> CrsTmnBrandId.TMN_BRAND_ID_SUICA
    ID -> CrsTmnBrandId.TMN_BRAND_ID_ID
    QUICPAY -> CrsTmnBrandId.TMN_BRAND_ID_QUICPAY
    EDY -> CrsTmnBrandId.TMN_BRAND_ID_EDY
    WAON -> CrsTmnBrandId.TMN_BRAND_ID_WAON
    NANACO -> CrsTmnBrandId.TMN_BRAND_ID_NANACO
  }
}

/**
 * The inverse of toSwigEnum: TMN_BRAND_ID_QUICPAY gives QUICPAY, and QUICPAY.toSwigEnum() gives
 * TMN_BRAND_ID_QUICPAY back.
 */
fun CrsTmnBrandId.toPosEnum(): TmnBrandId = when (this) {
  CrsTmnBrandId.TMN_BRAND_ID_UNKNOWN -> TmnBrandId.UNKNOWN
  CrsTmnBrandId.TMN_BRAND_ID_SUICA -> TmnBrandId.SUICA
  CrsTmnBrandId.TMN_BRAND_ID_ID -> TmnBrandId.ID
  CrsTmnBrandId.TMN_BRAND_ID_QUICPAY -> TmnBrandId.QUICPAY
  CrsTmnBrandId.TMN_BRAND_ID_EDY -> TmnBrandId.EDY
  CrsTmnBrandId.TMN_BRAND_ID_WAON -> TmnBrandId.WAON
  CrsTmnBrandId.TMN_BRAND_ID_NANACO -> TmnBrandId.NANACO
}
