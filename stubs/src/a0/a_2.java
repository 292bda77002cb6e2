// Adapts the app's image decoder to UIL's BaseImageDecoder (logging off).
package a0;

import com.nostra13.universalimageloader.core.decode.BaseImageDecoder;

public final class a_2 extends BaseImageDecoder {
    public a_2() {
        super(false);
    }
}
