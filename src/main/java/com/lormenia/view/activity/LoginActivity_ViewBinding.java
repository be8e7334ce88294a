/*
 * Assigns the four EditText fields and the username TextInputLayout of a LoginActivity from views
 * found under a source view, and sets them back to null on unbind.
 */
package com.lormenia.view.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.lormenia.R;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    public LoginActivity_ViewBinding(LoginActivity target) {
        // With no explicit source, the lookups search the activity window's decor view, so the
        // layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(LoginActivity target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has a different type; the quoted
        // field name goes into that error.
        target.inputMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile, "field 'inputMobile'", EditText.class);
        target.inputIP = Utils.findRequiredViewAsType(source, R.id.input_ip, "field 'inputIP'", EditText.class);
        target.inputUsername = Utils.findRequiredViewAsType(source, R.id.input_username, "field 'inputUsername'", EditText.class);
        target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", EditText.class);
        target.input_layout_username = Utils.findRequiredViewAsType(source, R.id.input_layout_username, "field 'input_layout_username'", TextInputLayout.class);
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here, because the first one nulls target before clearing the
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.inputMobile = null;
        target.inputIP = null;
        target.inputUsername = null;
        target.inputPassword = null;
        target.input_layout_username = null;
    }
}
