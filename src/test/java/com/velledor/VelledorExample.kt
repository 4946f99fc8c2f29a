/*
 * Runs the package as a host would and prints each result, where the unit tests assert them; its
 * top-level helpers also serve those tests.
 */
package com.velledor

import android.graphics.Bitmap
import android.graphics.Color.*
import android.provider.Settings.Secure
import coil.size.Size
import com.commit451.coiltransformations.CropTransformation
import com.commit451.coiltransformations.CropTransformation.CropType
import com.facebook.react.bridge.*
import java.util.concurrent.*
import kotlinx.coroutines.runBlocking
import org.junit.*
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode

/**
 * The Promise lambda completes the future, and get blocks at most 9 seconds, throwing
 * TimeoutException if the method never resolves.
 */
fun resolve(call: (Promise) -> Unit) = CompletableFuture<Any?>().also { f -> call { f.complete(it) } }.get(9, TimeUnit.SECONDS)

val bands = listOf(RED, GREEN, BLUE)

/**
 * Pixel i lies in row i / 30, so i / 900 paints rows 0–29 red, 30–59 green and 60–89 blue.
 */
fun banded() = Bitmap.createBitmap(IntArray(2700) { bands[it / 900] }, 30, 90, Bitmap.Config.ARGB_8888)

fun crop(type: CropType, size: Size) = runBlocking { CropTransformation(type).transform(banded(), size) }

/** The start: plays the React Native host. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VelledorExample {
  @Test
  fun run() {
    val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
    val modules = VelledorPackage().createNativeModules(context).associateBy { it.name }
    println("multiply(6, 7): " + resolve { (modules["Velledor"] as VelledorModule).multiply(6.0, 7.0, it) })
    Secure.putString(context.contentResolver, "advertising_id", "ad-1")
    Secure.putInt(context.contentResolver, "limit_ad_tracking", 1)
    println("getAdvertisingInfo(): " + resolve { (modules["ReactNativeIdfaAaid"] as ReactNativeIdfaAaidModule).getAdvertisingInfo(it) })
    for (type in CropType.values()) {
      val out = crop(type, Size(30, 30))
      // Names the colour of each of the 30 rows in column 15; a colour outside bands gives index
      // -1 and throws.
      println("$type crop: ${out.width}x${out.height} " + (0 until 30).map { listOf("red", "green", "blue")[bands.indexOf(out.getPixel(15, it))] }.toSet())
    }
  }
}
