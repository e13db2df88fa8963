package com.syvinor.restaurants;

import android.app.Activity;

import com.syvinor.restaurants.activities.SplashScreenActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): launches the app at its launcher activity under Robolectric, against the
 * backend replacement, follows each activity the app starts, prints the screens reached and saves a
 * picture of each under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private Host host;

    @Before
    public void setUp() {
        host = Host.start();
        System.out.println("backend replacement at " + host.server.baseUrl());
    }

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void launch() throws Exception {
        host.launch(SplashScreenActivity.class);
        while (true) {
            try {
                host.follow(Long.getLong("start.waitMs", 5000));
            } catch (AssertionError quiet) {
                break;
            }
        }
        for (Activity screen : host.screens) {
            String name = screen.getClass().getSimpleName();
            System.out.println("screen reached: " + name + " -> " + Host.picture(screen, name));
        }
    }
}
