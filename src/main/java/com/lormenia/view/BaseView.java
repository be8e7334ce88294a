package com.lormenia.view;

/**
 * What every screen that loads data offers its presenter.
 */
public interface BaseView {
    void showProgressDialog();

    void hideProgressDialog();

    void showError(String message);
}
