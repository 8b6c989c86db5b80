package wang.sunnly.common.core.security.rsa;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * RSA 密钥工具
 */
public class RsaKeyHelper {

    /**
     * PKCS#8 bytes to an RSA private key.
     */
    public PrivateKey getPrivateKey(byte[] priKey) throws Exception {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(priKey));
    }

    /**
     * X.509 bytes to an RSA public key.
     */
    public PublicKey getPublicKey(byte[] pubKey) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(pubKey));
    }

    /**
     * Derives a 1024-bit key pair from the password alone: the same password always gives the same
     * pair.
     */
    public static KeyPair generateKey(String password) throws NoSuchAlgorithmException {
        SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
        secureRandom.setSeed(password.getBytes(StandardCharsets.UTF_8));
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance("RSA");
        keyPairGenerator.initialize(1024, secureRandom);
        return keyPairGenerator.genKeyPair();
    }

    public static byte[] getPubKey(KeyPair keyPair) {
        return keyPair.getPublic().getEncoded();
    }

    public static byte[] getPriKey(KeyPair keyPair) {
        return keyPair.getPrivate().getEncoded();
    }

}
