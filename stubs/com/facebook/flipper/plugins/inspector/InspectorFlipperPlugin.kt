// Stand-in for Flipper's layout inspector plugin (com.facebook.flipper:flipper, not served by the registry): holds
// the context and the descriptor mapping it was given; nothing is inspected.
package com.facebook.flipper.plugins.inspector

import android.content.Context
import com.facebook.flipper.core.FlipperPlugin

class DescriptorMapping private constructor() {
    companion object {
        @JvmStatic
        fun withDefaults(): DescriptorMapping = DescriptorMapping()
    }
}

class InspectorFlipperPlugin(val context: Context, val descriptorMapping: DescriptorMapping) : FlipperPlugin {
    override fun getId() = "Inspector"
}
