/*
 * Records RealMessageBarController as a binding in AppScope, through a public reference constant
 * and a public scope constant.
 */
@file:JvmName("Com_squareup_messagebar_v2_RealMessageBarControllerKt")

package anvil.hint.binding.com.squareup.messagebar.v2

import com.squareup.dagger.AppScope
import com.squareup.messagebar.v2.RealMessageBarController
import kotlin.reflect.KClass

public val com_squareup_messagebar_v2_RealMessageBarController_reference: KClass<RealMessageBarController> =
    RealMessageBarController::class

/**
 * AppScope here, not the activity or logged-in scope used by the other entries.
 */
public val com_squareup_messagebar_v2_RealMessageBarController_scope: KClass<AppScope> = AppScope::class
