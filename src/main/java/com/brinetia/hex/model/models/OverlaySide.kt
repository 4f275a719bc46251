/*
 * Converts between the overlay side constants and their lowercase string values.
 */
package com.brinetia.hex.model.models

enum class OverlaySide(val value: String) {
    Left("left"),
    Right("right");

    companion object {
        fun fromString(side: String): OverlaySide {
            // The match is case-sensitive, so unmatched input such as "Left" throws
            // NoSuchElementException.
            return values().first { it.value == side }
        }
    }
}
