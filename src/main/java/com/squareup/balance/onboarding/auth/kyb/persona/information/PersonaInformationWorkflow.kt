/*
 * Renders a form for editing a persona's name, SSN or ITIN, address and date of birth, and outputs
 * an updated Persona whenever any field changes. The workflow keeps no state: the incoming persona
 * supplies every field value, and each output is a copy of the props with one field replaced, so
 * an edit appears only once the parent passes that copy back in as new props. Address and date of
 * birth come from child workflows whose bodies are embedded in the screen and whose dialogs are
 * offered alongside it.
 */
package com.squareup.balance.onboarding.auth.kyb.persona.information

import com.squareup.address.workflow.AddressProps
import com.squareup.address.workflow.AddressWorkflow
import com.squareup.balance.onboarding.auth.Persona
import com.squareup.balance.onboarding.auth.isAccountOwner
import com.squareup.balance.onboarding.auth.common.DatePickerProps
import com.squareup.balance.onboarding.auth.common.DatePickerWorkflow
import com.squareup.workflow.pos.text.renderEditText1
import com.squareup.workflow1.StatelessWorkflow
import com.squareup.workflow1.action
import javax.inject.Inject

internal class PersonaInformationWorkflow @Inject constructor(
  private val personaInformationMapper: PersonaInformationEditTextDataMapper,
  private val addressWorkflow: AddressWorkflow,
  private val dateOfBirthWorkflow: DatePickerWorkflow
) : StatelessWorkflow<Persona, Persona, PersonaInformationScreens>() {

  override fun render(
    persona: Persona,
    context: RenderContext
  ): PersonaInformationScreens {
    // Both children use an empty key, which works because each is a different workflow type and
    // keys only need to differ among children of the same type.
    val addressChild =
      context.renderChild(
        child = addressWorkflow,
        props = AddressProps(address = persona.address),
        key = ""
      ) { address ->
        action {
          output = props.copy(address = address)
        }
      }

    val dobChild = context.renderChild(
      child = dateOfBirthWorkflow,
      props = DatePickerProps(date = persona.dateOfBirth),
      key = ""
    ) { dateOfBirth ->
      action {
        output = props.copy(dateOfBirth = dateOfBirth)
      }
    }

    // A null name part is shown as empty text, and any edit then writes a non-null string back
    // into the persona.
    val editFirstName = context.renderEditText1(
      editableText = persona.name.first_name.orEmpty(),
      key = "firstName"
    ) { firstName ->
      action {
        // The copy is built from props.name at the moment the action runs rather than from
        // persona, so it reflects the latest props.
        output = props.copy(name = props.name.copy(first_name = firstName))
      }
    }

    val editMiddleName = context.renderEditText1(
      editableText = persona.name.middle_name.orEmpty(),
      key = "middleName"
    ) { middleName ->
      action {
        output = props.copy(name = props.name.copy(middle_name = middleName))
      }
    }

    val editLastName = context.renderEditText1(
      editableText = persona.name.last_name.orEmpty(),
      key = "lastName"
    ) { lastName ->
      action {
        output = props.copy(name = props.name.copy(last_name = lastName))
      }
    }

    val editSsn = context.renderEditText1(
      editableText = persona.ssnOrItin.orEmpty(),
      key = "ssnOrItin",
    ) { ssnOrItin ->
      action {
        output = props.copy(ssnOrItin = ssnOrItin)
      }
    }

    // Name fields become read-only when the persona is the account owner.
    val editTextDatas = personaInformationMapper.mapToScreenData(
      editFirstName,
      editMiddleName,
      editLastName,
      editSsn,
      isNameEditable = !persona.isAccountOwner()
    )

    val screen = PersonaInformationScreen(
      editTextDatas,
      addressChild.body,
      dobChild.body
    )

    // A date-picker dialog takes precedence, so the address dialog is shown only when no date
    // dialog is open.
    val dialog = dobChild.dialog ?: addressChild.dialog

    return PersonaInformationScreens(screen, dialog)
  }
}
