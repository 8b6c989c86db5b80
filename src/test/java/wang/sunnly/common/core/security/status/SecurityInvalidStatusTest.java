/*
 * Checks the lookup from a status code to its reason phrase, an unknown code included, and that
 * SecurityInvalidException takes both its code and message from a status.
 */
package wang.sunnly.common.core.security.status;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import wang.sunnly.common.core.security.exception.SecurityInvalidException;

class SecurityInvalidStatusTest {

    @Test
    void reasonPhraseOfACodeAndTheExceptionThatCarriesIt() {
        assertEquals("User token parameter is illegal!", SecurityInvalidStatus.reasonPhrase(50412));
        // 50414 lies past the last user code, 50413, so the lookup returns null instead of
        // throwing.
        assertNull(SecurityInvalidStatus.reasonPhrase(50414));

        SecurityInvalidException e = new SecurityInvalidException(SecurityInvalidStatus.CLIENT_FORBIDDEN);
        assertEquals(50513, e.getCode());
        assertEquals("Client is Forbidden!", e.getMessage());
    }
}
