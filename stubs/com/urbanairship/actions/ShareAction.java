// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// shares the text given as the value through the system chooser.
package com.urbanairship.actions;

import android.content.Context;
import android.content.Intent;

import com.urbanairship.UAirship;

public class ShareAction extends Action {

    @Override
    public boolean acceptsArguments(ActionArguments arguments) {
        return super.acceptsArguments(arguments) && arguments.getValue().getString() != null;
    }

    @Override
    public ActionResult perform(ActionArguments arguments) {
        Context context = UAirship.getApplicationContext();
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, arguments.getValue().getString());
        context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return ActionResult.newEmptyResult();
    }
}
