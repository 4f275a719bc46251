/*
 * A serializable class nesting an object whose one method takes a GameTimeService.
 */
package app.session

import com.brinetia.timetracking.scheduler.service.GameTimeService
import java.io.Serializable

class SchedulerChecks : Serializable {
    object ContextChecks {
        fun checkContext(context: GameTimeService) {
        }
    }
}
