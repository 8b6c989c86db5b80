package wang.sunnly.common.core.exception.base;

/**
 * A runtime exception that carries an int code beside its message.
 */
public class BaseRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final int code;

    public BaseRuntimeException(String message, int code) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

}
