/*
 * Hosts a message list child fragment and, in some layouts, a message detail child fragment, and
 * hands every decision to a presenter picked by a tablet flag. Clicks and deletions from the list
 * reach the presenter through the callback set in onViewCreated. The presenter answers through
 * ViewActions: it fills the detail pane, opens InboxMessageActivity, or locks and unlocks
 * orientation. Attach and detach report screen visibility, and the callback is cleared when the
 * view is destroyed.
 */
package com.tormebex.nsdk.push.airship.inbox.master.view

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.urbanairship.richpush.RichPushMessage
import com.tormebex.nsdk.push.PushResources.BoolResources
import com.tormebex.nsdk.push.PushResources.IdResources
import com.tormebex.nsdk.push.PushResources.LayoutResources
import com.tormebex.nsdk.push.airship.inbox.detail.view.InboxMessageActivity
import com.tormebex.nsdk.push.airship.inbox.detail.view.InboxMessageFragment
import com.tormebex.nsdk.push.airship.inbox.master.MessageDetailContract
import com.tormebex.nsdk.push.airship.inbox.master.MessageActionListener
import com.tormebex.nsdk.push.airship.inbox.master.presenter.PresenterFactory
import com.tormebex.nsdk.push.logging.LoggerLocator
import kotlin.LazyThreadSafetyMode as Mode

/**
 * A Fragment with two separate panes - one for a message list and one for the message view.
 * Depending on screen size it calls InboxMessageFragment and InboxMessageListFragment in one or two panes.
 *
 * You can either use this fragment directly or instantiate it with an activity.
 * You can find the Message inbox activity under InboxActivity class.
 */
public open class InboxFragment : Fragment() {
  /**
   * Created on first read with no locking, so it must only be read on the main thread. The first
   * read is in onAttach, after super.onAttach, so resources can be resolved by then.
   */
  private val presenter : MessageDetailContract.MessageDetailListener by lazy(Mode.NONE) {
      PresenterFactory.getPresenter(ViewActions() , resources.getBoolean(BoolResources.push_is_tablet))
   }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(LayoutResources.push_fragment_inbox , container , false);
  }

  override fun onViewCreated(view : View , savedInstanceState : Bundle?) {
    super.onViewCreated(view , savedInstanceState)
    messageListFragment.setMessageCallback (
            object : MessageActionListener {
                override fun onMessageClicked(message : RichPushMessage) {
                    LoggerLocator.logger.d("UI" , "Message clicked in child: $message")
                    presenter.onMessageClicked(message)
                }

                override fun onMessageDeleted(message : RichPushMessage) {
                    LoggerLocator.logger.d("UI" , "Message deleted in child: $message")
                    // The second argument is the id shown in the detail pane. It is null when that
                    // pane has no InboxMessageFragment.
                    presenter.onMessageDeleted(message , (childFragmentManager.findFragmentById(IdResources.push_fragment_inbox_message) as? InboxMessageFragment)?.messageId)
                }
            }
    )
  }

  override fun onAttach(context: Context) {
    super.onAttach(context);
    presenter.onScreenDisplayed()
  }

  override fun onDetach() {
    super.onDetach()
    presenter.onScreenHidden()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Removes the listener so the list fragment keeps no reference to this fragment once its view
    // is gone.
    messageListFragment.setMessageCallback(null)
  }

  public fun setMessage(messageId: String?) {
    LoggerLocator.logger.d("UI" , "Message id changed in inbox fragment")
    // InboxActivity calls this on first creation when an id is present, and on every new intent,
    // where the id may be null.
    presenter.onMessageIdChanged(messageId)
  }

  /**
   * The cast is unchecked, so this must only be read while the view holding the list fragment
   * exists.
   */
  private val messageListFragment
    get() = childFragmentManager
      .findFragmentById(IdResources.push_fragment_inbox_message_list) as InboxMessageListFragment

  private inner class ViewActions : MessageDetailContract.MessageDetailView {
    override fun displayMessage(messageId: String?) {
      LoggerLocator.logger.i("UI" , "Message id set in message fragment")
      (childFragmentManager.findFragmentById(IdResources.push_fragment_inbox_message) as? InboxMessageFragment)?.messageId = messageId
    }

    override fun displayMessageInSeparateWindow(messageId: String) {
      LoggerLocator.logger.i("UI" , "Showing message activity")
      requireContext().let {
        // requireContext throws if the fragment is not attached when the presenter asks for a
        // separate window.
        startActivity(InboxMessageActivity.getIntent(it , messageId))
      }
    }

    override fun lockOrientation() {
      activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    override fun unlockOrientation() {
      activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    }
  }
}
