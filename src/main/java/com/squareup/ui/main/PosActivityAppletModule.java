package com.squareup.ui.main;

import com.squareup.ui.activity.ActivitySearchPaymentStarter;
import com.squareup.ui.activity.PosActivitySearchPaymentStarter;
import dagger.Binds;
import dagger.Module;

/** The activity applet of the point of sale: it searches payments by the card a buyer dips or taps. */
@Module
public abstract class PosActivityAppletModule {
  @Binds abstract ActivitySearchPaymentStarter bindActivitySearchPaymentStarter(
      PosActivitySearchPaymentStarter starter);
}
