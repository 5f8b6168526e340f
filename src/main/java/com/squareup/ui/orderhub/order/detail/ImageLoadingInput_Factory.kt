/*
 * Dagger Factory that builds ImageLoadingInput from Provider instances for Picasso and Thumbor.
 */
package com.squareup.ui.orderhub.order.detail

import com.squareup.picasso.Picasso
import com.squareup.pollexor.Thumbor
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

class ImageLoadingInput_Factory(private val picasso: Provider<Picasso>, private val thumbor: Provider<Thumbor>) : Factory<ImageLoadingInput> {
    /**
     * Each call reads both providers again and constructs a new ImageLoadingInput.
     */
    override fun get(): ImageLoadingInput {
        return newInstance(picasso.get(), thumbor.get())
    }

    companion object {
        @JvmStatic fun create(picasso: Provider<Picasso>, thumbor: Provider<Thumbor>): ImageLoadingInput_Factory {
            return ImageLoadingInput_Factory(picasso, thumbor)
        }

        /**
         * Builds an ImageLoadingInput directly from instances that already exist, without going
         * through the providers.
         */
        @JvmStatic fun newInstance(picasso: Picasso, thumbor: Thumbor): ImageLoadingInput {
            return ImageLoadingInput(picasso, thumbor)
        }
    }
}
