/*
 * Exposes push templates keyed by string, for implementers to supply.
 */
package com.tormebex.nsdk.push.template

interface PushTemplateProvider {
    val pushTemplates: Map<String, PushTemplate>
}
