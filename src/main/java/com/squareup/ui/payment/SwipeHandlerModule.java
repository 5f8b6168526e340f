package com.squareup.ui.payment;

import dagger.Binds;

/** The main activity's swipe handling: swipes go to {@link RealSwipeHandler}. */
@dagger.Module
public abstract class SwipeHandlerModule {
  @Binds abstract SwipeHandler provideSwipeHandler(RealSwipeHandler swipeHandler);
}
