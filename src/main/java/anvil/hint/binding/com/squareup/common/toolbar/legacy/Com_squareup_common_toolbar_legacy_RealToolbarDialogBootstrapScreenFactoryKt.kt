/*
 * Lets Anvil find RealToolbarDialogBootstrapScreenFactory as a contributed binding: the reference
 * property carries the class and the scope property ties it to ActivityScope.
 */
package anvil.hint.binding.com.squareup.common.toolbar.legacy

import com.squareup.common.toolbar.legacy.RealToolbarDialogBootstrapScreenFactory
import com.squareup.dagger.ActivityScope
import kotlin.reflect.KClass

val com_squareup_common_toolbar_legacy_RealToolbarDialogBootstrapScreenFactory_reference:
  KClass<RealToolbarDialogBootstrapScreenFactory> = RealToolbarDialogBootstrapScreenFactory::class

val com_squareup_common_toolbar_legacy_RealToolbarDialogBootstrapScreenFactory_scope:
  KClass<ActivityScope> = ActivityScope::class
