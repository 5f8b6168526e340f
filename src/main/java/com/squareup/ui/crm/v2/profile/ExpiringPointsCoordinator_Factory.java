/*
 * Supplies ExpiringPointsCoordinator instances for dependency injection and holds one provider per
 * constructor argument. get asks each provider for a value on every call and passes them to
 * newInstance, so each call builds a new coordinator. create is the static way to build the
 * factory, and newInstance calls the constructor directly with values already in hand.
 */
package com.squareup.ui.crm.v2.profile;

import com.squareup.loyalty.PointsTermsFormatter;

import dagger.internal.Factory;

import java.text.DateFormat;

import javax.inject.Provider;

public final class ExpiringPointsCoordinator_Factory implements Factory<ExpiringPointsCoordinator> {
  private final Provider<ExpiringPointsScreen.Runner> runnerProvider;

  private final Provider<PointsTermsFormatter> pointsTermsFormatterProvider;

  private final Provider<DateFormat> dateFormatProvider;

  public ExpiringPointsCoordinator_Factory(
      Provider<ExpiringPointsScreen.Runner> runnerProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<DateFormat> dateFormatProvider) {
    this.runnerProvider = runnerProvider;
    this.pointsTermsFormatterProvider = pointsTermsFormatterProvider;
    this.dateFormatProvider = dateFormatProvider;
  }

  /**
   * Arguments go in constructor order: runner, points formatter, then date format.
   */
  @Override
  public ExpiringPointsCoordinator get() {
    return newInstance(
        runnerProvider.get(),
        pointsTermsFormatterProvider.get(),
        dateFormatProvider.get());
  }

  public static ExpiringPointsCoordinator_Factory create(
      Provider<ExpiringPointsScreen.Runner> runnerProvider,
      Provider<PointsTermsFormatter> pointsTermsFormatterProvider,
      Provider<DateFormat> dateFormatProvider) {
    return new ExpiringPointsCoordinator_Factory(
        runnerProvider, pointsTermsFormatterProvider, dateFormatProvider);
  }

  public static ExpiringPointsCoordinator newInstance(
      ExpiringPointsScreen.Runner runner, PointsTermsFormatter pointsTermsFormatter,
      DateFormat dateFormat) {
    return new ExpiringPointsCoordinator(runner, pointsTermsFormatter, dateFormat);
  }
}
