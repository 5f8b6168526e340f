/*
 * Records NoopCommsPlatformModalModule against LoggedInScope through two top-level class constants
 * whose names share one prefix and differ by suffix.
 */
package anvil.hint.merge.com.squareup.commsplatform.modal

import com.squareup.commsplatform.modal.NoopCommsPlatformModalModule
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

val com_squareup_commsplatform_modal_NoopCommsPlatformModalModule_reference: KClass<NoopCommsPlatformModalModule> =
  NoopCommsPlatformModalModule::class

val com_squareup_commsplatform_modal_NoopCommsPlatformModalModule_scope: KClass<LoggedInScope> =
  LoggedInScope::class
