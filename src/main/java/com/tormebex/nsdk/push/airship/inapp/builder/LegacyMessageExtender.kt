/*
 * Turns a legacy in-app message into a banner in-app message builder. `extend` first copies the id
 * and click actions. It then builds the banner content: heading and buttons come from a local push
 * template when one matches the legacy button group id, or else from a notification action group
 * registered with the push manager. Body and placement are then set, and the alert text and group
 * id are stored in the extras so readers of the finished message can recover them. The private
 * helpers build button and text infos, taking each button's actions from the legacy message by
 * button id.
 */
package com.tormebex.nsdk.push.airship.inapp.builder

import android.content.Context
import android.content.res.Resources
import com.urbanairship.iam.TextInfo
import com.urbanairship.iam.banner.BannerDisplayContent
import com.urbanairship.iam.ButtonInfo
import com.urbanairship.iam.InAppMessage
import com.urbanairship.iam.LegacyInAppMessage
import com.urbanairship.iam.LegacyInAppMessageManager
import com.urbanairship.json.JsonMap
import com.urbanairship.push.notifications.NotificationActionButtonGroup
import com.urbanairship.push.PushManager
import com.tormebex.nsdk.push.template.PushTemplateProvider

class LegacyMessageExtender(
    private val pushManager: PushManager,
    private val templateProvider: PushTemplateProvider
) : LegacyInAppMessageManager.MessageExtender {

    override fun extend(context: Context, builder: InAppMessage.Builder, legacyInAppMessage: LegacyInAppMessage): InAppMessage.Builder {
        val messageBuilder = builder
            .setId(legacyInAppMessage.id)
            .setActions(legacyInAppMessage.clickActionValues)

        val displayBuilder = BannerDisplayContent.newBuilder()
        // The legacy button group id is the key into the template map and, if that misses, the
        // name of the action group to look up.
        val templateName = legacyInAppMessage.buttonGroupId
        val template = templateProvider.pushTemplates[templateName]

        // With a template, the heading comes from the template title and icon, and the primary
        // button is added before the secondary one. Without a template, no heading is set at all.
        if (template != null) {
            val templateBuilder = displayBuilder
                .setHeading(textInfo(template.title, template.iconRes))

            val buttons = mutableListOf<ButtonInfo>()

            template.primaryActionButton?.let {
                buttons.add(actionButton(it.id, it.title, legacyInAppMessage))
            }

            template.secondaryActionButton?.let {
                buttons.add(actionButton(it.id, it.title, legacyInAppMessage))
            }

            templateBuilder.setButtons(buttons.toList())
        } else {
            // If no action group is registered under this id either, the banner is built with no
            // buttons.
            pushManager.getNotificationActionGroup(templateName)?.let { group ->
                val buttons = groupButtons(context, group, legacyInAppMessage)
                displayBuilder.setButtons(buttons)
            }
        }

        // The click actions are set on the display content as well as on the message builder
        // above.
        val contentBuilder = displayBuilder
            .setActions(legacyInAppMessage.clickActionValues)

        val display = contentBuilder
            .setBody(textInfo(legacyInAppMessage.alert))
            .setPlacement(legacyInAppMessage.placement)
            .build()

        // The two keys are put after the legacy extras are copied, so they replace any legacy
        // extra with the same name. `InAppExtras` reads them back by these exact strings.
        return messageBuilder
            .setDisplayContent(display)
            .setExtras(
                JsonMap.newBuilder()
                    .putAll(legacyInAppMessage.extras)
                    .put("wh-extras-title", legacyInAppMessage.alert)
                    .put("wh-extras-template", legacyInAppMessage.buttonGroupId)
                    .build()
            )
    }

    private fun groupButtons(context: Context, group: NotificationActionButtonGroup, legacyInAppMessage: LegacyInAppMessage) = mutableListOf<ButtonInfo>()
        .apply {
            // Only the first two group buttons are kept, because the fragment has only a primary
            // and a secondary button slot.
            group.notificationActionButtons.take(2).forEach {
                add(
                    actionButton(it.id, it.getLabel(context), legacyInAppMessage)
                )
            }
        }
        .toList()

    private fun actionButton(id: String, label: String, legacyInAppMessage: LegacyInAppMessage) = ButtonInfo.newBuilder()
        .setId(id)
        .setLabel(textInfo(label))
        .setActions(
            legacyInAppMessage.getButtonActionValues(id)
        )
        .build()

    /**
     * `ID_NULL` (0) as the default means no icon. The presenter also passes 0 for a missing
     * drawable, and the fragment hides the icon for 0.
     */
    private fun textInfo(text: String, drawableRes: Int = Resources.ID_NULL) = TextInfo.newBuilder()
        .setText(text)
        .setDrawable(drawableRes)
        .build()
}
