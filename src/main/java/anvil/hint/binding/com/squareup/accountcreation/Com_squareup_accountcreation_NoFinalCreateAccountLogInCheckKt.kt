/*
 * Exposes two public KClass constants that pair NoFinalCreateAccountLogInCheck with
 * LoggedOutScope. @file:JvmName fixes the name of the JVM class that holds them.
 */
@file:JvmName("Com_squareup_accountcreation_NoFinalCreateAccountLogInCheckKt")

package anvil.hint.binding.com.squareup.accountcreation

import com.squareup.accountcreation.NoFinalCreateAccountLogInCheck
import com.squareup.loggedout.LoggedOutScope

import kotlin.reflect.KClass

public val com_squareup_accountcreation_NoFinalCreateAccountLogInCheck_reference:
    KClass<NoFinalCreateAccountLogInCheck> = NoFinalCreateAccountLogInCheck::class

/**
 * The scope constant uses the same name prefix as the reference constant above.
 */
public val com_squareup_accountcreation_NoFinalCreateAccountLogInCheck_scope: KClass<LoggedOutScope>
    = LoggedOutScope::class
