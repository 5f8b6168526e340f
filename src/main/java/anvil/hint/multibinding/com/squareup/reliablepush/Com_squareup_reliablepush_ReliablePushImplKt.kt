/*
 * Pairs ReliablePushImpl with AppScope as two public top-level KClass values named from the
 * class's package path plus a suffix.
 */
package anvil.hint.multibinding.com.squareup.reliablepush

import com.squareup.dagger.AppScope
import com.squareup.reliablepush.ReliablePushImpl
import kotlin.reflect.KClass

public val com_squareup_reliablepush_ReliablePushImpl_reference: KClass<ReliablePushImpl> =
    ReliablePushImpl::class

public val com_squareup_reliablepush_ReliablePushImpl_scope: KClass<AppScope> = AppScope::class
