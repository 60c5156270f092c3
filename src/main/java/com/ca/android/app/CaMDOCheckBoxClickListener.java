package com.ca.android.app;

import android.view.View;

import com.ca.mobiledevops.CAMobileDevOps;

import java.util.HashMap;

final class CaMDOCheckBoxClickListener implements View.OnClickListener {

    final CaMDOCheckBox checkBox;

    CaMDOCheckBoxClickListener(CaMDOCheckBox checkBox) {
        this.checkBox = checkBox;
    }

    @Override
    public final void onClick(android.view.View v) {
        //Forward the click to the user's listener
        // The user's listener runs first; a null listener is skipped, and any exception it throws
        // propagates to the caller, so the event is not sent.
        if (checkBox.mOnClickListener != null) {
            checkBox.mOnClickListener.onClick(v);
        }
        //Then, send it off to the engine.

        //Get the checkBoxes current text
        String text = checkBox.getText().toString();
        if (text == null || text.trim().length() == 0) {
            // A blank label falls back to the view id, e.g. id 7 gives "CheckBox_7".
            text = "CheckBox_" + checkBox.getId();
        }

        //Create the event
        HashMap<String, Object> event = new HashMap<>();
        event.put("control_name", text);
        // The checked state is read after the user's listener ran, so it reflects any change that
        // listener made.
        event.put("control_value", checkBox.isChecked() ? 1 : 0);
        event.put("control_id", checkBox.getId());

        //Send the event
        CAMobileDevOps.inputControlActionEvent("check_box_pressed",
                System.currentTimeMillis(), event);
    }
}
