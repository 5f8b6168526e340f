/*
 * Packs a jail failure reason and the internet state into a short code: each field becomes a digit
 * of a mixed-radix number, which is then written in base 29 after a one-letter version prefix.
 */
package com.squareup.jail

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.connectivity.InternetState
import com.squareup.connectivity.InternetState.CONNECTED
import com.squareup.connectivity.InternetState.NOT_CONNECTED
import com.squareup.dagger.ActivityScope
import com.squareup.jailkeeper.JailKeeper.State.FAILED
import com.squareup.jailkeeper.JailKeeper.State.FAILED.Reason.CatalogNotReadyAfterSync
import com.squareup.jailkeeper.JailKeeper.State.FAILED.Reason.CatalogSyncError
import com.squareup.jailkeeper.JailKeeper.State.FAILED.Reason.ServiceError
import com.squareup.shared.catalog.sync.SyncError.ErrorType.CATALOG_CLIENT
import com.squareup.shared.catalog.sync.SyncError.ErrorType.CATALOG_OBJECT_NOT_FOUND
import com.squareup.shared.catalog.sync.SyncError.ErrorType.CATALOG_SERVER
import com.squareup.shared.catalog.sync.SyncError.ErrorType.CATALOG_UNKNOWN
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_CLIENT
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_NETWORK
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_SERVER
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_SESSION_EXPIRED
import com.squareup.shared.catalog.sync.SyncError.ErrorType.HTTP_TOO_MANY_REQUESTS
import javax.inject.Inject

@ContributesBinding(ActivityScope::class)
class RealJailDebugCodeGenerator @Inject constructor() : JailDebugCodeGenerator {
  override fun codeForFailureReason(
    reason: FAILED.Reason,
    internetState: InternetState?
  ): String {
    // Only catalog sync errors get a nonzero type: 0 means the reason is some other kind, and 10
    // covers any error type not listed.
    val catalogSyncErrorType = if (reason is CatalogSyncError) {
      when (reason.syncError.errorType) {
        CATALOG_CLIENT -> 1
        CATALOG_SERVER -> 2
        CATALOG_OBJECT_NOT_FOUND -> 3
        CATALOG_UNKNOWN -> 4
        HTTP_CLIENT -> 5
        HTTP_NETWORK -> 6
        HTTP_SERVER -> 7
        HTTP_SESSION_EXPIRED -> 8
        HTTP_TOO_MANY_REQUESTS -> 9
        else -> 10
      }
    } else {
      0
    }
    val internetStateValue = when (internetState) {
      CONNECTED -> 1
      NOT_CONNECTED -> 2
      null -> 0
    }
    // Field order fixes the weights: catalog type times 1, not-ready times 11, service error times
    // 22, internet state times 44. For example, HTTP_NETWORK while connected gives 6 + 44 = 50.
    return version + Builder()
      .addState(11, catalogSyncErrorType)
      .addBoolean(reason is CatalogNotReadyAfterSync)
      .addBoolean(reason is ServiceError)
      .addState(3, internetStateValue)
      .buildBase29String()
  }

  class Builder {
    private var value = 0
    private var base = 1

    fun addBoolean(value: Boolean) = addState(2, if (value) 1 else 0)

    fun addState(
      availableValues: Int,
      currentValue: Int
    ) = apply {
      require(currentValue <= availableValues)
      // Each call adds its value at the current weight, then multiplies the weight by its radix,
      // so earlier fields occupy lower digits.
      value += base * currentValue
      base *= availableValues
    }

    fun buildBase29String(): String {
      var tmp = value
      return buildString {
        // Emits base-29 digits least significant first, prepending each one, so 50 yields digits 1
        // then 21; a zero value yields no digits.
        while (tmp != 0) {
          val character = base29Spec[tmp % 29]
          tmp /= 29
          insert(0, character)
        }
      }
    }

    companion object {
      private const val base29Spec = "YBNDRFG8JKMCPQXTWSZ2345H769LV"
    }
  }

  companion object {
    private const val version = "C"
  }
}
