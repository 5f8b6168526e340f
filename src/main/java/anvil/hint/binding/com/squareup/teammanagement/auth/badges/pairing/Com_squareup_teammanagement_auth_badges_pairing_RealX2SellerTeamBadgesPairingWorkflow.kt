/*
 * Declares the pair of KClass values for RealX2SellerTeamBadgesPairingWorkflow and ActivityScope.
 * It shares this package with the unpairing workflow pair, and the long name prefixes keep both
 * pairs apart.
 */
package anvil.hint.binding.com.squareup.teammanagement.auth.badges.pairing

import com.squareup.dagger.ActivityScope
import com.squareup.teammanagement.auth.badges.pairing.RealX2SellerTeamBadgesPairingWorkflow
import kotlin.reflect.KClass

/**
 * Reference to the pairing workflow class, read together with the _scope property that shares its
 * prefix.
 */
public val com_squareup_teammanagement_auth_badges_pairing_RealX2SellerTeamBadgesPairingWorkflow_reference:
    KClass<RealX2SellerTeamBadgesPairingWorkflow> =
    com.squareup.teammanagement.auth.badges.pairing.RealX2SellerTeamBadgesPairingWorkflow::class

/**
 * Activity scope for the pairing workflow.
 */
public val com_squareup_teammanagement_auth_badges_pairing_RealX2SellerTeamBadgesPairingWorkflow_scope:
    KClass<ActivityScope> =  ActivityScope::class
