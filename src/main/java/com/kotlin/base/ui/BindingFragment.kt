/*
 * Base fragment that inflates the subclass's data-binding layout in onCreateView and creates
 * AppRouter and GlobalNavigationDelegate in onAttach, so those helpers exist from attach onward
 * while binding exists only after the view is created. It also wraps a lambda as a
 * ViewModelProvider.Factory.
 */
package com.kotlin.base.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.valravo.sister.util.AppRouter
import com.kotlin.base.GlobalNavigationDelegate

abstract class BindingFragment<T : ViewDataBinding> : Fragment() {

    abstract
    @LayoutRes fun getLayoutResId(): Int
    protected lateinit var binding: T
    protected lateinit var navi: AppRouter

    protected lateinit var globalNavigationDelegate: GlobalNavigationDelegate

    override fun onAttach(context: Context) {
        super.onAttach(context)

        navi = AppRouter(context)

        globalNavigationDelegate = GlobalNavigationDelegate(context)
    }

    /**
     * Reading a lateinit binding before onCreateView throws, so subclasses can check this first.
     */
    protected fun isBindingInitialized(): Boolean = ::binding.isInitialized

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate<T>(inflater, getLayoutResId(), container, false)
        // LiveData used in binding expressions follows the fragment's own lifecycle, not the view
        // lifecycle.
        binding.lifecycleOwner = this
        return binding.root
    }

    fun <T : ViewModel> createViewModelFactory(maker: () -> T): ViewModelProvider.Factory =
        ViewModelFactory(maker)

    class ViewModelFactory(private val maker: () -> ViewModel) :
        ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is ignored and the lambda's result is cast to the requested type, so a
            // lambda that builds a different ViewModel fails with ClassCastException where the
            // result is used.
            return maker() as T
        }
    }
}
