/*
 * Supplies both exception factories used by the assertions: the enum's message template is
 * formatted with the failing values and wrapped in a MacroException that also keeps the enum and
 * raw arguments.
 */
package wang.sunnly.common.core.exception.assertion;

import cn.hutool.core.util.ArrayUtil;

import java.text.MessageFormat;

import wang.sunnly.common.core.exception.sub.MacroException;
import wang.sunnly.common.core.exception.sup.BaseMacroRuntimeException;

public interface MacroExceptionAssert extends IExceptionAssert {
    /**
     * 创建异常
     *
     * @param args
     *            参数
     * @return 异常
     */
    @Override
    default BaseMacroRuntimeException newException(Object... args) {
        // An empty or null args array, as assertNotNull passes, keeps the template unchanged;
        // otherwise "{0} missing" with args ("name") yields "name missing".
        String msg = this.getMessage();
        if (ArrayUtil.isNotEmpty(args)) {
            msg = MessageFormat.format(this.getMessage(), args);
        }

        return new MacroException(this, args, msg);
    }

    @Override
    default BaseMacroRuntimeException newException(Throwable t, Object... args) {
        String msg = this.getMessage();
        if (ArrayUtil.isNotEmpty(args)) {
            msg = MessageFormat.format(this.getMessage(), args);
        }

        return new MacroException(this, args, msg, t);
    }

}
