/*
 * Holds the text, flags and callbacks a persona screen renders; the defaults leave the
 * beneficial-owner, removal and error parts inert.
 */
package com.squareup.balance.onboarding.auth.kyb.persona

import com.squareup.ui.model.resources.TextModel

internal data class PersonaScreenData(
  val titleText: TextModel<CharSequence>,
  val isBusinessManager: Boolean,
  val businessManagerTitleDescription: TextModel<CharSequence> = TextModel.empty,
  val isAlsoBeneficialOwner: Boolean = false,
  val onAlsoBeneficialOwnerClicked: (Boolean) -> Unit = {},
  val isRemovable: Boolean = true,
  val onRemove: () -> Unit = {},
  val isEditingError: Boolean = false,
  val errorListTextModel: List<TextModel<CharSequence>> = emptyList()
)
