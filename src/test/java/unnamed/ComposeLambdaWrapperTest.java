/*
 * Checks that ComposeLambdaWrapper calls its content with its state while providing its key under
 * ContentRenderer.TAG and the body style under ContentRenderer.STYLE, and that a later pass may
 * skip the content.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.functions.Function3;
import org.junit.Test;

public class ComposeLambdaWrapperTest {
    @Test
    public void providesItsKeyAndTheBodyStyleToItsContentWithItsStateAndSkipsWhenAllowed() {
        StateValue state = new StateValue();
        List<Object> seen = new ArrayList<>();
        Function3 content = (s, c, f) -> seen.addAll(Arrays.asList(s, ((Composer) c).consume(ContentRenderer.TAG),
            ((Composer) c).consume(ContentRenderer.STYLE)));
        Composer composer = new Composer(new LayoutNode());
        ComposeLambdaWrapper wrapper = new ComposeLambdaWrapper(42L, state, content);
        composer.compose(wrapper, 0);
        // Nothing provides typography here, so the expected body style comes from the local's
        // default value.
        Typography typography = (Typography) ModifierFactory.typographyLocal.defaultValue;
        assertEquals(Arrays.asList(state, 42L, typography.bodyLarge), seen);
        // Flags 2 let the wrapper skip, so the content does not run again and nothing is added.
        composer.compose(wrapper, 2);
        assertEquals(3, seen.size());
    }
}
