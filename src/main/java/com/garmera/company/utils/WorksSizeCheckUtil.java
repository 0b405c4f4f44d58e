/*
 * Enables a button while every field of a group holds non-blank text, and reports the same flag to
 * a listener. addAllEditText attaches one shared watcher to all fields. After any edit the watcher
 * checks every field, sets the button's enabled state and calls changeListener. changeListener is
 * static, so all groups in the process report to one listener.
 */
package com.garmera.company.utils;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.garmera.company.listener.IEditTextChangeListener;

/**
 * Enables a button only while all of a group of input fields have text.
 * <p>
 * Usage: {@code new WorksSizeCheckUtil.textChangeListener(button).addAllEditText(et1, et2);} and
 * {@code WorksSizeCheckUtil.setChangeListener(listener)}; the listener (the one set last) is told
 * on every text change whether all fields are filled.
 */
public class WorksSizeCheckUtil {

    /**
     * Shared by every textChangeListener instance; null means only the button is updated.
     */
    private static IEditTextChangeListener changeListener;

    public static void setChangeListener(IEditTextChangeListener listener) {
        changeListener = listener;
    }

    public static class textChangeListener {

        private final View button;
        private EditText[] editTexts;

        public textChangeListener(View button) {
            this.button = button;
        }

        public textChangeListener addAllEditText(EditText... editTexts) {
            // The array is kept for checkAllEdit. The button's state is not set here; it changes
            // only after the first edit.
            this.editTexts = editTexts;
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // All fields are checked, not just the edited one, because the button needs
                    // every field filled.
                    boolean allFilled = checkAllEdit();
                    button.setEnabled(allFilled);
                    if (changeListener != null) {
                        changeListener.textChange(allFilled);
                    }
                }
            };
            for (EditText editText : editTexts) {
                editText.addTextChangedListener(watcher);
            }
            return this;
        }

        private boolean checkAllEdit() {
            for (EditText editText : editTexts) {
                // trim makes a field holding only spaces count as empty.
                if (TextUtils.isEmpty(editText.getText().toString().trim())) {
                    return false;
                }
            }
            return true;
        }
    }
}
