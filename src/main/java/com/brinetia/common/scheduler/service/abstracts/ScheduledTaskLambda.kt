/*
 * Declares a named no-argument function class that returns a nullable value.
 */
package com.brinetia.common.scheduler.service.abstracts

class ScheduledTaskLambda : () -> Any? {
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
