package com.squareup.navigationbar

import com.squareup.workflow1.ui.ViewRegistry

/**
 * The views of the navigation bar container, the bar and the workflow applets' renderings.
 */
interface NavigationBarContainerViewRegistry : ViewRegistry
