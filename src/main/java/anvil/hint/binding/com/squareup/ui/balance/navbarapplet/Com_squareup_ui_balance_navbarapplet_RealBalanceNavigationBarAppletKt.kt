package anvil.hint.binding.com.squareup.ui.balance.navbarapplet

import com.squareup.dagger.ActivityScope
import com.squareup.ui.balance.navbarapplet.RealBalanceNavigationBarApplet
import kotlin.reflect.KClass

/**
 * anvil-hint-binding contributed at
 *   [RealBalanceNavigationBarApplet]
 */
public val com_squareup_ui_balance_navbarapplet_RealBalanceNavigationBarApplet_reference: KClass<RealBalanceNavigationBarApplet> =
    RealBalanceNavigationBarApplet::class

/**
 * anvil-hint-binding-scope contributed at
 *   [RealBalanceNavigationBarApplet]
 */
public val com_squareup_ui_balance_navbarapplet_RealBalanceNavigationBarApplet_scope: KClass<ActivityScope> =
    ActivityScope::class
