package com.parse;

/** Lets each Robolectric test start a fresh application, whose onCreate initializes Parse again. */
public final class ParseTestReset {
    public static void reset() {
        ParseCorePlugins.getInstance().reset();
        ParsePlugins.reset();
    }
}
