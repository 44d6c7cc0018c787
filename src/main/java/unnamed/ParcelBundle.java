/*
 * Wraps a Bundle for parcelling: the constructor reads back exactly what writeToParcel wrote, so
 * the two must stay matched.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/** A Bundle read from a Parcel. */
public final class ParcelBundle implements Parcelable {
    public static final Parcelable.Creator<ParcelBundle> CREATOR = new ParcelableCreator(2);

    public final Bundle bundle;

    public ParcelBundle(Parcel parcel) {
        // This class's loader lets custom Parcelable values inside the bundle be found when read.
        this.bundle = parcel.readBundle(ParcelBundle.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeBundle(bundle);
    }
}
