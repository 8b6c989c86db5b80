package wang.sunnly.common.core.exception.assertion;

import java.util.Collection;
import java.util.Map;

import org.springframework.util.CollectionUtils;
import org.springframework.util.ObjectUtils;
import org.springframework.util.StringUtils;

import wang.sunnly.common.core.exception.sup.BaseMacroRuntimeException;

/**
 * 断言
 * 
 */
public interface Assert {

    /**
     * 创建异常
     * 
     * @param args
     *            参数
     * @return 异常
     */
    BaseMacroRuntimeException newException(Object... args);

    /**
     * 创建异常
     * 
     * @param t
     *            异常
     * @param args
     *            参数
     * @return 异常
     */
    BaseMacroRuntimeException newException(Throwable t, Object... args);

    /**
     * <p>
     * 失败抛出异常
     * </p>
     */
    default void assertFail() {
        // No arguments, so the message is used unformatted.
        throw newException();
    }

    /**
     * <p>
     * 表达式必须是true，否则抛出异常
     * </p>
     * 
     * @param expression
     *            表达式，需要为true的表达式
     */
    default void assertIsTrue(boolean expression) {
        if (!expression) {
            // The failed value becomes argument {0}, so the message shows "false".
            throw newException(false);
        }
    }

    /**
     * <p>
     * 表达式必须是false，否则抛出异常
     * </p>
     * 
     * @param expression
     *            表达式，需要为false的表达式
     */
    default void assertIsFalse(boolean expression) {
        if (expression) {
            throw newException(true);
        }
    }

    /**
     * <p>
     * 对象不为null，否则抛出异常
     * </p>
     * 
     * @param object
     *            对象
     */
    default void assertNotNull(Object object) {
        if (object == null) {
            // A lone null is taken as the varargs array itself. So args is null and the message is
            // left unformatted.
            throw newException(null);
        }
    }

    /**
     * <p>
     * 表达式必须有长度，否则抛出异常
     * </p>
     * 
     * @param text
     *            对象
     */
    default void assertHasLength(String text) {
        if (!StringUtils.hasLength(text)) {
            throw newException(text);
        }
    }

    /**
     * <p>
     * 至少包含一个非空格字符长度
     * </p>
     * 
     * @param text
     *            字符串
     */
    default void assertHasText(String text) {
        if (!StringUtils.hasText(text)) {
            throw newException(text);
        }
    }

    /**
     * <p>
     * 校验字符串中不包含
     * </p>
     * 
     * @param textToSearch
     *            要搜索的文本
     * @param substring
     *            子串
     */
    default void assertDoesNotContain(String textToSearch, String substring) {
        // Passes when either string is null or empty. Only a real match throws.
        if (StringUtils.hasLength(textToSearch) && StringUtils.hasLength(substring) && textToSearch.contains(substring)) {
            throw newException(textToSearch, substring);
        }
    }

    /**
     * <p>
     * 数组不为空，否则抛异常
     * </p>
     * 
     * @param array
     *            数组
     */
    default void assertNotEmpty(Object[] array) {
        if (ObjectUtils.isEmpty(array)) {
            // An Object[] is passed straight through as the varargs array. Its elements, not the
            // array, become the message arguments.
            throw newException(array);
        }
    }

    /**
     * <p>
     * 数组中不包含null,否则抛异常
     * </p>
     * 
     * @param array
     *            数组
     */
    default void assertNoNullElements(Object[] array) {
        // A null array and a zero-length array both pass. Only a null element throws.
        if (array != null) {
            for (Object element : array) {
                if (element == null) {
                    throw newException(array);
                }
            }
        }
    }

    /**
     * <p>
     * 集合不为空,否则抛异常
     * </p>
     * 
     * @param collection
     *            集合
     */
    default void assertNotEmpty(Collection<?> collection) {
        if (CollectionUtils.isEmpty(collection)) {
            throw newException(collection);
        }
    }

    /**
     * <p>
     * Map不为空
     * </p>
     * 
     * @param map
     *            Map
     */
    default void assertNotEmpty(Map<?, ?> map) {
        if (CollectionUtils.isEmpty(map)) {
            throw newException(map);
        }
    }

    /**
     * <p>
     * 对象是某类型的实例
     * </p>
     * 
     * @param type
     *            类型
     * @param obj
     *            对象
     */
    default void assertIsInstanceOf(Class<?> type, Object obj) {
        // A null type throws here before isInstance is reached.
        assertNotNull(type);
        // A null obj is never an instance, so it throws.
        if (!type.isInstance(obj)) {
            throw newException(type, obj);
        }
    }

    /**
     * <p>
     * 父类与子类
     * </p>
     * 
     * @param superType
     *            父类
     * @param subType
     *            子类
     */
    default void isAssignable(Class<?> superType, Class<?> subType) {
        assertNotNull(superType);
        // A null subType throws instead of passing.
        if (subType == null || !superType.isAssignableFrom(subType)) {
            throw newException(superType, subType);
        }
    }

}
