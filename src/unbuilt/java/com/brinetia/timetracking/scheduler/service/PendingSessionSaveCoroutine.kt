package com.brinetia.timetracking.scheduler.service

internal suspend fun runPendingSessionSave(scheduler: GameTimeService) {
    // The current package and the shared session timeout drive one tracking cycle.
    val packageName = scheduler.getCurrentPackage()
    val sessionTimeout = GameTimeService.getSessionTimeout()
    scheduler.runTrackingCycle(packageName, sessionTimeout)
}
