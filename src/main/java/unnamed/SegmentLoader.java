/*
 * Coroutine body for transcript work on one id, with kind choosing the job. Kinds 0 and 1 delete
 * the transcript file, kind 2 parses it into numbered Segment rows, and kind 3 dispatches the id
 * through a session's subscription. invoke and create copy kind, owner and id into a fresh
 * instance. invokeSuspend then does the whole job in one pass with no suspension point.
 */
package unnamed;

import app.belsavio.data.db.Segment;

import java.io.File;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.Charsets;
import kotlinx.coroutines.CoroutineScope;

public final class SegmentLoader extends ContinuationImpl implements Suspend2Function {
    /**
     * Kinds 0 to 2 come from the four-argument constructor, and kind 3 comes only from the
     * two-argument one.
     */
    public final int kind;
    /**
     * Holds a SessionRepository for kinds 0 to 2. For kind 3 it stays unset until invoke or create
     * stores the receiver, a SessionHandle, here.
     */
    public Object owner;
    public final long id;

    public SegmentLoader(SessionRepository repository, long id, ContinuationCallback continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.owner = repository;
        this.id = id;
    }

    public SegmentLoader(long id, ContinuationCallback continuation) {
        super(2, continuation);
        this.kind = 3;
        this.id = id;
    }

    @Override
    public final Object invoke(Object receiver, Object continuation) {
        switch (this.kind) {
            case 0: {
                CoroutineScope coroutineScope = (CoroutineScope)receiver;
                SegmentLoader loader = new SegmentLoader((SessionRepository) this.owner, this.id, (ContinuationCallback)continuation, 0);
                return loader.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope)receiver;
                SegmentLoader loader = new SegmentLoader((SessionRepository) this.owner, this.id, (ContinuationCallback)continuation, 1);
                return loader.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                CoroutineScope coroutineScope = (CoroutineScope)receiver;
                SegmentLoader loader = new SegmentLoader((SessionRepository) this.owner, this.id, (ContinuationCallback)continuation, 2);
                return loader.invokeSuspend(Unit.INSTANCE);
            }
            default: {
                SessionHandle sessionHandle = (SessionHandle)receiver;
                SegmentLoader loader = new SegmentLoader(this.id, (ContinuationCallback)continuation);
                loader.owner = sessionHandle;
                loader.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final ContinuationCallback create(ContinuationCallback continuation, Object receiver) {
        switch (this.kind) {
            case 0: return new SegmentLoader((SessionRepository) this.owner, this.id, continuation, 0);
            case 1: return new SegmentLoader((SessionRepository) this.owner, this.id, continuation, 1);
            case 2: return new SegmentLoader((SessionRepository) this.owner, this.id, continuation, 2);
            default: {
                SegmentLoader loader = new SegmentLoader(this.id, continuation);
                loader.owner = receiver;
                return loader;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                // Returns the boxed result of File.delete, which is true only when the file was
                // removed and false for a missing file.
                CoroutineUtils.throwOnFailure(result);
                File file = ((SessionRepository) this.owner).getTranscriptFile(this.id);
                return file.delete();
            }
            case 1: {
                CoroutineUtils.throwOnFailure(result);
                File file = ((SessionRepository) this.owner).getTranscriptFile(this.id);
                return file.delete();
            }
            case 2: {
                CoroutineUtils.throwOnFailure(result);
                File file = ((SessionRepository) this.owner).getTranscriptFile(this.id);
                List segments;
                // A missing transcript yields an empty list rather than an error.
                if (file.exists()) {
                    Charset encoding = Charsets.UTF_8;
                    // The whole file is read as UTF-8, then passed through LineSource and a
                    // mapping, a filtering and a second mapping stage, and the result is collected
                    // into chapterList.
                    String text = FilesKt.readText(file, encoding);
                    LineSource lines = new LineSource(2, text);
                    MappingFunction mapper = new MappingFunction(28);
                    MappedSequence chapters = new MappedSequence(lines, mapper, 1);
                    MappingFunction mapper2 = new MappingFunction(7);
                    FilteredSequence filtered = new FilteredSequence(chapters, mapper2, 1);
                    MappingFunction mapper3 = new MappingFunction(29);
                    List chapterList = SequencesKt.toList(new MappedSequence(filtered, mapper3, 1));
                    ArrayList segments0 = new ArrayList(CollectionUtils.sizeOrDefault(chapterList, 10));
                    int index = 0;
                    for (Object chapterObj : chapterList) {
                        int idx = index + 1;
                        long startOffset;
                        String label;
                        long endOffset;
                        long nextOffset;
                        // index turns negative only after int overflow, and that case goes to
                        // CollectionUtils.throwIndexOverflow.
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        Marker chapter = (Marker) chapterObj;
                        // Each marker needs a Number offset and a String label, or these casts
                        // throw ClassCastException.
                        startOffset = ((Number) chapter.offset).longValue();
                        label = (String) chapter.label;
                        // Example: offsets 0, 120 and 300 give segments numbered 1 to 3 with spans
                        // 0 to 120, 120 to 300 and 300 to 300.
                        long sequenceNum = 1L + index;
                        // the last segment ends where it starts
                        Marker nextChapter = (Marker) CollectionsKt.getOrNull(chapterList, idx);
                        nextOffset = nextChapter != null ? ((Number) nextChapter.offset).longValue() : startOffset;
                        endOffset = nextOffset;
                        segments0.add(new Segment(sequenceNum, this.id, startOffset, endOffset, label));
                        index = idx;
                    }
                    segments = segments0;
                } else {
                    segments = CollectionsKt.emptyList();
                }
                return segments;
            }
            default: {
                CoroutineUtils.throwOnFailure(result);
                SessionHandle handle = (SessionHandle)this.owner;
                Subscription subscription = handle.subscription;
                subscription.dispatch(subscription.key, this.id, 1);
                return Unit.INSTANCE;
            }
        }
    }
}
