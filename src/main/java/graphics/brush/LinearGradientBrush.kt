/*
 * Compose brush that draws a linear gradient at a given angle through the center of the drawn
 * area. The constructor folds the clockwise flag into one angle normalized to [0, 360), and
 * createShader turns that angle and the draw size into start and end points placed symmetrically
 * around the center. equals, hashCode and toString use the normalized angle, so 450 and 90 give
 * equal brushes; clockwise itself is not kept.
 */
package graphics.brush

import android.graphics.Shader
import androidx.compose.runtime.Immutable
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.center
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.TileMode
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.acos
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Creates a linear gradient with the given [colors] along the line defined by the angle.
 */
@Immutable
class LinearGradientBrush(
	private val colors: List<Color>,
	private val stops: List<Float>? = null,
	private val tileMode: TileMode = TileMode.Clamp,
	angle: Float = 0f,
	clockwise: Boolean = false
) : ShaderBrush() {
	private val angle: Float
	private val angleRadians: Float

	init {
		// With clockwise set, the angle is mirrored around 90 degrees: 0 becomes 90, and 180 gives
		// -90, which the next line maps to 270.
		val rawAngle = if (clockwise) (90f - angle) % 360f else angle
		// Adding 360 before the second modulo lifts negative remainders into range, e.g. -90
		// becomes 270.
		this.angle = (rawAngle % 360 + 360) % 360

		angleRadians = Math.toRadians(this.angle.toDouble()).toFloat()
	}

	/**
	 * b is half the diagonal projected onto the gradient direction. For a 100x100 area, angle 0
	 * gives trueAngle -45 degrees and b = 50, spanning the full width; angle 135 gives trueAngle 0
	 * and b = 70.7, running corner to corner.
	 */
	override fun createShader(size: Size): Shader {
		// Length of the diagonal
		val a = sqrt((size.width.pow(2) + size.height.pow(2)))

		// Calculate angle between width and diagonal
		val widthAngle = acos(size.width / a)

		// The intervals are open, so exactly 0, 90, 180 and 270 take the else branch.
		val trueAngle = if (
			(angle > 90f && angle < 180f) ||
			(angle > 270f && angle < 360f)
		) {
			PI.toFloat() - angleRadians - widthAngle
		} else {
			angleRadians - widthAngle
		}

		// True length of line defined by angle
		val b = abs(a * cos(trueAngle)) / 2

		// Get x and y coordinate using angle
		val x = b * cos(angleRadians)
		// The start point negates y because screen y grows downward, so 90 degrees runs from
		// bottom to top.
		val y = b * sin(angleRadians)

		// Starting coordinate offset from center
		val startOffset = Offset(-x, y)

		// Ending coordinate offset from center
		val endOffset = Offset(x, -y)

		return LinearGradientShader(
			colors = colors,
			colorStops = stops,
			from = size.center + startOffset,
			to = size.center + endOffset,
			tileMode = tileMode
		)
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is LinearGradientBrush) return false

		if (colors != other.colors) return false
		if (stops != other.stops) return false
		if (angle != other.angle) return false
		if (tileMode != other.tileMode) return false

		return true
	}

	/**
	 * Combines the same four fields as equals with the usual 31 multiplier; null stops hash to 0.
	 */
	override fun hashCode(): Int {
		var result = colors.hashCode()
		result = 31 * result + (stops?.hashCode() ?: 0)
		result = 31 * result + angle.hashCode()
		result = 31 * result + tileMode.hashCode()
		return result
	}

	override fun toString(): String {
		return "LinearGradient(" +
			"colors=$colors, " +
			"stops=$stops, " +
			"angle=$angle, " +
			"tileMode=$tileMode" +
			")"
	}
}
