/*
 * Dagger factory for PanelVerifier; get and newInstance each build a new verifier, and create
 * returns this shared object.
 */
package com.squareup.onboarding.flow

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

object PanelVerifier_Factory : Factory<PanelVerifier> {
    override fun get(): PanelVerifier = newInstance()

    @JvmStatic
    fun create(): PanelVerifier_Factory = this

    @JvmStatic
    fun newInstance(): PanelVerifier = PanelVerifier()
}
