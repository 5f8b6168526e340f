/*
 * Describes the createCoupon GraphQL mutation, with CouponResponse as its response type.
 * Construction fails unless an amount or a percentage is given. shouldHaveFieldInResponse accepts
 * amount and percentage only when the matching input was set.
 */
package com.squareup.messages.graphql.mutations

import com.squareup.messages.graphql.GraphQLMutation
import com.squareup.messages.graphql.MoneyInput
import kotlin.reflect.KType
import kotlin.reflect.typeOf

internal data class CreateCouponMutation(
  val amount: MoneyInput? = null,
  val percentage: Int? = null,
  val name: String? = null,
  val expirationMillis: Long? = null
) : GraphQLMutation<CouponResponse> {
  init {
    // Throws IllegalArgumentException only when both are null; giving both passes.
    require(amount != null || percentage != null) {
      "Amount OR percentage is required."
    }
  }

  override val mutationName get() = "createCoupon"

  override val mutationResponseType: KType
    get() = typeOf<CouponResponse>()

  /**
   * Example: with percentage = 10 and amount = null, this returns false for "amount" and true for
   * "percentage" and for any other name.
   */
  override fun shouldHaveFieldInResponse(fieldName: String) = when (fieldName) {
    "amount" -> amount != null
    "percentage" -> percentage != null
    else -> true
  }

  /**
   * Compares the same four properties a data class would, and requires the exact same runtime
   * class.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false

    other as CreateCouponMutation

    if (amount != other.amount) return false
    if (percentage != other.percentage) return false
    if (name != other.name) return false
    if (expirationMillis != other.expirationMillis) return false

    return true
  }

  override fun hashCode(): Int {
    // Null properties contribute 0; percentage adds its Int value directly, which equals its
    // hashCode.
    var result = amount?.hashCode() ?: 0
    result = 31 * result + (percentage ?: 0)
    result = 31 * result + (name?.hashCode() ?: 0)
    result = 31 * result + (expirationMillis?.hashCode() ?: 0)
    return result
  }
}
