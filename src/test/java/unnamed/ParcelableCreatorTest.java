/*
 * Tests Parcelable creators by writing values into a Parcel and reading them back. roundTrip
 * writes one value, rewinds and reads it with the given creator. One test also reads two values in
 * sequence from a single shared parcel.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableCreatorTest {

    private static Object roundTrip(Parcelable value, Parcelable.Creator<?> creator) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed because writing leaves the position at the end of the data.
        parcel.setDataPosition(0);
        Object read = creator.createFromParcel(parcel);
        parcel.recycle();
        return read;
    }

    @Test
    public void intentResultReadsTheCodeThenTheIntentOnlyWhenFlagged() {
        IntentHolder read = (IntentHolder) roundTrip(new IntentHolder(new Intent("go"), 7), IntentHolder.CREATOR);
        // The code is read first, then the intent, which is present only when one was written.
        assertEquals(7, read.code);
        assertEquals("go", read.intent.getAction());
        assertNull(((IntentHolder) roundTrip(new IntentHolder(null, 3), IntentHolder.CREATOR)).intent);
    }

    @Test
    public void valuesReadBackWhatTheParcelHolds() {
        // 1 << 40 is beyond the int range, so all 64 bits must survive.
        assertEquals(1L << 40, ((LongValue) roundTrip(new LongValue(1L << 40), LongValue.CREATOR)).value);
        Parcel parcel = Parcel.obtain();
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        // The bundle is written first and then the bytes, so each creator must consume exactly its
        // own part, in that order.
        parcel.writeBundle(bundle);
        parcel.writeByteArray(new byte[] {1, 2});
        parcel.setDataPosition(0);
        assertEquals("v", ((ParcelBundle) ParcelBundle.CREATOR.createFromParcel(parcel)).bundle.getString("k"));
        assertArrayEquals(new byte[] {1, 2}, ((ParcelData) ParcelData.CREATOR.createFromParcel(parcel)).data);
        parcel.recycle();
        // The creator built with kind 9 makes LongValue arrays of the requested length.
        assertEquals(LongValue[].class, new ParcelableCreator(9).newArray(2).getClass());
    }
}
