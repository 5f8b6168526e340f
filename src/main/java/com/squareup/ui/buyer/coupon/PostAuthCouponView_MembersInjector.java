/*
 * Injects the presenter into a PostAuthCouponView. It resolves the presenter from its Provider and
 * assigns it straight to the view's field.
 */
package com.squareup.ui.buyer.coupon;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PostAuthCouponView_MembersInjector implements MembersInjector<PostAuthCouponView> {
  private final Provider<PostAuthCouponPresenter> presenterProvider;

  public PostAuthCouponView_MembersInjector(Provider<PostAuthCouponPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PostAuthCouponView> create(
      Provider<PostAuthCouponPresenter> presenterProvider) {
    return new PostAuthCouponView_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PostAuthCouponView instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(PostAuthCouponView instance,
      PostAuthCouponPresenter presenter) {
    // Assigns the field directly, which is why PostAuthCouponView declares presenter as a
    // non-private, non-final field.
    instance.presenter = presenter;
  }
}
