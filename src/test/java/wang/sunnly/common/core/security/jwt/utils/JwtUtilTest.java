/*
 * Exercises JwtUtil with UserInfo tokens signed by RSA key bytes or by a password: claim contents
 * and default expiry, reading the bean back, and how each failure maps to a
 * SecurityInvalidException status on the client and user paths. The pairs come from
 * RsaKeyHelper.generateKey, so they are the same on every run; the pair from "other" is the wrong
 * key for signature failures. getIssuedLong is checked for a fresh token's age and for a token
 * that cannot be parsed.
 */
package wang.sunnly.common.core.security.jwt.utils;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.Jws;
import io.jsonwebtoken.SignatureException;

import java.security.KeyPair;
import java.util.Calendar;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import wang.sunnly.common.core.example.Example.UserInfo;
import wang.sunnly.common.core.security.exception.SecurityInvalidException;
import wang.sunnly.common.core.security.rsa.RsaKeyHelper;

class JwtUtilTest {

    private static final JwtUtil<UserInfo> JWT = new JwtUtil<>();

    /**
     * Non-zero milliseconds prove the login time survives the round trip to the millisecond.
     */
    private static final UserInfo USER = new UserInfo("alice", "42", "Alice", new Date(1700000000123L));

    private static final byte[] PRI_KEY;

    private static final byte[] PUB_KEY;

    private static final byte[] OTHER_PUB_KEY;

    static {
        // Runs once per class load; a failure surfaces as ExceptionInInitializerError and fails
        // every test here.
        try {
            KeyPair keyPair = RsaKeyHelper.generateKey("key");
            PRI_KEY = RsaKeyHelper.getPriKey(keyPair);
            PUB_KEY = RsaKeyHelper.getPubKey(keyPair);
            OTHER_PUB_KEY = RsaKeyHelper.getPubKey(RsaKeyHelper.generateKey("other"));
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private static void assertUser(UserInfo info) {
        assertEquals("alice", info.getUniquename());
        assertEquals("42", info.getId());
        assertEquals("Alice", info.getName());
        assertEquals(USER.getLoginTime(), info.getLoginTime());
    }

    private static void assertStatus(int code, String message, Executable executable) {
        SecurityInvalidException e = assertThrows(SecurityInvalidException.class, executable);
        assertEquals(code, e.getCode());
        assertEquals(message, e.getMessage());
    }

    @Test
    void genJwtSignsEveryPropertyWithA24HourExpiry() throws Exception {
        // Without a lifetime argument; the header must say RS256, and subject and jti come from
        // uniquename and id.
        Jws<Claims> jws = JWT.parserToken(JWT.genJwt(USER, PRI_KEY), PUB_KEY);
        Claims body = jws.getBody();
        assertEquals("RS256", jws.getHeader().getAlgorithm());
        assertEquals("alice", body.getSubject());
        assertEquals("42", body.getId());
        assertEquals("alice", body.get("uniquename"));
        assertEquals("42", body.get("id"));
        assertEquals("Alice", body.get("name"));
        // loginTime is stored as epoch milliseconds, not as a date string.
        assertEquals(USER.getLoginTime().getTime(), body.get("loginTime"));
        // Expiry is 86400 seconds, 24 hours, after issue; the delta of 1 allows one second of
        // rounding.
        assertEquals(86400, (body.getExpiration().getTime() - body.getIssuedAt().getTime()) / 1000.0, 1);
    }

    @Test
    void getJwtInfoFillsTheBeanFromKeyBytes() throws Exception {
        assertUser(JWT.getJwtInfo(UserInfo.class, JWT.genJwt(USER, PRI_KEY, 60), PUB_KEY));
    }

    @Test
    void tokensFromAPasswordReadOnlyWithThatPassword() throws Exception {
        String token = JWT.genJwt(USER, "secret", 60);
        assertUser(JWT.getJwtInfo(UserInfo.class, token, "secret"));
        assertEquals("alice", JWT.parserToken(JWT.genJwt(USER, "secret"), "secret").getBody().getSubject());
        // parserToken does not map errors: a wrong password surfaces as jjwt's SignatureException,
        // not a SecurityInvalidException.
        assertThrows(SignatureException.class, () -> JWT.parserToken(token, "other"));
        // Regenerating from "key" gives the same public key bytes, so PUB_KEY could be rebuilt
        // from the password alone.
        assertArrayEquals(PUB_KEY, RsaKeyHelper.getPubKey(RsaKeyHelper.generateKey("key")));
    }

    @Test
    void clientAndUserChecksGiveTheBeanOrTheMatchingStatus() throws Exception {
        String token = JWT.genJwt(USER, PRI_KEY, 60);
        assertUser(JWT.getClientJwtInfo(UserInfo.class, token, PUB_KEY));
        assertUser(JWT.getUserJwtInfo(UserInfo.class, token, PUB_KEY));

        // A lifetime of -60 gives a token already expired when made.
        String expired = JWT.genJwt(USER, PRI_KEY, -60);
        // Client statuses are 505xx and user statuses 504xx, and the last two digits name the
        // cause: 10 expired, 11 signature, 12 illegal parameter, 13 forbidden.
        assertStatus(50510, "Client token expired!", () -> JWT.getClientJwtInfo(UserInfo.class, expired, PUB_KEY));
        assertStatus(50410, "User token expired!", () -> JWT.getUserJwtInfo(UserInfo.class, expired, PUB_KEY));
        assertStatus(50511, "Client token signature error!",
                () -> JWT.getClientJwtInfo(UserInfo.class, token, OTHER_PUB_KEY));
        assertStatus(50411, "User token signature error!",
                () -> JWT.getUserJwtInfo(UserInfo.class, token, OTHER_PUB_KEY));
        // An empty token string maps to 12 on both paths.
        assertStatus(50512, "Client token parameter is illegal!", () -> JWT.getClientJwtInfo(UserInfo.class, "", PUB_KEY));
        assertStatus(50412, "User token parameter is illegal!", () -> JWT.getUserJwtInfo(UserInfo.class, "", PUB_KEY));
        // Three bytes are no valid X.509 public key, and that case maps to 13, Forbidden.
        byte[] noKey = {1, 2, 3};
        assertStatus(50513, "Client is Forbidden!", () -> JWT.getClientJwtInfo(UserInfo.class, token, noKey));
        assertStatus(50413, "User is Forbidden!", () -> JWT.getUserJwtInfo(UserInfo.class, token, noKey));
    }

    @Test
    void getIssuedLongGivesTheAgeOrMaxValue() throws Exception {
        String token = JWT.genJwt(USER, PRI_KEY, 60);
        // With the default unit the age of a token just made comes out as 0.
        assertEquals(0, JWT.getIssuedLong(token, PUB_KEY));
        long millis = JWT.getIssuedLong(token, PUB_KEY, Calendar.MILLISECOND);
        // Accepts an age from -500 to 1500 ms, which leaves room for the second-level precision of
        // the issue time.
        assertEquals(500, millis, 1000);
        // An unparsable token gives Long.MAX_VALUE rather than an exception, so any age limit
        // treats it as too old.
        assertEquals(Long.MAX_VALUE, JWT.getIssuedLong("not.a.token", PUB_KEY));
    }
}
