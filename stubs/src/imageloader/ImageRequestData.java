// Adapts the app's request options (resize / onlyScaleDown) to Picasso's RequestCreator settings.
package imageloader;

public final class ImageRequestData {
    public static final class Builder {
        public int targetWidth, targetHeight;
        public boolean onlyScaleDown, scaleDown;

        public Builder resize(int width, int height) {
            targetWidth = width;
            targetHeight = height;
            return this;
        }
    }
}
