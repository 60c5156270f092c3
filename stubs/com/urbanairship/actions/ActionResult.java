// Stand-in for the Urban Airship SDK (not served on Maven Central), written from the app's calls:
// the outcome of running an action.
package com.urbanairship.actions;

public class ActionResult {
    public enum Status { COMPLETED, REJECTED_ARGUMENTS, ACTION_NOT_FOUND, EXECUTION_ERROR }

    private final Status status;
    private final Exception exception;

    private ActionResult(Status status, Exception exception) {
        this.status = status;
        this.exception = exception;
    }

    public static ActionResult newEmptyResult() {
        return new ActionResult(Status.COMPLETED, null);
    }

    public static ActionResult newErrorResult(Exception exception) {
        return new ActionResult(Status.EXECUTION_ERROR, exception);
    }

    static ActionResult newResult(Status status) {
        return new ActionResult(status, null);
    }

    public Status getStatus() {
        return status;
    }

    public Exception getException() {
        return exception;
    }
}
