/*
 * Dagger provider factory for the module's Boolean. Both get and the static helper delegate to the
 * module method and reject null, as non-@Nullable provides methods require.
 */
package com.squareup.crosslocationtransactions

import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlin.jvm.JvmStatic

object NoCrossLocationTransactionsModule_ProvideCrossLocationTransactionsAllowedFactory :
    Factory<Boolean> {
    override fun get(): Boolean = provideCrossLocationTransactionsAllowed()

    @JvmStatic
    fun create(): NoCrossLocationTransactionsModule_ProvideCrossLocationTransactionsAllowedFactory {
        // The factory holds no state, so create hands back the single object instance.
        return this
    }

    @JvmStatic
    fun provideCrossLocationTransactionsAllowed(): Boolean {
        val result = NoCrossLocationTransactionsModule.provideCrossLocationTransactionsAllowed()
        return Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method")
    }
}
