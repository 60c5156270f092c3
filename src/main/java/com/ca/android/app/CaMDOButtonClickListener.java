package com.ca.android.app;

import android.view.View;

import com.ca.mobiledevops.CAMobileDevOps;

import java.util.HashMap;

final class CaMDOButtonClickListener implements View.OnClickListener {

    final CaMDOButton button;

    CaMDOButtonClickListener(CaMDOButton button) {
        this.button = button;
    }

    @Override
    public final void onClick(View v) {
        // Any failure building or sending the event is swallowed, so the user's listener still
        // runs afterwards.
        try {
            //Send the event off to the engine.

            //Get the buttons current text
            String text = button.getText().toString();
            if (text == null || text.trim().length() == 0) {
                // A blank label falls back to the view id, e.g. id 42 gives "Button_42".
                text = "Button_" + button.getId();
            }

            //Create the event
            HashMap<String, Object> event = new HashMap<>();
            event.put("control_name", text);
            event.put("control_value", text);
            // For a button the value is the same text as the name, not a checked state.
            event.put("control_id", button.getId());

            //Send the event
            CAMobileDevOps.inputControlActionEvent(
                    "button_pressed", System.currentTimeMillis(), event);
        } catch (Exception e) {

        }
        //Then, forward the click to the user's listener
        if (null != button.mOnClickListener) {
            button.mOnClickListener.onClick(v);
        }
    }
}
