package com.kotlin.extension

import com.kotlin.localmodel.Quadruple
import com.kotlin.model.ResultModel
import com.kotlin.util.DeepLinkHandler
import com.kotlin.util.ErrorKind
import com.kotlin.util.NetworkException
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.Flowable

/** Shows the reason of a failed result and logs errors. */
fun <T : ResultModel> Single<T>.subscribeReportingErrors(): Disposable {
  // A failed ResultModel still arrives through the success branch; only thrown errors reach the
  // error branch.
  return subscribe({ model ->
    if (!model.isSucceeded) {
      DeepLinkHandler.showReason(model.reason)
    }
  }, { throwable ->
    DeepLinkHandler.logError(throwable)
  })
}

/** Passes a succeeded result on, shows the reason of a failed one and logs errors. */
fun <T : ResultModel> Single<T>.subscribeWithSuccess(onSuccess: (T) -> Unit): Disposable {
  return subscribe({ model ->
    if (model.isSucceeded) {
      onSuccess(model)
    } else {
      DeepLinkHandler.showReason(model.reason)
    }
  }, { throwable ->
    DeepLinkHandler.logError(throwable)
  })
}

/** Like [subscribeWithSuccess], but also calls [onError] on a failed result or an error. */
fun <T : ResultModel> Single<T>.subscribeWithErrorHandler(
    onSuccess: (T) -> Unit,
    onError: () -> Unit
): Disposable {
  return subscribe({ model ->
    if (!model.isSucceeded) {
      // onError runs before the reason is shown, for both failed results and thrown errors.
      onError()
      DeepLinkHandler.showReason(model.reason)
    } else {
      onSuccess(model)
    }
  }, { throwable ->
    onError()
    DeepLinkHandler.logError(throwable)
  })
}

/** Passes only succeeded results on and logs errors. */
fun <T : ResultModel> Single<T>.subscribeSuccessOnly(onSuccess: (T) -> Unit): Disposable {
  // Failed results are dropped without showing their reason.
  return subscribe({ model ->
    if (model.isSucceeded) {
      onSuccess(model)
    }
  }, { throwable ->
    DeepLinkHandler.logError(throwable)
  })
}

/** Client network errors show their reason; other errors are logged. */
fun <T : ResultModel> Single<T>.subscribeWithErrorCallback(
    onSuccess: (T) -> Unit,
    onError: (Throwable) -> Unit
): Disposable {
  // Every model is passed on unchecked; isSucceeded is not consulted here.
  return subscribe({ model ->
    onSuccess(model)
  }, { throwable ->
    onError(throwable)
    // onError has already run for every error; only client-error network exceptions show their
    // reason instead of being logged.
    if (throwable is NetworkException && throwable.code == ErrorKind.CLIENT_ERROR) {
      DeepLinkHandler.showReason(throwable.reason)
    } else {
      DeepLinkHandler.logError(throwable)
    }
  })
}

/** Calls [onError] and shows the reason of the first failed result, else passes all results on. */
fun <T : Triple<ResultModel, ResultModel, ResultModel>> Single<T>.subscribeTripleOrError(
    onSuccess: (T) -> Unit,
    onError: () -> Unit
): Disposable {

  return subscribe({ triple: T ->
    when {
      // Checks run in order and stop at the first failure, so onError runs once and only that
      // reason is shown even if later results also failed.
      !triple.first.isSucceeded -> {
        onError()
        DeepLinkHandler.showReason(triple.first.reason)
      }
      !triple.second.isSucceeded -> {
        onError()
        DeepLinkHandler.showReason(triple.second.reason)
      }
      !triple.third.isSucceeded -> {
        onError()
        DeepLinkHandler.showReason(triple.third.reason)
      }
      else -> {
        onSuccess(triple)
      }
    }
  }, { throwable ->
    onError()
    DeepLinkHandler.logError(throwable)
  })
}

/** Calls [onError] and shows the reason of the first failed result, else passes both results on. */
fun <T : Pair<ResultModel, ResultModel>> Single<T>.subscribePairOrError(
    onSuccess: (T) -> Unit,
    onError: () -> Unit
): Disposable {

  return subscribe({ pair: T ->
    when {
      !pair.first.isSucceeded -> {
        onError()
        DeepLinkHandler.showReason(pair.first.reason)
      }
      !pair.second.isSucceeded -> {
        onError()
        DeepLinkHandler.showReason(pair.second.reason)
      }
      else -> {
        onSuccess(pair)
      }
    }
  }, { throwable ->
    onError()
    DeepLinkHandler.logError(throwable)
  })
}

/** Shows the reason of the first failed result, else passes both results on. */
fun <T : Pair<ResultModel, ResultModel>> Single<T>.subscribePairSuccess(
    onSuccess: (T) -> Unit
): Disposable {

  return subscribe({ pair: T ->
    when {
      // On a failed result no callback runs; only its reason is shown.
      !pair.first.isSucceeded -> {
        DeepLinkHandler.showReason(pair.first.reason)
      }
      !pair.second.isSucceeded -> {
        DeepLinkHandler.showReason(pair.second.reason)
      }
      else -> {
        onSuccess(pair)
      }
    }
  }, { throwable ->
    DeepLinkHandler.logError(throwable)
  })
}

/** Calls [onError] and shows the reason of the first failed result, else passes all results on. */
fun <T : Quadruple<ResultModel, ResultModel, ResultModel, ResultModel>> Single<T>.subscribeQuadrupleOrError(
    onSuccess: (T) -> Unit,
    onError: () -> Unit
): Disposable {

  return subscribe({ quadruple: T ->
    when {
      // Same ordering as the triple case: the first of the four failures wins.
      !quadruple.first.isSucceeded -> {
        onError()
        DeepLinkHandler.showReason(quadruple.first.reason)
      }
      !quadruple.second.isSucceeded -> {
        onError()
        DeepLinkHandler.showReason(quadruple.second.reason)
      }
      !quadruple.third.isSucceeded -> {
        onError()
        DeepLinkHandler.showReason(quadruple.third.reason)
      }
      !quadruple.fourth.isSucceeded -> {
        onError()
        DeepLinkHandler.showReason(quadruple.fourth.reason)
      }
      else -> {
        onSuccess(quadruple)
      }
    }
  }, { throwable ->
    onError()
    DeepLinkHandler.logError(throwable)
  })
}

/** Passes a succeeded result on, shows the reason of a failed one and logs errors. */
fun <T : ResultModel> Flowable<T>.subscribeMaybe(
    onSuccess: (T) -> Unit
): Disposable = subscribe({ model: T ->
  if (model.isSucceeded) {
    // Unlike Single, this source may also complete empty, in which case neither callback runs.
    onSuccess(model)
  } else {
    DeepLinkHandler.showReason(model.reason)
  }
}, { throwable ->
  DeepLinkHandler.logError(throwable)
})
