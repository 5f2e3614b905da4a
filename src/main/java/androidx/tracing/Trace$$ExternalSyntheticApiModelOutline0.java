/*
 * Static helpers that each wrap one Android framework constructor or call in a method of its own,
 * so callers reach those newer classes only through these bodies. Each method returns or forwards
 * immediately and keeps no state; two methods do nothing.
 */
package androidx.tracing;

import android.adservices.signals.UpdateSignalsRequest;
import android.adservices.topics.GetTopicsRequest;
import android.app.Notification;
import android.app.job.JobInfo;
import android.net.Uri;
import android.webkit.TracingConfig;

import androidx.work.impl.foreground.SystemForegroundService;

public final class Trace$$ExternalSyntheticApiModelOutline0 {
    /**
     * Returns a fresh builder tied to the given Uri; nothing is sent until the caller builds and
     * submits the request.
     */
    public static UpdateSignalsRequest.Builder updateSignalsRequestBuilder(Uri uri) {
        return new UpdateSignalsRequest.Builder(uri);
    }

    public static GetTopicsRequest.Builder getTopicsRequestBuilder() {
        return new GetTopicsRequest.Builder();
    }

    /**
     * The flags are passed through unchanged, and JobInfo gives them their meaning.
     */
    public static JobInfo.TriggerContentUri triggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static TracingConfig.Builder tracingConfigBuilder() {
        return new TracingConfig.Builder();
    }

    public static void noOp() {
    }

    /**
     * This three-argument overload exists only from API 29.
     */
    public static void startForeground(SystemForegroundService systemForegroundService, int id, Notification notification, int foregroundServiceType) {
        // Forwards id, notification and type unchanged to the service.
        systemForegroundService.startForeground(id, notification, foregroundServiceType);
    }

    /**
     * Empty body, so calling it has no effect, like noOp.
     */
    public static void noOp2() {
    }
}
