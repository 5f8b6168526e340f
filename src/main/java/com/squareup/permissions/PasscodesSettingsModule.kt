/*
 * Binds RealPasscodesSettings both as PasscodesSettings and as a Scoped object of the logged-in
 * scope. It also provides the two passcode requirements as Boolean preferences read from the
 * logged-in settings. Both preferences have the type Preference<Boolean>, so only their qualifiers
 * tell them apart.
 */
package com.squareup.permissions

import com.f2prateek.rx.preferences2.Preference
import com.f2prateek.rx.preferences2.RxSharedPreferences
import com.squareup.anvil.annotations.ContributesTo
import com.squareup.dagger.ForScope
import com.squareup.dagger.LoggedInScope
import com.squareup.settings.LoggedInSettings
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention.RUNTIME
import mortar.Scoped

/**
 * One [RealPasscodesSettings] per session serves as [PasscodesSettings] and runs in the logged-in
 * scope, with its two stored passcode requirements.
 */
@ContributesTo(LoggedInScope::class)
@Module
abstract class PasscodesSettingsModule {
  @Binds
  abstract fun bindPasscodesSettings(realPasscodesSettings: RealPasscodesSettings): PasscodesSettings

  /**
   * Adds the same class to the set of Scoped objects qualified for the logged-in scope, alongside
   * the plain PasscodesSettings binding above.
   */
  @ForScope(LoggedInScope::class)
  @Binds
  @IntoSet
  abstract fun bindPasscodesSettingsAsScoped(realPasscodesSettings: RealPasscodesSettings): Scoped

  /**
   * Without these qualifiers the two Preference<Boolean> providers below would be duplicate
   * bindings.
   */
  @Qualifier @Retention(RUNTIME) annotation class RequirePasscodeWhenBackingOutOfSale

  @Qualifier @Retention(RUNTIME) annotation class RequirePasscodeAfterLogOut

  companion object {
    /** Both requirements are on until the merchant turns them off. */
    @Provides @RequirePasscodeWhenBackingOutOfSale fun provideRequirePasscodeWhenBackingOutOfSale(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean(REQUIRE_PASSCODE_WHEN_BACKING_OUT_OF_SALE, true)

    @Provides @RequirePasscodeAfterLogOut fun provideRequirePasscodeAfterLogOut(
      @LoggedInSettings preferences: RxSharedPreferences
    ): Preference<Boolean> = preferences.getBoolean(REQUIRE_PASSCODE_AFTER_LOG_OUT, true)

    /**
     * These are the keys of the stored values. Changing a key leaves the old value behind, and the
     * requirement reads as its default, true, again.
     */
    const val REQUIRE_PASSCODE_WHEN_BACKING_OUT_OF_SALE = "require_passcode_when_backing_out_of_sale"
    const val REQUIRE_PASSCODE_AFTER_LOG_OUT = "require_passcode_after_log_out"
  }
}
