/*
 * Contract for a u0_2 type that also returns an ItemModel through getModel.
 */
package app.model

import app.item.ItemModel
import kotlin.reflect.jvm.internal.impl.descriptors.u0_2

interface ModelProvider : u0_2 {
    fun getModel(): ItemModel
}
