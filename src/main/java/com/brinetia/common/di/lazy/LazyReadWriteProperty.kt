/*
 * Read-write property delegate that falls back to an initializer until a value has been set
 * explicitly.
 */
package com.brinetia.common.di.lazy

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class LazyReadWriteProperty<T>(private val initializer: () -> T): ReadWriteProperty<Any?, T> {
    private var value: Any? = null
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        // Nothing is cached here, so each read before setValue runs initializer again, and a
        // stored null also reads as unset.
        return (value ?: initializer()) as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
