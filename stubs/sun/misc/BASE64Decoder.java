/*
 * Stand-in for Java 8's sun.misc.BASE64Decoder, which Java 17 no longer has. Only the member that
 * Base64Coder calls; it hands on to java.util.Base64. Compiled with
 * --patch-module jdk.unsupported=stubs and patched into every JVM that runs the library.
 */
package sun.misc;

import java.io.IOException;
import java.util.Base64;

public class BASE64Decoder {

    /**
     * Decodes Base64 text, skipping line breaks.
     */
    public byte[] decodeBuffer(String text) throws IOException {
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
    }
}
