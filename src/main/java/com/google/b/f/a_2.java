package com.google.b.f;

import com.google.b.b.b;
import com.google.b.c_2;
import com.google.b.f.a.a;
import com.google.b.f.b.c;
import com.google.b.f.b.f;
import com.google.b.g;
import com.google.b.h;

import java.util.Map;

/**
 * Encodes text as a QR code into a bit matrix of at least the requested size; only QR_CODE is
 * accepted.
 */
public final class a_2
  implements g
{
  @Override
  public b a(String contents, com.google.b.a_2 format, int width, int height, Map<c_2, ?> hints)
    throws h
  {
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }
    if (format != com.google.b.a_2.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }
    // Zero is allowed: the output then falls back to the code's own size plus margins.
    if ((width < 0) || (height < 0)) {
      throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
    }
    // Without hints, error correction is L and the quiet zone is 4 modules on each side.
    a errorCorrection = com.google.b.f.a.a.L;
    int defaultMargin = 4;
    int margin = defaultMargin;
    if (hints != null)
    {
      margin = defaultMargin;
      if (hints.containsKey(c_2.ERROR_CORRECTION)) {
        // The hint's toString() must match an enum constant name exactly, otherwise valueOf throws
        // IllegalArgumentException.
        errorCorrection = com.google.b.f.a.a.valueOf(hints.get(c_2.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(c_2.MARGIN)) {
        // A non-numeric margin hint throws NumberFormatException.
        margin = Integer.parseInt(hints.get(c_2.MARGIN).toString());
      }
    }
    return a(c.a(contents, errorCorrection, hints), width, height, margin);
  }
  
  // Scales the code's module matrix into an output matrix of at least the requested size, centred with a quiet zone.
  private static b a(f code, int width, int height, int margin)
  {
    com.google.b.f.b.b input = code.a();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.b();
    int inputHeight = input.a();
    // The margin applies to both sides, so a 21-module code with margin 4 needs 29 modules per
    // axis.
    int doubledMargin = margin << 1;
    int paddedWidth = inputWidth + doubledMargin;
    int paddedHeight = doubledMargin + inputHeight;
    int outputWidth = Math.max(width, paddedWidth);
    int outputHeight = Math.max(height, paddedHeight);
    // This is the whole-pixel scale that fits both axes. For example, 21 modules with margin 4 in
    // a 100x100 request gives 29 per axis and a scale of 3.
    int multiple = Math.min(outputWidth / paddedWidth, outputHeight / paddedHeight);
    // Leftover space is split evenly. With 100 pixels, 21 modules and a scale of 3, the left
    // padding is (100-63)/2 = 18.
    int leftPadding = (outputWidth - inputWidth * multiple) / 2;
    int topPadding = (outputHeight - inputHeight * multiple) / 2;
    b output = new b(outputWidth, outputHeight);
    int inputY = 0;
    int outputY = topPadding;
    while (inputY < inputHeight)
    {
      int outputX = leftPadding;
      int inputX = 0;
      while (inputX < inputWidth)
      {
        // Each set module becomes a filled multiple-by-multiple square in the output.
        if (input.a(inputX, inputY) == 1) {
          output.a(outputX, outputY, multiple, multiple);
        }
        inputX += 1;
        outputX += multiple;
      }
      inputY += 1;
      outputY += multiple;
    }
    return output;
  }
}
