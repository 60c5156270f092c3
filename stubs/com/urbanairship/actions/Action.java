// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// an action run by name from pushes, messages and web views.
package com.urbanairship.actions;

public abstract class Action {

    /** Whether the action can run with these arguments; by default any non-null value. */
    public boolean acceptsArguments(ActionArguments arguments) {
        return arguments != null && !arguments.getValue().isNull();
    }

    public abstract ActionResult perform(ActionArguments arguments);

    /** Runs the action when it accepts the arguments. */
    public final ActionResult run(ActionArguments arguments) {
        if (!acceptsArguments(arguments)) {
            return ActionResult.newResult(ActionResult.Status.REJECTED_ARGUMENTS);
        }
        try {
            return perform(arguments);
        } catch (Exception e) {
            return ActionResult.newErrorResult(e);
        }
    }
}
