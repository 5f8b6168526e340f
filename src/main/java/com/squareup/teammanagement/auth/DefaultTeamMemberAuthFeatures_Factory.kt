/*
 * Lets Dagger build DefaultTeamMemberAuthFeatures: create wraps a Features provider, and each get
 * call reads that provider and constructs an instance through newInstance.
 */
package com.squareup.teammanagement.auth

import com.squareup.settings.server.Features
import dagger.internal.Factory
import javax.inject.Provider
import kotlin.jvm.JvmStatic

public class DefaultTeamMemberAuthFeatures_Factory(
  features: Provider<Features>,
) : Factory<DefaultTeamMemberAuthFeatures> {
  private val features: Provider<Features> = features

  /**
   * Nothing is cached here, so every call returns a new object.
   */
  public override fun `get`(): DefaultTeamMemberAuthFeatures = newInstance(
      features.`get`())

  public companion object {
    @JvmStatic
    public fun create(features: Provider<Features>): DefaultTeamMemberAuthFeatures_Factory =
        DefaultTeamMemberAuthFeatures_Factory(features)

    @JvmStatic
    public fun newInstance(features: Features): DefaultTeamMemberAuthFeatures =
        DefaultTeamMemberAuthFeatures(features)
  }
}
