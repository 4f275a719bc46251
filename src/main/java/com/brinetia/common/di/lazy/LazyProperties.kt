/*
 * Factory that wraps an initializer in a LazyReadWriteProperty delegate.
 */
package com.brinetia.common.di.lazy

fun <T> createLazyProperty(initializer: () -> T): LazyReadWriteProperty<T> {
    return LazyReadWriteProperty(initializer)
}
