/*
 * Ends tracking of the current game: one last throttled tracking cycle may upload its session,
 * then the service's game state is cleared.
 */
package com.brinetia.timetracking.scheduler.service

internal class SessionCheckLambda(
    private val service: GameTimeService
) {

    suspend operator fun invoke() {

        val currentPackage = service.currentPackage
        val pollInterval = GameTimeService.pollInterval

        service.runTrackingCycle(currentPackage, pollInterval)

        service.resetCurrentGame()
    }
}
