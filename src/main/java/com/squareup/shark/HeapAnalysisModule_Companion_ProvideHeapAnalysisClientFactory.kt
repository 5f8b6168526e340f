/*
 * Supplies the heap analysis client on request by resolving the client factory from its provider
 * and running the module's provider method. The result is checked for null, failing with a message
 * if the method returned null. Each get() call runs the provider method anew; any caching depends
 * on the provider and scope around it.
 */
package com.squareup.shark

import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import leakcanary.HeapAnalysisClient

class HeapAnalysisModule_Companion_ProvideHeapAnalysisClientFactory(factory: Provider<HeapAnalysisClientFactory>) :
        Factory<HeapAnalysisClient> {
    private val factory: Provider<HeapAnalysisClientFactory>

    public override fun `get`(): HeapAnalysisClient {
        return Companion.provideHeapAnalysisClient(factory.get())
    }

    companion object {
        @JvmStatic
        fun create(factory: Provider<HeapAnalysisClientFactory>):
        HeapAnalysisModule_Companion_ProvideHeapAnalysisClientFactory {
            return HeapAnalysisModule_Companion_ProvideHeapAnalysisClientFactory(factory)
        }

        @JvmStatic
        fun provideHeapAnalysisClient(factory: HeapAnalysisClientFactory):
                HeapAnalysisClient = Preconditions.checkNotNull<HeapAnalysisClient>(HeapAnalysisModule.Companion.provideHeapAnalysisClient(factory), "Cannot return null from a non-@Nullable @Provides method")
    }

    init {
        this.factory = factory
    }
}
