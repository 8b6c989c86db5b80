/*
 * Stores String values as encrypted bytes under a key pair made for each instance, and turns them
 * back into text on request. The constructor gets the key pair from RsaCoder, put encrypts String
 * values with the public key, and getDecode decrypts with the private key into UTF-8 text.
 */
package wang.sunnly.common.core.security.map;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import wang.sunnly.common.core.security.rsa.RsaCoder;

public class EncryptMap<K, V> extends HashMap<String, Object> {

    Map<String, Object> keyMap;

    private String publicKey;
    private String privateKey;
    Map<K, V> encryptMap;

    public EncryptMap() {
        try {
            // If key generation throws, the trace is printed and construction goes on with the key
            // fields left null.
            keyMap = RsaCoder.initKey();
            publicKey = RsaCoder.getPublicKey(keyMap);
            privateKey = RsaCoder.getPrivateKey(keyMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        encryptMap = new HashMap<>();
    }

    @Override
    public Object put(String key, Object value) {
        // Values that are not Strings are stored unchanged. If encryption throws, the plain String
        // is stored instead.
        if (value instanceof String) {
            try {
                return super.put(key, RsaCoder.encryptByPublicKey(value.toString().getBytes(StandardCharsets.UTF_8), publicKey));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return super.put(key, value);
    }

    public String getDecode(Object key) throws Exception {
        try {
            // The cast expects the byte[] that put stored for a String value.
            return new String(RsaCoder.decryptByPrivateKey((byte[]) super.get(key), privateKey), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            // A byte[] that does not decrypt throws; a missing key gives "null"; a value that is
            // not a byte[] gives its toString().
            if (super.get(key) instanceof byte[]) {
                throw e;
            }
            return super.get(key) + "";
        }
    }


}
