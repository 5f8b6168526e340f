/*
 * A Dagger Factory that builds RealRolodexServiceHelper from eight Providers. The constructor and
 * create only store the providers and do not resolve any of them. get resolves all eight at call
 * time and then passes the values to newInstance. newInstance is for callers that already hold the
 * resolved values. The two Scheduler dependencies have the same type and differ only by their
 * position, main first and rpc second, so a swap would still compile.
 */
package com.squareup.crm.services

import com.f2prateek.rx.preferences2.Preference
import com.squareup.crm.models.customersignup.CustomerSignupSettings
import com.squareup.permissions.EmployeeManagement
import com.squareup.settings.server.AccountStatusSettings
import com.squareup.util.Res
import com.squareup.util.Unique
import dagger.internal.Factory
import io.reactivex.Scheduler
import javax.inject.Provider

class RealRolodexServiceHelper_Factory(
  private val rolodexService: Provider<RolodexService>,
  private val settings: Provider<AccountStatusSettings>,
  private val mainScheduler: Provider<Scheduler>,
  private val rpcScheduler: Provider<Scheduler>,
  private val employeeManagement: Provider<EmployeeManagement>,
  private val res: Provider<Res>,
  private val unique: Provider<Unique>,
  private val customerSignupSettings: Provider<Preference<CustomerSignupSettings>>
) : Factory<RealRolodexServiceHelper> {
  /**
   * Nothing is cached here. Each call resolves every provider again and builds a new helper from
   * whatever those providers return at that moment.
   */
  override fun get(): RealRolodexServiceHelper = newInstance(rolodexService.get(),
      settings.get(), mainScheduler.get(), rpcScheduler.get(), employeeManagement.get(), res.get(),
      unique.get(), customerSignupSettings.get())

  companion object {
    // Wraps the providers without calling get on them, so no dependency is created until get()
    // runs.
    @JvmStatic
    fun create(
      rolodexService: Provider<RolodexService>,
      settings: Provider<AccountStatusSettings>,
      mainScheduler: Provider<Scheduler>,
      rpcScheduler: Provider<Scheduler>,
      employeeManagement: Provider<EmployeeManagement>,
      res: Provider<Res>,
      unique: Provider<Unique>,
      customerSignupSettings: Provider<Preference<CustomerSignupSettings>>
    ): RealRolodexServiceHelper_Factory =
        RealRolodexServiceHelper_Factory(rolodexService, settings, mainScheduler, rpcScheduler,
            employeeManagement, res, unique, customerSignupSettings)

    // The parameter order must match the RealRolodexServiceHelper constructor. Since mainScheduler
    // and rpcScheduler share a type, only their positions keep them apart.
    @JvmStatic
    fun newInstance(
      rolodexService: RolodexService,
      settings: AccountStatusSettings,
      mainScheduler: Scheduler,
      rpcScheduler: Scheduler,
      employeeManagement: EmployeeManagement,
      res: Res,
      unique: Unique,
      customerSignupSettings: Preference<CustomerSignupSettings>
    ): RealRolodexServiceHelper = RealRolodexServiceHelper(rolodexService, settings, mainScheduler,
        rpcScheduler, employeeManagement, res, unique, customerSignupSettings)
  }
}
