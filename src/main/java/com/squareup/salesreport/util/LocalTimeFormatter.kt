package com.squareup.salesreport.util

import java.util.Locale
import javax.inject.Inject
import javax.inject.Provider
import org.threeten.bp.LocalTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.FormatStyle.SHORT

class LocalTimeFormatter @Inject constructor(
    private val localeProvider: Provider<Locale>
) {
    /**
     * Built once without a locale. The locale is applied on each call, so locale changes take
     * effect without rebuilding it.
     */
    private val formatter = DateTimeFormatter.ofLocalizedTime(SHORT)

    /**
     * Returns the given [localTime] formatted for the [locale][localeProvider] and
     * using the short time style ([SHORT])
     */
    fun format(localTime: LocalTime): String = localTime.format(
        formatter.withLocale(localeProvider.get())
    )
}
