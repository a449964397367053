/*
 * Boots Knot at the start of the JUnit launcher session and makes it the thread's context class
 * loader; any boot failure becomes an IllegalStateException.
 */
package net.fabricmc.loader;

import org.junit.platform.launcher.*;

public class KnotSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Knot.boot());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
