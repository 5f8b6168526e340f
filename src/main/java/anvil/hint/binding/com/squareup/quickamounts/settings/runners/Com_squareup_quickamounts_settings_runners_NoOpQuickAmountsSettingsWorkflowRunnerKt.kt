/*
 * Pairs NoOpQuickAmountsSettingsWorkflowRunner with ActivityScope as two KClass values whose names
 * are the class's full package path joined with underscores.
 */
package anvil.hint.binding.com.squareup.quickamounts.settings.runners

import com.squareup.dagger.ActivityScope
import com.squareup.quickamounts.settings.runners.NoOpQuickAmountsSettingsWorkflowRunner
import kotlin.reflect.KClass

public val com_squareup_quickamounts_settings_runners_NoOpQuickAmountsSettingsWorkflowRunner_reference: KClass<
    NoOpQuickAmountsSettingsWorkflowRunner
    > =
  NoOpQuickAmountsSettingsWorkflowRunner::class

/**
 * ActivityScope here, not the LoggedInScope used by the hints in the quickamounts package itself.
 */
public val com_squareup_quickamounts_settings_runners_NoOpQuickAmountsSettingsWorkflowRunner_scope:
    KClass<ActivityScope> =
  ActivityScope::class
