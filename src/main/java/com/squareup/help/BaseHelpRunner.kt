/*
 * Shares Flow back navigation and the container's app-refresh flag with the help runners that
 * extend this open class.
 */
package com.squareup.help

import com.squareup.rootcontainer.RootContainerConfiguration
import flow.Flow

open class BaseHelpRunner(private val flow: Flow, private val containerConfig: RootContainerConfiguration) {

    fun onBackPressed() {
        flow.goBack()
    }

    fun appRefreshEnabled(): Boolean {
        return containerConfig.isAppRefreshEnabled
    }
}
