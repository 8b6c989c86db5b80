/*
 * RSA key generation and one-shot RSA encryption, with keys passed between calls as Base64 text.
 * initKey puts a fresh pair into a map, the two getters turn its entries into Base64 of their
 * encoded bytes, and the encrypt and decrypt methods decode that text through RsaKeyHelper before
 * a single Cipher pass in doFinal. The usual order is initKey, then both getters, then
 * encryptByPublicKey with the public text and decryptByPrivateKey with the private text.
 */
package wang.sunnly.common.core.security.rsa;

import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

import wang.sunnly.common.core.security.coder.Base64Coder;

/**
 * RSA 加解密，密钥以 Base64 文本传递
 */
public class RsaCoder {

    private static final String KEY_ALGORITHM = "RSA";

    /**
     * The only map keys the getters read; a map without them gives a null that fails on getEncoded
     * with a NullPointerException.
     */
    private static final String PUBLIC_KEY = "RSAPublicKey";

    private static final String PRIVATE_KEY = "RSAPrivateKey";

    /**
     * A new 1024-bit key pair, under PUBLIC_KEY and PRIVATE_KEY.
     */
    public static Map<String, Object> initKey() throws Exception {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KEY_ALGORITHM);
        keyPairGenerator.initialize(1024);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        Map<String, Object> keyMap = new HashMap<>(2);
        keyMap.put(PUBLIC_KEY, keyPair.getPublic());
        keyMap.put(PRIVATE_KEY, keyPair.getPrivate());
        return keyMap;
    }

    public static String getPublicKey(Map<String, Object> keyMap) throws Exception {
        return Base64Coder.encryptBase64(((Key) keyMap.get(PUBLIC_KEY)).getEncoded());
    }

    public static String getPrivateKey(Map<String, Object> keyMap) throws Exception {
        return Base64Coder.encryptBase64(((Key) keyMap.get(PRIVATE_KEY)).getEncoded());
    }

    public static byte[] encryptByPublicKey(byte[] data, String key) throws Exception {
        return doFinal(Cipher.ENCRYPT_MODE, new RsaKeyHelper().getPublicKey(Base64Coder.decryptBase64(key)), data);
    }

    public static byte[] decryptByPrivateKey(byte[] data, String key) throws Exception {
        return doFinal(Cipher.DECRYPT_MODE, new RsaKeyHelper().getPrivateKey(Base64Coder.decryptBase64(key)), data);
    }

    private static byte[] doFinal(int mode, Key key, byte[] data) throws Exception {
        // Plain "RSA" leaves mode and padding to the provider default, and doFinal runs once with
        // no chunking, so data must fit in one block.
        Cipher cipher = Cipher.getInstance(KEY_ALGORITHM);
        cipher.init(mode, key);
        return cipher.doFinal(data);
    }

}
