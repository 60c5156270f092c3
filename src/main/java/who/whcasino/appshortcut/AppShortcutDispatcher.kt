/*
 * Publishes launcher shortcuts: one per recent game plus a fixed deposit action, each opening the
 * app's own scheme with a web deeplink passed as a query parameter. startDispatching pushes the
 * current game list once and then subscribes to the registry, so later changes rebuild the
 * shortcuts. stopDispatching removes that same observer. Each rebuild replaces the whole shortcut
 * set, not single entries.
 */
package who.whcasino.appshortcut

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.graphics.drawable.IconCompat

import com.tormebex.appshortcuts.AppShortcutManager
import com.tormebex.appshortcuts.model.AppShortcut
import com.tormebex.game.model.GameInfo
import com.tormebex.game.observable.RecentGamesRegistry

import who.whcasinospain.R

class AppShortcutDispatcher(
    private val context: Context,
    private val deeplinkUrl: String,
    private val gamesProvider: () -> List<GameInfo>,
    private val gameObservable: RecentGamesRegistry,
    private val shortcutManager: AppShortcutManager
) {

    private val appScheme = context.getString(R.string.app_scheme)
    /**
     * Kept as one field so register and unregister receive the same lambda instance.
     */
    private val gamesObserver: (List<GameInfo>) -> Unit = { games -> updateShortcuts(games) }
    /**
     * Built once on first use and reused by every rebuild. Order 0 with the "action" category sets
     * it apart from game entries.
     */
    private val depositShortcut: AppShortcut by lazy {
        AppShortcut(
            id = "action:deposit",
            title = context.getString(R.string.app_shortcut_deposit),
            icon = IconCompat.createWithResource(context, R.drawable.ic_shortcut_deposit),
            category = "action",
            order = 0,
            intent = Intent(
                Intent.ACTION_VIEW,
                createDepositUri(appScheme, deeplinkUrl)
            )
        )
    }
    private val gameIcon: IconCompat by lazy {
        IconCompat.createWithResource(context, R.drawable.ic_shortcut_game)
    }

    fun startDispatching() {
        updateShortcuts(gamesProvider())
        gameObservable.registerObserver(gamesObserver)
    }

    fun stopDispatching() {
        gameObservable.unregisterObserver(gamesObserver)
    }

    private fun updateShortcuts(games: List<GameInfo>) {
        // A capacity of zero or less skips the update entirely. With capacity 4, take(3) keeps up
        // to three games plus deposit. With capacity 1, take(0) leaves only deposit. A shorter
        // game list is used whole.
        shortcutManager.maxShortcutsCount.takeIf { it > 0 }?.let { shortcutsCount ->
            val gamesShortcuts = games
                .take(shortcutsCount - SHORTCUTS_ACTIONS_COUNT)
                .map {
                    AppShortcut(
                        id = "game:%s".format(it.id),
                        title = it.title,
                        icon = gameIcon,
                        category = "game",
                        intent = Intent(
                            Intent.ACTION_VIEW,
                            createGameLaunchUri(appScheme, deeplinkUrl, it.id)
                        )
                    )
                }
            // Deposit always goes last, after the games in registry order.
            shortcutManager.setShortcuts(gamesShortcuts + depositShortcut)
        }
    }

    companion object {
        /**
         * Appends the given text to the URL's path with Uri.Builder and returns the result as a
         * string.
         */
        private fun String.buildDeeplink(appendPath: String) =
            Uri.parse(this)
                .buildUpon()
                .appendPath(appendPath)
                .build()
                .toString()

        private fun createGameLaunchUri(appScheme: String, deeplinkUrl: String, gameId: String): Uri =
            Uri.parse("$appScheme://?deeplinkURL=${deeplinkUrl.buildDeeplink("action/launch/$gameId")}")

        private fun createDepositUri(appScheme: String, deeplinkUrl: String): Uri =
            Uri.parse("$appScheme://?deeplinkURL=${deeplinkUrl.buildDeeplink("action/deposit")}")

        // Deposit
        const val SHORTCUTS_ACTIONS_COUNT = 1
    }
}
