/*
 * Wraps a byte array for parcelling; the constructor and writeToParcel use the matching array
 * calls, so the bytes round-trip unchanged.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** Bytes read from a Parcel. */
public final class ParcelData implements Parcelable {
    public static final Parcelable.Creator<ParcelData> CREATOR = new ParcelableCreator(3);

    public final byte[] data;

    public ParcelData(Parcel parcel) {
        // A null array that was written comes back as null.
        this.data = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeByteArray(data);
    }
}
