/*
 * Combines a response code and message with the assertion default methods.
 */
package wang.sunnly.common.core.exception.assertion;

import wang.sunnly.common.core.exception.constant.IResponseEnum;

public interface IExceptionAssert extends IResponseEnum, Assert {

}
