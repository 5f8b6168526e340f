/*
 * Exposes RealStatusBarController and ActivityScope as two public KClass constants, paired only by
 * their shared name prefix.
 */
package anvil.hint.binding.com.squareup.messagebar.v2.statusbar

import com.squareup.dagger.ActivityScope
import com.squareup.messagebar.v2.statusbar.RealStatusBarController
import kotlin.reflect.KClass

public val com_squareup_messagebar_v2_statusbar_RealStatusBarController_reference:
    KClass<RealStatusBarController> = RealStatusBarController::class

/**
 * Nothing but this shared prefix links the scope value to the reference above.
 */
public val com_squareup_messagebar_v2_statusbar_RealStatusBarController_scope:
    KClass<ActivityScope> = ActivityScope::class
