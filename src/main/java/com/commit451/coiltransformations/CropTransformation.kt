/*
 * Scales a bitmap to fill a target size while keeping its aspect ratio, then crops whatever spills
 * over. Horizontally the crop is always centered; vertically it follows the chosen crop type.
 * transform works out the scale and offsets and asks getTop only for the vertical offset.
 */
package com.commit451.coiltransformations

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF

import coil.size.Size
import coil.size.pxOrElse
import coil.transform.Transformation

/**
 * Crop an image
 */
class CropTransformation(
    private val cropType: CropType = CropType.CENTER
) : Transformation {

    /**
     * The crop type is part of the key, so the same image cropped at the top and at the center is
     * cached as two separate results.
     */
    override val cacheKey: String = javaClass.name + "-" + cropType

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        // If the requested size leaves a dimension undefined, the input's own dimension is used
        // for it.
        val width = size.width.pxOrElse { input.width }
        val height = size.height.pxOrElse { input.height }

        val outputBitmap = Bitmap.createBitmap(width, height, Util.getSafeConfig(input))
        outputBitmap.setHasAlpha(true)

        val scaleX = width.toFloat() / input.width
        val scaleY = height.toFloat() / input.height
        // Taking the larger factor makes the image cover the output completely. For example, a
        // 100x50 input with a 200x200 target gives scaleX 2 and scaleY 4. The scale is 4, so the
        // image is drawn at 400x200.
        val scale = scaleX.coerceAtLeast(scaleY)

        val scaledWidth = scale * input.width
        val scaledHeight = scale * input.height

        // This is negative when the scaled image is wider than the output. In the example,
        // (200-400)/2 = -100, so 100 px are cut from each side.
        val left = (width - scaledWidth) / 2
        val top = getTop(height.toFloat(), scaledHeight)

        val targetRect = RectF(left, top, left + scaledWidth, top + scaledHeight)

        val canvas = Canvas(outputBitmap)
        canvas.drawBitmap(input, null, targetRect, null)

        return outputBitmap
    }

    private fun getTop(
        height: Float,
        scaledHeight: Float
    ): Float {
        // The scaled height is never smaller than the output height, so CENTER and BOTTOM give
        // offsets of zero or less.
        return when (cropType) {
            CropType.TOP -> 0f
            CropType.CENTER -> (height - scaledHeight) / 2
            CropType.BOTTOM -> height - scaledHeight
        }
    }

    enum class CropType {
        TOP, CENTER, BOTTOM
    }
}
