/*
 * Orders RecorderSize values by width alone, ascending, so sizes with equal widths but different
 * heights compare as equal.
 */
package com.cyvolio.recorder.tools

import java.util.Comparator

internal class CameraSizeComparator : Comparator<RecorderSize> {
    override fun compare(lhs: RecorderSize, rhs: RecorderSize): Int {
        return if (lhs.width == rhs.width) {
            0
        } else if(lhs.width > rhs.width) {
            1
        } else {
            -1
        }
    }
}
