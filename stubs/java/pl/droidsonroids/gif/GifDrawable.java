/*
 * Stand-in for pl.droidsonroids.gif.GifDrawable (the served one needs Android native code); not
 * the vendor's code. Decodes nothing, so stopping, freeing and rewinding it have nothing to do.
 */
package pl.droidsonroids.gif;

public class GifDrawable {

    public void stop() {
    }

    public void recycle() {
    }

    public void reset() {
    }
}
