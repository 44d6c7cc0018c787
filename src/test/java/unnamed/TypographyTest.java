/*
 * Checks that two default Typography instances are equal with equal hashes, that the emphasized
 * large label is the very same style object as labelLarge at 14 sp, and how toString begins.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TypographyTest {

    @Test
    public void defaultTypographiesAreEqualWithEqualHashesAndEmphasizedRolesShareTheirStyle() {
        Typography a = new Typography();
        Typography b = new Typography();
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());
        assertSame(a.labelLarge, a.labelLargeEmphasized);
        assertEquals(14f, a.labelLarge.fontSize, 0f);
        // toString lists displayLarge first, at 57 sp.
        assertTrue(a.toString().startsWith("Typography(displayLarge=TextStyle(fontSize=57.0.sp"));
    }
}
