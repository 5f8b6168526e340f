/*
 * Results the navigation customization flow emits: either save or close.
 */
package com.squareup.customnavigation

sealed class CustomNavigationOutput {
  object Save : CustomNavigationOutput()
  object Close : CustomNavigationOutput()
}
