/*
 * Stand-in for Java 8's sun.misc.BASE64Encoder, which Java 17 no longer has. Only the member that
 * Base64Coder calls; it hands on to java.util.Base64. Compiled with
 * --patch-module jdk.unsupported=stubs and patched into every JVM that runs the library.
 */
package sun.misc;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class BASE64Encoder {

    /**
     * Base64 in lines of at most 76 characters, each ended by a newline, the last one too.
     */
    public String encodeBuffer(byte[] data) {
        String text = Base64.getMimeEncoder(76, "\n".getBytes(StandardCharsets.US_ASCII)).encodeToString(data);
        return text.isEmpty() ? text : text + "\n";
    }
}
