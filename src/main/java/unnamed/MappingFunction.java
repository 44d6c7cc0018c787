/*
 * Maps a single argument to a result through a switch on kind. The cases cover small predicates
 * and property writes, and packing two floats into one long and back. They also read every session
 * row from a database cursor, measure text ranges around a cursor position, and parse timestamp
 * markers. The SessionDao constructor always selects kind 8. The int constructor accepts any
 * value, and any kind outside 0 to 28 falls to the default branch. Kind 28 and the default work as
 * a pair: 28 produces a Match, and the default turns that Match into a Marker.
 */
package unnamed;

import android.database.Cursor;

import app.belsavio.data.db.Segment;
import app.belsavio.data.db.Session;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MappingFunction implements Function1 {
    public final int kind;

    /**
     * The DAO argument is not stored; this constructor only selects the session query.
     */
    public MappingFunction(SessionDao sessionDao) {
        kind = 8;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (kind) {
            case 0: {
                Item item = (Item) obj;
                // True unless the item is non-null and of type 2, so a null item yields true.
                return !(item != null && item.type == 2);
            }
            case 1: {
                String str = (String) obj;
                return str.concat("*");
            }
            case 2: {
                Entry entry = (Entry) obj;
                return entry.value;
            }
            case 3: {
                PropertyWriter propertyWriter = (PropertyWriter) obj;
                PropKey[] properties = PropKeys.all;
                propertyWriter.set(PropNames.marker, Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            case 4: {
                // x sits in the high 32 bits, y in the low 32 bits
                long j = ((PackedOffset) obj).bits;
                // The mask clears both sign bits before the comparison with a fixed pattern; a
                // long that matches becomes UNSPECIFIED, and any other is split into x and y.
                if ((j & 0x7fffffff7fffffffL) != 9205357640488583168L) {
                    return new Vec2(Float.intBitsToFloat((int) (j >> 32)), Float.intBitsToFloat((int) (j & 4294967295L)));
                } else {
                    return Vec2Util.UNSPECIFIED;
                }
            }
            case 5: {
                Vec2 vec2 = (Vec2) obj;
                // Reverses kind 4: the raw bits of x go high and those of y go low, and the mask
                // stops a negative y from sign-extending over x.
                return new PackedOffset((long) Float.floatToRawIntBits(vec2.x) << 32 | Float.floatToRawIntBits(vec2.y) & 0xffffffffL);
            }
            case 6: {
                RandomDefault defaultRandom = RandomHolder.DEFAULT;
                // nextInt(2147418112) gives 0 to 2147418111, so the result always lies from 65536
                // up to Integer.MAX_VALUE.
                return RandomHolder.source.getImpl().nextInt(2147418112) + 65536;
            }
            case 7:
                return obj == null;
            case 8: {
                DbConnection db = (DbConnection) obj;
                // Rows come newest first by startedAt; column indexes are looked up once, and
                // getColumnIndexOrThrow throws if a column is absent.
                Cursor cursor = db.rawQuery("SELECT * FROM sessions ORDER BY startedAt DESC");
                try {
                    int idIndex = cursor.getColumnIndexOrThrow("id");
                    int startedAtIndex = cursor.getColumnIndexOrThrow("startedAt");
                    int endedAtIndex = cursor.getColumnIndexOrThrow("endedAt");
                    int modeIndex = cursor.getColumnIndexOrThrow("mode");
                    int sourceIndex = cursor.getColumnIndexOrThrow("source");
                    int audioPathIndex = cursor.getColumnIndexOrThrow("audioPath");
                    int durationMsIndex = cursor.getColumnIndexOrThrow("durationMs");
                    int statusIndex = cursor.getColumnIndexOrThrow("status");
                    ArrayList arrayList = new ArrayList();
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        long startedAt = cursor.getLong(startedAtIndex);
                        Long endedAt = null;
                        // A SQL NULL in endedAt stays a null Long instead of reading as 0.
                        if (!cursor.isNull(endedAtIndex)) {
                            endedAt = Long.valueOf(cursor.getLong(endedAtIndex));
                        }
                        String modeName = cursor.getString(modeIndex);
                        // Enum valueOf throws on a stored name it does not know, which aborts the
                        // whole read; the finally block still closes the cursor.
                        RecordMode mode = RecordMode.valueOf(modeName);
                        String sourceName = cursor.getString(sourceIndex);
                        AudioSource source = AudioSource.valueOf(sourceName);
                        String audioPath = cursor.getString(audioPathIndex);
                        long durationMs = cursor.getLong(durationMsIndex);
                        String statusName = cursor.getString(statusIndex);
                        arrayList.add(new Session(id, startedAt, endedAt, mode, source, audioPath, durationMs, SessionStatus.valueOf(statusName)));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }
            case 9:
                // Kinds 9 to 11 return the id or key of the given element.
                return ((Segment) obj).getId();
            case 10:
                return ((Keyed) obj).getKey();
            case 11:
                return ((Session) obj).getId();
            case 12: {
                Marker marker = (Marker) obj;
                // Kinds 12, 13, 15, 23 and 24 accept their argument and only return Unit.
                return Unit.INSTANCE;
            }
            case 13: {
                PlacementScope placementScope = (PlacementScope) obj;
                return Unit.INSTANCE;
            }
            case 14: {
                PropertyWriter propertyWriter2 = (PropertyWriter) obj;
                PropKey[] properties = PropKeys.all;
                WriterKey flag = PropNames.flag;
                PropKey flagProperty = PropKeys.all[5];
                // Kind 14 writes TRUE under the flag name.
                propertyWriter2.set(flag, Boolean.TRUE);
                return Unit.INSTANCE;
            }
            case 15: {
                Holder holder = (Holder) obj;
                return Unit.INSTANCE;
            }
            case 16: {
                SearchContext ctx = (SearchContext) obj;
                String text = ctx.buffer.text;
                long range = ctx.range;
                // The low 32 bits of the range give the cursor position; the branch looks for
                // where the character before it starts.
                int i = (int) (range & 0xffffffffL);
                int i2 = -1;
                if (i > 0) {
                    // The locator's answer is used first; when there is no locator or it returns a
                    // negative value, the code steps back one code point, so a surrogate pair
                    // counts as a single step.
                    Locator currentLocator = ModifierUtils.currentLocator();
                    if (currentLocator == null) {
                        if (i > 0) {
                            i2 = Character.offsetByCodePoints(text, i, -1);
                        }
                    } else {
                        i2 = currentLocator.offsetBefore(text, i - 1);
                        if (i2 < 0) {
                            if (i > 0) {
                                i2 = Character.offsetByCodePoints(text, i, -1);
                            } else {
                                i2 = -1;
                            }
                        }
                    }
                }
                if (i2 != -1) {
                    // The backward distance goes in the first field; for example, position 5 with
                    // the previous character at 4 gives (1, 0), and -1 gives null.
                    return new TextRange(((int) (ctx.range & 0xffffffffL)) - i2, 0);
                } else {
                    return null;
                }
            }
            case 17: {
                SearchContext searchContext = (SearchContext) obj;
                String text2 = searchContext.buffer.text;
                long range = searchContext.range;
                // The forward distance goes in the second field; for example, position 3 with the
                // next offset at 7 gives (0, 4).
                int nextOffset = ModifierUtils.findOffset((int) (range & 0xffffffffL), text2);
                if (nextOffset != -1) {
                    return new TextRange(0, nextOffset - ((int) (searchContext.range & 0xffffffffL)));
                } else {
                    return null;
                }
            }
            case 18: {
                SearchContext searchContext = (SearchContext) obj;
                // Kinds 18 to 21 follow the same pattern: start values give a backward distance in
                // the first field, end values a forward distance in the second, and a missing
                // value gives null.
                Number startValue = searchContext.startValue();
                if (startValue != null) {
                    return new TextRange(((int) (searchContext.range & 0xffffffffL)) - startValue.intValue(), 0);
                }
                return null;
            }
            case 19: {
                SearchContext searchContext = (SearchContext) obj;
                Number endValue = searchContext.endValue();
                if (endValue != null) {
                    return new TextRange(0, endValue.intValue() - ((int) (searchContext.range & 0xffffffffL)));
                }
                return null;
            }
            case 20: {
                SearchContext searchContext = (SearchContext) obj;
                Number startEdge = searchContext.startEdge();
                if (startEdge != null) {
                    return new TextRange(((int) (searchContext.range & 0xffffffffL)) - startEdge.intValue(), 0);
                }
                return null;
            }
            case 21: {
                SearchContext searchContext = (SearchContext) obj;
                Number endEdge = searchContext.endEdge();
                if (endEdge != null) {
                    return new TextRange(0, endEdge.intValue() - ((int) (searchContext.range & 0xffffffffL)));
                }
                return null;
            }
            case 22: {
                List list = (List) obj;
                Object splitDefault = Split.DEFAULT;
                // Element 1 must be a Boolean that picks Vertical when true, and element 0 a Float
                // for the amount; other types throw ClassCastException.
                return new Split(((Boolean) list.get(1)).booleanValue() ? Orientation.Vertical : Orientation.Horizontal, ((Float) list.get(0)).floatValue());
            }
            case 23: {
                Tag tag = (Tag) obj;
                return Unit.INSTANCE;
            }
            case 24: {
                Wrapper wrapper = (Wrapper) obj;
                return Unit.INSTANCE;
            }
            case 25: {
                BoundsItem boundsItem = (BoundsItem) obj;
                if (boundsItem.value instanceof Provider) {
                    Info info = ((Provider) boundsItem.value).get();
                    // Only a Provider whose info sets at least one of style, title, subtitle or
                    // footer gets a second item at the same x and y; it uses that style or a newly
                    // built default Style.
                    if (!(info == null || (info.style == null && info.title == null && info.subtitle == null && info.footer == null))) {
                        Object obj2 = boundsItem.value;
                        Info info2 = ((Provider) obj2).get();
                        Style style2 = info2 != null ? info2.style : null;
                        if (style2 == null) {
                            style2 = new Style(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535);
                        }
                        return CollectionUtils.listOf(new BoundsItem[]{boundsItem, new BoundsItem(boundsItem.x, boundsItem.y, style2)});
                    }
                }
                // Every other item comes back alone in a one-element list.
                return CollectionUtils.listOf(new BoundsItem[]{boundsItem});
            }
            case 26:
                ((PropertyWriter) obj).set(PropNames.signal, Unit.INSTANCE);
                return Unit.INSTANCE;
            case 27:
                // Advances the cursor and reports whether a row remains.
                return Boolean.valueOf(((Cursor) obj).moveToNext());
            case 28: {
                String str5 = (String) obj;
                PatternWrapper timestamp = Patterns.TIMESTAMP;
                Matcher matcher = timestamp.pattern.matcher(str5);
                // matches() needs the whole string to fit the pattern, not just part of it.
                if (matcher.matches()) {
                    return new Match(matcher, str5);
                }
                return null;
            }
            default: {
                // groups 1..3 are hours, minutes and seconds; group 4 is the text
                Match match = (Match) obj;
                String hours = (String) match.groups().get(1);
                String minutes = (String) match.groups().get(2);
                String seconds = (String) match.groups().get(3);
                String text = (String) match.groups().get(4);
                // Converts to milliseconds; for example, groups "01", "02" and "03" give 3600 +
                // 120 + 3 = 3723 seconds, which is 3723000, and a non-numeric group throws
                // NumberFormatException.
                return new Marker((Long.parseLong(seconds) + ((Long.parseLong(minutes) * 60) + (Long.parseLong(hours) * 3600))) * 1000, text);
            }
        }
    }

    public MappingFunction(int kind) {
        this.kind = kind;
    }
}
