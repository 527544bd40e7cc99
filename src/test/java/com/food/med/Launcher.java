package com.food.med;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as its launcher would and prints the screen it shows (README: start command).
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void start() {
        // Nothing is asserted; this fails only if start throws or times out.
        AppDriver.start();
        System.out.println(AppDriver.screen());
    }
}
