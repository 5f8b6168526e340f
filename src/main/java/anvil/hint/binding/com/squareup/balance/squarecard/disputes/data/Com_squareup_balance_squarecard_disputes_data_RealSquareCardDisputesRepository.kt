/*
 * Hints to Anvil that RealSquareCardDisputesRepository binds in AppScope, unlike the
 * activity-scoped disputes workflow and view builder.
 */
package anvil.hint.binding.com.squareup.balance.squarecard.disputes.data

import com.squareup.balance.squarecard.disputes.data.RealSquareCardDisputesRepository
import com.squareup.dagger.AppScope
import kotlin.reflect.KClass

/**
 * Class reference for the repository, paired by name with the scope below.
 */
public val com_squareup_balance_squarecard_disputes_data_RealSquareCardDisputesRepository_reference: KClass<RealSquareCardDisputesRepository> = RealSquareCardDisputesRepository::class

/**
 * AppScope, so this binding merges into the app-wide component.
 */
public val com_squareup_balance_squarecard_disputes_data_RealSquareCardDisputesRepository_scope: KClass<AppScope> = AppScope::class
