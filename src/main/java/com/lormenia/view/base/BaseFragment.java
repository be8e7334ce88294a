package com.lormenia.view.base;

import androidx.fragment.app.Fragment;

import com.lormenia.utils.Singleton;
import com.lormenia.view.BaseView;

/**
 * Fragments that show the shared progress dialog while they wait for a reply. showError only
 * closes the dialog; a subclass that shows the message overrides it.
 */
public class BaseFragment extends Fragment implements BaseView {

    @Override
    public void showProgressDialog() {
        Singleton.getInstance().showProgressDialog(getActivity());
    }

    @Override
    public void hideProgressDialog() {
        Singleton.getInstance().dismissDialog();
    }

    @Override
    public void showError(String message) {
        hideProgressDialog();
    }
}
