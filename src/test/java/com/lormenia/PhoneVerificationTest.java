/*
 * Drives the phone-number verification screens through Robolectric against the stub server. Each
 * test picks a country in the picker dialog, types a number, asks for a code, reads the six-digit
 * code from the newest log line tagged SMS, and submits that code or a wrong one. A right code
 * must start LoginActivity and save the international number under MOBILE. Wrong or short input
 * must leave a field error and start nothing. The two older screens run through one loop with the
 * same number, including a resent code.
 */
package com.lormenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormenia.utils.Singleton;
import com.lormenia.view.activity.LoginActivity;
import com.lormenia.view.activity.NumberAuthenticationActivity;
import com.lormenia.view.activity.NumberAuthenticationActivity1;
import com.lormenia.view.activity.PhoneAuthenticationActivityNew;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

public class PhoneVerificationTest extends ServerTest {

    /** The code of the stand-in's last SMS line for the number. */
    private static String smsCode(String number) {
        // An empty SMS log makes get(-1) throw, so the test fails before any code is read.
        List<ShadowLog.LogItem> sms = ShadowLog.getLogsForTag("SMS");
        String line = sms.get(sms.size() - 1).msg;
        // The whole line is the assertion message, so a mismatch shows which number it was sent
        // to.
        assertTrue(line, line.contains(number));
        // Takes the last six characters as the code, so the line must end with the code.
        return line.substring(line.length() - 6);
    }

    private static String error(Activity activity, int id) {
        CharSequence error = ((TextView) activity.findViewById(id)).getError();
        // Null when the field has no error, so callers can assertNull on a clean field.
        return error == null ? null : error.toString();
    }

    private static void assertLogin(Activity activity) {
        // getNextStartedActivity removes the intent it returns, so a later call sees only a
        // further start. If nothing started, next is null and the test fails on getComponent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    private static PhoneAuthenticationActivityNew phoneScreen(String country, String number) {
        PhoneAuthenticationActivityNew phone = Robolectric.buildActivity(PhoneAuthenticationActivityNew.class).setup().get();
        // Tapping this area opens the country picker, which is then fetched as the latest dialog.
        phone.findViewById(R.id.rlClickConsumer).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.editText_search)).setText(country);
        // A condition that is already true just idles the main looper once, so the search text can
        // filter the list before its rows are read.
        waitFor(() -> true);
        RecyclerView list = picker.findViewById(R.id.recycler_countryDialog);
        // Only rows laid out as children are checked, and every row whose name starts with the
        // country text is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            View tile = list.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.textView_countryName)).getText().toString().startsWith(country)) {
                tile.performClick();
            }
        }
        ((EditText) phone.findViewById(R.id.phonenumberEdit)).setText(number);
        phone.findViewById(R.id.sendConfCodeBtn).performClick();
        // One looper pump lets the send request go out before the screen is checked or the SMS log
        // is read.
        waitFor(() -> true);
        return phone;
    }

    private static void submit(PhoneAuthenticationActivityNew phone, String code) {
        ((EditText) phone.findViewById(R.id.otpEdit)).setText(code);
        phone.findViewById(R.id.submit_button).performClick();
        waitFor(() -> true);
    }

    @Test
    public void codeFromSmsSignsInAndOpensLogin() {
        PhoneAuthenticationActivityNew phone = phoneScreen("United Kingdom", "7911123456");
        assertTrue(phone.findViewById(R.id.otpEdit).isShown());
        // The code is looked up by the full number with its +44 prefix, so the screen must add the
        // country code to the typed digits.
        submit(phone, smsCode("+447911123456"));
        assertLogin(phone);
        assertEquals("+447911123456", Singleton.getInstance().getValue(phone, "MOBILE"));
    }

    @Test
    public void badNumbersAndCodesShowErrors() {
        PhoneAuthenticationActivityNew phone = phoneScreen("India", "");
        assertEquals(phone.getString(R.string.err_mobile_empty), error(phone, R.id.phonenumberEdit));
        phone = phoneScreen("India", "12345");
        // Five digits are refused with a literal message, and the number field stays on screen, so
        // the screen did not move on to the code.
        assertEquals("Invalid Phone number.", error(phone, R.id.phonenumberEdit));
        assertTrue(phone.findViewById(R.id.phonenumberEdit).isShown());
        phone = phoneScreen("India", "9876543210");
        String code = smsCode("+919876543210");
        // Dropping the first character leaves five digits, which the screen refuses with a length
        // message rather than checking the code.
        submit(phone, code.substring(1));
        assertEquals("Please edit 6 digits otp", error(phone, R.id.otpEdit));
        // Picks a six-digit code sure to differ from the real one: 999999, or 111111 when 999999
        // is the real code.
        submit(phone, code.equals("999999") ? "111111" : "999999");
        assertEquals("Invalid code.", error(phone, R.id.otpEdit));
        // Null shows that neither refused attempt started LoginActivity.
        assertNull(shadowOf(phone).getNextStartedActivity());
    }

    @Test
    public void fixedTestNumberTakesFixedCode() {
        // Eleven zeros are typed, but the saved value is +91 followed by ten zeros. The fixed code
        // is submitted without reading the SMS log.
        PhoneAuthenticationActivityNew phone = phoneScreen("India", "00000000000");
        submit(phone, "000000");
        assertLogin(phone);
        assertEquals("+910000000000", Singleton.getInstance().getValue(phone, "MOBILE"));
    }

    @Test
    public void olderScreensVerifyByCode() {
        for (Class<? extends Activity> screen : List.of(NumberAuthenticationActivity.class, NumberAuthenticationActivity1.class)) {
            Activity number = Robolectric.buildActivity(screen).setup().get();
            number.findViewById(R.id.btn_submit).performClick();
            // Submitting with the field empty must set the phone error before anything is sent.
            assertEquals(number.getString(R.string.err_phn_number), error(number, R.id.input_Phone));
            ((EditText) number.findViewById(R.id.input_Phone)).setText("+447911123456");
            number.findViewById(R.id.btn_submit).performClick();
            waitFor(() -> number.findViewById(R.id.linear_otp).isShown());
            // Resend sends the code a second time, and smsCode reads only the newest one.
            number.findViewById(R.id.btn_resend).performClick();
            waitFor(() -> true);
            String code = smsCode("+447911123456");
            EditText otp = number.findViewById(R.id.edit_otp);
            otp.setText(code.equals("999999") ? "111111" : "999999");
            // No submit button is pressed; the screen checks the code as its text changes, so the
            // test waits for the error to appear.
            waitFor(() -> otp.getError() != null);
            assertEquals(number.getString(R.string.err_otp), otp.getError().toString());
            otp.getText().replace(0, otp.length(), code); // typed over: the earlier error goes, as on a phone
            // Peek leaves the intent in place for assertLogin to take.
            waitFor(() -> shadowOf(number).peekNextStartedActivity() != null);
            assertLogin(number);
            // The code was sent twice, yet one sign-in runs: no second, failing one marks the code wrong.
            assertNull(otp.getError());
            // With the first start already consumed by assertLogin, null shows LoginActivity was
            // started once only.
            assertNull(shadowOf(number).getNextStartedActivity());
            assertEquals("+447911123456", Singleton.getInstance().getValue(number, "MOBILE"));
        }
    }
}
