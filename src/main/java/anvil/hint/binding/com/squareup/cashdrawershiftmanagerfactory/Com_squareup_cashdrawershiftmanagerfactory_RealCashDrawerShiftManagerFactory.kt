/*
 * Pairs RealCashDrawerShiftManagerFactory with LoggedInScope as two public KClass values whose
 * names spell its package path.
 */
package anvil.hint.binding.com.squareup.cashdrawershiftmanagerfactory

import com.squareup.cashdrawershiftmanagerfactory.RealCashDrawerShiftManagerFactory
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

public val com_squareup_cashdrawershiftmanagerfactory_RealCashDrawerShiftManagerFactory_reference: KClass<RealCashDrawerShiftManagerFactory> =
    RealCashDrawerShiftManagerFactory::class

/**
 * LoggedInScope here matches both cash drawer shift manager pairs above.
 */
public val com_squareup_cashdrawershiftmanagerfactory_RealCashDrawerShiftManagerFactory_scope: KClass<LoggedInScope> =
    LoggedInScope::class
