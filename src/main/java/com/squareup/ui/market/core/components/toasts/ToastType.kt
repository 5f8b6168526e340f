package com.squareup.ui.market.core.components.toasts

/**
 * Each value pairs an icon style with a button color.
 */
public enum class ToastType {
  // Style info icon. Primary button color.
  INFO,

  // Style success icon. Success button color.
  SUCCESS,

  // Style warning icon. Warning button color.
  WARNING,

  // Style alert icon. Critical button color.
  ERROR,
}
