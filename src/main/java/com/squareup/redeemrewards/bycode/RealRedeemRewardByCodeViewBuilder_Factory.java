/*
 * Supplies RealRedeemRewardByCodeViewBuilder objects through the Factory interface. create() hands
 * back one shared factory that InstanceHolder sets up lazily, and each get() builds a new builder
 * through newInstance(), which needs no dependencies.
 */
package com.squareup.redeemrewards.bycode;

import dagger.internal.Factory;

public final class RealRedeemRewardByCodeViewBuilder_Factory
    implements Factory<RealRedeemRewardByCodeViewBuilder> {
  @Override
  public RealRedeemRewardByCodeViewBuilder get() {
    return newInstance();
  }

  public static RealRedeemRewardByCodeViewBuilder_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RealRedeemRewardByCodeViewBuilder newInstance() {
    return new RealRedeemRewardByCodeViewBuilder();
  }

  private static final class InstanceHolder {
    private static final RealRedeemRewardByCodeViewBuilder_Factory INSTANCE =
        new RealRedeemRewardByCodeViewBuilder_Factory();
  }
}
