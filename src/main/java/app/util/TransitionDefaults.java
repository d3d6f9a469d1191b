/*
 * Default animation ids that every new ActivityIntentBuilder copies; -1 means no transition
 * override.
 */
package app.util;

public class TransitionDefaults {

    public static int enterAnim = -1;
    public static int exitAnim = -1;
}
