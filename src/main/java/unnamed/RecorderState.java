/*
 * Holds an immutable snapshot of a recorder: its phase, session id, record mode, route name,
 * elapsed time, level, segment list, partial text, loading flag and error message. Updates go
 * through copy, which builds a new instance and uses a bitmask to choose which fields keep their
 * old values. equals, hashCode and toString cover all ten fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RecorderState {

    public final RecorderPhase phase;
    public final Long sessionId;
    public final RecordMode mode;
    public final String routeName;
    public final long elapsedMs;
    public final float level;
    public final List segments;
    public final String partial;
    public final boolean asrLoading;
    public final String error;

    public RecorderState(RecorderPhase phase, Long sessionId, RecordMode mode, String routeName, long elapsedMs, float level, List segments, String partial, boolean asrLoading, String error) {
        // Dereferences phase so that a null phase fails at once with NullPointerException; the
        // other fields are stored unchecked.
        phase.getClass();
        this.phase = phase;
        this.sessionId = sessionId;
        this.mode = mode;
        this.routeName = routeName;
        this.elapsedMs = elapsedMs;
        this.level = level;
        this.segments = segments;
        this.partial = partial;
        this.asrLoading = asrLoading;
        this.error = error;
    }

    /**
     * Builds a default state: REALTIME mode, no session or route, zero time and level, empty
     * segments and partial text, not loading. Bit 1 chooses IDLE over STARTING, and bit 0x200
     * clears the permission error. Mask 0x201 gives an idle state with no error, while mask 0
     * gives STARTING with the permission message.
     */
    public RecorderState(int mask) {
        this((mask & 1) != 0 ? RecorderPhase.IDLE : RecorderPhase.STARTING, null, RecordMode.REALTIME, null, 0L, 0F, CollectionsKt.emptyList(), "", false, ((mask & 0x200) != 0) ? null : "Microphone permission is required");
    }

    // Fields whose bit is set in mask keep the value from state.
    public static RecorderState copy(RecorderState state, RecorderPhase phase, Long sessionId, RecordMode mode, String routeName, long elapsedMs, float level, ArrayList segments, String partial, boolean asrLoading, String error, int mask) {
        // Bits follow field order, from 1 for phase up to 0x200 for error; for example, mask 0x3FE
        // keeps everything from state except phase, which takes the argument.
        RecorderPhase newPhase = ((mask & 1) != 0) ? state.phase : phase;
        Long newSessionId = ((mask & 2) != 0) ? state.sessionId : sessionId;
        RecordMode newMode = ((mask & 4) != 0) ? state.mode : mode;
        String newRouteName = ((mask & 8) != 0) ? state.routeName : routeName;
        long newElapsedMs = ((mask & 16) != 0) ? state.elapsedMs : elapsedMs;
        float newLevel = ((mask & 32) != 0) ? state.level : level;
        List newSegments = ((mask & 64) != 0) ? state.segments : segments;
        String newPartial = ((mask & 0x80) != 0) ? state.partial : partial;
        boolean newAsrLoading = ((mask & 0x100) != 0) ? state.asrLoading : asrLoading;
        String newError = ((mask & 0x200) != 0) ? state.error : error;
        return new RecorderState(newPhase, newSessionId, newMode, newRouteName, newElapsedMs, newLevel, newSegments, newPartial, newAsrLoading, newError);
    }

    @Override
    public final boolean equals(Object o) {
        if(this == o) {
            return true;
        }

        if(!(o instanceof RecorderState)) {
            return false;
        }

        // Every field is compared: enums by identity, level with Float.compare so that NaN equals
        // NaN but 0.0F and -0.0F differ, and the rest by value with the null-aware areEqual.
        if(this.phase != ((RecorderState)o).phase) {
            return false;
        }

        if(!CollectionUtils.areEqual(this.sessionId, ((RecorderState)o).sessionId)) {
            return false;
        }

        if(this.mode != ((RecorderState)o).mode) {
            return false;
        }

        if(!CollectionUtils.areEqual(this.routeName, ((RecorderState)o).routeName)) {
            return false;
        }

        if(this.elapsedMs != ((RecorderState)o).elapsedMs) {
            return false;
        }

        if(Float.compare(this.level, ((RecorderState)o).level) != 0) {
            return false;
        }

        if(!CollectionUtils.areEqual(this.segments, ((RecorderState)o).segments)) {
            return false;
        }

        if(!CollectionUtils.areEqual(this.partial, ((RecorderState)o).partial)) {
            return false;
        }

        if(this.asrLoading != ((RecorderState)o).asrLoading) {
            return false;
        }

        if(!CollectionUtils.areEqual(this.error, ((RecorderState)o).error)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // mode and segments are dereferenced here, so both must be non-null; a null sessionId,
        // routeName or error hashes as 0.
        int phaseHash = this.phase.hashCode();
        Long session = this.sessionId;
        int sessionHash = session == null ? 0 : session.hashCode();
        int modeHash = this.mode.hashCode();
        int routeHash = this.routeName == null ? 0 : this.routeName.hashCode();
        // Folds the fields in declaration order with multiplier 31 (0x1F), mixes elapsedMs, level,
        // partial and asrLoading through HashUtils, and adds the error hash last.
        return HashUtils.mixBoolean(HashUtils.mixString(this.partial, ((this.segments.hashCode() + HashUtils.mixFloat(HashUtils.mixLong(this.elapsedMs, ((modeHash + (phaseHash * 0x1F + sessionHash) * 0x1F) * 0x1F + routeHash) * 0x1F, 0x1F), 0x1F, this.level)) * 0x1F), 0x1F), 0x1F, this.asrLoading) + (this.error == null ? 0 : this.error.hashCode());
    }

    @Override
    public final String toString() {
        // Lists all ten fields in declaration order, printing nulls as null.
        return "RecorderState(phase=" + this.phase + ", sessionId=" + this.sessionId + ", mode=" + this.mode + ", routeName=" + this.routeName + ", elapsedMs=" + this.elapsedMs + ", level=" + this.level + ", segments=" + this.segments + ", partial=" + this.partial + ", asrLoading=" + this.asrLoading + ", error=" + this.error + ")";
    }
}
