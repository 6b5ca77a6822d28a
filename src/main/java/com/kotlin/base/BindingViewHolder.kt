/*
 * RecyclerView holder that binds its item view to a data binding and gives that binding a
 * lifecycle owner so LiveData in the layout updates. The owner is the enclosing fragment when
 * findFragment succeeds, else the context if it is a LifecycleOwner, possibly null. The lookup
 * needs an attached view, so a detached view waits for attachment.
 */
package com.kotlin.base

import android.view.View
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

abstract class BindingViewHolder<out T : ViewDataBinding>(itemView: View) :
  RecyclerView.ViewHolder(itemView) {
  val binding: T

  init {
    // The !! turns a null result from bind into a failure while constructing the holder.
    binding = DataBindingUtil.bind(itemView)!!
    if (ViewCompat.isAttachedToWindow(itemView)) {
      try {
        binding.lifecycleOwner = FragmentManager.findFragment(itemView)
      } catch (e: Throwable) {
        binding.lifecycleOwner = itemView.context as? LifecycleOwner
      }
    } else {
      itemView.addOnAttachStateChangeListener(BindingAttachListener(itemView,this))
    }
  }

    // Sets the lifecycle owner once the item view is attached, then stops listening
    class BindingAttachListener(itemView: View,holder: BindingViewHolder<*>) : View.OnAttachStateChangeListener {
        private val itemView = itemView
        private val bindingHolder = holder

        override fun onViewAttachedToWindow(v: View) {
            itemView.removeOnAttachStateChangeListener(this)
            try {
                bindingHolder.binding.lifecycleOwner = FragmentManager.findFragment(v)
            } catch (e2: Throwable) {
                bindingHolder.binding.lifecycleOwner = itemView.context as? LifecycleOwner
            }
        }

        override fun onViewDetachedFromWindow(v: View) {
        }
    }
}
