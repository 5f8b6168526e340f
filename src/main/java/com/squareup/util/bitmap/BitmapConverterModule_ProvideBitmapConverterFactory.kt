/*
 * Gives out the module's BitmapConverter, and Dagger's checkNotNull throws if that call ever
 * returns null.
 */
package com.squareup.util.bitmap

import dagger.internal.Factory
import dagger.internal.Preconditions

public object BitmapConverterModule_ProvideBitmapConverterFactory : Factory<BitmapConverter> {

    override fun get(): BitmapConverter = provideBitmapConverter()

    @JvmStatic
    fun create(): BitmapConverterModule_ProvideBitmapConverterFactory = this

    @JvmStatic
    public fun provideBitmapConverter(): BitmapConverter {
        return Preconditions.checkNotNull(
            BitmapConverterModule.provideBitmapConverter(),
            "Cannot return null from a non-@Nullable @Provides method"
        )
    }
}
