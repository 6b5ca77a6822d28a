/*
 * A fragment that only hands its layout resource to BindingFragment and adds no behaviour.
 */
package app.devmode

import androidx.compose.runtime.internal.StabilityInferred
import app.databinding.BaseBinding
import com.valravo.sister.R
import com.kotlin.base.ui.BindingFragment

@StabilityInferred(parameters = 0)
class DeveloperModeTestFragment : BindingFragment<BaseBinding>() {

    override fun getLayoutResId(): Int = R.layout.developer_mode_cell_test_fragment

}
