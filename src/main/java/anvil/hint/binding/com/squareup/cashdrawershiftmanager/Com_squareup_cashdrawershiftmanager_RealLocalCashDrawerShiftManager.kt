/*
 * Pairs RealLocalCashDrawerShiftManager with LoggedInScope in two public KClass values named after
 * its package path.
 */
package anvil.hint.binding.com.squareup.cashdrawershiftmanager

import com.squareup.cashdrawershiftmanager.RealLocalCashDrawerShiftManager
import com.squareup.dagger.LoggedInScope
import kotlin.reflect.KClass

public val com_squareup_cashdrawershiftmanager_RealLocalCashDrawerShiftManager_reference: KClass<RealLocalCashDrawerShiftManager> =
    RealLocalCashDrawerShiftManager::class

/**
 * This pair uses LoggedInScope, unlike the captcha pairs, which use LoggedOutScope.
 */
public val com_squareup_cashdrawershiftmanager_RealLocalCashDrawerShiftManager_scope: KClass<LoggedInScope> =
    LoggedInScope::class
