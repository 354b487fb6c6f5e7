/*
 * Builds platform ColorSpace.Rgb values and their transfer parameters, and casts objects to
 * ViewTranslationCallback, through static overloads of m that differ only by parameter list.
 */
package androidx.compose.ui.platform

import android.graphics.ColorSpace
import android.view.translation.ViewTranslationCallback
import java.util.function.DoubleUnaryOperator

object `AndroidComposeView$$ExternalSyntheticApiModelOutline0` {
  @JvmStatic
  fun m(
    a: Double,
    b: Double,
    c: Double,
    d: Double,
    e: Double,
    f: Double,
    g: Double
  ): ColorSpace.Rgb.TransferParameters {
    // The seven values pass through in the same order to the constructor.
    return ColorSpace.Rgb.TransferParameters(a, b, c, d, e, f, g)
  }

  @JvmStatic
  fun m(
    name: String,
    primaries: FloatArray,
    whitePoint: FloatArray,
    function: DoubleUnaryOperator,
    function2: DoubleUnaryOperator,
    min: Float,
    max: Float
  ): ColorSpace.Rgb {
    // In this constructor the first operator serves as the OETF and the second as the EOTF, and
    // min and max bound each component's range.
    return ColorSpace.Rgb(name, primaries, whitePoint, function, function2, min, max)
  }

  @JvmStatic
  fun m(
    name: String,
    primaries: FloatArray,
    whitePoint: FloatArray,
    parameters: ColorSpace.Rgb.TransferParameters
  ): ColorSpace.Rgb {
    // Here the transfer functions come from the parameters rather than from supplied operators.
    return ColorSpace.Rgb(name, primaries, whitePoint, parameters)
  }

  @JvmStatic
  fun m() {
  }

  @JvmStatic
  fun `m$1`() {
  }

  @JvmStatic
  fun m(obj: Any): ViewTranslationCallback {
    // If obj is not a ViewTranslationCallback, this cast throws ClassCastException.
    return obj as ViewTranslationCallback
  }
}
