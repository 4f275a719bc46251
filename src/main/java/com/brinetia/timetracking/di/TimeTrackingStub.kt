/*
 * Implements TimeTrackingBootstrap with no working behaviour: initialize, getToken and reading
 * config each throw NullPointerException.
 */
package com.brinetia.timetracking.di

import android.content.Context

class TimeTrackingStub : TimeTrackingBootstrap {
    override fun getToken(): String {
        throw NullPointerException()
    }

    override val config: Any
        get() = throw NullPointerException()

    override fun initialize(context: Context) {
        throw NullPointerException()
    }
}
