// Stand-in for the host platform's class.
package kd.bos.dataentity.resource;

public class ResManager {
    /** Returns the text itself: this stand-in has the one language. */
    public static String loadKDString(String text, String id, String project, Object... args) {
        return text;
    }
}
