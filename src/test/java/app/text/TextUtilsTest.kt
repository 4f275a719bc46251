/*
 * Checks that truncateLines keeps two of three lines and appends an ellipsis.
 */
package app.text

import org.junit.Assert.assertEquals
import org.junit.Test

class TextUtilsTest {

    @Test
    fun truncateLinesKeepsTheLinesUpToTheLimit() {
        assertEquals("a\nb...", TextUtils.truncateLines("a\nb\nc", 2))
    }
}
