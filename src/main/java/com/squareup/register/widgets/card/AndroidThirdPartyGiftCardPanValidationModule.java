package com.squareup.register.widgets.card;

import dagger.Module;
import dagger.Provides;

/** The third-party gift card strategy on an Android keyboard, restarting the IME after a scrub. */
@Module
public final class AndroidThirdPartyGiftCardPanValidationModule {
  @Provides static ThirdPartyGiftCardPanValidationStrategy
      provideThirdPartyGiftCardPanValidationStrategy() {
    return new ThirdPartyGiftCardPanValidationStrategy(true);
  }
}
