package theme.common;

/**
 * State shared by every element while a site is built: the side ("left" or "right") taken by the
 * next crossed/zigzag block. ResetStatic is called once per build, so the first block goes left.
 */
public class Static {
    String ClassName = "Static";
    /**
     * This field is static, so every instance shares one side. A new Static() does not restart it;
     * only ResetStatic does.
     */
    private static boolean nextLeft = true;

    public Static() {
    }

    public void ResetStatic() {
        nextLeft = true;
    }

    /**
     * "left", then "right", then "left" again, one step per call.
     */
    public String GetNewPosition() {
        String ret = nextLeft ? "left" : "right";
        nextLeft = !nextLeft;
        return ret;
    }
}
