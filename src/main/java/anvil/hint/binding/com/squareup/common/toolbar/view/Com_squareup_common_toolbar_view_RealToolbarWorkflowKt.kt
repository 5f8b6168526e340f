/*
 * Two KClass values tell Anvil that RealToolbarWorkflow contributes a binding to the component
 * marked by ActivityScope.
 */
package anvil.hint.binding.com.squareup.common.toolbar.view

import com.squareup.common.toolbar.view.RealToolbarWorkflow
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_common_toolbar_view_RealToolbarWorkflow_reference:
  KClass<RealToolbarWorkflow> = RealToolbarWorkflow::class

val com_squareup_common_toolbar_view_RealToolbarWorkflow_scope:
  KClass<ActivityScope> = ActivityScope::class
