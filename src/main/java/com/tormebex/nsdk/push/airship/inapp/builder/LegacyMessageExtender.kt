package com.tormebex.nsdk.push.airship.inapp.builder

import android.content.Context
import android.content.res.Resources
import com.urbanairship.iam.ad
import com.urbanairship.iam.banner.c
import com.urbanairship.iam.d
import com.urbanairship.iam.i
import com.urbanairship.iam.w
import com.urbanairship.iam.x
import com.urbanairship.json.b
import com.urbanairship.push.a.e
import com.urbanairship.push.j
import com.tormebex.nsdk.push.template.PushTemplateProvider

class LegacyMessageExtender(
    private val pushManager: j,
    private val templateProvider: PushTemplateProvider
) : x.a_2 {

    /**
     * Builds an in-app message from a legacy one, styling it from the local push template named by
     * the legacy message when one exists, else from the push manager's action group of that name.
     */
    override fun extend(context: Context, builder: i.a_2, legacyInAppMessage: w): i.a_2 {
        val messageBuilder = builder
            .a(legacyInAppMessage.f())
            .a(legacyInAppMessage.c())

        val displayBuilder = c.f()
        val templateName = legacyInAppMessage.d()
        // A template found here takes precedence; the action group lookup only runs when no
        // template matches the name.
        val template = templateProvider.pushTemplates[templateName]

        if (template != null) {
            val templateBuilder = displayBuilder
                .a(textInfo(template.title, template.iconRes))

            val buttons = mutableListOf<d>()

            // Primary button is added before secondary so it lands at index 0, which the fragment
            // shows as the primary button.
            template.primaryActionButton?.let {
                buttons.add(actionButton(it.id, it.title, legacyInAppMessage))
            }

            template.secondaryActionButton?.let {
                buttons.add(actionButton(it.id, it.title, legacyInAppMessage))
            }

            templateBuilder.a(buttons.toList())
        } else {
            // If neither a template nor a group exists, the banner is built with no buttons.
            pushManager.a(templateName)?.let { group ->
                val buttons = groupButtons(context, group, legacyInAppMessage)
                displayBuilder.a(buttons)
            }
        }

        val contentBuilder = displayBuilder
            .a(legacyInAppMessage.c())

        val display = contentBuilder
            .b(textInfo(legacyInAppMessage.b()))
            .a(legacyInAppMessage.e())
            .a()

        // The title and template name are stored as extras under fixed keys; InAppExtras reads
        // these exact keys back, so renaming one side breaks analytics.
        return messageBuilder
            .a(display)
            .a(
                b.b()
                    .a(legacyInAppMessage.a())
                    .a("wh-extras-title", legacyInAppMessage.b())
                    .a("wh-extras-template", legacyInAppMessage.d())
                    .a()
            )
    }

    private fun groupButtons(context: Context, group: e, legacyInAppMessage: w) = mutableListOf<d>()
        .apply {
            // At most two group buttons are kept, matching the two button slots the fragment can
            // show.
            group.a().take(2).forEach {
                add(
                    actionButton(it.a(), it.a(context), legacyInAppMessage)
                )
            }
        }
        .toList()

    private fun actionButton(id: String, label: String, legacyInAppMessage: w) = d.c()
        .a(id)
        .a(textInfo(label))
        .a(
            legacyInAppMessage.a(id)
        )
        .a()

    /**
     * Resources.ID_NULL (zero) means no icon; the presenter and fragment treat zero as "hide the
     * icon".
     */
    private fun textInfo(text: String, drawableRes: Int = Resources.ID_NULL) = ad.d()
        .a(text)
        .a(drawableRes)
        .a()
}
