/*
 * Calls two static wrappers directly: the tracing config builder must build a non-null config, and
 * createResourcesLoader must return a distinct object on each call.
 */
package prirorio.apple_memoji.stickers;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;

import androidx.tracing.Trace$$ExternalSyntheticApiModelOutline0;

import com.google.firebase.ExternalSyntheticApiModelOutline0;

import org.junit.Test;

public class WrapperTest extends AppRun {

    @Test
    public void wrappersReachTheFramework() {
        assertNotNull(Trace$$ExternalSyntheticApiModelOutline0.tracingConfigBuilder().build());
        assertNotSame(ExternalSyntheticApiModelOutline0.createResourcesLoader(), ExternalSyntheticApiModelOutline0.createResourcesLoader());
    }
}
