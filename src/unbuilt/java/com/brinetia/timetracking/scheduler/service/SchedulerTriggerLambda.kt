package com.brinetia.timetracking.scheduler.service

internal class SchedulerTriggerLambda : Function0<Unit> {

    override fun invoke(): Unit {
        // Invoking this trigger releases GameTimeService resources first.
        GameTimeService.releaseResources()
        throw NullPointerException()
    }
}
