/*
 * Names RealToolbarDialogWorkflow and ActivityScope through two KClass properties that Anvil
 * discovers in this hint package to contribute the workflow's binding.
 */
package anvil.hint.binding.com.squareup.common.toolbar.dialog

import com.squareup.common.toolbar.dialog.RealToolbarDialogWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_common_toolbar_dialog_RealToolbarDialogWorkflow_reference:
  KClass<RealToolbarDialogWorkflow> = RealToolbarDialogWorkflow::class

val com_squareup_common_toolbar_dialog_RealToolbarDialogWorkflow_scope:
  KClass<ActivityScope> = ActivityScope::class
