package com.squareup.jail

import com.squareup.workflow1.ui.ViewRegistry

/** The views of the jail (the screens shown while the app is held until it may be used). */
interface JailViewRegistry : ViewRegistry
