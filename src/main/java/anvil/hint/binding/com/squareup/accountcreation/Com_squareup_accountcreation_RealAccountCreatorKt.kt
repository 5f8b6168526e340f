/*
 * Exposes two public KClass constants that pair RealAccountCreator with LoggedOutScope, in a JVM
 * class whose name is fixed by @file:JvmName.
 */
@file:JvmName("Com_squareup_accountcreation_RealAccountCreatorKt")

package anvil.hint.binding.com.squareup.accountcreation

import com.squareup.accountcreation.RealAccountCreator
import com.squareup.loggedout.LoggedOutScope

import kotlin.reflect.KClass

public val com_squareup_accountcreation_RealAccountCreator_reference:
    KClass<RealAccountCreator> = RealAccountCreator::class

/**
 * This constant is paired with the reference constant above through the shared name prefix.
 */
public val com_squareup_accountcreation_RealAccountCreator_scope: KClass<LoggedOutScope>
    = LoggedOutScope::class
