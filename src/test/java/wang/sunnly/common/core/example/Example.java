/*
 * Uses the library as a client would: it defines its own assertion codes and token bean, then main
 * signs and reads tokens with a password and with RSA key bytes, turns an expired token into a
 * SecurityInvalidException, triggers a failing assertion and stores a value in an EncryptMap. Each
 * step prints its result, and the key-based steps share the one key pair made in main.
 */
package wang.sunnly.common.core.example;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Date;

import wang.sunnly.common.core.exception.assertion.MacroExceptionAssert;
import wang.sunnly.common.core.exception.sup.BaseMacroRuntimeException;
import wang.sunnly.common.core.security.exception.SecurityInvalidException;
import wang.sunnly.common.core.security.jwt.entity.IJwtInfo;
import wang.sunnly.common.core.security.jwt.utils.JwtUtil;
import wang.sunnly.common.core.security.map.EncryptMap;
import wang.sunnly.common.core.security.rsa.RsaKeyHelper;

/**
 * Plays a caller of the library: its own codes, its own token bean, and one use of each part.
 */
public class Example {

    /**
     * A caller's response codes; the messages are MessageFormat patterns.
     */
    public enum Codes implements MacroExceptionAssert {
        /**
         * The first argument fills {0}: in AssertTest, assertDoesNotContain("abc", "b") gives
         * "name abc is empty", and with no arguments the pattern is left as written.
         */
        NAME_EMPTY(1001, "name {0} is empty"),
        /**
         * No placeholder, so the message is the same whatever arguments an assertion passes.
         */
        NOT_FOUND(1002, "nothing found");

        private final int code;

        private final String message;

        Codes(int code, String message) {
            this.code = code;
            this.message = message;
        }

        @Override
        public int getCode() {
            return code;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }

    /**
     * A caller's token bean.
     */
    public static class UserInfo implements IJwtInfo {
        private static final long serialVersionUID = 1L;

        private String uniquename;

        private String id;

        private String name;

        /**
         * Goes into the claims as epoch milliseconds, as JwtUtilTest compares with getTime(), and
         * comes back as an equal Date.
         */
        private Date loginTime;

        public UserInfo() {
        }

        public UserInfo(String uniquename, String id, String name, Date loginTime) {
            this.uniquename = uniquename;
            this.id = id;
            this.name = name;
            this.loginTime = loginTime;
        }

        @Override
        public String getUniquename() {
            return uniquename;
        }

        public void setUniquename(String uniquename) {
            this.uniquename = uniquename;
        }

        @Override
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        @Override
        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Date getLoginTime() {
            return loginTime;
        }

        public void setLoginTime(Date loginTime) {
            this.loginTime = loginTime;
        }

        @Override
        public String toString() {
            return "UserInfo{uniquename=" + uniquename + ", id=" + id + ", name=" + name + ", loginTime=" + loginTime + "}";
        }
    }

    public static void main(String[] args) throws Exception {
        JwtUtil<UserInfo> jwtUtil = new JwtUtil<>();
        UserInfo user = new UserInfo("alice", "42", "Alice", new Date());

        // The same password reads this token back; JwtUtilTest shows another password fails with
        // SignatureException.
        String token = jwtUtil.genJwt(user, "secret");
        System.out.println("password token: " + token);
        System.out.println("read with the password: " + jwtUtil.getJwtInfo(UserInfo.class, token, "secret"));

        // A random 2048-bit pair, unlike RsaKeyHelper.generateKey's 1024-bit pair fixed by a
        // password; the key-bytes overloads take either.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair keyPair = generator.generateKeyPair();
        byte[] priKey = RsaKeyHelper.getPriKey(keyPair);
        byte[] pubKey = RsaKeyHelper.getPubKey(keyPair);
        // The third argument sets the lifetime; a negative one, as below, makes a token that is
        // expired as soon as it is made.
        token = jwtUtil.genJwt(user, priKey, 3600);
        // parserToken only verifies with the public key and returns the raw claims, without
        // building the bean.
        System.out.println("key bytes claims: " + jwtUtil.parserToken(token, pubKey).getBody());
        System.out.println("client check: " + jwtUtil.getClientJwtInfo(UserInfo.class, token, pubKey));

        String expired = jwtUtil.genJwt(user, priKey, -60);
        try {
            // On the client path, expiry becomes code 50510 with "Client token expired!".
            jwtUtil.getClientJwtInfo(UserInfo.class, expired, pubKey);
        } catch (SecurityInvalidException e) {
            System.out.println("expired client token: " + e.getCode() + " " + e.getMessage());
        }

        try {
            // assertHasText rejects whitespace-only text, so this always throws with NAME_EMPTY's
            // code 1001.
            Codes.NAME_EMPTY.assertHasText(" ");
        } catch (BaseMacroRuntimeException e) {
            System.out.println("assertion failed: " + e.getResponseEnum().getCode() + " " + e.getMessage());
        }

        // put encrypts String values, so get returns the stored byte[] while getDecode returns the
        // original text.
        EncryptMap<String, String> map = new EncryptMap<>();
        map.put("card", "6222 0000 1111");
        System.out.println("EncryptMap stores " + map.get("card").getClass().getSimpleName()
                + ", getDecode gives: " + map.getDecode("card"));
    }
}
