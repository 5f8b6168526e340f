package com.squareup.balance.onboarding.auth.submit.edit

import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.getFullName
import com.squareup.balance.onboarding.auth.impl.R
import com.squareup.mosaic.components.RowUiModel
import com.squareup.mosaic.components.horizontalHairline
import com.squareup.noho.AccessoryType
import com.squareup.protos.bbqualifier.KybPersonRole
import com.squareup.ui.blueprint.BlueprintContext
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.mosaic.core.UiModelContext
import com.squareup.ui.mosaic.core.string

internal fun <P> BlueprintContext<P>.renderInvalidPersonas(
  personas: List<Persona>,
  onEdit: (Persona) -> Unit
) {
  // A hairline is drawn before every row, so an empty list adds nothing at all.
  personas.forEach { persona ->
    horizontalHairline()
    // Assumes this BlueprintContext is also a UiModelContext; any other receiver fails the cast
    // with ClassCastException.
    val context = this as UiModelContext<P>
    context.add(
      RowUiModel(context.createParams()).apply {
        label = string(persona.name.getFullName())
        description = persona.getRoleMapping()
        accessory = AccessoryType.DISCLOSURE
        onClick = { onEdit(persona) }
      }
    )
  }
}

/**
 * Returns the matching string resource for the persona's role, or [TextModel.Companion.empty] if
 * no role is a match.  Currently, the check is that the persona's roles contain the respective
 * role found in [KybPersonRole].
 */
internal fun Persona.getRoleMapping(): TextModel<CharSequence> {
  // The order matters: a persona holding several roles shows only the first match, e.g. account
  // holder over beneficial owner.
  return when {
    role.contains(KybPersonRole.SQ_ACCOUNT_HOLDER) -> ResourceString(R.string.kyb_role_account_holder)
    role.contains(KybPersonRole.BUSINESS_MANAGER) -> ResourceString(R.string.kyb_role_business_manager)
    role.contains(KybPersonRole.BENEFICIAL_OWNER) -> ResourceString(R.string.kyb_role_beneficial_owner)
    role.contains(KybPersonRole.SOLE_PROPRIETOR) -> ResourceString(R.string.kyb_role_sole_proprietor)
    else -> TextModel.empty
  }
}
