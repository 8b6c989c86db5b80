/*
 * Runtime exception built from a security status, whose reason phrase and value are passed to the
 * base exception.
 */
package wang.sunnly.common.core.security.exception;

import wang.sunnly.common.core.exception.base.BaseRuntimeException;
import wang.sunnly.common.core.security.status.SecurityInvalidStatus;

public class SecurityInvalidException extends BaseRuntimeException {

    public SecurityInvalidException(SecurityInvalidStatus invalidStatus) {
        super(invalidStatus.reasonPhrase(), invalidStatus.value());
    }

}
