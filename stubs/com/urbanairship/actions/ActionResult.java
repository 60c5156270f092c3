// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the outcome of running an action.
package com.urbanairship.actions;

public class ActionResult {
    public enum Status { COMPLETED, REJECTED_ARGUMENTS, ACTION_NOT_FOUND, EXECUTION_ERROR }

    private final Status status;

    private ActionResult(Status status) {
        this.status = status;
    }

    public static ActionResult newEmptyResult() {
        return new ActionResult(Status.COMPLETED);
    }

    public static ActionResult newErrorResult(Exception exception) {
        // Drops the exception, unlike Airship's result, which keeps it for getException.
        return new ActionResult(Status.EXECUTION_ERROR);
    }

    static ActionResult newResult(Status status) {
        return new ActionResult(status);
    }

    public Status getStatus() {
        return status;
    }
}
