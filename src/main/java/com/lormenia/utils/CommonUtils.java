package com.lormenia.utils;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.lormenia.view.activity.LoginActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class CommonUtils {

    /**
     * The form of the dates the report fields show and send.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /**
     * Clears the login and HR values and returns to LoginActivity, closing the given screen.
     */
    public static void logoutApp(Activity activity) {
        Singleton singleton = Singleton.getInstance();
        singleton.saveValue(activity, "DigitsID", "");
        singleton.saveValue(activity, "Login", "");
        singleton.saveValue(activity, "stockreport", "");
        singleton.saveValue(activity, Singleton.key.HRUSERNAME.name(), "");
        singleton.saveValue(activity, Singleton.key.HRPASSWORD.name(), "");
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Moves the calendar to now and shows that day in the picker.
     */
    public static void setCalendarToCurrent(DatePickerDialog dialog, Calendar calendar) {
        calendar.setTimeInMillis(System.currentTimeMillis());
        dialog.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * No day after today can be picked.
     */
    public static void setMaxDate(DatePickerDialog dialog) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
    }

    /**
     * Opens a picker on the field's day, up to today, and writes the picked day back.
     */
    public static void pickDate(Context context, EditText field) {
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(DATE_FORMAT.parse(field.getText().toString()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DatePickerDialog dialog = new DatePickerDialog(context, (picker, year, month, day) -> {
            calendar.set(year, month, day);
            field.setText(DATE_FORMAT.format(calendar.getTime()));
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        setMaxDate(dialog);
        dialog.show();
    }

    public static void showPopUp(Activity activity, String message) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton("OK", null).show();
    }
}
