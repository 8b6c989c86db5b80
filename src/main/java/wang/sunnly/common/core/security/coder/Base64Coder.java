/*
 * Converts byte arrays to and from Base64 text using the JDK's internal sun.misc encoder and
 * decoder.
 */
package wang.sunnly.common.core.security.coder;

import java.io.IOException;

import sun.misc.BASE64Decoder;
import sun.misc.BASE64Encoder;

public class Base64Coder {
    public static String encryptBase64(byte[] key) {
        return new BASE64Encoder().encodeBuffer(key);
    }

    public static byte[] decryptBase64(String key) throws IOException {
        return new BASE64Decoder().decodeBuffer(key);
    }
}
