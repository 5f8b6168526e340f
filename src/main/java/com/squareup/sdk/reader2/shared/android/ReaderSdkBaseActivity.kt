package com.squareup.sdk.reader2.shared.android

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.squareup.dagger.Components
import com.squareup.mortar.AppServiceProvider
import javax.inject.Inject

/**
 * Base activity for all SDK public and internal activities
 */

open class ReaderSdkBaseActivity : AppCompatActivity() {

  /**
   * Provides services that were provided to the app context and need to be provided to the
   * activity context.
   * */
  @Inject
  lateinit var appServiceProvider: AppServiceProvider


  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Injection uses the app scope and runs after super.onCreate. Until it finishes,
    // appServiceProvider stays uninitialized.
    Components.component(
        AppDelegate.Locator.getAppDelegate<AppDelegate>().appScope,
        ReaderSdkBaseActivity.ParentComponent::class.java
    ).inject(this)
  }

  override fun getSystemService(name: String): Any? {
    // This can be called before injection. Until then only platform services answer, and names the
    // provider doesn't know always fall back to them.
    return if (::appServiceProvider.isInitialized) {
      appServiceProvider.getSystemService(name) ?: super.getSystemService(name)
    } else {
      super.getSystemService(name)
    }
  }

  /**
   * The components required for [ReaderSdkBaseActivity].
   */
  interface ParentComponent {

    fun inject(activity: ReaderSdkBaseActivity)
  }

}
