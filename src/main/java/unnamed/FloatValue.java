/*
 * Keeps a mutable float and writes only that float into a Parcel. currentValue reads the field as
 * it is at the time of the call.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A float state that a Parcel carries. */
public final class FloatValue implements Parcelable {
    public static final Parcelable.Creator<FloatValue> CREATOR = new ParcelableCreator(5);

    public float value;

    public FloatValue(float value) {
        this.value = value;
    }

    public float currentValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The float is the whole parcelled form, so reading it back takes exactly one float.
        parcel.writeFloat(value);
    }
}
