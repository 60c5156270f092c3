/*
 * Holds the old and new amount strings that WhTickerView writes on each setText. Both start empty.
 */
package com.tormebex.account.widget.tickerview;

public final class TickerState {

    String newText;
    String oldText;
    private NumberExtractor formatter;

    public TickerState(NumberExtractor formatter) {
        this.formatter = formatter;
        this.newText = "";
        this.oldText = "";
    }
}
