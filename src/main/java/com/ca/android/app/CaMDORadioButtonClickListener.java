package com.ca.android.app;

import android.view.View;

import com.ca.mobiledevops.CAMobileDevOps;

import java.util.HashMap;

final class CaMDORadioButtonClickListener implements View.OnClickListener {

    final CaMDORadioButton radioButton;

    CaMDORadioButtonClickListener(CaMDORadioButton radioButton) {
        this.radioButton = radioButton;
    }

    @Override
    public final void onClick(View v) {
        //Forward the click to the user's listener
        // The user's listener runs before the event; a null listener is skipped and any
        // exception it throws is passed on to the caller.
        if (radioButton.mOnClickListener != null) {
            radioButton.mOnClickListener.onClick(v);
        }

        //Then, send it off to the engine.

        //Get the buttons current text
        String text = radioButton.getText().toString();
        if (text == null || text.trim().length() == 0) {
            // A blank label falls back to the view id, e.g. id 3 gives "RadioButton_3".
            text = "RadioButton_" + radioButton.getId();
        }

        //Create the event
        HashMap<String, Object> event = new HashMap<>();
        event.put("control_name", text);
        // Checked becomes 1 and unchecked 0, read after the user's listener has run.
        event.put("control_value", radioButton.isChecked() ? 1 : 0);
        event.put("control_id", radioButton.getId());

        //Send the event
        CAMobileDevOps.inputControlActionEvent("radio_button_pressed",
                System.currentTimeMillis(), event);

    }
}
