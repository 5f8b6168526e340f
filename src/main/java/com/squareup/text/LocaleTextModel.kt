/*
 * Evaluates a wrapped text model as though the device were set to a fixed locale, by building a
 * Context whose configuration carries that locale; both the locale and the model are parcelled.
 */
package com.squareup.text

import android.content.Context
import android.content.res.Configuration
import android.os.Parcel
import android.os.Parcelable
import com.squareup.ui.model.resources.TextModel
import java.util.Locale

data class LocaleTextModel<out T : CharSequence>(
  val locale: Locale,
  val textModel: TextModel<T>
) : TextModel<T> {

  override fun evaluate(context: Context): T {
    // Copies the current configuration so the caller's context is left unchanged and only the
    // locale differs.
    val config = Configuration(context.resources.configuration)
    config.setLocale(locale)
    val localisedContext = context.createConfigurationContext(config)
    return textModel.evaluate(localisedContext)
  }

  override fun describeContents() = 0

  override fun writeToParcel(
    out: Parcel,
    flags: Int
  ) {
    // The locale goes through Java serialization, and createFromParcel reads it back first, before
    // the nested model.
    out.writeSerializable(locale)
    out.writeParcelable(textModel, flags)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<LocaleTextModel<CharSequence>> {
      override fun createFromParcel(source: Parcel): LocaleTextModel<CharSequence> {
        val locale = source.readSerializable() as Locale
        @Suppress("UNCHECKED_CAST")
        val textModel = source.readParcelable<TextModel<CharSequence>>(
            LocaleTextModel::class.java.classLoader
        )
        return LocaleTextModel(locale, textModel)
      }

      override fun newArray(size: Int): Array<LocaleTextModel<CharSequence>?> = arrayOfNulls(size)
    }
  }
}
