/*
 * Dagger factory for HelpAppletClientActionTranslator: it holds a provider of ReferralsVisibility
 * and, on each get, resolves it and passes the result to the translator's constructor, so every
 * get yields a new translator.
 */
package com.squareup.ui.help;

import com.squareup.referrals.ReferralsVisibility;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpAppletClientActionTranslator_Factory implements Factory<HelpAppletClientActionTranslator> {
  private final Provider<ReferralsVisibility> referralsProvider;

  public HelpAppletClientActionTranslator_Factory(Provider<ReferralsVisibility> referralsProvider) {
    this.referralsProvider = referralsProvider;
  }

  @Override
  public HelpAppletClientActionTranslator get() {
    return newInstance(referralsProvider.get());
  }

  /**
   * create only wraps the provider; nothing is resolved until get is called.
   */
  public static HelpAppletClientActionTranslator_Factory create(
      Provider<ReferralsVisibility> referralsProvider) {
    return new HelpAppletClientActionTranslator_Factory(referralsProvider);
  }

  public static HelpAppletClientActionTranslator newInstance(ReferralsVisibility referrals) {
    return new HelpAppletClientActionTranslator(referrals);
  }
}
