/*
 * Lets Dagger build X2TeamMemberAuthFeatures: create wraps a Features provider, and get resolves
 * it and calls newInstance, which runs the injected constructor.
 */
package com.squareup.teammanagement.auth

import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class X2TeamMemberAuthFeatures_Factory(
  features: Provider<Features>,
) : Factory<X2TeamMemberAuthFeatures> {
  private val features: Provider<Features> = features

  /**
   * The provider is called again on each call, and a separate object is built each time.
   */
  public override fun `get`(): X2TeamMemberAuthFeatures = newInstance(features.`get`())

  public companion object {
    @JvmStatic
    public fun create(features: Provider<Features>): X2TeamMemberAuthFeatures_Factory =
        X2TeamMemberAuthFeatures_Factory(features)

    @JvmStatic
    public fun newInstance(features: Features): X2TeamMemberAuthFeatures =
        X2TeamMemberAuthFeatures(features)
  }
}
