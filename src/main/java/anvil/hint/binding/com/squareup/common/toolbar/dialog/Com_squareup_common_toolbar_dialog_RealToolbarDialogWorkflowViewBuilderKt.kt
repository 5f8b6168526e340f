/*
 * Marks RealToolbarDialogWorkflowViewBuilder for Anvil's binding merge: the _reference property
 * gives the class and the matching _scope property ties it to ActivityScope.
 */
package anvil.hint.binding.com.squareup.common.toolbar.dialog

import com.squareup.common.toolbar.dialog.RealToolbarDialogWorkflowViewBuilder
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_common_toolbar_dialog_RealToolbarDialogWorkflowViewBuilder_reference:
  KClass<RealToolbarDialogWorkflowViewBuilder> = RealToolbarDialogWorkflowViewBuilder::class

val com_squareup_common_toolbar_dialog_RealToolbarDialogWorkflowViewBuilder_scope:
  KClass<ActivityScope> = ActivityScope::class
