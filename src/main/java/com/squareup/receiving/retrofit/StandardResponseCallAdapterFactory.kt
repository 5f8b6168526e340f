/*
 * Retrofit builds one adapter per service method from get and then calls adapt for each
 * invocation. get finds the body type by walking from the declared return type up the superclass
 * chain to StandardResponse. It asks Retrofit for the next adapter of Single<Response<body>> and,
 * with the extra ErrorBody annotation, for a converter of 4xx bodies. It also opens up the
 * subclass's Factory constructor, so adapt only builds a new Factory and instance.
 */
package com.squareup.receiving.retrofit

import com.squareup.server.SessionExpiredHandler
import com.squareup.server.StandardResponse
import io.reactivex.Scheduler
import io.reactivex.Single
import java.lang.reflect.Constructor
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.lang.reflect.WildcardType
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Adapts service methods that return a [StandardResponse] (or a subclass, such as
 * `AcceptedResponse<Foo>` or a `FooStandardResponse` fixed to one body type). The call itself is
 * run by the next adapter that gives a `Single<Response<Foo>>` (the RxJava adapter, added after
 * this one, which also picks the thread); the subclass is made through its constructor that takes
 * a [StandardResponse.Factory].
 */
class StandardResponseCallAdapterFactory(
  private val mainScheduler: Scheduler,
  private val mainDispatcher: CoroutineDispatcher,
  private val sessionExpiredHandler: SessionExpiredHandler
) : CallAdapter.Factory() {

  override fun get(
    returnType: Type,
    annotations: Array<Annotation>,
    retrofit: Retrofit
  ): CallAdapter<*, *>? {
    val rawType = getRawType(returnType)
    // Returning null lets Retrofit try the next factory for any other return type, such as a plain
    // Single<Foo>.
    if (!StandardResponse::class.java.isAssignableFrom(rawType)) return null

    val bodyType = bodyType(returnType)
    // The cast holds because the next adapter was asked for exactly Single<Response<body>>.
    @Suppress("UNCHECKED_CAST")
    val delegate = retrofit.nextCallAdapter(
        this,
        ParameterizedTypeOf(Single::class.java, ParameterizedTypeOf(Response::class.java, bodyType)),
        annotations
    ) as CallAdapter<Any?, Single<Response<Any?>>>
    // The added ErrorBody annotation routes this lookup to StandardResponseConverterFactory, which
    // gives null for an empty error body.
    val errorBodyConverter: Converter<ResponseBody, Any?> =
      retrofit.responseBodyConverter(bodyType, annotations + StandardResponseConverterFactory.ErrorBody())
    // getDeclaredConstructor throws NoSuchMethodException when the subclass has no constructor
    // taking exactly a StandardResponse.Factory.
    @Suppress("UNCHECKED_CAST")
    val constructor = rawType.getDeclaredConstructor(StandardResponse.Factory::class.java)
        as Constructor<out StandardResponse<Any?>>
    // Lets a non-public constructor be called too.
    constructor.isAccessible = true

    return object : CallAdapter<Any?, StandardResponse<Any?>> {
      /**
       * Retrofit reads the success body as this type, which must match the one the delegate was
       * asked for.
       */
      override fun responseType(): Type = bodyType

      override fun adapt(call: Call<Any?>): StandardResponse<Any?> =
        constructor.newInstance(
            StandardResponse.Factory(
                delegate.adapt(call),
                errorBodyConverter,
                mainScheduler,
                mainDispatcher,
                sessionExpiredHandler
            )
        )
    }
  }

  private companion object {
    /** The body type that [returnType] gives to StandardResponse's type parameter. */
    fun bodyType(returnType: Type): Type {
      // Maps each class's type variables in the chain to concrete types. For FooResponse extends
      // AcceptedResponse<Foo> extends StandardResponse<T>, Accepted's T binds to Foo, then
      // StandardResponse's T resolves through it to Foo.
      val bindings = mutableMapOf<TypeVariable<*>, Type>()
      var type: Type = returnType
      while (true) {
        val raw = getRawType(type)
        if (type is ParameterizedType) {
          // Resolving against earlier bindings carries a concrete argument down through generic
          // intermediate classes.
          raw.typeParameters.zip(type.actualTypeArguments).forEach { (variable, argument) ->
            bindings[variable] = resolve(argument, bindings)
          }
        }
        if (raw == StandardResponse::class.java) {
          // Null when StandardResponse is reached without arguments, e.g. a raw StandardResponse
          // return type.
          val argument = bindings[raw.typeParameters[0]]
              ?: throw IllegalStateException(
                  "StandardResponse return type must be parameterized, as StandardResponse<Foo>: " +
                      returnType
              )
          if (argument is TypeVariable<*>) {
            throw IllegalStateException("The body type of $returnType is not known")
          }
          return argument
        }
        // genericSuperclass keeps type arguments. The loop ends because the raw type was checked
        // to extend StandardResponse.
        type = raw.genericSuperclass
      }
    }

    /**
     * Wildcards become their first upper bound: ? extends Foo gives Foo and ? gives Object. Plain
     * classes pass through unchanged.
     */
    fun resolve(type: Type, bindings: Map<TypeVariable<*>, Type>): Type = when (type) {
      is TypeVariable<*> -> bindings[type] ?: type
      is WildcardType -> resolve(type.upperBounds[0], bindings)
      is ParameterizedType -> ParameterizedTypeOf(
          type.rawType as Class<*>,
          *type.actualTypeArguments.map { resolve(it, bindings) }.toTypedArray()
      )
      else -> type
    }
  }

  /** A generic type made here, such as `Single<Response<Foo>>`. */
  private class ParameterizedTypeOf(
    private val raw: Class<*>,
    private vararg val arguments: Type
  ) : ParameterizedType {
    override fun getRawType(): Type = raw
    override fun getActualTypeArguments(): Array<Type> = arrayOf(*arguments)
    /**
     * Null for top-level classes. equals compares it, so these match reflected types with the same
     * raw type, owner and arguments.
     */
    override fun getOwnerType(): Type? = raw.enclosingClass

    override fun equals(other: Any?): Boolean =
      other is ParameterizedType && other.rawType == raw && other.ownerType == ownerType &&
          other.actualTypeArguments.contentEquals(actualTypeArguments)

    override fun hashCode(): Int = raw.hashCode() xor arguments.contentHashCode()

    /**
     * For example io.reactivex.Single<retrofit2.Response<Foo>>.
     */
    override fun toString(): String = raw.name + arguments.joinToString(", ", "<", ">") { it.typeName }
  }
}
