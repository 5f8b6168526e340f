/*
 * Ties RealRemoteCashDrawerShiftManager to LoggedInScope through a reference value and a scope
 * value that share one name prefix.
 */
package anvil.hint.binding.com.squareup.cashdrawershiftmanager

import com.squareup.cashdrawershiftmanager.RealRemoteCashDrawerShiftManager
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

public val com_squareup_cashdrawershiftmanager_RealRemoteCashDrawerShiftManager_reference: KClass<RealRemoteCashDrawerShiftManager> =
    RealRemoteCashDrawerShiftManager::class

/**
 * It uses the same scope as its local counterpart in this package.
 */
public val com_squareup_cashdrawershiftmanager_RealRemoteCashDrawerShiftManager_scope: KClass<LoggedInScope> =
    LoggedInScope::class
