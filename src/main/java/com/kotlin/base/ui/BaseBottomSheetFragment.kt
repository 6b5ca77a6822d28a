/*
 * Base bottom sheet fragment that inflates a data-bound layout and, each time the sheet reaches
 * the expanded state, swaps its background for a fresh MaterialShapeDrawable. onCreateDialog
 * registers the state callback, onCreateView fills binding, and copyBackground builds the
 * replacement shape from the BottomSheetTransparentRounded style while carrying over the current
 * drawable's fill, tint, elevation and stroke.
 */
package com.kotlin.base.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.valravo.sister.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

abstract class BaseBottomSheetFragment<T : ViewDataBinding> : BottomSheetDialogFragment() {
    @get:LayoutRes
    abstract val layoutResId: Int

    protected lateinit var binding: T
        private set

    /**
     * The same style supplies both the dialog theme and, in copyBackground, the shape appearance,
     * so editing it changes both.
     */
    override fun getTheme(): Int = R.style.BottomSheetTransparentRounded

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated against container but not attached; binding is only set from here on, so
        // reading it earlier throws.
        binding = DataBindingUtil.inflate(inflater, layoutResId, container, false)
        binding.lifecycleOwner = this

        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast below relies on BottomSheetDialogFragment returning a BottomSheetDialog from
        // its super call.
        val dialog: Dialog = super.onCreateDialog(savedInstanceState)

        val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_EXPANDED ->
                        // 펼쳐진 상태에서 background 를 BottomSheetTransparentRounded shape 의 복사본으로 교체한다.
                        ViewCompat.setBackground(bottomSheet, copyBackground(bottomSheet))
                    else -> {
                    } // noop
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

        (dialog as BottomSheetDialog).behavior.addBottomSheetCallback(bottomSheetCallback)

        return dialog
    }

    private fun copyBackground(view: View): MaterialShapeDrawable {
        // Built with 0 as the default style attribute, so the shape comes only from the style
        // resource.
        val shapeAppearanceModel: ShapeAppearanceModel = ShapeAppearanceModel.builder(
            context,
            0,
            R.style.BottomSheetTransparentRounded
        ).build()
        // Throws ClassCastException if the sheet's current background is not a
        // MaterialShapeDrawable.
        val backgroundDrawable = view.background as MaterialShapeDrawable
        val newBackgroundDrawable = MaterialShapeDrawable(shapeAppearanceModel)
        // Sets up the elevation overlay from the theme before the elevation is copied over.
        newBackgroundDrawable.initializeElevationOverlay(context)
        newBackgroundDrawable.fillColor = backgroundDrawable.fillColor
        newBackgroundDrawable.tintList = backgroundDrawable.tintList
        newBackgroundDrawable.elevation = backgroundDrawable.elevation
        newBackgroundDrawable.strokeWidth = backgroundDrawable.strokeWidth
        newBackgroundDrawable.strokeColor = backgroundDrawable.strokeColor
        return newBackgroundDrawable
    }
}
