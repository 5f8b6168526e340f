/*
 * Pairs MessagesCdpModule with AppScope as two top-level KClass values that share one name prefix
 * and are read together.
 */
package anvil.hint.merge.com.squareup.messages

import com.squareup.dagger.AppScope
import com.squareup.messages.MessagesCdpModule
import kotlin.reflect.KClass

public val com_squareup_messages_MessagesCdpModule_reference: KClass<MessagesCdpModule> = MessagesCdpModule::class

public val com_squareup_messages_MessagesCdpModule_scope: KClass<AppScope> = AppScope::class
