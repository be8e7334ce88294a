/*
 * Single-method callback an implementer uses to handle a back press.
 */
package com.lormenia.interfaces;

public interface OnBackPressedListener {
    public void onBackPressed ();
}
