// Stand-in for RxBinding's rxbinding-viewpager module (not served here; the core rxbinding is):
// the page selections of an androidx ViewPager, starting with the current page.
package com.jakewharton.rxbinding3.viewpager

import androidx.viewpager.widget.ViewPager
import com.jakewharton.rxbinding3.InitialValueObservable
import io.reactivex.Observer
import io.reactivex.android.MainThreadDisposable

fun ViewPager.pageSelections(): InitialValueObservable<Int> = ViewPagerPageSelectionsObservable(this)

private class ViewPagerPageSelectionsObservable(private val view: ViewPager) : InitialValueObservable<Int>() {
    override val initialValue: Int get() = view.currentItem

    // Unlike RxBinding, a subscription off the main thread is not refused with an error here; the
    // listener is added anyway.
    override fun subscribeListener(observer: Observer<in Int>) {
        val listener = Listener(view, observer)
        observer.onSubscribe(listener)
        view.addOnPageChangeListener(listener)
    }

    private class Listener(private val view: ViewPager, private val observer: Observer<in Int>) :
        MainThreadDisposable(), ViewPager.OnPageChangeListener {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
        override fun onPageScrollStateChanged(state: Int) {}
        override fun onPageSelected(position: Int) {
            if (!isDisposed) observer.onNext(position)
        }
        override fun onDispose() = view.removeOnPageChangeListener(this)
    }
}
