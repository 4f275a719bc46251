package com.brinetia.timetracking.scheduler.service

internal class SchedulerTriggerLambda : Function0<Unit> {

    override fun invoke(): Unit {
        // Invoking this trigger stops the running GameTimeService first.
        GameTimeService.stopTracking()
    }
}
