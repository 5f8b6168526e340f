/*
 * Pairs RealHelpshiftHelperLoggedInComponent with LoggedInScope, where the app component pair
 * beside it uses AppScope.
 */
package anvil.hint.merge.com.squareup.helpshift

import com.squareup.dagger.LoggedInScope
import com.squareup.helpshift.RealHelpshiftHelperLoggedInComponent
import kotlin.reflect.KClass

val com_squareup_helpshift_RealHelpshiftHelperLoggedInComponent_reference:
  KClass<RealHelpshiftHelperLoggedInComponent> = RealHelpshiftHelperLoggedInComponent::class

/**
 * The type argument and the class literal name the same scope, so changing the scope means editing
 * both.
 */
val com_squareup_helpshift_RealHelpshiftHelperLoggedInComponent_scope: KClass<LoggedInScope> =
    LoggedInScope::class
