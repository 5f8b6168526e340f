/*
 * Lists RealTeamBadgesUnpairingWorkflow and ActivityScope as two KClass properties in the badges
 * pairing hint package, which associates the unpairing workflow with the activity scope.
 */
package anvil.hint.binding.com.squareup.teammanagement.auth.badges.pairing

import com.squareup.dagger.ActivityScope
import com.squareup.teammanagement.auth.badges.pairing.RealTeamBadgesUnpairingWorkflow
import kotlin.reflect.KClass

/**
 * Fully qualified class literal. The declaration is wrapped across lines but is a single property.
 */
public val com_squareup_teammanagement_auth_badges_pairing_RealTeamBadgesUnpairingWorkflow_reference:
    KClass<RealTeamBadgesUnpairingWorkflow> =
    com.squareup.teammanagement.auth.badges.pairing.RealTeamBadgesUnpairingWorkflow::class

/**
 * ActivityScope, which the shared name prefix pairs with the unpairing workflow.
 */
public val com_squareup_teammanagement_auth_badges_pairing_RealTeamBadgesUnpairingWorkflow_scope:
    KClass<ActivityScope> =  ActivityScope::class
