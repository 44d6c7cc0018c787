/*
 * One Parcelable.Creator serving eight parcelable types, with type choosing which.
 * createFromParcel reads that type's fields and newArray makes an array of the same type, so both
 * switches must keep the same numbering. Any type outside 0 through 6 falls to the LongValue case.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.versionedparcelable.ParcelImpl;

public final class ParcelableCreator implements Parcelable.Creator {

    public final int type;

    public ParcelableCreator(final int type) {
        this.type = type;
    }

    @Override
    public final Object createFromParcel(final Parcel parcel) {

        switch (this.type) {

            case 0:
                // Throws NullPointerException at once on a null parcel.
                parcel.getClass();

                // Reads the result code, then an int flag where nonzero means an Intent follows,
                // then that Intent.
                final int resultCode = parcel.readInt();

                final boolean hasIntent = parcel.readInt() != 0;

                Intent intent;
                if (hasIntent) {
                    intent = Intent.CREATOR.createFromParcel(parcel);
                } else {
                    intent = null;
                }
                return new IntentHolder(intent, resultCode);

            case 1:
                final int readInt2 = parcel.readInt();

                return new IntValue(readInt2);

            case 2:
                parcel.getClass();

                return new ParcelBundle(parcel);

            case 3:
                parcel.getClass();

                return new ParcelData(parcel);

            case 4:
                // Delegates to the androidx ParcelImpl creator, which reads its own layout.
                return ParcelImpl.CREATOR.createFromParcel(parcel);

            case 5:
                final float readFloat = parcel.readFloat();

                return new FloatValue(readFloat);

            case 6:
                final int readInt3 = parcel.readInt();

                return new IntFieldValue(readInt3);

            default:
                // Every unlisted type reads a single long.
                final long readLong = parcel.readLong();

                return new LongValue(readLong);
        }
    }

    @Override
    public final Object[] newArray(final int n) {

        switch (this.type) {

            case 0:
                return new IntentHolder[n];

            case 1:
                return new IntValue[n];

            case 2:
                return new ParcelBundle[n];

            case 3:
                return new ParcelData[n];

            case 4:
                return new ParcelImpl[n];

            case 5:
                return new FloatValue[n];

            case 6:
                return new IntFieldValue[n];

            default:
                return new LongValue[n];
        }

    }
}
