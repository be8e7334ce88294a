/*
 * Callback that passes a new toolbar title string to the implementer.
 */
package com.lormenia.interfaces;

public interface ToolbarTitleChangeListener {
    void setToolbarTitle(String title);
}
