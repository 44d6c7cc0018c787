/*
 * Runs TaskLambda under Robolectric with the labels 9, 6, 2 and 3. The label picks which body acts
 * on the receiver. Label 9 reads a version file over HTTP from a local server. Label 6 deletes a
 * session's audio file, label 2 increments a holder's counter, and label 3 creates a text
 * classifier. The run helper calls invoke with GlobalScope and a null continuation, and uses the
 * body's result directly.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.textclassifier.TextClassifier;
import app.belsavio.data.db.Session;
import com.sun.net.httpserver.HttpServer;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import kotlinx.coroutines.GlobalScope;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TaskLambdaTest {

    /**
     * The result is cast by callers, so each body used through this helper returns its value
     * without suspending.
     */
    private static Object run(Object receiver, int label) {
        return new TaskLambda(receiver, null, label).invoke(GlobalScope.INSTANCE, null);
    }

    @Test
    public void updateCheckComparesPublishedVersionCode() throws Exception {
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/version.json", exchange -> {
            // A published version code of 3.
            byte[] body = "{\"versionCode\":3,\"notes\":\"x\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        try {
            // Points the check at the local server. The finally block clears it, so later tests
            // see no override.
            System.setProperty("belsavio.version.url", base + "/version.json");
            assertEquals(3, ((UpdateAvailable) run(new LazyHolder(), 9)).getVersion().versionCode);
            System.setProperty("belsavio.version.url", base + "/missing.json");
            // HttpServer answers 404 for a path without a context. The check reports that as an
            // UpdateCheckFailed equal to one built from "HTTP 404".
            assertEquals(new UpdateCheckFailed("HTTP 404"), run(new LazyHolder(), 9));
        } finally {
            System.clearProperty("belsavio.version.url");
            server.stop(0);
        }
    }

    @Test
    public void deletingAudioReportsWhetherAFileWentAway() throws Exception {
        File audio = File.createTempFile("session", ".wav");
        // Only the audio path matters for label 6. It points at a real temporary file.
        Session session = new Session(1L, 0L, null, RecordMode.REALTIME, AudioSource.DEFAULT, audio.getPath(), 0L,
                SessionStatus.DONE);
        // TRUE when the file existed and was removed. The second call gives FALSE because the file
        // is already gone.
        assertEquals(Boolean.TRUE, run(session, 6));
        assertFalse(audio.exists());
        assertEquals(Boolean.FALSE, run(session, 6));
    }

    @Test
    public void failedResumeValueIsRethrownBeforeTheBodyRuns() {
        CounterHolder holder = new CounterHolder();
        try {
            // A FailureResult passed as the resume value is rethrown before the body runs, so the
            // counter stays at 0.
            new TaskLambda(holder, null, 2).invokeSuspend(new FailureResult(new IllegalStateException("cancelled")));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(0, holder.counter.get());
        }
        // A normal invoke, with an empty CollectorScope, runs the body once.
        new TaskLambda(holder, null, 2).invoke(new CollectorScope() {}, null);
        assertEquals(1, holder.counter.get());
    }

    @Test
    public void classifierSessionIsKeptByItsHolder() {
        TextClassifierHolder holder = new TextClassifierHolder(RuntimeEnvironment.getApplication(), ClassifierWidgetType.TEXT_VIEW);
        // Label 3 returns the classifier it creates and stores the same instance in the holder.
        TextClassifier classifier = (TextClassifier) run(holder, 3);
        assertSame(classifier, holder.classifier);
        assertTrue(classifier != null);
    }
}
