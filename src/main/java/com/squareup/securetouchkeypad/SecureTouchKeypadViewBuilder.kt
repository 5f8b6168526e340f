package com.squareup.securetouchkeypad

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the secure touch PIN pad. */
interface SecureTouchKeypadViewBuilder : PosViewBuilder
