/*
 * Checks the first launch: the splash screen sends a new user to phone verification, and that
 * screen shows the country picker, number field and send button.
 */
package com.lormenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lormenia.view.activity.PhoneAuthenticationActivityNew;
import com.lormenia.view.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void newUserIsSentToPhoneVerification() {
        // setup() runs the splash through create, start and resume; the shadow records the
        // activity it starts instead of launching it.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PhoneAuthenticationActivityNew.class.getName(), next.getComponent().getClassName());
        // The phone screen is built from the recorded intent, so it gets whatever extras the
        // splash put in.
        PhoneAuthenticationActivityNew phone = Robolectric.buildActivity(PhoneAuthenticationActivityNew.class, next).setup().get();
        assertTrue(phone.findViewById(R.id.ccp).isShown());
        assertTrue(phone.findViewById(R.id.phonenumberEdit).isShown());
        assertTrue(phone.findViewById(R.id.sendConfCodeBtn).isShown());
    }
}
