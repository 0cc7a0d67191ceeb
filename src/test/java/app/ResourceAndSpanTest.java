/*
 * Checks the pass-through Glide helpers and a clickable span under Robolectric. A simple resource
 * returns its value, and the no-op transformation returns that same resource. Both encoders report
 * false and write nothing. Clicking the span hands its action and span id to the host callback.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import android.os.Bundle;

import com.bumptech.glide.load.engine.Resource;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.accessibility.AccessibleClickableSpan;
import app.resource.NoTransformation;
import app.resource.NullEncoder;
import app.resource.NullResourceEncoder;
import app.resource.SimpleResource;

@RunWith(RobolectricTestRunner.class)
public class ResourceAndSpanTest {

    @Test
    public void glidePassThroughsKeepTheResourceAndEncodeNothing() {
        Resource<String> resource = new SimpleResource<>("data");
        assertEquals("data", resource.get());
        assertSame(resource, NoTransformation.<String>empty().transform(resource, 10, 10));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        assertFalse(NullEncoder.<String>empty().encode("data", out));
        assertFalse(NullResourceEncoder.<String>empty().encode(resource, out));
        // A size of 0 shows that neither encoder wrote to the stream, which the false results
        // alone would not prove.
        assertEquals(0, out.size());
        try {
            new SimpleResource<String>(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void spanClickReachesItsHostWithItsIds() {
        final Object[] call = new Object[2];
        // The lambda records what it is given, so the test can check that the action is 42 and
        // that the Bundle carries span id 7.
        new AccessibleClickableSpan(7, (action, arguments) -> {
            call[0] = action;
            call[1] = arguments;
            return true;
        }, 42).onClick(null);
        assertEquals(42, call[0]);
        assertEquals(7, ((Bundle) call[1]).getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID"));
    }
}
