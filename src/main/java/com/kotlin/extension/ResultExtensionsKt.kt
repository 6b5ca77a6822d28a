/*
 * Gives Single and Flowable streams of ResultModel values, and of Pair, Triple and Quadruple
 * groups of them, short subscribe helpers. Each helper passes its callbacks unchanged to another
 * extension on the same receiver and returns that call's Disposable to the caller.
 */
package com.kotlin.extension

import com.kotlin.localmodel.Quadruple
import com.kotlin.model.ResultModel
import io.reactivex.disposables.Disposable
import io.reactivex.Single
import io.reactivex.Flowable

/**
 * Only a success callback is passed on, and both results of the pair reach it together.
 */
fun <T : Pair<ResultModel, ResultModel>> Single<T>.subscribePair(onSuccess: (T) -> Unit): Disposable =
    subscribePairSuccess(onSuccess)

/**
 * onError takes no argument, so the Throwable is not handed to the caller; subscribeWithError does
 * hand it over.
 */
fun <T : Pair<ResultModel, ResultModel>> Single<T>.subscribePairOrElse(
    onSuccess: (T) -> Unit,
    onError: () -> Unit
): Disposable =
    subscribePairOrError(onSuccess, onError)

fun <T : Quadruple<ResultModel, ResultModel, ResultModel, ResultModel>> Single<T>.subscribeQuadruple(
    onSuccess: (T) -> Unit,
    onError: () -> Unit
): Disposable =
    subscribeQuadrupleOrError(onSuccess, onError)

/**
 * This is the only helper here whose receiver is a Flowable rather than a Single.
 */
fun <T : ResultModel> Flowable<T>.subscribeObservable(onSuccess: (T) -> Unit): Disposable =
    subscribeMaybe(onSuccess)

/**
 * No callbacks are passed, so the caller gets nothing from the result.
 */
fun <T : ResultModel> Single<T>.subscribeIgnoringResult(): Disposable =
    subscribeReportingErrors()

fun <T : ResultModel> Single<T>.subscribeSuccess(onSuccess: (T) -> Unit): Disposable =
    subscribeWithSuccess(onSuccess)

fun <T : ResultModel> Single<T>.subscribeSuccessOrElse(onSuccess: (T) -> Unit, onError: () -> Unit): Disposable =
    subscribeWithErrorHandler(onSuccess, onError)

fun <T : ResultModel> Single<T>.subscribeSuccessQuiet(onSuccess: (T) -> Unit): Disposable =
    subscribeSuccessOnly(onSuccess)

/**
 * Unlike the other error callbacks here, onError receives the Throwable.
 */
fun <T : ResultModel> Single<T>.subscribeWithError(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable = subscribeWithErrorCallback(onSuccess, onError)

fun <T : Triple<ResultModel, ResultModel, ResultModel>> Single<T>.subscribeTriple(
    onSuccess: (T) -> Unit,
    onError: () -> Unit
): Disposable =
    subscribeTripleOrError(onSuccess, onError)
