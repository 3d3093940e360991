package com.google.zxing.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;

import org.junit.Test;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeWriterTest {

    private static BitMatrix encode(String text, int size, Map<EncodeHintType, ?> hints) throws Exception {
        return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size, size, hints);
    }

    @Test
    public void encodesIntoAtLeastTheAskedSizeWithAQuietZone() throws Exception {
        // 21 modules and a 4-module margin each side fit 100 pixels at 3 per module, 18 left over.
        BitMatrix matrix = encode("hello", 100, null);
        assertFalse(matrix.get(17, 17));
        assertTrue(matrix.get(18, 18));
        assertTrue(matrix.get(18 + 3 * 21 - 1, 18));
        assertFalse(matrix.get(18 + 3 * 21, 18));
        assertFalse(matrix.get(99, 99));
    }

    @Test
    public void honoursTheErrorCorrectionAndMarginHints() throws Exception {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.MARGIN, 0);
        hints.put(EncodeHintType.ERROR_CORRECTION, "L");
        // At level L the text fits 21 modules; at H it needs 25.
        BitMatrix low = encode("hello world", 0, hints);
        assertTrue(low.get(0, 0));
        assertTrue(low.get(20, 0));
        assertEquals(21, low.getWidth());
        hints.put(EncodeHintType.ERROR_CORRECTION, "H");
        assertEquals(25, encode("hello world", 0, hints).getWidth());
    }

    @Test
    public void refusesEmptyTextAnotherFormatAndNegativeSizes() {
        QRCodeWriter writer = new QRCodeWriter();
        assertThrows(IllegalArgumentException.class,
                () -> writer.encode("", BarcodeFormat.QR_CODE, 10, 10, null));
        assertThrows(IllegalArgumentException.class,
                () -> writer.encode("x", BarcodeFormat.DATA_MATRIX, 10, 10, null));
        assertThrows(IllegalArgumentException.class,
                () -> writer.encode("x", BarcodeFormat.QR_CODE, -1, 10, null));
    }
}
