/*
 * A home-screen widget that lists popular games. Each update fetches games through a lazily built
 * query client and turns them into a view model. Then, on the handler's thread, it redraws every
 * requested widget id unless the model equals the last one drawn. Each game fills one of four icon
 * slots by index. Its click opens a back stack of the GameIntentFactory intent topped by a deep
 * link into the app. Its image goes to the image loader, whose callback reveals the header and
 * content and hides the progress view.
 */
package com.tormebex.widget.games

import android.app.PendingIntent
import android.app.TaskStackBuilder
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.RemoteViews
import com.tormebex.gamerepo.GamingApiConfig
import com.tormebex.gamerepo.query.GameQueryProvider
import com.tormebex.gamerepo.query.GameQuery
import com.tormebex.gamerepo.query.headers.HeadersConfiguration
import com.tormebex.image.loader.ImageLoader
import com.tormebex.image.loader.ImageLoaderProvider
import com.tormebex.url.UrlProvider
import com.tormebex.url.UrlProviderHolder
import com.tormebex.widget.games.viewmodel.GamesWidgetViewModel
import com.tormebex.widget.games.viewmodel.GamesWidgetViewModelFactory
import com.tormebex.widget.games.analytics.intent.GameIntentFactory
import java.util.Locale

/**
 * Every parameter has a default, so Kotlin also emits the no-argument constructor that Android
 * needs to instantiate the receiver.
 */
class GamesWidgetProvider(
        private val viewModelFactory: GamesWidgetViewModelFactory = GamesWidgetViewModelFactory(),
        private val handler: Handler = Handler(Looper.getMainLooper()),
        private val urlProvider: UrlProvider = UrlProviderHolder.urlProvider
) : AppWidgetProvider() {

    /**
     * The last model drawn, compared by equals so that an unchanged result skips redrawing; it is
     * read and written only inside handler posts.
     */
    private var currentViewModel: GamesWidgetViewModel? = null

    /**
     * Built on the first onUpdate, with the locale read at that moment and kept afterwards. For
     * example, a default locale of en-US gives language "en-us" and viewerLocale "us".
     */
    private val queryEngine: GameQuery by lazy {
        GameQueryProvider.init(
                GamingApiConfig(urlProvider).baseUrl,
                HeadersConfiguration(
                        product = "casino",
                        language = Locale.getDefault().toLanguageTag().toLowerCase(),
                        viewerLocale = Locale.getDefault().country.toLowerCase(),
                        viewerScreen = "normal",
                        viewerDevice = "android-native",
                        sessionToken = "")
        )
    }

    private val imageLoader: ImageLoader = ImageLoaderProvider.imageLoader

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        queryEngine.fetchPopularGames({ games ->
            val viewModel = viewModelFactory.createWidgetViewModel(context, games)
            // The view model is created wherever the fetch callback runs, while the comparison and
            // widget updates run in order on the handler's looper.
            handler.post {
                // An equal model leaves all widgets untouched, including ids in this batch that
                // were never drawn.
                if (viewModel != currentViewModel) {
                    currentViewModel = viewModel
                    appWidgetIds.forEach { appWidgetId ->
                        val views = buildView(context, viewModel, appWidgetId)
                        appWidgetManager.updateAppWidget(appWidgetId, views)
                    }
                }
            }
        })
    }

    private fun buildView(context: Context, viewModel: GamesWidgetViewModel, appWidgetId: Int): RemoteViews {
        val views = RemoteViews(context.packageName, R.layout.widget_games)
        views.setImageViewResource(R.id.app_icon, viewModel.appIconId)
        views.setTextViewText(R.id.title, viewModel.title.toUpperCase())

        // gameList must hold at most four games, because each index picks its slot from this list.
        val gameIdRes = listOf(R.id.game_icon_1, R.id.game_icon_2, R.id.game_icon_3, R.id.game_icon_4)
        viewModel.gameList.forEachIndexed { index, game ->
            val gameIdRes = gameIdRes[index]

            val gameIntent = GameIntentFactory.createIntent(context, game.id, game.title)
            val gameUrl = Uri.encode(game.launchUrl)
            val deepLinkUri = Uri.parse(GamesWidgetConfigs.config.let {
                "${it.appScheme}://?${it.deepLinkQueryParam}=$gameUrl"
            })
            val deepLinkIntent = Intent(ACTION_VIEW, deepLinkUri).addFlags(FLAG_ACTIVITY_NEW_TASK)
            // The deep-link intent is added last, so it opens on top and Back returns to the game
            // intent's screen.
            val stackBuilder = TaskStackBuilder.create(context)
                    .addNextIntent(gameIntent)
                    .addNextIntent(deepLinkIntent)

            // With flags 0, a matching PendingIntent that already exists is returned as it is
            // rather than updated.
            val pendingIntent = stackBuilder.getPendingIntent(0, 0)

            views.setOnClickPendingIntent(gameIdRes, pendingIntent)

            // The loader receives these views, the slot id and the widget id. Its callback then
            // changes the same views, so the progress view stays visible until the loader calls
            // back.
            imageLoader.loadImageToWidget(context, game.imageUrl, { showWidgets(views) }, views, gameIdRes, appWidgetId)
        }
        return views
    }

    /**
     * This only records changes on the RemoteViews object; they reach the screen only when these
     * views are next passed to AppWidgetManager.
     */
    private fun showWidgets(views: RemoteViews) {
        views.setViewVisibility(R.id.header, View.VISIBLE)
        views.setViewVisibility(R.id.content, View.VISIBLE)
        views.setViewVisibility(R.id.progress, View.GONE)
    }
}
