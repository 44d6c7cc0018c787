package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * Numbers the values emitted through it: ids.counter gives each emission its number, and events
 * passes a Notification of an emission on to whoever collects events.flow.
 */
public final class EventBus {
    public final Ids ids = new Ids();
    public final Outbox events = new Outbox();

    // The bus keeps its state in itself.
    public EventBus state() {
        return this;
    }

    public static final class Ids {
        public final Number counter = new AtomicInteger();
    }

    public static final class Outbox {
        public final MutableSharedFlow<Notification> flow = SharedFlowKt.MutableSharedFlow(0, 64, BufferOverflow.DROP_OLDEST);

        public void post(Notification notification) {
            flow.tryEmit(notification);
        }
    }
}
