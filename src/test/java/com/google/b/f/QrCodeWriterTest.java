package com.google.b.f;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.b.b.b;
import com.google.b.c_2;

import org.junit.Test;

import java.util.EnumMap;
import java.util.Map;

public class QrCodeWriterTest {

    private static b encode(String text, int size, Map<c_2, ?> hints) throws Exception {
        return new a_2().a(text, com.google.b.a_2.QR_CODE, size, size, hints);
    }

    @Test
    public void encodesIntoAtLeastTheAskedSizeWithAQuietZone() throws Exception {
        // 21 modules and a 4-module margin each side fit 100 pixels at 3 per module, 18 left over.
        b matrix = encode("hello", 100, null);
        assertFalse(matrix.a(17, 17));
        assertTrue(matrix.a(18, 18));
        assertTrue(matrix.a(18 + 3 * 21 - 1, 18));
        assertFalse(matrix.a(18 + 3 * 21, 18));
        assertFalse(matrix.a(99, 99));
    }

    @Test
    public void honoursTheErrorCorrectionAndMarginHints() throws Exception {
        Map<c_2, Object> hints = new EnumMap<>(c_2.class);
        hints.put(c_2.MARGIN, 0);
        hints.put(c_2.ERROR_CORRECTION, "L");
        // At level L the text fits 21 modules; at H it needs 25.
        b low = encode("hello world", 0, hints);
        assertTrue(low.a(0, 0));
        assertTrue(low.a(20, 0));
        assertThrows(ArrayIndexOutOfBoundsException.class, () -> low.a(24, 0));
        hints.put(c_2.ERROR_CORRECTION, "H");
        assertTrue(encode("hello world", 0, hints).a(24, 0));
    }

    @Test
    public void refusesEmptyTextAnotherFormatAndNegativeSizes() {
        a_2 writer = new a_2();
        assertThrows(IllegalArgumentException.class,
                () -> writer.a("", com.google.b.a_2.QR_CODE, 10, 10, null));
        assertThrows(IllegalArgumentException.class,
                () -> writer.a("x", com.google.b.a_2.DATA_MATRIX, 10, 10, null));
        assertThrows(IllegalArgumentException.class,
                () -> writer.a("x", com.google.b.a_2.QR_CODE, -1, 10, null));
    }
}
