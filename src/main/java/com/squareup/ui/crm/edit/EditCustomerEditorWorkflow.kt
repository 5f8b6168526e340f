/*
 * Runs the customer editor's form as a state machine whose phase decides which workers run and
 * which layers are shown. The form starts from the props' base contact in LoadingSchema, and
 * updateSchemaAction stores the schema and moves to ShowingList. From the list, enum rows open
 * EditingEnum, OpenGroupsPicker goes through LoadingGroups to EditingGroups, and save moves to
 * Saving. Picker outputs and save failures lead back to ShowingList or to ShowingError, while a
 * successful save or a close ends with EditFinished. Every phase keeps the form on the sheet
 * layer; pickers add a card over it and errors add a dialog.
 */
package com.squareup.ui.crm.edit

import com.squareup.common.strings.R as CommonR
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.crm.RolodexGroupLoader
import com.squareup.crm.RolodexMerchantLoader
import com.squareup.crm.models.customer.ContactAttribute
import com.squareup.crm.models.customer.ContactValidationType
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.crmeditcustomer.internal.R
import com.squareup.listpicker.ListPickerItem
import com.squareup.listpicker.ListPickerModelProvider
import com.squareup.listpicker.ListPickerOutput
import com.squareup.listpicker.ListPickerViewModel
import com.squareup.listpicker.ListPickerViewModelSection
import com.squareup.listpicker.ListPickerWorkflow
import com.squareup.protos.client.rolodex.AttributeSchema
import com.squareup.protos.client.rolodex.Contact
import com.squareup.protos.client.rolodex.CustomerProfile
import com.squareup.protos.client.rolodex.Group
import com.squareup.protos.client.rolodex.GroupType
import com.squareup.receiving.SuccessOrFailure
import com.squareup.text.Emails
import com.squareup.ui.crm.edit.EditCustomerEditorProps.DisplayDetailsToBuyerMode
import com.squareup.ui.crm.edit.EditCustomerEditorState.Phase
import com.squareup.ui.crm.edit.UpdateCustomerFlow.UpdateCustomerType
import com.squareup.ui.model.resources.FixedText
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.util.Res
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow.pos.text.WorkflowEditableText
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.renderChild
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import io.reactivex.Observable
import java.util.UUID
import javax.inject.Inject

/**
 * The customer editor's form: loads the merchant's attribute schema, shows a row for the name, each
 * visible field of the schema and the groups, lets enum fields and groups be picked from lists, and
 * saves the contact through the rolodex service, ending with [EditCustomerEditorOutput.EditFinished].
 * The form is a sheet over the screen that opened the editor (its pickers are cards over the sheet),
 * so that screen stays and is there for the editor's result.
 */
class EditCustomerEditorWorkflow @Inject constructor(
  val res: Res,
  private val merchantLoader: RolodexMerchantLoader,
  private val groupLoader: RolodexGroupLoader,
  private val rolodex: RolodexServiceHelper,
  private val listPickerWorkflow: ListPickerWorkflow
) : StatefulWorkflow<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput, Map<PosLayering, Screen<*, *>>>() {

  /** Loads the schema again, asking the merchant loader for fresh data. */
  val refreshSchemaAction: WorkflowAction<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput> =
    action { state = state.copy(phase = Phase.LoadingSchema(true)) }

  /** Keeps [schema] and shows the form. */
  fun updateSchemaAction(
    schema: AttributeSchema
  ): WorkflowAction<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput> =
    action { state = state.copy(schema = schema, phase = Phase.ShowingList) }

  /**
   * Shows a failed request titled [title]: cancel goes to [cancelAction] (or ends the editor when
   * null), retry to [retryAction] (not offered when null).
   */
  fun showNetworkErrorAction(
    title: TextModel<CharSequence>,
    cancelAction: EditCustomerEditorState? = null,
    retryAction: EditCustomerEditorState? = null
  ): WorkflowAction<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput> =
    action { state = state.copy(phase = Phase.ShowingError(title, cancelAction, retryAction)) }

  /**
   * No state is restored from a snapshot, so every start begins from the props' base contact, with
   * no schema and LoadingSchema(false).
   */
  override fun initialState(
    props: EditCustomerEditorProps,
    snapshot: Snapshot?
  ): EditCustomerEditorState = EditCustomerEditorState(contact = props.baseContact)

  /**
   * Nothing is saved, so a restored workflow loses any edits and loads the schema again.
   */
  override fun snapshotState(state: EditCustomerEditorState): Snapshot? = null

  override fun render(
    renderProps: EditCustomerEditorProps,
    renderState: EditCustomerEditorState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    val phase = renderState.phase
    // The form is built in every phase; the phase below decides what is layered over it.
    val form = formScreen(renderProps, renderState, context).asLegacyScreen()
    return when (phase) {
      is Phase.LoadingSchema -> {
        // Only refreshSchemaAction asks the loader to reload; the first load takes whatever the
        // loader already has.
        if (phase.refreshMerchant) {
          context.runningSideEffect("refresh-merchant") { merchantLoader.refresh() }
        }
        // After a refresh, the result cached before it is skipped.
        val merchant = merchantLoader.merchant().skip(if (phase.refreshMerchant) 1L else 0L)
        // The key carries the refresh flag, so going from LoadingSchema(false) to
        // LoadingSchema(true) changes "merchant-false" to "merchant-true" and starts a new worker
        // on the skipped stream instead of keeping the old one.
        context.runningWorker(merchant.asWorker(), "merchant-${phase.refreshMerchant}") {
          MerchantResultHandler(renderState, this).invoke(it)
        }
        form.toPosLayer(PosLayering.SHEET)
      }

      is Phase.LoadingGroups -> {
        // A retry reloads the groups first; the first open takes whatever the loader already has.
        if (phase.retry) {
          context.runningSideEffect("refresh-groups") { groupLoader.refresh() }
        }
        // Any group list that arrives moves straight to the picker.
        context.runningWorker(groupLoader.success().asWorker(), "groups-${phase.retry}") { groups ->
          action { state = state.copy(phase = Phase.EditingGroups(groups)) }
        }
        // On a retry, the failure cached before it is skipped.
        val failures = groupLoader.failure().skip(if (phase.retry) 1L else 0L).filter { it }
        // Only true failure signals are handled, and the key carries the retry flag, so a retry
        // starts a fresh worker.
        context.runningWorker(failures.asWorker(), "groups-failure-${phase.retry}") {
          GroupsRetryAction(renderState, this).invoke(it)
        }
        form.toPosLayer(PosLayering.SHEET)
      }

      is Phase.ShowingList -> form.toPosLayer(PosLayering.SHEET)

      is Phase.EditingEnum -> {
        // Values already chosen for this attribute on the edited contact; empty when the contact
        // has no such attribute or no data.
        val selected = renderState.contact.attributes
          .firstOrNull { it.key == phase.selectedEnum.key }
          ?.data_?.enum_values
          .orEmpty()
          .toSet()
        // Keyed by the attribute's key, so each enum attribute gets its own child picker.
        val picker = context.renderChild(
          listPickerWorkflow,
          EnumListPickerModelProvider(renderState, selected),
          phase.selectedEnum.key
        ) { output -> enumPickedAction(phase.selectedEnum, output) }
        PosLayering.partial(PosLayering.SHEET to form, PosLayering.CARD_OVER_SHEET to picker)
      }

      is Phase.EditingGroups -> {
        val picker = context.renderChild(
          listPickerWorkflow,
          GroupsListPickerModelProvider(phase.allGroups, renderState.contact.group),
          "groups"
        ) { output -> groupsPickedAction(phase.allGroups, output) }
        PosLayering.partial(PosLayering.SHEET to form, PosLayering.CARD_OVER_SHEET to picker)
      }

      is Phase.Saving -> {
        // The request carries the phase's token; a retry from the error dialog restores this same
        // Saving state, so the same token is sent again.
        val upsert = rolodex.upsertContact(renderState.contact, phase.requestToken)
        // Keyed by the token, so each new save, with a new UUID from onSave, runs its own worker.
        context.runningWorker(upsert.asWorker(), phase.requestToken.toString()) { result ->
          when (result) {
            is SuccessOrFailure.HandleSuccess ->
              action {
                // When the response has no contact, the contact as edited is reported instead.
                setOutput(EditCustomerEditorOutput.EditFinished(result.response.contact ?: state.contact))
              }
            is SuccessOrFailure.ShowFailure ->
              showNetworkErrorAction(
                ResourceString(R.string.crm_contact_saving_error),
                cancelAction = renderState.copy(phase = Phase.ShowingList),
                retryAction = renderState.takeIf { result.retryable }
              )
          }
        }
        form.toPosLayer(PosLayering.SHEET)
      }

      is Phase.ShowingError -> {
        val dialog = EditCustomerErrorDialogScreen(
          title = phase.title,
          onCancel = context.eventHandler {
            // The save failure above always passes a cancel state, so its cancel returns to the
            // form; a null cancel state ends the editor with nothing saved.
            val cancelState = phase.cancelState
            if (cancelState == null) {
              setOutput(EditCustomerEditorOutput.EditFinished(null))
            } else {
              state = cancelState
            }
          },
          onRetry = phase.retryState?.let { retryState ->
            context.eventHandler { state = retryState }
          }
        )
        // The form stays on the sheet behind the error dialog.
        PosLayering.partial(PosLayering.SHEET to form, PosLayering.DIALOG to dialog.asLegacyScreen())
      }
    }
  }

  private fun formScreen(
    props: EditCustomerEditorProps,
    state: EditCustomerEditorState,
    context: RenderContext
  ): EditCustomerScreen {
    // CREATE gets the new-customer title; every other type gets the edit title.
    val title = if (props.customerToModifyType == UpdateCustomerType.CREATE) {
      R.string.crm_create_new_customer_title
    } else {
      com.squareup.crmeditcustomer.R.string.crm_edit_customer_label
    }
    // Without a schema there are no rows at all, not even the name, so the form is empty while the
    // schema loads.
    val rows = if (state.schema == null) emptyList() else rows(state, context)
    return EditCustomerScreen(
      title = ResourceString(title),
      data = rows,
      saveEnabled = state.phase == Phase.ShowingList && isValid(props.contactValidationType, state),
      showSpinner = state.phase is Phase.LoadingSchema || state.phase is Phase.LoadingGroups ||
        state.phase is Phase.Saving,
      displayDetailsToBuyerMode = DisplayDetailsToBuyerMode.DISABLED,
      onSave = context.eventHandler {
        // Checked again against the state at the moment of the tap, since the tap can come from a
        // form rendered earlier; taps outside ShowingList or on an invalid contact do nothing.
        if (this.state.phase == Phase.ShowingList && isValid(props.contactValidationType, this.state)) {
          // Each save gets a fresh token, while a retry after a failure reuses the old one.
          this.state = this.state.copy(phase = Phase.Saving(UUID.randomUUID()))
        }
      },
      onClose = context.eventHandler { setOutput(EditCustomerEditorOutput.EditFinished(null)) },
      onDisplayDetailsToBuyer = {}
    )
  }

  private fun rows(
    current: EditCustomerEditorState,
    context: RenderContext
  ): List<EditCustomerRow> {
    // An absent profile reads as empty names; the handlers below build on the profile in the state
    // they run against, not on this one.
    val profile = current.contact.profile ?: CustomerProfile()
    val nameRow = EditCustomerRow.NameRow(
      key = NAME_KEY,
      firstTitle = res.getString(CommonR.string.first_name),
      firstName = WorkflowEditableText(profile.given_name, "$NAME_KEY-first", context.eventHandler { text: String ->
        state = state.copy(contact = state.contact.copy(profile = (state.contact.profile ?: CustomerProfile()).copy(given_name = text)))
      }),
      secondTitle = res.getString(CommonR.string.last_name),
      secondName = WorkflowEditableText(profile.surname, "$NAME_KEY-second", context.eventHandler { text: String ->
        state = state.copy(contact = state.contact.copy(profile = (state.contact.profile ?: CustomerProfile()).copy(surname = text)))
      })
    )
    // rows runs only once a schema is stored, so the assertion holds.
    val definitions = current.schema!!.attribute_definitions.associateBy { it.key }
    // The schema's key order sets the row order. Keys without a definition are dropped, and a null
    // visibility or read-only flag counts as visible and editable.
    val fieldRows = current.schema.attribute_keys_in_order
      .mapNotNull { definitions[it] }
      .filter { it.key != null && it.is_visible_in_profile != false && it.is_read_only != true }
      .mapNotNull { attributeRow(it, current, context) }
    val groupsAttribute = ContactAttribute.GroupsAttribute(
      GROUPS_KEY,
      res.getString(R.string.crm_edit_customer_groups),
      current.contact.group
    )
    // Only the first part of the factory's result becomes the row.
    val groupsRow = GroupsRowFactory(groupsAttribute, this, context).invoke().first
    // The name row comes first, then the schema's fields in order, then groups.
    return listOf(nameRow) + fieldRows + groupsRow
  }

  /** The row for [definition]'s field; addresses and dates have none in this form. */
  private fun attributeRow(
    definition: AttributeSchema.AttributeDefinition,
    current: EditCustomerEditorState,
    context: RenderContext
  ): EditCustomerRow? {
    // Definitions without a key were filtered out in rows, so the key is present.
    val key = definition.key!!
    val title = definition.name.orEmpty()
    val data = current.contact.attributes.firstOrNull { it.key == key }?.data_
    fun textChanged(update: (Contact.Attribute.Data, String) -> Contact.Attribute.Data) =
      context.eventHandler { text: String ->
        state = state.copy(contact = state.contact.withData(definition) { update(it, text) })
      }
    return when (definition.type) {
      // Text and phone share a plain text row.
      AttributeSchema.Type.TEXT, AttributeSchema.Type.PHONE ->
        EditCustomerRow.TextRow(key, title, WorkflowEditableText(data?.text, key, textChanged { d, t -> d.copy(text = t) }))
      AttributeSchema.Type.EMAIL ->
        EditCustomerRow.EmailRow(key, title, WorkflowEditableText(data?.text, key, textChanged { d, t -> d.copy(text = t) }))
      AttributeSchema.Type.NUMBER ->
        EditCustomerRow.NumberRow(key, title, WorkflowEditableText(data?.number, key, textChanged { d, t -> d.copy(number = t) }))
      AttributeSchema.Type.BOOLEAN ->
        EditCustomerRow.BooleanRow(key, title, data?.boolean_ == true, context.eventHandler { value: Boolean ->
          state = state.copy(contact = state.contact.withData(definition) { it.copy(boolean_ = value) })
        })
      AttributeSchema.Type.ENUM -> {
        val enumAttribute = ContactAttribute.EnumAttribute(
          key = key,
          name = title,
          allValues = definition.enum_values,
          allowMultiple = definition.enum_allow_multiple == true,
          selectedValues = data?.enum_values.orEmpty()
        )
        EditCustomerRow.EnumRow(key, title, enumAttribute.selectedValues, context.eventHandler {
          // Taps are ignored unless the list is showing, so no picker opens during a load, a save
          // or another picker.
          if (state.phase == Phase.ShowingList) {
            state = state.copy(phase = Phase.EditingEnum(enumAttribute))
          }
        })
      }
      else -> null
    }
  }

  /**
   * Puts the picked values on the contact and returns to the form, leaving the contact unchanged
   * on Cancel. A single selection becomes a one-item list, and every listItem is taken as a
   * String.
   */
  private fun enumPickedAction(
    attribute: ContactAttribute.EnumAttribute,
    output: ListPickerOutput
  ): WorkflowAction<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput> =
    action {
      val picked = when (output) {
        is ListPickerOutput.Cancel -> null
        is ListPickerOutput.ListItemSelected -> listOf(output.item.listItem as String)
        is ListPickerOutput.MultipleListItemsSelected -> output.item.map { it.listItem as String }
      }
      // The definition is looked up again in the stored schema, so withData can add the attribute
      // with its name and type when the contact lacks it.
      val definition = state.schema!!.attribute_definitions.first { it.key == attribute.key }
      val contact = picked
        ?.let { values -> state.contact.withData(definition) { it.copy(enum_values = values) } }
        ?: state.contact
      state = state.copy(contact = contact, phase = Phase.ShowingList)
    }

  private fun groupsPickedAction(
    allGroups: List<Group>,
    output: ListPickerOutput
  ): WorkflowAction<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput> =
    action {
      // Every output returns to the form, and Cancel keeps the contact's groups as they were.
      val pickedTokens = when (output) {
        is ListPickerOutput.Cancel -> null
        is ListPickerOutput.ListItemSelected -> setOf(output.item.listItem as String)
        is ListPickerOutput.MultipleListItemsSelected -> output.item.map { it.listItem as String }.toSet()
      }
      val contact = pickedTokens?.let { tokens ->
        // Groups that are not manual are kept as they were; manual ones become the picked ones.
        val kept = state.contact.group.filter { it.group_type != GroupType.MANUAL_GROUP }
        // Example: a contact in manual group A and non-manual group B who picks only C ends up in
        // B and C. Added groups come from allGroups, so only loaded groups can be added.
        state.contact.copy(group = kept + allGroups.filter { it.group_token in tokens })
      } ?: state.contact
      state = state.copy(contact = contact, phase = Phase.ShowingList)
    }

  /**
   * Decides both whether save is enabled and whether a save tap goes through.
   */
  private fun isValid(
    validationType: ContactValidationType,
    state: EditCustomerEditorState
  ): Boolean {
    // An email field holding text that is no address shows an error and keeps the form from saving.
    val emailsValid = state.contact.attributes
      .filter { it.type == AttributeSchema.Type.EMAIL }
      .mapNotNull { it.data_?.text?.takeIf { text -> text.isNotBlank() } }
      .all { Emails.isValid(it) }
    // Blank email fields were skipped above, so an empty email never fails here.
    if (!emailsValid) return false
    val profile = state.contact.profile
    // A name counts only when first and last names are both non-blank.
    val hasName = !profile?.given_name.isNullOrBlank() && !profile?.surname.isNullOrBlank()
    // Types of the attributes that hold any value; a boolean set to false counts, since isFilled
    // only tests it against null.
    val filledTypes = state.contact.attributes
      .filter { it.data_?.isFilled() == true }
      .mapNotNull { it.type }
      .toSet()
    return when (validationType) {
      // Any one thing is enough: a first name, a last name, a filled attribute of any type, or a
      // group. A surname alone passes here but fails both rules below.
      ContactValidationType.REQUIRE_AT_LEAST_ONE_FIELD ->
        !profile?.given_name.isNullOrBlank() || !profile?.surname.isNullOrBlank() ||
          filledTypes.isNotEmpty() || state.contact.group.isNotEmpty()
      // Both names plus a filled email attribute.
      ContactValidationType.REQUIRE_FIRST_LAST_EMAIL ->
        hasName && AttributeSchema.Type.EMAIL in filledTypes
      // Both names plus a filled email or phone attribute.
      ContactValidationType.REQUIRE_FIRST_LAST_AND_EMAIL_OR_PHONE ->
        hasName && (AttributeSchema.Type.EMAIL in filledTypes || AttributeSchema.Type.PHONE in filledTypes)
    }
  }

  private class GroupsListPickerModelProvider(
    private val allGroups: List<Group>,
    private val customerGroups: List<Group>
  ) : ListPickerModelProvider {
    /**
     * Emits a single model and completes.
     */
    override fun provide(): Observable<ListPickerViewModel> {
      val customerTokens = customerGroups.mapNotNull { it.group_token }.toSet()
      // Only manual groups that have a token are offered, sorted by display name. Each one is
      // checked when the customer already has a group with that token.
      val items = allGroups
        .filter { it.group_type == GroupType.MANUAL_GROUP && it.group_token != null }
        .sortedBy { it.display_name.orEmpty() }
        .map { group ->
          ListPickerItem.Checkable(
            FixedText(group.display_name.orEmpty()),
            group.group_token!!,
            group.display_name.orEmpty(),
            group.group_token in customerTokens
          )
        }
      return Observable.just(
        ListPickerViewModel.Data.MultipleSelection(
          title = ResourceString(R.string.crm_edit_customer_groups),
          searchViewModel = ListPickerViewModel.SearchViewModel.Disabled,
          emptyLabel = ResourceString(com.squareup.listpicker.ui.R.string.list_picker_no_items),
          rows = listOf(ListPickerViewModelSection.Checkable(data = items))
        )
      )
    }
  }

  /**
   * Keys of the name and groups rows; the name's two fields add "-first" and "-second".
   */
  private companion object {
    const val NAME_KEY = "name"
    const val GROUPS_KEY = "groups"
  }
}

/** Opens the groups picker for [attribute]'s row: the merchant's groups are loaded first. */
internal class OpenGroupsPicker(
  private val context: StatefulWorkflow<EditCustomerEditorProps, EditCustomerEditorState, EditCustomerEditorOutput, Map<PosLayering, Screen<*, *>>>.RenderContext,
  private val workflow: EditCustomerEditorWorkflow,
  private val attribute: ContactAttribute
) : () -> Unit {
  private val onClick = context.eventHandler {
    // Opens only from the list phase; groups load without a refresh first, and LoadingGroups moves
    // on to the picker once they arrive.
    if (state.phase == Phase.ShowingList) {
      state = state.copy(phase = Phase.LoadingGroups(retry = false))
    }
  }

  override fun invoke() = onClick()
}

/** Whether this value holds anything. */
private fun Contact.Attribute.Data.isFilled(): Boolean =
  !text.isNullOrBlank() || !number.isNullOrBlank() || boolean_ != null || address != null ||
    enum_values.isNotEmpty()

/** This contact with [definition]'s value changed by [update], adding the attribute when missing. */
private fun Contact.withData(
  definition: AttributeSchema.AttributeDefinition,
  update: (Contact.Attribute.Data) -> Contact.Attribute.Data
): Contact {
  // The first attribute with the definition's key is the one changed.
  val existing = attributes.firstOrNull { it.key == definition.key }
  // Missing data is treated as empty data before update runs; a missing attribute is built from
  // the definition's key, name and type.
  val attribute = existing
    ?.let { it.copy(data_ = update(it.data_ ?: Contact.Attribute.Data())) }
    ?: Contact.Attribute(
      key = definition.key,
      name = definition.name,
      type = definition.type,
      data_ = update(Contact.Attribute.Data())
    )
  // A new attribute is appended after the existing ones.
  val newAttributes = if (existing == null) {
    attributes + attribute
  } else {
    // Replaced by identity, so only that first match changes and the order is kept.
    attributes.map { if (it === existing) attribute else it }
  }
  return copy(attributes = newAttributes)
}
