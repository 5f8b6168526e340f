/*
 * Runs the customer profile configuration settings screen as a state machine keyed on
 * ConfigureProfilesState.workflowPhase. While loading, render declares workers that refresh the
 * merchant loader and listen for the merchant, whose attribute schema becomes the
 * ProfileConfiguration shown for editing. A drag reorder in the editing list moves to an updating
 * phase, where a worker upserts the reordered schema. Success returns to editing with the new
 * config, and failure shows a dialog that can cancel back to the old config or retry the same
 * event. Tapping a field or adding a custom one hands control to the child field workflow, whose
 * output returns to editing; the whole state is parcelled into snapshots.
 */
package com.squareup.crm.settings.configureprofiles

import com.squareup.CountryCode
import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.container.PosLayering
import com.squareup.container.toPosLayer
import com.squareup.crm.RolodexMerchantLoader
import com.squareup.crm.services.RolodexServiceHelper
import com.squareup.crm.settings.configureprofiles.ConfigureProfilesState.WorkflowPhase.EditingProfileConfiguration
import com.squareup.crm.settings.configureprofiles.ConfigureProfilesState.WorkflowPhase.EditingProfileFieldConfiguration
import com.squareup.crm.settings.configureprofiles.ConfigureProfilesState.WorkflowPhase.ErrorLoadingProfileConfiguration
import com.squareup.crm.settings.configureprofiles.ConfigureProfilesState.WorkflowPhase.ErrorUpdatingFieldOrder
import com.squareup.crm.settings.configureprofiles.ConfigureProfilesState.WorkflowPhase.UpdatingFieldOrder
import com.squareup.crm.settings.configureprofiles.configureprofilefield.ConfigureProfileFieldOutput
import com.squareup.crm.settings.configureprofiles.configureprofilefield.ConfigureProfileFieldOutput.ProfileFieldConfigurationUnchanged
import com.squareup.crm.settings.configureprofiles.configureprofilefield.ConfigureProfileFieldProps
import com.squareup.crm.settings.configureprofiles.configureprofilefield.ConfigureProfileFieldWorkflow
import com.squareup.crm.settings.configureprofiles.errors.initialload.ErrorLoadingInitialConfigurationScreen
import com.squareup.crm.settings.configureprofiles.errors.updating.FailedServerUpdateErrorDialogScreen
import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.crm.settings.configureprofiles.models.ProfileConfiguration
import com.squareup.crm.settings.configureprofiles.models.view.ConfigureProfilesScreenRow
import com.squareup.crm.settings.configureprofiles.view.ConfigureProfilesScreen
import com.squareup.crm.settings.configureprofiles.view.ConfigureProfilesScreen.Content.Loaded.Editing
import com.squareup.crm.settings.configureprofiles.view.ConfigureProfilesScreen.Content.Loaded.Updating
import com.squareup.crm.settings.configureprofiles.view.ConfigureProfilesScreen.Content.Loading
import com.squareup.crm.settings.configureprofiles.view.UpdateProfileEvent
import com.squareup.crm.settings.configureprofiles.view.UpdateProfileEvent.Companion.reorderFieldsEvent
import com.squareup.dagger.ActivityScope
import com.squareup.receiving.SuccessOrFailure
import com.squareup.ui.model.resources.ResourceString
import com.squareup.ui.model.resources.TextModel
import com.squareup.ui.settings.SettingsAppletConfiguration
import com.squareup.user.MerchantCountryCodeProvider
import com.squareup.util.Unique
import com.squareup.workflow.pos.legacy.Screen
import com.squareup.workflow.pos.legacy.asLegacyScreen
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.rx2.asWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import javax.inject.Inject

/**
 * Bound as the activity-scoped ConfigureProfilesWorkflow; it takes no props and its only output,
 * set by exitAction, is WorkflowComplete.
 */
@ContributesBinding(scope = ActivityScope::class, boundType = ConfigureProfilesWorkflow::class)
public class RealConfigureProfilesWorkflow @Inject constructor(
  private val configureProfileFieldWorkflow: ConfigureProfileFieldWorkflow,
  private val merchantLoader: RolodexMerchantLoader,
  private val rolodex: RolodexServiceHelper,
  private val unique: Unique,
  private val settingsAppletConfiguration: SettingsAppletConfiguration,
  private val merchantCountryCodeProvider: MerchantCountryCodeProvider
) : StatefulWorkflow<Unit, ConfigureProfilesState, ConfigureProfilesOutput, Map<PosLayering, Screen<*, *>>>(),
  ConfigureProfilesWorkflow {

  override fun initialState(
    props: Unit,
    snapshot: Snapshot?
  ): ConfigureProfilesState {
    // A saved snapshot wins, so a restored screen resumes in whatever phase it was in, including
    // mid-save; without one the state starts from its defaults.
    return snapshot?.toParcelable<ConfigureProfilesState>() ?: ConfigureProfilesState()
  }

  override fun snapshotState(state: ConfigureProfilesState): Snapshot {
    return state.toSnapshot()
  }

  override fun render(
    props: Unit,
    state: ConfigureProfilesState,
    context: RenderContext
  ): Map<PosLayering, Screen<*, *>> {
    // Workers are declared inside the branches, so each one keeps running only while the state
    // stays in the phase that declares it, and is cancelled as soon as the phase changes.
    when (val phase = state.workflowPhase) {
      is ConfigureProfilesState.WorkflowPhase.LoadingProfileConfiguration -> {
        // Declared on every render in this phase, so both the refresh and the merchant listener
        // stay alive until a merchant response changes the phase.
        declareMerchantLoadingWorkers(phase, context)
        return ConfigureProfilesScreen(
          Loading,
          getTitle(),
          centerTitle = getCenterTitle(settingsAppletConfiguration),
          dontAlwaysShowBackButton = getDontAlwaysShowBackButton(settingsAppletConfiguration)
        ) { context.actionSink.send(exitAction) }
          .asLegacyScreen()
          .toPosLayer(PosLayering.BODY)
      }
      is EditingProfileConfiguration -> {
        val profileConfiguration = state.currentProfileConfiguration
        val screenRows = profileConfiguration.toViewModels(
          merchantCountry = getMerchantCountryCode(),
          onConfigureField = configureFieldHandler(context),
          onAddCustomField = addCustomFieldHandler(context),
        )
        // Index of the first field row; rows before it are static content.
        val rowOffsetFieldsStart =
          screenRows.indexOfFirst { row -> row is ConfigureProfilesScreenRow.ProfileFieldRow }
        val content = Editing(
          screenRows,
          onReorder = reorderHandler(context, profileConfiguration, rowOffsetFieldsStart)
        )
        return ConfigureProfilesScreen(
          content,
          getTitle(),
          centerTitle = getCenterTitle(settingsAppletConfiguration),
          dontAlwaysShowBackButton = getDontAlwaysShowBackButton(settingsAppletConfiguration),
        ) { context.actionSink.send(exitAction) }
          .asLegacyScreen()
          .toPosLayer(PosLayering.BODY)
      }
      is UpdatingFieldOrder -> {
        // The upsert worker is keyed by the reorder event, and it stops once the phase leaves
        // UpdatingFieldOrder, so a retry from the error dialog declares it afresh.
        declareConfigSavingWorker(phase, context)
        val newConfig = phase.reorderEvent.newConfig
        // The rows show the new order while the save runs, with no-op handlers so that taps on
        // fields or on add-custom-field do nothing until it finishes.
        val content = Updating(
          screenRows = newConfig.toViewModels(
            merchantCountry = getMerchantCountryCode(),
            onConfigureField = { },
            onAddCustomField = { }
          )
        )
        return ConfigureProfilesScreen(
          content,
          getTitle(),
          centerTitle = getCenterTitle(settingsAppletConfiguration),
          dontAlwaysShowBackButton = getDontAlwaysShowBackButton(settingsAppletConfiguration),
        ) { context.actionSink.send(exitAction) }
          .asLegacyScreen()
          .toPosLayer(PosLayering.BODY)
      }
      is ErrorLoadingProfileConfiguration -> {
        // Only the merchant listener is declared here, because the refresh side effect is limited
        // to the loading phase; a success still emitted by the loader moves the screen back to
        // editing.
        declareMerchantLoadingWorkers(phase, context)
        return renderLoadingError(context)
      }
      is ErrorUpdatingFieldOrder -> {
        val event = phase.reorderEvent
        // Shown on the dialog layer. Cancel restores the event's oldConfig for editing, and retry
        // sends the same event back into UpdatingFieldOrder, which starts a new save.
        return FailedServerUpdateErrorDialogScreen(
          titleId = R.string.configure_profiles_update_error_title,
          messageId = R.string.configure_profiles_update_error_retry_later_message,
          isUpdateRetryable = phase.isRetryable,
          onCancel = { context.actionSink.send(editProfileConfigurationAction(event.oldConfig)) },
          onRetry = { context.actionSink.send(updateSchemaAction(event)) }
        )
          .asLegacyScreen()
          .toPosLayer(PosLayering.DIALOG)
      }
      is EditingProfileFieldConfiguration -> {
        // The child receives the full current configuration and the key of the field to edit,
        // which for add-custom-field is a freshly generated key; this workflow renders whatever
        // the child renders.
        return context.renderChild(
          configureProfileFieldWorkflow,
          ConfigureProfileFieldProps(state.currentProfileConfiguration, phase.keyOfFieldToEdit),
          handler = { fieldUpdatedEvent ->
            when (fieldUpdatedEvent) {
              is ConfigureProfileFieldOutput.ProfileFieldConfigurationUpdated -> {
                action {
                  // Data-class inequality of the configurations decides whether the loader is
                  // refreshed; either way the returned configuration is kept and editing resumes.
                  if (fieldUpdatedEvent.updatedProfileConfiguration != this.state.currentProfileConfiguration) {
                    // Only refresh the merchant loader if the configuration has changed. This will
                    // prevent not-necessary refreshes.
                    merchantLoader.refresh()
                  }
                  this.state = this.state.copy(
                    currentProfileConfiguration = fieldUpdatedEvent.updatedProfileConfiguration,
                    workflowPhase = EditingProfileConfiguration
                  )
                }
              }

              // Neither output changes the configuration, so only the phase returns to editing.
              ProfileFieldConfigurationUnchanged, is ConfigureProfileFieldOutput.PermissionDenied -> {
                action {
                  this.state = this.state.copy(workflowPhase = EditingProfileConfiguration)
                }
              }
            }
          }
        )
      }
    }
  }

  private fun getMerchantCountryCode(): CountryCode = merchantCountryCodeProvider.countryCode

  private fun declareMerchantLoadingWorkers(
    phase: ConfigureProfilesState.WorkflowPhase,
    context: RenderContext
  ) {
    if (phase is ConfigureProfilesState.WorkflowPhase.LoadingProfileConfiguration) {
      // A side-effect worker declared across consecutive renders is treated as the same worker, so
      // the refresh fires once on entering the loading phase and not on every render.
      val signalRefreshWorker = Worker.createSideEffect {
        merchantLoader.refresh()
      }
      context.runningWorker(signalRefreshWorker)
    }
    context.runningWorker(merchantLoader.merchant().asWorker()) { merchantResponse ->
      when (merchantResponse) {
        is SuccessOrFailure.HandleSuccess -> {
          // Both the response and its attribute_schema are force-unwrapped, so a success without a
          // schema throws here rather than reaching editing.
          val newConfig = ProfileConfiguration
            .fromAttributeSchema(merchantResponse.response!!.attribute_schema!!)
          editProfileConfigurationAction(profileToConfigure = newConfig)
        }

        is SuccessOrFailure.ShowFailure -> {
          // The error phase renders the loading-error screen, and its retry moves back to loading,
          // which fires a new refresh.
          action {
            state = state.copy(
              workflowPhase = ConfigureProfilesState.WorkflowPhase.ErrorLoadingProfileConfiguration
            )
          }
        }
      }
    }
  }

  private fun declareConfigSavingWorker(
    phase: ConfigureProfilesState.WorkflowPhase.UpdatingFieldOrder,
    context: RenderContext
  ) {
    val reorderEvent = phase.reorderEvent
    // The request carries every field definition plus the full ordered key list, so the server
    // receives the whole schema in its new order, not just the moved field.
    val asAttributeSchema = reorderEvent.newConfig.allFieldsAsAttributeDefinitions()
    val updateAttributeRequest = reorderEvent.newConfig.allOrderedKeys
    val configWorker = rolodex.upsertAttributeSchema(asAttributeSchema, updateAttributeRequest)
      .asWorker()

    context.runningWorker(configWorker, key = reorderEvent.workerKey()) { configResponse ->
      when (configResponse) {
        is SuccessOrFailure.ShowFailure -> {
          // The event is kept so the dialog can still cancel to oldConfig or retry newConfig, and
          // the failure's retryable flag decides whether retry is offered.
          action {
            state = state.copy(
              workflowPhase = ErrorUpdatingFieldOrder(
                reorderEvent,
                configResponse.retryable
              )
            )
          }
        }
        is SuccessOrFailure.HandleSuccess -> {
          // Show the saved config and refresh the merchant loader.
          editProfileConfigurationAction(reorderEvent.newConfig, shouldRefreshMerchantLoader = true)
        }
      }
    }
  }

  /**
   * Used for the ErrorLoadingProfileConfiguration phase; retry returns to loading, and the second
   * callback exits the workflow.
   */
  private fun renderLoadingError(context: RenderContext): Map<PosLayering, Screen<*, *>> {
    return ErrorLoadingInitialConfigurationScreen(
      onRetryClicked = {
        context.actionSink.send(
          action {
            // Returning to LoadingProfileConfiguration makes the next render declare the refresh
            // side effect again, so retry actively reloads instead of only waiting.
            state = state.copy(
              workflowPhase = ConfigureProfilesState.WorkflowPhase.LoadingProfileConfiguration
            )
          }
        )
      }
    ) { context.actionSink.send(exitAction) }
      .asLegacyScreen()
      .toPosLayer(PosLayering.BODY)
  }

  /**
   * One shared action that every back or exit callback sends; it sets the completion output and
   * leaves state unchanged.
   */
  private val exitAction = action {
    setOutput(ConfigureProfilesOutput.WorkflowComplete)
  }

  /**
   * Builds the reorder event from the configuration captured at render time, so a drag is applied
   * to the configuration that was on screen when the list was drawn.
   */
  private fun reorderHandler(
    context: RenderContext,
    currentProfileConfiguration: ProfileConfiguration,
    staticContentRowOffset: Int
  ) = { from: Int, to: Int ->
    context.actionSink.send(
      updateSchemaAction(
        reorderFieldsEvent(
          currentProfileConfiguration,
          from - staticContentRowOffset,
          to - staticContentRowOffset
        )
      )
    )
  }

  /**
   * Entering UpdatingFieldOrder is what starts the save, since the worker is declared only while
   * rendering that phase; it serves both drags and dialog retries.
   */
  private fun updateSchemaAction(nextUpdate: UpdateProfileEvent) = action {
    state = state.copy(
      workflowPhase = UpdatingFieldOrder(nextUpdate)
    )
  }

  private fun editFieldAction(keyOfFieldToEdit: String) = action {
    state = state.copy(
      workflowPhase = EditingProfileFieldConfiguration(keyOfFieldToEdit)
    )
  }

  /**
   * Refresh is requested only after a successful save, so the loader picks up the new schema; the
   * initial load passes the default false and does not trigger a second refresh.
   */
  private fun editProfileConfigurationAction(
    profileToConfigure: ProfileConfiguration,
    shouldRefreshMerchantLoader: Boolean = false
  ) = action {
    if (shouldRefreshMerchantLoader) {
      merchantLoader.refresh()
    }
    state = state.copy(
      currentProfileConfiguration = profileToConfigure,
      workflowPhase = EditingProfileConfiguration
    )
  }

  private fun configureFieldHandler(context: RenderContext): (String) -> Unit {
    return { fieldKey -> context.actionSink.send(editFieldAction(fieldKey)) }
  }

  /**
   * Each tap generates a new key from unique, so every add opens the child workflow on a key
   * distinct from the existing fields.
   */
  private fun addCustomFieldHandler(context: RenderContext): () -> Unit = {
    context.actionSink.send(
      editFieldAction(
        unique.generate().toString()
      )
    )
  }

  private fun getTitle(): TextModel<CharSequence> = ResourceString(R.string.configure_profiles_screen_title)

  /**
   * With settings V2 the title is centered.
   */
  private fun getCenterTitle(settingsAppletConfiguration: SettingsAppletConfiguration) = settingsAppletConfiguration.useSettingsV2

  /**
   * The inverse flag, so with settings V2 the back button is always shown, and without it the back
   * button is not always shown.
   */
  private fun getDontAlwaysShowBackButton(settingsAppletConfiguration: SettingsAppletConfiguration) = !settingsAppletConfiguration.useSettingsV2

  companion object {
    const val PERMISSION_CHECKING_WORKFLOW_KEY = "checking-permission"
  }
}
