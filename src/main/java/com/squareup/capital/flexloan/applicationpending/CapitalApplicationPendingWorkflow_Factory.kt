/*
 * A Dagger factory for the no-argument workflow. create returns this singleton object, and both
 * get and newInstance build a new CapitalApplicationPendingWorkflow on each call.
 */
package com.squareup.capital.flexloan.applicationpending

import dagger.internal.Factory
import kotlin.jvm.JvmStatic

public object CapitalApplicationPendingWorkflow_Factory : Factory<CapitalApplicationPendingWorkflow> {
    override fun `get`(): CapitalApplicationPendingWorkflow = newInstance()

    @JvmStatic
    public fun create(): CapitalApplicationPendingWorkflow_Factory = this

    @JvmStatic
    public fun newInstance(): CapitalApplicationPendingWorkflow =
        CapitalApplicationPendingWorkflow()
}
