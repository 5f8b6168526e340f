/*
 * Defines a layered screen that shows one of three content variants: loading, success or failure.
 * Each variant carries a cancel callback, and only the success variant adds a submit callback and
 * the values it displays.
 */
package com.squareup.banklinking.getdirectdebitinfo

import com.squareup.workflow.pos.legacy.LayerRendering

class GetDirectDebitInfoScreen(
  val content: Content
) : LayerRendering {

  sealed class Content {
    /**
     * Declared on the base class so a caller can run cancel on any variant without checking which
     * one is current.
     */
    abstract val onCancel: () -> Unit

    data class Loading(
      override val onCancel: () -> Unit
    ) : Content()

    data class Success(
      val holderName: String,
      val accountNumber: String,
      val sortCode: String,
      val name: String,
      val email: String,
      val organization: String,
      val address: String,
      val reference: String,
      val onSubmit: () -> Unit,
      override val onCancel: () -> Unit
    ) : Content()

    data class Failure(
      val title: String,
      val message: String,
      override val onCancel: () -> Unit
    ) : Content()
  }
}
