/*
 * Pairs RealTransactionsNavigationBarApplet with ActivityScope instead of LoggedInScope, using two
 * public top-level KClass constants.
 */
package anvil.hint.binding.com.squareup.transactions.navbarapplet

import com.squareup.dagger.ActivityScope
import com.squareup.transactions.navbarapplet.RealTransactionsNavigationBarApplet
import kotlin.reflect.KClass

public val com_squareup_transactions_navbarapplet_RealTransactionsNavigationBarApplet_reference: KClass<RealTransactionsNavigationBarApplet> = RealTransactionsNavigationBarApplet::class

/**
 * This value shares its prefix with the applet reference above. Its type is KClass<ActivityScope>.
 */
public val com_squareup_transactions_navbarapplet_RealTransactionsNavigationBarApplet_scope: KClass<ActivityScope> = ActivityScope::class
