package com.squareup.securetouch

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of the secure touch PIN entry's screens. */
interface SecureTouchViewBuilder : PosViewBuilder
