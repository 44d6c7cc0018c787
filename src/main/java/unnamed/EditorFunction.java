/*
 * Handles three kinds of call for an EditorSession. Kind 0 turns an event into command 7 bound to
 * the session. Kind 1 refreshes the session. Any other kind takes a Line and builds a rectangle
 * around the selection. The rectangle spans from the two handle edges to the tops of the
 * paragraphs holding the mapped start and end offsets. It then renders that rectangle in the given
 * line's coordinates. The result is null when there is no selection or the selection has no line,
 * and Rect.EMPTY when either line is detached.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EditorFunction implements Function1 {
    public final int kind;
    public final EditorSession receiver;

    public EditorFunction(EditorSession session, int i) {
        this.kind = i;
        this.receiver = session;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Event event = (Event) obj;
                // The event is ignored; only the session is bound into the command.
                return new Command(7, receiver);
            }
            case 1: {
                PackedOffset packedOffset = (PackedOffset) obj;
                // The packed offset is ignored; any offset change just triggers a refresh.
                receiver.refresh();
                return Unit.INSTANCE;
            }
            default: {
                Line line = (Line) obj;
                Selection selection = receiver.selection;
                Rect empty = Rect.EMPTY;
                Rect rect;
                // With a missing or detached selection, the rectangle stays EMPTY.
                if (selection != null) {
                    if (selection.detached) {
                        selection = null;
                    }
                    if (selection != null) {
                        OffsetMap mapping = receiver.mapping;
                        long range = receiver.value().range;
                        // The value range holds the start in its high 32 bits and the end in its
                        // low 32 bits; both go through the offset mapping before they are used as
                        // layout positions.
                        int startOffset = mapping.transform((int) (range >> 32));
                        int endOffset = receiver.mapping.transform((int) (receiver.value().range & 0xffffffffL));
                        // packed offsets keep x in the high 32 bits and y in the low 32 bits
                        Selection startSelection = receiver.selection;
                        long endEdge = 0L;
                        Line startLine;
                        long startEdge;
                        // Each handle edge is mapped through its selection's line; without a line
                        // the edge stays a packed 0, which puts both its coordinates at 0.0f.
                        if (startSelection != null && (startLine = startSelection.line()) != null) {
                            startEdge = startLine.mapOffset(receiver.edge(true));
                        } else {
                            startEdge = 0L;
                        }
                        Selection endSelection = receiver.selection;
                        if (endSelection != null) {
                            Line endLine = endSelection.line();
                            if (endLine != null) {
                                endEdge = endLine.mapOffset(receiver.edge(false));
                            }
                        }
                        Selection topSelection = receiver.selection;
                        float y2 = 0.0f;
                        Line line2;
                        float y;
                        if (topSelection != null && (line2 = topSelection.line()) != null) {
                            LayoutResult layout = selection.layout();
                            // Takes the top of the paragraph box holding startOffset, or 0 with no
                            // layout. It packs that top as an offset with x at 0, maps it through
                            // the line and keeps only the low 32 bits, which hold y.
                            float top = layout != null ? layout.paragraphs.boundsOf(startOffset).top : 0.0f;
                            int zeroBits = Float.floatToRawIntBits(0.0f);
                            y = Float.intBitsToFloat((int) (line2.mapOffset(Float.floatToRawIntBits(top)
                                    & 0xffffffffL | (long) zeroBits << 32) & 0xffffffffL));
                        } else {
                            y = 0.0f;
                        }
                        Selection bottomSelection = receiver.selection;
                        if (bottomSelection != null) {
                            Line line3 = bottomSelection.line();
                            if (line3 != null) {
                                LayoutResult layout2 = selection.layout();
                                // Same steps for endOffset, giving the top at the selection's end.
                                float top2 = layout2 != null ? layout2.paragraphs.boundsOf(endOffset).top : 0.0f;
                                y2 = Float.intBitsToFloat((int) (line3.mapOffset((long) Float.floatToRawIntBits(0.0f) << 32
                                        | Float.floatToRawIntBits(top2) & 0xffffffffL) & 0xffffffffL));
                            }
                        }
                        int startXBits = (int) (startEdge >> 32);
                        float floatValue = Float.intBitsToFloat(startXBits);
                        int endXBits = (int) (endEdge >> 32);
                        // Taking the min and max of both handle x values makes a reversed
                        // selection give the same horizontal span.
                        float minX = Math.min(floatValue, Float.intBitsToFloat(endXBits));
                        float maxX = Math.max(Float.intBitsToFloat(startXBits), Float.intBitsToFloat(endXBits));
                        // The top comes from the paragraph tops, while the bottom uses the lower
                        // of the two handle edge y values.
                        float minY = Math.min(y, y2);
                        float maxY = Math.max(Float.intBitsToFloat((int) (startEdge & 0xffffffffL)),
                                Float.intBitsToFloat((int) (endEdge & 0xffffffffL)));
                        // Extends the bottom by 25 units scaled by the owner's density; for
                        // example, scale 2.0 and maxY 100 give a bottom of 150.
                        float bottom = ((Density) selection.owner.config).scale() * 25.0f + maxY;
                        rect = new Rect(minX, minY, maxX, bottom);
                    } else {
                        rect = empty;
                    }
                } else {
                    rect = empty;
                }
                Selection selection2 = receiver.selection;
                if (selection2 != null) {
                    Line selectionLine = selection2.line();
                    if (selectionLine != null) {
                        // Rendering needs both lines attached; if either is detached, Rect.EMPTY
                        // is returned, and with no selection line the result is null instead.
                        if (selectionLine.isAttached() && line.isAttached()) {
                            long topLeft = rect.topLeft();
                            // The rectangle's top-left is mapped from the selection line's nodes
                            // into this line's coordinates and then rendered at the rectangle's
                            // size.
                            empty = ContentRenderer.render(line.mapFrom(Nodes.toNodes(selectionLine), topLeft), rect.size());
                        }
                        return empty;
                    }
                }
                return null;
            }
        }
    }
}
