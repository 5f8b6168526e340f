/*
 * Declares the bindings that build cart-entry view model factories in three looks, each picked by
 * one of the qualifier annotations declared at the bottom. Every look constructs a
 * RealCartEntryViewModelFactory from the same collaborators and differs only in the Config passed
 * in: a base text size read from resources plus eleven color-and-weight styles given by position.
 * The two-tone look gets its Config from a separate @TwoTone binding, while the split-ticket and
 * cart looks build theirs inline. The cart-entry view inflater interface is bound here to its
 * checkout implementation.
 */
package com.squareup.ui.cart;

import android.app.Application;

import com.squareup.marin.R;
import com.squareup.quantity.PerUnitFormatter;
import com.squareup.text.durationformatter.DurationFormatter;
import com.squareup.text.durationformatter.LongDuration;
import com.squareup.tickets.voidcomp.VoidCompSettings;
import com.squareup.time.CurrentTimeZone;
import com.squareup.ui.cart.RealCartEntryViewModelFactory.Config;
import com.squareup.util.Res;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import java.lang.annotation.Target;

import javax.inject.Qualifier;

import org.threeten.bp.format.DateTimeFormatter;

import static com.squareup.marketfont.MarketFont.Weight.MEDIUM;
import static com.squareup.marketfont.MarketFont.Weight.REGULAR;
import static java.lang.annotation.ElementType.FIELD;
import static java.lang.annotation.ElementType.METHOD;
import static java.lang.annotation.ElementType.PARAMETER;

@Module
public abstract class CartEntryModule {

  /**
   * Wherever a CartEntryViewInflater is requested, the checkout inflater is supplied instead; the
   * method has no body because it only aliases one type to another.
   */
  @Binds abstract CartEntryViewsFactory.CartEntryViewInflater provideCheckoutCartEntryViewInflater(
      CartEntryViewsFactory.CartEntryViewInflater.CheckoutCartEntryViewInflater inflater);

  @Provides @TwoTone
  static RealCartEntryViewModelFactory.Config provideTwoToneConfig(
      Application application,
      PerUnitFormatter perUnitFormatter,
      VoidCompSettings voidCompSettings,
      Res res,
      @LongDuration DurationFormatter durationFormatter) {
    // Styles are positional, so each style's role comes from its slot in the Config constructor
    // and reordering them changes which part of an entry gets which look. Here slots one and two
    // are dark gray regular, three and ten dark gray medium, four through nine medium gray
    // regular, and eleven cyan medium.
    return new RealCartEntryViewModelFactory.Config(
        res.getDimensionPixelSize(R.dimen.marin_text_default),
        new Config.Style(R.color.marin_dark_gray, REGULAR),
        new Config.Style(R.color.marin_dark_gray, REGULAR),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_medium_gray, REGULAR),
        new Config.Style(R.color.marin_medium_gray, REGULAR),
        new Config.Style(R.color.marin_medium_gray, REGULAR),
        new Config.Style(R.color.marin_medium_gray, REGULAR),
        new Config.Style(R.color.marin_medium_gray, REGULAR),
        new Config.Style(R.color.marin_medium_gray, REGULAR),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(com.squareup.noho.R.color.noho_standard_cyan, MEDIUM));
  }

  @SuppressWarnings("WeakerAccess")
  @Provides @TwoTone
  static CartEntryViewModelFactory provideTwoToneCartEntryViewModelFactory(
      Application application,
      PerUnitFormatter perUnitFormatter,
      VoidCompSettings voidCompSettings,
      Res res,
      @LongDuration DurationFormatter durationFormatter,
      @TwoTone RealCartEntryViewModelFactory.Config config,
      CurrentTimeZone currentTimeZone,
      DateTimeFormatter timeFormatter) {
    return new RealCartEntryViewModelFactory(
        application,
        perUnitFormatter,
        voidCompSettings,
        res,
        config,
        durationFormatter,
        currentTimeZone,
        timeFormatter
    );
  }

  /**
   * Uses the help text size rather than the default, and builds its Config inline, so this Config
   * is not available to other bindings.
   */
  @Provides @SplitTicket
  static CartEntryViewModelFactory provideSplitTicketCartEntryViewModelFactory(
      Application application,
      PerUnitFormatter perUnitFormatter,
      VoidCompSettings voidCompSettings,
      Res res,
      @LongDuration DurationFormatter durationFormatter,
      CurrentTimeZone currentTimeZone,
      DateTimeFormatter timeFormatter) {
    // Slots one through ten all share dark gray at medium weight and only slot eleven is cyan, so
    // entries show none of the gray contrast of the two-tone Config.
    RealCartEntryViewModelFactory.Config config = new Config(
        res.getDimensionPixelSize(R.dimen.marin_text_help),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(com.squareup.noho.R.color.noho_standard_cyan, MEDIUM));
    return new RealCartEntryViewModelFactory(
        application,
        perUnitFormatter,
        voidCompSettings,
        res,
        config,
        durationFormatter,
        currentTimeZone,
        timeFormatter
    );
  }

  /**
   * Same uniform dark gray medium styling as the split-ticket method; the two differ only in the
   * dimension resource read for the text size.
   */
  @Provides @Cart
  static CartEntryViewModelFactory provideCartCartEntryViewModelFactory(
      Application application,
      PerUnitFormatter perUnitFormatter,
      VoidCompSettings voidCompSettings,
      Res res,
      @LongDuration DurationFormatter durationFormatter,
      CurrentTimeZone currentTimeZone,
      DateTimeFormatter timeFormatter) {
    RealCartEntryViewModelFactory.Config config = new Config(
        res.getDimensionPixelSize(R.dimen.marin_text_default),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(R.color.marin_dark_gray, MEDIUM),
        new Config.Style(com.squareup.noho.R.color.noho_standard_cyan, MEDIUM));
    return new RealCartEntryViewModelFactory(
        application,
        perUnitFormatter,
        voidCompSettings,
        res,
        config,
        durationFormatter,
        currentTimeZone,
        timeFormatter
    );
  }

  /**
   * Qualifiers let several bindings of the same type coexist; an injection point picks one by
   * carrying the matching annotation on a field, parameter or method.
   */
  @Qualifier @Target({ FIELD, PARAMETER, METHOD })
  public @interface TwoTone {
  }

  @Qualifier @Target({ FIELD, PARAMETER, METHOD })
  public @interface SplitTicket {

  }

  @Qualifier @Target({ FIELD, PARAMETER, METHOD })
  public @interface Checkout {

  }

  @Qualifier @Target({ FIELD, PARAMETER, METHOD })
  public @interface Cart {

  }
}
