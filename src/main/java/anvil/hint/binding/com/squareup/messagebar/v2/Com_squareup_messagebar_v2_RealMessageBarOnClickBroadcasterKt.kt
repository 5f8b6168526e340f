/*
 * Records RealMessageBarOnClickBroadcaster as a binding in AppScope, the same scope as the message
 * bar controller's entry.
 */
@file:JvmName("Com_squareup_messagebar_v2_RealMessageBarOnClickBroadcasterKt")

package anvil.hint.binding.com.squareup.messagebar.v2

import com.squareup.dagger.AppScope
import com.squareup.messagebar.v2.RealMessageBarOnClickBroadcaster
import kotlin.reflect.KClass

/**
 * The _reference and _scope constants share the class's underscored full name, which is how the
 * two pair up.
 */
public val com_squareup_messagebar_v2_RealMessageBarOnClickBroadcaster_reference:
    KClass<RealMessageBarOnClickBroadcaster> = RealMessageBarOnClickBroadcaster::class

public val com_squareup_messagebar_v2_RealMessageBarOnClickBroadcaster_scope: KClass<AppScope> =
    AppScope::class
