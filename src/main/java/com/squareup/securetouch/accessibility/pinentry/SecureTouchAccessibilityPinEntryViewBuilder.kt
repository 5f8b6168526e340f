package com.squareup.securetouch.accessibility.pinentry

import com.squareup.workflow.pos.PosViewBuilder

/** Builds the views of accessible pin entry. */
interface SecureTouchAccessibilityPinEntryViewBuilder : PosViewBuilder
