/*
 * Adapts Retrofit calls whose declared return type is an Rx Single or Observable. The blocking
 * call runs in a coroutine on the IO dispatcher, and the resulting Deferred becomes a Single
 * delivered on the main dispatcher. get inspects the return type and picks one of four adapters:
 * the body adapters fail on a non-2xx response, while the Response adapters pass the raw Response
 * through. Because async starts at once, the request begins when the service method is called, not
 * when the Single is subscribed.
 */
package com.kotlin.http

import com.kotlin.base.coroutine.getExceptionHandler
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.rx2.asSingle
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.HttpException
import retrofit2.Response
import retrofit2.Retrofit

internal class CoroutineRxAdapter private constructor() : CallAdapter.Factory() {
    companion object {
        /**
         * The constructor is private, so instances come only from here; register the result with
         * Retrofit as a call adapter factory.
         */
        fun create(): CoroutineRxAdapter {
            return CoroutineRxAdapter()
        }
    }

    // Runs the call on the IO dispatcher; a failed call fails the Deferred with its cause
    private fun <T : Any> CoroutineScope.executeCoroutineAsync(call: Call<T>): Deferred<T> {
        return async(Dispatchers.IO) {
            // An IO error is passed on as thrown.
            val respone: Response<T> = call.execute()

            if (!respone.isSuccessful) {
                // A non-2xx response fails with Retrofit's HttpException, which keeps the status
                // and the response.
                throw HttpException(respone)
            }
            // A 2xx response with a null body, such as a 204, makes this throw
            // NullPointerException, which fails the Deferred.
            respone.body()!!
        }
    }

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // Returning null tells Retrofit that this factory does not handle the type, so Retrofit
        // asks the next registered factory.
        if (Single::class.java != rawType && rawType != Observable::class.java) {
            return null
        }
        check(returnType is ParameterizedType) { "Deferred return type must be parameterized " + "as Deferred<Foo> or Deferred<out Foo>" }
        // Takes the first type argument, or its upper bound for a wildcard; for
        // Single<ResponseModel<Review>> this gives ResponseModel<Review>.
        val responseType = getParameterUpperBound(0, returnType)
        val rawDeferredType = getRawType(responseType)
        // Single<Response<Foo>> goes to a Response adapter whose responseType is Foo, so the
        // converter parses Foo while the caller still sees the status and headers. Any other type
        // argument goes to a body adapter.
        return if (rawDeferredType == Response::class.java) {
            check(responseType is ParameterizedType) { "Response must be parameterized as Response<Foo> or Response<out Foo>" }
            when (rawType) {
                Single::class.java -> ResponseSingleAdapter<Response<Any>>(getParameterUpperBound(0, responseType))
                Observable::class.java -> ResponseObservableAdapter<Response<Any>>(getParameterUpperBound(0, responseType))
                else -> null
            }
        } else {
            when (rawType) {
                Single::class.java -> SingleAdapter<Any>(responseType)
                Observable::class.java -> ObservableAdapter<Any>(responseType)
                else -> null
            }
        }
    }

    private inner class SingleAdapter<T : Any>(private val type: Type) :
        CallAdapter<T, Single<T>>,
        CoroutineScope {
        /**
         * Evaluated once per adapter instance. The SupervisorJob lets one request fail without
         * cancelling the other requests started from this scope.
         */
        override val coroutineContext: CoroutineContext =
            Dispatchers.Main.immediate + SupervisorJob() + getExceptionHandler()

        override fun adapt(call: Call<T>): Single<T> {
            // asSingle awaits the one Deferred, so every subscriber gets the same result and
            // subscribing again does not repeat the request.
            return executeCoroutineAsync(call).asSingle(Dispatchers.Main)
        }

        override fun responseType(): Type {
            return type
        }
    }

    private inner class ObservableAdapter<T : Any>(private val type: Type) :
        CallAdapter<T, Observable<T>>,
        CoroutineScope {
        override val coroutineContext: CoroutineContext =
            Dispatchers.Main.immediate + SupervisorJob() + getExceptionHandler()

        override fun adapt(call: Call<T>): Observable<T> {
            // The Observable emits the single body and completes, or fails with the same error the
            // Single would.
            return executeCoroutineAsync(call).asSingle(Dispatchers.Main).toObservable()
        }

        override fun responseType(): Type {
            return type
        }
    }

    private inner class ResponseSingleAdapter<T : Response<Any>>(private val type: Type) :
        CallAdapter<T, Single<T>>,
        CoroutineScope {
        override val coroutineContext: CoroutineContext =
            Dispatchers.Main.immediate + SupervisorJob() + getExceptionHandler()

        // Emits the Response itself, whatever its status; only an IO error fails. T is the
        // Response type, and the call's body type is the one inside it.
        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<T>): Single<T> {
            return async(Dispatchers.IO) { call.execute() as T }.asSingle(Dispatchers.Main)
        }

        /**
         * Tells Retrofit which body type to convert: for the Response adapters this is the type
         * inside Response, not Response itself.
         */
        override fun responseType(): Type {
            return type
        }
    }

    private inner class ResponseObservableAdapter<T : Response<Any>>(private val type: Type) :
        CallAdapter<T, Observable<T>>,
        CoroutineScope {
        override val coroutineContext: CoroutineContext =
            Dispatchers.Main.immediate + SupervisorJob() + getExceptionHandler()

        // Emits the Response itself, whatever its status; only an IO error fails. T is the
        // Response type, and the call's body type is the one inside it.
        @Suppress("UNCHECKED_CAST")
        override fun adapt(call: Call<T>): Observable<T> {
            return async(Dispatchers.IO) { call.execute() as T }.asSingle(Dispatchers.Main).toObservable()
        }

        override fun responseType(): Type {
            return type
        }
    }
}
