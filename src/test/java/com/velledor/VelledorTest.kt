/*
 * Checks each module and crop type against fixed results, finding modules by name and waiting on
 * promises with the shared resolve helper.
 */
package com.velledor

import android.provider.Settings.Secure
import coil.size.Size
import com.commit451.coiltransformations.CropTransformation
import com.commit451.coiltransformations.CropTransformation.CropType
import com.facebook.react.bridge.ReactApplicationContext
import org.junit.*
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VelledorTest {
  /**
   * JUnit makes a new instance per test, so each test gets its own context and modules.
   */
  val context = ReactApplicationContext(RuntimeEnvironment.getApplication())
  val modules = VelledorPackage().createNativeModules(context).associateBy { it.name }

  @Test
  fun multiplyResolvesTheProduct() {
    assertEquals(7.5, resolve { (modules["Velledor"] as VelledorModule).multiply(2.5, 3.0, it) })
  }

  @Test
  fun advertisingInfoResolvesTheDevicesIdAndFlagOrNullWithoutPlayServices() {
    val info = { resolve { (modules["ReactNativeIdfaAaid"] as ReactNativeIdfaAaidModule).getAdvertisingInfo(it) } }
    // No advertising_id is set yet, so the stub throws GooglePlayServicesNotAvailableException;
    // the module is expected to resolve a null id with tracking limited.
    assertEquals(mapOf("id" to null, "isAdTrackingLimited" to true), info())
    Secure.putString(context.contentResolver, "advertising_id", "ad")
    for (flag in 0..1) {
      Secure.putInt(context.contentResolver, "limit_ad_tracking", flag)
      assertEquals(mapOf("id" to "ad", "isAdTrackingLimited" to (flag == 1)), info())
    }
  }

  @Test
  fun cropsToTheRequestedSizeKeepingEachTypesBand() {
    // zip pairs types with bands in declaration order, so the first type must keep red at the
    // centre, then green, then blue.
    for ((type, band) in CropType.values().zip(bands)) {
      val out = crop(type, Size(30, 30))
      assertEquals(listOf(30, 30, band), listOf(out.width, out.height, out.getPixel(15, 15)))
    }
    assertEquals(90, crop(CropType.TOP, Size.ORIGINAL).height)
    assertEquals(3, CropType.values().map { CropTransformation(it).cacheKey }.toSet().size)
  }
}
