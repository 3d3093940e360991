package com.google.zxing.qrcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;
import com.google.zxing.qrcode.encoder.QRCode;

import java.util.Map;

/**
 * Encodes text as a QR code into a bit matrix of at least the requested size; only QR_CODE is
 * accepted.
 */
public final class QRCodeWriter
  implements Writer
{
  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height)
    throws WriterException
  {
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints)
    throws WriterException
  {
    if (contents.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }
    if (format != BarcodeFormat.QR_CODE) {
      throw new IllegalArgumentException("Can only encode QR_CODE, but got " + format);
    }
    // Zero is allowed: the output then falls back to the code's own size plus margins.
    if ((width < 0) || (height < 0)) {
      throw new IllegalArgumentException("Requested dimensions are too small: " + width + 'x' + height);
    }
    // Without hints, error correction is L and the quiet zone is 4 modules on each side.
    ErrorCorrectionLevel errorCorrection = ErrorCorrectionLevel.L;
    int defaultMargin = 4;
    int margin = defaultMargin;
    if (hints != null)
    {
      margin = defaultMargin;
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // The hint's toString() must match an enum constant name exactly, otherwise valueOf throws
        // IllegalArgumentException.
        errorCorrection = ErrorCorrectionLevel.valueOf(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.MARGIN)) {
        // A non-numeric margin hint throws NumberFormatException.
        margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
      }
    }
    return renderResult(Encoder.encode(contents, errorCorrection, hints), width, height, margin);
  }
  
  // Scales the code's module matrix into an output matrix of at least the requested size, centred with a quiet zone.
  private static BitMatrix renderResult(QRCode code, int width, int height, int margin)
  {
    ByteMatrix input = code.getMatrix();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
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
    BitMatrix output = new BitMatrix(outputWidth, outputHeight);
    int inputY = 0;
    int outputY = topPadding;
    while (inputY < inputHeight)
    {
      int outputX = leftPadding;
      int inputX = 0;
      while (inputX < inputWidth)
      {
        // Each set module becomes a filled multiple-by-multiple square in the output.
        if (input.get(inputX, inputY) == 1) {
          output.setRegion(outputX, outputY, multiple, multiple);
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
