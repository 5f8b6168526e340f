package com.squareup.posbarscontainer

import com.squareup.workflow1.ui.ViewRegistry

/** The view factories of the bars container's renderings ([PosBarsContainerScreen]). */
interface PosBarsContainerViewRegistry : ViewRegistry
