/*
 * One suspend-lambda class holds ten bodies, and kind picks which one runs: swapping a running
 * job, mapping a session snapshot, comparing result priorities, downloading and unpacking a speech
 * model, saving and loading the sessions JSON file, running a block on the caller's dispatcher and
 * waiting for it, and storing a mode, source or byte array in preferences. invoke calls create to
 * build a fresh instance with the same kind and captured object, with the call's argument in
 * receiver. It then runs invokeSuspend on that copy. kind and captured are fixed when an instance
 * is built, while receiver changes per copy. For kinds 3, 4, 7, 8 and 9, invoke ignores the body's
 * return value and returns Unit.
 */
package unnamed;

import android.util.Base64;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.text.Charsets;
import kotlinx.coroutines.sync.Mutex;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

public final class TranscriptStoreCoroutine extends SuspendBlock implements Suspend2Function {
   /**
    * Values 0 to 8 select their own cases, and any other value falls through to the body that
    * stores bytes in preferences.
    */
   public final int kind;
   /**
    * Holds the argument of the current call; for kind 4 it holds the repository set by the
    * constructor instead.
    */
   public Object receiver;
   /**
    * Per-kind object set at construction: a JobHolder, Function1, ResultBase, ModelDownload,
    * SessionStore, SessionRepository, Suspend2Function, RecordMode, AudioSource or byte array, in
    * kind order 0 to 9.
    */
   public final Object captured;

   /**
    * Builds the kind 4 body, which writes store to the repository's sessions file.
    */
   public TranscriptStoreCoroutine(SessionRepository repository, SessionStore store, ContinuationCallback continuation) {
      super(2, continuation);
      this.kind = 4;
      this.receiver = repository;
      this.captured = store;
   }

   @Override
   public final Object invoke(Object value, Object continuation) {
      int kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch (kind) {
         case 0: {
            TaskScope scope = (TaskScope)value;
            return ((TranscriptStoreCoroutine)create((ContinuationCallback)continuation, scope)).invokeSuspend(unit);
         }
         case 1: {
            SessionSource source = (SessionSource)value;
            return ((TranscriptStoreCoroutine)create((ContinuationCallback)continuation, source)).invokeSuspend(unit);
         }
         case 2: {
            ResultBase current = (ResultBase)value;
            return ((TranscriptStoreCoroutine)create((ContinuationCallback)continuation, current)).invokeSuspend(unit);
         }
         case 3: {
            TaskScope scope = (TaskScope)value;
            ((TranscriptStoreCoroutine)create((ContinuationCallback)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
         case 4: {
            TaskScope scope = (TaskScope)value;
            ((TranscriptStoreCoroutine)create((ContinuationCallback)continuation, scope)).invokeSuspend(unit);
            return unit;
         }
         case 5: {
            TaskScope scope = (TaskScope)value;
            return ((TranscriptStoreCoroutine)create((ContinuationCallback)continuation, scope)).invokeSuspend(unit);
         }
         case 6: {
            TaskScope scope = (TaskScope)value;
            return ((TranscriptStoreCoroutine)create((ContinuationCallback)continuation, scope)).invokeSuspend(unit);
         }
         case 7: {
            PreferenceEditor editor = (PreferenceEditor)value;
            ((TranscriptStoreCoroutine)create((ContinuationCallback)continuation, editor)).invokeSuspend(unit);
            return unit;
         }
         case 8: {
            PreferenceEditor editor = (PreferenceEditor)value;
            ((TranscriptStoreCoroutine)create((ContinuationCallback)continuation, editor)).invokeSuspend(unit);
            return unit;
         }
         default: {
            PreferenceEditor editor = (PreferenceEditor)value;
            ((TranscriptStoreCoroutine)create((ContinuationCallback)continuation, editor)).invokeSuspend(unit);
            return unit;
         }
      }
   }

   @Override
   public final ContinuationCallback create(ContinuationCallback continuation, Object value) {
      int kind = this.kind;
      Object captured = this.captured;
      switch (kind) {
         case 0: {
            TranscriptStoreCoroutine copy = new TranscriptStoreCoroutine((JobHolder)captured, continuation, 0);
            copy.receiver = value;
            return copy;
         }
         case 1: {
            TranscriptStoreCoroutine copy = new TranscriptStoreCoroutine(continuation, (Function1)captured);
            copy.receiver = value;
            return copy;
         }
         case 2: {
            TranscriptStoreCoroutine copy = new TranscriptStoreCoroutine((ResultBase)captured, continuation, 2);
            copy.receiver = value;
            return copy;
         }
         case 3: {
            TranscriptStoreCoroutine copy = new TranscriptStoreCoroutine((ModelDownload)captured, continuation, 3);
            copy.receiver = value;
            return copy;
         }
         case 4:
            return new TranscriptStoreCoroutine((SessionRepository)this.receiver, (SessionStore)captured, continuation);
         case 5: {
            TranscriptStoreCoroutine copy = new TranscriptStoreCoroutine((SessionRepository)captured, continuation, 5);
            copy.receiver = value;
            return copy;
         }
         case 6: {
            TranscriptStoreCoroutine copy = new TranscriptStoreCoroutine((Suspend2Function)captured, continuation, 6);
            copy.receiver = value;
            return copy;
         }
         case 7: {
            TranscriptStoreCoroutine copy = new TranscriptStoreCoroutine((RecordMode)captured, continuation, 7);
            copy.receiver = value;
            return copy;
         }
         case 8: {
            TranscriptStoreCoroutine copy = new TranscriptStoreCoroutine((AudioSource)captured, continuation, 8);
            copy.receiver = value;
            return copy;
         }
         default: {
            TranscriptStoreCoroutine copy = new TranscriptStoreCoroutine((byte[])captured, continuation, 9);
            copy.receiver = value;
            return copy;
         }
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         int kind = this.kind;
         switch (kind) {
            case 0: {
               CoroutineSupport.throwOnFailure(result);
               TaskScope scope = (TaskScope)this.receiver;
               JobHolder holder = (JobHolder)this.captured;
               // Takes the previous job out of the shared slot and leaves it empty, then launches
               // a new task that is given that previous job.
               ParentJob previous = (ParentJob)holder.jobRef.getAndSet(null);
               AtomicReference jobRef = holder.jobRef;
               LaunchedJob job = Builders.launch(scope, null, null, new SuspendTask(previous, holder, null, 13), 3);
               // The new job is stored only if the slot is still empty. If another call filled it
               // first, the result is false. If the swap failed but the slot reads null again, the
               // loop retries. With two racing calls, the first stores its job and gets true, and
               // the second gets false.
               while (true) {
                  boolean stored;
                  if (jobRef.compareAndSet(null, job)) {
                     stored = true;
                  } else {
                     if (jobRef.get() == null) {
                        continue;
                     }
                     stored = false;
                  }
                  return stored;
               }
            }
            case 1: {
               CoroutineSupport.throwOnFailure(result);
               SessionSource source = (SessionSource)this.receiver;
               // The result is whatever the captured function returns for a fresh snapshot of the
               // source.
               SessionSnapshot snapshot = ((SessionSourceImpl)source).snapshot();
               return ((Function1)this.captured).invoke(snapshot);
            }
            case 2: {
               CoroutineSupport.throwOnFailure(result);
               ResultBase current = (ResultBase)this.receiver;
               // True only for a SuccessResult whose priority is at most the captured one; for
               // example, 2 against 3 gives true, 3 against 2 gives false, and any other result
               // type gives false.
               return current instanceof SuccessResult && current.priority <= ((ResultBase)this.captured).priority;
            }
            case 3: {
               Unit unit = Unit.INSTANCE;
               TaskScope scope = (TaskScope)this.receiver;
               CoroutineSupport.throwOnFailure(result);
               ModelDownload download = (ModelDownload)this.captured;
               File cacheDir = download.cacheDir;
               File modelDir = download.modelDir;
               ObservableState state = download.state;
               Mutex mutex = download.mutex;
               // tryLock does not wait: if another download holds the mutex, this call returns
               // Unit right away and does nothing.
               if (mutex.tryLock(null)) {
                  try {
                     try {
                        state.updateState(null, new Progress(0L, -1L));
                        // Files are unpacked into a separate partial directory in the cache, and
                        // leftovers from an earlier attempt are cleared first, so modelDir is
                        // replaced only once every file is present.
                        File partialDir = new File(cacheDir, "sherpa-onnx-streaming-zipformer-en-20M-2023-02-17.partial");
                        FileSupport.deleteRecursively(partialDir);
                        partialDir.mkdirs();
                        File[] files = new File[4];
                        files[0] = new File(modelDir, "encoder-epoch-99-avg-1.int8.onnx");
                        files[1] = new File(modelDir, "decoder-epoch-99-avg-1.int8.onnx");
                        files[2] = new File(modelDir, "joiner-epoch-99-avg-1.int8.onnx");
                        files[3] = new File(modelDir, "tokens.txt");
                        Iterable modelFiles = ArraysKt.asIterable(files);
                        // The expected set holds just the four bare file names; archive entries
                        // with any other name are skipped.
                        int capacity = CollectionsKt.collectionSizeOrDefault(modelFiles, 10);
                        ArrayList fileNames = new ArrayList<>(capacity);
                        Iterator iterator = modelFiles.iterator();
                        while (iterator.hasNext()) {
                           fileNames.add(((File)iterator.next()).getName());
                        }

                        Set expected = CollectionsKt.toSet(fileNames);
                        // The system property belsavio.model.url overrides the default archive
                        // address.
                        URLConnection urlConnection = new URL(System.getProperty("belsavio.model.url", "https://github.com/k2-fsa/sherpa-onnx/releases/download/asr-models/sherpa-onnx-streaming-zipformer-en-20M-2023-02-17.tar.bz2"))
                              .openConnection();
                        HttpURLConnection connection = (HttpURLConnection)urlConnection;
                        connection.setInstanceFollowRedirects(true);
                        connection.setConnectTimeout(15000);
                        connection.setReadTimeout(30000);

                        try {
                           // Any status other than 200 throws, and the catch below turns it into a
                           // DownloadFailed state.
                           if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                              throw new IllegalStateException("Download failed: HTTP " + connection.getResponseCode());
                           }

                           // HttpURLConnection gives -1 here when the server sends no length; the
                           // value goes to the progress callback as it is.
                           long contentLength = connection.getContentLengthLong();
                           InputStream input = connection.getInputStream();
                           BufferedInputStream buffered;
                           if (input instanceof BufferedInputStream) {
                              buffered = (BufferedInputStream)input;
                           } else {
                              buffered = new BufferedInputStream(input, 65536);
                           }

                           // Bytes are counted as they arrive from the network, before
                           // decompression, so progress is measured against contentLength and not
                           // against the unpacked size.
                           ProgressCallback progress = new ProgressCallback(download, contentLength, 1);
                           CountingInputStream counting = new CountingInputStream(buffered, progress);
                           DecompressingStream decompressed = new DecompressingStream(counting);
                           ArchiveInputStream archive = new ArchiveInputStream(decompressed);
                           try {
                              while (true) {
                                 // Checked before each entry, so cancelling the scope stops the
                                 // download between entries and the CancellationException reaches
                                 // the outer catch.
                                 CoroutineSupport.ensureActive(scope.getContext());
                                 ArchiveEntry entry = archive.nextEntry();
                                 if (entry == null) {
                                    break;
                                 }

                                 // Entries are matched by their file name only, ignoring archive folders.
                                 String name = entry.name;
                                 // For example, "dir/sub/tokens.txt" has its last slash at index
                                 // 7, and substring from 8 leaves "tokens.txt".
                                 int slash = name.lastIndexOf('/');
                                 if (slash != -1) {
                                    slash++;
                                    name = name.substring(slash, name.length());
                                 }

                                 if (entry.isDirectory()) {
                                    continue;
                                 }
                                 if (!expected.contains(name)) {
                                    continue;
                                 }

                                 // Each match is written to the partial directory under its bare
                                 // name; a later entry with the same name overwrites the earlier
                                 // file.
                                 FileOutputStream out = new FileOutputStream(new File(partialDir, name));
                                 try {
                                    byte[] buffer = new byte[65536];
                                    // Copies the entry in 64 KiB chunks until read returns a
                                    // negative count.
                                    for (int read = archive.read(buffer); read >= 0; read = archive.read(buffer)) {
                                       out.write(buffer, 0, read);
                                    }
                                 } catch (Throwable t) {
                                    // closeFinally closes the stream and keeps t as the exception
                                    // that is thrown.
                                    Closeables.closeFinally(out, t);
                                    throw t;
                                 }
                                 out.close();
                              }
                           } catch (Throwable t) {
                              Closeables.closeFinally(archive, t);
                              throw t;
                           }
                           archive.close();
                        } catch (Throwable t) {
                           // The connection is closed on both paths: here before rethrowing, and
                           // right after the try on success.
                           connection.disconnect();
                           throw t;
                        }

                        connection.disconnect();
                        // Each expected file must exist and be non-empty after extraction. If only
                        // tokens.txt is absent, for example, the message becomes "Archive is
                        // missing: tokens.txt".
                        ArrayList missing = new ArrayList<>();
                        for (Object entryName : (Iterable)expected) {
                           File extracted = new File(partialDir, (String)entryName);
                           if (extracted.isFile() && extracted.length() > 0L) {
                              continue;
                           }
                           missing.add(entryName);
                        }

                        if (!missing.isEmpty()) {
                           throw new IllegalStateException("Archive is missing: " + CollectionsKt.joinToString(missing, ", ", "", "", -1, "...", null));
                        }

                        // The old model is deleted before the rename, so a failed rename leaves no
                        // model in place and is reported as a failure.
                        FileSupport.deleteRecursively(modelDir);
                        if (!partialDir.renameTo(modelDir)) {
                           throw new IllegalStateException("Could not move model into place");
                        }

                        state.updateState(null, DownloadComplete.INSTANCE);
                     } catch (Exception failure) {
                        FileSupport.deleteRecursively(new File(cacheDir, "sherpa-onnx-streaming-zipformer-en-20M-2023-02-17.partial"));
                        String message = failure.getMessage();
                        if (message == null) {
                           message = failure.getClass().getSimpleName();
                        }
                        state.updateState(null, new DownloadFailed(message));
                        // A cancelled download is reported too, then the cancellation goes on.
                        if (failure instanceof CancellationException) {
                           throw (CancellationException)failure;
                        }
                     }
                  } finally {
                     // Unlocking in finally lets a later call start a new download after this one
                     // fails.
                     mutex.unlock(null);
                  }
               }
               return unit;
            }
            case 4: {
               CoroutineSupport.throwOnFailure(result);
               SessionRepository repository = (SessionRepository)this.receiver;
               // The store is encoded to JSON and written to sessions.json.tmp first, then renamed
               // to sessions.json.
               File dir = new File(repository.context.getFilesDir(), "transcripts");
               dir.mkdirs();
               File tmp = new File(dir, "sessions.json.tmp");
               Json json = repository.json;
               KSerializer serializer = (KSerializer)SessionStore.Companion.serializer();
               SessionStore store = (SessionStore)this.captured;
               String text = json.encodeToString(serializer, store);

               Charset charset = Charsets.UTF_8;
               FileOutputStream out = new FileOutputStream(tmp);
               try {
                  // The JSON text is written as UTF-8, the same charset the loader in kind 5 reads
                  // through readText.
                  FileSupport.writeText(out, text, charset);
               } catch (Throwable t) {
                  Closeables.closeFinally(out, t);
                  throw t;
               }
               out.close();

               // Replace the old file when a plain rename is refused.
               File targetDir = new File(repository.context.getFilesDir(), "transcripts");
               targetDir.mkdirs();
               // If the rename is refused, the old sessions.json is deleted and the rename is
               // tried once more.
               if (!tmp.renameTo(new File(targetDir, "sessions.json"))) {
                  File staleDir = new File(repository.context.getFilesDir(), "transcripts");
                  staleDir.mkdirs();
                  new File(staleDir, "sessions.json").delete();
                  File retryDir = new File(repository.context.getFilesDir(), "transcripts");
                  retryDir.mkdirs();
                  tmp.renameTo(new File(retryDir, "sessions.json"));
               }
               return Unit.INSTANCE;
            }
            case 5: {
               // Loads the sessions file. A missing file gives an empty store, and so does an
               // unreadable one, after a warning is logged. The store that results is put in the
               // repository cache and returned.
               TaskScope scope = (TaskScope)this.receiver;
               CoroutineSupport.throwOnFailure(result);
               SessionRepository repository = (SessionRepository)this.captured;
               File dir = new File(repository.context.getFilesDir(), "transcripts");
               dir.mkdirs();
               File file = new File(dir, "sessions.json");
               SessionStore store;
               if (file.exists()) {
                  Object decoded;
                  try {
                     // Read and decode failures are caught and wrapped in a FailureResult instead
                     // of being thrown, so a corrupt file never stops the load.
                     decoded = (SessionStore)repository.json.decodeFromString((KSerializer)SessionStore.Companion.serializer(), FileSupport.readText(file));
                  } catch (Throwable t) {
                     decoded = new FailureResult(t);
                  }

                  Throwable error = ResultSupport.exceptionOrNull(decoded);
                  if (error != null) {
                     Log.w("BelsavioPlainStore", "sessions.json unreadable, starting empty", error);
                  }

                  SessionStore empty = new SessionStore();
                  store = (SessionStore)(decoded instanceof FailureResult ? empty : decoded);
               } else {
                  store = new SessionStore();
               }

               repository.cache.set(store);
               return store;
            }
            case 6: {
               CoroutineSupport.throwOnFailure(result);
               // Runs the captured block as a new job on the dispatcher taken from the caller's
               // context, then blocks the current thread until the job's deferred result is done.
               TaskContext context = ((TaskScope)this.receiver).getContext();
               ContextKeys key = ContextKeys.DISPATCHER;
               ContextElement element = context.get(key);
               TaskDispatcher dispatcher = (TaskDispatcher)element;
               DeferredResult deferred = CoroutineSupport.newDeferred();
               StartMode start = StartMode.UNDISPATCHED;
               Suspend2Function block = (Suspend2Function)this.captured;
               SuspendTask task = new SuspendTask(deferred, block, null, 25);
               TaskContext combined = ContextFactory.combine(RootContext.INSTANCE, dispatcher, true);
               DefaultDispatcher defaultDispatcher = DispatcherProvider.DEFAULT;
               // The default dispatcher is added only when the combined context is not that
               // dispatcher and has no dispatcher of its own.
               TaskContext jobContext = combined != defaultDispatcher && combined.get(key) == null ? combined.plus(defaultDispatcher) : combined;
               AbstractTask job = new LaunchedJob(jobContext, true);
               // UNDISPATCHED starts the block on the current thread, where it runs until its
               // first suspension.
               job.start(start, job, task);

               Object value = null;
               // While the result is still pending, the thread waits for it on the dispatcher; an
               // interrupt restarts the wait, and a completed wait returns the awaited value.
               while (deferred.getState() instanceof IncompleteState) {
                  try {
                     // Keeps the InterruptedException handler below legal for the compiler.
                     if (false) {
                        throw (InterruptedException)null;
                     }
                     value = BlockingSupport.runOn(dispatcher, new AwaitBlock(deferred, null, 1));
                  } catch (InterruptedException e) {
                     continue;
                  }
                  return value;
               }

               // Reached when the deferred was already done before the loop: a failed state
               // rethrows its cause, and any other state is unboxed into the value.
               Object state = deferred.getState();
               if (!(state instanceof IncompleteState)) {
                  if (state instanceof FailedState) {
                     throw ((FailedState)state).cause;
                  }
                  value = Builders.unboxState(state);
               } else {
                  Errors.illegalState("This job has not completed yet");
               }
               return value;
            }
            case 7: {
               PreferenceEditor editor = (PreferenceEditor)this.receiver;
               CoroutineSupport.throwOnFailure(result);
               // The mode is saved as its enum constant name under the MODE key.
               PreferenceKey key = SettingsKeys.MODE;
               String value = ((RecordMode)this.captured).name();
               editor.put(key, value);
               return Unit.INSTANCE;
            }
            case 8: {
               PreferenceEditor editor = (PreferenceEditor)this.receiver;
               CoroutineSupport.throwOnFailure(result);
               // The audio source is saved as its enum constant name under the SOURCE key.
               PreferenceKey key = SettingsKeys.SOURCE;
               String value = ((AudioSource)this.captured).name();
               editor.put(key, value);
               return Unit.INSTANCE;
            }
            default: {
               PreferenceEditor editor = (PreferenceEditor)this.receiver;
               CoroutineSupport.throwOnFailure(result);
               // The captured bytes are saved as Base64 text under the STORED_BYTES key.
               PreferenceKey key = ByteSettingsKeys.STORED_BYTES;
               // NO_WRAP: the stored string has no line breaks.
               String value = Base64.encodeToString((byte[])this.captured, Base64.NO_WRAP);
               editor.put(key, value);
               return Unit.INSTANCE;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Builds the kind 1 body, which applies function to the snapshot of the source passed to
    * invoke.
    */
   public TranscriptStoreCoroutine(ContinuationCallback continuation, Function1 function) {
      super(2, continuation);
      this.kind = 1;
      this.captured = function;
   }

   /**
    * General constructor: kind picks the body, and captured must have the type that body casts it
    * to.
    */
   public TranscriptStoreCoroutine(Object captured, ContinuationCallback continuation, int kind) {
      super(2, continuation);
      this.kind = kind;
      this.captured = captured;
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
