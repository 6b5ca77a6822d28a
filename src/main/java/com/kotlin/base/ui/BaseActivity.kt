/*
 * Adds data binding to RawBaseActivity: onCreate sets layoutResId as the content and builds a
 * navigation delegate for subclasses.
 */
package com.kotlin.base.ui

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.kotlin.base.GlobalNavigationDelegate

abstract class BaseActivity<T : ViewDataBinding> : RawBaseActivity() {
    /**
     * binding
     * @see [T]
     */
    lateinit var binding: T
        private set

    /**
     * 공통으로 사용되는 delegate 객체를 위임한다.
     *
     * @see[GlobalNavigationDelegate]
     */
    protected lateinit var globalNavigationDelegate: GlobalNavigationDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // RawBaseActivity skips setContentView for BaseActivity subclasses, so this call alone
        // sets the content.
        binding = DataBindingUtil.setContentView(this, layoutResId)
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        binding.lifecycleOwner = this
        globalNavigationDelegate = GlobalNavigationDelegate(this)
    }
}
