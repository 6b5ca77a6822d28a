/*
 * Runs PelveniaSee face and body analysis on a bitmap and paints a blurred version of the image
 * over the parts chosen in an EditSelection. applyBlur analyses the original first, then edits a
 * mutable copy. The body segment serves as an alpha mask for a blurred layer, and face contours
 * are traced into paths filled from that blurred image. The body layer is drawn before the face
 * paths, so face blur lands on top.
 */
package com.kotlin.photoeditor.util

import ai.pelvenia.see.PelveniaSee
import ai.pelvenia.see.Settings
import ai.pelvenia.see.SettingsBuilder
import ai.pelvenia.see.face.Options
import ai.pelvenia.see.face.OptionsBuilder
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.CornerPathEffect
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import blur.BlurProcessor
import com.valravo.sister.App
import com.kotlin.util.dpToPx
import selection.EditSelection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger2

class PelveniaManager(context: Context) {

    /**
     * Options and settings are built once and shared by every PelveniaManager instance.
     */
    companion object {
        private val faceOptions = OptionsBuilder()
            .setBoundingBoxThreshold(0.7f) // 검출 얼굴 범위 threshold
            .setInformationToObtain(
                Options.MASKS or Options.CONTOURS or
                        Options.EULER_ANGLES or Options.TRACKING_IDS
            ) // 감지할 세부 정보
            .setResizeThreshold(320) // 이미지 최대 크기
            .setMinimumBoundingBoxSize(0.1f) // 생성될 최소 얼굴 바운딩 박스 사이즈 (비율로 나타냄)
            .build()

        private val bodyOptions = ai.pelvenia.see.body.OptionsBuilder().build()


        private val settings = SettingsBuilder()
            .setIntermittentInformationRatio(1) //  추적 전용 모델 인스턴스 생성 빈도, 0 - 127 범위
            .setNumberOfThreads(4) // 스레드 갯수
            .setPerformanceMode(Settings.PerformanceMode.ACCURATE_106) // 검출된얼굴 관련 랜드마크를 설정
            .build()
    }


    private val pelvenia: PelveniaSee = PelveniaSee(context, settings) // Pelvenia See 메인 객체

    /**
     * Returns a Pair of the face result and the body result, running the same bitmap through the
     * analyser twice.
     */
    fun detect(bitmap: Bitmap) = pelvenia.run(bitmap, faceOptions) to pelvenia.run(bitmap, bodyOptions)

    /**
     * Runs on Dispatchers.Default and leaves bitmapOrigin untouched, so callers receive the edited
     * copy.
     */
    suspend fun applyBlur(bitmapOrigin: Bitmap, selection: EditSelection): Bitmap = withContext(Dispatchers.Default) {
        val resultFace = pelvenia.run(bitmapOrigin, faceOptions)
        val resultBody = pelvenia.run(bitmapOrigin, bodyOptions)
        val bitmap = bitmapOrigin.copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(bitmap)

        // Blurs a copy shrunk to a third per side. For example, 3000x2000 becomes 1000x666 because
        // toInt truncates. The result is later stretched back to full size through a destination
        // Rect, so the blur spreads wider than the radius of 25 alone.
        var blurredBitmap = BlurProcessor(App.instance()).blur(
            Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width / 3f).toInt(),
                (bitmap.height / 3f).toInt(),
                true
            ), 25f
        )
        Logger2.e("blurredBitmap ${blurredBitmap.width} ${blurredBitmap.height}")

        val mSegmentWidth: Int = bitmap.width
        val mSegmentHeight: Int = bitmap.height
        // White with alpha 0x10, which the LIGHTEN filter uses to nudge blurred pixels slightly
        // toward white.
        val alpha = 0x10ffffff
        val whiteRgb = 0xffffff

        if (selection.blurBody && resultBody.segment.isNotEmpty()) {
            val otherLayer = Bitmap.createBitmap(canvas.width, canvas.height, blurredBitmap.config)
            val layerCanvas = Canvas(otherLayer)
            layerCanvas.drawBitmap(
                blurredBitmap,
                null,
                Rect(0, 0, canvas.width, canvas.height),
                Paint().apply {
                    colorFilter = PorterDuffColorFilter(alpha, PorterDuff.Mode.LIGHTEN)
                }
            )

            // setPixels reads width*height values, so the segment needs at least one value per
            // pixel of the full bitmap. Each value's low 8 bits become the mask alpha: 0 hides the
            // blurred layer there and 255 keeps it fully.
            val segmentMask = Bitmap.createBitmap(mSegmentWidth, mSegmentHeight, Bitmap.Config.ALPHA_8)
            // segment 값을 알파로 사용하는 마스크
            val pixels = resultBody.segment.map { (it.toInt() shl 24) or whiteRgb }.toIntArray()
            segmentMask.setPixels(
                pixels,
                0,
                mSegmentWidth,
                0,
                0,
                mSegmentWidth,
                mSegmentHeight
            )
            // DST_IN keeps the blurred layer only where the mask has alpha, scaled by that alpha,
            // which leaves a blurred cut-out of the body.
            layerCanvas.drawBitmap(
                segmentMask,
                0f,
                0f,
                Paint().apply {
                    xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
                }
            )
            // Drawn with the default SRC_OVER mode, so the original shows through wherever the
            // mask was transparent.
            canvas.drawBitmap(otherLayer, 0f, 0f, Paint())
        }

        if ((selection.blurEyes || selection.blurNose || selection.blurMouth) && resultFace.faces.isNotEmpty()) {
            val dPath = Path()
            // Unlike the body layer, this copy has no color filter; blurPaint applies the LIGHTEN
            // filter instead.
            val otherLayer = Bitmap.createBitmap(canvas.width, canvas.height, blurredBitmap.config)
            Canvas(otherLayer).drawBitmap(
                blurredBitmap,
                null,
                Rect(0, 0, canvas.width, canvas.height),
                Paint()
            )
            val blurPaint = Paint().apply {
                style = Paint.Style.FILL
                // The shader image is the same size as the canvas, so each path pixel takes the
                // blurred pixel at the same position, and REPEAT only matters outside those
                // bounds.
                shader = BitmapShader(otherLayer, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT)
                colorFilter = PorterDuffColorFilter(
                    alpha,
                    PorterDuff.Mode.LIGHTEN
                )
                pathEffect = CornerPathEffect(dpToPx(200f).toFloat())
            }

            // 윤곽점 인덱스로 닫힌 경로를 만들고 중심 기준으로 확대해 블러 페인트로 그림
            fun drawContour(integers: Array<Int>, points: Array<Point>, scaleX: Float, scaleY: Float) {
                // dPath is shared by every call, so it must be reset before each new contour is
                // traced.
                dPath.reset()
                integers.forEachIndexed { index, item ->
                    if (index == 0)
                        dPath.moveTo(
                            points[item].x.toFloat(),
                            points[item].y.toFloat()
                        )
                    else
                        dPath.lineTo(
                            points[item].x.toFloat(),
                            points[item].y.toFloat()
                        )
                }
                dPath.close()

                val region = RectF()
                dPath.computeBounds(region, false)
                // Scales around the center of the bounds so the patch grows past the traced
                // outline but stays centered. For example, 40x10 bounds with factors 2.5 and 4
                // become 100x40 at the same center.
                val matrix = Matrix()
                matrix.postScale(
                    scaleX, scaleY,
                    region.centerX(),
                    region.centerY()
                )
                dPath.transform(matrix)
                canvas.drawPath(dPath, blurPaint)
            }

            resultFace.faces.forEach { face ->
                val points = face.contour.points
                if (selection.blurEyes) {
                    // Each index list repeats its first index at the end to return to the start.
                    // Indices up to 95 require at least 96 contour points per face.
                    drawContour(arrayOf(52, 53, 72, 54, 55, 56, 73, 57, 52), points, 2.5f, 4f)
                    drawContour(arrayOf(58, 59, 75, 60, 61, 62, 76, 63, 58), points, 2.5f, 4f)
                }
                if (selection.blurNose) drawContour(arrayOf(43, 80, 82, 47, 48, 49, 50, 51, 83, 81, 43), points, 1.6f, 1.6f)
                if (selection.blurMouth) drawContour(arrayOf(84, 85, 86, 87, 88, 89, 90, 91, 92, 93, 94, 95, 84), points, 1.5f, 2f)
            }
        }

        bitmap
    }
}
