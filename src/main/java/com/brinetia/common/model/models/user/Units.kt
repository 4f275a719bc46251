/*
 * Wraps an Int amount so that arithmetic and ordering work on the amount while the result stays
 * typed as Units. Plus and minus use plain Int math, so overflow wraps around.
 */
package com.brinetia.common.model.models.user

@JvmInline
value class Units(val amount: Int) : Comparable<Units> {

    operator fun plus(other: Units): Units {
        return Units(amount + other.amount)
    }

    operator fun minus(other: Units): Units {
        return Units(amount - other.amount)
    }

    operator fun unaryMinus(): Units {
        return Units(-amount)
    }

    override operator fun compareTo(other: Units): Int =
        amount.compareTo(other.amount)

    override fun toString(): String = amount.toString()
}
