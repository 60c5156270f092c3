/*
 * Pairs an action type with a target string, built through the nested builder and compared on both
 * values together.
 */
package com.tormebex.util.model;

import java.io.Serializable;

public class ExposedAction implements Serializable {
    public ActionType type;
    private String target;

    ExposedAction(Builder builder) {
        this.type = builder.type;
        this.target = builder.target;
    }

    public final ActionType getType() {
        return this.type;
    }

    public final String getTarget() {
        return this.target;
    }

    @Override
    public boolean equals(Object obj) {
        // The instanceof test comes first, so a null argument returns false before the identity
        // check runs.
        if (!(obj instanceof ExposedAction)) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        ExposedAction exposedAction = (ExposedAction) obj;
        // Otherwise two distinct instances match only when type and target are both non-null and
        // equal; if one field is null and the other is set, the result is false.
        if (exposedAction.type == null && this.type == null && exposedAction.target == null && this.target == null) {
            return true;
        }
        return (exposedAction.type == null || !exposedAction.type.equals(this.type) || exposedAction.target == null || !exposedAction.target.equals(this.target)) ? false : true;
    }

    @Override
    public int hashCode() {
        // Computes (typeHash + 31) * 31 + targetHash; with both fields null this gives 961.
        return (((this.type == null ? 0 : this.type.hashCode()) + 31) * 31) + (this.target == null ? 0 : this.target.hashCode());
    }

    public static final class Builder {
        public ActionType type;
        public String target;

        public static Builder create() {
            return new Builder();
        }

        public final Builder setType(ActionType actionType) {
            this.type = actionType;
            return this;
        }

        public final Builder setTarget(String str) {
            this.target = str;
            return this;
        }

        /**
         * Copies the builder's current fields, so the builder can be changed and reused for more
         * instances.
         */
        public final ExposedAction build() {
            return new ExposedAction(this);
        }
    }
}
