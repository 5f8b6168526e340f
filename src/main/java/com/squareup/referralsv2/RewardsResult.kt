/*
 * Holds either a Success with a non-null value or the single Error, whose Nothing type fits any T
 * through covariance.
 */
package com.squareup.referralsv2

sealed class RewardsResult<out T : Any> {
  data class Success<out T : Any>(val value: T) : RewardsResult<T>()
  object Error : RewardsResult<Nothing>()
}
