/*
 * Callback that receives a clicked item identified by a String name.
 */
package com.lormenia.utils;

public interface ItemClickListener {
    void onItemClick(String name);


}
