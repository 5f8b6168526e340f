/*
 * Pairs the NotReaderSdkModule class with AppScope through two top-level class constants, the
 * scope it is recorded under.
 */
package anvil.hint.merge.com.squareup.common.application

import com.squareup.common.application.NotReaderSdkModule
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

val com_squareup_common_application_NotReaderSdkModule_reference: KClass<NotReaderSdkModule> =
  NotReaderSdkModule::class

val com_squareup_common_application_NotReaderSdkModule_scope: KClass<AppScope> = AppScope::class
