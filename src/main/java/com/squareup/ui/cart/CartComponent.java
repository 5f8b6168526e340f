/*
 * Dagger component that injects the cart list, the cart menu views and the dining option pager. It
 * also declares the SharedScope annotation.
 */
package com.squareup.ui.cart;

import com.squareup.ui.cart.menu.CartMenuDropDownContainer;
import com.squareup.ui.cart.menu.CartMenuView;

import javax.inject.Scope;

public interface CartComponent {

  void inject(CartRecyclerView view);
  void inject(CartMenuDropDownContainer view);
  void inject(CartMenuView view);
  void inject(DiningOptionViewPager diningOptionViewPager);

  @Scope
  @interface SharedScope { }
}
