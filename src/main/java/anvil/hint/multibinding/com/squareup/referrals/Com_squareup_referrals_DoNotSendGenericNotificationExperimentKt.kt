/*
 * Pairs DoNotSendGenericNotificationExperiment with AppScope through two public KClass values, and
 * their type arguments tie each value to exactly that class.
 */
package anvil.hint.multibinding.com.squareup.referrals

import com.squareup.dagger.AppScope
import com.squareup.referrals.DoNotSendGenericNotificationExperiment
import kotlin.reflect.KClass

public val com_squareup_referrals_DoNotSendGenericNotificationExperiment_reference:
    KClass<DoNotSendGenericNotificationExperiment> = DoNotSendGenericNotificationExperiment::class

public val com_squareup_referrals_DoNotSendGenericNotificationExperiment_scope:
    KClass<AppScope> = AppScope::class
