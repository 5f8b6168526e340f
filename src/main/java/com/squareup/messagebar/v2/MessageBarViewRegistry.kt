package com.squareup.messagebar.v2

import com.squareup.workflow1.ui.ViewRegistry

/** The view factories of the message bar's renderings. */
interface MessageBarViewRegistry : ViewRegistry
