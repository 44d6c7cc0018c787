/*
 * Runs one of ten small background tasks as a suspend lambda; the label set at construction
 * chooses both the body and the receiver object it acts on. invoke builds a fresh instance through
 * create, which casts the receiver to the type that label expects, and then runs invokeSuspend
 * with Unit. Every body first passes the resume value to CoroutineUtils.throwIfFailure and then
 * acts. The tasks are: running, starting or counting work, opening a text classification session,
 * restoring audio, deleting a session's audio file, building a streaming speech recognizer,
 * calling a function, or checking for an app update over HTTP.
 */
package unnamed;

import android.content.Context;
import android.view.textclassifier.TextClassificationContext;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;

import app.belsavio.data.db.Session;
import app.belsavio.service.RecordingService;

import com.k2fsa.sherpa.onnx.EndpointConfig;
import com.k2fsa.sherpa.onnx.EndpointRule;
import com.k2fsa.sherpa.onnx.FeatureConfig;
import com.k2fsa.sherpa.onnx.OnlineModelConfig;
import com.k2fsa.sherpa.onnx.OnlineRecognizer;
import com.k2fsa.sherpa.onnx.OnlineRecognizerConfig;
import com.k2fsa.sherpa.onnx.OnlineTransducerModelConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;

import kotlin.Unit;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.serialization.DeserializationStrategy;

public final class TaskLambda extends ContinuationImpl implements Suspend2Function {
    /**
     * Chooses the receiver type in create and the body in invokeSuspend. create rebuilds any label
     * outside 0 to 8 as label 9, which runs the update check.
     */
    public final int label;
    /**
     * The object each body acts on. Its runtime type must match the label, because create and
     * invokeSuspend cast it without checking and a mismatch throws ClassCastException.
     */
    public final Object receiver;

    public TaskLambda(Object obj, ContinuationCallback continuationCallback, int i) {
        super(2, continuationCallback);
        this.label = i;
        this.receiver = obj;
    }

    /**
     * A copy made by create runs the body, so this instance's receiver and label are reused while
     * the caller's continuation comes from obj2.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.label;
        Unit unitValue = Unit.INSTANCE;
        // Labels 3, 6, 7 and 9 return the body's result. The other labels discard it and return
        // Unit.
        switch (i) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) obj;
                ((TaskLambda) create((ContinuationCallback) obj2, coroutineScope)).invokeSuspend(unitValue);
                break;
            case 1:
                CollectorScope collectorScope = (CollectorScope) obj;
                ((TaskLambda) create((ContinuationCallback) obj2, collectorScope)).invokeSuspend(unitValue);
                break;
            case 2:
                CollectorScope collectorScope2 = (CollectorScope) obj;
                ((TaskLambda) create((ContinuationCallback) obj2, collectorScope2)).invokeSuspend(unitValue);
                break;
            case 3:
                return ((TaskLambda) create((ContinuationCallback) obj2, (CoroutineScope) obj)).invokeSuspend(unitValue);
            case 4:
                CoroutineScope coroutineScope4 = (CoroutineScope) obj;
                ((TaskLambda) create((ContinuationCallback) obj2, coroutineScope4)).invokeSuspend(unitValue);
                break;
            case 5:
                CoroutineScope coroutineScope5 = (CoroutineScope) obj;
                ((TaskLambda) create((ContinuationCallback) obj2, coroutineScope5)).invokeSuspend(unitValue);
                break;
            case 6:
                CoroutineScope coroutineScope6 = (CoroutineScope) obj;
                return ((TaskLambda) create((ContinuationCallback) obj2, coroutineScope6)).invokeSuspend(unitValue);
            case 7:
                CoroutineScope coroutineScope7 = (CoroutineScope) obj;
                return ((TaskLambda) create((ContinuationCallback) obj2, coroutineScope7)).invokeSuspend(unitValue);
            case 8:
                CoroutineScope coroutineScope8 = (CoroutineScope) obj;
                ((TaskLambda) create((ContinuationCallback) obj2, coroutineScope8)).invokeSuspend(unitValue);
                break;
            default:
                CoroutineScope coroutineScope9 = (CoroutineScope) obj;
                return ((TaskLambda) create((ContinuationCallback) obj2, coroutineScope9)).invokeSuspend(unitValue);
        }
        return unitValue;
    }

    /**
     * Returns a new instance with the same receiver and the given continuation, and does not store
     * the obj argument (the scope). The receiver cast here is the first place a wrong type for the
     * label fails.
     */
    @Override
    public final ContinuationCallback create(ContinuationCallback continuationCallback, Object obj) {
        int i = this.label;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                return new TaskLambda((PendingTask) obj2, continuationCallback, 0);
            case 1:
                return new TaskLambda((CoroutineJob) obj2, continuationCallback, 1);
            case 2:
                return new TaskLambda((CounterHolder) obj2, continuationCallback, 2);
            case 3:
                return new TaskLambda((TextClassifierHolder) obj2, continuationCallback, 3);
            case 4:
                return new TaskLambda((RecordingService) obj2, continuationCallback, 4);
            case 5:
                return new TaskLambda((WorkItem) obj2, continuationCallback, 5);
            case 6:
                return new TaskLambda((Session) obj2, continuationCallback, 6);
            case 7:
                return new TaskLambda((RecognizerHolder) obj2, continuationCallback, 7);
            case 8:
                return new TaskLambda((Function0) obj2, continuationCallback, 8);
            default:
                return new TaskLambda((LazyHolder) obj2, continuationCallback, 9);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        TextClassifier textClassifier = null;
        String str;
        Unit unitValue = Unit.INSTANCE;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                CoroutineUtils.throwIfFailure(obj);
                ((PendingTask) obj2).run();
                break;
            case 1:
                CoroutineUtils.throwIfFailure(obj);
                ((CoroutineJob) obj2).start();
                break;
            case 2:
                CoroutineUtils.throwIfFailure(obj);
                ((CounterHolder) obj2).counter.incrementAndGet();
                break;
            case 3:
                CoroutineUtils.throwIfFailure(obj);
                TextClassifierHolder classifierHolder = (TextClassifierHolder) obj2;
                Context context = classifierHolder.context;
                ClassifierWidgetType widgetType = classifierHolder.widgetType;
                // The manager comes from the context's system services. The holder's widget type
                // ordinal picks the widget name: 0 gives edittext, 1 gives textview, and any other
                // ordinal ends in Diagnostics.unreachable.
                TextClassificationManager textClassificationManager = (TextClassificationManager) context.getSystemService(TextClassificationManager.class);
                int ordinal = widgetType.ordinal();
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        Diagnostics.unreachable();
                        return null;
                    }
                    str = "textview";
                } else {
                    str = "edittext";
                }
                // The session context carries the app's package name and the chosen widget name.
                // The created classifier is both cached on the holder and returned as the lambda's
                // result.
                textClassifier = textClassificationManager.createTextClassificationSession(new TextClassificationContext.Builder(context.getPackageName(), str).build());
                classifierHolder.classifier = textClassifier;
                return textClassifier;
            case 4:
                CoroutineUtils.throwIfFailure(obj);
                BluetoothMicSelector bluetoothMicSelector = ((RecordingService) obj2).router;
                // An unset router is reported through throwUninitialized with the name router; the
                // throw after it ends the branch.
                if (bluetoothMicSelector == null) {
                    CollectionUtils.throwUninitialized("router");
                    throw null;
                }
                bluetoothMicSelector.restoreAudio();
                break;
            case 5:
                CoroutineUtils.throwIfFailure(obj);
                WorkItem.runNow((WorkItem) obj2);
                break;
            case 6:
                CoroutineUtils.throwIfFailure(obj);
                // Returns the result of File.delete, so a missing file or a failed delete yields
                // false rather than an exception.
                return Boolean.valueOf(new File(((Session) obj2).getAudioPath()).delete());
            case 7:
                CoroutineUtils.throwIfFailure(obj);
                OnlineRecognizer.Companion.getClass();
                RecognizerHolder recognizerHolder = (RecognizerHolder) obj2;
                FeatureConfig featureConfig = new FeatureConfig(16000, 80, 0.0f, 4, null);
                // The recognizer reads every model file from the model store's directory as an
                // absolute path: an encoder, a decoder, a joiner and a tokens file.
                ModelStore modelStore = recognizerHolder.modelStore;
                modelStore.getClass();
                File modelDir = modelStore.modelDir;
                String encoderPath = new File(modelDir, "encoder-epoch-99-avg-1.int8.onnx").getAbsolutePath();
                encoderPath.getClass();
                String decoderPath = new File(modelDir, "decoder-epoch-99-avg-1.int8.onnx").getAbsolutePath();
                decoderPath.getClass();
                String joinerPath = new File(modelDir, "joiner-epoch-99-avg-1.int8.onnx").getAbsolutePath();
                joinerPath.getClass();
                OnlineTransducerModelConfig onlineTransducerModelConfig = new OnlineTransducerModelConfig(encoderPath, decoderPath, joinerPath, null, 8, null);
                String tokensPath = new File(modelDir, "tokens.txt").getAbsolutePath();
                tokensPath.getClass();
                // The recognizer runs on the cpu provider with greedy_search decoding and three
                // endpoint rules. A new recognizer is built on each run and returned as the
                // result.
                return new OnlineRecognizer(null, new OnlineRecognizerConfig(featureConfig, new OnlineModelConfig(onlineTransducerModelConfig, null, null, null, null, tokensPath, 2, false, "cpu", "zipformer", null, null, 3230, null), null, null, null, new EndpointConfig(new EndpointRule(false, 2.4f, 0.0f), new EndpointRule(true, 1.2f, 0.0f), new EndpointRule(false, 0.0f, 20.0f)), true, "greedy_search", 0, null, 0.0f, null, null, 0.0f, 16156, null), 1, null);
            case 8:
                CoroutineUtils.throwIfFailure(obj);
                ((Function0) obj2).invoke();
                break;
            default:
                CoroutineUtils.throwIfFailure(obj);
                try {
                    // The endpoint comes from a system property and falls back to a built-in
                    // default when the property is unset.
                    URLConnection urlConnection = new URL(System.getProperty("belsavio.version.url", "https://downloads.example/version.json")).openConnection();
                    urlConnection.getClass();
                    // A connection that is not HTTP fails this cast, and the catch below turns
                    // that into an UpdateCheckFailed.
                    HttpURLConnection httpURLConnection = (HttpURLConnection) urlConnection;
                    // Connecting and reading each time out after 10000 ms, and the timeout
                    // exceptions land in the same catch.
                    httpURLConnection.setConnectTimeout(10000);
                    httpURLConnection.setReadTimeout(10000);
                    httpURLConnection.setRequestProperty("Accept", "application/json");
                    try {
                        // Any status other than 200 becomes a failure whose text is HTTP followed
                        // by the code; for example, a 404 yields HTTP 404. getResponseCode is
                        // called a second time to build that text.
                        if (httpURLConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                            str = "HTTP " + httpURLConnection.getResponseCode();
                            return new UpdateCheckFailed(str);
                        }
                        Charset charset = Charsets.UTF_8;
                        InputStream inputStream = httpURLConnection.getInputStream();
                        inputStream.getClass();
                        // The whole body is read as UTF-8 text through an 8192-char buffer and
                        // decoded into VersionInfo by the holder's lazily held decoder.
                        VersionInfo versionInfo = (VersionInfo) ((LazyHolder) obj2).lazyValue.decode((DeserializationStrategy) VersionInfo.Companion.serializer(), TextStreamsKt.readText(new BufferedReader(new InputStreamReader(inputStream, charset), 8192)));
                        // An update is reported only when the published version code exceeds 2.
                        return versionInfo.versionCode > 2 ? new UpdateAvailable(versionInfo) : UpToDate.INSTANCE;
                    } finally {
                        // The connection is disconnected on every exit from the inner try,
                        // including the non-200 return and parse failures.
                        httpURLConnection.disconnect();
                    }
                } catch (Exception e) {
                    // The failure text is the exception's message, or its simple class name when
                    // the message is null; for example, a message-less IOException gives
                    // IOException.
                    String message = e.getMessage();
                    String simpleName = message;
                    if (message == null) {
                        simpleName = e.getClass().getSimpleName();
                    }
                    return new UpdateCheckFailed(simpleName);
                }
        }
        return unitValue;
    }
}
