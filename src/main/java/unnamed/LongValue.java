/*
 * A Parcelable box for a mutable long; a parcel carries only that one value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A long state that a Parcel carries. */
public final class LongValue implements Parcelable {
    /**
     * The creator of kind 7 rebuilds instances, so it has to read back the single long that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<LongValue> CREATOR = new ParcelableCreator(7);

    public long value;

    public LongValue(long value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeLong(value);
    }
}
