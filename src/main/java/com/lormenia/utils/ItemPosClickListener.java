/*
 * Callback that receives a clicked item identified by its int position.
 */
package com.lormenia.utils;

public interface ItemPosClickListener {
     void onItemClick(int pos);
}
