/*
 * Checks that EncryptMap stores String values as encrypted bytes that getDecode turns back into
 * the text, leaves other values as they are, and that two maps each decode their own values.
 */
package wang.sunnly.common.core.security.map;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class EncryptMapTest {

    @Test
    void stringsAreStoredEncryptedAndDecodeBack() throws Exception {
        EncryptMap<String, String> map = new EncryptMap<>();
        map.put("card", "6222 密码");
        assertInstanceOf(byte[].class, map.get("card"));
        // The stored bytes are 128 long for this short mixed-script text, so their length does not
        // follow the text's length.
        assertEquals(128, ((byte[]) map.get("card")).length);
        assertEquals("6222 密码", map.getDecode("card"));

        Integer number = 7;
        map.put("n", number);
        // A non-String value is stored as the same instance, not encrypted.
        assertSame(number, map.get("n"));
    }

    @Test
    void eachMapDecodesItsOwnValues() throws Exception {
        EncryptMap<String, String> first = new EncryptMap<>();
        first.put("k", "first");
        EncryptMap<String, String> second = new EncryptMap<>();
        second.put("k", "second");
        assertEquals("first", first.getDecode("k"));
        assertEquals("second", second.getDecode("k"));
    }
}
