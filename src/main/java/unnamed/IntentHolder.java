/*
 * Carries an activity's result code and the Intent it returned, which may be null, through a
 * Parcel.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

/** An activity's result: its code and the Intent it returned, if any. */
public final class IntentHolder implements Parcelable {
    public static final Parcelable.Creator<IntentHolder> CREATOR = new ParcelableCreator(0);

    public final Intent intent;
    public final int code;

    public IntentHolder(Intent intent, int code) {
        this.intent = intent;
        this.code = code;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(code);
        // A 1 or 0 flag says whether Intent data follows. A reader must take the code, then the
        // flag, then the Intent, in that order.
        parcel.writeInt(intent != null ? 1 : 0);
        if (intent != null) {
            intent.writeToParcel(parcel, flags);
        }
    }
}
