/*
 * Security failure codes, each with its reason text: codes 5051x are client token and access
 * failures, and 5041x are the matching user failures.
 */
package wang.sunnly.common.core.security.status;

public enum SecurityInvalidStatus {

    CLIENT_TOKEN_EXPIRED(50510, "Client token expired!"),
    CLIENT_TOKEN_SIGNATURE_ERROR(50511, "Client token signature error!"),
    CLIENT_TOKEN_ILLEGAL(50512, "Client token parameter is illegal!"),
    CLIENT_FORBIDDEN(50513, "Client is Forbidden!"),

    USER_TOKEN_EXPIRED(50410, "User token expired!"),
    USER_TOKEN_SIGNATURE_ERROR(50411, "User token signature error!"),
    USER_TOKEN_ILLEGAL(50412, "User token parameter is illegal!"),
    USER_FORBIDDEN(50413, "User is Forbidden!");

    SecurityInvalidStatus(int value, String reasonPhrase) {
        this.value = value;
        this.reasonPhrase = reasonPhrase;
    }

    SecurityInvalidStatus(int value, String reasonPhrase, String param) {
        this.value = value;
        this.reasonPhrase = reasonPhrase;
    }

    private final int value;

    private final String reasonPhrase;

    private String param;


    /**
     * Gives the numeric code, for example 50412 for USER_TOKEN_ILLEGAL.
     */
    public int value() {
        return this.value;
    }

    public String reasonPhrase() {
        return this.reasonPhrase;
    }

    /**
     * Scans every constant for a matching code: reasonPhrase(50511) gives "Client token signature
     * error!", and an unknown code such as 50500 gives null.
     */
    public static String reasonPhrase(int code) {
        for (SecurityInvalidStatus s : values()) {
            if (code == s.value) {
                return s.reasonPhrase();
            }
        }
        return null;
    }

}
