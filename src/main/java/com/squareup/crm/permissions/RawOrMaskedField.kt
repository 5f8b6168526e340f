package com.squareup.crm.permissions

/** A customer's detail as an employee may see it: the real [value], or a masked form of it. */
sealed class RawOrMaskedField {
  abstract val value: String

  /** The detail itself. */
  data class RawValueField(override val value: String) : RawOrMaskedField()

  /** The masked form of the detail, and [explanation] of why it is masked. */
  data class MaskedValueField(
    override val value: String,
    val explanation: String
  ) : RawOrMaskedField()
}
