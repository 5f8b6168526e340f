/*
 * Publishes two public KClass constants that pair RealDebitCardSettings with ActivityScope; the
 * file holds no logic.
 */
package anvil.hint.binding.com.squareup.debitcard

import com.squareup.dagger.ActivityScope
import com.squareup.debitcard.RealDebitCardSettings
import kotlin.reflect.KClass

public val com_squareup_debitcard_RealDebitCardSettings_reference: KClass<RealDebitCardSettings> =
    com.squareup.debitcard.RealDebitCardSettings::class

/**
 * Shares its name prefix with the _reference value above, so a rename should change both.
 */
public val com_squareup_debitcard_RealDebitCardSettings_scope: KClass<ActivityScope> =
    com.squareup.dagger.ActivityScope::class
