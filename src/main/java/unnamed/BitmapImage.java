package unnamed;

import android.graphics.Bitmap;

/** An image drawn from a platform bitmap. */
public final class BitmapImage {
    public final Bitmap bitmap;

    public BitmapImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
