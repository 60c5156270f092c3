package com.tormebex.util.holders;

import org.jetbrains.annotations.NotNull;

/**
 * A single method, so a validator can be given as a lambda.
 */
@FunctionalInterface
public interface Validator<T> {

    /**
     * Validates the object.
     *
     * @param target the object to be validated
     * @return if target is valid.
     */
    boolean validate(@NotNull T target);
}
