package wang.sunnly.common.core.exception.constant;

/**
 * MacroExceptionAssert uses getMessage as a MessageFormat pattern when arguments are given.
 */
public interface IResponseEnum {

    /**
     * getCode
     *
     * @return code
     */
    int getCode();

    /**
     * getMessage
     *
     * @return message
     */
    String getMessage();
}
