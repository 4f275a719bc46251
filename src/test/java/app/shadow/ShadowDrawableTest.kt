/*
 * Smoke test: drawing a ShadowDrawable onto a canvas backed by an 8 by 8 ARGB bitmap must finish
 * without throwing.
 */
package app.shadow

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShadowDrawableTest {

    @Test
    fun drawsOnACanvas() {
        ShadowDrawable().draw(Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)))
    }
}
