/*
 * Outcome of a save: success or error, emitted by the save workflow.
 */
package com.squareup.businessinformation.save

sealed class SaveOutput {
  object SuccessFromSave : SaveOutput()
  object ErrorFromSave : SaveOutput()
}
