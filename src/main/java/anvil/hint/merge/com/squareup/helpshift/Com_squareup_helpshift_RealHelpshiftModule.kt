/*
 * Pairs RealHelpshiftModule with LoggedInScope, the same scope given to the logged-in component in
 * this package.
 */
package anvil.hint.merge.com.squareup.helpshift

import com.squareup.dagger.LoggedInScope
import com.squareup.helpshift.RealHelpshiftModule
import kotlin.reflect.KClass

val com_squareup_helpshift_RealHelpshiftModule_reference: KClass<RealHelpshiftModule> =
    RealHelpshiftModule::class

val com_squareup_helpshift_RealHelpshiftModule_scope: KClass<LoggedInScope> = LoggedInScope::class
