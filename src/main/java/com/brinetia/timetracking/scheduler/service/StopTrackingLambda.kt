package com.brinetia.timetracking.scheduler.service

internal class StopTrackingLambda : Function0<Unit> {

    override fun invoke(): Unit {
        // Invoking this stops the running GameTimeService first.
        GameTimeService.stopTracking()
    }
}
