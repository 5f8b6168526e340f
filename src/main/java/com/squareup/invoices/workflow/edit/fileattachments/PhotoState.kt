/*
 * Lists the three states a photo's loading can be in.
 */
package com.squareup.invoices.workflow.edit.fileattachments

enum class PhotoState {
  LOADING,
  FAILED,
  LOADED
}
