package com.squareup.receiving.retrofit

import com.squareup.util.Optional
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Response bodies of type [Optional] of a body type: an empty body is [Optional.empty], any other
 * is read by the converters after this one and given as [Optional.of].
 */
class OptionalConverterFactory : Converter.Factory() {

  override fun responseBodyConverter(
    type: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): Converter<ResponseBody, *>? {
    if (getRawType(type) != Optional::class.java) return null
    if (type !is ParameterizedType) {
      throw IllegalStateException("Optional must be parameterized as Optional<Foo>")
    }
    val delegate = retrofit.nextResponseBodyConverter<Any>(
        this, getParameterUpperBound(0, type), annotations
    )
    return Converter<ResponseBody, Optional<Any>> { body ->
      body.use {
        val bytes = it.bytes()
        if (bytes.isEmpty()) {
          Optional.empty()
        } else {
          Optional.ofNullable(delegate.convert(ResponseBody.create(it.contentType(), bytes)))
        }
      }
    }
  }
}
