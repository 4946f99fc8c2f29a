/*
 * Holds one shared helper, since HARDWARE bitmaps are immutable and cannot be drawn into through a
 * Canvas.
 */
package com.commit451.coiltransformations

import android.graphics.Bitmap

internal object Util {

    /** The input's config, or ARGB_8888 where that is null or HARDWARE. */
    fun getSafeConfig(bitmap: Bitmap): Bitmap.Config =
        bitmap.config?.takeIf { it != Bitmap.Config.HARDWARE } ?: Bitmap.Config.ARGB_8888
}
