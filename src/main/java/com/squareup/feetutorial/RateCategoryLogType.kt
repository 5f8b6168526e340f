/*
 * Names the three kinds of analytics events a rate category logs.
 */
package com.squareup.feetutorial

enum class RateCategoryLogType {
  CLOSE_EVENT, HELP_EVENT, VIEW_EVENT
}
