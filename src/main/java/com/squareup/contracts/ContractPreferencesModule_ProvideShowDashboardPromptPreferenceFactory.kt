/*
 * Wraps the module's dashboard-prompt preference method as a Dagger Factory. create binds a
 * provider of the settings store; get resolves that provider and hands the store to the static
 * provide method, which forwards to ContractPreferencesModule.
 */
package com.squareup.contracts

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import dagger.internal.Factory
import dagger.internal.Preconditions
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class ContractPreferencesModule_ProvideShowDashboardPromptPreferenceFactory : Factory<Preference<Boolean>> {
    private val preferences: Provider<RxSharedPreferences>

    public constructor(preferences: Provider<RxSharedPreferences>) {
        this.preferences = preferences
    }

    /**
     * The settings provider is resolved again on every call, and this class keeps no preference
     * between calls.
     */
    override public fun `get`(): Preference<Boolean> =
            provideShowDashboardPromptPreference(preferences.`get`())

    public companion object {
        @JvmStatic
        public fun create(preferences: Provider<RxSharedPreferences>):
                ContractPreferencesModule_ProvideShowDashboardPromptPreferenceFactory =
                    ContractPreferencesModule_ProvideShowDashboardPromptPreferenceFactory(preferences)

        // A null from the module method causes checkNotNull to throw with the message below
        // instead of returning it.
        @JvmStatic
        public fun provideShowDashboardPromptPreference(preferences: RxSharedPreferences):
                Preference<Boolean> =
                    Preconditions.checkNotNull(ContractPreferencesModule.provideShowDashboardPromptPreference(preferences),
                    "Cannot return null from a non-@Nullable @Provides method")
    }
}
