/*
 * Exception that records which response enum failed and the arguments its assertion saw, next to
 * the message already built from them, so a handler can read the code, the raw arguments and the
 * text separately.
 */
package wang.sunnly.common.core.exception.sup;

import wang.sunnly.common.core.exception.constant.IResponseEnum;

/**
 * Keeps the response code and the message arguments of a failed assertion.
 */
public class BaseMacroRuntimeException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    private final IResponseEnum responseEnum;

    /**
     * Held as passed, not copied, and may be null, as AssertTest shows for a lone null argument.
     */
    private final Object[] args;

    public BaseMacroRuntimeException(IResponseEnum responseEnum, Object[] args, String message) {
        super(message);
        this.responseEnum = responseEnum;
        this.args = args;
    }

    /**
     * Also chains the cause, which getCause then returns.
     */
    public BaseMacroRuntimeException(IResponseEnum responseEnum, Object[] args, String message, Throwable cause) {
        super(message, cause);
        this.responseEnum = responseEnum;
        this.args = args;
    }

    public IResponseEnum getResponseEnum() {
        return responseEnum;
    }

    public Object[] getArgs() {
        return args;
    }

}
