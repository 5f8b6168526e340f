/*
 * Supplies the success test that the StandardResponse base applies to each decoded
 * balance-activity response, picking the rule by the response's concrete type.
 */
package com.squareup.balance.activity.data.service

import com.squareup.protos.balancereporter.service.GetBalanceReportItemDetailsResponse
import com.squareup.protos.balancereporter.service.GetBalanceReportResponse
import com.squareup.protos.bizbank.GetUnifiedActivitiesResponse
import com.squareup.protos.bizbank.GetUnifiedActivityDetailsResponse
import com.squareup.server.StandardResponse

class BalanceActivityResponse<T : Any>(factory: StandardResponse.Factory<T>) : StandardResponse<T>(factory) {

    override fun isSuccessful(response: T): Boolean {
        // Each type has its own signal: both bizbank responses need a non-null nested response,
        // the balance report needs an empty errors list, and item details need a non-null detail.
        // Any other type throws instead of guessing.
        return when (response) {
            is GetUnifiedActivitiesResponse -> response.response != null
            is GetUnifiedActivityDetailsResponse -> response.response != null
            is GetBalanceReportResponse -> response.errors.isEmpty()
            is GetBalanceReportItemDetailsResponse -> response.detail != null
            else -> throw IllegalStateException("Unknown BalanceActivityResponse type: $response")
        }
    }
}
