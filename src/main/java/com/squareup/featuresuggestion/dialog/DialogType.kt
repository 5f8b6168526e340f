/*
 * Lists the three states a progress dialog can show.
 */
package com.squareup.featuresuggestion.dialog

enum class DialogType {
  PROGRESS,
  SUCCESS,
  ERROR
}
