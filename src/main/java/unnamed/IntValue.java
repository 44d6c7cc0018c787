/*
 * Keeps a mutable int and writes only that int into a Parcel. describeContents reports no special
 * contents such as file descriptors.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A int state that a Parcel carries. */
public final class IntValue implements Parcelable {
    public static final Parcelable.Creator<IntValue> CREATOR = new ParcelableCreator(1);

    public int value;

    public IntValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(value);
    }
}
