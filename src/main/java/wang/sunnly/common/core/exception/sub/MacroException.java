/*
 * Concrete runtime exception built by the assertion factories; both constructors hand the response
 * enum, arguments, formatted message and optional cause straight to the base class.
 */
package wang.sunnly.common.core.exception.sub;

import wang.sunnly.common.core.exception.constant.IResponseEnum;
import wang.sunnly.common.core.exception.sup.BaseMacroRuntimeException;

public class MacroException extends BaseMacroRuntimeException {
    private static final long serialVersionUID = 1L;

    public MacroException(IResponseEnum responseEnum, Object[] args, String message) {
        super(responseEnum, args, message);
    }

    public MacroException(IResponseEnum responseEnum, Object[] args, String message, Throwable cause) {
        super(responseEnum, args, message, cause);
    }

}
