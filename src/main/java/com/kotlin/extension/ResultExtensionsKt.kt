package com.kotlin.extension

import com.kotlin.localmodel.Quadruple
import com.kotlin.model.ResultModel
import dj.b_2
import io.reactivex.Single
import io.reactivex.f_2

/**
 * Returns the disposable so the caller can add it to a container and dispose it with the screen.
 */
fun <T : Pair<ResultModel, ResultModel>> Single<T>.subscribePair(onSuccess: (T) -> Unit): b_2 =
    subscribePairSuccess(onSuccess)

/**
 * The error callback gets no Throwable. Use subscribeWithError when the cause is needed.
 */
fun <T : Pair<ResultModel, ResultModel>> Single<T>.subscribePairOrElse(
    onSuccess: (T) -> Unit,
    onError: () -> Unit
): b_2 =
    subscribePairOrError(onSuccess, onError)

/**
 * Same contract as subscribePairOrElse, for four results.
 */
fun <T : Quadruple<ResultModel, ResultModel, ResultModel, ResultModel>> Single<T>.subscribeQuadruple(
    onSuccess: (T) -> Unit,
    onError: () -> Unit
): b_2 =
    subscribeQuadrupleOrError(onSuccess, onError)

fun <T : ResultModel> f_2<T>.subscribeObservable(onSuccess: (T) -> Unit): b_2 =
    subscribeMaybe(onSuccess)

/**
 * Has no callbacks at all. Only the subscription's side effects matter.
 */
fun <T : ResultModel> Single<T>.subscribeIgnoringResult(): b_2 =
    subscribeReportingErrors()

fun <T : ResultModel> Single<T>.subscribeSuccess(onSuccess: (T) -> Unit): b_2 =
    subscribeWithSuccess(onSuccess)

fun <T : ResultModel> Single<T>.subscribeSuccessOrElse(onSuccess: (T) -> Unit, onError: () -> Unit): b_2 =
    subscribeWithErrorHandler(onSuccess, onError)

fun <T : ResultModel> Single<T>.subscribeSuccessQuiet(onSuccess: (T) -> Unit): b_2 =
    subscribeSuccessOnly(onSuccess)

fun <T : ResultModel> Single<T>.subscribeWithError(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
): b_2 = subscribeWithErrorCallback(onSuccess, onError)

/**
 * Same contract as subscribePairOrElse, for three results.
 */
fun <T : Triple<ResultModel, ResultModel, ResultModel>> Single<T>.subscribeTriple(
    onSuccess: (T) -> Unit,
    onError: () -> Unit
): b_2 =
    subscribeTripleOrError(onSuccess, onError)
