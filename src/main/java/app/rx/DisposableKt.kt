package app.rx

import dj.a_2
import dj.b_2

/**
 * Returns the receiver unchanged, so registration can sit inside a call chain.
 */
internal fun b_2.addTo(compositeDisposable: a_2): b_2 = apply { compositeDisposable.a(this) }
