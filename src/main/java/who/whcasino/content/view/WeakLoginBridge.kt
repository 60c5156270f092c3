/*
 * Forwards messaging, subscription and login-navigation calls to a RichInboxWebActivity that is
 * held only weakly, so the bridge does not keep the activity alive; once it is collected, every
 * call silently does nothing.
 */
package who.whcasino.content.view

import androidx.fragment.app.Fragment
import com.tormebex.login.LoginNavigator
import com.tormebex.login.messaging.TopicSubject
import java.lang.ref.WeakReference
import who.whbase.view.RichInboxWebActivity
import who.whcasinospain.R

class WeakLoginBridge(activity : RichInboxWebActivity) : TopicSubject, LoginNavigator
{
	private val activityRef = WeakReference(activity)

	override fun onNext(topic: String, payload: String)
	{
		activityRef.get()?.publish(topic, payload)
	}

	override fun showLogin(fragment: Fragment)
	{
		// Adding to the back stack lets back navigation pop the login fragment off again.
		activityRef.get()?.run{
			val fragmentManager = supportFragmentManager
			// puts the login fragment into the container and runs the pending transactions
			fragmentManager.beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit()
			// This forces the add to run at once, so the login fragment is attached before
			// showLogin returns.
			fragmentManager.executePendingTransactions()
		}
	}

	override fun observe(observer: Pair<String, Array<Function2<String, Map<String, String>, Unit>>>)
	{
		activityRef.get()?.addSubscriber(observer)
	}

	override fun removeObserver(observer: Pair<String, Array<Function2<String, Map<String, String>, Unit>>>)
	{
		activityRef.get()?.removeSubscriber(observer)
	}
}
