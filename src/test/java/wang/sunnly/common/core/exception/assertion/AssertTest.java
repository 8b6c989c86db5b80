/*
 * Checks, through NAME_EMPTY, that each assertion method passes when its condition holds and
 * otherwise throws a MacroException that carries that same enum constant, its arguments and a
 * message formatted from them. It also covers message formatting with no arguments and with a lone
 * null argument, and that newException chains a cause.
 */
package wang.sunnly.common.core.exception.assertion;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.function.Executable;

import wang.sunnly.common.core.example.Example.Codes;
import wang.sunnly.common.core.exception.sub.MacroException;
import wang.sunnly.common.core.exception.sup.BaseMacroRuntimeException;

class AssertTest {

    private static final Codes CODE = Codes.NAME_EMPTY;

    @Test
    void eachAssertPassesWhenItsConditionHolds() {
        assertDoesNotThrow(() -> {
            CODE.assertIsTrue(true);
            CODE.assertIsFalse(false);
            CODE.assertNotNull("x");
            // A single space passes assertHasLength but fails assertHasText: length counts
            // whitespace, text does not.
            CODE.assertHasLength(" ");
            CODE.assertHasText("x");
            CODE.assertDoesNotContain("abc", "d");
            CODE.assertNotEmpty(new Object[] {1});
            // An empty array has no null elements, so it passes; emptiness is a separate check.
            CODE.assertNoNullElements(new Object[0]);
            CODE.assertNotEmpty(List.of(1));
            CODE.assertNotEmpty(Map.of(1, 1));
            CODE.assertIsInstanceOf(Number.class, 1);
            // isAssignable(Number.class, Integer.class) passes because Integer can be assigned to
            // Number; the reversed order or a null second type fails below.
            CODE.isAssignable(Number.class, Integer.class);
        });
    }

    @Test
    void eachAssertThrowsWhenItsConditionFails() {
        // Each entry is a call that must fail; the loop requires every one to throw a
        // MacroException whose enum is CODE itself, not just any exception.
        List<Executable> failing = List.of(CODE::assertFail, () -> CODE.assertIsTrue(false),
                () -> CODE.assertIsFalse(true), () -> CODE.assertHasLength(""), () -> CODE.assertHasText(" "),
                () -> CODE.assertDoesNotContain("abc", "b"), () -> CODE.assertNotEmpty(new Object[0]),
                () -> CODE.assertNoNullElements(new Object[] {1, null}),
                () -> CODE.assertNotEmpty(Collections.emptyList()), () -> CODE.assertNotEmpty(Map.of()),
                () -> CODE.assertIsInstanceOf(Number.class, "1"), () -> CODE.isAssignable(Integer.class, Number.class),
                () -> CODE.isAssignable(Number.class, null));
        for (Executable executable : failing) {
            assertSame(CODE, assertThrows(MacroException.class, executable).getResponseEnum());
        }
    }

    @Test
    void theExceptionKeepsTheArgumentsAndTheFormattedMessage() {
        // Both arguments are kept in order, but only the first fills {0}, giving "name abc is
        // empty".
        MacroException e = assertThrows(MacroException.class, () -> CODE.assertDoesNotContain("abc", "b"));
        assertEquals(1001, e.getResponseEnum().getCode());
        assertArrayEquals(new Object[] {"abc", "b"}, e.getArgs());
        assertEquals("name abc is empty", e.getMessage());

        // Without arguments, and for a lone null, the message stays as written.
        assertEquals("name {0} is empty", assertThrows(MacroException.class, CODE::assertFail).getMessage());
        e = assertThrows(MacroException.class, () -> CODE.assertNotNull(null));
        assertNull(e.getArgs());
        assertEquals("name {0} is empty", e.getMessage());
    }

    @Test
    void newExceptionKeepsTheCause() {
        IllegalStateException cause = new IllegalStateException("io");
        // newException builds the exception without throwing it; the cause is chained and "bob"
        // fills {0}.
        BaseMacroRuntimeException e = CODE.newException(cause, "bob");
        assertSame(cause, e.getCause());
        assertSame(CODE, e.getResponseEnum());
        assertEquals("name bob is empty", e.getMessage());
    }
}
