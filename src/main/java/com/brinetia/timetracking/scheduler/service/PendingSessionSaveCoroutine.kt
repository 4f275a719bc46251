/*
 * Runs one tracking cycle for the scheduler's current package, using the shared recheckMidPoll
 * timeout.
 */
package com.brinetia.timetracking.scheduler.service

internal suspend fun runPendingSessionSave(scheduler: GameTimeService) {
    val packageName = scheduler.currentPackage
    val sessionTimeout = GameTimeService.recheckMidPoll
    scheduler.runTrackingCycle(packageName, sessionTimeout)
}
