package delegates

import kotlin.reflect.KProperty as PropertyReference

abstract class ObservableValue<V>(private var value: V) : ReadWriteDelegate<Any?, V> {

    override fun getValue(thisRef: Any?, property: PropertyReference<*>) = value

    override fun setValue(thisRef: Any?, property: PropertyReference<*>, value: V) {
        // When beforeChange returns false, the stored value stays as is and afterChange is not
        // called.
        if (!beforeChange(property, this.value, value)) return
        // Captured before the overwrite so afterChange receives the prior value.
        val oldValue = this.value
        this.value = value
        afterChange(property, oldValue, value)
    }

    protected open fun afterChange(property: PropertyReference<*>,
                                   oldValue: V, newValue: V) {
    }

    protected open fun beforeChange(property: PropertyReference<*>,
                                    oldValue: V, newValue: V): Boolean = true
}
