/*
 * Checks that one applyReplacement call substitutes every pair: "{a}+{b}={c}" becomes "1+2=3".
 */
package com.tormebex.util.text

import androidx.core.util.Pair
import org.junit.Assert.assertEquals
import org.junit.Test

class TextReplacerTest {
    @Test
    fun appliesEveryReplacementPair() {
        assertEquals("1+2=3", TextReplacer().applyReplacement("{a}+{b}={c}", Pair("{a}", "1"), Pair("{b}", "2"), Pair("{c}", "3")))
    }
}
