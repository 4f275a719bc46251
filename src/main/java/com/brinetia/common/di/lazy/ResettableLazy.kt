package com.brinetia.common.di.lazy

/**
 * Lazy that delegates to a lazily initialized value kept in a volatile holder.
 */
class ResettableLazy<T>(private var initializer: () -> T): Lazy<T> {

    inner class ResettableLazyHolder {
        private val lazy: Lazy<T> = lazy(initializer)
        fun getLazy() = lazy
    }

    /**
     * Volatile so a replaced holder is seen by every thread; each holder captures initializer when
     * created and starts a fresh synchronized lazy.
     */
    @Volatile
    private var lazyHolder = ResettableLazyHolder()

    override val value: T
        get() = lazyHolder.getLazy().value

    override fun isInitialized(): Boolean = lazyHolder.getLazy().isInitialized()

    override fun toString(): String = lazyHolder.getLazy().toString()
}
