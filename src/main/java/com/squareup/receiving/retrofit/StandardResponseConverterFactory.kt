package com.squareup.receiving.retrofit

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reads the error bodies of [com.squareup.server.StandardResponse] calls (4xx answers, which
 * often carry the response proto with the reason): through the converters after this one, with an
 * empty error body read as no response. It must come before the converters it hands on to.
 */
class StandardResponseConverterFactory : Converter.Factory() {

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? {
    if (annotations.none { it is ErrorBody }) return null
    // A raw body is its own error body; the built-in converters that read it come before this one.
    val delegate = if (type == ResponseBody::class.java) {
      Converter<ResponseBody, Any?> { it }
    } else {
      retrofit.nextResponseBodyConverter<Any?>(
          this, type, annotations.filterNot { it is ErrorBody }.toTypedArray()
      )
    }
    return Converter<ResponseBody, Any?> { body ->
      body.use {
        val bytes = it.bytes()
        if (bytes.isEmpty()) null else delegate.convert(ResponseBody.create(it.contentType(), bytes))
      }
    }
  }

  /** Marks the converter asked for as the one for error bodies. */
  @Retention(AnnotationRetention.RUNTIME)
  annotation class ErrorBody
}
