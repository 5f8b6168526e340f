package com.squareup.accessibility

import androidx.core.view.AccessibilityDelegateCompat

/** Gives the accessibility delegate a view that shows personal data should use. */
interface AccessibilityDelegateProvider {
  fun provideAccessibilityDelegate(): AccessibilityDelegateCompat
}
