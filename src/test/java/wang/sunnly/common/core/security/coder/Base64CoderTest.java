/*
 * Checks that Base64Coder writes newline-ended lines of at most 76 characters and that decoding,
 * with or without line breaks, returns the original bytes.
 */
package wang.sunnly.common.core.security.coder;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class Base64CoderTest {

    @Test
    void encodesInNewlineEndedLinesAndDecodesBack() throws Exception {
        byte[] data = new byte[100];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        String text = Base64Coder.encryptBase64(data);
        String[] lines = text.split("\n");
        // 100 bytes make 34 four-character groups, 136 characters: one full 76-character line and
        // 60 on the second.
        assertEquals(2, lines.length);
        assertEquals(76, lines[0].length());
        assertEquals('\n', text.charAt(text.length() - 1));
        assertArrayEquals(data, Base64Coder.decryptBase64(text));
        assertArrayEquals("hi".getBytes(), Base64Coder.decryptBase64("aGk="));
    }
}
