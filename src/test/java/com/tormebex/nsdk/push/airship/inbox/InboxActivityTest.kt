/*
 * Drives the push inbox screens under Robolectric against the shared Airship inbox, checking what
 * a user sees and which events are recorded. Each test seeds the inbox with addMessages, opens
 * InboxActivity or InboxMessageActivity, and drains the main looper with idle() so queued work has
 * run before it asserts. The helpers read row titles in adapter order and reach the swipe callback
 * by reflection, so a swipe needs no touch gesture. Phone and sw600dp tablet layouts are both
 * covered.
 */
package com.tormebex.nsdk.push.airship.inbox

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.tormebex.nsdk.push.R
import com.tormebex.nsdk.push.airship.PushStart
import com.tormebex.nsdk.push.airship.inbox.detail.view.InboxMessageActivity
import com.tormebex.nsdk.push.airship.inbox.detail.view.InboxMessageFragment
import com.tormebex.nsdk.push.airship.inbox.master.view.InboxActivity
import com.urbanairship.UAirship
import com.urbanairship.richpush.RichPushMessage
import com.urbanairship.widget.UAWebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InboxActivityTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Property initialisers run in order, so UAirship.shared() on the next line is read only after
     * PushStart.run has executed for this app; events collects event names in the order they
     * happen.
     */
    private val events = PushStart.run(app)
    private val inbox = UAirship.shared().inbox

    /**
     * sent drives the list order, so a message sent at 2_000 is listed above one sent at 1_000.
     */
    private fun message(id: String, title: String, sent: Long) = RichPushMessage(id, title, "https://messages.test/$id", null, sent,
        Bundle().apply { putString("com.urbanairship.listing.template", "promo") })

    /**
     * Runs only tasks already due on the paused main looper; delayed ones need idleFor, as the
     * delete test shows.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * With a null messageId the plain list opens; with an id the activity starts on that message,
     * which the tablet test sees in its second pane.
     */
    private fun open(messageId: String? = null) =
        Robolectric.buildActivity(InboxActivity::class.java, InboxActivity.getIntent(app, messageId)).setup().get().also { idle() }

    private fun InboxActivity.list() = findViewById<RecyclerView>(R.id.push_inbox_list)!!

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not laid out, so the !! fails
     * if rows outrun the screen; these tests use at most three.
     */
    private fun InboxActivity.titles() = list().run {
        (0 until adapter!!.itemCount).map { findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.push_item_title)!!.text.toString() }
    }

    private fun InboxActivity.swipe(position: Int) {
        // single() requires exactly one ItemTouchHelper among the list's decorations and throws if
        // there are none or several.
        val helper = (0 until list().itemDecorationCount).map { list().getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // mCallback is private with no getter, so reflection reaches it; onSwiped with START
        // stands in for a finished swipe.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        callback.onSwiped(list().findViewHolderForAdapterPosition(position)!!, ItemTouchHelper.START)
        idle()
    }

    private fun InboxActivity.snackbarAction() = window.decorView.findViewById<Button>(com.google.android.material.R.id.snackbar_action)!!

    @Test
    fun theInboxListsItsMessagesNewestFirstAndRefreshes() {
        inbox.addMessages(listOf(message("a", "Bono", 1_000), message("b", "Giros", 2_000)))
        val activity = open()
        assertEquals(listOf("Giros", "Bono"), activity.titles())

        val swipe = activity.findViewById<SwipeRefreshLayout>(R.id.push_inbox_list_swipe)!!
        // The listener is a private field, and calling it directly stands in for a pull-to-refresh
        // gesture.
        val onRefresh = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe) as SwipeRefreshLayout.OnRefreshListener
        inbox.addMessages(listOf(message("c", "Torneo", 3_000)))
        onRefresh.onRefresh()
        // Refreshing stays true until the queued work runs, so the reload finishes on a later
        // main-looper pass.
        assertTrue(swipe.isRefreshing)
        idle()
        assertFalse(swipe.isRefreshing)
        assertEquals(listOf("Torneo", "Giros", "Bono"), activity.titles())
    }

    @Test
    fun aSwipedMessageLeavesTheListUndoBringsItBackAndOtherwiseItIsDeleted() {
        inbox.addMessages(listOf(message("a", "Bono", 1_000), message("b", "Giros", 2_000)))
        val activity = open()

        // Position 0 is Giros, the newest; the undo below restores it and the count stays 2, so a
        // swipe alone does not delete from the inbox.
        activity.swipe(0)
        assertEquals(listOf("Bono"), activity.titles())
        activity.snackbarAction().performClick()
        idle()
        assertEquals(listOf("Giros", "Bono"), activity.titles())
        assertEquals(2, inbox.count)

        activity.swipe(1)
        // Bono now sits at position 1; five seconds pass without undo, after which it is deleted
        // from the inbox.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(listOf("Giros"), activity.titles())
        assertNull(inbox.getMessage("a"))
        assertEquals(listOf("Rich Message Undo Delete", "Rich Message Deleted"), events.names)
    }

    @Test
    fun onAPhoneATappedMessageOpensTheMessageScreenWhichShowsItMarksItReadAndReleasesItOnClose() {
        inbox.addMessages(listOf(message("a", "Bono", 1_000)))
        val activity = open()
        activity.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        // On a phone the tap starts a separate screen instead of showing the message in place.
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(InboxMessageActivity::class.java.name, opened.component!!.className)
        assertEquals(listOf("Rich Message Opened"), events.names)

        val controller = Robolectric.buildActivity(InboxMessageActivity::class.java, opened).setup()
        idle()
        val page = controller.get().findViewById<UAWebView>(R.id.push_inbox_message)!!
        assertEquals("https://messages.test/a", shadowOf(page).lastLoadedUrl)
        assertEquals(View.VISIBLE, page.visibility)
        assertTrue(inbox.getMessage("a")!!.isRead)

        // Closing the message screen releases its page.
        controller.pause().stop().destroy()
        assertTrue(shadowOf(page).wasDestroyCalled())
    }

    @Test
    fun aMessageNoLongerInTheInboxShowsItsErrorWithoutRetry() {
        // No message with id "gone" was added, so the screen takes its missing-message path, which
        // hides retry.
        val screen = Robolectric.buildActivity(InboxMessageActivity::class.java, InboxMessageActivity.getIntent(app, "gone")).setup().get()
        idle()
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.push_inbox_message_error)!!.visibility)
        assertEquals("Este mensaje ya no está disponible",
            screen.findViewById<TextView>(R.id.push_inbox_message_error_description)!!.text.toString())
        assertEquals(View.GONE, screen.findViewById<View>(R.id.push_inbox_message_error_retry)!!.visibility)
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun onATabletMessagesOpenInTheSecondPaneWhichClearsWhenItsMessageIsDeleted() {
        inbox.addMessages(listOf(message("a", "Bono", 1_000), message("b", "Giros", 2_000)))
        // The message pane is a child of the inbox fragment, so it is looked up through that
        // fragment's child manager.
        val activity = open(messageId = "a")
        val pane = activity.supportFragmentManager.findFragmentById(R.id.push_fragment_inbox)!!
            .childFragmentManager.findFragmentById(R.id.push_fragment_inbox_message) as InboxMessageFragment
        assertEquals("a", pane.messageId)

        // Position 0 is b, the newest, so the pane switches to b and no activity is started.
        activity.list().findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals("b", pane.messageId)
        assertNull(shadowOf(activity).nextStartedActivity)

        // Swiping away the shown message clears the pane and shows its empty view.
        activity.swipe(0)
        assertNull(pane.messageId)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.push_inbox_message_empty)!!.visibility)
    }
}
