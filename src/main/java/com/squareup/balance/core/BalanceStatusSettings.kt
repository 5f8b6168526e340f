package com.squareup.balance.core

import com.squareup.protos.deposits.GetBalanceStatusResponse
import com.squareup.protos.deposits.GetBalanceStatusResponse.ViewCapability

public interface BalanceStatusSettings {
    /**
     * Reloads the balance status.
     */
    public suspend fun refresh()

    /**
     * Returns true if the loaded balance status lists [viewCapability], false otherwise.
     * Suspends until a balance status has been loaded.
     */
    public suspend fun isViewCapable(viewCapability: ViewCapability?): Boolean

    /**
     * Suspends until a balance status has been loaded; null when the last load produced no
     * response.
     */
    public suspend fun getBalanceStatus(): GetBalanceStatusResponse?
}
