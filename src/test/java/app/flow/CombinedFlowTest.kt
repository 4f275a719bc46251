/*
 * Checks that CombinedFlow, built from six single-value flows, passes the transform one value from
 * each flow in array order and emits the transform's result.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric, as coroutines on this class path read android.os.Build.
@RunWith(RobolectricTestRunner::class)
class CombinedFlowTest {

    @Test
    fun transformGetsTheValueOfEachFlow() = runBlocking {
        val transform: suspend (Any?, Any?, Any?, Any?, Any?, Any?) -> Any? = { a, b, c, d, e, f -> listOf(a, b, c, d, e, f) }
        // flowOf(it) makes flow i emit only i, so the expected list 0 to 5 also shows that each
        // argument came from the flow at the same index.
        val flows = Array<Flow<*>>(6) { flowOf(it) }
        @Suppress("UNCHECKED_CAST")
        val combined = CombinedFlow(flows, transform as Function7<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?>)
        assertEquals(listOf(0, 1, 2, 3, 4, 5), combined.first())
    }
}
