/*
 * Maps each of the five configure-profiles screen types to the view that renders it. Three are
 * full layouts, inflated from their resources and driven by layout runners, and two are dialogs
 * built by dialog factories. The two injected runner factories serve the main list layout and the
 * field-editing layout, while the initial-load error layout builds its runner from a constructor
 * reference. Dagger binds the class as the activity-scoped ConfigureProfilesViewBuilder.
 */
package com.squareup.crm.settings.configureprofiles

import com.squareup.anvil.annotations.ContributesBinding
import com.squareup.crm.settings.configureprofiles.configureprofilefield.view.ConfigureProfileFieldConfirmDialogFactory
import com.squareup.crm.settings.configureprofiles.configureprofilefield.view.ConfigureProfileFieldConfirmDialogScreen
import com.squareup.crm.settings.configureprofiles.configureprofilefield.view.ConfigureProfileFieldLayoutRunner
import com.squareup.crm.settings.configureprofiles.configureprofilefield.view.ConfigureProfileFieldScreen
import com.squareup.crm.settings.configureprofiles.errors.initialload.ErrorLoadingInitialConfigurationLayoutRunner
import com.squareup.crm.settings.configureprofiles.errors.initialload.ErrorLoadingInitialConfigurationScreen
import com.squareup.crm.settings.configureprofiles.errors.updating.FailedServerUpdateErrorDialogFactory
import com.squareup.crm.settings.configureprofiles.errors.updating.FailedServerUpdateErrorDialogScreen
import com.squareup.crm.settings.configureprofiles.impl.R
import com.squareup.crm.settings.configureprofiles.view.ConfigureProfilesLayoutRunner
import com.squareup.crm.settings.configureprofiles.view.ConfigureProfilesScreen
import com.squareup.dagger.ActivityScope
import com.squareup.workflow.pos.BasePosViewBuilder
import com.squareup.workflow.pos.InflaterDelegate
import com.squareup.workflow.pos.LayoutRunnerCoordinator
import com.squareup.workflow.pos.ScreenHint
import com.squareup.workflow.pos.legacy.asLegacyScreenKey
import javax.inject.Inject

/**
 * Bound as ConfigureProfilesViewBuilder, which RealConfigureProfilesWorkflowRunner receives and
 * hands to its base runner.
 */
@ContributesBinding(ActivityScope::class, boundType = ConfigureProfilesViewBuilder::class)
class RealConfigureProfilesViewBuilder @Inject constructor(
  configureProfilesLayoutRunnerFactory: ConfigureProfilesLayoutRunner.Factory,
  configureProfileFieldLayoutRunnerFactory: ConfigureProfileFieldLayoutRunner.Factory
) : BasePosViewBuilder(
    com.squareup.workflow.pos.BasePosViewBuilder.RealLayoutBinding(
        ConfigureProfilesScreen::class.asLegacyScreenKey(),
        R.layout.configure_profiles,
        ScreenHint(),
        InflaterDelegate.Real
    ) { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, configureProfilesLayoutRunnerFactory::create, viewEnvironment)
    },
    com.squareup.workflow.pos.BasePosViewBuilder.RealLayoutBinding(
        ErrorLoadingInitialConfigurationScreen::class.asLegacyScreenKey(),
        R.layout.error_loading_initial_configuration,
        ScreenHint(),
        InflaterDelegate.Real
    ) { screens, viewEnvironment ->
      LayoutRunnerCoordinator(screens, ::ErrorLoadingInitialConfigurationLayoutRunner, viewEnvironment)
    },
    com.squareup.workflow.pos.BasePosViewBuilder.bindDialog(
            FailedServerUpdateErrorDialogScreen::class,
            ::FailedServerUpdateErrorDialogFactory
    ),
    com.squareup.workflow.pos.BasePosViewBuilder.bindDialog(
        ConfigureProfileFieldConfirmDialogScreen::class,
        ::ConfigureProfileFieldConfirmDialogFactory
    ),
    com.squareup.workflow.pos.BasePosViewBuilder.RealLayoutBinding(
        ConfigureProfileFieldScreen::class.asLegacyScreenKey(),
        R.layout.configure_profile_field,
        ScreenHint(),
        InflaterDelegate.Real
    ) { screens, viewEnvironment ->
      LayoutRunnerCoordinator(
          screens,
          configureProfileFieldLayoutRunnerFactory::create,
          viewEnvironment
      )
    },
), ConfigureProfilesViewBuilder
